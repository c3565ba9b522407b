/*
 * Keeps one shared list of three numbered items, each with a type, a title, a detail text and a
 * done flag, and decides when an Android activity should show a dialog listing them. Every static
 * entry point calls getInstance first and then reads the static instance field directly.
 * checkStandard does nothing unless SdkBootstrap.isDebugEnabled() is true. Its first call only
 * records a timestamp, and a later call more than 20 seconds after that timestamp may show the
 * dialog once. A flag kept in PrefsStore and mirrored in the checked field stops it from showing
 * again. markDone and isItemAllowed find items by type, and describeItems joins each item's text
 * for the dialog.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 标准管理器
 */
public class StandardManager {

    /**
     * Read outside the lock in getInstance, and volatile makes the fully built object visible to
     * other threads once it is assigned.
     */
    private static volatile StandardManager instance;

    /**
     * Filled only by the constructor, in order. Lookups by type stop at the first item that
     * matches.
     */
    private List<StandardItem> items = new ArrayList<>();

    /**
     * -1 means no timestamp yet. The value comes from SystemClock.elapsedRealtime(), so it counts
     * from boot and does not reset when the activity changes.
     */
    private long lastCheckTime = -1;

    /**
     * Once true, checkStandard returns at once for the rest of the process, whether or not a
     * dialog was shown.
     */
    private boolean checked = false;

    /**
     * Builds three items with ids 1 to 3 and types 0 to 2, all not done. Their title and detail
     * strings come from StringDecoder.decode.
     */
    private StandardManager() {
        // 添加条款
        items.add(new StandardItem(1, 0,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false));
        items.add(new StandardItem(2, 1,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false));
        items.add(new StandardItem(3, 2,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false));
    }

    /**
     * 显示规范对话框，供检查条款用
     */
    public static void checkStandard(Activity activity) {
        // startTime and elapsed feed only a console print behind the constant comparison at each
        // exit, and never change what the method does.
        long startTime = System.currentTimeMillis();
        // When debug is off, this returns before it touches the singleton, the timestamp or the
        // preferences.
        if (!SdkBootstrap.isDebugEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132128L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        StandardManager.getInstance();
        if (instance.checked) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132128L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The first call only stores the time. For example, a first call at 5000 ms stores 5000. A
        // call at 25000 gives 20000, which is not greater than 20000, so nothing happens. A call
        // at 25001 goes on. The stored time is never moved forward.
        if (instance.lastCheckTime <= 0) {
            // 记录下第一次检查的时间戳
            instance.lastCheckTime = SystemClock.elapsedRealtime();
        } else {
            if (SystemClock.elapsedRealtime() - instance.lastCheckTime > 20 * 1000) {
                // 距第一次检查超过20秒，才显示弹框
                PrefsStore prefsStore = new PrefsStore(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 尝试从prefs中读取
                instance.checked = prefsStore.getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!instance.checked) {
                    // 只有还没检查，才显示弹框，避免每次都显示
                    instance.checked = true;
                    if (!instance.allItemsDone()) {
                        // 只有还有未勾选的条目，才显示弹框
                        new CheckStandardDialog(activity).show(StandardManager.describeItems());
                    }
                    // 把检查过的标志保存到偏好
                    prefsStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132128L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the done flag of the first item whose type matches. A type not in the list counts as
     * allowed: isItemAllowed(7) returns true, and isItemAllowed(1) returns false until markDone(1)
     * runs.
     */
    public static boolean isItemAllowed(int itemType) {
        long startTime = System.currentTimeMillis();
        StandardManager.getInstance();

        for (StandardItem item : instance.items) {
            if (StandardItem.getType(item) == itemType) {
                boolean done = StandardItem.isDone(item);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132127L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return done;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 未找到，成功
        return true;
    }

    /**
     * Double-checked locking builds the instance once. If the constructor throws, the throwable is
     * rethrown after the print and instance stays null, so the next call tries again.
     */
    public static StandardManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (StandardManager.class) {
                    if (instance == null) {
                        instance = new StandardManager();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132127L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Marks only the first matching item and ignores unknown types. Only the in-memory item
     * changes.
     */
    public static void markDone(int itemType) {
        long startTime = System.currentTimeMillis();
        StandardManager.getInstance();
        for (StandardItem item : instance.items) {
            if (StandardItem.getType(item) == itemType) {
                item.markDone();
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回描述条目的字符串
     */
    public static String describeItems() {
        // Puts a newline between items but not after the last one, so three items give two
        // newlines. The text of undone items carries their detail too.
        long startTime = System.currentTimeMillis();
        StandardManager.getInstance();
        StringBuffer buff = new StringBuffer();
        int index = 0;
        for (StandardItem item : instance.items) {
            if (index != 0) {
                buff.append("\n");
            }
            index++;
            buff.append(item.toString());
        }
        String string = buff.toString();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * 是否所有标准条目都被完成
     */
    public boolean allItemsDone() {
        // Reads the static instance's items rather than this object's, and returns false at the
        // first undone item. An empty list would give true.
        long startTime = System.currentTimeMillis();
        for (StandardItem item : instance.items) {
            if (!StandardItem.isDone(item)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132127L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132127L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 条目的状态
     */
    public interface ItemState {
        int STATE_IDLE = 0;
        int STATE_ACTIVE = 1;
        int STATE_DONE = 2;
    }

    /**
     * Plain holder whose done flag only goes from false to true, through markDone.
     */
    public static class StandardItem {
        private int itemId;
        private int type;
        private String title;
        private String detail;
        private boolean done;

        public StandardItem(int itemId, int type, String title, String detail, boolean done) {
            this.itemId = itemId;
            this.type = type;
            this.title = title;
            this.detail = detail;
            this.done = done;
        }

        /**
         * The static accessors take the item as an argument, so a null item throws
         * NullPointerException.
         */
        public static int getType(StandardItem item) {
            long startTime = System.currentTimeMillis();
            int type = item.type;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132127L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return type;
        }

        public static boolean isDone(StandardItem item) {
            long startTime = System.currentTimeMillis();
            boolean done = item.done;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132127L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return done;
        }

        public void markDone() {
            long startTime = System.currentTimeMillis();
            this.done = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132127L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public String toString() {
            // Joins the id, the title and one of two status strings chosen by done, separated by
            // decoded text. Only an undone item adds its detail on a new line indented by one
            // space.
            long startTime = System.currentTimeMillis();
            StringBuffer buff = new StringBuffer();
            buff.append(this.itemId);
            buff.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            buff.append(this.title);
            buff.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            buff.append(done ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!this.done) {
                buff.append("\n ");
                buff.append(this.detail);
            }

            String string = buff.toString();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132127L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        }
    }
}
