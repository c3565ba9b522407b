// Stand-in for the Baidu Mobads SDK's NativeCPUManager (the Baidu content (CPU) feed): the SDK is not served on Maven Central.
// A load answers a page of plain news items for a valid channel id, and an error for any other.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class NativeCPUManager {

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String msg, int errorCode);
    }

    private final CPUAdListener listener;
    private int pageSize = 10;

    public NativeCPUManager(Context context, String appSid, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Answers before returning, on the caller's thread, unlike the Baidu SDK, which loads the page
     * over the network and answers later.
     */
    public void loadAd(int pageIndex, int channelId, boolean isShowAd) {
        if (channelId <= 0) {
            listener.onAdError("invalid channel id " + channelId, 1);
            return;
        }
        List<IBasicCPUData> list = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {
            final String title = "News " + channelId + "-" + pageIndex + "-" + (i + 1);
            list.add(new IBasicCPUData() {
                @Override
                public String getType() {
                    return "news";
                }

                @Override
                public String getTitle() {
                    return title;
                }
            });
        }
        listener.onAdLoaded(list);
    }
}
