/*
 * Keeps one ad position's request lifecycle in a single RequestState and reports it through
 * EventReporter3. A load usually starts at recordTiming, which goes through prepareRequest to
 * beginRequest and dispatchLoad, and then to loadAd, which fills the state from the AdLoadManager
 * and uploads it. The onAdLoaded and onAdFailed callbacks end in finishLoad, which resolves a
 * status code from the loader chain and submits a summary. The loading flag means a request id
 * exists and the ready flag means loadAd passed its checks; a submission clears both. Config
 * binding, strategy methods and reset only rewrite state fields.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One instance per position id. Each public entry point mutates the same state object, so calls
 * from different stages of one load see each other's writes.
 */
public class AdPositionLoader {

    /**
     * Passed by reportError and only forces sync on; it never starts a request.
     */
    public static final int STATUS_OK = 0;
    /**
     * Passed by loadAd; when no request id exists yet, it also makes recordFailure call beginLoad.
     */
    public static final int STATUS_FAILED = 1;

    /**
     * Log tag shared by every Logger5 call in this class.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created once and never replaced; getState returns this same reference, so holders see every
     * later mutation and every report sends it.
     */
    private final RequestState state;

    /**
     * Copied into the state's url in the constructor and again in each bindConfig call.
     */
    private final String positionId;

    /**
     * Uptime of the first recordTiming call since construction or reset; null means nothing
     * recorded yet, and getStartTime then falls back to the current uptime.
     */
    private Long mStartUptime;

    /**
     * True once beginRequest has put a request id in the state's path; cleared only when
     * finishLoad submits.
     */
    private final AtomicBoolean loading;
    /**
     * Set by loadAd after its path and key checks pass, and cleared together with loading on
     * submit; prepareRequest dispatches only while at least one of the two is false.
     */
    private final AtomicBoolean ready;

    public AdPositionLoader(String positionId) {
        this.positionId = positionId;
        this.state = new RequestState();
        this.state.setUrl(positionId);
        this.loading = new AtomicBoolean(false);
        this.ready = new AtomicBoolean(false);
    }

