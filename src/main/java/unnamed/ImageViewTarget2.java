/*
 * Shows the first image URL of an ad result in the ImageView given at construction. The URL, the
 * view and the configuration from AdSdkHelper all go to the shared ImageLoader instance.
 */
package unnamed;

import android.widget.ImageView;

import java.util.List;

public class ImageViewTarget2 extends AbstractAspectRatio {
    /**
     * May be null, since the constructor does not check it.
     */
    private ImageView imageView;

    public ImageViewTarget2(final ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onResult(final BaseAdView<?> ba) {
        final long start = System.currentTimeMillis();
        // A null view skips loading entirely, so no URL list is read.
        if (null != imageView) {
            final List<String> sls = ba.getImageUrls();
            // A null or empty URL list loads nothing and leaves the view as it was. Any URLs after
            // the first are ignored.
            if (null != sls && !sls.isEmpty()) {
                // Show the first image in the view
                ImageLoader.getInstance().loadImage(sls.get(0), imageView, AdSdkHelper.getConfig());
            }
        }
        final long end = System.currentTimeMillis();
        if (end - start > 1712037132097L) {
            System.out.println(end - start + ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
