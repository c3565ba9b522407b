/*
 * Mutable progress record shared by a placement's layers: each start overwrites the level, and
 * each filled loader increments the count.
 */
package unnamed;

/**
 * 一个广告位加载的进度：已开始的层级、已填充的加载器数、过期时间。
 * 同一广告位的各层共用一个。
 */
public class AdTimer {

    private int level;
    /**
     * Only grows; nothing here resets it, so a reused timer keeps counting across loads.
     */
    private int loadedCount;
    private long expireTime;

    /** 某一层开始展示/加载 */
    public void start(int level) {
        this.level = level;
    }

    /** 已开始的层级，未开始时为 0 */
    public int getElapsed() {
        return level;
    }

    public int getLoadedCount() {
        return loadedCount;
    }

    public void incrementLoaded() {
        loadedCount++;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
