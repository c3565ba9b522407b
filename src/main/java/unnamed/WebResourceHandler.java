/*
 * Contract for a WebView resource layer: it can intercept requests by url or by full request,
 * record or open cached resources, and follow page loads and events. It also switches offline
 * mode, gives its cache directory, and resets or clears its state.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

/**
 * 请求资源处理回调
 */
public interface WebResourceHandler {

    /**
     * Returning a response serves that request in place of the network.
     */
    WebResourceResponse interceptRequest(String url);

    WebResourceResponse handleRequest(WebResourceRequest request);

    void recordResource(String url, Map<String, String> responseHeaders, String encoding);

    void onEvent(String url, String eventName);

    void onLoadUrl(WebView webView, String url, Map<String, String> extraHeaders);

    void onPageFinished(WebView webView, String url);

    void setOfflineMode(boolean mode);

    File getCacheDirectory();

    void onReset();

    void clearState();

    InputStream openResource(String path);
}
