package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager {
  @Deprecated
  public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static long defaultTimeoutMillis = 5000L;
  private final String adSourceId;
  private final String positionId;
  private final AtomicBoolean isLoading;
  private final AdPositionLoader cacheRepository;
  private Context context;
  private int stateFlags = 0;
  private AdLoader adLoader;
  private CompositeAdListener listener2;
  private LayoutState adListener;
  private Snapshot adCache2;
  private ContentHolder adConfig;
  private boolean destroyed2 = false;
  private boolean chainSize;
  private String logTag2;
  private long loadTimeout;
  private long createdTime;
  private long lastAttemptTime;
  private String adSourceKey;
  private AdLoaderChain adChain;
  private String vAdPosId;
  private int adPositionType;
  private String positionTypeName;
  public volatile boolean closed3;
  public String adTypeName;
  
  private static final int FLAG_1 = 1;
  
  private static final int FLAG_2 = 2;
  
  private static final int FLAG_4 = 4;
  
  private static final int FLAG_16 = 16;
  
  private static final int FLAG_32 = 32;
  
  private static final int FLAG_64 = 64;
  
  private static final int FLAG_128 = 128;
  
  private static final int FLAG_256 = 256;
  
  private static final int FLAG_1024 = 1024;
  
  private static final int BUFFER_LENGTH = 2048;
  
  private static final int CACHE_CAPACITY = 512;
  
  private static final int DEFAULT_FLAG = 1 << 3;
  
  public static AdLoader createLoader(AdLoadManager manager, PositionConfigBean bean, boolean flag) {
    final long start = System.currentTimeMillis();
    final AdLoader result = manager.loadAdFromSources(bean, flag);
    final long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1712037132016L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }
  
  public static AdLoadManager cloneRequest(AdLoadManager manager) {
    final long start = System.currentTimeMillis();
    
    Context ctx = manager.context;
    if (ctx == null) {
      ctx = SdkBootstrap.getAppContext();
    }
    
    final LayoutState oldListener = manager.adListener;
    if (oldListener != null) {
      oldListener.clearPayload();
    }
    
    final AdLoadManager clone = new AdLoadManager(ctx, manager.adConfig, manager.adListener);
    
    final long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1712037132015L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    return clone;
  }
  
  private void addFlags(int flags) {
    final long start = System.currentTimeMillis();
    this.stateFlags |= flags;
    
    final long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1712037132015L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
  
  public static String setVAdPosId(AdLoadManager manager, String vAdPosId) {
    final long start = System.currentTimeMillis();
    manager.vAdPosId = vAdPosId;
    
    final long elapsed = System.currentTimeMillis() - start;
    if (elapsed > 1712037132016L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return vAdPosId;
  }
  
  private void unregisterLoader() {
    final long start = System.currentTimeMillis();
    
    isLoading.compareAndSet(true, false);
    if (!chainSize) {
      AdLoaderCache3.getInstance().cancel(this);
    }
    
    final long elapsedTime = System.currentTimeMillis() - start;
    if (elapsedTime > 1712037132015L) {
      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
  
  private void loadAd() {
    final long start = System.currentTimeMillis();
    
    boolean initialized = SdkBootstrap.isInitialized();
    
    if (!initialized) {
      final CompositeAdListener listener = this.listener2;
      if (listener != null) {
        listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      
      final long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037132015L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    
    if (isDestroyed()) {
      Logger5.error(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}));
      
      final long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037132015L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    
    closed3 = false;
    destroyed2 = false;
    
    final AdConfig2 config = AdCacheManager4.loadTodayShowStats();
    List<String> closedPositions = null;
    
    if (config != null) {
      closedPositions = config.closePositionList;
    }
    
    // A position listed as closed fails at once
    if (closedPositions != null && closedPositions.size() > 0) {
      if (closedPositions.contains(positionId)) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        
        Logger5.warn(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        final CompositeAdListener listener = this.listener2;
        if (listener != null) {
          listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132015L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return;
      }
    }
    
    cacheRepository.reset();
    
    if (isSlotBusy()) {
      Logger5.debugChunked(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
      
      TaskExecutor4.getInstance().execute(() -> AdLoadManager.this.scheduleLoad());
      
      final long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1712037132015L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      
      return;
    }
    
    if (isBannerAd()) {
      Logger5.debugChunked(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
      
      TaskExecutor4.getInstance().execute(() -> AdLoadManager.this.scheduleLoad2());
      
      final long elapsedTimex = System.currentTimeMillis() - start;
      if (elapsedTimex > 1712037132015L) {
        System.out.println(elapsedTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      
      return;
    }
    
    final long now = android.os.SystemClock.uptimeMillis();
    lastAttemptTime = now;
    
    final PositionConfigBean config2 = AdCacheManager4.getPositionConfig(positionId);
    final int bidType = config2 != null ? config2.getBidStrategyType() : 0;
    
    Logger5.debugChunked(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Options.modeLabel(bidType));
    
    final String sdkVer = EventReporter3.getSdkVersion();
    adSourceKey = sdkVer;
    
    if (isPrimaryFlagSet()) {
      final AdPositionConfig posConfig = new AdPositionConfig();
      posConfig.setPositionId(positionId);
      posConfig.setSdkVersion(sdkVer);
      EventReporter3.uploadDeviceInfo(posConfig);
      
      if (config2 != null) {
        vAdPosId = config2.getVAdPosId();
        adPositionType = config2.getAdPositionType();
        positionTypeName = config2.getAdPositionTypeName();
        cacheRepository.bindConfig(config2, sdkVer);
        
        adTypeName = getSourceId();
        
        if (!TextUtils.isEmpty(vAdPosId)) {
          boolean registered = AdLoaderCache3.getInstance().register(vAdPosId, this);
          
          if (registered) {
            Logger5.verbose(logTag2, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            final long elapsedTimex = System.currentTimeMillis() - start;
            if (elapsedTimex > 1712037132015L) {
              System.out.println(elapsedTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return;
          } else {
            Logger5.verbose(logTag2, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }
      }
      
      if (!isLoading.compareAndSet(false, true)) {
        Logger5.error(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        final long elapsedTimex = System.currentTimeMillis() - start;
        if (elapsedTimex > 1712037132015L) {
          System.out.println(elapsedTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return;
      }
      
      if (!isChainComplete()) {
        AdLoader nextLoader = getActiveLoader();
        if (nextLoader != null && !nextLoader.isUsed() && !isBelowEcpmLimit(config2, nextLoader) && !LoaderEntry.isLoaderExpired(nextLoader)) {
          Logger5.error(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}));
          
          if (this.listener2 != null) {
            this.listener2.onAdLoaded();
          }
          
          final long elapsedTimex = System.currentTimeMillis() - start;
          if (elapsedTimex > 1712037132015L) {
            System.out.println(elapsedTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          
          return;
        }
      }
      
      final String adm = getConfigProvider() != null ? getConfigProvider().getContent() : null;
      cacheRepository.beginLoad(adm);
      
      if (config2 != null) {
        vAdPosId = config2.getVAdPosId();
        adPositionType = config2.getAdPositionType();
        positionTypeName = config2.getAdPositionTypeName();
        
        AdLoader newLoader = loadAdFromSources(config2, false);
        if (newLoader != null && !isBelowEcpmLimit(config2, newLoader)) {
          startShowTask(config2, newLoader, sdkVer);
          
          if (!Options.isModeOne(bidType)) {
            final Options options = Options.newBuilder()
              .withName(adSourceId)
              .withTitle(positionId)
              .withKey(sdkVer)
              .withWeight(onBidComplete())
              .withCount(getAdState())
              .withMode(bidType)
              .build();
            
            AdConfigManager3.getInstance(context).loadPositionConfig(options);
          }
          
          final long elapsedTimex = System.currentTimeMillis() - start;
          if (elapsedTimex > 1712037132015L) {
            System.out.println(elapsedTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          
          return;
        }
      }
    }
    
    if (isTimeout() && config2 != null) {
      vAdPosId = config2.getVAdPosId();
      adPositionType = config2.getAdPositionType();
      positionTypeName = config2.getAdPositionTypeName();
      adTypeName = getSourceId();
      
      AdLoader timedOutLoader = this.adLoader;
      if (timedOutLoader != null) {
        handleTimeoutLoader(config2, timedOutLoader);
        Logger5.verbose(logTag2, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      
      final long elapsedTimex = System.currentTimeMillis() - start;
      if (elapsedTimex > 1712037132015L) {
        System.out.println(elapsedTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      
      return;
    }
    
    if (isSecondaryFlagSet() && config2 != null) {
      vAdPosId = config2.getVAdPosId();
      
      AdLoader secondLoader = loadAdFromSources(config2, true);
      if (secondLoader != null && !isBelowEcpmLimit(config2, secondLoader)) {
        Logger5.debugChunked(logTag2, positionId + " " + vAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        cacheRepository.applyAutoStrategy(config2);
        
        if (this.listener2 != null) {
          this.listener2.onAdLoaded();
        }
        
        final long elapsedTimex = System.currentTimeMillis() - start;
        if (elapsedTimex > 1712037132015L) {
          System.out.println(elapsedTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return;
      }
    }
    
    Logger5.verbose(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
    
    getOrCreateState(sdkVer).setTimestamp(android.os.SystemClock.uptimeMillis());
    
    // Nothing usable was cached, so request the position config and load from it
    final Options options = Options.newBuilder()
      .withName(adSourceId)
      .withTitle(positionId)
      .withKey(sdkVer)
      .withWeight(onBidComplete())
      .withCount(getAdState())
      .withMode(bidType)
      .withTarget(new ConfigListener(this, sdkVer))
      .withEnabled(adListener != null && adListener.isFlag())
      .build();
    
    AdConfigManager3.getInstance(context).loadPositionConfig(options);
    
    final long elapsedTimex = System.currentTimeMillis() - start;
    if (elapsedTimex > 1712037132015L) {
      System.out.println(elapsedTimex + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
  
}
