/*
 * Registers the GDT ad source; the constructor only passes its SDK initializer class and loader
 * factory class, in that order, to AdSourceInitializer.
 */
package com.talratra.guang.adsource.gdtsource;

import unnamed.AdLoaderFactory;
import unnamed.AdSourceInitializer;
import unnamed.GdtSdkInitializer;

/**
 * 广点通广告源的注册：启动时把初始化插件 GdtSdkInitializer 与加载器工厂 AdLoaderFactory 登记到 AdSourceManager
 */
public class GdtInitializer extends AdSourceInitializer {

    public GdtInitializer() {
        super(GdtSdkInitializer.class, AdLoaderFactory.class);
    }
}
