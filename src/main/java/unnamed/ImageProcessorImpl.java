/*
 * Decodes an image in two passes over the downloader's stream. The first pass reads only the
 * bounds; the second decodes with the requested bitmap config and an inSampleSize from
 * computeSampleSize. Each stream comes from imageSource.downloader and is closed in a finally
 * block, so the source must be able to supply the same image twice.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.io.IOException;
import java.io.InputStream;

/**
 * 解码图片：先读出尺寸，再按目标尺寸取样解码
 */
public class ImageProcessorImpl implements BitmapLoader {
    /**
     * Controls only the debug line for a failed decode; the missing-stream warning is always
     * logged.
     */
    protected final boolean loggingEnabled;

    public ImageProcessorImpl(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }

    @Override
    public Bitmap load(ImageSource imageSource) throws IOException {
        InputStream imageStream = imageSource.downloader.getStream(imageSource.imageUri, imageSource.extraForDownloader);
        // With no stream there is nothing to decode, so load logs and returns null instead of
        // throwing.
        if (imageStream == null) {
            Logger2.logWarn("No stream for image [%s]", imageSource.imageKey);
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        bounds.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeStream(imageStream, null, bounds);
        } finally {
            StreamUtils.closeQuietly(imageStream);
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = imageSource.decodingOptions.inPreferredConfig;
        options.inSampleSize = computeSampleSize(bounds.outWidth, bounds.outHeight, imageSource);
        // The first stream has been read and closed, so a new one is fetched for the real decode.
        imageStream = imageSource.downloader.getStream(imageSource.imageUri, imageSource.extraForDownloader);
        Bitmap decodedBitmap;
        try {
            decodedBitmap = BitmapFactory.decodeStream(imageStream, null, options);
        } finally {
            StreamUtils.closeQuietly(imageStream);
        }
        // A null bitmap is returned as it is; the log line appears only with loggingEnabled.
        if (decodedBitmap == null && loggingEnabled) {
            Logger2.logDebug("Image can't be decoded [%s]", imageSource.imageKey);
        }
        return decodedBitmap;
    }

    /**
     * 取样倍数：FIT_INSIDE 时图片两边都不小于目标，CROP 时至少一边不小于目标
     */
    protected int computeSampleSize(int srcWidth, int srcHeight, ImageSource imageSource) {
        ImageScaleType scaleType = imageSource.imageScaleType;
        int targetWidth = imageSource.targetSize.getWidth();
        int targetHeight = imageSource.targetSize.getHeight();
        // Unknown sizes or a no-scaling type give 1, which decodes at full size.
        if (scaleType == ImageScaleType.NONE || scaleType == ImageScaleType.NONE_SAFE
                || srcWidth <= 0 || srcHeight <= 0 || targetWidth <= 0 || targetHeight <= 0) {
            return 1;
        }
        boolean fitInside = imageSource.viewScaleType == ViewScaleType.FIT_INSIDE;
        int scale = 1;
        if (scaleType == ImageScaleType.IN_SAMPLE_POWER_OF_2) {
            int w = srcWidth;
            int h = srcHeight;
            if (fitInside) {
                // FIT_INSIDE halves while either side stays at least the target. For 1000x800 into
                // 200x200: 500x400, then 250x200, then neither 125 nor 100 reaches 200, so the
                // scale is 4.
                while (w / 2 >= targetWidth || h / 2 >= targetHeight) {
                    w /= 2;
                    h /= 2;
                    scale *= 2;
                }
            } else {
                // Other view types halve only while both sides stay at least the target. For
                // 1000x800 into 200x300: 500x400, then 250x200 fails on height, so the scale is 2.
                while (w / 2 >= targetWidth && h / 2 >= targetHeight) {
                    w /= 2;
                    h /= 2;
                    scale *= 2;
                }
            }
        } else {
            int widthScale = srcWidth / targetWidth;
            int heightScale = srcHeight / targetHeight;
            // Other scale types use plain integer ratios. For 1000x800 into 300x300 the ratios are
            // 3 and 2, giving 3 for FIT_INSIDE and 2 otherwise.
            scale = fitInside ? Math.max(widthScale, heightScale) : Math.min(widthScale, heightScale);
        }
        // A source smaller than the target gives a ratio of 0, which is raised to 1 so it decodes
        // at full size.
        return Math.max(scale, 1);
    }
}
