/*
 * Serialises statistics work onto one background Handler whose callback is this object. The public
 * request and enqueue methods only post messages, and handleMessage runs them in order against the
 * Room DAO: single events are inserted, batch responses mark the named events uploaded, a flush
 * resets unsent flags and deletes uploaded rows, and a trim compares the unsent count with a
 * threshold and, for non-VIP users, reads and marks pending stats in one transaction through
 * call() before handing them to StatBatchSender. A locked database sends the message to
 * retryMessage, and the first handled message also tries to wrap a Runnable inside the
 * invalidation tracker.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * 代表统计数据落地存储器，兼保存器功能
 *
 */
public final class StatWriter implements Handler.Callback, Callable {
    /**
     * This is set only after a successful wrap, so a failed attempt or a null field is tried again
     * on the next message.
     */
    private volatile boolean hookInstalled = false;

    /**
     * These what-codes are routed by dispatchMessage, and each one is posted by a single public
     * method.
     */
    private static final int MSG_FLUSH = 101;
    private static final int MSG_BATCH = 102;
    private static final int MSG_TRIM = 103;
    private static final int MSG_SINGLE = 104;

    private final StatBatchSender saver;
    private final AdStateListener listener;
    private final Handler handler;

    public StatWriter(JsonResponseListener queue, AdStateListener l) {
        saver = new StatBatchSender(queue);
        listener = l;
        // This object is the handler's callback, so every message sent through this handler
        // reaches handleMessage on the background thread.
        handler = StatUtils.createBackgroundHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    @Override
    public boolean handleMessage(Message message) {
        long start = System.currentTimeMillis();
        if (message == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1712037131470L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            // This runs before each dispatch until the wrap succeeds, so later tracker errors are
            // logged rather than crashing the handler thread.
            this.hookInvalidationTracker();

            try {
                this.dispatchMessage(message);
            } catch (SQLiteDatabaseLockedException e) {
                // The retry gets a copy, because the message being handled still belongs to the
                // looper and cannot be sent again. A lock error rethrown by retryMessage leaves
                // handleMessage uncaught.
                this.retryMessage(Message.obtain(message), e);
            } catch (SQLiteFullException e) {
                // A full or failing disk only prints the error, and the message is dropped without
                // any retry.
                e.printStackTrace();
            } catch (SQLiteDiskIOException e) {
                e.printStackTrace();
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1712037131470L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning false lets the Handler's own handleMessage also run for the message.
            return false;
        }
    }

    private void dispatchMessage(Message message) {
        long start = System.currentTimeMillis();
        Object obj = message.obj;
        switch (message.what) {
            case MSG_FLUSH:
                StatDatabaseHolder.getDao().resetUnsentFlags();
                StatDatabaseHolder.getDao().deleteUploaded();
                StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case MSG_BATCH: {
                // After a retry obj is a Payload wrapper, so the real object is unwrapped before
                // use, and the same rule applies in the other cases.
                List list = StatUtils.parseEventNames(obj instanceof Payload ? (JSONObject) ((Payload) obj).payload : (JSONObject) obj);
                if (list != null && !list.isEmpty()) {
                    StatDatabaseHolder.getDao().markAsUploaded(list);
                    StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                }
                break;
            }
            case MSG_TRIM: {
                StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The threshold comes from requestTrim, and requestCleanup passes 0, so any
                // non-zero count of unsent rows triggers an upload.
                int countThreshold = obj instanceof Payload ? ((Integer) ((Payload) obj).payload).intValue() : ((Integer) obj).intValue();
                int count;

                try {
                    count = StatDatabaseHolder.getDao().countUnsent();
                } catch (Exception e) {
                    AdLogger.errorThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                    // A failed count is treated as zero, which skips both the listener call and
                    // the upload.
                    count = 0;
                }

                if (this.listener != null && count != 0) {
                    this.listener.onStateChanged(2);
                }

                // The count != 0 test matters when the threshold is 0 or below. With threshold 0
                // and count 3 the upload runs, but with count 0 nothing happens.
                if (count != 0 && count >= countThreshold) {
                    boolean isVip = ServiceLocator.getService(AppInfoProvider.class).isVip();
                    if (isVip) {
                        StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        try {
                            // runInTransaction calls call(), which runs loadAndRemoveStats.
                            // Deleting uploaded rows, reading pending stats and marking them sent
                            // therefore commit together.
                            List<Stat> stats = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                            this.saver.sendStats(stats);
                            StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats);
                        } catch (SQLiteFullException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            case MSG_SINGLE: {
                Stat statInfo = obj instanceof Payload ? (Stat) ((Payload) obj).payload : (Stat) obj;

                try {
                    // If the database is full the insert is skipped, but the log line below still
                    // runs.
                    StatDatabaseHolder.getDao().insertStat(statInfo);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }

                StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + statInfo);
                break;
            }
            default:
                break;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // A first lock failure wraps the message and retries it after 3s; a wrapped message is retried after 5s.
    private void retryMessage(Message message, SQLiteDatabaseLockedException e) {
        long start = System.currentTimeMillis();
        Object obj = message.obj;
        if (obj instanceof Payload) {
            Payload payload = (Payload) obj;
            if (payload.attempt != 1) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1712037131470L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            // Any transaction still open on this thread is ended before the message is
            // rescheduled.
            if (StatDatabaseHolder.getDatabase().inTransaction()) {
                StatDatabaseHolder.getDatabase().endTransaction();
            }
            AdLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.handler.sendMessageDelayed(message, 5000L);
        } else {
            Payload wrapped = new Payload();
            wrapped.attempt = 1;
            wrapped.payload = obj;
            message.obj = wrapped;
            AdLogger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.handler.sendMessageDelayed(message, 3000L);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Wraps a Runnable field of the Room invalidation tracker so that its exceptions are logged instead of thrown.
    private void hookInvalidationTracker() {
        long start = System.currentTimeMillis();
        if (this.hookInstalled) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1712037131470L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            try {
                InvalidationTracker tracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
                Field field = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                field.setAccessible(true);
                // The field is named by a decoded string and must hold a Runnable. If it is null,
                // nothing is wrapped and the flag stays false.
                Runnable original = (Runnable) field.get(tracker);
                if (original != null) {
                    field.set(tracker, new Runnable() {
                        @Override
                        public void run() {
                            long runStart = System.currentTimeMillis();

                            try {
                                original.run();
                            } catch (Exception e) {
                                AdLogger.errorThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                            }

                            long runElapsed = System.currentTimeMillis() - runStart;
                            if (runElapsed > 1712037131469L) {
                                System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    this.hookInstalled = true;
                }
            } catch (Exception e) {
                AdLogger.errorThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1712037131470L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uploaded rows are deleted first, then pending stats are read, and a read failure yields an
     * empty list. Each returned stat's sessionId is marked sent. An empty list returns early, so
     * markAsSent is never called with no ids.
     */
    public List<Stat> loadAndRemoveStats() throws Exception {
        long start = System.currentTimeMillis();
        StatDatabaseHolder.getDao().deleteUploaded();
        List<Stat> stats;
        try {
            stats = StatDatabaseHolder.getDao().getPendingStats();
        } catch (Exception e) {
            stats = new ArrayList<>();
            AdLogger.errorThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        List<String> sessionIds = new ArrayList<>();
        if (stats.isEmpty()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1712037131470L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stats;
        } else {
            for (Stat stat : stats) {
                sessionIds.add(stat.sessionId);
            }

            StatDatabaseHolder.getDao().markAsSent(sessionIds);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1712037131470L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stats;
        }
    }

    public void requestFlush() {
        long start = System.currentTimeMillis();
        Message message = this.handler.obtainMessage(MSG_FLUSH);
        this.handler.sendMessage(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestCleanup() {
        long start = System.currentTimeMillis();
        this.requestTrim(0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the nested object taken from the JSON is posted, and that object is what
     * dispatchMessage parses for event names.
     */
    public void enqueueJson(JSONObject json) {
        long start = System.currentTimeMillis();
        JSONObject nested = DeviceInfoBuilder.getNestedObject(json);
        Message message = this.handler.obtainMessage(MSG_BATCH, nested);
        this.handler.sendMessage(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object call() throws Exception {
        long start = System.currentTimeMillis();
        List<Stat> stats = this.loadAndRemoveStats();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    public void requestTrim(int rowNumber) {
        long start = System.currentTimeMillis();
        // The int is boxed into the message obj and unboxed as an Integer in dispatchMessage.
        Message message = this.handler.obtainMessage(MSG_TRIM, rowNumber);
        this.handler.sendMessage(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueueStat(String eventName, JSONObject data) {
        long start = System.currentTimeMillis();
        // The Stat is built on the caller's thread, and only the insert runs on the handler
        // thread.
        Stat stat = StatUtils.createStat(eventName, data);
        Message message = this.handler.obtainMessage(MSG_SINGLE, stat);
        this.handler.sendMessage(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131470L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This wraps a message's original obj once it has been rescheduled after a lock error, and
     * attempt records that state. The private constructor means only StatWriter creates it.
     */
    public static class Payload {
        public int attempt;
        public Object payload;

        private Payload() {
        }
    }
}
