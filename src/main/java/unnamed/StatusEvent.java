/*
 * Carries one immutable flag telling subscribers whether to show the status.
 */
package unnamed;

/**
 * 事件：激励状态（显示与否）
 */
public class StatusEvent {

    public final boolean show;

    public StatusEvent(boolean show) {
        this.show = show;
    }
}
