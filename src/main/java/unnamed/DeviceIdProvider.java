package unnamed;

/**
 * Handed to the ad SDK in its AdConfig3 (its signer slot) by AdSdkManager.
 */
public class DeviceIdProvider implements Signer {
}
