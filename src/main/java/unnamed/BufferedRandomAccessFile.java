/*
 * Writes a file through a BufferedOutputStream that shares its file descriptor with a
 * RandomAccessFile, so seek and setLength act on the same file position the buffered writes use.
 * The nested Factory builds these writers for resumable writing.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class BufferedRandomAccessFile implements FileWriterStream {
    private final RandomAccessFile randomFile;
    private final FileDescriptor fileDescriptor;
    private final BufferedOutputStream bufferedOut;

    public BufferedRandomAccessFile(File file) throws IOException {
        randomFile = new RandomAccessFile(file, "");
        fileDescriptor = randomFile.getFD();
        bufferedOut = new BufferedOutputStream(new FileOutputStream(randomFile.getFD()));
    }

    @Override
    public void flush() throws IOException {
        bufferedOut.flush();
        // Syncing after the flush pushes the written bytes to the storage device, not just to the
        // operating system.
        fileDescriptor.sync();
    }

    @Override
    public void close() throws IOException {
        // Closing the buffered stream first writes out any remaining bytes before the shared
        // descriptor is closed.
        bufferedOut.close();
        randomFile.close();
    }

    @Override
    public void seek(long position) throws IOException {
        // Bytes still in the buffer land at the descriptor's position when they are flushed, so a
        // seek before a flush moves them too.
        randomFile.seek(position);
    }

    @Override
    public void setLength(long length) throws IOException {
        randomFile.setLength(length);
    }

    @Override
    public void write(byte[] data, int start, int length) throws IOException {
        bufferedOut.write(data, start, length);
    }

    public static class Factory implements DownloadStatusChecker.ResumableFileWriter {
        @Override
        public FileWriterStream createWriter(File file) throws IOException {
            return new BufferedRandomAccessFile(file);
        }

        @Override
        public boolean canResume() {
            // Returning true tells callers that existing file content may be continued rather than
            // rewritten.
            return true;
        }
    }
}
