/*
 * Holds a FeedHost and the Application taken from its activity at construction; after destroy()
 * drops the host, getActivity() returns null but getApplication() still returns the cached
 * Application.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public abstract class BaseGameController {

    public FeedHost mGamePage;
    private Application mApplication;

    public BaseGameController(FeedHost gamePage) {
        mGamePage = gamePage;
        mApplication = gamePage.getActivity().getApplication();
    }

    public Application getApplication() {
        return mApplication;
    }

    public Activity getActivity() {
        FeedHost gamePage = mGamePage;
        return gamePage != null ? gamePage.getActivity() : null;
    }

    public void destroy() {
        mGamePage = null;
    }
}
