/*
 * A single shared instance hands out loaders. Each load builds a new InfoLoader and starts its
 * first page at once, and the caller keeps the returned loader to call loadMore for later pages.
 */
package com.talratra.guang.content.core;

import android.content.Context;

import com.talratra.guang.content.base.info.InfoLoader;
import com.talratra.guang.content.base.info.InfoParams;

/** Entry of the content feed: ContentSdk.api().load(context, params). */
public class ContentSdk {

    private static final ContentSdk API = new ContentSdk();

    /** The Baidu content app id: none is configured. */
    private final String appSid = "";

    public static ContentSdk api() {
        return API;
    }

    public InfoLoader load(Context context, InfoParams params) {
        InfoLoader loader = new InfoLoader(context, appSid, params);
        loader.loadMore();
        return loader;
    }
}
