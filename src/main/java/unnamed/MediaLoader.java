/*
 * Loads images and Lottie animations into views, choosing the path by which URL is given or by the
 * URL's suffix. Image paths go through Glide with RequestOptions: DATA disk caching for GIFs, an
 * optional size override, or an error and fallback placeholder. Animation paths use
 * LottieAnimationView.setAnimationFromUrl or LottieCompositionFactory, and several of them loop
 * forever. The public entry points chain: loadAnimation calls loadAnimationOrImage, which calls
 * loadUrlAnimation or Glide; loadImage calls loadImageSized; loadResource calls Lottie or
 * loadImage. The preload and cache methods only warm caches and attach nothing to a view.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

/**
 * 只需要加载图片和动画
 */
public class MediaLoader {
    /**
     * URLs are lower-cased before endsWith, so a match needs these suffixes in lower case.
     */
    private static final String gifSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String jsonSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String zipSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 利用一个方法进行动画加载，自动判断加载何种动画
    public static void loadAnimation(LottieAnimationView animationView, String animUrl, String imgUrl) {
        // Passes a null callback, so the caller gets no success or error notice.
        loadAnimationOrImage(animationView, animUrl, imgUrl, null);
    }

    // lottie JSON动画 强制一直显示
    public static void loopAnimation(LottieAnimationView animationView, String animUrl) {
        // No listeners are passed; infinite repeat is still set inside loadUrlAnimation.
        loadUrlAnimation(animationView, animUrl, null, null);
    }

    // 加载图片, 只需要在Context不为空的情况下进行无占位符显示即可
    public static void loadImage(Context context, ImageView imageView, String imgUrl) {
        // Width and height of 0 fail the greater-than-zero test in loadImageSized, so no size
        // override is applied.
        loadImageSized(context, imageView, imgUrl, 0, 0);
    }

    // 下载并且加载动画
    public static void loadUrlAnimation(LottieAnimationView animationView,
                                        String animroUrl,
                                        LottieOnCompositionLoadedListener listener,
                                        LottieListener<Throwable> failureListener) {
        // A null or empty URL, or a null view, returns before the view is touched.
        if (TextUtils.isEmpty(animroUrl)) {
            return;
        }
        if (animationView == null) {
            return;
        }
        animationView.setAnimationFromUrl(animroUrl);
        // 给动画添加一个失败监听器
        if (failureListener != null) {
            animationView.setFailureListener(failureListener);
        }
        if (listener != null) {
            animationView.addLottieOnCompositionLoadedListener(listener);
        }
        // 一直进行循环播放
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.playAnimation();
    }

    /**
     * Starts a Lottie load with the application context and discards the result, so it only fills
     * Lottie's cache for later loads of the same URL.
     */
    public static void cacheAnimation(String url) {
        LottieCompositionFactory.fromUrl(AppUtils4.getApplication(), url);
    }

    // 加载图片 指定需要图片加载的尺寸
    // 加载图片，指定尺寸，不需要进行占位
    public static void loadImageSized(Context context, ImageView photoImage, String imgUrl, int width, int height) {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        if (photoImage == null) {
            return;
        }

        // 判断是否为GIF
        if (imgUrl.toLowerCase().endsWith(gifSuffix)) {
            // DATA keeps the original downloaded bytes in the disk cache rather than decoded or
            // resized output.
            RequestOptions requestOptions = new RequestOptions()
                    // GIF 磁盘缓存策略设置为DATA
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            // 如果存在高度和宽度进行一次采样
            if (width > 0 && height > 0) {
                // Both sizes must be positive; for example, 200x0 skips override and Glide sizes
                // the image to the view.
                requestOptions = requestOptions.override(width, height);
            }

            Glide.with(context)
                    .load(imgUrl)
                    .apply(requestOptions)
                    .into(photoImage);
        } else {
            // override 加载指定尺寸的图片
            RequestOptions requestOptions = new RequestOptions();
            // Same as the GIF branch except that the default disk cache strategy is used.
            if (width > 0 && height > 0) {
                requestOptions = requestOptions.override(width, height);
            }

            Glide.with(context)
                    .load(imgUrl)
                    .apply(requestOptions)
                    .into(photoImage);
        }
    }

