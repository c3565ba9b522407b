/*
 * Exposes native calls to the main page's web content through @JavascriptInterface methods that
 * dsbridge dispatches. Each method turns its argument into a JSONObject with toJson and hands it
 * to a helper such as SettingStore, JsBridgeHelper or RouteNavigator. Methods with a
 * CompletionHandler answer asynchronously, and the ad methods stream each result code to the page
 * through setProgressData. The ad managers and the loading dialog are made on first use and kept
 * per interface; release() destroys the managers before the parent releases.
 */
package com.syvetor.idiom.web;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.syvetor.basis.base.dialog.LoadingV2Dialog;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdLoaderManager;
import unnamed.FeedAdManager;

import unnamed.JsBridgeHelper;
import unnamed.RouteNavigator;
import unnamed.SettingStore;
import unnamed.WebContainer;
import unnamed.WebPageView;
import unnamed.WebViewHolder;

import wendu.dsbridge.CompletionHandler;

/**
 * 主页面网页的JS接口：事件总线索引（EventSubscriberIndex）为它登记了网页接口事件
 */
public class IdiomWebInterface extends WebViewHolder {

    /**
     * Kept between calls: showLoading passes the current dialog in and stores whichever one comes
     * back, and dismissLoading closes that stored dialog.
     */
    private LoadingV2Dialog loadingDialog;
    /**
     * Both managers stay null until the first ad call that needs one; getAdLoaderManager and
     * getFeedAdManager create them.
     */
    private AdLoaderManager adLoaderManager;
    private FeedAdManager feedAdManager;

    public IdiomWebInterface(Context context, WebView webView, WebPageView callback) {
        super(context, webView, callback);
    }

    //获取本地存储数据
    @JavascriptInterface
    public String getValue(Object params) {
        return SettingStore.getString(toJson(params));
    }

    //存储数据
    @JavascriptInterface
    public void putValue(Object params, CompletionHandler<Boolean> handler) {
        // The store's boolean result goes back to the page through the handler.
        handler.complete(SettingStore.putValue(toJson(params)));
    }

    //删除存储数据
    @JavascriptInterface
    public void removeValue(Object params) {
        SettingStore.remove(toJson(params));
    }

    //关闭页面
    @JavascriptInterface
    public void close(Object params) {
        WebPageView page = getCallback();
        // Does nothing when the holder has no page callback.
        if (page != null) {
            page.close();
        }
    }

    //按路由地址跳转页面
    @JavascriptInterface
    public void navigate(Object uri) {
        Context ctx = context;
        // Only a String route with a context is followed; any other argument type, or a null
        // context, is ignored.
        if (uri instanceof String && ctx != null) {
            RouteNavigator.navigate((String) uri, ctx);
        }
    }

    //下载安装包并安装
    @JavascriptInterface
    public void startDownload(Object params) {
        JsBridgeHelper.startDownload(toJson(params));
    }

    //下载文件并回调进度
    @JavascriptInterface
    public void downloadFile(Object params, CompletionHandler<String> handler) {
        JsBridgeHelper.downloadFile(toJson(params), handler);
    }

    //筛选本地已缓存的文件
    @JavascriptInterface
    public void listCachedFiles(Object params, CompletionHandler<String> handler) {
        JsBridgeHelper.listCachedFiles(toJson(params), handler);
    }

    //检测文件是否存在
    @JavascriptInterface
    public boolean fileExists(Object params) {
        return JsBridgeHelper.fileExists(toJson(params));
    }

    //获取用户信息
    @JavascriptInterface
    public String getUserInfo(Object params) {
        return JsBridgeHelper.getUserInfoJson();
    }

    //是否含有存储数据
    @JavascriptInterface
    public boolean hasValue(Object params) {
        return JsBridgeHelper.hasStoredValue(toJson(params));
    }

    //吐司
    @JavascriptInterface
    public void showToast(Object params) {
        JsBridgeHelper.showToast(toJson(params));
    }

    //显示加载弹窗
    @JavascriptInterface
    public void showLoading(Object params) {
        // Because the current dialog is passed in, a second showLoading call gives the helper the
        // first dialog to reuse instead of leaving it unreferenced.
        loadingDialog = JsBridgeHelper.showLoadingDialog(context, loadingDialog, toJson(params));
    }

    //关闭加载弹窗
    @JavascriptInterface
    public void dismissLoading(Object params) {
        // The field is not cleared here, so a later showLoading hands the same dialog back to the
        // helper.
        JsBridgeHelper.dismissLoadingDialog(loadingDialog);
    }

    //设备震动
    @JavascriptInterface
    public void vibrate(Object params) {
        JsBridgeHelper.vibrate(toJson(params));
    }

    //获取网络类型
    @JavascriptInterface
    public String getNetworkType(Object params) {
        return JsBridgeHelper.getNetworkType();
    }

