package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;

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
        ActivityTracker3.getInstance().init(this);
        ARouter.init(this);
        MmkvProvider.getInstance().init();
        AdSdkHelper.initialize(this);
        ARouter.getInstance().addRouteGroup(new AppRoutes());
        try {
            new BusBuilder().addListener(new SubscriberIndex()).addListener(new EventSubscriberIndex())
                    .installDefaultEventBus();
        } catch (EventBusException alreadyInstalled) {
            // the process's bus is built once
        }
        ComponentRegistry.registerAll();
        ClassRegistrar.registerAll();
        ServiceLocator.init(this);
        new AppInitializer2(this).init();
        // the ad SDK starts with the config AdSdkManager builds from the components' configuration
        SdkBootstrap.init(this, AdSdkManager.getInstance().getConfig(
                ComponentManager.getInstance().getComponentRegistry().getConfig()));
        AppBootstrap.getInstance().init();
        AppBootstrap.getInstance().launch(new LaunchParams());
    }
}