    // 加载复杂动画或者图片，LottieAnimationView作为动画或者图片的载体
    public static void loadAnimationOrImage(LottieAnimationView animationView, String animroUrl, String imgUrl, LoadCallback2 callback) {
        // A non-empty animation URL wins, and imgUrl is then ignored. Composition loaded maps to
        // success and a Lottie failure maps to error.
        if (!TextUtils.isEmpty(animroUrl)) {
            loadUrlAnimation(animationView, animroUrl, composition -> {
                if (callback != null) {
                    callback.success();
                }
            }, throwable -> {
                if (callback != null) {
                    callback.error();
                }
            });
            // Returning here keeps Glide from also loading the image into the same view.
            return;
        }

        // This path has no null check on animationView. It loads imgUrl at IMMEDIATE priority, so
        // Glide starts it ahead of lower-priority requests.
        RequestBuilder<Drawable> request = Glide.with(animationView.getContext()).load(imgUrl).priority(Priority.IMMEDIATE);
        request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (callback != null) {
                    callback.error();
                }
                // Returning false lets Glide go on and handle the failure on the target itself.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // 返回false 继续进行传递
                if (callback != null) {
                    callback.success();
                }
                // Returning false lets Glide still set the drawable on the view after the
                // callback.
                return false;
            }
        }).into(animationView);
    }

    // 加载失败时显示占位图片
    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String imgUrl, int placeholderResourceId) {
        // A null or empty URL, or a null view, returns without loading.
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        if (imageView == null) {
            return;
        }
        // 判断是否为GIF
        if (imgUrl.toLowerCase().endsWith(gifSuffix)) {
            // The GIF branch sets no placeholder, so a failed GIF load shows no fixed image.
            RequestOptions requestOptions = new RequestOptions()
                    // GIF 磁盘缓存策略设置为DATA
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(context)
                    .load(imgUrl)
                    .apply(requestOptions)
                    .into(imageView);
        } else {
            // 程序出错、不存在URL或者url无效时会显示固定的占位符
            RequestOptions requestOptions = new RequestOptions()
                    // 占位符被设置为error占位符
                    .error(placeholderResourceId)
                    .fallback(placeholderResourceId);
            // error shows the placeholder when the load fails; fallback shows it for a null model.
            Glide.with(context)
                    .load(imgUrl)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    // 预先缓存资源
    public static void preloadResource(Context context, LottieAnimationView animationView, String resource) {
        // A null or empty resource, or a null view, returns early, although the view is not used
        // further in this method.
        if (TextUtils.isEmpty(resource)) {
            return;
        }
        if (animationView == null) {
            return;
        }
        // 判断是否为json动画
        if (resource.toLowerCase().endsWith(jsonSuffix)) {
            // 处理JSON动画
            LottieCompositionFactory.fromUrl(AppUtils4.getApplication(), resource);
        } else {
            // preload fetches into Glide's caches without a target, so nothing is shown. The JSON
            // branch above uses the application context, not the passed one.
            Glide.with(context)
                    .load(resource)
                    // 提前进行加载
                    .preload();
        }
    }

    // 加载资源
    public static void loadResource(Context context, LottieAnimationView animationView, String resource) {
        if (TextUtils.isEmpty(resource)) {
            return;
        }
        if (animationView == null) {
            return;
        }
        // 判断是否为json动画
        if (resource.toLowerCase().endsWith(jsonSuffix)) {
            // 处理JSON动画
            animationView.setAnimationFromUrl(resource);
            // Unlike loadUrlAnimation, no repeat count is set, so the view plays with its current
            // repeat setting.
            animationView.playAnimation();
        }
        // 判断是否为ZIP
        else if (resource.toLowerCase().endsWith(zipSuffix)) {
            // ZIP is handled exactly like JSON, because setAnimationFromUrl is given the URL
            // either way.
            animationView.setAnimationFromUrl(resource);
            animationView.playAnimation();
        }
        // 其他资源
        else {
            // LottieAnimationView is an ImageView, so anything that is not JSON or ZIP is drawn as
            // a plain image with no size override.
            loadImage(context, animationView, resource);
        }
    }

    /**
     * fromUrlSync waits for the load to finish. Any exception from it or from setComposition is
     * caught and printed, so the caller sees no error.
     */
    public static void loadCachedAnimation(LottieAnimationView animationView,String k) {
        try {
            //noinspection ConstantConditions
            animationView.setComposition(LottieCompositionFactory.fromUrlSync(AppUtils4.getApplication(),k).getValue());
            animationView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The body runs through MainThreadRunner.post. It opens the URL with a decoded request method
     * and checks the response, then branches on content type: one branch parses the response as a
     * ZIP stream, the other lets Lottie fetch the URL again itself.
     */
    private static void loadAnimationFromNetwork(LottieAnimationView view,String url) {
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    connection.connect();
                    // Only a 200 response with no error stream continues; any other response
                    // leaves the view untouched.
                    if (connection.getErrorStream() == null && connection.getResponseCode() == 200) {
                        String contentType = connection.getContentType();
                        if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            InputStream inputStream = connection.getInputStream();
                            ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                            // The streams stay open until the composition is built, because the
                            // parser reads from them asynchronously. They are closed only in
                            // onResult.
                            LottieCompositionFactory.fromZipStream(zipInputStream, null).addListener(new LottieListener<LottieComposition>() {
                                @Override
                                public void onResult(LottieComposition composition) {
                                    view.setComposition(composition);
                                    view.setRepeatCount(LottieDrawable.INFINITE);
                                    view.playAnimation();

                                    try {
                                        zipInputStream.close();
                                        inputStream.close();
                                        connection.disconnect();
                                    } catch (IOException e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            });
                        } else if (contentType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            // This branch does not read the body, so the connection is dropped
                            // right after Lottie is given the URL.
                            view.setAnimationFromUrl(url);
                            view.setRepeatCount(LottieDrawable.INFINITE);
                            view.playAnimation();
                            connection.disconnect();
                        }
                    }
                } catch (IOException e) {
                    // An IOException from connecting or reading is printed and the view is left as
                    // it was.
                    e.printStackTrace();
                }
            }
        });
    }
}
