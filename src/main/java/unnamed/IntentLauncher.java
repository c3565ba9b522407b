/*
 * Starts Android activities: launching another package, opening URIs or deep links with a decoded
 * action, and starting activities for a result. Each start goes through a try/catch that prints
 * the exception and returns false, so callers get a boolean instead of a crash.
 * openUriWithFallback tries one decoded URI first, and if that start fails it falls back to
 * openDeepLink with another decoded target.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentLauncher {

    /**
     * Only calls the decoder and discards its result.
     */
    public static void prepareStrings() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean launchAppByPackage(Context context, String packageName) {
        try {
            // getLaunchIntentForPackage returns null for a package with no launcher activity.
            // startActivity then throws, and the catch turns that into false.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(launchIntent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds a string from a decoded template, the URL-encoded url, params and five boolean flags,
     * but the result is discarded. Any encoding or format exception is swallowed.
     */
    public static void formatUrlParams(String url, String params, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag) {
        String urlTemplate = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            String.format(urlTemplate,
                    URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, new byte[]{})),
                    params,
                    Boolean.valueOf(firstFlag),
                    Boolean.valueOf(secondFlag),
                    Boolean.valueOf(thirdFlag),
                    Boolean.valueOf(fourthFlag),
                    Boolean.valueOf(fifthFlag));
        } catch (Exception e) {
            // ignored
        }
    }

    public static boolean openDeepLink(Context context, String deepLink) {
        // A null context, or a null or empty link, returns false before any intent is built.
        if (context == null || TextUtils.isEmpty(deepLink)) {
            return false;
        }
        String uriPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The link is appended to a decoded prefix, so deepLink is only the part that follows that
        // prefix.
        Uri uri = Uri.parse(uriPrefix + deepLink);
        String action = StringDecoder.decode(new byte[]{}, new byte[]{});
        Intent intent = new Intent(action, uri);
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a non-Activity context such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startIntentSafely(context, intent);
    }

    public static boolean startIntentSafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Like prepareStrings, it only calls the decoder and drops the result.
     */
    public static void primeStrings() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean openUriIfValid(Context context, String uriString) {
        // Here the caller passes a complete URI string, with no prefix added.
        if (context == null || TextUtils.isEmpty(uriString)) {
            return false;
        }
        Uri uri = Uri.parse(uriString);
        if (uri != null) {
            String action = StringDecoder.decode(new byte[]{}, new byte[]{});
            Intent intent = new Intent(action, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return startIntentSafely(context, intent);
        }
        return false;
    }

    public static void openUriWithFallback(Context context) {
        String uriString = StringDecoder.decode(new byte[]{}, new byte[]{});
        String action = StringDecoder.decode(new byte[]{}, new byte[]{});
        Intent viewIntent = new Intent(action, Uri.parse(uriString));
        // The fallback runs only when the first start throws. A successful start returns without
        // trying the deep link.
        if (!startIntentSafely(context, viewIntent)) {
            String fallbackTarget = StringDecoder.decode(new byte[]{}, new byte[]{});
            openDeepLink(context, fallbackTarget);
        }
    }
}
