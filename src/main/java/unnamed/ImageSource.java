/*
 * Carries everything a decoder needs to load one image: cache key, the URI to read, the URI first
 * requested, target size, scale types, downloader and decoding settings. LoadAndDisplayImageTask
 * builds one for each decode attempt and hands it to the configured decoder.
 */
package unnamed;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

/**
 * 解码一张图片所需的数据
 */
public final class ImageSource {
    public final String imageKey;
    public final String imageUri;
    /**
     * The URI as first requested, while imageUri may instead be a file URI for the disk-cached
     * copy, as decodeImage in LoadAndDisplayImageTask passes them.
     */
    public final String originalImageUri;
    public final Dimensions targetSize;
    public final ImageScaleType imageScaleType;
    public final ViewScaleType viewScaleType;
    public final ImageDownloader downloader;
    public final Object extraForDownloader;
    public final BitmapFactory.Options decodingOptions;

    public ImageSource(String imageKey, String imageUri, String originalImageUri, Dimensions targetSize,
                       ViewScaleType viewScaleType, ImageDownloader downloader, DisplayOptions options) {
        this.imageKey = imageKey;
        this.imageUri = imageUri;
        this.originalImageUri = originalImageUri;
        this.targetSize = targetSize;
        // Scale type, downloader extra and decoding options are all read from options here, so
        // options must not be null.
        this.imageScaleType = options.getImageScaleType();
        this.viewScaleType = viewScaleType;
        this.downloader = downloader;
        this.extraForDownloader = options.getExtraData();
        this.decodingOptions = options.getDecodingOptions();
    }
}
