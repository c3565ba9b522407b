/*
 * Starts the SDK web activity from the Application, passing the URL and the JS interface name as
 * intent extras.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

import com.syvetor.web.WebFragment;
import com.talratra.guang.pack.activity.YGSdkWebActivity;

/** Opens an H5 page in the SDK's web screen (YGSdkWebActivity hosting WebFragment). */
public class WebPageLauncher {

    /** Opens {@code url}; {@code jsInterface} names the page's JS interface class, or null for none. */
    public static void open(String url, String jsInterface) {
        Application app = SdkBootstrap.getAppContext();
        if (app == null) {
            // Without an Application from SdkBootstrap, nothing opens and no error is raised.
            return;
        }
        Intent intent = new Intent(app, YGSdkWebActivity.class);
        intent.putExtra(WebFragment.KEY_URL, url);
        intent.putExtra(WebFragment.KEY_JS_INTERFACE, jsInterface);
        // Needed because the start comes from an Application context rather than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }
}
