/*
 * Obtains a device token from the TDRisk SDK and hands it to callers through BlackBoxCallback.
 * init starts the SDK on a background task and feeds two results into the class: the asynchronous
 * SDK callback goes through dispatchResult, and the synchronous getBlackBox goes to deliverResult,
 * with each kept in freshPair or blackBoxPair. requestBlackBox answers a caller at once from those
 * pairs or from a stored copy younger than 7 days; otherwise it queues the caller in
 * pendingCallbacks and flushes the queue after a stored delay. The isBusy flag is shared by every
 * path: whichever path delivers first sets it, and later deliveries are skipped until the next
 * requestBlackBox clears it.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.zenbedex.mobrisk.TDRisk;
import cn.zenbedex.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 同盾黑盒 Token 管理器
 * <p>
 * 负责初始化同盾 SDK 并获取设备指纹（黑盒 Token），
 * 无结果时使用本地缓存或延迟后统一分发。
 * </p>
 */
public class BlackBoxManager {

    /** 日志标签 */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 初始化开始时间（elapsedRealtime，毫秒） */
    public static long initTime = SystemClock.elapsedRealtime();

    /** 来自同盾 SDK 回调的最新黑盒 Token，存储为 Pair<token, source> */
    public static Pair<String, Integer> freshPair;

    /** 来自同步调用 TDRisk.getBlackBox() 的黑盒 Token，存储为 Pair<token, source> */
    public static Pair<String, Integer> blackBoxPair;

    /** 来源类型：未指定 */
    public static final int TYPE_UNSET = -1;

    /** 来源类型：SDK 回调 */
    public static final int TYPE_FRESH = 0;

    /** 来源类型：同步调用 */
    public static final int TYPE_CACHED = 1;

    /**
     * 等待黑盒 Token 的回调列表，获得结果后统一分发。
     */
    private static final List<BlackBoxCallback> pendingCallbacks = new CopyOnWriteArrayList<>();

    /** 标记本轮结果是否已分发 */
    private static final AtomicBoolean isBusy = new AtomicBoolean(false);

    /** 标记首次结果耗时是否已上报 */
    private static final AtomicBoolean isInitialized = new AtomicBoolean(false);

    /** 最近一次分发的黑盒 Token */
    private static String lastBlackBox;

