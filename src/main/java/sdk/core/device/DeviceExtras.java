package sdk.core.device;

/**
 * 扩展设备信息接口
 *
 */
public interface DeviceExtras {
}
