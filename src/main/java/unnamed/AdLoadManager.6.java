package unnamed;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告加载调度器，负责根据 flags 决定加载流程。
 */
public class AdLoadManager {
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int FLAG_1 = 0x00000001;

    private static final int FLAG_4 = 0x0000004;

    private static final int DEFAULT_FLAG = 0x00000008;

    private static final int FLAG_BIT_32 = 0x00000020;

    private static final int FLAG_BIT_64 = 0x00000040;

    private static final int FLAG_BIT_128 = 0x00000080;

    private static final int FLAG_BIT_1024 = 0x00000400;

    private static final int FLAG_BIT_2048 = 0x00000800;

    private final String positionId;
    private final AdPositionLoader cacheRepository;
    public String adTypeName;
    private String adSourceKey;

    private List<AdCallback2> listeners = new CopyOnWriteArrayList<>();

    private int stateFlags = 0;

    private String vAdPosId;

    private LayoutState adListener;

    private CompositeAdListener listener2;
    private AdLoaderChain adChain;
    private boolean destroyed2 = false;
    private Context context;
    private AdLoadCallback adCacheStore;
    private AdCache adCache2;

    private AdLoader cachedLoader = null;
    private AdLoader currentLoader;
    private long firstTimestamp;
    private long lastTimestamp;

