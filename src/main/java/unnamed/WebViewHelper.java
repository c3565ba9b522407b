/*
 * Sets up and drives Android WebViews. Two initialisers apply different WebSettings profiles. A
 * registry of weak references to DWebViews lets one call switch network-image blocking on every
 * live view. Helpers normalise URLs, run JavaScript, post JSON bodies, hand links to other apps
 * and tear views down. Only initWebView adds the view to the registry; initWebViewWithCallback
 * does not, so setBlockNetworkImages reaches only views set up the first way or registered
 * directly. Every registry access synchronises on the class object.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {

    /**
     * Stays null until registerWebView first gets a non-null view. Weak references mean the
     * registry never keeps a WebView alive. Entries whose referent was collected are pruned in
     * registerWebView and setBlockNetworkImages.
     */
    private static ArrayList<WeakReference<DWebView>> webViewRefs = null;


    public static void registerWebView(DWebView view) {
        if (view == null) return;

        synchronized (WebViewHelper.class) {
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<>();
            }

            // Dead entries are gathered here and removed only after the loop, because removing
            // from webViewRefs inside the for-each would throw ConcurrentModificationException.
            ArrayList<WeakReference<DWebView>> invalidRefs = new ArrayList<>();

            for (WeakReference<DWebView> ref : webViewRefs) {
                if (null == ref) {
                    invalidRefs.add(ref);
                } else {
                    DWebView item = ref.get();
                    if (null == item) {
                        //弱引用当系统回收时会返回null
                        invalidRefs.add(ref);
                    } else if (item == view) {
                        //已存在,不再重复添加
                        return;
                    }
                }
            }

            //删除失效弱引用,添加新的弱引用
            webViewRefs.removeAll(invalidRefs);
            // The identity check in the loop keeps each view in the list once. When the view is
            // already present, the early return also skips the pruning step.
            webViewRefs.add(new WeakReference<DWebView>(view));
        }

    }

/**
 * Fallback result of toEncodedUrl when URL encoding throws.
 */
