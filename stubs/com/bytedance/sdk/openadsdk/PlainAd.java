// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which is not served on Maven Central.
// What every loaded ad of the stand-in has: its request, the time it loaded, its media extras.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

abstract class PlainAd {
    final Context context;
    final AdSlot slot;
    final long loadedAt = System.currentTimeMillis();
    TTAppDownloadListener downloadListener;

    PlainAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    String title() {
        return "CSJ ad " + slot.getCodeId();
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("tag_id", slot.getCodeId());
        info.put("bid", slot.getBidAdm() != null);
        return info;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    /**
     * Fixed at 2 for every ad in this stub, where the SDK reports each ad's own interaction type.
     */
    public int getInteractionType() {
        return 2;
    }
}
