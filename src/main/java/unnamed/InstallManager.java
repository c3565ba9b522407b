/*
 * Tracks apps whose ads were clicked but not yet installed, keyed by package name, and reports the
 * saved click source once the package shows up as installed. addInstall stores a record through
 * addRecord, which calls scheduleCleanup; that starts one handler thread running processRecords.
 * Each pass drops expired entries, reports and drops installed ones, saves the remaining map to
 * MMKV as JSON on a background executor, and re-posts itself every minute until the map is empty.
 * The constructor reloads that JSON, but reloaded entries are only polled again once
 * checkAndCleanup or a new addInstall call runs. All callers share one instance through the
 * singleton holder.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstallManager {

    private final static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String pendingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key under which persistRecords writes the whole map as one JSON string.
     */
    private final static String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * MMKV store from MMKVHelper; read once in the constructor and written only by persistRecords.
     */
    private final MMKV kvStore;

    /**
     * Created lazily by the first scheduleCleanup call and kept afterwards; null means no polling
     * thread has been started yet.
     */
    private DelayedTaskThread cleanupThread;
    /**
     * Concurrent map because addRecord writes it on caller threads, processRecords scans and trims
     * it on the handler thread, and persistRecords serializes it on the background executor.
     */
    private final Map<String, AdClickInfo> installRecords = new ConcurrentHashMap<>();//应用包名 广告点击信息

    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, which the JVM does
     * once, so the constructor's MMKV load runs a single time.
     */
    public static class SingletonHolder {
        private static final InstallManager INSTANCE = new InstallManager();

        private SingletonHolder() {
        }

        public static InstallManager get() {
            long start = System.currentTimeMillis();
            InstallManager instance = INSTANCE;
            long elapsedTime = System.currentTimeMillis() - start;
            if (elapsedTime > 1712037131935L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Restores the map saved by persistRecords; an empty or missing string leaves it empty, and a
     * null parse result is ignored.
     */
    private InstallManager() {
        this.kvStore = MMKVHelper.getKvStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String dataString = kvStore.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(!TextUtils.isEmpty(dataString)){
            // TypeToken keeps the generic Map<String, AdClickInfo> type so Gson builds AdClickInfo
            // values rather than plain maps.
            Type typeToken = new TypeToken<Map<String, AdClickInfo>>() {}.getType();
            Map<String, AdClickInfo> tempMap = GsonUtils.fromJson(dataString, typeToken);
            if(tempMap != null)
                installRecords.putAll(tempMap);
        }
    }

    /**
     * Delegates to the holder, so every caller gets the same instance.
     */
    public static InstallManager getInstance() {
        long start = System.currentTimeMillis();
        InstallManager instance = InstallManager.SingletonHolder.get();
        long elapsedTime = System.currentTimeMillis() - start;
        if (elapsedTime > 1712037131936L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }


    /**
     * Does nothing when the SDK config is invalid or the record is null; otherwise hands off to
     * addRecord, which may still skip packages already installed.
     */
    public void addInstall(TaskRecord taskRecord){
        long start = System.currentTimeMillis();
        //配置不生效，无须采集
        if (!SdkBootstrap.getConfig().isConfigValid()){
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - start;
            if (elapsedTime > 1712037131936L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (taskRecord == null) {
            long elapsedTime = System.currentTimeMillis() - start;
            if (elapsedTime > 1712037131936L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        addRecord(taskRecord);
        long elapsedTime = System.currentTimeMillis() - start;
        if (elapsedTime > 1712037131936L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the polling thread on first use and, when records exist, posts processRecords with
     * zero delay. Because postTask removes pending callbacks first, this replaces any pending
     * one-minute wait instead of queuing a second run.
     */
    private void scheduleCleanup() {
        long start = System.currentTimeMillis();
        // Guards start() so it runs once; a second start() on the same thread would throw
        // IllegalThreadStateException.
        if (cleanupThread == null) {
            cleanupThread = new DelayedTaskThread(this::processRecords);
            DelayedTaskThread.startThread(cleanupThread);
        }
        if (!installRecords.isEmpty()) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DelayedTaskThread.schedule(cleanupThread, 0);
        }
        long elapsedTime = System.currentTimeMillis() - start;
        if (elapsedTime > 1712037131936L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the handler thread. Each entry falls into one of three cases: expired is dropped,
     * installed is reported then dropped, anything else is kept for the next pass. The map is
     * saved after every pass, even when nothing was removed.
     */
    private void processRecords() {
        long start = System.currentTimeMillis();
        if (installRecords.isEmpty()) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - start;
            if (elapsedTime > 1712037131936L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (SdkBootstrap.isDebug()) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + installRecords);
        }
        // Removals wait until after the loop; entries added by addRecord during the scan may or
        // may not be visited, since the concurrent map's iterator is weakly consistent.
        Iterator<String> iterator = installRecords.keySet().iterator();
        List<String> removeList = new ArrayList<>();
        while (iterator.hasNext()) {
            String taskId = iterator.next();
            if(installRecords.get(taskId).isExpired()){
                Logger5.info(logTag, taskId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeList.add(taskId);
            }else{
                // The map key is the package name addRecord took from getTaskId, so the install
                // check uses it directly.
                if (AppUtils.isAppInstalled(taskId)) {
                    Logger5.info(logTag, taskId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    //收集指定事件
                    String clickSource = installRecords.get(taskId).getClickSource();
                    // A null source skips the report, but the entry is still removed below.
                    if (clickSource != null) {
                        // Rebuilds the click source from the JSON addRecord stored and marks it
                        // verbose before reporting.
                        AdPositionConfig newTask = GsonUtils.fromJson(clickSource, AdPositionConfig.class);
                        newTask.setVerbose(true);
                        EventReporter3.reportSimpleEvent(newTask);
                    }
                    removeList.add(taskId);
                }else {
                    Logger5.info(logTag, taskId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        for (String rTaskId: removeList) {
            installRecords.remove(rTaskId);
        }
        // Saving runs on the executor so the JSON write does not hold up the handler thread.
        persistAsync();
        if (!installRecords.isEmpty()) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 60*1000 = 60000 ms, so the next scan runs one minute later; an empty map ends the
            // loop without another post.
            DelayedTaskThread.schedule(cleanupThread, 60*1000);
        }else{
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsedTime = System.currentTimeMillis() - start;
        if (elapsedTime > 1712037131936L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skips packages that are already installed when the click arrives. Otherwise stores a new
     * AdClickInfo, replacing any earlier record for the same package, then triggers an immediate
     * scan.
     */
    private void addRecord(TaskRecord taskRecord){
        long start = System.currentTimeMillis();
        AdClickInfo adClickInfo = new AdClickInfo();
        String taskId = taskRecord.getTaskId();
        if (AppUtils.isAppInstalled(taskId)) { // 当前事件触发前广告已经安装，不做收集
            Logger5.info(logTag, taskId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - start;
            if (elapsedTime > 1712037131936L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adClickInfo.setPackageName(taskId);
        adClickInfo.setClickTime(taskRecord.getCreatedAt());
        // Stored as JSON text; processRecords parses it back as AdPositionConfig.
        adClickInfo.setClickSource(GsonUtils.toJson(taskRecord.source));
        installRecords.put(taskId, adClickInfo);
        // There is no save here: the new entry reaches MMKV only after the scan that this call
        // posts.
        scheduleCleanup();
        long elapsedTime = System.currentTimeMillis() - start;
        if (elapsedTime > 1712037131936L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns at once; the write itself happens later on the BackgroundExecutor.
     */
    private void persistAsync() {
        long start = System.currentTimeMillis();
        BackgroundExecutor.getInstance().execute(this::persistRecords);
        long elapsedTime = System.currentTimeMillis() - start;
        if (elapsedTime > 1712037131936L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites the previous snapshot with the whole map; an empty map is written as "{}", so
     * removed entries do not come back on reload.
     */
    private void persistRecords() {
        long start = System.currentTimeMillis();
        kvStore.encode(storeKey, GsonUtils.toJson(installRecords));
        long elapsedTime = System.currentTimeMillis() - start;
        if (elapsedTime > 1712037131936L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Resumes polling for records already in memory, such as those the constructor restored. It
     * exits on invalid config or an empty map, and otherwise runs scheduleCleanup, which starts
     * the thread if needed and posts an immediate scan.
     */
    public void checkAndCleanup(){
        long start = System.currentTimeMillis();

        //配置不生效，无须采集
        if (!SdkBootstrap.getConfig().isConfigValid()){
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - start;
            if (elapsedTime > 1712037131936L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if(installRecords.isEmpty()){
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - start;
            if (elapsedTime > 1712037131936L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        //有任务，重新开启采集
        scheduleCleanup();
        long elapsedTime = System.currentTimeMillis() - start;
        if (elapsedTime > 1712037131936L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 延迟任务线程封装类
    public static class DelayedTaskThread extends HandlerThread {
        /**
         * Bound to this thread's looper in ensureStarted and null until then, so schedule must not
         * be called before startThread.
         */
        private Handler handler;
        /**
         * The single Runnable that every postTask call posts.
         */
        private final Runnable task;

        /**
         * Only names the thread and stores the task; nothing runs until startThread.
         */
        public DelayedTaskThread(Runnable task) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = task;
        }

        public static void startThread(DelayedTaskThread thread) {
            long start = System.currentTimeMillis();
            thread.ensureStarted();
            long elapsedTime = System.currentTimeMillis() - start;
            if (elapsedTime > 1712037131935L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * getLooper() blocks until the new thread has prepared its looper, so the handler is ready
         * on return; a second call throws from start() before the null check.
         */
        private void ensureStarted() {
            long start = System.currentTimeMillis();
            start(); // 进入 RUNNABLE 状态
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            long elapsedTime = System.currentTimeMillis() - start;
            if (elapsedTime > 1712037131935L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // 延迟间隔循环任务调度
        public static void schedule(DelayedTaskThread thread, long delayMs) {
            long start = System.currentTimeMillis();
            thread.postTask(delayMs);
            long elapsedTime = System.currentTimeMillis() - start;
            if (elapsedTime > 1712037131935L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Clears every pending callback and message on this handler before posting, so at most one
         * run is pending and the latest delay wins; for example, a pending 60000 ms post is
         * replaced by a 0 ms one.
         */
        private void postTask(long delayMs) {
            long start = System.currentTimeMillis();
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delayMs);
            long elapsedTime = System.currentTimeMillis() - start;
            if (elapsedTime > 1712037131935L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
