/*
 * Wraps one Baidu CPU item and exposes its fields under this feed's names, each getter a direct
 * pass-through to the SDK item. onImpression and onClick forward the view to the item so the SDK
 * can record the show and handle the click. The wrapped item is never null-checked, so it must be
 * non-null.
 */
package com.talratra.guang.content.baidu;

import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoData;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/** An item of the Baidu content (CPU) feed, read from the SDK's item. */
public class BaiduInfoData implements InfoData {

    private final IBasicCPUData mNative;

    public BaiduInfoData(IBasicCPUData nativeData) {
        this.mNative = nativeData;
    }

    /**
     * Exposes the wrapped item for code that needs fields this class does not forward.
     */
    public IBasicCPUData getmNative() {
        return mNative;
    }

    @Override
    public ContentType getType() {
        return ContentType.BAIDU;
    }

    /** The SDK's item type: "video" and "ad" items, news otherwise. */
    @Override
    public InfoType getInfoType() {
        // Example: type "video" gives VIDEO, "ad" gives AD, and any other text, null included,
        // gives NEWS, since equals is called on the literal.
        String type = mNative.getType();
        if ("video".equals(type)) {
            return InfoType.VIDEO;
        }
        return "ad".equals(type) ? InfoType.AD : InfoType.NEWS;
    }

    public String getLabel() {
        return mNative.getLabel();
    }

    public String getTitle() {
        return mNative.getTitle();
    }

    public String getAuthor() {
        return mNative.getAuthor();
    }

    /**
     * Names differ from the SDK's: the hot title is its hot word, and the hot image below is its
     * icon URL.
     */
    public String getHotTitle() {
        return mNative.getHotWord();
    }

    public String getUpdateTime() {
        return mNative.getUpdateTime();
    }

    public long getHotCount() {
        return mNative.getHotScore();
    }

    public int getCommentCount() {
        return mNative.getCommentCounts();
    }

    public List<String> getImages() {
        return mNative.getImageUrls();
    }

    public List<String> getSmallImages() {
        return mNative.getSmallImageUrls();
    }

    public String getHotImage() {
        return mNative.getIconUrl();
    }

    public String getVideoThumbImage() {
        return mNative.getThumbUrl();
    }

    public int getVideoPlayCount() {
        return mNative.getPlayCounts();
    }

    public int getVideoDuration() {
        return mNative.getDuration();
    }

    public String getAppPublisher() {
        return mNative.getAppPublisher();
    }

    public boolean isAppDownload() {
        return mNative.isDownloadApp();
    }

    public String getAppPackageName() {
        return mNative.getAppPackageName();
    }

    public String getAppVersion() {
        return mNative.getAppVersion();
    }

    public String getAppPermissionUrl() {
        return mNative.getAppPermissionUrl();
    }

    public String getAppPrivacyUrl() {
        return mNative.getAppPrivacyUrl();
    }

    public String getAppBrandName() {
        return mNative.getBrandName();
    }

    public void onImpression(View view) {
        mNative.onImpression(view);
    }

    /**
     * Clicks go to the SDK's handleClick, with the view that was clicked.
     */
    public void onClick(View view) {
        mNative.handleClick(view);
    }
}
