/*
 * Fills in the AdSdkApi calls with fixed or minimal answers on top of ApplicationHolder. Only init
 * does real setup, by handing the Application to the superclass. getAdStatus and getVersionCode
 * ignore the context and answer -1. getAppId reads the signed-in user's current city through
 * ServiceLocator. checkAgreement reports failure to any callback it gets.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class AppStartupTask extends ApplicationHolder implements AdSdkApi {

    @Override
    public void init(Application application) {
        long startTime = System.currentTimeMillis();
        // All setup is delegated to ApplicationHolder; this override adds no work of its own.
        super.init(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132088L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdStatus(Context context) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132088L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always -1, whatever context is passed.
        return -1;
    }

    @Override
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        // The user record is fetched fresh on each call from the UserService found through
        // ServiceLocator, and may be null.
        UserInfo userInfo = ServiceLocator.getService(UserService.class).getUserInfo();
        if (userInfo != null) {
            String currentCity = userInfo.getCurrentCity();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132088L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The current city is returned as the app id, so a user with no city set also yields
            // null.
            return currentCity;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132088L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No user record means no id.
        return null;
    }

    @Override
    public void checkAgreement(Context context, LoadCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        // A null callback is skipped. Otherwise onFailure is the only outcome, so the agreement is
        // never reported as accepted.
        if (callback != null) {
            callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132088L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getVersionCode(Context context) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132088L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always -1, whatever context is passed.
        return -1;
    }

}
