package com.talratra.guang.pack.view;

import unnamed.BaseAdView;

/**
 * 原生广告 view 的基础接口
 */
public interface INativeAdView {
    /** 绑定广告数据并展示 */
    void setNativeDate(BaseAdView<?> data);
}
