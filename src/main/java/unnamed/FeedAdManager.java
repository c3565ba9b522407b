/*
 * Keeps the feed ads for one host container, each keyed by an id read from a JSON request. loadAd
 * creates or reuses the ad component for an id and attaches a listener. That listener turns ad
 * events into status updates on one JSON object and passes its text to the caller's callback. On
 * load, the ad view is placed in the container, sized and shown, and its height is reported once
 * layout settles. updateLayout records per-id visibility and moves loaded ads, applyVisibility and
 * onAdShowed apply that stored visibility, and destroy stops all later handling.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简介：管理信息流广告组件及其容器FeedAdContainerView
 */

public class FeedAdManager {

    private static final String idKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Host view for every ad view; destroy sets it to null, which the load callback checks before
     * adding views.
     */
    private FeedAdContainerView container;
    private Activity activity;
    /**
     * Ad components by id, added on the first loadAd for an id, reused on later calls and emptied
     * by destroy.
     */
    private HashMap<String, AdComponent> components = new HashMap<>();
    /**
     * Set to false on every loadAd and to true in onAdLoaded; updateLayout only moves an ad whose
     * entry is true.
     */
    private HashMap<String, Boolean> clicked = new HashMap<>();
    /**
     * Last visibility sent through updateLayout for each id; an id with no entry is treated as
     * hidden.
     */
    private HashMap<String, Boolean> visibleMap = new HashMap<>();
    /**
     * Set once by destroy and never reset; load, failure, visibility and layout handling return
     * early once it is true.
     */
    private boolean destroyed;
    /**
     * Container position in the window, taken once at construction and added to every position
     * updateLayout passes on.
     */
    private final int[] windowLocation;

    public FeedAdManager(FeedAdContainerView container, Activity activity) {
        this.container = container;
        this.activity = activity;
        windowLocation = new int[]{0, 0};
        container.getLocationInWindow(windowLocation);
    }

    /**
     * Looks up the id from the request and shows or hides its ad view from the stored visibility,
     * then releases the component; an unknown id does nothing.
     */
    public void applyVisibility(JSONObject jsStatement) {
        if (destroyed) {
            return;
        }
        if (components == null) {
            return;
        }
        String id = jsStatement.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent adComponent = components.get(id);
        if (adComponent != null) {
            ViewGroup adView = adComponent.getParams().getContainer();
            Boolean visibility = visibleMap.get(id);
            // No stored value yet means hidden.
            boolean visible = visibility != null ? visibility : false;
            container.setAdViewVisible(adView, visible);
            adComponent.release();
        }
    }

    /**
     * 释放所有广告
     */
    public void destroy() {
        destroyed = true;
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
        if (components != null) {
            components.clear();
        }
    }

