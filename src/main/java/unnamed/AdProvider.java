/*
 * Every method is keyed by a request item string: loadAd and release also take a trigger-scene
 * int, createAd takes a refresh flag, and both loadAd and createAd are marked @NonNull.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Gives position configs before (or without) the server's: DefaultAdManager over the preset strategy.
 */
public interface AdProvider {

    void init(Context context);

    boolean isEnabled(String adRequestItem);

    @NonNull
    PositionConfigHolder loadAd(String adRequestItem, int adTriggerScene);

    void release(String adRequestItem, int adTriggerScene);

    @NonNull
    PositionConfigHolder createAd(String adRequestItem, boolean forceRefresh);
}
