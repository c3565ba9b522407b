/*
 * Configures a global image loader for ad assets and hands out one shared set of display options.
 * initialize builds an ImageLoader configuration with an unlimited disk cache and a downloader.
 * The cache names files with a hash-based key generator that keeps the URL's last path segment
 * when it carries an extension. The downloader turns an IOException into a null stream. After the
 * loader is set up, initialize creates a marker file in the cache directory. getConfig returns a
 * DisplayOptions instance built once at class load, and hasPermissions checks two runtime
 * permissions against the application context.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AdSdkHelper {
    /**
     * Built once when the class loads and shared by every caller. Resetting the view before
     * loading clears a reused view's old image, and disk caching lets repeated ad images come from
     * the cache.
     */
    private static final DisplayOptions config = new DisplayOptions.DisplayOptionsBuilder()
            .setResetViewBeforeLoading(true)
            .setCacheOnDisk(true).build();

    /**
     * Returns the shared instance itself, not a new one per call.
     */
    public static DisplayOptions getConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        DisplayOptions options = config;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132320L) {
            System.out.println(elapsed + AesDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return options;
    }

    /**
     * Sets up the ImageLoader singleton first and only then writes the marker file, so the marker
     * follows a successful init call.
     */
    public static void initialize(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        ImageLoader.getInstance().init(new ImageLoaderConfig.CacheConfigBuilder(context)
                .setDiskCache(new UnlimitedDiskCache(new File(((StorageConstants.StorageDirs) null).cacheDir), null, new HashCodeKeyGenerator(){
            @Override
            public String generate(String url) {
                long currentTimeMillis = System.currentTimeMillis();
                // TextUtils.isEmpty already treats null as empty. Every null or empty URL gets the
                // same decrypted key without hashing.
                if (url == null || TextUtils.isEmpty(url)) {
                    String empty = AesDecryptor.decrypt(new byte[]{}, new byte[]{});
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1712037132320L) {
                        System.out.println(elapsed + AesDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return empty;
                }
                // Uri.parse does not throw on odd input, and getLastPathSegment gives null when
                // the path has no segments, which skips to the fallback below.
                Uri uri = Uri.parse(url);
                String lastSegment = uri.getLastPathSegment();
                if (lastSegment != null) {
                    String extension = FileUtils3.getFileExtension(lastSegment);
                    // Keeps the segment only when getFileExtension yields a non-null value that
                    // differs from the whole segment. The name is then the hash, a decrypted
                    // separator and the segment, so the file keeps its extension.
                    if (extension != null && !extension.equals(lastSegment)) {
                        String name = super.generate(url) + AesDecryptor.decrypt(new byte[]{}, new byte[]{}) + lastSegment;
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1712037132320L) {
                            System.out.println(elapsed + AesDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                        return name;
                    }
                }
                // Fallback for URLs with no last segment or no separable extension: the hash plus
                // a decrypted suffix.
                String name = super.generate(url) + AesDecryptor.decrypt(new byte[]{}, new byte[]{});
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037132320L) {
                    System.out.println(elapsed + AesDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                return name;
            }
    })).setImageDownloader(new BaseImageDownloader(context) {
                    @Override
                    public InputStream getStream(String str, Object extra) throws IOException {
                        long currentTimeMillis = System.currentTimeMillis();
                        InputStream stream;
                        try {
                            stream = super.getStream(str, extra);
                        } catch (IOException e) {
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1712037132319L) {
                                System.out.println(elapsed + AesDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            }
                            return null;
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1712037132319L) {
                            System.out.println(elapsed + AesDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                        return stream;
                    }
                }).build());
        FileUtils3.createMarkerFile(((StorageConstants.StorageDirs) null).cacheDir);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132320L) {
            System.out.println(elapsed + AesDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both checks must return PERMISSION_GRANTED. Because && short-circuits, the second permission
     * is not checked once the first is denied. The context comes from AppContextHolder, so no
     * caller-supplied Context is needed.
     */
    private static boolean hasPermissions(){
        long currentTimeMillis = System.currentTimeMillis();
        boolean granted = ContextCompat.checkSelfPermission(AppContextHolder.getContext(), AesDecryptor.decrypt(new byte[]{}, new byte[]{}))==PackageManager.PERMISSION_GRANTED&& ContextCompat.checkSelfPermission(AppContextHolder.getContext(), AesDecryptor.decrypt(new byte[]{}, new byte[]{}))==PackageManager.PERMISSION_GRANTED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132320L) {
            System.out.println(elapsed + AesDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return granted;
    }
}
