/*
 * Supplies the ad SDK's Signer values from the device and the signed-in user: the Android release
 * string, the user's current city and the last known location, with empty strings where data is
 * missing.
 */
package unnamed;

import android.os.Build;

import com.talratra.guang.base.beans.UserInfo;

/**
 * Handed to the ad SDK in its AdConfig3 (its signer slot) by AdSdkManager: answers from the device
 * and the signed-in user.
 */
public class DeviceIdProvider implements Signer {

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The signed-in user's current city, as the event reports read it. */
    @Override
    public String getCityCode() {
        // Without a registered user service, or without user info, the city is an empty string.
        UserService user = ServiceLocator.getService(UserService.class);
        UserInfo info = user == null ? null : user.getUserInfo();
        return info == null ? "" : info.getCurrentCity();
    }

    /** Longitude,latitude of the last known fix; empty without one. */
    @Override
    public String getLocation() {
        double[] location = SdkBootstrap.getContext() == null ? null : DeviceInfoUtils.getLocation(SdkBootstrap.getContext());
        // Joins the two array entries in order, e.g. {120.1, 30.2} becomes 120.1,30.2.
        return location == null ? "" : location[0] + "," + location[1];
    }
}