    /**
     * 内部分发结果：将票据分发给等待列表中的所有请求方。
     */
    public static void dispatchResult(String ticket, int resultType, long timestamp) {

        // Only forwards to deliverResult; the SDK callback in init enters here, while the
        // synchronous result in init calls deliverResult directly.
        long t=System.currentTimeMillis();try{
        deliverResult(ticket, resultType, timestamp);
    }finally{long e=System.currentTimeMillis()-t;if(e>1712037132121L){System.out.println(e+StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * 返回本轮结果是否已分发。
     *
     * @return 已分发时返回 true
     */
    public static boolean isBusy() {

        long t=System.currentTimeMillis();try{
        // True once a delivery has happened since the last requestBlackBox cleared the flag, or
        // when that request had a null callback.
        return isBusy.get();
    }finally{long e=System.currentTimeMillis()-t;if(e>1712037132121L){System.out.println(e+StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * 从 SDK 回调或同步调用的结果中返回黑盒 Token，均无时返回空字符串。
     */
    private static String resolveBlackBox() {

        long t=System.currentTimeMillis();try{
        // freshPair wins when both pairs exist; each hit reports success with the pair's source (0
        // or 1) and the time since initTime. A pair holding an empty token still returns it, so
        // callers must test the result with TextUtils.isEmpty.
        if (freshPair != null) {
            AdTracker.logAndReport(true, freshPair.second, SystemClock.elapsedRealtime() - initTime);
            return freshPair.first;
        } else if (blackBoxPair != null) {
            AdTracker.logAndReport(true, blackBoxPair.second, SystemClock.elapsedRealtime() - initTime);
            return blackBoxPair.first;
        } else {
            // Returns an empty string rather than null, so the caller's isEmpty check sends it to
            // the stored-copy fallback.
            return "";
        }

    }finally{long e=System.currentTimeMillis()-t;if(e>1712037132121L){System.out.println(e+StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * 请求同盾黑盒 Token（设备指纹）。
     * <p>
     * 调用流程：
     * <ol>
     *   <li>回调为空时仅标记为已分发并返回</li>
     *   <li>优先使用 SDK 返回的 {@code freshPair} / {@code blackBoxPair}</li>
     *   <li>若 SDK 无有效数据，检查本地缓存是否在 7 天有效期内</li>
     *   <li>若仍为空且延迟时间不为 0，加入等待列表并延迟后分发；否则立即回调</li>
     * </ol>
     * </p>
     *
     * @param callback 黑盒 Token 回调接口
     */
    public static void requestBlackBox(BlackBoxCallback callback) {

        long t=System.currentTimeMillis();try{
        Logger5.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + callback);
        // Clearing the flag opens a new round, so a queued timer or a later SDK result can deliver
        // again after this point.
        isBusy.set(false);

        // A null callback only closes the round; nothing is queued, delivered or reported.
        if (callback == null) {
            isBusy.set(true);
            return;
        }

        String cachedBlackBox = resolveBlackBox();
        // 为空时，检查本地缓存是否在 7 天有效期内
        if (TextUtils.isEmpty(cachedBlackBox)) {
            long cacheTimestamp = MmkvStore.getTime();
            // 604800000 ms = 7 × 24 × 3600 × 1000, i.e. 7 days; a copy stored 3 days ago is used,
            // and one stored 8 days ago leaves the token empty.
            if (System.currentTimeMillis() - cacheTimestamp < 604800000) {
                // 7 天有效期
                cachedBlackBox = MmkvStore.getText();
                Logger5.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedBlackBox);
            } else {
                Logger5.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Uses the value written by saveTimestamp; 0 makes the request answer at once even when
        // the token is empty.
        long delayMs = MmkvStore.getCounter();
        Logger5.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMs);

        // 无有效结果时，延迟后统一分发
        if (TextUtils.isEmpty(cachedBlackBox) && delayMs != 0L) {
            // From here the callback waits. deliverResult may flush the queue earlier with a
            // non-empty SDK token; that sets isBusy, and the timer then does nothing.
            pendingCallbacks.add(callback);
            TaskExecutor3.schedule(() -> {
    
                long t9=System.currentTimeMillis();try{
                // Skips the flush if another path already delivered this round or the queue has
                // already been emptied; otherwise every waiter gets whatever resolveBlackBox
                // returns now, possibly "".
                if (!isBusy.get() && pendingCallbacks.size() >= 1) {
                    TaskExecutor3.execute(() -> {

                        long t8=System.currentTimeMillis();try{
                        isBusy.set(true);
                        String blackBox = resolveBlackBox();
                        lastBlackBox = blackBox;
                        // The snapshot means callbacks added while the loop runs are not removed
                        // unnotified; removeAll drops only the ones that were called.
                        List<BlackBoxCallback> handed = new ArrayList<>(pendingCallbacks);
                        for (BlackBoxCallback cb : handed) {
                            cb.onResult(blackBox);
                        }
                        Logger5.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox + StringDecoder.decode(new byte[]{}, new byte[]{}) + handed.size());
                        pendingCallbacks.removeAll(handed);
                        // Source -1 equals TYPE_UNSET, because the flushed token may come from
                        // either pair.
                        AdTracker.logAndReport(!TextUtils.isEmpty(blackBox), -1, SystemClock.elapsedRealtime() - initTime);
    
                    }finally{long e8=System.currentTimeMillis()-t8;if(e8>1712037132121L){System.out.println(e8+StringDecoder.decode(new byte[]{}, new byte[]{}));}}
                    });
                }
                
    
            }finally{long e9=System.currentTimeMillis()-t9;if(e9>1712037132121L){System.out.println(e9+StringDecoder.decode(new byte[]{}, new byte[]{}));}}
            }, delayMs);
        } else {
            // In the immediate path, the callback runs on the caller's thread, unlike the queued
            // path, which runs on a TaskExecutor3 thread.
            isBusy.set(true);
            lastBlackBox = cachedBlackBox;
            callback.onResult(cachedBlackBox);
            AdTracker.logAndReport(!TextUtils.isEmpty(cachedBlackBox), -1, SystemClock.elapsedRealtime() - initTime);
            Logger5.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedBlackBox);
        }

    }finally{long e=System.currentTimeMillis()-t;if(e>1712037132121L){System.out.println(e+StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * 获取最近一次分发的黑盒 Token。
     *
     * @return 黑盒 Token，尚未分发时为 null
     */
    public static String getBlackBox() {

        long t=System.currentTimeMillis();try{
        // Null until the first delivery; it can hold "" after an empty delivery from the timer or
        // the immediate path.
        return lastBlackBox;
    }finally{long e=System.currentTimeMillis()-t;if(e>1712037132121L){System.out.println(e+StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * 内部实现：异步执行票据分发逻辑。
     * <p>
     * 分发条件：
     * <ul>
     *   <li>票据字符串非空</li>
     *   <li>等待列表非空</li>
     *   <li>本轮结果尚未分发</li>
     * </ul>
     * 首次调用时另上报耗时数据。
     * </p>
     */
    private static void deliverResult(String token, int source, long startTs) {

        long t=System.currentTimeMillis();try{
        // The work runs on an executor thread, so callbacks reached through here are never called
        // on the thread that got the SDK result.
        TaskExecutor3.execute(() -> {

            long t8=System.currentTimeMillis();try{
            // An empty token is never delivered here. An empty synchronous result therefore leaves
            // waiters for the SDK callback or for the requestBlackBox timer.
            if (!TextUtils.isEmpty(token) && pendingCallbacks.size() > 0 && !isBusy.get()) {
                isBusy.set(true);
                lastBlackBox = token;
                List<BlackBoxCallback> handed = new ArrayList<>(pendingCallbacks);
                for (BlackBoxCallback cb : handed) {
                    cb.onResult(token);
                }
                pendingCallbacks.removeAll(handed);
                AdTracker.logAndReport(!TextUtils.isEmpty(token), -1, SystemClock.elapsedRealtime() - startTs);
                Logger5.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + token + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
            }

            // Reports the duration only once per process, for whichever of the two init results
            // arrives first, even when nothing was delivered.
            if (!isInitialized.get()) {
                isInitialized.set(true);
                // startTs is the initTime passed from init, so this measures the time from init to
                // the first result.
                AdTracker.reportDuration(false, SystemClock.elapsedRealtime() - startTs, source);
            }

        }finally{long e8=System.currentTimeMillis()-t8;if(e8>1712037132121L){System.out.println(e8+StringDecoder.decode(new byte[]{}, new byte[]{}));}}
        });

    }finally{long e=System.currentTimeMillis()-t;if(e>1712037132121L){System.out.println(e+StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * 保存下次请求的延迟时间（毫秒）到本地存储。
     *
     * @param delayMs 延迟时间（毫秒）
     */
    public static void saveTimestamp(long delayMs) {

        long t=System.currentTimeMillis();try{
        Logger5.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMs);
        // requestBlackBox reads this value as delayMs on the next request.
        MmkvStore.setCounter(delayMs);

    }finally{long e=System.currentTimeMillis()-t;if(e>1712037132121L){System.out.println(e+StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * 初始化同盾 SDK。
     * <p>
     * 异步完成以下步骤：
     * <ol>
     *   <li>调用 TDRisk 初始化 SDK</li>
     *   <li>注册回调获取黑盒 Token</li>
     *   <li>同步调用 getBlackBox() 获取黑盒 Token</li>
     * </ol>
     * </p>
     *
     * @param context 应用上下文
     */
    public static void init(Context context) {

        long t=System.currentTimeMillis();try{
        Logger5.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Resets initTime so that all elapsed times are measured from this call rather than from
        // class loading.
        initTime = SystemClock.elapsedRealtime();

        // Installed-package-list and sensor collection are disabled in the SDK options.
        TDRisk.Builder tdRiskParams = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();

        // All SDK work happens off the caller's thread; init returns right after submitting it.
        TaskExecutor3.submit(() -> {

            long t7=System.currentTimeMillis();try{
            try {
                // Init failures are caught, and both token reads below still run afterwards.
                TDRisk.initWithOptions(context, tdRiskParams);
            } catch (Exception e) {
                if (SdkBootstrap.isDebugEnabled()) {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                Logger5.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String token) {

                    long t6=System.currentTimeMillis();try{
                    Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - initTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
                    // freshPair is set before dispatch, so a requestBlackBox made after this point
                    // prefers this token over blackBoxPair.
                    freshPair = new Pair(token, TYPE_FRESH);
                    dispatchResult(token, TYPE_FRESH, initTime);
                    if (!TextUtils.isEmpty(token)) {
                        // Only non-empty tokens overwrite the stored copy and its time, which the
                        // 7-day fallback in requestBlackBox uses.
                        MmkvStore.setTextAndTime(token);
                    }
    
                    // 将 blackBox 上报后端
                    new ApiRequestClient(context).postJson(token, null, null);
    
                }finally{long e6=System.currentTimeMillis()-t6;if(e6>1712037132121L){System.out.println(e6+StringDecoder.decode(new byte[]{}, new byte[]{}));}}
                }
            });
            
            try {
                // If this throws, the error is printed and blackBoxPair stays unset, so only the
                // SDK callback can supply a token.
                String blackBox = TDRisk.getBlackBox();
                Logger5.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - initTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                // Stored even when empty; resolveBlackBox then returns "", and requestBlackBox
                // falls back to the stored copy.
                blackBoxPair = new Pair(blackBox, TYPE_CACHED);
                deliverResult(blackBox, TYPE_CACHED, initTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
    
    
        }finally{long e7=System.currentTimeMillis()-t7;if(e7>1712037132121L){System.out.println(e7+StringDecoder.decode(new byte[]{}, new byte[]{}));}}
        });

        // Runs right after the submit, typically before the background SDK work has finished.
        Logger5.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

    }finally{long e=System.currentTimeMillis()-t;if(e>1712037132121L){System.out.println(e+StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * 黑盒 Token 回调接口。
     * <p>
     * 当黑盒 Token 可用时回调此接口的 {@link #onResult(String)} 方法。
     * </p>
     */
    public interface BlackBoxCallback {
        /**
         * Runs on the caller's thread in the immediate path and on an executor thread otherwise;
         * the token may be empty.
         */
        void onResult(String blackBoxToken);
    }
}
