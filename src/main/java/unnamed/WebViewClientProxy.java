/*
 * Process-wide singleton that forwards WebView resource and lifecycle callbacks to a
 * WebResourceHandler taken from OfflineWebConfig.Settings. Until setDelegate2 supplies a handler,
 * each forwarding method does nothing, and those that return something return null. clearState
 * differs from the rest: it starts an asset scan whether or not a handler is set.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

/**
 * WebView 资源请求代理，调用转交给当前的处理器
 *
 */
public class WebViewClientProxy extends DelegatingWebClient {

    /**
     * volatile, so a thread that sees a non-null value in the unsynchronized first check also sees
     * a fully constructed object.
     */
    private static volatile WebViewClientProxy instance2;

    /**
     * Stays null until setDelegate2 receives non-null settings; every forwarding method checks it
     * first.
     */
    private WebResourceHandler delegate2;

    public static WebViewClientProxy getInstance3() {
        // Double-checked locking: the lock is taken only while the instance is unset, and the
        // second check stops two racing threads from both creating one.
        if (null == instance2) {
            synchronized (WebViewClientProxy.class) {
                if (null == instance2) {
                    instance2 = new WebViewClientProxy();
                }
            }
        }
        return instance2;
    }

    @Override
    public void clearState() {
        // Does not consult the handler, so it also runs before any setDelegate2 call.
        AssetResourceManager.getInstance().startScan();
    }

    @Override
    public void onEvent(String event, String message) {
        if (this.delegate2 == null) {
            return;
        }
        this.delegate2.onEvent(event, message);
    }

    @Override
    public void onLoadUrl(WebView view, String url, Map<String, String> headers) {
        if (this.delegate2 == null) {
            return;
        }
        this.delegate2.onLoadUrl(view, url, headers);
    }

    /**
     * Annotated for API 21, the level that added WebResourceRequest.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse handleRequest(WebResourceRequest request) {

        if (this.delegate2 == null) {
            return null;
        }

        WebResourceResponse webResourceResponse = this.delegate2.handleRequest(request);
        return webResourceResponse;
    }

    @Override
    public File getCacheDirectory() {

        if (this.delegate2 == null) {
            return null;
        }


        File cacheDirectory = this.delegate2.getCacheDirectory();
        return cacheDirectory;
    }

    @Override
    public InputStream openResource(String resourceName) {

        if (this.delegate2 == null) {
            return null;
        }

        InputStream openResource = this.delegate2.openResource(resourceName);
        return openResource;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {

        if (this.delegate2 == null) {
            return;
        }

        this.delegate2.onPageFinished(webView, url);
    }

    @Override
    public void setOfflineMode(boolean mode) {

        if (this.delegate2 == null) {
            return;
        }

        this.delegate2.setOfflineMode(mode);
    }

    @Override
    public void onReset() {
        if (this.delegate2 == null) {
            return;
        }
        this.delegate2.onReset();
    }


    @Override
    public void recordResource(String resourceUrl, Map<String, String> headers, String data) {
        if (this.delegate2 == null) {
            return;
        }
        this.delegate2.recordResource(resourceUrl, headers, data);
    }

    @Override
    public WebResourceResponse interceptRequest(String url) {


        if (this.delegate2 == null) {
            return null;
        }
        WebResourceResponse interceptRequest = this.delegate2.interceptRequest(url);
        return interceptRequest;
    }

    /**
     * Null settings are ignored and keep the current handler. Non-null settings replace it with
     * whatever getResourceHandler returns, and a null from there turns forwarding off again.
     */
    public void setDelegate2(OfflineWebConfig.Settings delegate2) {
        if (delegate2 != null) {
            this.delegate2 = delegate2.getResourceHandler();
        }
    }

}
