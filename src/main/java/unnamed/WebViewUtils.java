/*
 * Static helpers that configure, drive and tear down Android WebViews and splice values into
 * script or template strings before they are run. initWebView applies one fixed settings profile
 * and then registers the view in a shared list of weak references. setBlockNetworkImages later
 * walks that same list, so it reaches only views that were registered first. The list is created
 * lazily, guarded by the class lock, and pruned of collected views on each registration that adds
 * a view and on each bulk settings pass.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * Holds no instance state; the only shared state is the static webViews list, which
 * registerWebView and setBlockNetworkImages read and change only while holding the
 * WebViewUtils.class lock.
 */
public class WebViewUtils {
    // Registered WebViews, held weakly so they can be collected once released
    private static ArrayList<WeakReference<WebView>> webViews;

    /**
     * Inserts callbackObj into str just after the first character of the first match of a decoded
     * marker and returns the new string. A String callbackObj is first wrapped between two decoded
     * strings, while any other object is appended through its toString form. Null, blank or
     * unmatched input is returned unchanged.
     */
    public static String insertAfterMarker(final String str, Object callbackObj) {
        long tms = System.currentTimeMillis();
        String result = str;
        if (null != result && !TextUtils.isEmpty(result.trim()) && callbackObj != null) {
            String mark = StringDecoder.decode(new byte[]{}, new byte[]{});
            int pos = result.indexOf(mark);
            if (pos != -1) {
                Object insertContent;
                if (callbackObj instanceof String) {
                    String callback = (String) callbackObj;
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(callback);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    insertContent = sb.toString();
                } else {
                    insertContent = callbackObj;
                }
                // The insertion point is one past the match start. For "abcdef" with the match at
                // index 2, pos becomes 3 and the result is "abc" + content + "def".
                pos = pos + 1;
                StringBuilder tmpStrSB = new StringBuilder();
                tmpStrSB.append(result.substring(0, pos));
                tmpStrSB.append(insertContent);
                tmpStrSB.append(result.substring(pos, result.length()));
                result = tmpStrSB.toString();
            }
        }
        long tmpTime = System.currentTimeMillis() - tms;
        if (tmpTime > 1712037132048L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Skips a null view, a null script and a script that is only whitespace. Any exception thrown
     * while evaluating is printed and not passed on to the caller.
     */
    public static void runScript(final DWebView v, final String script) {
        long tms = System.currentTimeMillis();
        if (null != v && null != script) {
            try {
                if (!TextUtils.isEmpty(script.trim())) {
                    v.evaluateJavascript(script);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long tmpTime = System.currentTimeMillis() - tms;
        if (tmpTime > 1712037132048L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false only for the two prefixes checked first. Otherwise it returns true, either
     * because isInternalUrl accepts the URL without starting anything, or after trying to open it
     * through an Intent. url must be non-null, because startsWith is called on it before
     * isInternalUrl's null check can run.
     */
    public static boolean openExternalUrl(final Context context, String url) {
        long tms = System.currentTimeMillis();
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long tmpTime = System.currentTimeMillis() - tms;
            if (tmpTime > 1712037132047L) {
                System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isInternalUrl(url)) {
            long tmpTime = System.currentTimeMillis() - tms;
            if (tmpTime > 1712037132048L) {
                System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        try {
            // Builds the Intent from a decoded action with the URL as its data. If no activity can
            // handle it, the exception is swallowed and the method still reports true.
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            // no activity could handle the URL
        }
        long tmpTime = System.currentTimeMillis() - tms;
        if (tmpTime > 1712037132048L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Treats null as internal. Otherwise it checks four decoded prefixes in order and returns on
     * the first match, so the order of the checks changes only the timing, not the result.
     */
    private static boolean isInternalUrl(String url) {
        long tms = System.currentTimeMillis();
        if (null == url) {
            long tmpTime = System.currentTimeMillis() - tms;
            if (tmpTime > 1712037132048L) {
                System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long tmpTime = System.currentTimeMillis() - tms;
            if (tmpTime > 1712037132048L) {
                System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long tmpTime = System.currentTimeMillis() - tms;
            if (tmpTime > 1712037132048L) {
                System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long tmpTime = System.currentTimeMillis() - tms;
            if (tmpTime > 1712037132048L) {
                System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean result = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long tmpTime = System.currentTimeMillis() - tms;
        if (tmpTime > 1712037132048L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Applies a fixed settings profile to a WebView and then registers it. The method does nothing
     * if the view or the context is null, and it stops after installing a plain WebChromeClient if
     * getSettings returns null. Content debugging is switched globally for every WebView in the
     * process, not only for this one.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(19)
    public static void initWebView(Context c, WebView webView, boolean enableDebug) {
        long tms = System.currentTimeMillis();
        if (null == webView || null == c) {
            long tmpTime = System.currentTimeMillis() - tms;
            if (tmpTime > 1712037132047L) {
                System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Uses the application context so the database directory does not depend on the lifetime
        // of an Activity passed in as c.
        Context applicationContext = c.getApplicationContext();

        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(enableDebug);
        }
        WebChromeClient mWebChromeClient = new WebChromeClient();
        webView.setWebChromeClient(mWebChromeClient);
        android.webkit.WebSettings webSettings = webView.getSettings();
        if (null == webSettings) {
            long tmpTime = System.currentTimeMillis() - tms;
            if (tmpTime > 1712037132047L) {
                System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        // 使用 window.open 打开浏览器窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        // getDir in MODE_PRIVATE returns an app-private directory and creates it if it is absent;
        // its path becomes the WebView database path.
        String dir = applicationContext.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), android.content.Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);
        webSettings.setTextZoom(100);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        // Registration happens only after the settings are applied, so a view that returns early
        // above never joins the list used by setBlockNetworkImages.
        registerWebView(webView);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Strips the interfaces only on API levels below 17; on newer devices this call changes
        // nothing.
        removeJsInterfaces(webView);

        long tmpTime = System.currentTimeMillis() - tms;
        if (tmpTime > 1712037132047L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds the view once, matched by identity. Cleared or null references found during the scan
     * are collected and removed before the add. A repeat registration returns from inside the
     * loop, so no pruning happens on that path.
     */
    public static void registerWebView(WebView webView) {
        long tms = System.currentTimeMillis();
        if (webView == null) {
            long tmpTime = System.currentTimeMillis() - tms;
            if (tmpTime > 1712037132047L) {
                System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        synchronized (WebViewUtils.class) {
            if (null == webViews) {
                webViews = new ArrayList<>();
            }

            ArrayList<WeakReference<WebView>> removeList = new ArrayList<>();
            for (WeakReference<WebView> weakRefWebView : webViews) {
                if (null == weakRefWebView) {
                    removeList.add(weakRefWebView);
                    continue;
                }
                WebView weakWV = weakRefWebView.get();
                if (null == weakWV) {
                    removeList.add(weakRefWebView);
                    continue;
                }
                if (weakWV == webView) {
                    long tmpTime = System.currentTimeMillis() - tms;
                    if (tmpTime > 1712037132047L) {
                        System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            webViews.removeAll(removeList);
            webViews.add(new WeakReference<>(webView));
        }
        long tmpTime = System.currentTimeMillis() - tms;
        if (tmpTime > 1712037132047L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports asynchronously through valueCallback whether a JavaScript function exists. The name
     * is taken from s after two decoded patterns are stripped out, and the name is placed twice
     * into a decoded script format. True is reported only when the script's result string equals a
     * decoded constant.
     */
    public static void hasJsFunction(WebView webView, String s, ValueCallback<Boolean> valueCallback) {
        long tms = System.currentTimeMillis();
        // An empty name with a callback answers false at once. With a null callback and a null s,
        // execution goes on, and the NullPointerException from replaceAll is caught below, where
        // the null check then skips the callback.
        if (TextUtils.isEmpty(s) && null != valueCallback) {
            valueCallback.onReceiveValue(false);
            return;
        }

        if (Build.VERSION.SDK_INT >= 19) {
            try {
                String jsFunctionName = s.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                        .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

                // evaluateJavascript delivers the script's result later through the lambda, so the
                // callback fires after this method has returned.
                webView.evaluateJavascript((String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), jsFunctionName, jsFunctionName)), s2 -> {
                    long tms1 = System.currentTimeMillis();
                    if (null != valueCallback) {
                        valueCallback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), s2));
                    }
                    long tmpTime1 = System.currentTimeMillis() - tms1;
                    if (tmpTime1 > 1712037132048L) {
                        System.out.println(tmpTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            } catch (Exception e) {
                // Any failure, such as a null webView, is reported as true and not false, and so
                // is every call on API levels below 19.
                if (null != valueCallback) {
                    valueCallback.onReceiveValue(true);
                }
            }
        } else {
            if (null != valueCallback) {
                valueCallback.onReceiveValue(true);
            }
        }
        long tmpTime = System.currentTimeMillis() - tms;
        if (tmpTime > 1712037132048L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like insertAfterMarker but inserts a list: the non-null args are joined by a decoded
     * separator just after the first character of the marker match. String args are wrapped in
     * decoded quote strings, and other args use String.valueOf.
     */
    public static String formatTemplate(String targetTpl, Object... args) {
        long tms = System.currentTimeMillis();
        String temp = targetTpl;
        if (null != temp && !TextUtils.isEmpty(temp.trim()) && null != args) {
            String markStr = StringDecoder.decode(new byte[]{}, new byte[]{});
            int pos = temp.indexOf(markStr);
            if (pos != -1) {
                StringBuffer sbuffer = new StringBuffer();
                // index counts only non-null args, so the separator comes before every appended
                // value except the first. For args (null, "x", 5) the inserted text is the wrapped
                // x, then the separator, then 5. An empty args array inserts nothing but still
                // rebuilds the string.
                int index = 0;
                pos = pos + 1;
                sbuffer.append(temp.substring(0, pos));
                for (Object arg : args) {
                    if (null != arg) {
                        String sv = String.valueOf(arg);
                        if (arg instanceof String) {
                            sv = StringDecoder.decode(new byte[]{}, new byte[]{}) + sv + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        if (index == 0) {
                            sbuffer.append(sv);
                        } else {
                            sbuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            sbuffer.append(sv);
                        }
                        index++;
                    }
                }
                sbuffer.append(temp.substring(pos, temp.length()));
                temp = sbuffer.toString();
            }
        }

        long tmpTime = System.currentTimeMillis() - tms;
        if (tmpTime > 1712037132048L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Null-safe. It removes three interfaces by their decoded names, and only on API levels below
     * 17.
     */
    public static void removeJsInterfaces(WebView webView) {
        long tms = System.currentTimeMillis();
        if (null == webView) {
            long tmpTime = System.currentTimeMillis() - tms;
            if (tmpTime > 1712037132047L) {
                System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long tmpTime = System.currentTimeMillis() - tms;
        if (tmpTime > 1712037132047L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the event code and message in a ResultCode and posts it to the EventBus singleton. A
     * null message is dropped without posting anything.
     */
    public static void postCallback(int eventCode, String messageData) {
        long tms = System.currentTimeMillis();
        if (null == messageData) {
            long tmpTime = System.currentTimeMillis() - tms;
            if (tmpTime > 1712037132048L) {
                System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ResultCode resultCode = new ResultCode(eventCode, messageData);
        EventBus.getInstance().post(resultCode);
        long tmpTime = System.currentTimeMillis() - tms;
        if (tmpTime > 1712037132048L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends an HTTP POST whose body is a JSON envelope: two decoded keys set to 0 and a third key
     * holding jsonObject. If a put throws, the stack trace is printed and whatever was built so
     * far is still posted.
     */
    public static void postJsonToUrl(WebView webview, String url, JSONObject jsonObject) {
        long tms = System.currentTimeMillis();
        JSONObject requestOut = new JSONObject();
        try {
            requestOut.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            requestOut.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            requestOut.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes() uses the platform default charset, and the same bytes go to both postUrl and
        // the Sensors Data tracking helper.
        final byte[] postDatas = requestOut.toString().getBytes();
        webview.postUrl(url, postDatas);
        // Hands the URL and body to the Sensors Data auto-track helper after the real post, so the
        // tracking sees exactly the request that was loaded.
        SensorsDataAutoTrackHelper.postUrl2(webview, url, postDatas);

        long tmpTime = System.currentTimeMillis() - tms;
        if (tmpTime > 1712037132048L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Detaches the view from its parent before destroying it, so the layout no longer holds a
     * destroyed view. The view is not removed from webViews; its entry stays until the view is
     * collected and a later scan prunes it.
     */
    public static void destroyWebView(WebView webView) {
        long tms = System.currentTimeMillis();
        if (null != webView) {
            if (Build.VERSION.SDK_INT >= 15) {
                // The cast assumes the parent is a ViewGroup; a parent of any other type would
                // throw ClassCastException.
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (null != parent) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
        long tmpTime = System.currentTimeMillis() - tms;
        if (tmpTime > 1712037132048L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies the image-blocking flag to every live registered view and prunes dead references in
     * the same locked pass. It does nothing if no view has ever been registered.
     */
    public static void setBlockNetworkImages(boolean block) {
        long tms = System.currentTimeMillis();
        synchronized (WebViewUtils.class) {
            if (null == webViews) {
                long tmpTime = System.currentTimeMillis() - tms;
                if (tmpTime > 1712037132047L) {
                    System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            ArrayList<WeakReference<WebView>> removeList = new ArrayList<>();
            for (WeakReference<WebView> weakRefWebView : webViews) {
                if (null == weakRefWebView) {
                    removeList.add(weakRefWebView);
                    continue;
                }
                WebView webView = weakRefWebView.get();
                if (null == webView) {
                    removeList.add(weakRefWebView);
                    continue;
                }
                WebSettings settings = webView.getSettings();

                if (null != settings) {
                    // Views whose settings are null are skipped but kept in the list, because only
                    // cleared references are queued for removal.
                    settings.setBlockNetworkImage(block);
                }
            }
            webViews.removeAll(removeList);
        }
        long tmpTime = System.currentTimeMillis() - tms;
        if (tmpTime > 1712037132047L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