    /**
     * Acts only when a config exists and the SDK is initialized, and turns force sync on, which
     * opens the gates in beginLoad, recordTiming and both ad callbacks. With STATUS_FAILED and no
     * request id yet, it starts one through beginLoad so that loadAd can go on.
     */
    private void recordFailure(int code, String key) {
        long startTime = System.currentTimeMillis();
        AdConfig3 config = SdkBootstrap.getConfig();
        if (config != null && SdkBootstrap.isSdkInitialized()) {
            config.setForceSync(true);
            if (code == STATUS_FAILED) {
                // 还没有请求id时，先开始一次请求
                if (TextUtils.isEmpty(state.getPath())) {
                    beginLoad(key);
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finds the chain's status code by walking from the unwrapped node through parent links. A
     * null node gives -1 and a null unwrap gives -2. Example: the child is not filled, not flagged
     * and has no cycle, so the walk moves to its parent; the parent has a cycle, is not closed and
     * has priority 3, so the result is 3.
     */
    private int resolveChainCode(AdLoaderChain node) {
        long startTime = System.currentTimeMillis();
        Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only becomes -2 when a flagged node has no parent; it is used only when the walk runs
        // off the top, so that path also returns -2.
        int fallback = -1;
        if (null == node) {
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132009L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        AdLoaderChain tmp = unwrapNode(node);
        // Default result, returned when the walk stops at a filled node or at a top node that
        // matched nothing.
        int code = -2;
        if (null == tmp) {
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132009L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }

        // 沿父链向上查找，直到得到当前链路的状态码
        while (true) {
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + tmp.getPriority());
            // A filled node ends the walk at once and keeps code at -2.
            boolean filled = tmp.isFilled();
            boolean exception = tmp.isLogEnabled();
            if (filled) {
                Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + tmp.getPriority());
                break;
            }
            // Nodes flagged by isLogEnabled are skipped upward without any other test.
            if (exception) {
                if (tmp.getParent() == null) {
                    Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fallback = -2;
                }
                tmp = tmp.getParent();
            } else {
                boolean cyc = !tmp.hasNoCycle();
                // An empty head counts as status 0 only if the original node is closed or the
                // current node is an AdSlot2.
                if (tmp.isHeadEmpty() && (node.isClosed() || tmp instanceof AdSlot2)) {
                    code = 0;
                    Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + "0");
                    break;
                }

                // On a cycle, an open node gives its own priority; a closed one gives the priority
                // of its first idle loader, or stays -2 when there is none.
                if (cyc) {
                    if (!tmp.isClosed()) {
                        code = tmp.getPriority();
                        Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                        break;
                    }
                    AdLoader target = tmp.findFirstIdle();
                    if (target != null) {
                        code = target.getPriority();
                    }
                    Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                    break;
                }
                if (tmp.getParent() == null) {
                    Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                tmp = tmp.getParent();
            }
            // Reached as null only through the flagged-node branch, because the other branch
            // breaks before it can step past the top.
            if (tmp == null) {
                code = fallback;
                break;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * A priority-0 AdLoadManager3 is swapped for its host, which may be null; both callers turn a
     * null result into -2.
     */
    private AdLoaderChain unwrapNode(AdLoaderChain node) {
        long startTime = System.currentTimeMillis();
        if (node.getPriority() == 0 && node instanceof AdLoadManager3) {
            node = ((AdLoadManager3) node).host;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return node;
    }

    /**
     * Stores the resolveStatus result as the state's size and then sends the whole state with
     * reportSummary2. It is called from finishLoad on submit and from submitChain.
     */
    private void submitResult(AdLoaderChain node) {
        long startTime = System.currentTimeMillis();
        state.setSize(resolveStatus(node));
        Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter3.reportSummary2(state);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null config gives a null label; beginLoad ignores an empty key, so the state's content
     * stays as it was.
     */
    private String readSourceId(LayoutState config) {
        long startTime = System.currentTimeMillis();
        String label = config != null ? config.getLabel() : null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * Each call makes a new unique id and replaces any earlier one in the state's path; it also
     * marks the request as loading.
     */
    private void beginRequest() {
        long startTime = System.currentTimeMillis();
        state.setPath(IdGenerator.uniqueId());
        Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getPath());
        loading.set(true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If both flags are set, it does nothing. If no request is loading, it makes a new id and then
     * dispatches. If a request is loading but not ready, it dispatches again with the existing id.
     */
    private void prepareRequest(AdLoadManager manager) {
        long startTime = System.currentTimeMillis();
        boolean active = loading.get();
        boolean ready = this.ready.get();
        if (!active || !ready) {
            if (!active) {
                Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                beginRequest();
            } else {
                Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            dispatchLoad(manager);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs and hands off to loadAd on the same thread, so loadAd runs before prepareRequest
     * returns.
     */
    private void dispatchLoad(AdLoadManager manager) {
        long startTime = System.currentTimeMillis();
        Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadAd(manager);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Submits the result unless the last code is 500 and the cache entry for the start key is
     * still open. In that case the entry is set read-only and both flags stay set, so a later
     * callback can still finish the request.
     */
    private void finishLoad(AdLoadManager manager) {
        long startTime = System.currentTimeMillis();
        boolean submit = true;
        // 状态码500时，起点缓存未关闭则只标记为只读，不提交结果
        if (state.getLastCode() == 500) {
            String prefix = state.getPrefix();
            if (!TextUtils.isEmpty(prefix)) {
                CacheEntry2 entry2 = manager.getOrCreateState(prefix);
                if (!entry2.isClosed()) {
                    entry2.setReadOnly(true);
                    submit = false;
                }
            }
        }
        // The status code is stored even when submission is held back.
        state.setStatusCode(resolveChainCode(manager.getAdPosition()));

        if (submit) {
            // Clearing both flags makes the next prepareRequest or loadAd create a new request id
            // instead of reusing this one.
            ready.set(false);
            loading.set(false);
            submitResult(manager.getAdPosition());
        } else {
            Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The tag is only logged. Without a recorded start, each call returns the current uptime, so
     * two calls can differ.
     */
    public long getStartTime(String tag) {
        long startTime = System.currentTimeMillis();
        long result = mStartUptime != null ? mStartUptime : SystemClock.uptimeMillis();
        Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Code 701 is ignored completely and leaves the state untouched. Otherwise it needs a request
     * id and force sync, copies the failing loader's score and ratio, marks the result disabled,
     * passes the code to handleStatusCode and then finishes the load.
     */
    public void onAdFailed(AdLoadManager manager, AdLoader ad, CodeLabel msg) {
        long startTime = System.currentTimeMillis();
        if (msg != null && msg.getCode() == 701) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132009L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (state.getPath() != null && SdkBootstrap.getConfig().isForceSync()) {
            if (ad != null) {
                state.setScore(ad.getScore());
                // Reads ratio from the loader's position config, which must be non-null here.
                state.setRatio(ad.getPositionConfig().getRatio());
            }
            state.setEnabled(false);
            if (msg != null) {
                state.handleStatusCode(msg.getCode());
                state.setToken(msg.getLabel());
            }
            Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            finishLoad(manager);
        } else {
            Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success path. It needs the same request id and force sync as onAdFailed. Because it sets the
     * last code to 200, finishLoad never takes its hold-back branch and always submits.
     */
    public void onAdLoaded(final AdLoadManager manager, AdLoader ad) {
        long startTime = System.currentTimeMillis();
        if (state.getPath() != null && SdkBootstrap.getConfig().isForceSync()) {
            if (ad != null) {
                state.setScore(ad.getScore());
                state.setRatio(ad.getPositionConfig().getRatio());
            }
            state.setEnabled(true);
            state.setSeverity(0);
            state.setLastCode(200);
            state.setToken("");
            Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            finishLoad(manager);
        } else {
            Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 把广告位配置信息复制到上报状态中
     */
    public void bindConfig(PositionConfigBean config, String key) {
        // Overwrites every config-derived field on each call, so the last bound config wins.
        long startTime = System.currentTimeMillis();
        state.setUrl(positionId);
        state.setName(config.getAdPosName());
        state.setLimit(config.getAdPositionType());
        state.setAuthor(config.getAdPositionTypeName());
        state.setOrigin(config.getVAdPosId());
        state.setQuery(config.getVadPosName());
        state.setTitle(config.getStgId());
        state.setHost(config.getStgName());
        state.setSummary(config.getCrowdId());
        // 起点key
        state.setPrefix(key);
        // 记录最后一个配置的优先级
        PositionConfigBean.PositionConfigItem target = null;
        // Only the last item of the ad config list gives the port; a null or empty list sets port
        // 0.
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            target = config.getAdConfig().get(config.getAdConfig().size() - 1);
        }
        state.setPort(target != null ? target.getPriorityS() : 0);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets index 1, where applyStrategyConfig sets 0 and reset sets 2. Count becomes 1 when the
     * config has ad items and 2 when it has none.
     */
    public void applyAutoStrategy(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        state.setIndex(1);
        state.setKey(config.getAutoStrategyId());
        state.setStep(config.getAutoStrategyType());
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            markHasAds();
        } else {
            markNoAds();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The request id; null until beginLoad or beginRequest first runs.
     */
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        String path = state.getPath();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * A null hit or an empty key leaves the state alone. Otherwise the hit's key replaces the
     * state's key whenever they differ.
     */
    public void updateSourceId(HitResolver.Hit hit) {
        long startTime = System.currentTimeMillis();
        String key = hit != null ? hit.key : null;
        if (TextUtils.isEmpty(key)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132009L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return;
        }
        String id = state.getKey();
        if (TextUtils.isEmpty(id) || !key.equals(id)) {
            state.setKey(key);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing while force sync is off. prepareRequest may run loadAd synchronously before the
     * start time is taken, and the start time is stored only once until reset.
     */
    public void recordTiming(AdLoadManager manager, String msg1, String msg2) {
        long startTime = System.currentTimeMillis();
        if (!SdkBootstrap.getConfig().isForceSync()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132009L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        prepareRequest(manager);

        // 只记录第一次的开始时间
        if (mStartUptime == null) {
            mStartUptime = SystemClock.uptimeMillis();
            Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + mStartUptime);
        } else {
            Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{}) + mStartUptime);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects load details into the state and uploads them. recordFailure may first create a
     * request id; the call returns early with no id or no position key; the rest fills timing,
     * cache-owner fields, count and attempts before uploading.
     */
    public void loadAd(AdLoadManager manager) {
        long startTime = System.currentTimeMillis();
        AdLoader ad = manager.getActiveLoader();
        LayoutState config = manager.getConfigProvider();
        // 广告key
        String key = manager.getAdPosition() != null ? manager.getAdPosition().getAdKey() : "";
        // Done first so that a missing request id can be created before the path check below.
        recordFailure(AdPositionLoader.STATUS_FAILED, readSourceId(config));

        // Still no id means recordFailure could not start a request, because the SDK was not
        // initialized or sync stayed off.
        if (state.getPath() == null) {
            Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132009L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 没有广告位key就不继续
        if (TextUtils.isEmpty(key)) {
            // Leaves ready false, so the next prepareRequest dispatches again.
            Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132009L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ready.set(true);
        long uptime = SystemClock.uptimeMillis();
        // Stop time moves on every call, but end time is set only on the first call after reset,
        // which nulls it.
        state.setStopTime(uptime);
        if (state.getEndTime() == null) {
            state.setEndTime(uptime);
        }
        // Start time comes from beginLoad; the difference and the stored duration are only logged.
        long time = state.getStopTime() - state.getStartTime();
        long time2 = state.getDuration();
        Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + time + StringDecoder.decode(new byte[]{}, new byte[]{}) + time2);

        AdPositionConfig entry2 = manager.getOrCreateState(key).getOwner();
        // With no owner or an empty query: if count is still 1 from markHasAds, weight is -1 and
        // label and message are cleared; any other count gives weight 0.
        if (entry2 == null || TextUtils.isEmpty(entry2.getQuery())) {
            if (state.getCount() == 1) {
                state.setWeight(-1);
                state.setLabel("");
                state.setMessage("");
            } else {
                state.setWeight(0);
            }
        } else {
            state.setScore(entry2.getScore());
            state.setRatio(entry2.getRatio());
            state.setWeight(entry2.getWeight());
            state.setLabel(entry2.getQuery());
            state.setMessage(entry2.getCombinedKey());
        }
        state.setActive(false);
        // For a valid position, count is 4 with an active loader and 3 without, and attempts are
        // -2; otherwise attempts come from the chain walk.
        if (new AdLoadManager.LoaderHelper(manager).isPositionValid()) {
            if (ad != null) {
                state.setActive(true);
                state.setCount(4);
            } else {
                state.setCount(3);
            }
            state.setAttempts(-2);
        } else {
            long cur = System.currentTimeMillis();
            int target = resolveChainCode(manager.getAdPosition());
            state.setAttempts(target);
            Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getAttempts() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - cur) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Success is taken only once per reset cycle, from the active value just computed.
        if (state.getSuccess() == null) {
            state.setSuccess(state.getActive());
        }

        // The path is non-null here, so a new id is made only when loading was cleared by an
        // earlier submission. Example: after finishLoad submits, the next loadAd replaces the old
        // id.
        if (loading.compareAndSet(false, true)) {
            Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            beginRequest();
        }
        Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        EventReporter3.uploadEventInfo(state);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as applyAutoStrategy except that index is 0.
     */
    public void applyStrategyConfig(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        state.setIndex(0);
        state.setKey(config.getAutoStrategyId());
        state.setStep(config.getAutoStrategyType());
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            markHasAds();
        } else {
            markNoAds();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * STATUS_OK means recordFailure only turns force sync on and never starts a request.
     */
    public void reportError(String key) {
        long startTime = System.currentTimeMillis();
        recordFailure(AdPositionLoader.STATUS_OK, key);
        Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Submits a summary for any node without touching the flags or the status code, unlike
     * finishLoad.
     */
    public void submitChain(AdLoaderChain node) {
        long startTime = System.currentTimeMillis();
        Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        submitResult(node);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Count 1 is the value loadAd checks to clear owner fields; reset sets 0, markNoAds 2, and
     * loadAd 3 or 4.
     */
    public void markHasAds() {
        long startTime = System.currentTimeMillis();
        state.setCount(1);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public RequestState getState() {
        long startTime = System.currentTimeMillis();
        RequestState s = state;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Count 2 marks a config with no ad items.
     */
    public void markNoAds() {
        long startTime = System.currentTimeMillis();
        state.setCount(2);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A non-empty key is stored as content even when sync is off. With sync on, it records the
     * start uptime, replaces the request id and sends an initial summary.
     */
    public void beginLoad(String resolvedErrorKey) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(resolvedErrorKey)) {
            state.setContent(resolvedErrorKey);
        }
        if (!SdkBootstrap.getConfig().isForceSync()) {
            Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132009L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        state.setStartTime(SystemClock.uptimeMillis());


        Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        beginRequest();
        EventReporter3.reportSummary(state);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears per-load result fields but keeps the request id and both flags, so a reset alone does
     * not force a new request.
     */
    public void reset() {
        long startTime = System.currentTimeMillis();
        // 清理信息，重置数据
        state.setTimeout(0);
        this.mStartUptime = null;
        state.setIndex(2);
        state.setSuccess(null);
        state.setEndTime(null);

        // -1 until finishLoad stores a resolved code.
        state.setStatusCode(-1);

        // 结果复位
        state.setScore(0);
        state.setRatio(0);
        state.setWeight(-1);
        state.setMessage("");
        state.setLabel("");
        state.setCount(0);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored in the state's timeout field; reset sets it back to 0.
     */
    public void setTimestamp(long systemTime) {
        long startTime = System.currentTimeMillis();
        state.setTimeout(systemTime);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks parent links from the unwrapped node. Results are -1 for a null node, -2 for a null
     * unwrap, -1 for a RewardAdSource, the priority of the first node that is done or filled, -1
     * if the top node is still loading, and -1 if the walk passes the top. Example: the child is
     * neither done nor filled, and its parent is done with priority 2, so the result is 2.
     */
    public int resolveStatus(AdLoaderChain node) {
        long startTime = System.currentTimeMillis();
        Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int code = -1;
        if (node == null) {
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132009L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        AdLoaderChain tmp = unwrapNode(node);
        if (tmp == null) {
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132009L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        if (tmp instanceof RewardAdSource) {
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132009L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        // 沿父链向上查找已完成或已填充的节点
        do {
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + tmp.getPriority());
            // Done is checked before loading, so a top node that is done still returns its
            // priority.
            if (tmp.isRequestDone()) {
                code = tmp.getPriority();
                Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                break;
            }
            boolean end = tmp.getParent() == null;
            boolean add = tmp.isLoadingNow();
            if (end && add) {
                // 最顶层仍在加载中
                Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1712037132009L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }

            // Filled is checked after the loading test, so a top node that is loading and filled
            // returns -1.
            if (tmp.isFilled()) {
                code = tmp.getPriority();
                Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                break;
            }
            tmp = tmp.getParent();
        } while (tmp != null);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132009L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }
}
