/*
 * Shows a web page in a BaseWebView and serves as the page's native container. onViewCreated sets
 * up the WebView, creates and attaches a JS interface object named by a class name in the
 * arguments, then loads the url argument. The WebContainer and WebPageView methods let that
 * interface reach back into the fragment for ad containers, the WebView's screen position and
 * title, closing the activity and reloading. onDestroyView releases the interface before the
 * WebView is destroyed. Many of these callbacks are empty here and have no effect.
 */
package com.syvetor.web;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.widget.FeedAdContainerView;
import com.syvetor.idiom.R;
import com.syvetor.web.view.BaseWebView;

import java.lang.reflect.Constructor;

import org.json.JSONObject;

import unnamed.WebContainer;
import unnamed.WebPageView;
import unnamed.WebViewHelper;
import unnamed.WebViewHolder;

/**
 * 网页页面：在BaseWebView里打开给定的网址，并按类名给页面加上JS接口（WebViewHolder的子类，如IdiomWebInterface）；
 * 它也是网页的容器（WebContainer），信息流广告浮在网页上的FeedAdContainerView里
 */
@Route(path = WebFragment.PATH)
public class WebFragment extends LayoutBaseFragment implements WebPageView, WebContainer {

    /**
     * This fragment's ARouter path, also returned by getPathId.
     */
    public static final String PATH = "/web/fragment";
    /**
     * KEY_URL holds the page address, and KEY_JS_INTERFACE holds the fully qualified name of a
     * WebViewHolder subclass.
     */
    public static final String KEY_URL = "url";
    public static final String KEY_JS_INTERFACE = "js_interface";

    /**
     * Assigned in onViewCreated; null before the view exists.
     */
    private BaseWebView webView;
    /**
     * Null when no class name was given or the object could not be created.
     */
    private WebViewHolder jsInterface;

    @Override
    protected int getLayoutId() {
        return R.layout.web_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.web_view);
        // The WebView is set up before any object is attached or any URL is loaded.
        WebViewHelper.initWebView(requireContext(), webView, false);
        // Missing arguments become an empty Bundle, so both keys read as null and nothing is
        // attached or loaded.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // Created after webView is assigned, because the constructor receives it.
        jsInterface = createJsInterface(args.getString(KEY_JS_INTERFACE));
        if (jsInterface != null) {
            // With a null namespace, DSBridge registers the object's methods under its default
            // namespace.
            webView.addJavascriptObject(jsInterface, null);
        }
        String url = args.getString(KEY_URL);
        // A null or empty url leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * The class needs a public constructor taking (Context, WebView, WebPageView) and must be a
     * WebViewHolder. A missing class, a missing constructor, a throwing constructor or a failed
     * cast is printed, and the method returns null.
     */
    private WebViewHolder createJsInterface(String className) {
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        try {
            Constructor<?> constructor = Class.forName(className)
                    .getConstructor(android.content.Context.class, WebView.class, WebPageView.class);
            return (WebViewHolder) constructor.newInstance(requireContext(), webView, this);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public BaseWebView getWebView() {
        return webView;
    }

    public WebViewHolder getJsInterface() {
        return jsInterface;
    }

    @Override
    public void onDestroyView() {
        // The interface is released while the WebView it was attached to still exists.
        if (jsInterface != null) {
            jsInterface.release();
        }
        WebViewHelper.destroyWebView(webView);
        super.onDestroyView();
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        // Looked up in the current view on each call; null once the view is gone or when the
        // layout lacks the id.
        return getView() != null ? getView().findViewById(R.id.web_native_ad_group) : null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return getView() != null ? getView().findViewById(R.id.web_banner_container) : null;
    }

    @Override
    public FeedAdContainerView getFeedAdContainer() {
        return getView() != null ? getView().findViewById(R.id.web_feed_ad_container) : null;
    }

    @Override
    public int[] getWebViewLocationOnScreen() {
        // Returns {x, y}, which stays {0, 0} when the WebView has not been created.
        int[] location = new int[2];
        if (webView != null) {
            webView.getLocationOnScreen(location);
        }
        return location;
    }

    @Override
    public String getWebviewTitle() {
        return webView != null ? webView.getTitle() : null;
    }

    @Override
    public String getContainerSize() {
        View view = getView();
        // A view 1080 wide and 1920 high gives "1080x1920"; without a view the result is null.
        return view != null ? view.getWidth() + "x" + view.getHeight() : null;
    }

    @Override
    public String getPathId() {
        return PATH;
    }

    @Override
    public String getPushArriveId() {
        // No push id is kept, so callers always get null.
        return null;
    }

    /**
     * This and the empty callbacks below ignore what the page asks for.
     */
    @Override
    public void enableUploadAdSdkStatistic(boolean enabled) {
    }

    @Override
    public void setActionButtons(String actionButtons) {
    }

    @Override
    public void updateCoveredActionBar(JSONObject json) {
    }

    @Override
    public void close() {
        // Finishes the whole host activity, not just this fragment; does nothing once detached.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void pullToRefresh() {
        // Pull-to-refresh maps to a plain reload.
        reload();
    }

    @Override
    public void onRefreshComplete() {
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
    }

    @Override
    public void showLoadingPage() {
    }

    @Override
    public void hideLoadingPage() {
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void hideLoadingDialog() {
    }

    @Override
    public void updateTipStatus(int type) {
    }
}
