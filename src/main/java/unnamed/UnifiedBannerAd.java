/*
 * Adapts an ad SDK's banner view to the BaseAdActivityLoader contract. requestAd builds the view
 * with an anonymous listener and starts the load. The listener forwards receive, exposure, close,
 * click and no-ad events to the inherited adListener and base hooks, reaching the outer instance
 * through the static accessors at the end of the class. showAd puts the loaded view into the
 * layout container, and destroy tears it down. For bidding, setAdParams reports a loss, prepareAd
 * reports a win, and getBidData pulls raw JSON out of the view by reflection. bannerView stays
 * null until requestAd has run with an activity, so the other methods depend on that call coming
 * first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class UnifiedBannerAd extends BaseAdActivityLoader {

    /**
     * Assigned only in requestAd, and replaced by each new request. Every method that uses it
     * checks for null first, except getRawExtraJson.
     */
    private UnifiedBannerView bannerView;
    /**
     * Read only through isLoaded, which onNoAD consults before it reports a failure.
     */
    private boolean loaded;

    public UnifiedBannerAd(Context context,
                           AbstractAdLoader adSourceConfig,
                           PositionConfigBean.PositionConfigItem adPosItem
            , AdCallback2 adListener,
                           LayoutState layoutState, String unionPosId) {
        // All constructor state goes to the base class; this class adds only the view and the flag
        // above.
        super(context, adSourceConfig, adPosItem, adListener, layoutState, unionPosId);
    }

    @Override
    public void requestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The view needs an activity, so without one the request fails at once. notifyLoadFailed
        // and onLoadFailed both fire with the decoded message, and nothing is built.
        if (this.getActivity() == null) {
            String errorMsg =
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger5.info(logTag, errorMsg);
            notifyLoadFailed();
            onLoadFailed(errorMsg);
            // The toast appears only when the SDK config's checkUpdate returns true; otherwise the
            // failure is only logged.
            if (SdkBootstrap.getConfig().checkUpdate()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag + " " + errorMsg,
                        Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037131748L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The listener must exist before the view, because the view constructor takes it. Its
        // callbacks run when the SDK fires them, after requestAd has returned.
        UnifiedBannerADListener adListener = new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                // Price and extra info reach the base before onLoadSuccess, so they are already
                // recorded when success is signalled.
                reportPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                applyExtras(bannerView.getExtraInfo());
                // Success is signalled only when the base's adListener is non-null;
                // getLoadListenerRef just returns that field.
                if (UnifiedBannerAd.getLoadListenerRef(UnifiedBannerAd.this) != null) {
                    UnifiedBannerAd.this.onLoadSuccess();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037131748L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                // Same null-guard pattern: the exposure is forwarded as onAdShown only when a
                // listener exists.
                if (UnifiedBannerAd.getExposureListenerRef(UnifiedBannerAd.this) != null) {
                    UnifiedBannerAd.getExposureListener(UnifiedBannerAd.this).onAdShown();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037131748L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                // A close is forwarded as onAdClosed under the same guard.
                if (UnifiedBannerAd.getCloseListenerRef(UnifiedBannerAd.this) != null) {
                    UnifiedBannerAd.getCloseListener(UnifiedBannerAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037131748L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                // The check goes through getClickListener and the call through getClickCallback,
                // but both return the same adListener field, so the guard covers the call.
                if (UnifiedBannerAd.getClickListener(UnifiedBannerAd.this) != null) {
                    UnifiedBannerAd.getClickCallback(UnifiedBannerAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037131748L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037131748L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // The error code is logged whether or not a failure is reported below.
                Logger5.info(UnifiedBannerAd.getLogTag(UnifiedBannerAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                // When isLoaded is false, the failure goes out in a fixed order: refreshUrl with
                // an empty string, 0 and 3, then notifyLoadFailed through invokeBaseLoad, then
                // onLoadFailed with the error code, a decoded separator and the SDK's message
                // joined into one string. Finally setLoaded marks the inherited loadSucceeded flag
                // true.
                if (!UnifiedBannerAd.isLoaded(UnifiedBannerAd.this)) {
                    UnifiedBannerAd.this.refreshUrl("", 0, 3);
                    UnifiedBannerAd.invokeBaseLoad(UnifiedBannerAd.this);
                    UnifiedBannerAd.invokeBaseFailure(UnifiedBannerAd.this,
                            adError.getErrorCode()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + adError.getErrorMsg());
                    UnifiedBannerAd.setLoaded(UnifiedBannerAd.this, true);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037131748L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        Activity activity = this.getActivity();
        // TextUtils.isEmpty treats null and "" alike, so only a non-empty bidToken selects the
        // bidding constructor, which takes the token plus a null fourth argument.
        if (TextUtils.isEmpty(bidToken)) {
            bannerView = new UnifiedBannerView(activity, codeId, adListener);
        } else {
            bannerView = new UnifiedBannerView(activity, codeId, adListener, null, bidToken);
        }

        // The refresh setting of 0 is applied before loadAD, so it is in place when the load
        // starts.
        bannerView.setRefresh(0);
        bannerView.loadAD();

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setAdParams(String biddingAdnId, int wPrice) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without a view there is nothing to notify, and the call does nothing.
        if (bannerView != null) {
            Logger5.debugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingAdnId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + wPrice);
            // Reports a lost auction with the winning price, the constant 1 and the winner's id
            // exactly as passed in.
            bannerView.sendLossNotification(wPrice, 1, biddingAdnId);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Validity does not depend on load state or on the view; the result is constant.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (bannerView != null) {
            LayoutState state = this.layoutState;
            // The view is added only when a container exists and the view has no parent yet.
            // Android's addView throws if a child already has a parent, so this also makes
            // repeated showAd calls harmless.
            if (state != null && state.getContainer() != null && bannerView.getParent() == null) {
                this.layoutState.getContainer().addView(bannerView);

                // Hands the container, the view and this::destroy to ViewRemoveHelper, so teardown
                // is tied to that helper rather than called here.
                ViewRemoveHelper.attachRemoveListener(this.layoutState.getContainer(), bannerView, this::destroy);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's internal object graph by reflection to reach the raw extra JSON.
    public JSONObject getRawExtraJson() throws Throwable {
        // Ten field reads in a chain, each named by a decoded string. Several look the field up on
        // a superclass or grandparent, because getFieldValue is given the declaring class
        // explicitly. If bannerView or any step is null, getClass throws; if the last value is not
        // a JSONObject, the cast throws. The method declares Throwable, so all of these reach the
        // caller.
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedBannerView unifiedBannerView = bannerView;
        Object o = ReflectUtils2.getFieldValue(unifiedBannerView, unifiedBannerView.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field here is declared two levels up the hierarchy, so lookup starts at the
        // grandparent class, not the runtime class.
        Object next = ReflectUtils2.getFieldValue(o, o.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        o = ReflectUtils2.getFieldValue(next, next.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        next = ReflectUtils2.getFieldValue(o, o.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        o = ReflectUtils2.getFieldValue(next, next.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        next = ReflectUtils2.getFieldValue(o, o.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        o = ReflectUtils2.getFieldValue(next, next.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        o = ReflectUtils2.getFieldValue(o, o.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        next = ReflectUtils2.getFieldValue(o, o.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result = (JSONObject) ReflectUtils2.getFieldValue(next, next.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base teardown runs before the view is destroyed. The bannerView reference is kept
        // afterwards, so a second destroy calls bannerView.destroy again.
        super.destroy();
        Logger5.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getBidData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Any reflection failure from getRawExtraJson propagates unchanged to the caller.
        JSONObject object = getRawExtraJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void prepareAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (bannerView != null) {
            // Reports a won auction using the inherited higherPrice; with no view nothing is sent.
            bannerView.sendWinNotification(higherPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This and the following static methods each read or write one field of the given ad. The
     * anonymous listener reaches outer state through them. Passing a null ad throws.
     */
    public static boolean isLoaded(UnifiedBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = ad.loaded;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdCallback2 getLoadedListener(UnifiedBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the same adListener field as every other listener getter below.
        AdCallback2 callback = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdCallback2 getExposureListener(UnifiedBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 callback = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdCallback2 getClickListener(UnifiedBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 callback = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static void invokeBaseLoad(UnifiedBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // Despite its name, this calls notifyLoadFailed, the base failure hook.
        ad.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback2 getCloseListener(UnifiedBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 callback = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static boolean setLoaded(UnifiedBannerAd ad, boolean loaded) {
        long currentTimeMillis = System.currentTimeMillis();
        // Writes the inherited loadSucceeded flag, not the loaded field read by isLoaded, and
        // returns the argument unchanged.
        ad.loadSucceeded = loaded;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    public static String getLogTag(UnifiedBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static UnifiedBannerView getBannerView(UnifiedBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // May return null before requestAd has built the view.
        UnifiedBannerView view = ad.bannerView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public static AdCallback2 getClickCallback(UnifiedBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 callback = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdCallback2 getCloseListenerRef(UnifiedBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 callback = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdCallback2 getExposureListenerRef(UnifiedBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 callback = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdCallback2 getLoadListenerRef(UnifiedBannerAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 callback = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static void invokeBaseFailure(UnifiedBannerAd ad, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        // Forwards the string unchanged to onLoadFailed; onNoAD passes the joined code and
        // message.
        ad.onLoadFailed(s);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131748L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
