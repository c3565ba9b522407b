/*
 * Three getters through which the SDK pulls the OS version, city code and location from the app.
 */
package unnamed;

/**
 * Request signer handed to the ad SDK in its AdConfig3: the app's device-info object, which the
 * SDK's info provider (SdkBridgeImpl) asks for the device values.
 */
public interface Signer {
    String getOsVersion();

    String getCityCode();

    String getLocation();
}
