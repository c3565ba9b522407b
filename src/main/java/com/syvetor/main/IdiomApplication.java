package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.AdSdkHelper;
import unnamed.AppInitializer2;
import unnamed.ServiceLocator;

/** The app's Application, named in the manifest: registers the services and starts the app. */
public class IdiomApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        AdSdkHelper.initialize(this);
        ARouter.getInstance().addRouteGroup(new AppRoutes());
        ServiceLocator.init(this);
        new AppInitializer2(this).init();
    }
}
