package unnamed;

/**
 * 事件：广告（MainActivity 订阅，粘性，主线程）
 */
public class AdEventHandler {
}
