/*
 * Runs app startup in a fixed order: SDK initialization, then the parent AppInitTask's init, then
 * configuring the component registry with a disabled ComponentConfig whose flag set has every flag
 * enabled.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

/**
 * 应用初始化实现类
 * 提供应用级别的初始化功能，包括组件初始化等
 * 
 */
public class AppInitializer2 extends AppInitTask {
    
    public AppInitializer2(Application application) {
        super(application);
    }
    
    @Override
    public void init() {
        // 调用SDK初始化
        SdkInitializer sdkInitializer = new SdkInitializer();
        // Runs before super.init(), so the SDK is set up before any parent initialization work.
        sdkInitializer.initialize();
        
        // 调用父类初始化
        super.init();
        ComponentConfig config = new ComponentConfig();
        config.enabled = false;
        FlagSet flags = new FlagSet();
        flags.enableAll();
        config.initFlags = flags;
        ComponentManager.Companion.getInstance().getComponentRegistry().configure(config);
    }
    
}
