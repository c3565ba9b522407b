/*
 * Implements WebResourceHandler as one process-wide instance that forwards each call to a handler
 * taken from OfflineWebConfig.Settings. Until setDelegate supplies a handler, the void methods do
 * nothing and the methods that return a value give null. clearState differs from the rest: it
 * always clears the WebStateManager instance, whether or not a delegate is set.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class DelegatingWebClient implements WebResourceHandler {

    /**
     * Written only by setDelegate and read by every forwarding method without locking.
     */
    private WebResourceHandler delegate;

    private static volatile DelegatingWebClient instance;

    /**
     * Double-checked locking. The first check skips the lock once the instance exists. The second
     * check, inside the lock, stops two racing threads from each creating one. The volatile field
     * lets other threads see the fully built instance.
     */
    public static DelegatingWebClient getInstance() {
        if (instance == null) {
            synchronized (DelegatingWebClient.class) {
                if (instance == null) {
                    instance = new DelegatingWebClient();
                }
            }
        }
        return instance;
    }

    @Override
    public void onReset() {
        if (delegate == null) return;
        delegate.onReset();
    }

    @Override
    public void setOfflineMode(boolean offline) {
        if (delegate == null) return;
        delegate.setOfflineMode(offline);
    }

    @Override
    @TargetApi(21)
    public WebResourceResponse handleRequest(WebResourceRequest webResourceRequest) {
        // Requires API 21 for WebResourceRequest, and returns null when no delegate is set.
        if (delegate == null) return null;
        return delegate.handleRequest(webResourceRequest);
    }

    @Override
    public void onLoadUrl(WebView webView, String url, Map<String, String> headers) {
        if (delegate == null) return;
        delegate.onLoadUrl(webView, url, headers);
    }

    @Override
    public void onEvent(String url, String title) {
        if (delegate == null) return;
        delegate.onEvent(url, title);
    }

    @Override
    public void clearState() {
        // Bypasses the delegate, so state is cleared even before setDelegate has been called.
        WebStateManager.getInstance().clear();
    }

    @Override
    public File getCacheDirectory() {
        if (delegate == null) return null;
        return delegate.getCacheDirectory();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (delegate == null) return;
        delegate.onPageFinished(webView, url);
    }

    @Override
    public WebResourceResponse interceptRequest(String url) {
        if (delegate == null) return null;
        return delegate.interceptRequest(url);
    }

    /**
     * A null settings object leaves the current delegate unchanged. A non-null one replaces it
     * with the result of getResourceHandler; if that result is null, every forwarding method goes
     * back to doing nothing.
     */
    public void setDelegate(OfflineWebConfig.Settings offlineWebSetting) {
        if (offlineWebSetting == null) {
            return;
        }
        delegate = offlineWebSetting.getResourceHandler();
    }

    @Override
    public void recordResource(String resourceType, Map<String, String> resources, String extraInfo) {
        if (delegate == null) return;
        delegate.recordResource(resourceType, resources, extraInfo);
    }

    @Override
    public InputStream openResource(String url) {
        if (delegate == null) return null;
        return delegate.openResource(url);
    }
}
