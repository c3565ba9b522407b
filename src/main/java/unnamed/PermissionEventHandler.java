package unnamed;

/**
 * 事件：权限（MainActivity 订阅，主线程）
 */
public class PermissionEventHandler {
}
