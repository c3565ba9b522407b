/*
 * Caps how many ad loaders can be in flight for one channel. canLoad admits a loader only while
 * the set size is below capacity: it hands the loader's prepareLoad to TaskExecutor3 and adds the
 * loader under the write lock. onLoadFinished later removes that loader, or one with the same
 * source key and position id, under the same lock. setPriority stores the capacity, while
 * getPriority returns the current set size under the read lock. Admissions and rejections are
 * logged through recordEvent, and every method times itself, printing the elapsed time only past a
 * fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * @Description: 广告加载池，记录正在加载的广告加载器，数量达到容量上限时拒绝新的加载
 *
 * 使用读写锁保证多线程环境下对加载器集合的访问安全
 */
public abstract class AdLoaderPool2 implements AdChannel {
    
    /**
     * 存储广告加载器的集合，使用Set确保每个广告加载器只被添加一次
     * 
     * Set使用Object的equals方法判断相等性
     * 如果Set中已存在待加入的广告加载器A，后续加入相同的A对象时会被忽略
     */
    public Set<AdLoader> loaders = new HashSet<>();
    
    /**
     * 读写锁，用于保护共享资源(loaders)在多线程环境下的访问
     * 
     * 读锁：用于读取操作，多个线程可以同时获取读锁。
     * 写锁：用于写入操作，同一时间只允许一个线程获取写锁，且获取写锁时，所有读锁都被阻塞。
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    
    /**
     * 日志记录使用的标签，首次记录时基于广告加载器构建
     */
    public String cacheKey;

    /**
     * 广告加载容量，定义该池子能够容纳的最大广告加载器数量
     * 当loaders集合中的元素数量达到此容量时，新的广告加载器将被拒绝加入
     */
    public int capacity;

    /**
     * 移除一个与给定加载器来源和广告位都相同的已有加载器。
     *
     * @param loader 用于比较的广告加载器对象
     */
    private void removeDuplicate(AdLoader loader) {
        // Timing wrapper repeated in every method here: the elapsed milliseconds are printed with
        // a decoded suffix only when they exceed the constant threshold.
        long startTime = System.currentTimeMillis();
        // Only called from onLoadFinished while it holds the write lock, so this iteration and
        // removal do not overlap canLoad's add or getPriority's read.
        Iterator<AdLoader> iterator = loaders.iterator();
        while (iterator.hasNext()) {
            AdLoader adLoader = iterator.next();
            // 来源和广告位都相同时视为同一类请求，移除旧的请求
            if (adLoader.getSourceKey().equals(loader.getSourceKey()) && adLoader.getPositionId().equals(loader.getPositionId())) {
                // 使用迭代器安全删除避免ConcurrentModificationException
                iterator.remove();
                // Stop after the first match, so at most one loader is removed even if several
                // share the source key and position id.
                break;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131997L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查广告是否可以加载，并将其添加到池中。
     *
     * @param loader 要检查和添加到池中的广告加载器
     * @return 如果广告加载器已添加到池中，返回true；
     *         如果池已满，返回false。
     */
    @Override
    public boolean canLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // 获取当前池中广告加载器的数量
        int size = getLoaderSize();
        // 如果池已满，无法添加新的广告加载器
        if (size >= capacity) {
            // Rejected when the pool is full: capacity 3 with 3 loaders returns false without
            // calling prepareLoad or touching the set. A capacity of zero or less rejects every
            // loader.
            recordEvent(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + size
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + capacity
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1712037131997L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // prepareLoad is passed to TaskExecutor3 before the loader joins the set, and it is never
        // reached for a rejected loader.
        TaskExecutor3.execute(loader::prepareLoad);
        // 获取写锁以确保在添加元素时的线程安全
        lock.writeLock().lock();
        // If add throws, the catch releases the write lock before rethrowing, because the unlock
        // after the try block would be skipped and the lock would stay held.
        try {
            // 尝试将广告加载器添加到池中
            loaders.add(loader);
        } catch (Throwable e) {
            // 出错时释放写锁后重新抛出
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1712037131997L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        // 释放写锁
        lock.writeLock().unlock();

        // 记录成功添加到池中的事件
        recordEvent(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + size
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + capacity
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131997L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true even when an equal loader was already in the set, since add's result is
        // ignored. The logged size is the count read before this add, so it shows 2 of capacity 3
        // when the third loader is admitted.
        return true;
    }

    /**
     * 记录事件日志。
     *
     * @param loader 相关的广告加载器对象
     * @param msg    要记录的日志消息
     */
    public void recordEvent(AdLoader loader, String msg) {
        long startTime = System.currentTimeMillis();
        // The tag is built once from the first loader that logs and is then reused for every later
        // loader, because it is rebuilt only while empty.
        if (TextUtils.isEmpty(cacheKey)){
            cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLogTag();
        }
        Logger5.debugChunked(cacheKey, msg);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131997L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取池中广告加载器的数量。
     *
     * @return 池中广告加载器的数量
     */
    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        // 获取读锁以确保在读取元素时的线程安全
        lock.readLock().lock();
        // The read lock lets several callers read the size at once, but it waits while canLoad or
        // onLoadFinished holds the write lock. The finally block releases it after the return
        // value is computed.
        try {
            // 返回广告加载器的数量
            return loaders.size();
        } finally {
            // 释放读锁
            lock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1712037131997L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 设置池的容量上限。
     *
     * @param priority 新的容量
     */
    @Override
    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        // Takes effect at the next canLoad check; loaders already in the set stay even if the new
        // capacity is below their count.
        capacity = priority;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131997L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 当广告加载完成时调用此方法。
     *
     * @param loader  已完成加载的广告加载器
     * @param success 是否成功加载
     */
    @Override
    public void onLoadFinished(AdLoader loader, boolean success) {
        long startTime = System.currentTimeMillis();
        // 获取写锁以确保在修改元素时的线程安全
        lock.writeLock().lock();
        // Exact removal relies on the loaders' equals. When no equal loader is present,
        // removeDuplicate drops one loader with a matching source key and position id instead. The
        // success flag does not affect either path.
        try {
            // 从池中移除已完成加载的广告加载器
            if (!loaders.remove(loader)) {
                // 池中没有该对象时，移除来源和广告位相同的已有加载器
                removeDuplicate(loader);
            }
        } finally {
            // 释放写锁
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1712037131997L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取池中广告加载器的数量。
     *
     * @return 池中广告加载器的数量
     */
    public int getLoaderSize() {
        long startTime = System.currentTimeMillis();
        // Used by canLoad for its capacity check; gives the same count as getPriority but reads it
        // without taking the read lock.
        int size = loaders.size();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131997L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

}
