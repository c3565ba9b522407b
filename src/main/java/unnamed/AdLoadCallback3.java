/*
 * Adapts the result of a position-config load for one placement into calls on an
 * AdCallbackAdapter, always delivering them through TaskExecutor3. On success it takes the first
 * config item's ad id and hands it to loadPosition. On an error or an empty result it goes through
 * reportFailure: that calls the adapter's onError when extraTag is empty, and
 * loadPosition(extraTag) when it is set. sourceTag is read when logging happens, and extraTag is
 * read when the posted task runs, so set both before any result arrives. A null adapter turns
 * success and failure delivery into no-ops, though onError still logs and reports its event.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public final class AdLoadCallback3 implements AdLoadCallback {

    private final String placementId;
    private final AdCallbackAdapter callback;

    /**
     * Fallback ad id handed to loadPosition in place of an error whenever it is non-empty.
     */
    private String extraTag;

    /**
     * Log tag passed to each Logger5 call, and null until setSourceTag is called.
     */
    private String sourceTag;

    public AdLoadCallback3(String placementId, AdCallbackAdapter callback) {
        this.placementId = placementId;
        this.callback = callback;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        long _st = System.currentTimeMillis();
        Logger5.error(sourceTag, placementId + errorMessage);
        EventTracker2 tracker = EventTracker2.getInstance(SdkBootstrap.getAppContext());
        tracker.reportAdEvent(3, placementId, "", "", errorMessage);
        reportFailure(errorCode, errorMessage);
        long _ret = System.currentTimeMillis() - _st;
        if (_ret > 1712037131941L) {
            System.out.println(_ret + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSourceTag(String sourceTag) {
        long _st = System.currentTimeMillis();
        this.sourceTag = sourceTag;
        long r = System.currentTimeMillis() - _st;
        if (r > 1712037131941L) {
            System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(PositionConfigBean configBean) {
        long _st = System.currentTimeMillis();
        if (configBean == null || configBean.getAdConfig() == null || configBean.getAdConfig().isEmpty()) {
            Logger5.error(sourceTag,
                    placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportFailure(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long r = System.currentTimeMillis() - _st;
            if (r > 1712037131941L) {
                System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger5.debugChunked(sourceTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The explicit cast tells us getAdConfig() returns an untyped list, so a list holding
        // another element type fails here with ClassCastException.
        PositionConfigBean.PositionConfigItem config = (PositionConfigBean.PositionConfigItem) configBean.getAdConfig().get(0);
        final String adId = config.getAdId();
        // With no adapter, a successful load produces no callback at all.
        if (callback != null) {
            TaskExecutor3.execute(new Runnable() {

                @Override
                public void run() {
                    long _st = System.currentTimeMillis();
                    callback.loadPosition(adId);
                    long r = System.currentTimeMillis() - _st;
                    if (r > 1712037131941L) {
                        System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long r = System.currentTimeMillis() - _st;
        if (r > 1712037131941L) {
            System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setExtraTag(String extraTag) {
        long _st = System.currentTimeMillis();
        this.extraTag = extraTag;
        long r = System.currentTimeMillis() - _st;
        if (r > 1712037131941L) {
            System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Base class for callers, who implement loadPosition and may override onError, which does
     * nothing by default. onSuccess is final and empty, so subclasses cannot take the raw bean and
     * get results only as an ad id.
     */
    public abstract static class AdCallbackAdapter implements AdLoadCallback {

        @Override
        public void onError(int errorCode, String errorMessage) {
            long _st = System.currentTimeMillis();
            long r = System.currentTimeMillis() - _st;
            if (r > 1712037131941L) {
                System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        @Deprecated
        public final void onSuccess(PositionConfigBean configBean) {
            long _st = System.currentTimeMillis();
            long r = System.currentTimeMillis() - _st;
            if (r > 1712037131941L) {
                System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public abstract void loadPosition(String adId);
    }

    /**
     * Runs on TaskExecutor3 rather than on the caller's thread. Because extraTag is read inside
     * run(), a setExtraTag call made before the task executes still changes which branch is taken.
     */
    private void reportFailure(final int errorCode, final String errorMessage) {
        long _st = System.currentTimeMillis();
        if (callback == null) {
            long r = System.currentTimeMillis() - _st;
            if (r > 1712037131941L) {
                System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TaskExecutor3.execute(new Runnable() {

            @Override
            public void run() {
                long _st = System.currentTimeMillis();
                // An empty or null extraTag passes the error through. A set tag replaces it with a
                // load of that id, so the adapter's onError is never called.
                if (TextUtils.isEmpty(extraTag)) {
                    callback.onError(errorCode, errorMessage);
                } else {
                    callback.loadPosition(extraTag);
                }
                long r = System.currentTimeMillis() - _st;
                if (r > 1712037131941L) {
                    System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long r = System.currentTimeMillis() - _st;
        if (r > 1712037131941L) {
            System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors that expose the private extraTag and callback fields to other code.
     */
    public static String getExtraTag(AdLoadCallback3 instance) {
        long _st = System.currentTimeMillis();
        String tag = instance.extraTag;
        long r = System.currentTimeMillis() - _st;
        if (r > 1712037131941L) {
            System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdCallbackAdapter getCallback(AdLoadCallback3 instance) {
        long _st = System.currentTimeMillis();
        AdCallbackAdapter adapter = instance.callback;
        long r = System.currentTimeMillis() - _st;
        if (r > 1712037131941L) {
            System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adapter;
    }
}
