package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/* Utility class with common methods to handle streams. */
public final class StreamUtils {

    public static final int BUFFER_SIZE = 32 * 1024;
    public static final int DEFAULT_AVAILABLE_BYTES = 500 * 1024;
    public static final int MIN_PROGRESS_PERCENT = 75;

    private StreamUtils() {
        // utility class, do not instantiate it.
    }

    public interface ProgressListener {

        boolean onBytesCopied(int current, int contentLength);
    }

    public static void closeQuietly(Closeable closable) {
        if (closable != null) {
            try {
                closable.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Copies data from the input stream to the output stream using the default buffer size.
     * Returns false if the listener stopped the copy before it finished.
     *
     * @param in source stream
     * @param out target stream
     * @param listener optional progress listener
     * @throws IOException if reading or writing fails
     */
    public static boolean copy(
            InputStream in,
            OutputStream out,
            ProgressListener listener) throws IOException {
        int bufSize = BUFFER_SIZE;

        return copyWithBufferSize(in, out, listener, bufSize);
    }

    public static boolean copyWithBufferSize(
            InputStream in, OutputStream out, ProgressListener listener, int bufSize)
            throws IOException {

        int availableBytes = in.available();
        int bytesTransferred = 0;
        if (availableBytes <= 0) {
            availableBytes = DEFAULT_AVAILABLE_BYTES;
        }

        byte[] buffer = new byte[bufSize];

        if (shouldStopCopy(listener, bytesTransferred, availableBytes)) {
            return false;
        }

        int bytesRead = in.read(buffer, 0, bufSize);

        while (bytesRead != -1) {
            out.write(buffer, 0, bytesRead);
            bytesTransferred += bytesRead;

            if (shouldStopCopy(listener, bytesTransferred, availableBytes)) {
                return false;
            }

            bytesRead = in.read(buffer, 0, bufSize);
        }

        out.flush();
        return true;
    }

    // The copy stops only if the listener declines and less than the minimum progress is reached.
    private static boolean shouldStopCopy(
            ProgressListener listener, int current, int contentLength) {
        if (listener != null) {
            boolean shouldContinue = listener.onBytesCopied(current, contentLength);
            if (!shouldContinue && ((current * 100) / contentLength) < MIN_PROGRESS_PERCENT) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads through the entire stream and closes it.
     *
     * @param is stream to consume
     */
    public static void drainAndClose(InputStream is) {
        byte[] buf = new byte[BUFFER_SIZE];
        int read;
        try {
            while ((read = is.read(buf, 0, BUFFER_SIZE)) != -1) {
                // do nothing
            }
        } catch (IOException ioe) {
        } finally {
            closeQuietly(is);
        }
    }
}
