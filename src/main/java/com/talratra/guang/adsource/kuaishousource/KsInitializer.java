package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceManager;
import unnamed.CacheEntryInfo;
import unnamed.AdLoaderFactory6;
import unnamed.StringDecoder;
import unnamed.KsAdSdkInitializer;

/**
 * androidx.startup：把快手广告源（KsAdSdkInitializer，加载器工厂 AdLoaderFactory6）登记到 AdSourceManager
 */
public class KsInitializer implements Initializer {
    
    private CacheEntryInfo newAdSourceInfo() {
        long startTime = System.currentTimeMillis();
        CacheEntryInfo adSourceInfo = new CacheEntryInfo();
        adSourceInfo.label = StringDecoder.decode(new byte[]{}, new byte[]{});
        adSourceInfo.targetClass = KsAdSdkInitializer.class;
        adSourceInfo.valueClass = AdLoaderFactory6.class;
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
