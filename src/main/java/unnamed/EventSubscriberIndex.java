package unnamed;

import com.syvetor.idiom.web.IdiomWebInterface;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class EventSubscriberIndex implements ComponentFactory {
    private static final Map<Class<?>, AdConfigProvider> subscriberIndexMap =
            new HashMap<>();

    static {
        register(new DescriptorList(
                IdiomWebInterface.class,
                true,
                new EventSubscriberInfo[]{
                        new EventSubscriberInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), EventSubscriber.class,
                                ThreadMode.MAIN)
                }
        ));
    }

    private static void register(AdConfigProvider item) {
        subscriberIndexMap.put(item.getTargetType(), item);
    }

    @Override
    public AdConfigProvider create(Class<?> subscriberClass) {
        AdConfigProvider info = subscriberIndexMap.get(subscriberClass);
        if (info != null) {
            return info;
        }
        return null;
    }
}
