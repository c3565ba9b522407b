package unnamed;

/**
 * 事件：网页接口事件（IdiomWebInterface 订阅，主线程）
 */
public class EventSubscriber {
}
