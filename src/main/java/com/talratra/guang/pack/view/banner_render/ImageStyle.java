package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 广告图片样式 (0: 未指定, 1: 默认)
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
