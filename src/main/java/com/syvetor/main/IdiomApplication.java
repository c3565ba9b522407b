package com.syvetor.main;

import android.app.Application;

import unnamed.AdSdkHelper;

/** The app's Application, named in the manifest: registers the services and starts the app. */
public class IdiomApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AdSdkHelper.initialize(this);
    }
}
