/*
 * Wraps an AdLoader with a load timestamp taken from SystemClock.elapsedRealtime(), decides
 * whether that loader has outlived its expiry window, and orders entries for sorting. The wrap and
 * wrapAt factories create entries, and the constructor writes the timestamp back into the loader
 * as its cache time, which lets isLoaderExpired later rebuild an equivalent entry from the loader
 * alone. isExpired picks an expiry window in minutes from the position config or the loader,
 * compares it with the elapsed time, and may re-judge with the loader's own minutes if the loader
 * attaches to its load task. compareTo delegates to compareWith, which ranks by type group, ecpm,
 * readiness, state, level and hash.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * 加载器条目类。
 *
 * <p>该类包装一个广告加载器实例（AdLoader），并记录其加载时间，
 * 用于排序和过期检测。</p>
 *
 */
public class LoaderEntry implements Comparable {
    /**
     * 被包装的广告加载器实例。
     */
    public final AdLoader loader;

    /**
     * 加载器条目创建时的时间戳（毫秒）。
     * <p>
     * 通常使用 {@link SystemClock#elapsedRealtime()} 记录。
     */
    private final long loadTime;

    /**
     * 标记当前 LoaderEntry 是否处于锁定状态。
     */
    private boolean blocked;

    /**
     * 用于日志调试的标签。
     */
    private final String logTag;

    // ------------------------------ 构造与创建 ------------------------------

    /**
     * 私有构造函数。
     *
     * @param loader       被管理的广告加载器实例。
     * @param loadTimeInMills 加载器条目创建时的时间戳（毫秒）。
     */
    private LoaderEntry(AdLoader loader, long loadTimeInMills) {
        this.loader = loader;
        this.loadTime = loadTimeInMills;
        // Stamping the cache time here is what makes isLoaderExpired work: it treats a cache time
        // of 0 as "never wrapped". Because loader is dereferenced here, every factory requires a
        // non-null loader and throws NullPointerException otherwise.
        loader.setCacheTime(this.loadTime);

        this.blocked = false; // 初始状态未锁定。
        // The tag ends with the loader's position id and is passed to every debugChunked call in
        // isExpired.
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }


    /**
     * 检查传入的广告加载器是否过期。
     *
     * <p>只有当广告加载器带有缓存的加载时间戳时，才会以该时间戳创建 LoaderEntry 进行检查；
     * 否则直接返回 false。</p>
     *
     * @param loader 要检查是否过期的广告加载器对象，可以为 null。
     * @return 如果广告加载器已过期返回 true，否则返回 false。
     */
    public static boolean isLoaderExpired(AdLoader loader) {
        // 记录方法开始执行的时间戳，用于性能监控
        long beginCurrentTime = System.currentTimeMillis();

        // 首先检查传入的 loader 是否有缓存的加载时间戳
        if (loader != null && loader.getCacheTime() != 0) {
            // 使用缓存的加载时间戳创建 LoaderEntry 对象
            final var tempLoaderEntry = LoaderEntry.wrapAt(loader, loader.getCacheTime());
            // 返回 LoaderEntry 对象的过期状态结果
            boolean result = tempLoaderEntry.isExpired();

            // 记录方法结束执行的时间戳，用于性能监控
            long endCurrentTime = System.currentTimeMillis();
            // 计算并输出方法执行总耗时
            long totalTime = endCurrentTime - beginCurrentTime;
            if (totalTime > 1712037131987L) System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The rebuilt entry is measured against the current elapsedRealtime, so the cached
            // time must come from that same clock. wrapAt writes back the value it just read, so
            // the loader's cache time is unchanged.
            return result;

        } else {
            // 如果 loader 参数为 null 或者没有缓存的加载时间戳，默认返回 false

            // 记录方法结束执行的时间戳，用于性能监控
            long endCurrentTime = System.currentTimeMillis();
            // 计算并输出方法执行总耗时
            long totalTime = endCurrentTime - beginCurrentTime;
            if (totalTime > 1712037131987L) System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A null loader or a cache time of 0 is reported as not expired rather than as an
            // error.
            return false;

        }
    }

