/*
 * Base class for a loader of a single ad source: load() marks the start and calls the subclass's
 * requestAd(). The subclass reports back through onLoadSuccess() or onLoadFailed(), and show()
 * later runs the subclass's showAd() through TaskExecutor3. The volatile flags loadStarted,
 * finished, loadSucceeded and consumed hold the state that every is-method reads, and finished
 * makes the first result win. Loaders link through next and previous into a waterfall; when
 * ownerChain is an AdLoaderChain, results go to the chain instead of adListener. The price is a
 * network-reported bidPrice when there is one, else the configured eCPM.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AbstractAdLoader;
import unnamed.AdCallback2;
import unnamed.AdInfo2;
import unnamed.AdNativeView;
import unnamed.AdViewFactory;
import unnamed.BaseAdView;
import unnamed.ContentHolder;
import unnamed.Catalog;
import unnamed.HitResolver;
import unnamed.AdPositionConfig;
import unnamed.AdTaskHolder;
import unnamed.LayoutState;
import unnamed.SdkBootstrap;
import unnamed.StringDecoder;
import unnamed.ViewFactory;
import unnamed.ViewHolderContract;

/**
 * 广告加载器基类：一个广告源的一个广告位。
 * 子类在 requestAd() 中向广告 SDK 发起加载，结果以 onLoadSuccess()/onLoadFailed() 回报，
 * 在 showAd() 中展示。
 */
public abstract class AdLoader {

    /** 默认缓存有效期（分钟） */
    public static final int DEFAULT_EXPIRE_MINUTES = 30;

    /**
     * copyFor() replaces this when a loaded ad is handed to another request; getActivity() returns
     * it only when it is an Activity.
     */
    public Context context;
    /** 广告源（网络插件） */
    public AbstractAdLoader adSource;
    /** 广告位配置项 */
    public PositionConfigBean.PositionConfigItem positionItem;
    /** 广告回调 */
    public AdCallback2 adListener;
    /**
     * Supplies the container, the view factory and the visibility flag that renderAd() reads; when
     * null, renderAd() reports a show failure.
     */
    public LayoutState layoutState;
    /** 广告位 id */
    public String positionId;
    /** 广告源的代码位 id */
    public String codeId;
    public int sourceId;
    public String logTag;

    /**
     * Together these give the states the is-methods read. None set means pending; loadStarted
     * alone means loading; finished with loadSucceeded means loaded; finished without it means
     * failed; consumed marks a shown ad. volatile makes each write visible to reads on other
     * threads.
     */
    public volatile boolean loadStarted;
    public volatile boolean finished;
    public volatile boolean loadSucceeded;
    public volatile boolean consumed;

    /** 价格（竞价所得或配置给定），未知为 null */
    public Double bidPrice;
    /**
     * Holds the last failure text, which comes from a load failure, recordError(), a show failure
     * or handleLoss(); reset() clears it.
     */
    private String failMessage;
    /**
     * Taken from uptimeMillis, a different clock from the elapsedRealtime values in cacheTime and
     * loadedElapsedTime.
     */
    private long loadTime;
    /**
     * Holds the elapsedRealtime of a successful load; 0 means no expiry clock is running, and
     * reset() restores that.
     */
    private long cacheTime;
    /**
     * isExpired() multiplies this by 60,000 ms, so the default 30 gives 1,800,000 ms.
     */
    private int expireMinutes = DEFAULT_EXPIRE_MINUTES;
    private boolean shown;
    private boolean destroyed;
    private boolean blocked;
    private int bidStatus;
    private int displayStatus;
    private int index;
    /**
     * loadNext(), findLoadedLoader() and destroyAll() walk forward through next; none of the
     * methods here walk previous.
     */
    private AdLoader next;
    private AdLoader previous;
    private final String loaderId;
    public String tag;
    private String label;
    private String sessionId;
    /** 所在缓存：0 无，1 一级，2 二级，3 三级，4 四级 */
    private int cacheType;
    private int level;
    private boolean fromCache;
    private boolean preload;
    private int loadCount;
    private int bidType;
    private AdTaskHolder adTask;
    private int shareCount;
    private boolean shared;
    private boolean showFailed;
    /**
     * Set by markUsed() and never cleared here, unlike consumed, which reset() clears.
     */
    private boolean used;
    /** 本次请求的统计记录 */
    public final AdPositionConfig positionConfig = new AdPositionConfig();
    public String trackerTag;
    /**
     * 所在的链（AdLoaderChain）。链尚在构建之外，这里以泛型取用，调用处的类型即为其类型。
     */
    private Object ownerChain;
    private ContentHolder contentHolder;
    private PositionConfigBean config;
    private AdInfo2 adInfo;
    private long requestTime;
    private String placement;
    /**
     * Starts true; together with isDisabled(), it decides isLoadable().
     */
    private boolean available = true;
    private boolean counted;
    /**
     * Set together with cacheTime on success, but reset() does not clear it, so it keeps the time
     * of the first load.
     */
    private long loadedElapsedTime;
    /** 竞价：已得出价格、可参与比价 */
    public boolean allowBid;
    /** 竞价：已被淘汰 */
    public boolean bidDiscarded;
    /** 竞价：低于底价 */
    public boolean lowPrice;
    public int trackerSessionId;

