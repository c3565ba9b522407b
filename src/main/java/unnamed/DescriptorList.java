/*
 * Presents a fixed array of subscriber descriptors as SubscriberMethod objects, building a new
 * array on each getItems call with the inherited createSubscriberMethod.
 */
package unnamed;

public class DescriptorList extends AbstractSubscriberInfo {

    private final EventSubscriberInfo[] descriptors;

    public DescriptorList(Class<?> subscriberClass, boolean suppressMissingEvent, EventSubscriberInfo[] descriptors) {
        super(subscriberClass, null, suppressMissingEvent);
        this.descriptors = descriptors;
    }

    @Override
    public synchronized SubscriberMethod[] getItems() {
        // Output order matches descriptor order; an empty descriptor array yields an empty result.
        int count = descriptors.length;
        SubscriberMethod[] methods = new SubscriberMethod[count];
        for (int i = 0; i < count; i++) {
            EventSubscriberInfo desc = descriptors[i];
            methods[i] = createSubscriberMethod(desc.tag, desc.eventType, desc.threadMode, desc.priority, desc.sticky);
        }
        return methods;
    }

}
