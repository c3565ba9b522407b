/*
 * Asserts the registrations the app's start leaves behind under Robolectric. Each of five network
 * class names maps to its loader factory class in `AdSourceManager`, and `ServiceLocator` binds
 * the app-info, user and in-app purchase services. The app-info binding is read from the private
 * static `classMap`, because instances placed by other tests would hide it from `getService`.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupAdChainTest {

    @Test
    public void startRegistersTheNetworksAndTheServices() throws Exception {
        // the five networks' Initializers, run by androidx.startup's provider (labels hidden: keyed by plugin class)
        assertSame(AdLoaderFactory4.class, AdSourceManager.getEntry(AdSdkAdapter.class.getName()).valueClass);
        assertSame(AdLoaderFactory.class, AdSourceManager.getEntry(GdtSdkInitializer.class.getName()).valueClass);
        assertSame(AdLoaderFactory6.class, AdSourceManager.getEntry(KsAdSdkInitializer.class.getName()).valueClass);
        assertSame(AdLoaderFactory7.class, AdSourceManager.getEntry(AdSdkInitializer.class.getName()).valueClass);
        assertSame(DefaultAdLoaderFactory.class, AdSourceManager.getEntry(WindAdsInitializer.class.getName()).valueClass);
        // other tests put their own app-info service in the instances; the start's binding stays in the class map
        Field classes = ServiceLocator.class.getDeclaredField("classMap");
        classes.setAccessible(true);
        // Keyed by the interface's canonical name, as the instance map is.
        assertSame(SdkBridgeImpl.class, ((Map<?, ?>) classes.get(null)).get(AppInfoProvider.class.getCanonicalName()));
        assertTrue(ServiceLocator.getService(UserService.class) instanceof AccountProxy);
        assertTrue(ServiceLocator.getService(InnerBuyService.class) instanceof InnerBuyModuleImpl);
    }
}