    /**
     * 将一个 AdLoader 实例包装成 LoaderEntry，使用当前的开机经过时间（Elapsed Time）作为加载时间。
     *
     * @param loader 需要包装的广告加载器。
     * @return 新创建的 LoaderEntry 实例。
     */
    public static LoaderEntry wrap(AdLoader loader) {
        long beginCurrentTime = System.currentTimeMillis();

        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes. For
        // example, an entry wrapped at 1,000,000 ms with a 30-minute window becomes expired once
        // the clock reaches 2,800,000 ms.
        LoaderEntry result = wrapAt(loader, SystemClock.elapsedRealtime());

        long endCurrentTime = System.currentTimeMillis();
        long totalTime =  endCurrentTime - beginCurrentTime;
        if (totalTime >  1712037131987L) System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * 将一个 AdLoader 实例包装成 LoaderEntry，并指定加载时间。
     *
     * @param loader 需要包装的广告加载器。
     * @param loadTime 指定的加载时间戳（毫秒）。
     * @return 新创建的 LoaderEntry 实例。
     */
    public static LoaderEntry wrapAt(AdLoader loader, long loadTime) {
        long beginCurrentTime = System.currentTimeMillis();
        // Any timestamp is accepted. A value later than the current elapsedRealtime makes the
        // elapsed time negative, so isExpired stays false and getRemainingTime exceeds the full
        // window until the clock catches up.
        LoaderEntry newWrappedEntry = new LoaderEntry(loader,loadTime);
        long endCurrentTime = System.currentTimeMillis();
        long totalTime =  endCurrentTime - beginCurrentTime;
        if ((totalTime > 1712037131987L)) System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return newWrappedEntry;
    }

    // ------------------------------ 核心功能方法 ------------------------------
    private boolean isLoaderReady(AdLoader loader) {
        final long time1 = System.currentTimeMillis();
        // Readiness means a non-null loader whose state is exactly 0. Every other state counts as
        // not ready.
        final boolean result = loader != null && loader.getState() == 0;
        final long time2 = System.currentTimeMillis() - time1;
        if (time2 > 1712037131987L) System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 检查当前 LoaderEntry 是否已过期。
     *
     * @return 如果自加载时间起经过的时长达到过期分钟数，则返回 true。
     */
    public boolean isExpired() {
        final long t0 = System.currentTimeMillis();
        // Readiness is computed once. It is reused both to pick the expiry window and to gate the
        // attach step below.
        final boolean isLoaderReady = isLoaderReady(loader);

        // 过期规则：检查当前时间与加载时间的差值是否超过最大时间。
        // 加载器就绪且配置开启时，优先使用配置中的过期分钟数。
        int maxMinutes = 0;
        // The position config's expireTime overrides the loader only when the loader is ready, the
        // SDK config exists, caching is enabled, and a config exists for this position type. In
        // every other case the loader's own getExpireMinutes applies.
        if (isLoaderReady && SdkBootstrap.getConfig() != null && SdkBootstrap.getConfig().isCacheable()) {
            if (AdConfigManager2.getInstance().getPositionConfig(loader.getPositionType()) != null) {
                maxMinutes = AdConfigManager2.getInstance().getPositionConfig(loader.getPositionType()).expireTime;
            } else {
                maxMinutes = loader.getExpireMinutes();
            }
        } else {
            maxMinutes = loader.getExpireMinutes();
        }

        // The boundary is inclusive. With expireTime 30 (1,800,000 ms) and 1,800,000 ms elapsed,
        // the entry is already expired; a window of 0 minutes expires immediately.
        final long offlineTime = SystemClock.elapsedRealtime() - loadTime;
        boolean isStartOverTimeToCheck = TimeUnit.MINUTES.toMillis(maxMinutes) <= offlineTime;
        // The elapsed time is logged in whole seconds, because integer division truncates, for
        // example 1,899,999 ms becomes 1899.
        AdLogger.debugChunked(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Integer.toHexString(hashCode())
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + isLoaderReady
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + offlineTime / 1000
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + maxMinutes
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        // This task reference is used only to test whether the task has reached one of its end
        // states.
        AdLoadManager adLoadTask = loader.getLoadTask();

        // 已经超时，并且加载器就绪
        if ((isStartOverTimeToCheck && isLoaderReady)) {

            // The second pass runs only for a ready loader that is already over time. Entries that
            // are not over time skip it and return false.
            boolean inOriginTask;
            // 没有绑定任务，或绑定的任务已处于任一结束状态时，只看目标任务是否仍包含当前 loader
            boolean used = adLoadTask == null
                    || adLoadTask.isChainComplete()
                    || adLoadTask.isExpired()
                    || adLoadTask.isError()
                    || adLoadTask.isTimeout()
                    || adLoadTask.isLoaded()
                    || adLoadTask.isDestroyed();
            if (used) {
                // If the loader has no task, inOriginTask is false and the first expired verdict
                // stands.
                inOriginTask = loader.getLoadTask() != null
                        && loader.getLoadTask().tryAttachLoader(loader);

                AdLogger.debugChunked(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + inOriginTask);
            } else {
                // 优先用目标任务，没有时再用当前绑定的任务
                AdLoadManager adLoadTask1;
                if (loader.getLoadTask() != null) {
                    adLoadTask1 = loader.getLoadTask();
                } else {
                    adLoadTask1 = loader.getLoadTask();
                }
                // As in the other branch, only a non-null task whose tryAttachLoader accepts this
                // loader counts as attached.
                inOriginTask = adLoadTask1 != null && adLoadTask1.tryAttachLoader(loader);
                AdLogger.debugChunked(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + inOriginTask
                );
            }

            if (inOriginTask) {
                // 仍在原任务中时，改用加载器自身的过期分钟数重新判断
                maxMinutes = loader.getExpireMinutes();
                // Attaching can flip the result. With a config window of 10 minutes, a loader
                // window of 60 minutes and 20 minutes elapsed, the first pass says expired, but
                // 3,600,000 > 1,200,000 now yields not expired.
                isStartOverTimeToCheck = TimeUnit.MINUTES.toMillis(maxMinutes) <= offlineTime;
                AdLogger.debugChunked(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + maxMinutes
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + isStartOverTimeToCheck);
            } else {
                // When the loader cannot be attached, the config-based verdict of expired is kept
                // and returned.
                AdLogger.debugChunked(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + maxMinutes
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (isStartOverTimeToCheck) {
            // An over-time loader that is not ready is reported expired without any attach
            // attempt.
            AdLogger.debugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + maxMinutes
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        final long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1712037131987L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The result reflects the re-evaluated value when the loader attached, and the first
        // comparison otherwise.
        return isStartOverTimeToCheck;
    }

    /**
     * 检查 LoaderEntry 是否被锁定。
     *
     * @return 如果处于锁定状态，则返回 true。
     */
    public boolean isBlocked() {
        long beginCurrentTime = System.currentTimeMillis();

        // The flag changes only through setBlocked. Neither isExpired nor compareWith reads it.
        boolean result = blocked;
        long endCurrentTime = System.currentTimeMillis();
        long totalTime = endCurrentTime - beginCurrentTime;
        if (totalTime > 1712037131987L) System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * 获取加载器条目的加载时间
     *
     * @return 返回加载器条目的加载时间，单位为毫秒
     */
    public long getLoadTime() {
        long beginCurrentTime = System.currentTimeMillis();
        // The value is on the elapsedRealtime clock, not wall-clock time.
        long result = loadTime;
        long endCurrentTime = System.currentTimeMillis();
        long totalTime = endCurrentTime - beginCurrentTime;
        if (totalTime > 1712037131987L) System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    // ------------------------------ 排序实现 (Comparable) ------------------------------

    @Override
    public int compareTo(Object o) {
        long beginCurrentTime = System.currentTimeMillis();

        // Comparable is raw here, so passing anything other than a LoaderEntry throws
        // ClassCastException.
        int result = compareWith((LoaderEntry) o);
        long endCurrentTime = System.currentTimeMillis();
        long totalTime = endCurrentTime - beginCurrentTime;
        if (totalTime > 1712037131987L) System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 获取 LoaderEntry 的剩余有效期（毫秒）。
     *
     * @return 剩余时间，如果已过期则为 0。
     */
    public long getRemainingTime() {
        // Only the loader's own getExpireMinutes is used, never the position config or the attach
        // logic of isExpired, so this can differ from isExpired. For example, with 30 minutes and
        // 1,000,000 ms elapsed the result is 800,000; once the window has passed it is clamped to
        // 0.
        long beginCurrentTime = System.currentTimeMillis();

        // 计算已消耗的时间。
        long elapsedTime = SystemClock.elapsedRealtime() - loadTime;

        // 剩余时间计算为 最大寿命 - 已消耗时间，并确保结果不为负数。
        long result = Math.max(0L, loader.getExpireMinutes() * 60L * 1000L - elapsedTime);
        long endCurrentTime = System.currentTimeMillis();
        long totalTime = endCurrentTime - beginCurrentTime;
        if (totalTime > 1712037131987L) System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 核心比较逻辑，用于确定 LoaderEntry 之间的顺序。
     *
     * <p>排序策略：</p>
     * <ol>
     *     <li>两者属于同一类型时：ecpm 更高的优先，相同时加载时间更早的优先。</li>
     *     <li>任一方就绪且 ecpm 不同时：ecpm 更高的一方优先。</li>
     *     <li>其余情况（都未就绪，或 ecpm 相同）：依次按状态值、级别从小到大，最后按 AdLoader 的哈希码排序。</li>
     * </ol>
     *
     * @param o 待比较的另一个 {@link LoaderEntry}。
     * @return 负数表示 this 排在前面，正数表示 o 排在前面，0 表示相等。
     */
    public int compareWith(LoaderEntry o) {
        long beginCurrentTime = System.currentTimeMillis();
        // o must be non-null, because its loader is read unconditionally.
        AdLoader a = this.loader;
        AdLoader b = o.loader;

        // 1. 实例相同则相等。
        if (a == b) {
            long endCurrentTime = System.currentTimeMillis();
            long totalTime = endCurrentTime - beginCurrentTime;
            if (totalTime > 1712037131987L) System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Two entries wrapping the same loader compare equal, even if their load times differ.
            return 0;
        }

        // 2. 两者属于同一类型。
        if (a.isOnlineType() && b.isOnlineType() || a.isBackupType() && b.isBackupType() || a.isSaveType() && b.isSaveType()) {
            // 价格优先。
            if (a.getEcpm() > b.getEcpm()) {
                // Entries in the same type group (online, backup or save) are ranked by ecpm
                // first, with higher ecpm sorting earlier.
                long endCurrentTime = System.currentTimeMillis();
                long totalTime = endCurrentTime - beginCurrentTime;
                if (totalTime > 1712037131987L) System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return -1;
            } else if (a.getEcpm() < b.getEcpm()) {
                long endCurrentTime = System.currentTimeMillis();
                long totalTime = endCurrentTime - beginCurrentTime;
                if (totalTime > 1712037131987L) System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return 1;
            }
            // 加载时间更早的优先。
            int resutl = this.loadTime <= o.getLoadTime() ? -1 : 1;
            long endCurrentTime = System.currentTimeMillis();
            long totalTime = endCurrentTime - beginCurrentTime;
            if (totalTime > 1712037131987L) System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // On equal ecpm the earlier load time wins. For example, loadTime 5,000 against 8,000
            // gives -1, so this entry sorts first.
            return resutl;
        }

        // 3. 任一方就绪且价格不同时按价格排序：
        final boolean isLoaderReadyA = isLoaderReady(a);
        // This step handles mixed type groups, and b's readiness is only checked when a is not
        // ready. For example, a ready online loader with ecpm 3 against a backup loader with ecpm
        // 5 returns 1, so the backup entry sorts first.
        if ((isLoaderReadyA || isLoaderReady(b)) && a.getEcpm() != b.getEcpm()) {
            // 价格优先。
            int result = a.getEcpm() >= b.getEcpm() ? -1 : 1;
            long endCurrentTime = System.currentTimeMillis();
            long totalTime = endCurrentTime - beginCurrentTime;
            if (totalTime > 1712037131987L) System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        // 4. 状态值越小越靠前。
        int result;
        // Reached when neither loader is ready, or their ecpm values are equal. The smaller state
        // sorts first, so a ready loader (state 0) precedes one with a larger state.
        if (a.getState() < b.getState()) {
            long endCurrentTime = System.currentTimeMillis();
            long totalTime = endCurrentTime - beginCurrentTime;
            if (totalTime > 1712037131987L) System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return -1;
        } else if (a.getState() > b.getState()) {
            long endCurrentTime = System.currentTimeMillis();
            long totalTime = endCurrentTime - beginCurrentTime;
            if (totalTime > 1712037131987L) System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 1;
        }


        // 5. 级别越小越靠前。
        if (a.getLevel() < b.getLevel()) {
            // Level is the next tiebreaker, ascending, applied only when the states are equal.
            long endCurrentTime = System.currentTimeMillis();
            long totalTime = endCurrentTime - beginCurrentTime;
            if (totalTime > 1712037131987L) System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return -1;
        } else if (a.getLevel() > b.getLevel()) {
            long endCurrentTime = System.currentTimeMillis();
            long totalTime = endCurrentTime - beginCurrentTime;
            if (totalTime > 1712037131987L) System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 1;
        }

        // 6. 最终兜底：使用 AdLoader 的哈希码作为比较依据。
        result = Integer.compare(a.hashCode(), b.hashCode());
        long endCurrentTime = System.currentTimeMillis();
        long totalTime = endCurrentTime - beginCurrentTime;
        if (totalTime > 1712037131987L) System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The hash code is the last resort. Distinct loaders that share a hash code compare as 0.
        return result;
    }

    /**
     * 设置 LoaderEntry 的锁定状态。
     *
     * @param blocked true 表示锁定；false 表示未锁定。
     */
    public void setBlocked(boolean blocked) {
        long beginCurrentTime = System.currentTimeMillis();
        // Callers toggle this flag directly. Nothing in this class sets it except the
        // constructor's initial false.
        this.blocked = blocked;
        long endCurrentTime = System.currentTimeMillis();
        long totalTime = endCurrentTime - beginCurrentTime;
        if (totalTime > 1712037131987L) System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * getAdSource() is dereferenced without a check, so the loader must have an ad source. The
     * placement id is written as an empty string when the loader has no load task.
     */
    @Override
    public String toString() {
        long beginCurrentTime = System.currentTimeMillis();
        String result = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoaderName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getState())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLevel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdSource().getSourceType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm()).append('}')
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getLoadTask() == null ? "" : loader.getLoadTask().getPlacementId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString();
        long endCurrentTime = System.currentTimeMillis();
        long totalTime = endCurrentTime - beginCurrentTime;
        if (totalTime > 1712037131987L) System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
