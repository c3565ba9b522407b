package unnamed;

/**
 * 广告事件监听器，处理指定目标的广告事件。
 */
public interface AdEventListener2 {
    /**
     * 当广告事件发生时调用。
     *
     * @param target 广告事件发生的目标记录
     * @param param 广告事件的参数
     */
    void onEvent(TargetRecord target, Object param);
}
