package unnamed;

/**
 * 事件：设置已变更（SplashScreen 订阅，粘性，主线程）
 */
public class SettingChangedEvent {
}
