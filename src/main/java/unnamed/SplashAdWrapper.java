/*
 * Wraps the splash ad from the com.qq.e SDK as one loader in the shared ad loading flow. requestAd
 * creates the SDK ad with a listener and only fetches it; the listener's onADLoaded and onNoAD
 * callbacks report success or failure back through the base loader, and showAd later renders the
 * fetched ad into the container held by layoutState. Bidding results flow back to the SDK through
 * setAdParams for a lost auction and prepareAd for a won one, and getBidData exposes the raw
 * response. The static accessors give the anonymous listener access to this wrapper's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class SplashAdWrapper extends BaseAdActivityLoader {

    /**
     * Null until requestAd runs, so setAdParams and prepareAd do nothing before then, and
     * getRawResponse needs requestAd to have run first.
     */
    private SplashAD splashAd;
    /**
     * Set true in onADLoaded; onNoAD uses it to tell a failure after a successful fetch apart from
     * a failed fetch.
     */
    private boolean loaded;
    /**
     * Guards onAdRendered so it is sent at most once per wrapper, even though the SDK keeps
     * sending countdown ticks.
     */
    private boolean tickDone;

    public SplashAdWrapper(Context context, AbstractAdLoader adContext, PositionConfigBean.PositionConfigItem positionConfigItem,
                           AdCallback2 listener, LayoutState adCallback, String transactionId) {
        super(context, adContext, positionConfigItem, listener, adCallback, transactionId);
    }

    /**
     * Shows the ad only when layoutState holds a container that is attached to a window and the
     * activity exists and is not finishing; otherwise it reports code -500 to the listener and
     * marks the show as failed.
     */
    private void showSplash(Activity activity) {
        boolean hasSplashView = layoutState != null && layoutState.getContainer() != null;
        boolean hasActivity = activity != null && !activity.isFinishing();
        // If the container is detached or the activity is null or finishing, the else branch runs
        // instead of handing the view to the SDK.
        boolean showSplash = hasSplashView && layoutState.getContainer().isAttachedToWindow() && hasActivity;

        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showSplash);

        if (showSplash) {
            splashAd.showAd(layoutState.getContainer());
        } else {
            Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyListener(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            markShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returning true tells the caller that this loader needs an Activity, which showAd passes on
     * to showSplash.
     */
    @Override
    public boolean hasActivity() {
        return true;
    }

    /**
     * Starts a fetch without showing; the result arrives later through one of the listener
     * callbacks below.
     */
    @Override
    public void requestAd() {
        SplashADListener splashADListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                Logger5.info(getLogTagOnDismiss(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerOnDismiss(SplashAdWrapper.this) != null) {
                    getListenerForDismiss(SplashAdWrapper.this).onAdClosed();
                }
            }

            @Override
            public void onADPresent() {
                Logger5.info(getLogTagOnPresent(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerOnPresent(SplashAdWrapper.this) != null) {
                    getListenerForPresent(SplashAdWrapper.this).onAdShown();
                }
            }

            @Override
            public void onADClicked() {
                Logger5.info(getLogTagOnClick(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerForClick(SplashAdWrapper.this) != null) {
                    getListenerOnClick(SplashAdWrapper.this).onAdClicked();
                }
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                // Price and extras are read from the SDK ad before success is signalled, so they
                // are already set when onLoadSuccess runs.
                reportPrice(getSplashAd(SplashAdWrapper.this).getECPM(), getSplashAd(SplashAdWrapper.this).getECPMLevel());
                setLoaded(SplashAdWrapper.this, true);
                applyExtras(getSplashAd(SplashAdWrapper.this).getExtraInfo());

                // With no listener attached, loaded is still set to true, but onLoadSuccess is not
                // called.
                if (getListenerOnLoad(SplashAdWrapper.this) != null) {
                    SplashAdWrapper.this.onLoadSuccess();
                }
            }

            @Override
            public void onADExposure() {
                Logger5.info(getLogTagOnExposure(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Example: with ticks at 1900, 900 and 0 ms remaining, onAdRendered is sent at the 900
            // tick, since 900 <= 900; at the 0 tick tickDone is already true, so nothing more is
            // sent.
            @Override
            public void onADTick(long millisUntilFinished) {
                // Fires once when less than 900 ms of the countdown remain
                if (millisUntilFinished <= 900 && getListenerForTickCheck(SplashAdWrapper.this) != null && !isTickDone(SplashAdWrapper.this)) {
                    Logger5.info(getLogTagOnTick(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + millisUntilFinished);

                    getListenerForTick(SplashAdWrapper.this).onAdRendered();
                    setTickDone(SplashAdWrapper.this, true);
                }
            }

            @Override
            public void onNoAD(AdError error) {
                // A null error is reported as code 500 with an empty message.
                int errorCode = error != null ? error.getErrorCode() : 500;
                String errorMessage = error != null ? error.getErrorMsg() : "";
                Logger5.error(getLogTagOnError(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);

                // Clears loadSucceeded through the accessor before choosing between the
                // show-failure and load-failure paths.
                setRequestPending(SplashAdWrapper.this, false);

                // After a successful fetch, an error counts as a show failure; before one, it
                // counts as a load failure, and loadNext hands control on.
                if (isLoaded(SplashAdWrapper.this)) {
                    notifyListener(errorCode, errorMessage);
                    reportFailure(SplashAdWrapper.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                } else {
                    // The empty string, 0 and 3 are passed to refreshUrl as they stand before the
                    // load failure is reported.
                    refreshUrl("", 0, 3);
                    reportLoadError(SplashAdWrapper.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);

                    finishLoad(SplashAdWrapper.this);
                }
            }
        };

        // An empty or null bidToken selects the constructor without a token; both constructors get
        // the same code, listener and 5000 argument.
        if (TextUtils.isEmpty(bidToken)) {
            splashAd = new SplashAD(context, codeId, splashADListener, 5000);
        } else {
            splashAd = new SplashAD(context, codeId, splashADListener, 5000, bidToken);
        }
        // Only fetches the ad; showing happens later through showAd, which calls splashAd.showAd.
        splashAd.fetchAdOnly();
    }

    /**
     * Sends a loss notice with the winning price and auction type to the SDK; before requestAd has
     * created splashAd, this does nothing.
     */
    @Override
    public void setAdParams(String winEcpm, int aucType) {
        if (splashAd != null) {
            Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceInfo().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + aucType);
            splashAd.sendLossNotification(aucType, 1, winEcpm);
        }
    }

    /**
     * Always returns true.
     */
    public boolean supportsBidding() {
        return true;
    }

    // Walks the SDK's private fields down to the JSON object of the ad response
    public JSONObject getRawResponse() throws Throwable {
        // The first hop reads a field declared two superclasses above splashAd's runtime class;
        // any failure in the chain propagates as a Throwable to the caller.
        Object baseAdInfo = ReflectUtils2.getFieldValue(splashAd, splashAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object showAdInfo = ReflectUtils2.getFieldValue(baseAdInfo, baseAdInfo.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adInfo = ReflectUtils2.getFieldValue(showAdInfo, showAdInfo.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object rawObject = ReflectUtils2.getFieldValue(adInfo, adInfo.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object internalObject = ReflectUtils2.getFieldValue(rawObject, rawObject.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object rawJsonObj = ReflectUtils2.getFieldValue(internalObject, internalObject.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) rawJsonObj;
    }

    @Override
    public void showAd(Activity activity) {
        showSplash(activity);
    }

    /**
     * Bid data is the JSON object that getRawResponse reaches by reflection, so this throws
     * whenever that walk fails.
     */
    @Override
    public Object getBidData() throws Throwable {
        return getRawResponse();
    }

    /**
     * Sends a win notice with higherPrice to the SDK; nothing is sent if no ad was requested.
     */
    @Override
    public void prepareAd() {
        if (splashAd != null) {
            splashAd.sendWinNotification(higherPrice);
        }
    }

    /**
     * These static accessors let the anonymous listener in requestAd read and write this wrapper's
     * fields; several return the same adListener or logTag.
     */
    public static boolean isLoaded(SplashAdWrapper wrapper) {
        return wrapper.loaded;
    }

    public static String getLogTagOnError(SplashAdWrapper wrapper) {
        return wrapper.logTag;
    }

    public static AdCallback2 getListenerOnLoad(SplashAdWrapper wrapper) {
        return wrapper.adListener;
    }

    public static AdCallback2 getListenerOnDismiss(SplashAdWrapper wrapper) {
        return wrapper.adListener;
    }

    public static AdCallback2 getListenerForTickCheck(SplashAdWrapper wrapper) {
        return wrapper.adListener;
    }

    public static boolean isTickDone(SplashAdWrapper wrapper) {
        return wrapper.tickDone;
    }

    public static String getLogTagOnTick(SplashAdWrapper wrapper) {
        return wrapper.logTag;
    }

    public static AdCallback2 getListenerOnClick(SplashAdWrapper wrapper) {
        return wrapper.adListener;
    }

    public static String getLogTagOnDismiss(SplashAdWrapper wrapper) {
        return wrapper.logTag;
    }

    public static SplashAD getSplashAd(SplashAdWrapper wrapper) {
        return wrapper.splashAd;
    }

    /**
     * Routes to markShowFailed, the same call showSplash makes when the view cannot be shown.
     */
    public static void reportFailure(SplashAdWrapper wrapper, String e) {
        wrapper.markShowFailed(e);
    }

    /**
     * Calls loadNext; onNoAD uses it only on the path where no ad was loaded.
     */
    public static void finishLoad(SplashAdWrapper wrapper) {
        wrapper.loadNext();
    }

    public static void reportLoadError(SplashAdWrapper wrapper, String e) {
        wrapper.onLoadFailed(e);
    }

    /**
     * Writes loadSucceeded and returns the value it assigned.
     */
    public static boolean setRequestPending(SplashAdWrapper wrapper, boolean b) {
        return wrapper.loadSucceeded = b;
    }

    public static AdCallback2 getListenerForTick(SplashAdWrapper wrapper) {
        return wrapper.adListener;
    }

    /**
     * Writes tickDone and returns the value it assigned.
     */
    public static boolean setTickDone(SplashAdWrapper wrapper, boolean b) {
        return wrapper.tickDone = b;
    }

    public static AdCallback2 getListenerForPresent(SplashAdWrapper wrapper) {
        return wrapper.adListener;
    }

    public static AdCallback2 getListenerForDismiss(SplashAdWrapper wrapper) {
        return wrapper.adListener;
    }

    public static AdCallback2 getListenerOnPresent(SplashAdWrapper wrapper) {
        return wrapper.adListener;
    }

    public static AdCallback2 getListenerForClick(SplashAdWrapper wrapper) {
        return wrapper.adListener;
    }

    public static AdCallback2 getListenerOnLoadNotify(SplashAdWrapper wrapper) {
        return wrapper.adListener;
    }

    public static String getLogTagOnExposure(SplashAdWrapper wrapper) {
        return wrapper.logTag;
    }

    public static String getLogTagOnClick(SplashAdWrapper wrapper) {
        return wrapper.logTag;
    }

    /**
     * Writes loaded and returns the value it assigned.
     */
    public static boolean setLoaded(SplashAdWrapper wrapper, boolean b) {
        return wrapper.loaded = b;
    }

    public static String getLogTagOnPresent(SplashAdWrapper wrapper) {
        return wrapper.logTag;
    }
}
