package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 视频广告的布局方式 (0: 按比例调整容器高度, 1: 按比例调整视频大小)
 */
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}
