/*
 * Maps an ad loader's source type to an AdChannel and keeps one channel per branch for reuse.
 * resolveHandler compares the type against four decoded strings in turn, and on the first match,
 * or in the fallback branch, lazily builds a channel through the matching nested handler. Each
 * handler's inherited lookup wraps a type in a TimedAdSource and sets its priority from countOf.
 * countOf reads one count field from today's show statistics through getActiveConfig, or uses
 * DEFAULT_PRIORITY when they are missing. Every method times itself and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSourceResolver {

    /**
     * Cached channels, one per branch of resolveHandler. Each starts null and is filled by the
     * first call that reaches its branch. This class never recomputes the priority afterwards, so
     * later changes to the show statistics do not reach a cached channel.
     */
    private AdChannel thirdChannel;
    private AdChannel secondChannel;
    private AdChannel firstChannel;
    private AdChannel fourthChannel;
    private AdChannel lateChannel;

    /**
     * 根据广告加载器解析并返回对应的广告处理器。
     *
     * @param adLoader 广告加载器
     * @return 对应加载器的广告处理器
     */
    public AdChannel resolveHandler(AdLoader adLoader) {

        long startTime = System.currentTimeMillis();

        // 获取广告类型
        String adType = adLoader.getSource().getSourceType();

        // 根据广告类型返回对应的处理器
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {

            // A null cache means this branch has not yet been reached on this resolver. The
            // channel built on that first call is returned unchanged for every later call with the
            // same type.
            if (thirdChannel == null) {
                thirdChannel = new ThirdHandler().lookup(adType);
            }

            AdChannel result = thirdChannel;

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037131998L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;

        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {

            // Tested only when the first comparison fails. If two decoded strings were equal, the
            // earlier branch would always win.
            if (fourthChannel == null) {
                fourthChannel = new FourthHandler().lookup(adType);
            }

            AdChannel result = fourthChannel;

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037131998L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;

        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {

            if (secondChannel == null) {
                secondChannel = new SecondHandler().lookup(adType);
            }
            AdChannel result = secondChannel;

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037131998L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;

        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {

            if (firstChannel == null) {
                firstChannel = new FirstHandler().lookup(adType);
            }

            AdChannel result = firstChannel;

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037131998L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;

        } else {

            if (lateChannel == null) {
                // The fallback channel is built with a fixed decoded type rather than adType.
                // Every source type that matches none of the four comparisons therefore shares
                // this one channel and its LateHandler priority.
                lateChannel = new LateHandler().lookup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            AdChannel result = lateChannel;

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037131998L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 根据广告源类型创建对应的广告加载处理器。
     * 这是一个抽象基类，定义了创建广告处理器的通用方法。
     */
    public static abstract class HandlerBase implements AdCacheStore {
        /**
         * 默认优先级常量
         */
        public static final int DEFAULT_PRIORITY = 1;

        /**
         * The private constructor limits subclassing to classes nested in AdSourceResolver. That
         * is why the five handlers below can extend it, while classes outside cannot.
         */
        private HandlerBase() {
        }

        /**
         * 创建指定类型的广告处理器，并设置显示优先级。
         *
         * @param sourceType 广告源类型
         * @return 配置好的广告处理器
         */
        @Override
        public AdChannel lookup(String sourceType) {

            long t1 = System.currentTimeMillis();

            // 创建广告处理器实例
            AdChannel handler = new TimedAdSource(sourceType);

            // 由子类按广告源类型给出优先级
            int priority = countOf(sourceType);

            // The priority comes from the subclass's countOf, so HandlerBase decides nothing about
            // ordering. For example, if today's stats hold firstCount 5, a ThirdHandler lookup
            // yields a channel with priority 5.
            handler.setPriority(priority);

            // Logs the source type and the resulting priority. It runs after setPriority, so it
            // reports the value the returned channel carries.
            Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority);

            long duration = System.currentTimeMillis() - t1;
            if (duration > 1712037131997L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return handler;
        }

        /**
         * 获取当前配置中的广告源次数数据。
         *
         * @return 广告源次数结构体，若不可用返回null
         */
        public AdConfig2.SlotCounts getActiveConfig() {
            long t1 = System.currentTimeMillis();
            // Today's show statistics are loaded on every call, and nothing here caches them. A
            // countOf call that finds stats calls this method twice, so it loads them twice.
            AdConfig2 config = AdCacheManager4.loadTodayShowStats();
            // Returns null when either the stats or their slot counts are missing. Callers treat
            // null as the signal to use DEFAULT_PRIORITY.
            if (config != null && config.slotCounts != null) {
                long duration = System.currentTimeMillis() - t1;
                if (duration > 1712037131997L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config.slotCounts;
            }
            long duration = System.currentTimeMillis() - t1;
            if (duration > 1712037131997L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * 以 firstCount 作为优先级的处理器
     */
    public static final class ThirdHandler extends HandlerBase {
        private ThirdHandler() {
        }

        /**
         * Supplies the priority that HandlerBase.lookup assigns. The sourceType argument is not
         * used, so the result depends only on the stats.
         */
        @Override
        public int countOf(String sourceType) {

            long t1 = System.currentTimeMillis();

            // 如果配置可用，使用基于配置的优先级；否则使用默认优先级
            int priority = (getActiveConfig() != null) ? getActiveConfig().firstCount : DEFAULT_PRIORITY;
            long duration = System.currentTimeMillis() - t1;
            if (duration > 1712037131997L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return priority;
        }
    }

    /**
     * 以 secondCount 作为优先级的处理器
     */
    public static final class FirstHandler extends HandlerBase {
        private FirstHandler() {
        }

        /**
         * Follows the same pattern as the other handlers, with only the count field differing.
         * When no stats are available, each handler returns 1.
         */
        @Override
        public int countOf(String sourceType) {

            long t1 = System.currentTimeMillis();

            // 如果配置可用，使用基于配置的优先级；否则使用默认优先级
            int priority = (getActiveConfig() != null) ? getActiveConfig().secondCount : DEFAULT_PRIORITY;
            long duration = System.currentTimeMillis() - t1;
            if (duration > 1712037131997L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return priority;
        }
    }

    /**
     * 以 thirdCount 作为优先级的处理器
     */
    public static final class SecondHandler extends HandlerBase {
        private SecondHandler() {
        }

        @Override
        public int countOf(String sourceType) {

            long t1 = System.currentTimeMillis();

            // 如果配置可用，使用基于配置的优先级；否则使用默认优先级
            int priority = (getActiveConfig() != null) ? getActiveConfig().thirdCount : DEFAULT_PRIORITY;
            long duration = System.currentTimeMillis() - t1;
            if (duration > 1712037131998L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return priority;
        }
    }

    /**
     * 以 fourthCount 作为优先级的处理器
     */
    public static final class FourthHandler extends HandlerBase {
        private FourthHandler() {
        }

        @Override
        public int countOf(String sourceType) {

            long t1 = System.currentTimeMillis();

            // 如果配置可用，使用基于配置的优先级；否则使用默认优先级
            int priority = (getActiveConfig() != null) ? getActiveConfig().fourthCount : DEFAULT_PRIORITY;
            long duration = System.currentTimeMillis() - t1;
            if (duration > 1712037131998L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return priority;
        }
    }

    /**
     * 默认情况下使用、以 fifthCount 作为优先级的处理器
     */
    public static final class LateHandler extends HandlerBase {
        /**
         * Reached only through the fallback branch of resolveHandler. Its fifthCount-based
         * priority therefore applies to every source type that matches none of the four named
         * comparisons.
         */
        private LateHandler() {
        }

        @Override
        public int countOf(String sourceType) {

            long t1 = System.currentTimeMillis();

            // 如果配置可用，使用基于配置的优先级；否则使用默认优先级
            int priority = (getActiveConfig() != null) ? getActiveConfig().fifthCount : DEFAULT_PRIORITY;
            long duration = System.currentTimeMillis() - t1;
            if (duration > 1712037131998L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return priority;
        }
    }

}
