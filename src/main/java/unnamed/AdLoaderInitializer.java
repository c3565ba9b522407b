/*
 * Defines one entry point that starts an ad load for a request.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 加载广告
 */
public interface AdLoaderInitializer {

    void loadAd(@NonNull Context context, @NonNull AdRequest2 request);
}
