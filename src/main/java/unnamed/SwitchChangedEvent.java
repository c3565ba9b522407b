/*
 * Immutable event carrying one on/off value, read through isEnabled.
 */
package unnamed;

/**
 * 开关变化事件
 */
public class SwitchChangedEvent {
    private final boolean enabled;

    public SwitchChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
