package com.syvetor.main.view;

/**
 * 开屏页：事件总线索引（SubscriberIndex）为它登记了设置变更事件
 */
public class SplashScreen {
}
