package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.NativeAdLayout2;

/**
 * 原生模板 29: 基础模板的布局, 供需要展示应用信息的广告源使用
 */
public class NativeAdStyle29 extends NativeAdLayout2 {

    public NativeAdStyle29(Context context, ViewGroup parent) {
        super(context, parent);
    }
}
