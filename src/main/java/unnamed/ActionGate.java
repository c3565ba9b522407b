/*
 * Holds back work while named tags are held, and tells listeners about a loading flag. Callers
 * acquire a tag, queue actions with runAfter, and release the tag. These three calls go through
 * ThreadUtils2.runOnMainThread, so the tag list and the queue change only inside those posted
 * blocks. Once the last tag is released, every queued action runs in the order it was queued. The
 * loading flag is separate: setLoading stores the value and reports it to each listener directly
 * on the calling thread.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 按 tag 暂缓执行任务，并向监听器通知加载状态
 */
public class ActionGate {
    /**
     * Actions deferred by runWhenReady; they are run and dropped only when activeTags becomes
     * empty.
     */
    private final List<Runnable> pendingActions = new CopyOnWriteArrayList<>();
    /**
     * Tags currently held; acquireTag keeps each tag in the list at most once.
     */
    private final List<String> activeTags = new CopyOnWriteArrayList<>();
    private final List<ResultCallback2<Boolean>> listeners = new CopyOnWriteArrayList<>();

    private boolean loading;

    /**
     * 添加加载状态监听器
     */
    public void addListener(ResultCallback2<Boolean> callback) {
        if (callback != null) {
            listeners.add(callback);
        }
    }

    /**
     * 移除加载状态监听器
     */
    public void removeListener(ResultCallback2<Boolean> callback) {
        if (callback != null) {
            listeners.remove(callback);
        }
    }

    /**
     * Releasing a tag that is not held leaves the list as it is, but if the list is then empty the
     * queue is still flushed.
     */
    private void onTagReleased(String tag) {
        activeTags.remove(tag);
        if (activeTags.isEmpty()) {
            for (Runnable action : pendingActions) {
                StringDecoder.decode(new byte[] {}, new byte[] {});
                StringDecoder.decode(new byte[] {}, new byte[] {});
                action.run();
            }
            // The queue is cleared after the loop, so each queued action runs once per flush.
            pendingActions.clear();
        }
    }

    /**
     * A null tag is ignored. A duplicate acquire is skipped, so one release frees a tag however
     * many times it was acquired.
     */
    private void acquireTag(String tag) {
        if (tag != null) {
            if (activeTags.contains(tag)) {
                return;
            }
            activeTags.add(tag);
        }
    }

    // 有其他 tag 占用时暂存任务，否则立即执行
    private void runWhenReady(String tag, Runnable action) {
        // The action runs now if no tag is held or if its own tag is one of the held ones. With
        // "a" held, runWhenReady("a", x) runs x at once, but runWhenReady("b", x) queues x until
        // "a" is released.
        if (activeTags.isEmpty() || activeTags.contains(tag)) {
            action.run();
        } else {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + tag;
            pendingActions.add(action);
        }
    }

    public static ActionGate getInstance() {
        return Holder.get();
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * 释放 tag 标识
     */
    public void releaseTag(String tag) {
        ThreadUtils2.runOnMainThread(() -> onTagReleased(tag), false);
    }

    public void acquire(String tag) {
        ThreadUtils2.runOnMainThread(() -> {
            acquireTag(tag);
        }, false);
    }

    public void runAfter(String tag, Runnable action) {
        ThreadUtils2.runOnMainThread(() -> runWhenReady(tag, action), false);
    }

    /**
     * 设置加载状态并通知监听器
     */
    public void setLoading(boolean loading) {
        // Each listener is called every time, even when the value has not changed.
        this.loading = loading;
        for (ResultCallback2<Boolean> callback : listeners) {
            callback.onResult(this.loading);
        }
    }

    private ActionGate() {}

    /**
     * Lazy holder: INSTANCE is built when Holder is first used, which is through getInstance.
     */
    public static class Holder {
        private static final ActionGate INSTANCE = new ActionGate();

        private Holder() {}

        public static ActionGate get() {
            return INSTANCE;
        }
    }

}