    public boolean isBelowEcpmLimit(PositionConfigBean configBean, AdLoader loader) {
        long beforeMill = System.currentTimeMillis();
        if (loader != null && loader.Ilil()) {
            if (configBean == null) {
                configBean = AdCacheManager4.getPositionConfig(positionId);
            }
            double animaEcpm = -1;
            if (null != configBean) {
                animaEcpm = configBean.getBidEcpmLimit();
            }
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.iilIl1i() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.iIllilll() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + animaEcpm);
            boolean result = false;
            if (loader.iIllilll() < animaEcpm) {
                result = true;
            }
            long afterMill = System.currentTimeMillis();
            if((afterMill - beforeMill) > 1712037132015L){
                System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void resetState() {
        long beforeMill = System.currentTimeMillis();
        resetLoadCount();
        addFlags(256);
        addFlags(2);
        loadAd();
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private StringBuilder logBuilder;

    public String appendLog(String msg) {
        long beforeMill = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugEnabled()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long afterMill = System.currentTimeMillis();
            if((afterMill - beforeMill) > 1712037132015L){
                System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(msg).append("\n");
        String result = logBuilder.toString();
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private boolean chainSize;

    public volatile boolean closed3;

    public boolean isPrimaryFlagSet() {
        long beforeMill = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_1);
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getSourceId() {
        long beforeMill = System.currentTimeMillis();
        if (TextUtils.isEmpty(vAdPosId)) {
            String result = positionId;
            long afterMill = System.currentTimeMillis();
            if((afterMill - beforeMill) > 1712037132015L){
                System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String result = vAdPosId;
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoader getPendingLoader() {
        long beforeMill = System.currentTimeMillis();
        AdLoader result = cachedLoader;
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoader getActiveLoader() {
        long beforeMill = System.currentTimeMillis();
        AdLoader result;
        AdLoader adLoader = null;
        if (adChain != null) {
            adLoader = adChain.getFirstLoader();
        }
        if (adLoader != null) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.Iiii1II1() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.iilIl1i() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.I1Il() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.I1l1Ii1I() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.iIllilll() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.Ilil() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.II1I1111() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adChain.getAdKey());
        }
        if (destroyed2 && (adLoader == null || adLoader.i11Il())) {
            adLoader = selectBestLoader();
        }
        result = adLoader;
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getFlagsBinaryString() {
        long beforeMill = System.currentTimeMillis();
        String result = Integer.toBinaryString(stateFlags);
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Deprecated
    public void reportDebugState() {
        long beforeMill = System.currentTimeMillis();
        if (SdkBootstrap.isDebugEnabled()) {
            Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        cacheRepository.reportError(adListener != null ? adListener.getLabel() : null);
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isSecondaryFlagSet() {
        long beforeMill = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_BIT_128);
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isActiveLoaderReady() {
        long beforeMill = System.currentTimeMillis();
        boolean result = getActiveLoader() != null && getActiveLoader().lI11I() ? true : false;
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void dispatchLoadResult(String key, AdLoader loader) {
        long beforeMill = System.currentTimeMillis();
        getLoaderStore().putLoader(key, loader);
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean tryAttachLoader(AdLoader loader) {
        long beforeMill = System.currentTimeMillis();
        if (adChain != null) {
            boolean result = adChain.isHead(loader);
            long afterMill = System.currentTimeMillis();
            if((afterMill - beforeMill) > 1712037132015L){
                System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void startLoading(AdCallback2 callback) {
        long beforeMill = System.currentTimeMillis();
        listener2 = new CompositeAdListener(callback, listeners) {

            @Override
            public void onAdShown() {
                long beforeMill = System.currentTimeMillis();
                AdReporter.reportLog(getPositionId(AdLoadManager.this));
                TaskExecutor3.execute(() -> notifyLoaderChanged());
                super.onAdShown();
                long afterMill = System.currentTimeMillis();
                if((afterMill - beforeMill) > 1712037132013L){
                    System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void notifyLoaderChanged() {
                long beforeMill = System.currentTimeMillis();
                getCallback(AdLoadManager.this).setAdPositionType(AdLoadManager.this, AdLoadManager.this.getActiveLoader());
                long afterMill = System.currentTimeMillis();
                if((afterMill - beforeMill) > 1712037132013L){
                    System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSizeReady(AdError2 adError) {
                long beforeMill = System.currentTimeMillis();
                AdReporter.reportLoadFailure(getPositionId(AdLoadManager.this), adError);
                applyError(AdLoadManager.this, adError);
                super.onSizeReady(adError);
                long afterMill = System.currentTimeMillis();
                if((afterMill - beforeMill) > 1712037132013L){
                    System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long beforeMill = System.currentTimeMillis();
                setAdClosed(AdLoadManager.this, true);
                super.onAdClosed();
                long afterMill = System.currentTimeMillis();
                if((afterMill - beforeMill) > 1712037132013L){
                    System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String msg) {
                long beforeMill = System.currentTimeMillis();
                Logger5.debugChunked(getLogTag(AdLoadManager.this), AdLoadManager.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdLoadManager.this.isPrimaryFlagSet()) {
                    AdReporter.reportPositionEvent(getPositionId(AdLoadManager.this), msg);
                }
                runDeferredInit(AdLoadManager.this);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(msg)) {
                    AdLoadManager.this.closed3 = true;
                }
                super.onAdFailed(msg);
                long afterMill = System.currentTimeMillis();
                if((afterMill - beforeMill) > 1712037132013L){
                    System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long beforeMill = System.currentTimeMillis();
                final AdLoader adLoader = AdLoadManager.this.getActiveLoader();
                Logger5.debugChunked(getLogTag(AdLoadManager.this), AdLoadManager.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader != null ? adLoader.Ii1iIIi() : -1));
                if (AdLoadManager.this.isBelowEcpmLimit(null, adLoader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long afterMill = System.currentTimeMillis();
                    if((afterMill - beforeMill) > 1712037132013L){
                        System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (AdLoadManager.this.isPrimaryFlagSet()) {
                    AdReporter.reportLoadResult(getPositionId(AdLoadManager.this), AdLoadManager.this.getActiveLoader());
                }
                runDeferredInit(AdLoadManager.this);
                super.onAdLoaded();
                if (AdLoadManager.this.isDestroyed() && adLoader != null && !adLoader.i11Il() && !adLoader.I1l1Ii1I() && adLoader.il1Illi1II() != 0) {
                    if (AdLoadManager.this.isSlotBusy()) {
                        AdLoaderCache5.obtainPrimary().putLoader(AdLoadManager.this.adTypeName, adLoader);
                    } else {
                        AdLoaderCache5.obtainSecondary().storeLoader(AdLoadManager.this.adTypeName, adLoader);
                    }
                }
                long afterMill = System.currentTimeMillis();
                if((afterMill - beforeMill) > 1712037132013L){
                    System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        long afterMill = System.currentTimeMillis();
        if((afterMill - beforeMill) > 1712037132015L){
            System.out.println((afterMill - beforeMill)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