    //加密参数
    @JavascriptInterface
    public String encodeParams(Object params) {
        return JsBridgeHelper.encodeParams(toJson(params));
    }

    //应用是否已安装
    @JavascriptInterface
    public void isAppInstalled(Object params, CompletionHandler<String> handler) {
        JsBridgeHelper.isAppInstalled(context, toJson(params), handler);
    }

    //执行组件任务
    @JavascriptInterface
    public void runTask(Object params, CompletionHandler<String> handler) {
        JsBridgeHelper.runComponentTask(context, handler);
    }

    //屏幕宽高比
    @JavascriptInterface
    public double getScreenScale(Object params) {
        // Needs an Activity to measure the screen; any other context gives 0.
        return context instanceof Activity ? JsBridgeHelper.getScreenScale((Activity) context) : 0;
    }

    //加载广告：结果码（加载、展示、关闭、奖励…）逐个回传给网页
    @JavascriptInterface
    public void loadAd(Object params, CompletionHandler<String> handler) throws JSONException {
        AdLoaderManager manager = getAdLoaderManager();
        if (manager != null) {
            // setProgressData sends each result code without completing the call, so the page can
            // receive several codes for one load. Without an Activity context, the call is
            // dropped.
            manager.loadAd(toJson(params), handler::setProgressData);
        }
    }

    //展示已加载的广告
    @JavascriptInterface
    public void showAd(Object params) throws JSONException {
        AdLoaderManager manager = getAdLoaderManager();
        if (manager != null) {
            manager.showAdFromJson(toJson(params));
        }
    }

    //关闭广告
    @JavascriptInterface
    public boolean dismissAd(Object params) {
        AdLoaderManager manager = getAdLoaderManager();
        // False both when no manager can be made and when the manager reports that nothing was
        // dismissed.
        return manager != null && manager.dismissAd(toJson(params));
    }

    //加载信息流广告：广告浮在网页的信息流广告层上，结果码逐个回传给网页
    @JavascriptInterface
    public void loadFeedAd(Object params, CompletionHandler<String> handler) throws JSONException {
        FeedAdManager manager = getFeedAdManager();
        if (manager != null) {
            // Streams codes the same way as loadAd. Nothing happens unless the page is a
            // WebContainer with a feed layer and an activity.
            manager.loadAd(toJson(params), handler::setProgressData);
        }
    }

    //信息流广告跟着网页里的位置移动、显示或隐藏
    @JavascriptInterface
    public void updateFeedAdLayout(Object params) {
        FeedAdManager manager = getFeedAdManager();
        if (manager != null) {
            manager.updateLayout(toJson(params));
        }
    }

    @JavascriptInterface
    public boolean pauseFeedAd(Object params) {
        FeedAdManager manager = getFeedAdManager();
        // False when no feed manager can be made, as well as when the manager itself returns
        // false.
        return manager != null && manager.pauseAd(toJson(params));
    }

    @JavascriptInterface
    public boolean resumeFeedAd(Object params) {
        FeedAdManager manager = getFeedAdManager();
        // Same result rule as pauseFeedAd: false without a feed manager.
        return manager != null && manager.resumeAd(toJson(params));
    }

    //按记下的可见性显示或隐藏信息流广告，并释放它
    @JavascriptInterface
    public void hideFeedAd(Object params) {
        FeedAdManager manager = getFeedAdManager();
        if (manager != null) {
            manager.applyVisibility(toJson(params));
        }
    }

    /** The feed ads over the page, on the layer of a page that is a web container. */
    private FeedAdManager getFeedAdManager() {
        // Built only once the page is a WebContainer with both a feed layer and an activity. Until
        // then null is returned, and the next call tries again.
        if (feedAdManager == null && getCallback() instanceof WebContainer) {
            WebContainer page = (WebContainer) getCallback();
            if (page.getFeedAdContainer() != null && page.getActivity() != null) {
                feedAdManager = new FeedAdManager(page.getFeedAdContainer(), page.getActivity());
            }
        }
        return feedAdManager;
    }

    /** The page's ad components, made for the page's activity on its first ad call. */
    private AdLoaderManager getAdLoaderManager() {
        // Only an Activity context gets a manager; with any other context every ad call returns
        // without effect.
        if (adLoaderManager == null && context instanceof Activity) {
            adLoaderManager = new AdLoaderManager((Activity) context);
        }
        return adLoaderManager;
    }

    @Override
    public void release() {
        // The null checks skip any manager that no ad call ever created, and super.release()
        // always runs last.
        if (adLoaderManager != null) {
            adLoaderManager.destroy();
        }
        if (feedAdManager != null) {
            feedAdManager.destroy();
        }
        super.release();
    }

    private static JSONObject toJson(Object params) {
        // Any argument that is not a JSONObject, including null or a JSON string, becomes a new
        // empty JSONObject rather than being parsed.
        return params instanceof JSONObject ? (JSONObject) params : new JSONObject();
    }
}
