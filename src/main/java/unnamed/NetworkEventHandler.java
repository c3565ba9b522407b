package unnamed;

/**
 * 事件：网络状态（MainActivity 订阅，粘性，主线程）
 */
public class NetworkEventHandler {
}
