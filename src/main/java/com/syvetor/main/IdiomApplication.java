package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBusException;

import unnamed.AdConfigService;
import unnamed.AdLoader2;
import unnamed.AlipayAuthPayHelper;
import unnamed.AdRequestManager;
import unnamed.ActivityTracker3;
import unnamed.AdConfig3;
import unnamed.AdSdkHelper;
import unnamed.AppBootstrap;
import unnamed.AppContextHolder;
import unnamed.AppInitializer2;
import unnamed.BusBuilder;
import unnamed.EventSubscriberIndex;
import unnamed.LaunchParams;
import unnamed.MmkvProvider;
import unnamed.SdkBootstrap;
import unnamed.ServiceLocator;
import unnamed.SubscriberIndex;
import unnamed.WeChatLoginPayHandler;
import unnamed.WxCallback;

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
        ServiceLocator.register(AdConfigService.class.getCanonicalName(), AdRequestManager.class);
        ServiceLocator.register(WxCallback.class.getCanonicalName(), WeChatLoginPayHandler.class);
        ServiceLocator.register(AdLoader2.class.getCanonicalName(), AlipayAuthPayHelper.class);
        ServiceLocator.init(this);
        SdkBootstrap.init(this, AdConfig3.builder().build());
        new AppInitializer2(this).init();
        AppBootstrap.getInstance().init();
        AppBootstrap.getInstance().launch(new LaunchParams());
    }
}
