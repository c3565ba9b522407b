/*
 * Registers the CSJ ad source; the constructor only hands its SDK adapter class and loader factory
 * class, in that order, to AdSourceInitializer.
 */
package com.talratra.guang.adsource.csjsource;

import unnamed.AdLoaderFactory4;
import unnamed.AdSourceInitializer;
import unnamed.AdSdkAdapter;

/**
 * 穿山甲广告源的注册：启动时把初始化插件 AdSdkAdapter 与加载器工厂 AdLoaderFactory4 登记到 AdSourceManager
 */
public class CsjInitializer extends AdSourceInitializer {

    public CsjInitializer() {
        super(AdSdkAdapter.class, AdLoaderFactory4.class);
    }
}
