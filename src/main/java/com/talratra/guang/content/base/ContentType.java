/*
 * Lists the content feed sources; Baidu is the only one.
 */
package com.talratra.guang.content.base;

/** Where an item of the content feed comes from. */
public enum ContentType {
    BAIDU
}
