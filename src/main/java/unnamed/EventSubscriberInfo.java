/*
 * Holds the fixed settings for one event subscription: a tag, the event class, and EventBus's
 * delivery thread mode, priority and stickiness. The shorter constructors fill in
 * ThreadMode.POSTING, priority 0 and non-sticky, which match EventBus's @Subscribe defaults.
 */
package unnamed;

import org.greenrobot.eventbus.ThreadMode;

public class EventSubscriberInfo {
    public final Class<?> eventType;
    public final ThreadMode threadMode;
    public final int priority;
    public final boolean sticky;
    public final String tag;

    public EventSubscriberInfo(String tag, Class<?> eventType) {
        this(tag,eventType, ThreadMode.POSTING, 0, false);
    }

    public EventSubscriberInfo(String tag, Class<?> eventType, ThreadMode threadMode) {
        this(tag, eventType, threadMode, 0, false);
    }

    public EventSubscriberInfo(String tag, Class<?> eventType, ThreadMode threadMode,
                               int priority, boolean sticky) {
        this.tag = tag;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }
}
