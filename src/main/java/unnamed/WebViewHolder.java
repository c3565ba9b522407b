/*
 * Keeps a WebView and its WebPageView callback behind weak references, plus a strong Context,
 * until release clears all three and sets released. Getters return null once released or once the
 * referents are garbage collected, so callers must check. Each method times itself and prints only
 * when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewHolder {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public Context context;
    public WeakReference<WebPageView> callbackRef;
    public WeakReference<WebView> webViewRef;
    /**
     * Within this class, only release sets it.
     */
    public boolean released = false;

    public WebViewHolder(Context context, WebView webView, WebPageView callback) {
        this.context = context;
        webViewRef = new WeakReference<>(webView);
        callbackRef = new WeakReference<>(callback);
    }

    public void release() {
        // A second call finds both references already null and only clears context again.
        long beginMills = System.currentTimeMillis();
        released = true;
        if (webViewRef != null) {
            webViewRef.clear();
            webViewRef = null;
        }
        if (callbackRef != null) {
            callbackRef.clear();
            callbackRef = null;
        }
        context = null;
        long costMills = System.currentTimeMillis() - beginMills;
        if (costMills > 1712037132302L) {
            System.out.println(costMills
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public WebView getWebView() {
        long beginMills = System.currentTimeMillis();
        WebView webView = null;
        // webViewRef is null after release, which this check covers; get() also yields null once
        // the WebView has been collected.
        if (webViewRef != null) {
            webView = webViewRef.get();
        }

        long costMills = System.currentTimeMillis() - beginMills;
        if (costMills > 1712037132302L) {
            System.out.println(costMills
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return webView;
    }

    public WebPageView getCallback() {
        long beginMills = System.currentTimeMillis();
        WebPageView callback =  null;
        if (callbackRef != null) {
            callback = callbackRef.get();
        }
        long costMills = System.currentTimeMillis() - beginMills;
        if (costMills > 1712037132302L) {
            System.out.println(costMills
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }
}
