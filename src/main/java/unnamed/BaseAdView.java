/*
 * Serves as the base for a single ad wrapping a provider object of type T. Subclasses supply the
 * content (title, images, icon, view) and rendering, while this class handles showing the ad and
 * passing on its events. showAd runs the onPrepare hook, then after a 200 ms delay on the main
 * thread registers the ad view for clicks, at most once per object, through the
 * onRegisterClickViews hook. Each notify...Async method hands its work to TaskExecutor3, and when
 * the task runs it calls the current AdCallback2 listener if one is set. Several getters return
 * null by default, and toJson gathers part of the content into a JSONObject.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 最基础的广告对象
 */
public abstract class BaseAdView<T> {
    // 日志标识
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The provider ad object passed to the constructor.
     */
    public T target;
    /**
     * Bound to the main looper, so the delayed step in showAd runs on the UI thread.
     * registerClickViews clears every pending task on it.
     */
    public Handler mainHandler;
    /**
     * Guards registerClickViews. It starts false, becomes true on the first registration and never
     * goes back, so every later registration only logs a warning.
     */
    private boolean loading;
    public AdNativeView callback;
    public List<String> extras;
    public AdCallback2 listener;

    /**
     * 构造函数初始化
     *
     * @param target 对象
     * @param cb     回调
     */
    public BaseAdView(T target, @Nullable AdCallback2 cb) {
        this.target = target;
        // The listener is set through setListener, so an override of it also sees the initial
        // value. cb may be null, in which case every notify method does nothing until a listener
        // is set.
        this.setListener(cb);
        // Created here so that showAd and registerClickViews can use it without a null check.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.loading = false;
    }

    /**
     * 是否有效
     */
    public abstract boolean isReady();

    /**
     * 标题
     */
    public abstract String getTitle();

    /**
     * 副标题
     */
    public String getSubtitle() {
        long startMillis = System.currentTimeMillis();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1712037131933L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        // Default for ads with no subtitle. Callers must handle null unless a subclass overrides
        // this.
        return null;
    }

    /**
     * 描述
     */
    public abstract String getDescription();

    /**
     * 副标题
     */
    public String getHeadline() {
        long startMillis = System.currentTimeMillis();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1712037131934L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        // Returns null unless overridden, the same as getSubtitle and getBody.
        return null;
    }

    /**
     * 正文
     */
    public String getBody() {
        long startMillis = System.currentTimeMillis();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1712037131934L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return null;
    }

    /**
     * 提示语，比如：播放视频
     */
    public abstract String getCallToAction();

    /**
     * 来源
     */
    public abstract String getSource();

    /**
     * 图文地址
     */
    public abstract String getImageUrl();

    /**
     * 获取批量广告地址
     *
     * @return 地址列表
     */
    public abstract List<String> getImageUrls();

    /**
     * 广告API对象
     *
     * @return 返回可以直接添加的广告对象
     */
    public abstract View getAdView();

    /**
     * 图标地址
     */
    public abstract String getIconUrl();

    /**
     * 备用的图标
     */
    @DrawableRes
    public abstract int getIconRes();

    /**
     * 获取缓存key
     */
    public String getCacheKey() {
        long startMillis = System.currentTimeMillis();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1712037131934L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        // Returns null by default, so callers must cope with an ad that has no cache key unless a
        // subclass supplies one.
        return null;
    }

    /**
     * 渲染广告
     */
    public abstract void render();