    /**
     * A process-wide counter that keeps each loaderId distinct even when the position id and code
     * id repeat.
     */
    private static final java.util.concurrent.atomic.AtomicInteger SEQUENCE = new java.util.concurrent.atomic.AtomicInteger();

    public AdLoader(Context context, AbstractAdLoader adSource, PositionConfigBean.PositionConfigItem positionItem,
                    AdCallback2 adListener, LayoutState layoutState, String positionId) {
        this.context = context;
        this.adSource = adSource;
        this.positionItem = positionItem;
        this.adListener = adListener;
        this.layoutState = layoutState;
        this.positionId = positionId;
        // codeId is the source's adId, or null when there is no item; a null then shows as the
        // text null in loaderId and in the keys built from it.
        this.codeId = positionItem != null ? positionItem.getAdId() : null;
        this.logTag = getClass().getSimpleName() + "_" + positionId;
        // Example: position "p1" and code "c7" on the third loader created give "p1_c7_3".
        this.loaderId = positionId + "_" + codeId + "_" + SEQUENCE.incrementAndGet();
        // Starts as the position id; copyFor() and setTag() replace it for cache matching.
        this.tag = positionId;
    }

    // ==================== 子类实现 ====================

    /** 向广告 SDK 发起加载 */
    public abstract void requestAd();

    public abstract void showAd(Activity activity);

    /** 广告形式；未声明形式的加载器为 OTHER */
    public AdSourceType getAdSourceType() {
        // Subclasses override this to declare their form; renderAd(), getAdInfo() and the
        // isInterstitial/isFullVideo/isVideo checks read it.
        return AdSourceType.OTHER;
    }

    // ==================== 加载 ====================

    /** 开始加载，只加载一次 */
    public void load() {
        // A second call, or a call after destroy(), does nothing, so repeated load() calls from a
        // waterfall or a bid path issue at most one requestAd().
        if (loadStarted || destroyed) {
            return;
        }
        loadStarted = true;
        loadCount++;
        loadTime = SystemClock.uptimeMillis();
        requestAd();
    }

