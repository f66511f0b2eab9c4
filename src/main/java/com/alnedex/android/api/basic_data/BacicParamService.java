/*
 * Builds one ordered map of common request parameters and keeps the user's pid, token and sid
 * alongside it. onCreate looks up the product service and fills the fixed app and device entries,
 * so it must run before getBaseParam, which calls that service and would otherwise hit a null
 * reference. refreshBaseParam resets pid and token after a login change. getBaseParam stamps the
 * per-request values onto the same map each time and hands that instance back.
 */
package com.alnedex.android.api.basic_data;

import android.text.TextUtils;

import com.alnedex.android.api.context.AlnedexServiceContext;
import com.alnedex.android.api.service.product.IProductService;

import app.component.LifecycleComponent;
import sdk.core.device.DeviceInfoHolder;
import sdk.core.device.DeviceInfoSource;

import java.util.LinkedHashMap;

public class BacicParamService extends LifecycleComponent {

  /**
   * A single map that every getBaseParam call mutates and returns, so all callers share one
   * instance and see each other's updates.
   */
  private LinkedHashMap<String, Object> baseParam = new LinkedHashMap<>();

  /**
   * Starts as "0", the same value refreshPid falls back to on empty input.
   */
  private String pid = "0";

  private String token = "";

  private String sid = "";

  private IProductService iProductService;

  private void putParams(){
    DeviceInfoSource source=DeviceInfoHolder.getInstance();
    baseParam.put("product_id",iProductService.getProductId());
    baseParam.put("app","aiwan");
    baseParam.put("app_ver",PiaXiBasicContans.APP_VER);
    baseParam.put("api_ver", PiaXiBasicContans.API_VER);
    baseParam.put("platform","android");
    baseParam.put("brand",source.getDeviceProfile().getBrand());
    baseParam.put("model",source.getDeviceProfile().getModel());
    baseParam.put("osv",source.getDeviceProfile().getOsVersion());
    baseParam.put("imei",source.getDeviceProfile().getImei());
    baseParam.put("aid",source.getDeviceProfile().getAndroidId());
    baseParam.put("language",source.getIdentityInfo().getLanguage());
    baseParam.put("mcc",source.getDeviceProfile().getMcc());
    baseParam.put("mnc",source.getDeviceProfile().getMnc());
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    iProductService= AlnedexServiceContext.product();
    putParams();
  }

  /**
   * Removing before putting moves "token" to the end of the insertion order. A null or empty token
   * is stored as "" in both the map and the field, so getBaseParam then leaves that "" in place.
   */
  private void refreshToken(String token) {
    this.baseParam.remove("token");
    if (!TextUtils.isEmpty(token)) {
      this.baseParam.put("token", token);
      setToken(token);
    } else {
      this.baseParam.put("token", "");
      setToken("");
    }
  }

  /**
   * A null or empty pid becomes "0", for example refreshPid("") gives pid "0" in both the map and
   * the field.
   */
  private void refreshPid(String pid) {
    this.baseParam.remove("pid");
    if (!TextUtils.isEmpty(pid)) {
      this.baseParam.put("pid", pid);
      setPid(pid);
    } else {
      this.baseParam.put("pid", "0");
      setPid("0");
    }
  }

  public void refreshBaseParam(String pid, String token) {
    refreshPid(pid);
    refreshToken(token);
  }

  /**
   * The tk value is derived from the same millisecond string sent as request_time, so the two
   * always match within one call. The token is written only when non-empty, so before any refresh
   * the key may be absent.
   */
  public LinkedHashMap<String, Object> getBaseParam() {
    baseParam.put("pid", getPid());
    String currentTimeStr = String.valueOf(System.currentTimeMillis());
    baseParam.put("request_time", currentTimeStr);
    baseParam.put("tk", iProductService.createTkWithoutData(currentTimeStr));
    if (!TextUtils.isEmpty(this.token)) {
      baseParam.put("token", getToken());
    }
    baseParam.put("network",DeviceInfoHolder.getInstance().getDeviceProfile().getNetworkType());
    baseParam.put("sid", sid);
    return baseParam;
  }


  public String getPid() {
    return pid;
  }

  public String getToken() {
    return token;
  }

  public String getSid() {
    return sid;
  }

  public void setPid(String pid) {
    this.pid = pid;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public void setSid(String sid) {
    this.sid = sid;
  }
}
