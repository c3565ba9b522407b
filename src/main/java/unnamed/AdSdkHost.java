/*
 * Declares what an ad SDK host must provide: debug, test, log and ad-enable switches, a
 * privacy-consent flag, app version, channel and id, callback registration, initialization with
 * the Application, and the current Activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public interface AdSdkHost {

    boolean isDebug();

    boolean canRequest(AdRequestParams adRequestParams);

    boolean isInitialized();

    void setTestMode(boolean testState);

    void setAdEnabled(boolean adEnabled);

    void setDebugMode(boolean debugMode);

    void setLogEnabled(boolean logEnabled);

    boolean isPrivacyAllowed();

    void setPrivacyAllowed(boolean privacyAllowed);

    String getVersionName();

    int getVersionCode();

    String getChannel();

    String getAppId();

    void setAdCallback(Listener2 adCallback);
    Listener2 getAdCallback();

    void setAdEventListener(Completion adEventListener);

    void init(Application application);

    Activity getCurrentActivity();
}
