package unnamed;

/**
 * The ad SDK's facade under the name some callers use; see SdkBootstrap.
 */
public class AdEnvironment extends SdkBootstrap {
}
