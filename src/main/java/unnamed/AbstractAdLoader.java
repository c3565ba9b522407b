/*
 * Base class for ad loaders. load() runs the subclass's doLoad() on the calling thread and then
 * reports success to the callback. A volatile ready flag records whether the loader is usable:
 * markReady and markNotReady set it and isReady reads it. Most other methods are overridable
 * defaults: priority 0, never expired, no error message, canShow true and isBlocked false. getTag,
 * getSourceType and getSourceName all return getAdUnitId(), and reportStatus logs a warning that
 * starts with the ad unit ID.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Loader 基类
 *
 * 子类需要实现 doLoad() 与 getAdUnitId()，
 * 可选覆盖 canShow/isBlocked/getPriority 来定制行为
 */
public abstract class AbstractAdLoader {

    /**
     * 加载结果回调
     */
    public interface ResultCallback {
        /**
         * load() only ever calls this with true and null.
         */
        void onResult(boolean success, String errorMsg);
    }

    // ==================== 字段 ====================

    public boolean enabled = true;
    /**
     * The field is volatile so that a value written by markReady or markNotReady on one thread is
     * seen by isReady on another. It starts false until markReady runs.
     */
    private volatile boolean ready;

    // ==================== 核心方法（统一入口） ====================

    /**
     * 加载 - 统一入口
     * 内部委托给 doLoad() 执行加载，之后以成功结果通知 callback
     */
    public void load(Context context, AdConfig3 params, final ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        // The callback fires only after doLoad returns. Success is reported whatever doLoad
        // produced, and if doLoad throws, the exception propagates and the callback is never
        // called.
        doLoad(context, params);
        // A null callback is allowed and is simply skipped.
        if (callback != null) {
            callback.onResult(true, null);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131999L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载实现 - 子类必须实现
     */
    public abstract void doLoad(Context context, AdConfig3 params);

    // ==================== 可覆盖的方法（有默认实现） ====================

    /**
     * 标记不可用
     */
    public void markNotReady() {
        long startTime = System.currentTimeMillis();
        // There is no locking, because this single volatile write is the whole state change.
        this.ready = false;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131999L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记可用
     */
    public void markReady() {
        long startTime = System.currentTimeMillis();
        this.ready = true;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131999L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 优先级（默认 0）
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131999L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * 返回 getAdUnitId()
     */
    public String getTag() {
        long startTime = System.currentTimeMillis();
        // The tag is whatever the subclass's getAdUnitId() returns, including null.
        String adUnitId = getAdUnitId();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131999L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * 事件回调，默认不做处理
     */
    public void logEvent(String eventType) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131999L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否可用
     */
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // The volatile flag is read once into a local, and that snapshot is returned.
        boolean z = this.ready;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131999L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * 是否已过期（默认 false）
     */
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131999L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The base never reports expiry, so a subclass that needs expiry must override this.
        return false;
    }

    /**
     * 绑定 Activity
     */
    public void bindActivity(Activity activity) {
        // By default the Activity is ignored and no reference to it is kept.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131999L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 错误信息
     */
    public String getErrorMessage() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131999L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null by default, so callers that print the message must handle null.
        return null;
    }

    /**
     * 输出状态日志
     */
    public void reportStatus(boolean success) {
        long startTime = System.currentTimeMillis();
        // The message is logged at warn level with a null tag. The success argument does not
        // appear in it, so true and false produce the same line.
        Logger5.warn(null,
                getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131999L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ==================== 抽象方法（子类必须实现） ====================

    /**
     * 获取该 Loader 对应的广告单元 ID
     */
    public abstract String getAdUnitId();

    /**
     * 广告源类型（即广告单元 ID 所指的广告平台）
     */
    public String getSourceType() {
        // Defaults to the ad unit ID, so source type, source name and tag are all the same value
        // unless a subclass overrides them.
        return getAdUnitId();
    }

    /**
     * 广告源名称
     */
    public String getSourceName() {
        return getAdUnitId();
    }

    // ==================== 已废弃的方法 ====================

    @Deprecated
    public boolean canShow(int baseCount) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131999L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This deprecated default never restricts showing, and baseCount is ignored.
        return true;
    }

    @Deprecated
    public boolean isBlocked(int baseCount) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131999L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Never blocks by default, and baseCount is ignored.
        return false;
    }
}
