/*
 * Precomputed lookup table that maps a subscriber class to its AdConfigProvider. It is filled once
 * in the static initializer and read by create. SplashScreen is registered with one handler entry
 * and MainActivity with six, each delivered on ThreadMode.MAIN.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberIndex implements ComponentFactory {
    private static final Map<Class<?>, AdConfigProvider> subscriberInfos;

    static {
        subscriberInfos = new HashMap<>();
        register(new DescriptorList(SplashScreen.class, true, new EventSubscriberInfo[]{
                new EventSubscriberInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingChangedEvent.class, ThreadMode.MAIN, 0, true)
        }));
        // Four MainActivity entries pass a trailing 0 and true; the two built with three arguments
        // omit them.
        register(new DescriptorList(MainActivity.class, true, new EventSubscriberInfo[]{
                new EventSubscriberInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkEventHandler.class, ThreadMode.MAIN, 0, true),
                new EventSubscriberInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), ToastEventHandler.class, ThreadMode.MAIN),
                new EventSubscriberInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), AdEventHandler.class, ThreadMode.MAIN, 0, true),
                new EventSubscriberInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), PermissionEventHandler.class, ThreadMode.MAIN),
                new EventSubscriberInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StatusEvent.class, ThreadMode.MAIN, 0, true),
                new EventSubscriberInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsEventHandler.class, ThreadMode.MAIN, 0, true)
        }));
    }

    /**
     * Keys by the provider's own getTargetType(), so a second provider for the same class replaces
     * the first.
     */
    private static void register(AdConfigProvider info) {
        subscriberInfos.put(info.getTargetType(), info);
    }

    public SubscriberIndex() {
    }

    @Override
    public AdConfigProvider create(Class<?> objType) {
        // Exact-class lookup: a subclass of a registered class, like any unregistered class, gets
        // null.
        AdConfigProvider info = subscriberInfos.get(objType);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