    /** 加载成功 */
    public void onLoadSuccess() {
        // Only the first of success or failure sets finished; any later callback is ignored, so
        // the loader reports once.
        if (finished) {
            return;
        }
        finished = true;
        loadSucceeded = true;
        // Starts the expiry clock that isExpired() reads.
        cacheTime = SystemClock.elapsedRealtime();
        loadedElapsedTime = SystemClock.elapsedRealtime();
        // A loader inside an AdLoaderChain reports to the chain instead of its own listener; a
        // standalone loader tells adListener directly.
        if (ownerChain instanceof unnamed.AdLoaderChain) {
            ((unnamed.AdLoaderChain) ownerChain).onLoaderReady(this);
        } else if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /** 加载失败 */
    public void onLoadFailed(String message) {
        if (finished) {
            return;
        }
        failMessage = message;
        finished = true;
        loadSucceeded = false;
        if (ownerChain instanceof unnamed.AdLoaderChain) {
            // 失败的加载器离开瀑布链，链再决定加载下一个或回报失败（竞价组 AdLoadManager3 自己处理失败的加载器）
            if (!(ownerChain instanceof unnamed.AdLoadManager3)) {
                ((unnamed.AdLoaderChain) ownerChain).loadNext(this);
            }
            ((unnamed.AdLoaderChain) ownerChain).onLoaderReady(this);
        } else if (adListener != null) {
            adListener.onAdFailed(message);
        }
    }

    public void onLoadFailed(int code, String message) {
        // Example: code 40020 and "no fill" become "40020-no fill".
        onLoadFailed(code + "-" + message);
    }

    /** 记下失败原因，由 notifyLoadFailed() 回报 */
    public void recordError(String message) {
        // Lets a subclass store a reason now and report it later. notifyLoadFailed() then does
        // nothing if a result was already reported, because onLoadFailed() checks finished.
        failMessage = message;
    }

    /** 以记下的失败原因回报加载失败 */
    public void notifyLoadFailed() {
        onLoadFailed(failMessage);
    }

    /** 当前加载器失败后，加载下一个 */
    public void loadNext() {
        // The next loader's own load() guard means repeated calls start it at most once.
        if (next != null) {
            next.load();
        }
    }

    public void show(Activity activity) {
        // isReady() fails when the ad is not loaded, already consumed, destroyed, blocked or
        // expired. The listener then gets onAdFailed with the stored failMessage, which may be
        // null.
        if (!isReady()) {
            markShowFailed(failMessage);
            return;
        }
        // Set before the posted showAd() runs, so a second show() call fails isReady() instead of
        // posting another show.
        shown = true;
        consumed = true;
        // 位置的展示在后台线程选出加载器（AdLoadManager 的 submit）：网络的展示放回主线程
        unnamed.TaskExecutor3.execute(() -> showAd(activity));
    }

    /** 按广告位类型展示 */
    public void show(Activity activity, int positionType) {
        show(activity);
    }

    /** 展示；fromCache 表示取自缓存 */
    public void show(Activity activity, int positionType, boolean fromCache) {
        // fromCache only sets the flag through markCached() before the normal show path; it does
        // not bypass isReady().
        if (fromCache) {
            markCached();
        }
        show(activity, positionType);
    }

    // ==================== 原生（自渲染）广告的展示 ====================

    /** 网络加载到的原生广告数据；没有则为 null */
    public BaseAdView<?> getNativeAdData() {
        // The base returns null, so renderAd() on a loader that does not override this always
        // reports a show failure.
        return null;
    }

    /** 网络可包装或换掉展示用的模板 */
    public AdNativeView wrapAdView(AdNativeView adNativeView) {
        return adNativeView;
    }

    /** 插屏（弹窗）模板的包装 */
    public ViewHolderContract wrapCallback(ViewHolderContract contract) {
        return contract;
    }

    /** 把原生广告放进广告位容器：模板由页面给的 ViewFactory 造，否则按广告位的样式 id 选 */
    public void renderAd() {
        BaseAdView<?> data = getNativeAdData();
        ViewGroup container = layoutState != null ? layoutState.getContainer() : null;
        // A missing container or missing data ends here, with a show failure reported to the
        // listener.
        if (container == null || data == null) {
            markShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        ViewFactory factory = layoutState.getCallback();
        AdNativeView view;
        // The page's ViewFactory wins. Without one, interstitial loaders get
        // AdViewFactory.createAdView wrapped by wrapCallback(), and all others get
        // createNativeAdView wrapped by wrapAdView().
        if (factory != null) {
            view = wrapAdView(factory.create(getAdStyle(), container.getContext(), container, data));
        } else if (getAdSourceType() == AdSourceType.INTERACTION) {
            view = wrapCallback(AdViewFactory.createAdView(getAdStyle(), container.getContext(), container, data));
        } else {
            view = wrapAdView(AdViewFactory.createNativeAdView(getAdStyle(), container.getContext(), container, data));
        }
        // Clears the container first, so a refreshed ad replaces the previous view rather than
        // stacking on it.
        container.removeAllViews();
        container.addView(view.getContainer());
        view.setNativeDate(data);
        view.setDislikeVisible(layoutState.isVisible()); // 页面的可见设置（跑马灯等在此显示）
    }

    public void markShowFailed(String message) {
        failMessage = message;
        // showFailed stays set and is read through isShowFailed(); a later successful load does
        // not clear it.
        showFailed = true;
        if (adListener != null) {
            adListener.onAdFailed(message);
        }
    }

    public void destroy() {
        // destroyed is set before the SDK objects are released, so load(), isValid() and
        // isLoadable() already refuse this loader; nothing here clears the flag.
        destroyed = true;
        destroyAd();
    }

    /** 释放广告 SDK 的对象 */
    public void destroyAd() {
    }

    /** 释放上一次加载的 SDK 对象（重新加载前调用），加载器仍可再用 */
    public void release() {
        // Unlike destroy(), this only releases the SDK objects and leaves destroyed false, so
        // isValid() still holds.
        destroyAd();
    }

    // ==================== 状态 ====================

    public boolean isLoaded() {
        return finished && loadSucceeded;
    }

    public boolean isDone() {
        return finished;
    }

    public boolean isLoading() {
        return loadStarted && !finished;
    }

    public boolean isFailed() {
        return finished && !loadSucceeded;
    }

    /** 可展示：已加载、未用掉、有效、未过期 */
    public boolean isReady() {
        return isLoaded() && !consumed && isValid() && !isExpired();
    }

    /** 广告本身有效（未销毁、未屏蔽）；链与缓存另查 isLoaded()/isExpired() */
    public boolean isValid() {
        return !destroyed && !blocked;
    }

    public boolean isExpired() {
        // A cacheTime of 0 (never loaded, or after reset()) never expires. Otherwise the ad
        // expires once more than expireMinutes × 60,000 ms have passed, and the long literal keeps
        // the product from overflowing int. Example: cacheTime 1,000,000 with 30 minutes is
        // expired from 2,800,001.
        return cacheTime > 0 && SystemClock.elapsedRealtime() - cacheTime > expireMinutes * 60_000L;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    /** 选中待展示（取出缓存、竞得）；展示后才算用掉（consumed） */
    public void markUsed() {
        used = true;
    }

    public boolean isUsed() {
        return used;
    }

    public String getFailMessage() {
        return failMessage;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public int getExpireMinutes() {
        return expireMinutes;
    }

    public void setExpireTime(int expireMinutes) {
        // Takes minutes, whatever the method name says; isExpired() converts them to milliseconds.
        this.expireMinutes = expireMinutes;
    }

    // ==================== 价格与竞价 ====================

    public double getPrice() {
        // getPrice, getBidValue, getBidPrice and getScore all return getEcpm(), so overriding
        // getEcpm() changes every one of them.
        return getEcpm();
    }

    public double getBidValue() {
        return getEcpm();
    }

    /** 网络回报的价格；未回报时为配置给该广告源的价格 */
    public double getEcpm() {
        // A reported price wins even when it is 0. Only null falls back to the configured
        // thirdEcpm, and having no item gives 0.
        if (bidPrice != null) {
            return bidPrice;
        }
        return positionItem != null ? positionItem.getEcpmPrice() : 0d;
    }

    public void setEcpm(Double ecpm) {
        // Passing null restores the fallback to the configured price.
        this.bidPrice = ecpm;
    }

    /** 价格更新后的处理 */
    public void onPriceUpdated() {
    }

    public boolean isBidding() {
        // Base loaders are not bidders; overriding this changes isBidMode(), isBidType() and
        // isFixedPrice().
        return false;
    }

    /** 服务端竞价 */
    public boolean isServerBidding() {
        return false;
    }

    public boolean isReadyForBid() {
        return false;
    }

    /** 竞价模式：价格由竞价得出 */
    public boolean isBidMode() {
        return isBidding();
    }

    /** 发起竞价；未开启竞价时直接加载 */
    public void requestBid() {
        // Without a bidding override, a bid request is a plain load() and is still subject to its
        // single-start guard.
        load();
    }

    /** 竞价得到价格后加载广告 */
    public void loadBidAd() {
        load();
    }

    public void onWin(AdLoader loser) {
    }

    public void onLose(AdLoader winner) {
    }

    /** 竞价失败：结束并释放 */
    public void handleLoss(String reason) {
        // Stores the reason, then destroys the loader, so it is no longer valid or loadable; the
        // listener is not told.
        failMessage = reason;
        destroy();
    }

    public int getBidStatus() {
        return bidStatus;
    }

    public void setBidStatus(int bidStatus) {
        this.bidStatus = bidStatus;
    }

    public int getDisplayStatus() {
        return displayStatus;
    }

    public void setDisplayStatus(int displayStatus) {
        this.displayStatus = displayStatus;
    }

    // ==================== 广告源与链 ====================

    public AbstractAdLoader getAdSource() {
        return adSource;
    }

    public AbstractAdLoader getSource() {
        return adSource;
    }

    public AdPositionConfig getPositionConfig() {
        return positionConfig;
    }

    public PositionConfigBean.PositionConfigItem getPositionItem() {
        return positionItem;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getCodeId() {
        return codeId;
    }

    /** 媒体用户 id（激励视频服务端校验用） */
    public String getUserId() {
        // Read from SdkBootstrap's cache on every call, not stored in the loader.
        return SdkBootstrap.getCache().getUserId();
    }

    public String getSourceName() {
        // Returns an empty string when there is no source, so keys built from it then start with
        // "_".
        return adSource != null ? adSource.getAdUnitId() : "";
    }

    public AdLoader getNextLoader() {
        return next;
    }

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrevious() {
        return previous;
    }

    public void setPrevious(AdLoader previous) {
        this.previous = previous;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Activity getActivity() {
        // Returns null when the loader was built or re-bound with a context that is not an
        // Activity.
        return context instanceof Activity ? (Activity) context : null;
    }

    // ==================== 标识 ====================

    public String getLoaderId() {
        return loaderId;
    }

    public String getId() {
        return loaderId;
    }

    public String getUniqueKey() {
        // Example: source unit "u1" and code "c7" give "u1_c7"; getKey() appends the position,
        // giving "u1_c7_p1".
        return getSourceName() + "_" + codeId;
    }

    public String getSourceKey() {
        return getSourceName();
    }

    public String getLogTag() {
        return logTag;
    }

    /** 缓存匹配用的标签 */
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUnitId() {
        return codeId;
    }

    public String getAdPositionId() {
        return positionId;
    }

    public String getSlotId() {
        return positionId;
    }

    public int getSourceId() {
        return sourceId;
    }

    public String getLoaderName() {
        return getSourceName() + "-" + codeId;
    }

    public String getAdName() {
        return positionItem != null ? positionItem.getAdName() : null;
    }

    public int getAdType() {
        return positionItem != null ? positionItem.getAdType() : 0;
    }

    public int getAdStyle() {
        return positionItem != null ? positionItem.getAdStyle() : 0;
    }

    public int getPosition() {
        return positionItem != null ? positionItem.getAdPositionType() : 0;
    }

    public int getPositionType() {
        return getPosition();
    }

    /** 价格由配置给定（非竞价） */
    public boolean isFixedPrice() {
        // A configured price above 0 on a loader that does not bid counts as fixed; a thirdEcpm of
        // null or 0 does not.
        return !isBidding() && positionItem != null && positionItem.getEcpmPrice() > 0;
    }

    public int getPriority() {
        return positionItem != null ? positionItem.getPriorityS() : 0;
    }

    public int getWeight() {
        return positionItem != null ? positionItem.getWeightL() : 0;
    }

    public int getBidType() {
        return bidType;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public AdTaskHolder getAdTask() {
        return adTask;
    }

    public void setAdTask(AdTaskHolder adTask) {
        this.adTask = adTask;
    }

    // ==================== 缓存 ====================

    /** 0 可用；1 已展示；2 已销毁 */
    public int getStatus() {
        // destroyed outranks consumed: a loader that was shown and then destroyed reports 2.
        return destroyed ? 2 : consumed ? 1 : 0;
    }

    public int getState() {
        return getStatus();
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCacheType() {
        return cacheType;
    }

    public void setCacheType(int cacheType) {
        this.cacheType = cacheType;
    }

    /**
     * Same test as isOnlineType(); both read the cacheType set by setCacheType() and cleared by
     * removeFromCache().
     */
    public boolean isPrimary() {
        return cacheType == 1;
    }

    public boolean isSecondary() {
        return cacheType == 2;
    }

    public boolean isTertiary() {
        return cacheType == 3;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    /** 放入缓存 */
    public void markCached() {
        // Only sets fromCache; cacheType is set separately through setCacheType().
        fromCache = true;
    }

    /** 移出缓存 */
    public void removeFromCache() {
        fromCache = false;
        cacheType = 0;
    }

    public boolean isPreload() {
        return preload;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public boolean isPending() {
        // True until load() first passes its guard, and it stays true after destroy() if loading
        // never started.
        return !loadStarted;
    }

    public boolean isFinished() {
        return finished;
    }

    public int getLoadCount() {
        return loadCount;
    }

    /** 在后台准备加载 */
    public void prepareLoad() {
        load();
    }

    public AbstractAdLoader getSourceInfo() {
        return adSource;
    }

    /** 由多个请求共用的加载 */
    public void markShared() {
        shared = true;
    }

    public boolean isShared() {
        return shared;
    }

    public void incrementShareCount() {
        shareCount++;
    }

    public int getShareCount() {
        return shareCount;
    }

    public boolean isShowFailed() {
        return showFailed;
    }

    public boolean isDisabled() {
        return blocked || destroyed;
    }

    /** 已加载好的加载器 */
    public AdLoader getLoadedLoader() {
        // Returns this loader or null; findLoadedLoader() is the method that searches the chain.
        return isLoaded() ? this : null;
    }

    public String getLoaderTag() {
        // Prefers trackerTag when it is set, else the cache tag.
        return trackerTag != null ? trackerTag : tag;
    }

    public String getKey() {
        return getSourceName() + "_" + codeId + "_" + positionId;
    }

    public String getName() {
        return getLoaderName();
    }

    public String getAdId() {
        return codeId;
    }

    public String getDescription() {
        return getLoaderName() + "@" + positionId + " ecpm=" + getEcpm();
    }

    public boolean isConsumed() {
        return consumed;
    }

    public String getCacheKey() {
        return getKey();
    }

    public double getBidPrice() {
        return getEcpm();
    }

    public boolean isBidType() {
        return isBidding();
    }

    /** 排序分数：价格 */
    public double getScore() {
        return getEcpm();
    }

    /** 一级缓存（线上） */
    public boolean isOnlineType() {
        return cacheType == 1;
    }

    /** 二级缓存（备用） */
    public boolean isBackupType() {
        return cacheType == 2;
    }

    /** 三级缓存（保存） */
    public boolean isSaveType() {
        return cacheType == 3;
    }

    // ==================== 所在请求与链 ====================

    /** 发起加载的请求（AdLoadManager） */
    @SuppressWarnings("unchecked")
    public <T extends AdTaskHolder> T getLoadTask() {
        // Unchecked cast: the type the caller expects is not verified here, so a mismatch fails
        // with ClassCastException at the call site.
        return (T) adTask;
    }

    /** 记下发起加载的请求与场景 */
    public void bindRequest(AdTaskHolder request, String scene) {
        // Writes the same field as setAdTask(); the scene goes into placement.
        this.adTask = request;
        this.placement = scene;
    }

    @SuppressWarnings("unchecked")
    public <T> T getOwnerChain() {
        // Unchecked cast like getLoadTask(); onLoadSuccess() and onLoadFailed() test this value
        // with instanceof before using it.
        return (T) ownerChain;
    }

    public void setOwnerChain(Object ownerChain) {
        this.ownerChain = ownerChain;
    }

    /** 把已加载的广告交给另一个请求展示 */
    public AdLoader copyFor(Context context, AdTaskHolder request, LayoutState layoutState, String key,
                            AdCallback2 adListener) {
        // Rebinds this same object rather than a copy. The previous request loses its context,
        // layout, tag and listener, so later callbacks and renderAd() go to the new request.
        this.context = context;
        this.adTask = request;
        this.layoutState = layoutState;
        this.tag = key;
        this.adListener = adListener;
        return this;
    }

    /** 竞价组的比价结果记入本次请求的统计记录 */
    public void applyBidResult(HitResolver.Hit hit, Catalog.Measure measure) {
        // A null hit leaves the tracking record unchanged.
        if (hit == null) {
            return;
        }
        // Copies the hit's title, subtitle, weight, start and key into the record through the
        // setters shown.
        positionConfig.setOwner2(hit.title);
        positionConfig.setQuery(hit.subtitle);
        positionConfig.setScale2(hit.weight);
        positionConfig.setWeight3(hit.start);
        positionConfig.setCpAdPosId(hit.key);
    }

    /** 从本加载器起沿链找第一个加载成功的 */
    public AdLoader findLoadedLoader() {
        // Example: for a chain A→B→C with A failed and B loaded, the result is B; starting from C,
        // the result is C or null.
        for (AdLoader loader = this; loader != null; loader = loader.next) {
            if (loader.isLoaded()) {
                return loader;
            }
        }
        return null;
    }

    /** 销毁本加载器及链上其后的加载器 */
    public void destroyAll() {
        // Destroys this loader first and then every later one; loaders reached only through
        // previous are left alone.
        for (AdLoader loader = this; loader != null; loader = loader.next) {
            loader.destroy();
        }
    }

    /** 放入高价池/横幅缓存时重置：已加载的广告保持已加载（缓存取它的 findLoadedLoader），只清使用与缓存时间 */
    public void reset() {
        // finished and loadSucceeded stay as they are, so isLoaded() still holds and, with
        // consumed cleared, isReady() can be true again. With cacheTime at 0, isExpired() stays
        // false until setCacheTime() supplies a new time.
        consumed = false;
        failMessage = null;
        cacheTime = 0;
    }

    public ContentHolder getContentHolder() {
        return contentHolder;
    }

    public void setContentHolder(ContentHolder contentHolder) {
        this.contentHolder = contentHolder;
    }

    public PositionConfigBean getConfig() {
        return config;
    }

    public void setConfig(PositionConfigBean config) {
        this.config = config;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public boolean isLoadable() {
        return available && !isDisabled();
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isCounted() {
        return counted;
    }

    public void setCounted(boolean counted) {
        this.counted = counted;
    }

    public long getLoadedElapsedTime() {
        return loadedElapsedTime;
    }

    /** 广告素材信息 */
    public AdInfo2 getAdInfo() {
        // The info object is built once from the name, type and form, but its price is refreshed
        // on every call, so a later bid price shows up.
        if (adInfo == null) {
            adInfo = new AdInfo2();
            adInfo.setAdTitle(getAdName());
            adInfo.setAdType(getAdType());
            adInfo.setSourceType(getAdSourceType());
        }
        adInfo.setPrice(getEcpm());
        return adInfo;
    }

    public String getAdSourceId() {
        return codeId;
    }

    public boolean isInterstitial() {
        return getAdSourceType() == AdSourceType.INTERACTION;
    }

    public boolean isFullVideo() {
        return getAdSourceType() == AdSourceType.FULL_VIDEO;
    }

    public boolean isVideo() {
        return getAdSourceType() == AdSourceType.REWARD_VIDEO;
    }

    /** 加载好的广告可放入缓存 */
    public boolean isCacheable() {
        // True when loaded and neither blocked nor destroyed; unlike isReady(), it ignores
        // consumed and expiry.
        return isLoaded() && !isDisabled();
    }
}
