package unnamed;

/**
 * 事件：提示文字（MainActivity 订阅，主线程）
 */
public class ToastEventHandler {
}
