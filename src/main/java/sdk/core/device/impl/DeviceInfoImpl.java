/*
 * Builds the app, identity and profile parts eagerly from one Context. Every getter call returns
 * those same instances.
 */
package sdk.core.device.impl;

import android.content.Context;

import sdk.core.device.AppInfo;
import sdk.core.device.DeviceInfoSource;
import sdk.core.device.DeviceProfile;
import sdk.core.device.IdentityInfo;

public class DeviceInfoImpl implements DeviceInfoSource {

    private IdentityInfo identityInfo;
    private AppInfo appInfo;
    private DeviceProfile deviceProfile;
    private Context context;

    public DeviceInfoImpl( Context context) {
        this.context = context;
        appInfo = new AppInfoImpl(context);
        // Needs no Context; its values come from DeviceUtils and the default Locale.
        identityInfo = new IdentityInfoImpl();
        deviceProfile = new DeviceProfileImpl(context);
    }

    @Override
    public DeviceProfile getDeviceProfile() {
        return deviceProfile;
    }

    @Override
    public AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public IdentityInfo getIdentityInfo() {
        return identityInfo;
    }
}
