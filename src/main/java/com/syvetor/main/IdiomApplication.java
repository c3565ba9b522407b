/*
 * Starts the process in onCreate: it stores the Application, runs the ad networks' startup
 * initializers, and brings up routing, key-value storage, the event bus and the registries. It
 * then starts the ad SDK and the app launch. The order matters because later steps use what
 * earlier ones set up: the route group is added only after ARouter.init, and the SDK config is
 * read after the registrations. All of this runs on the main thread while the Application is
 * created, so slow work here delays the first screen.
 */
package com.syvetor.main;

import android.app.Application;

import androidx.startup.AppInitializer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adsource.baidusource.BaiduInitializer;
import com.talratra.guang.adsource.csjsource.CsjInitializer;
import com.talratra.guang.adsource.gdtsource.GdtInitializer;
import com.talratra.guang.adsource.kuaishousource.KsInitializer;
import com.talratra.guang.adsource.sigmobsource.SigmobInitializer;

import org.greenrobot.eventbus.EventBusException;

import unnamed.ActivityTracker3;
import unnamed.AdSdkManager;
import unnamed.AdSdkHelper;
import unnamed.AppBootstrap;
import unnamed.AppContextHolder;
import unnamed.AppInitializer2;
import unnamed.BusBuilder;
import unnamed.ClassRegistrar;
import unnamed.ComponentRegistry;
import unnamed.EventSubscriberIndex;
import unnamed.LaunchParams;
import unnamed.MmkvProvider;
import unnamed.PreLoadManager;
import unnamed.SdkBootstrap;
import unnamed.ServiceLocator;
import unnamed.SubscriberIndex;

/** The app's Application, named in the manifest: registers the services and starts the app. */
public class IdiomApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            AppContextHolder.init(this);
        } catch (RuntimeException noExternalStorage) {
            // the holder keeps the Application before it refreshes the storage dirs, which fails on a device
            // without external storage (as the JVM host is)
        }
        // androidx.startup's InitializationProvider (manifest) runs the ad networks' Initializers before onCreate;
        // on a host that installs no providers (Robolectric) they run here (on a device they are already done)
        AppInitializer initializer = AppInitializer.getInstance(this);
        // androidx.startup keeps each initializer it has already created and returns that one
        // instead of running it again, so these calls are harmless on a device where the provider
        // already ran them.
        initializer.initializeComponent(CsjInitializer.class);
        initializer.initializeComponent(GdtInitializer.class);
        initializer.initializeComponent(KsInitializer.class);
        initializer.initializeComponent(BaiduInitializer.class);
        initializer.initializeComponent((Class) SigmobInitializer.class);
        ActivityTracker3.getInstance().init(this);
        // ARouter has to be initialised before addRouteGroup below, which makes the main-business
        // path known to later lookups.
        ARouter.init(this);
        MmkvProvider.getInstance().init();
        AdSdkHelper.initialize(this);
        ARouter.getInstance().addRouteGroup(new AppRoutes());
        try {
            // BusBuilder collects the two subscriber indexes and installs them as the default bus.
            // If a bus is already installed, the EventBusException is caught and startup goes on.
            new BusBuilder().addListener(new SubscriberIndex()).addListener(new EventSubscriberIndex())
                    .installDefaultEventBus();
        } catch (EventBusException alreadyInstalled) {
            // the process's bus is built once
        }
        // Both registrations run before ServiceLocator, AppInitializer2 and the SDK start that
        // follow.
        ComponentRegistry.registerAll();
        ClassRegistrar.registerAll();
        ServiceLocator.init(this);
        new AppInitializer2(this).init();
        // the ad SDK starts with the config AdSdkManager builds from the components' configuration
        SdkBootstrap.init(this, AdSdkManager.getInstance().getConfig(
                ComponentManager.getInstance().getComponentRegistry().getConfig()));
        // Preloading and the launch come last, once the ad SDK has been started with its config.
        PreLoadManager.getInstance().preLoadAll();
        AppBootstrap.getInstance().init();
        // A default-constructed LaunchParams is passed, and init has to run on the same
        // AppBootstrap instance before launch.
        AppBootstrap.getInstance().launch(new LaunchParams());
    }
}