    /**
     * Returns null without loading when the request or activity is null; otherwise returns the
     * component after its load has started, and can throw from the first json.put.
     */
    public AdComponent loadAd(JSONObject jsStatement, ResultCallback11 callback) throws JSONException {
        if (jsStatement == null || activity == null) {
            return null;
        }
        String id = jsStatement.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A width of zero or less means no fixed width; the view later falls back to MATCH_PARENT.
        final int width = DisplayUtils2.dp2px((float) jsStatement.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // One JSON object shared by every callback of this load; each event overwrites its fields,
        // so the callback gets a text snapshot of the object as it is at that moment.
        final JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        //如果广告组件为null，就新建广告组件
        AdComponent adComponent = components.get(id);
        // Resets the flag so updateLayout leaves this ad's position alone until the new load
        // succeeds.
        clicked.put(id, false);
        if (adComponent == null) {
            FrameLayout layout = new FrameLayout(activity);
            // Gives the unattached layout its left and right edges so it already has the requested
            // pixel width before any layout pass.
            if (width > 0) {
                layout.setLeft(0);
                layout.setRight(width);
            }
            AdComponentParams adParams = new AdComponentParams();
            adParams.setActivity(activity);
            adParams.setAdId(id);
            adParams.setContainer(layout);
            // A new component comes from the ad provider of the shared ComponentManager instance,
            // built around the new FrameLayout as its container.
            adComponent = ComponentManager.Companion.getInstance().getAdProvider().createFeedAd(adParams);
            components.put(id, adComponent);
            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + id;
        }
        // A new listener is set on every call, including reuse; it captures this call's id, width,
        // json and callback.
        adComponent.setListener(new AdComponentListener() {

            @Override
            public void onAdFailed(String errorMsg) {
                //已经销毁则不再回调
                if (destroyed) {
                    return;
                }
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResult(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;

            }

            @Override
            public void onAdLoaded() {
                if (destroyed) {
                    return;
                }
                clicked.put(id, true);
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.onResult(json.toString());
                }
                // Reads the component from the map again rather than using the outer variable.
                final AdComponent adComponent = components.get(id);
                if (adComponent != null) {
                    final AdComponentParams adParams = adComponent.getParams();
                    // Container is null after destroy; the ad is not placed then.
                    if (container == null) {
                        return;
                    }
                    if (adParams != null) {
                        final ViewGroup adView = adParams.getContainer();
                        if (adView != null) {
                            container.addAdView(width, adView);
                            // The view is cleared of old children before show, so a reused ad view
                            // starts empty.
                            adView.removeAllViews();
                            final ViewGroup.LayoutParams layoutParams = adView.getLayoutParams();
                            // Fixed pixel width when one was given, otherwise fill the parent.
                            layoutParams.width = width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT;
                            adView.setLayoutParams(layoutParams);
                            adComponent.show(activity);
                            //等到布局渲染完毕之后再取高度
                            adView.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Writes status 9 and the width converted back to dp.
                                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils2.px2dp(width));
                                        int height = adView.getHeight();
                                        //如果直接取高度取不到，用监听布局刷新事件的方式来获取高度
                                        if (height <= 0) {
                                            StringDecoder.decode(new byte[]{}, new byte[]{});
                                            StringDecoder.decode(new byte[]{}, new byte[]{});
                                            // Reports status 9 with the height in dp, then removes
                                            // itself through the view tag, so it reports at most
                                            // once per registration.
                                            ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                                                @Override
                                                public void onGlobalLayout() {
                                                    int height = adView.getHeight();
                                                    try {
                                                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils2.px2dp(height));
                                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                                        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
                                                        if (callback != null) {
                                                            callback.onResult(json.toString());
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                    // The tag holds the listener registered below;
                                                    // clearing it also frees the slot for the next load.
                                                    final Object tag1 = adView.getTag();
                                                    if (tag1 instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                                        adView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag1);
                                                        adView.setTag(null);
                                                    }
                                                }
                                            };
                                            //先移除之前注册的监听，再注册新的监听
                                            final Object tag = adView.getTag();
                                            if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                                adView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                            }
                                            adView.setTag(globalLayoutListener);
                                            adView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
                                        } else {
                                            //返回dp单位的高度
                                            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayUtils2.px2dp(height));
                                            StringDecoder.decode(new byte[]{}, new byte[]{});
                                            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
                                            if (callback != null) {
                                                callback.onResult(json.toString());
                                            }
                                        }
                                    } catch (JSONException e) {
                                    }
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onAdClicked() {
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResult(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdClosed() {
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResult(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});

                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdShowed() {
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {
                }
                if (callback != null) {
                    callback.onResult(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                //如果广告组件存在，重新设置其可见性
                AdComponent adComponent = components.get(id);
                if (adComponent != null) {
                    ViewGroup adView = adComponent.getParams().getContainer();
                    Boolean visibility = visibleMap.get(id);
                    boolean visible = visibility != null ? visibility : false;
                    container.setAdViewVisible(adView, visible);
                }
            }
        });
        // The listener is set before load starts, so events raised during load reach it.
        adComponent.load();
        return adComponent;
    }

    /**
     * Returns true only when the request has a non-empty id that maps to a component, which is
     * then paused.
     */
    public boolean pauseAd(JSONObject js) {
        if (js == null) {
            return false;
        }
        String id = js.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (!TextUtils.isEmpty(id)) {
            AdComponent component = components.get(id);
            if (component != null) {
                component.pause();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }


    /**
     * Returns true only for a non-empty id with a component, which is then resumed.
     */
    public boolean resumeAd(JSONObject js) {
        if (js == null) {
            return false;
        }
        String id = js.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (!TextUtils.isEmpty(id)) {
            AdComponent component = components.get(id);
            if (component != null) {
                component.resume();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    /**
     * Visibility is stored even if the ad is missing or not loaded, so later visibility updates
     * use it. The position is only passed on for a loaded ad. Example: if the offsets convert to
     * 150 and 400 px and windowLocation is {0, 80}, the view is moved to 150, 480.
     */
    public void updateLayout(JSONObject js) {
        if (js == null) {
            return;
        }
        int width = DisplayUtils2.dp2px((float) js.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int height = DisplayUtils2.dp2px((float) js.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String id = js.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean visible = js.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean action = js.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        visibleMap.put(id, visible);
        //如果广告存在，让广告布局刷新到当前位置
        AdComponent adComponent = components.get(id);
        if (adComponent != null && Boolean.TRUE.equals(clicked.get(id))) {
            // Checked after the lookup, since container is null once destroyed.
            if (destroyed) {
                return;
            }
            AdComponentParams adParams = adComponent.getParams();
            if (adParams != null) {
                ViewGroup adView = adParams.getContainer();
                if (adView != null) {
                    container.updateAdViewLayout(adView, width + windowLocation[0], height + windowLocation[1], visible, action);
                }
            }
        }
    }
}
