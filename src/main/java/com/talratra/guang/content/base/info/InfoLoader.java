/*
 * Wraps a Baidu NativeCPUManager that calls back into this object. loadMore asks for the page
 * after the last one loaded, and onAdLoaded counts that page and turns its items into titles.
 * Failures reach the listener as a message.
 */
package com.talratra.guang.content.base.info;

import android.content.Context;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.List;

/** Loads the content feed of one channel page by page from the Baidu content API; hands the titles to the listener. */
public class InfoLoader implements NativeCPUManager.CPUAdListener {

    private final InfoParams params;
    private final NativeCPUManager manager;
    /**
     * Counts the pages loaded so far; it rises only on success, so a failed load retries the same
     * page.
     */
    private int pageIndex = 0;

    public InfoLoader(Context context, String appSid, InfoParams params) {
        this.params = params;
        this.manager = new NativeCPUManager(context, appSid, this);
        // Zero or less leaves the SDK's own page size in place.
        if (params.getPageSize() > 0) {
            manager.setPageSize(params.getPageSize());
        }
    }

    /** Loads the next page. */
    public void loadMore() {
        int channel;
        try {
            // The channel id must be numeric even when a sub-channel replaces it, because it is
            // parsed first.
            channel = Integer.parseInt(params.getChannelId());
        } catch (NumberFormatException e) {
            onAdError("invalid channel id " + params.getChannelId(), -1);
            return;
        }
        // Example: after two pages pageIndex is 2, so page 3 is requested; a sub-channel id above
        // 0 is used in place of the channel.
        manager.loadAd(pageIndex + 1, params.getBaiduSubChannelId() > 0 ? params.getBaiduSubChannelId() : channel, true);
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        pageIndex++;
        List<String> articles = new ArrayList<>();
        for (IBasicCPUData data : list) {
            articles.add(data.getTitle());
        }
        if (params.getListener() != null) {
            params.getListener().onLoaded(this, articles);
        }
    }

    @Override
    public void onAdError(String msg, int errorCode) {
        if (params.getListener() != null) {
            params.getListener().onLoadFailed(msg);
        }
    }
}
