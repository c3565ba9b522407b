package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadManager {

    private String vAdPosId;
    private int adPositionType;

    private Snapshot adCache2;
    private BottomAdConfigWrapper adStatusListener;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    private AdLoaderChain adChain;
    private AdLoader adLoader;

    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        String result = this.vAdPosId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setListener(Snapshot callback) {
        long startTime = System.currentTimeMillis();
        resetLoadCount();
        addFlags(4);
        this.adCache2 = callback;
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AbstractAdLoader onLoadStart() {
        long startTime = System.currentTimeMillis();
        AdLoader currentLoader = getActiveLoader();
        AbstractAdLoader result = currentLoader != null ? currentLoader.getInnerLoader() : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void showAd3(Activity activity, int positionIndex) {
        long startTime = System.currentTimeMillis();
        loadAdInternal(activity, positionIndex, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlag4Set() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(4);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Double getBidLimitEcpm() {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = this.highEcpmItem;
        if (item == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double result = item.bidLimitEcpm;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isFlag32Set() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(32);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void applyLoaderInfo(String slotId, AdLoader source) {
        long startTime = System.currentTimeMillis();
        CacheEntry2 info = getOrCreateState(slotId);
        AdPositionConfig sourceConfig = source.getPositionConfig();
        AdPositionConfig targetConfig = info.getPositionConfig();
        if (targetConfig != null) {
            targetConfig.setAdNameOld(sourceConfig.getAdNameOld());
            targetConfig.setDescription2(sourceConfig.getDescription2());
            targetConfig.setLocale(sourceConfig.getLocale());
            targetConfig.setEndpoint(sourceConfig.getEndpoint());
            targetConfig.setWidth(sourceConfig.getWidth());
            targetConfig.setResolvedWidth(sourceConfig.resolveWidth());
            targetConfig.setInitialized(sourceConfig.getInitialized());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCount() {
        long startTime = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getKeyCount(String slotId) {
        long startTime = System.currentTimeMillis();
        int result = getOrCreateState(slotId).getKeyCount();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void incrementKeyCount(String slotId) {
        long startTime = System.currentTimeMillis();
        CacheEntry2 info = getOrCreateState(slotId);
        info.setKeyCount(info.getKeyCount() + 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showAdDefault(Activity activity) {
        long startTime = System.currentTimeMillis();
        loadAdInternal(activity, -1, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFlag512Set() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(512);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean canShowAd() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain chain = adChain;
        if (chain != null) {
            if (chain.isLoaded()) {
                boolean result = !isBelowEcpmLimit(null, getActiveLoader());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132015L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
