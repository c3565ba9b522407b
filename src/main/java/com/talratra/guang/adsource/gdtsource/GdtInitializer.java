package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceManager;
import unnamed.CacheEntryInfo;
import unnamed.AdLoaderFactory;
import unnamed.StringDecoder;
import unnamed.GdtSdkInitializer;

/**
 * 广点通广告源的注册：启动时把初始化插件 GdtSdkInitializer 与加载器工厂 AdLoaderFactory 登记到 AdSourceManager
 */
public class GdtInitializer implements Initializer {
    
    private CacheEntryInfo newAdSourceInfo() {
        long startTime = System.currentTimeMillis();
        CacheEntryInfo adSourceInfo = new CacheEntryInfo();
        adSourceInfo.label = StringDecoder.decode(new byte[]{}, new byte[]{});
        adSourceInfo.targetClass = GdtSdkInitializer.class;
        adSourceInfo.valueClass = AdLoaderFactory.class;
        adSourceInfo.type = 30002;
        adSourceInfo.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceInfo;
    }

    @Override
    @NonNull
    public Object create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        Boolean registered = registerSource(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return registered;
    }

    @Override
    @NonNull
    public List<Class<? extends Initializer<?>>> dependencies() {
        long startTime = System.currentTimeMillis();
        List<Class<? extends Initializer<?>>> dependencies = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131643L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dependencies;
    }

    @NonNull
    public Boolean registerSource(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        AdSourceManager.registerEntry(newAdSourceInfo());
        Boolean bool = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131642L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }
}
