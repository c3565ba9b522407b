/*
 * Registers the Kuaishou ad source; its constructor does nothing but pass the SDK initializer
 * class and loader factory class, in that order, to AdSourceInitializer.
 */
package com.talratra.guang.adsource.kuaishousource;

import unnamed.AdLoaderFactory6;
import unnamed.AdSourceInitializer;
import unnamed.KsAdSdkInitializer;

/**
 * androidx.startup：把快手广告源（KsAdSdkInitializer，加载器工厂 AdLoaderFactory6）登记到 AdSourceManager
 */
public class KsInitializer extends AdSourceInitializer {

    public KsInitializer() {
        super(KsAdSdkInitializer.class, AdLoaderFactory6.class);
    }
}
