/*
 * Wraps another stream and hands it every read, skip, mark, reset and close call. Only available()
 * is changed: it returns the count given at construction.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Passes every call on to the wrapped stream, but always reports the given count from available().
 */
public class LimitedInputStream extends InputStream {
    private final InputStream wrapped;
    /**
     * Fixed at construction; reads do not lower it and do not check it.
     */
    private final int limit;

    public LimitedInputStream(InputStream wrapped, int limit) {
        this.wrapped = wrapped;
        this.limit = limit;
    }

    /**
     * Ignores how many bytes remain: with a limit of 100, it still returns 100 after 40 bytes are
     * read, and after end of stream.
     */
    @Override
    public int available() {
        return this.limit;
    }

    @Override
    public void close() throws IOException {
        this.wrapped.close();
    }

    @Override
    public void mark(int readlimit) {
        this.wrapped.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return this.wrapped.markSupported();
    }

    @Override
    public int read() throws IOException {
        return this.wrapped.read();
    }

    @Override
    public void reset() throws IOException {
        this.wrapped.reset();
    }

    @Override
    public long skip(long n) throws IOException {
        return this.wrapped.skip(n);
    }

    @Override
    public int read(byte[] b) throws IOException {
        return this.wrapped.read(b);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return this.wrapped.read(b, off, len);
    }
}
