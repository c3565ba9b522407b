/*
 * A plain enum of ad kinds with ERROR first; the constants carry nothing beyond their names and
 * ordinals.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/**
 * 广告信息里的广告类型（与 AdSourceType 一一对应）
 */
public enum AInfoAdSourceType {
    ERROR,
    OTHER,
    REWARD_VIDEO,
    FULL_VIDEO,
    FEED,
    INTERACTION,
    SPLASH,
    BANNER,
    NOTIFICATION
}
