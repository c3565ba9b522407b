/*
 * Names each ad format a source can deliver, plus OTHER and ERROR.
 */
package com.talratra.guang.adcore.global;

/**
 * Kinds of ad a source delivers.
 */
public enum AdSourceType {
    FEED,
    INTERACTION,
    SPLASH,
    REWARD_VIDEO,
    FULL_VIDEO,
    BANNER,
    OTHER,
    ERROR,
    NOTIFICATION
}
