/*
 * Adds per-call timing around an AdLoaderPool2 whose channel name is fixed at construction. The
 * parent keeps all priority and loader state, so a getPriority after setPriority reads back
 * through the parent, and this class holds only the name. Timing uses System.currentTimeMillis, so
 * elapsed values have millisecond resolution.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 带耗时监控的广告加载源实现。
 * 每个方法都记录执行时间，若超过阈值则输出到控制台。
 * 除渠道名称外，实际方法委托给父类 AdLoaderPool2 完成。
 */
public class TimedAdSource extends AdLoaderPool2 {

    /**
     * Final and assigned only in the constructor, so getChannelName returns the same value for the
     * life of the object, including null if null was passed.
     */
    private final String channelName; // 渠道名称

    public TimedAdSource(String channelName) {
        this.channelName = channelName;
    }

    /** 委托父类实现，并统计耗时 */
    @Override
    public boolean canLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        // The result is captured before timing ends, so the timing check cannot change the value
        // returned to the caller.
        boolean result = super.canLoad(loader);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037131998L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** 委托父类实现，并统计耗时 */
    @Override
    public int getPriority() {
        long start = System.currentTimeMillis();
        int result = super.getPriority();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037131998L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** 获取渠道名称，并统计耗时 */
    @Override
    public String getChannelName() {
        long start = System.currentTimeMillis();
        String name = this.channelName;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037131998L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /** 委托父类实现，并统计耗时 */
    @Override
    public void setPriority(int priority) {
        long start = System.currentTimeMillis();
        super.setPriority(priority);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037131998L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 委托父类实现，并统计耗时 */
    @Override
    public void onLoadFinished(AdLoader loader, boolean success) {
        long start = System.currentTimeMillis();
        // The parent's handling runs first, and the timing check afterwards has no effect on the
        // load outcome.
        super.onLoadFinished(loader, success);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037131998L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
