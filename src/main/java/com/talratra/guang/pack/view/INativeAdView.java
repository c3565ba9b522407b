package com.talratra.guang.pack.view;

/**
 * 原生广告 view 的基础接口
 */
public interface INativeAdView {
}