    /**
     * Hook called by registerClickViews, only on the first registration for this object. It does
     * nothing by default; subclasses override it to attach click handling to root and the listed
     * views.
     */
    public void onRegisterClickViews(@NonNull ViewGroup root, @NonNull List<View> clickViews) {
        long startMillis = System.currentTimeMillis();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1712037131933L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Hook called synchronously at the start of showAd, before the 200 ms delayed step. It does
     * nothing by default.
     */
    public void onPrepare(@NonNull ViewGroup root, @NonNull View adView) {
        long startMillis = System.currentTimeMillis();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1712037131933L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public void setCallback(AdNativeView callback) {
        long startMillis = System.currentTimeMillis();
        this.callback = callback;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1712037131933L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public void setListener(AdCallback2 listener) {
        long startMillis = System.currentTimeMillis();
        // Every notify method reads this field when its task runs, not when it is queued. So a
        // listener set after a notify...Async call but before that task executes can still receive
        // the event.
        this.listener = listener;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1712037131933L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Nullable
    public AdCallback2 getListener() {
        long startMillis = System.currentTimeMillis();
        AdCallback2 listener = this.listener;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1712037131933L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return listener;
    }

    /**
     * 获取广告容器视图
     */
    public ViewGroup getContainerView(ViewGroup defView) {
        long startMillis = System.currentTimeMillis();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1712037131934L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        // defView is ignored here; the result is null unless a subclass overrides this.
        return null;
    }

    /**
     * 广告渲染对应的视图ID
     */
    public int getRenderTagId() {
        long startMillis = System.currentTimeMillis();
        // Every instance returns the same resource id unless a subclass overrides this.
        int var = R.id.tag_native_render;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1712037131934L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return var;
    }

    /**
     * 触发广告展示通知
     */
    public void notifyLoadedAsync() {
        long startMillis = System.currentTimeMillis();
        // The false flag is passed to TaskExecutor3 as it is. The listener is called when that
        // task runs, not before this method returns.
        TaskExecutor3.execute(() -> BaseAdView.this.notifyLoaded(), false);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1712037131933L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 触发广告关闭通知
     */
    public void notifyClosedAsync() {
        long startMillis = System.currentTimeMillis();
        TaskExecutor3.execute(() -> BaseAdView.this.notifyClosed(), false);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1712037131933L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 触发广告点击对应的通知
     */
    public void notifyClickedAsync() {
        long startMillis = System.currentTimeMillis();
        TaskExecutor3.execute(() -> BaseAdView.this.notifyClicked(), false);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1712037131933L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public void notifyEventAsync(CodeLabel code) {
        long startMillis = System.currentTimeMillis();
        // code is captured by the lambda and passed to notifyEvent when the task runs.
        TaskExecutor3.execute(() -> BaseAdView.this.notifyEvent(code), false);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1712037131933L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public void showAd(@NonNull ViewGroup root, @NonNull View adView) {
        long startMillis = System.currentTimeMillis();
        // onPrepare runs before the delay, so a subclass can prepare adView before click
        // registration happens.
        this.onPrepare(root, adView);
        // After 200 ms, showAdView registers adView for clicks. If registerClickViews is called
        // directly within that window, it removes this pending task and the delayed step never
        // runs.
        this.mainHandler.postDelayed(() -> BaseAdView.this.showAdView(adView, root), 200L);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1712037131933L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    private void showAdView(View adView, ViewGroup container) {
        long startMillis = System.currentTimeMillis();
        // The list holds only adView, so the ad view itself is the one view handed to
        // onRegisterClickViews.
        List<View> clickViews = new ArrayList<>();
        // 加入一个View
        clickViews.add(adView);
        // 触发交互事件
        this.registerClickViews(container, clickViews);
        Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1712037131934L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    private void notifyEvent(CodeLabel code) {
        long startMillis = System.currentTimeMillis();
        if (this.listener != null) {
            // A LoadingCallback listener receives the code through onSizeReady. Any other listener
            // gets onAdReward and the code is dropped; for example, notifyEventAsync(c) with a
            // plain AdCallback2 ends in onAdReward() and c is never used.
            if (this.listener instanceof LoadingCallback) {
                ((LoadingCallback) this.listener).onSizeReady(code);
            } else {
                this.listener.onAdReward();
            }
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1712037131934L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    private void notifyLoaded() {
        long startMillis = System.currentTimeMillis();
        if (this.listener != null) {
            // This is where notifyLoadedAsync ends. With no listener set, the event is dropped,
            // not kept for a later listener.
            this.listener.onAdShown();
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1712037131934L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    private void notifyClosed() {
        long startMillis = System.currentTimeMillis();
        if (this.listener != null) {
            // Reached only through the task queued by notifyClosedAsync.
            this.listener.onAdClosed();
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1712037131934L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 注册可点击的View
     */
    public void registerClickViews(@NonNull ViewGroup root, @NonNull List<View> clickViews) {
        // The handler is cleared even when registration has already happened. So a direct call
        // always cancels a pending showAdView from showAd, including a call that only logs a
        // warning.
        long startMillis = System.currentTimeMillis();
        // 移除尚未执行的延迟任务
        this.mainHandler.removeCallbacksAndMessages(null);
        // 检查是否已注册，防止重复注册点击
        if (!this.loading) {
            // The flag is set before the hook runs, so if onRegisterClickViews calls
            // registerClickViews again, the nested call only logs.
            this.loading = true;
            onRegisterClickViews(root, clickViews);
        } else {
            // 重复注册点击事件
            Logger5.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1712037131933L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public JSONObject toJson() {
        long startMillis = System.currentTimeMillis();
        JSONObject result = new JSONObject();
        // Values come from the getters. A JSONException on any put skips the remaining puts and is
        // caught, so the result can hold only the fields added before it.
        try {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrl());
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDescription());
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getSource());
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrls());
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getIconUrl());
        } catch (JSONException e) {

        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1712037131934L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    private void notifyClicked() {
        long startMillis = System.currentTimeMillis();
        if (this.listener != null) {
            // Reached only through the task queued by notifyClickedAsync.
            this.listener.onAdClicked();
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1712037131934L) { System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
}
