/*
 * Gives SdkBootstrap's facade a second name, adding a start-done callback type and an environment
 * name that is simply the start channel.
 */
package unnamed;

/**
 * The ad SDK's facade under the name some callers use; see SdkBootstrap.
 */
public class SdkEnvironment extends SdkBootstrap {

    /** Told when the SDK's start is done. */
    public interface DoneCallback {
        void onDone();
    }

    /** Name of the environment the SDK runs in: the channel it was started with. */
    public static String getEnvironmentName() {
        return getChannelName();
    }
}
