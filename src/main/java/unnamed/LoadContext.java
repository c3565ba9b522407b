/*
 * Bundles everything one image load needs into an immutable holder: the source uri, target view,
 * size, display options, listeners, cache key and lock.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * 加载相关的上下文
 */
public final class LoadContext {
    public final String            uri;
    public final ImageAware        imageAware;
    public final Dimensions imageSize;
    public final DisplayOptions    options;
    public final ImageLoadingListener      listener;
    public final ImageLoadingProgressListener progressListener;
    /**
     * Supplied by the caller, so loads that share this lock take turns loading from the uri.
     */
    public final ReentrantLock     loadFromUriLock;
    public final String            memoryCacheKey;

    /**
     * memoryCacheKey comes fourth here, unlike its place in the field order, so callers must pass
     * arguments in this sequence.
     */
    public LoadContext(String uri, ImageAware imageAware, Dimensions imageSize, String memoryCacheKey,
                DisplayOptions options, ImageLoadingListener listener, ImageLoadingProgressListener progressListener, ReentrantLock loadFromUriLock) {
        this.uri = uri;
        this.imageAware = imageAware;
        this.imageSize = imageSize;
        this.options = options;
        this.listener = listener;
        this.progressListener = progressListener;
        this.loadFromUriLock = loadFromUriLock;
        this.memoryCacheKey = memoryCacheKey;
    }
}
