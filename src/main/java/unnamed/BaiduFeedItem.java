/*
 * Wraps one BaiduInfoData feed entry as a list item. getItemType inspects the underlying
 * IBasicCPUData to pick one of three layout constants for a multi-type adapter, and the other
 * getters read straight through to the wrapped data. Impression and click reporting are forwarded
 * to the wrapped data too, with clicks also recorded by the SensorsData auto-track helper. The
 * wrapped object is held as given, so each call reflects what the data returns at that moment.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.baidu.BaiduInfoData;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoData;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class BaiduFeedItem implements MultiItemEntity, InfoData {
    
    /**
     * Layout codes returned by getItemType; TYPE_THREE_IMAGE also serves as the fallback when
     * image counts match no other rule.
     */
    public static final int TYPE_THREE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_SINGLE_IMAGE = 2;
    private final BaiduInfoData data;

    public BaiduFeedItem(BaiduInfoData data) {
        this.data = data;
    }

    // Video items first, otherwise the layout is chosen by the number of images
    @Override
    public int getItemType() {
        IBasicCPUData nativeData = data.getmNative();
        // equals is called on this value, so the SDK must return a non-null type; the two URL
        // lists may be null and are checked below.
        String type = nativeData.getType();
        List<String> imageUrls = nativeData.getImageUrls();
        List<String> smallImageUrls = nativeData.getSmallImageUrls();

        // A video is chosen when the type matches the first constant, or matches the second and
        // also has a non-empty video URL; the second kind without a URL falls through to the image
        // rules.
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !TextUtils.isEmpty(nativeData.getVUrl()))) {
            return TYPE_VIDEO;
        } else {
            int ret;
            
            // Either list with three or more entries wins, and this test runs first: a small list
            // of 1 with a full list of 4 gives TYPE_THREE_IMAGE, not TYPE_SINGLE_IMAGE.
            if ((smallImageUrls != null && smallImageUrls.size() >= 3)
                    || (imageUrls != null && imageUrls.size() >= 3)) {
                ret = TYPE_THREE_IMAGE;
            } else if ((smallImageUrls != null && smallImageUrls.size() == 1)
                    || (imageUrls != null && imageUrls.size() == 1)) {
                // Reached only when neither list has three or more entries and at least one has
                // exactly one.
                ret = TYPE_SINGLE_IMAGE;
            } else {
                // Two images, empty lists or both lists null all land here and still use the
                // three-image layout.
                ret = TYPE_THREE_IMAGE;
            }
            
            return ret;
        }
    }

    public ContentType getType() {
        return data.getType();
    }

    public String getLabel() {
        return data.getLabel();
    }

    public String getTitle() {
        return data.getTitle();
    }

    public String getAuthor() {
        return data.getAuthor();
    }

    public String getHotTitle() {
        return data.getHotTitle();
    }

    public String getUpdateTime() {
        return data.getUpdateTime();
    }

    public long getHotCount() {
        return data.getHotCount();
    }

    public int getCommentCount() {
        return data.getCommentCount();
    }

    public List<String> getImages() {
        return data.getImages();
    }

    public String getHotImage() {
        return data.getHotImage();
    }

    public String getVideoThumbImage() {
        return data.getVideoThumbImage();
    }

    public int getVideoPlayCount() {
        return data.getVideoPlayCount();
    }

    public void reportImpression(View adContainer) {
        // The container view is passed to the wrapped data's onImpression.
        data.onImpression(adContainer);
    }

    @SensorsDataInstrumented
    public void handleClick(View clickView) {
        // The wrapped data handles the click first; the SensorsData tracking call follows on the
        // same view.
        data.onClick(clickView);
        SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
    }

    public List<String> getSmallImages() {
        return data.getSmallImages();
    }

    public String getAppPublisher() {
        return data.getAppPublisher();
    }

    public int getVideoDuration() {
        return data.getVideoDuration();
    }

    public boolean isAppDownload() {
        return data.isAppDownload();
    }

    public String getAppPackageName() {
        return data.getAppPackageName();
    }

    public String getAppVersion() {
        return data.getAppVersion();
    }

    public String getAppPermissionUrl() {
        return data.getAppPermissionUrl();
    }

    public String getAppPrivacyUrl() {
        return data.getAppPrivacyUrl();
    }

    public String getAppBrandName() {
        return data.getAppBrandName();
    }

    public InfoType getInfoType() {
        return data.getInfoType();
    }

    public BaiduInfoData getSourceData() {
        // Returns the same instance held by this item, not a copy.
        return data;
    }
}
