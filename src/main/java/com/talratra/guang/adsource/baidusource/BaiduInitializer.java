/*
 * Registers the Baidu ad source; its only code passes the SDK initializer class and the loader
 * factory class, in that order, to the AdSourceInitializer constructor.
 */
package com.talratra.guang.adsource.baidusource;

import unnamed.AdLoaderFactory7;
import unnamed.AdSourceInitializer;
import unnamed.AdSdkInitializer;

/**
 * 百度广告源的注册：启动时把初始化插件 AdSdkInitializer 与加载器工厂 AdLoaderFactory7 登记到 AdSourceManager
 */
public class BaiduInitializer extends AdSourceInitializer {

    public BaiduInitializer() {
        super(AdSdkInitializer.class, AdLoaderFactory7.class);
    }
}
