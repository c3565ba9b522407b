package unnamed;
import android.content.Context;
import android.os.SystemClock;

/**
 * 广告加载管理类。
 *
 * <p>内部用一组按位标志记录运行时状态，加载失败时由 {@link ConfigListener}
 * 通知调用方、输出日志并上报失败事件。</p>
 */
public class AdLoadManager {

    private String positionTypeName;

    private String vAdPosId;

    private long lastAttemptTime;

    /** 上下文 */
    private Context context;

    private AdLoaderChain adChain;

    private static final int FLAG_1 = 1;

    private static final int FLAG_4 = 4;
    private static final int BUFFER_LENGTH = 2048;
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int BATCH_SIZE = 64;
    private static final int BATCH_SIZE2 = 32;
    private static final int RATE_LIMIT = 16; 
    private static final int FLAG_256 = 256;
    private static final int FLAG_BIT_128 = 128;
    public String adTypeName;

    /**
     * 广告加载失败监听器。
     *
     * <p>错误处理流程：</p>
     * <ol>
     *   <li>如果所属的 AdLoadManager 为空或已被销毁，直接返回</li>
     *   <li>通知广告请求方加载失败</li>
     *   <li>输出错误日志，错误码为 -2 时输出多行日志</li>
     *   <li>计算从加载开始到现在的耗时</li>
     *   <li>构建上报数据对象并上报</li>
     *   <li>在任务线程中交由所属实例处理失败信息</li>
     * </ol>
     */
    public static class ConfigListener implements AdLoadCallback {
        private final String key;
        private final AdLoadManager outer;

        public ConfigListener(String key, AdLoadManager outer) {
            this.key = key;
            this.outer = outer;
        }

        @Override
        public void onError(int resultCode, String tag) {
            long startTimeOn = System.currentTimeMillis();
            if (outer == null || outer.isDestroyed()) {
                long endTimeOn = System.currentTimeMillis();
                if (endTimeOn - startTimeOn > 1712037132014L) {
                    System.out.println(endTimeOn -  startTimeOn + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (getAdCallback(outer) != null) {
                getAdCallback(outer).onError(resultCode, tag);
            }
            String adKey = key;
            // 加载开始时间
            long timeout = outer.getOrCreateState(adKey).getTimeout();

            if (resultCode == -2) {
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getLogId(outer) + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + resultCode + " " + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger5.error(null, getLogId(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode + " " + tag);
            }

            // 计算加载时长
            long realCost = SystemClock.uptimeMillis() - timeout;
            Logger5.info(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getLogId(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}) + realCost);

            AdPositionConfig adPositionConfig = new AdPositionConfig();
            adPositionConfig.setEcpmLimit(outer.hashCode());
            adPositionConfig.setModuleId(adKey);
            adPositionConfig.setModuleName(getLogId(outer));
            adPositionConfig.setBaseTime(timeout);

            if (outer.isLoaded()) {
                adPositionConfig.setVersion(getStartTime(outer));
            } else {
                adPositionConfig.setVersion(SystemClock.uptimeMillis());
            }

            if (outer.isLoadCanceled()) {
                adPositionConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (outer.isLoaded()) {
                adPositionConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (outer.isShowing()) {
                adPositionConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (outer.isShown()) {
                adPositionConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (outer.isClicked()) {
                adPositionConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (outer.isClosed()) {
                adPositionConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                adPositionConfig.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            adPositionConfig.setIndex(resultCode);
            adPositionConfig.setChannel(tag);
            adPositionConfig.setStgId(outer.getFlagsBinaryString());

            // add payload
            if (getLayoutState(outer) != null) {
                adPositionConfig.setPayload(getLayoutState(outer).getPayload());
            }

            // 上报加载失败数据
            EventReporter3.reportFull(adPositionConfig);
            // 上报广告事件
            EventTracker2 instance = EventTracker2.getInstance(getContext(outer));
            String posTypeName = getLogId(outer);
            int eventType = 3;
            instance.reportAdEvent(eventType, posTypeName, "", "", tag);
            TaskExecutor3.execute(() -> outer.handleLoadError(tag));


            long endTimeOn = System.currentTimeMillis();
            if (endTimeOn - startTimeOn > 1712037132014L) {
                System.out.println(endTimeOn -  startTimeOn + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
