/*
 * Adapts the SDK's unified native ad to BaseAdActivityLoader. requestAd builds a NativeUnifiedAD
 * with an anonymous listener and asks for one ad; on success the listener stores the first item in
 * nativeAd, reports its eCPM, applies its extras and wraps it in a NativeUnifiedAdItem kept as
 * exposureListener. getNativeAdData hands out that wrapper and showAd attaches a display listener
 * to it. The other methods act on nativeAd: setAdParams and prepareAd send loss and win notices,
 * applyAppInfo fills a view, and onResume and destroyAd forward lifecycle calls. getBidData reads
 * raw JSON out of it by reflection, so these methods only do real work after a load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

public class NativeAdAdapter2 extends BaseAdActivityLoader {

    /**
     * First ad from the latest non-empty load result; null until onADLoaded succeeds, and every
     * method that touches it except getRawJson checks for null first.
     */
    private NativeUnifiedADData nativeAd;
    /**
     * Wrapper around nativeAd built from the position id, ad unit id, code id and adListener; null
     * before a successful load, so getNativeAdData returns null then.
     */
    private NativeUnifiedAdItem exposureListener;

    /**
     * Passes every argument to the superclass; this class adds no setup of its own.
     */
    public NativeAdAdapter2(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem positionConfig, AdCallback2 adCallback, LayoutState layoutState, String adSlotId) {
        super(context, adLoader, positionConfig, adCallback, layoutState, adSlotId);
    }

    /**
     * Reports true unconditionally, whatever the load state.
     */
    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1712037131756L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return true;
    }

    /**
     * Builds the listener first because both NativeUnifiedAD constructors take it; results arrive
     * later through the listener callbacks, not through this method.
     */
    @Override
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty result counts as a failure and returns before nativeAd is
                // assigned, so any ad from an earlier load stays in place.
                if (list == null || list.isEmpty()) {
                    notifyLoadFailed();
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1712037131755L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return;
                }
                NativeAdAdapter2 adapter = NativeAdAdapter2.this;
                // Only index 0 is used, matching the count of 1 passed to loadData below.
                adapter.nativeAd = list.get(0);
                // Hands the ad's eCPM and eCPM level to the base class before the success callback
                // runs.
                reportPrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                applyExtras(nativeAd.getExtraInfo());
                // Must come after nativeAd is assigned, because the wrapper is built from it.
                exposureListener = new NativeUnifiedAdItem(nativeAd, positionId, getAdSource().getAdUnitId(), codeId, adListener);
                // The flag is set whether or not a listener exists, but onLoadSuccess is only
                // called when adListener is non-null.
                loadSucceeded = true;
                if (adListener != null) {
                    NativeAdAdapter2.this.onLoadSuccess();
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1712037131755L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                // The failure path calls refreshUrl, logs the SDK error code and message, then
                // calls notifyLoadFailed and onLoadFailed in that order.
                refreshUrl("", 0, 3);
                Logger5.error(codeId, StringDecoder.decode(new byte[] {}, new byte[] {}) + adError.getErrorCode() + StringDecoder.decode(new byte[] {}, new byte[] {}) + adError.getErrorMsg());
                notifyLoadFailed();
                // The failure reason passed on is built by concatenating the error code and the
                // error message around a decoded separator.
                onLoadFailed(adError.getErrorCode() + StringDecoder.decode(new byte[] {}, new byte[] {}) + adError.getErrorMsg());
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1712037131755L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        };
        NativeUnifiedAD nad = null;
        // TextUtils.isEmpty treats null and the empty string alike, so both use the three-argument
        // constructor; any other mediaId selects the four-argument form.
        if (!TextUtils.isEmpty(mediaId)) {
            nad = new NativeUnifiedAD(context, codeId, listener, mediaId);
        } else {
            nad = new NativeUnifiedAD(context, codeId, listener);
        }
        // Requests exactly one ad, which onADLoaded reads as list.get(0).
        nad.loadData(1);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1712037131756L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public AdNativeView wrapAdView(AdNativeView adView) {
        long startTime = System.currentTimeMillis();
        // Only NativeAdStyle29 views get the app details copied in; every view, matched or not, is
        // then passed to the superclass wrapper.
        if (adView instanceof NativeAdStyle29) {
            NativeAdStyle29 gdtView = (NativeAdStyle29) adView;
            applyAppInfo(gdtView);
        }
        AdNativeView result = super.wrapAdView(adView);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1712037131756L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    /**
     * Sends a loss notice carrying the winning price, a fixed 1 and the winner's name, after
     * logging the ids involved; nothing happens when no ad is loaded.
     */
    @Override
    public void setAdParams(String adName, int price) {
        long startTime = System.currentTimeMillis();
        if (nativeAd != null) {
            Logger5.debugChunked(codeId, StringDecoder.decode(new byte[] {}, new byte[] {}) + getAdSource().getAdUnitId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + codeId + StringDecoder.decode(new byte[] {}, new byte[] {}) + adName + StringDecoder.decode(new byte[] {}, new byte[] {}) + price);
            nativeAd.sendLossNotification(price, 1, adName);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1712037131756L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns true unconditionally, even before any ad has loaded.
     */
    public boolean canShowAd() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1712037131756L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return true;
    }

    @Override
    public BaseAdView<?> getNativeAdData() {
        return exposureListener;
    }

    /**
     * markUsed and renderAd run even when exposureListener is null, in which case no display
     * listener is attached.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (exposureListener != null) {
            // Wraps adListener with a null second argument; the onAdShown override only delegates
            // to the superclass.
            exposureListener.setListener(new CompositeAdListener(adListener, null) {

                @Override
                public void onAdShown() {
                    long startTime = System.currentTimeMillis();
                    super.onAdShown();
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1712037131756L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            });
        }
        markUsed();
        renderAd();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1712037131756L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * The superclass cleanup runs before the SDK ad is destroyed; without a loaded ad only the
     * superclass part runs.
     */
    public void destroyAd() {
        long startTime = System.currentTimeMillis();
        super.destroyAd();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1712037131756L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void applyAppInfo(NativeAdStyle29 gdtView) {
        long startTime = System.currentTimeMillis();
        // When the app info is null, all four setters are skipped and the view keeps whatever
        // values it already had.
        if (nativeAd != null && nativeAd.getAppMiitInfo() != null) {
            gdtView.setVersion(nativeAd.getAppMiitInfo().getVersionName());
            gdtView.setAuthor(nativeAd.getAppMiitInfo().getAuthorName());
            gdtView.setPrivacyAgreement(nativeAd.getAppMiitInfo().getPrivacyAgreement());
            gdtView.setPermissionsUrl(nativeAd.getAppMiitInfo().getPermissionsUrl());
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1712037131756L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Forwards resume to the SDK ad only when one has been loaded.
     */
    public void onResume() {
        long startTime = System.currentTimeMillis();
        if (nativeAd != null) {
            nativeAd.resume();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1712037131756L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    // Walks two nested fields of the ad data via reflection and reads a JSONObject from the superclass of the last one.
    public JSONObject getRawJson() throws Throwable {
        // Requires a loaded ad: a null nativeAd fails with a NullPointerException at
        // nativeAd.getClass().
        long startTime = System.currentTimeMillis();
        Object obj = nativeAd;
        Object firstValue = ReflectUtils2.getFieldValue(obj, nativeAd.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        // A null value at the first step likewise fails here, because the lookup calls
        // firstValue.getClass().
        Object secondValue = ReflectUtils2.getFieldValue(firstValue, firstValue.getClass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        Object parentObj = secondValue;
        Object jsonValue = ReflectUtils2.getFieldValue(parentObj, secondValue.getClass().getSuperclass(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Throws ClassCastException if the field found holds something other than a JSONObject.
        JSONObject result = (JSONObject) jsonValue;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1712037131756L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    /**
     * Returns the reflected JSON unchanged, and any Throwable from the reflection steps reaches
     * the caller.
     */
    @Override
    public Object getBidData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject result = getRawJson();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1712037131756L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    /**
     * Sends a win notice with the base class's higherPrice, only when an ad is loaded.
     */
    @Override
    public void prepareAd() {
        long startTime = System.currentTimeMillis();
        if (nativeAd != null) {
            nativeAd.sendWinNotification(higherPrice);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1712037131756L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
