/*
 * Each createAd call returns a new DownloadCallback that passes start, progress, download and
 * failure events unchanged to the delegate given at construction.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

public class DelegatingCallbackProvider extends AdLoadTask3 {
    /**
     * Read when an event fires, so every callback returned by createAd reports to this one object.
     */
    private DownloadCallback delegate;

    public DelegatingCallbackProvider(DownloadCallback delegate) {
        this.delegate = delegate;
    }




    @Override
        public DownloadCallback createAd(UpdateInfo updateInfo, Activity activity) {
            // The UpdateInfo and Activity arguments do not affect the returned callback.
            return new DownloadCallback() {
                @Override
                public void onStart() {
                    delegate.onStart();
                }

                @Override
                public void onProgress(long current, long total) {
                    delegate.onProgress(current, total);
                }

                @Override
                public void onDownloaded(File file) {
                    delegate.onDownloaded(file);
                }

                @Override
                public void onFailure(Throwable t) {
                    delegate.onFailure(t);
                }
            };
        }
    }
