/*
 * Stateless identity source. Device id and serial number come from DeviceUtils, and the language
 * is the default Locale's language code, read on each call.
 */
package sdk.core.device.impl;

import sdk.core.device.IdentityInfo;
import sdk.core.device.util.DeviceUtils;

import java.util.Locale;

public class IdentityInfoImpl implements IdentityInfo {

    @Override
    public String getDeviceId() {
        return DeviceUtils.getDeviceId();
    }

    @Override
    public String getSerialNumber() {
        return DeviceUtils.getSerialNumber();
    }

    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
