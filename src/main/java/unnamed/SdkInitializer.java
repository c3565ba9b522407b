/*
 * Passes the Application that AppUtils4 holds to SdkBridge.initWithApplication; nothing else
 * happens here.
 */
package unnamed;

/** First step of the app's init task: starts the ad SDK's reflection bridge with the Application. */
public class SdkInitializer {

    public void initialize() {
        SdkBridge.initWithApplication(AppUtils4.getApplication());
    }
}
