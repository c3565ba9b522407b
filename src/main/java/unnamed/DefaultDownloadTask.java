/*
 * Downloads a URL to a file with a plain GET over HttpURLConnection. It streams the body in 8 KB
 * chunks and reports the running byte count through onProgress, then calls onSuccess once the
 * stream ends. Any status outside 200..299 raises HttpException before the output file is opened.
 */
package unnamed;

import org.lzh.framework.updatepluginlib.impl.HttpException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 默认的下载任务：HttpURLConnection 下载到保存文件，边下边报进度
 */
public class DefaultDownloadTask extends DownloadTask {

    @Override
    public void download(String url, File saveFile) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Only the connect timeout is set (10 s); getResponseCode below is what actually sends the
        // request.
        connection.setConnectTimeout(10000);
        connection.setRequestMethod("GET");
        int responseCode = connection.getResponseCode();
        if (responseCode < 200 || responseCode >= 300) {
            connection.disconnect();
            throw new HttpException(responseCode, connection.getResponseMessage());
        }
        // getContentLength returns -1 when the length is unknown or does not fit in an int, so
        // total can be -1 in every progress call.
        long total = connection.getContentLength();
        long current = 0;
        InputStream input = connection.getInputStream();
        OutputStream output = new FileOutputStream(saveFile);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = input.read(buffer)) != -1) {
                output.write(buffer, 0, len);
                current += len;
                onProgress(current, total);
            }
        } finally {
            // Closing in finally releases the file and the connection even when a read or write
            // throws; onSuccess is reached only when the copy loop ended normally.
            output.close();
            input.close();
            connection.disconnect();
        }
        onSuccess(saveFile);
    }
}