public static final String urlPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns a decoded prefix followed by original, URL-encoded with a decoded charset name. If
     * that charset is unsupported, the stack trace is printed and only urlPrefix is returned,
     * without the encoded text.
     */
    public static String toEncodedUrl(@NonNull String original) {
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(original, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return urlPrefix;
    }

    /**
     * When original starts with one decoded marker, another decoded string is put in front of it.
     * The result is returned unchanged when isUrlMatch accepts it; otherwise it goes through
     * toEncodedUrl.
     */
    public static String normalizeUrl(@NonNull String original) {
        if (original.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            original = StringDecoder.decode(new byte[]{}, new byte[]{}) + original;
        }

        if (isUrlMatch(original)) {
            return original;
        }

        return toEncodedUrl(original);
    }

    /**
     * Null gives false instead of throwing. Otherwise the result is true when url contains either
     * of two decoded substrings.
     */
    public static boolean isBridgeUrl(String url) {
        return url != null && (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * A null view is a no-op. The view is detached from its parent before destroy, so no destroyed
     * view is left in the hierarchy. The cast assumes the parent is a ViewGroup.
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= 15) {
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ViewGroup group = (ViewGroup) parent;
                    group.removeView(webView);
                }
            }

            // 避免WebView内存泄露
            webView.removeAllViews();
            // destroy comes last because the WebView must not be used after it.
            webView.destroy();
        }
    }

    /**
     * Returns whether a back step was taken; false leaves the WebView unchanged. webView must be
     * non-null.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each of these handler methods runs one fixed decoded script through executeJs, so webView
     * must be non-null.
     */
    public static void callJsHandlerOne(DWebView webView) {
        executeJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void callJsHandlerTwo(DWebView webView) {
        executeJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * isAppear picks which of two decoded scripts runs.
     */
    public static void toggleJsFlag(DWebView webView, boolean isAppear) {
        executeJs(webView, isAppear ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void callJsHandlerThree(DWebView webView) {
        executeJs(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * On API 19 and up, evaluateJavascript runs a decoded prefix plus str, with no result
     * callback. Older versions load a separately decoded prefix plus str as a URL and also pass it
     * to SensorsDataAutoTrackHelper.loadUrl2.
     */
    private static void executeJs(DWebView webView, String str) {
        if (Build.VERSION.SDK_INT >= 19) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, null);
        } else {
            String urlKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
            webView.loadUrl(urlKey);
            SensorsDataAutoTrackHelper.loadUrl2(webView, urlKey);
        }
    }


    /**
     * 初始化WebView
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebView(Context context, DWebView webView, boolean isDebug) {
        // A null view returns before any change. A null settings object also stops setup, after
        // debugging and the chrome client are set but before the view is registered.
        if (webView == null) return;

        if (Build.VERSION.SDK_INT >= 19) {
            // setWebContentsDebuggingEnabled is static, so it affects every WebView in the
            // process, not only this one.
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }
        // Replaces any chrome client already set on the view.
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) return;

        //WebView的可用性配置
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        //内容足够大
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //是否支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        //是否允许WebView使用File协议
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        //是否自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //设置WebView是否使用缓存
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置支持多窗口
        settings.setSupportMultipleWindows(false);
        //设置支持数据库存储
        settings.setDatabaseEnabled(true);
        // The database lives in a private app directory named by a decoded string; getDir creates
        // the directory if it is missing.
        settings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());
        //设置是否启用地理定位
        settings.setGeolocationEnabled(true);
        // Registration makes this view a target of setBlockNetworkImages.
        WebViewHelper.registerWebView(webView);

        //允许https和http混合使用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // On API below 17 this drops three named JavaScript interfaces; on later versions it does
        // nothing.
        removeUnsafeJsInterfaces(webView);
        JsonUploader.register(webView);
        // The user agent string is read after the settings above are applied and passed to
        // DeviceInfo.setOverrideValue.
        DeviceInfo.setOverrideValue(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * 设置所有 WebView 的setBlockNetworkImage
     */
    public static void setBlockNetworkImages(boolean flag) {
        // Does nothing before the first registration. Otherwise, in one pass it sets the flag on
        // each live view's settings and prunes references whose view was collected.
        synchronized (WebViewHelper.class) {
            if (webViewRefs == null) return;

            ArrayList<WeakReference<DWebView>> invalidRefs = new ArrayList<>();

            for (WeakReference<DWebView> ref : webViewRefs) {
                if (null == ref) {
                    invalidRefs.add(ref);
                } else {
                    DWebView webView = ref.get();
                    if (null == webView) {
                        //弱引用当系统回收时会返回null
                        invalidRefs.add(ref);
                    } else {
                        WebSettings settings = webView.getSettings();
                        if (null != settings) {
                            settings.setBlockNetworkImage(flag);
                        }
                    }
                }
            }

            webViewRefs.removeAll(invalidRefs);
        }
    }

    /**
     * Null views and API 17 or higher are left untouched.
     */
    public static void removeUnsafeJsInterfaces(WebView webView) {
        if (webView != null && Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A narrower profile than initWebView: overscroll, file access, database and geolocation are
     * off, and no database path is set. The view is neither registered nor passed to JsonUploader,
     * and a WebViewClient forwarding to callback is installed. callback may be null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebViewWithCallback(DWebView webView, boolean isDebug, PageCallback callback) {
        if (webView == null) return;

        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) return;

        //WebView的可用性配置
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        //开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        //内容足够大
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //是否支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        //是否允许WebView使用File协议
        settings.setAllowFileAccess(false);
        //是否自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //设置WebView是否使用缓存
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置支持多窗口
        settings.setSupportMultipleWindows(false);
        //设置支持数据库存储
        settings.setDatabaseEnabled(false);
        //设置是否启用地理定位
        settings.setGeolocationEnabled(false);

        //允许https和http混合使用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        removeUnsafeJsInterfaces(webView);

        DeviceInfo.setOverrideValue(settings.getUserAgentString());

        //允许媒体自动播放
        settings.setMediaPlaybackRequiresUserGesture(false);

        // Replaces any existing client. onPageFinished tells callback before calling the
        // superclass.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (callback != null) {
                    callback.onPageFinished2(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // The load is cancelled only when callback exists and claims the URL; otherwise
                // the default WebViewClient decision applies.
                if (callback != null && callback.shouldOverrideUrl(webView, url))
                    return true;

                return super.shouldOverrideUrlLoading(webView, url);
            }
        });
    }

    /**
     * 按链接前缀决定是否交给外部应用打开,返回是否已处理
     */
    public static boolean openExternalUrl(Context context, String url) {
        // url must be non-null, because startsWith is called on it first. A URL starting with
        // neither decoded prefix always counts as handled: special schemes are simply stopped, and
        // any other URL is sent to startActivity with a decoded action. A URL with one of those
        // prefixes is opened outside only when it ends with a decoded suffix.
        if (!url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && !url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (isSpecialScheme(url)) {
                return true;
            }
            try {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e) {
            }
            // True is returned even when startActivity threw, since the exception is dropped.
            return true;
        }
        boolean isSuccess = false;
        if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            try {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                context.startActivity(intent);
                isSuccess = true;
            } catch (Exception e) {
            }
        }
        // True only when the suffix matched and startActivity returned without throwing.
        return isSuccess;
    }

    /**
     * Compiles the trimmed decoded pattern on every call. matches() requires the whole trimmed url
     * to fit, not just a substring. A null url throws.
     */
    public static boolean isUrlMatch(String url) {
        boolean matches = false;
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}).trim());
        Matcher matcher = pattern.matcher(url.trim());
        if (matcher.matches()) {
            matches = true;
        }
        return matches;
    }

    /**
     * True for null or for a url starting with any of four decoded prefixes. openExternalUrl uses
     * this to stop such links without launching anything.
     */
    private static boolean isSpecialScheme(String url) { // 返回true表示该链接直接拦截,不再跳转
        if (url == null) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null webView, a null script or a whitespace-only script is skipped. Any exception from
     * BaseWebView.evaluateJavascript is printed, not rethrown.
     */
    public static void evaluateJavascriptSafe(BaseWebView webView, String script) {
        try {
            if (webView != null && script != null && !TextUtils.isEmpty(script.trim())) {
                webView.evaluateJavascript(script);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a body with two decoded keys set to 0 and newData under a third key. For example,
     * newData {"a":1} is sent nested as that key's value. If a put throws, the partial object is
     * still sent. JSONObject.put with null removes the key, so a null newData omits it.
     */
    public static void postJsonToUrl(WebView webView, String url, JSONObject newData) {
        JSONObject postData = new JSONObject();
        try {
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), newData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Serialised as UTF-8, posted with postUrl, then reported to
        // SensorsDataAutoTrackHelper.postUrl2.
        byte[] content = postData.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, content);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, content);
    }

    /**
     * Hooks supplied to initWebViewWithCallback. onPageFinished2 runs for every finished page.
     * shouldOverrideUrl returns true to stop the WebView loading that URL itself.
     */
    public interface PageCallback {
        void onPageFinished2(WebView webView, String url);

        boolean shouldOverrideUrl(WebView webView, String url);
    }

}
