package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.AdConfig3;
import unnamed.MmkvProvider;
import unnamed.SdkBootstrap;

/** The app's Application, named in the manifest: registers the services and starts the app. */
public class IdiomApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        MmkvProvider.getInstance().init();
        SdkBootstrap.init(this, AdConfig3.builder().build());
    }
}
