/*
 * Compresses a byte array with Deflater at a chosen level and inflates it back. Both methods work
 * in 4096-byte steps into a growing output buffer and release the native zlib state when done.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/** Deflate compression of payload bytes, and its inverse. */
public final class ByteTransformer {

    private ByteTransformer() {
    }

    /**
     * level is a Deflater level: 0 to 9, or -1 for the default. finish must come before the loop;
     * otherwise finished never becomes true and the loop never ends.
     */
    public static byte[] transform(byte[] input, int level) {
        Deflater deflater = new Deflater(level);
        deflater.setInput(input);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            out.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        return out.toByteArray();
    }

    /** Inflates what {@link #transform} made; null when the bytes are not deflated data. */
    public static byte[] inverseTransform(byte[] input) {
        Inflater inflater = new Inflater();
        inflater.setInput(input);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                // Zero output while the inflater wants more input or a dictionary means the stream
                // is cut short or needs a preset dictionary; without this check the loop would
                // spin forever. Empty input takes this path and returns null.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    return null;
                }
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (DataFormatException e) {
            return null;
        } finally {
            inflater.end();
        }
    }
}
