package unnamed;

/**
 * Request signer handed to the ad SDK in its AdConfig3.
 */
public interface Signer {
}
