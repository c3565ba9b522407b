/*
 * The ordinals are NORMAL 0 and GZ_REVIEW_FORCE 1, so reordering the constants changes the value
 * sent.
 */
package com.syvetor.web.webviewcache;

/**
 * 网页资源的缓存方式：请求头里以序号标明，NORMAL 按服务器的缓存头，GZ_REVIEW_FORCE 强制缓存
 */
public enum GZCacheType {
    NORMAL,
    GZ_REVIEW_FORCE
}
