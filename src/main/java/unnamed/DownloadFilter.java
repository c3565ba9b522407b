/*
 * Looks up download task ids by URL and ad id, and judges downloaded models.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public interface DownloadFilter {
    int getTaskId(String url, int adId);

    boolean isDownloaded(final FileDownloadModel model);
}
