package unnamed;

/**
 * 事件：隐私设置已确认（PrivacyCallback 发送，MainActivity 订阅，粘性，主线程）
 */
public class SettingsEventHandler {
}
