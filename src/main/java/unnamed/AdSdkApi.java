/*
 * Host-app contract that supplies the ad SDK with the app id, version code, ad status and an
 * asynchronous agreement check, on top of AppContextProvider.
 */
package unnamed;

import android.content.Context;

public interface AdSdkApi extends AppContextProvider {
    String getAppId();

    int getVersionCode(Context context);

    int getAdStatus(Context context);

    void checkAgreement(Context context, LoadCallback<Boolean> booleanLoadCallback);
}
