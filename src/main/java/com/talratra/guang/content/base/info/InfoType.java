/*
 * The kinds a feed item can be; BaiduInfoData maps the SDK's type text onto them.
 */
package com.talratra.guang.content.base.info;

/** What an item of the content feed is: a news article, a video or an ad. */
public enum InfoType {
    NEWS,
    VIDEO,
    AD
}
