/*
 * Reads the APK signing block of a file and returns the value stored under one numeric id, as raw
 * bytes or as UTF-8 text. readBlock asks readSigningBlocks for the whole id-to-buffer map, picks
 * one entry and copies its visible bytes out with copyBuffer, and readBlockAsString decodes that
 * copy. Every failure, from an unreadable file to a missing block or id, comes back as null.
 */
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

public final class ApkBlockReader {
    private ApkBlockReader() {
    }

    /**
     * Null is returned both when the signing block cannot be read and when it holds no entry for
     * blockId, so a caller cannot tell these cases apart.
     */
    public static byte[] readBlock(File apk, int blockId) {
        Map<Integer, ByteBuffer> signingBlocks = readSigningBlocks(apk);
        if (signingBlocks == null) {
            return null;
        } else {
            ByteBuffer signingBlock = signingBlocks.get(blockId);
            if (signingBlock == null) {
                return null;
            } else {
                return copyBuffer(signingBlock);
            }
        }
    }

    /**
     * Copies only the bytes between position and limit, shifted by arrayOffset because the buffer
     * may be a view into a larger array. With offset 8, position 4 and limit 20, indexes 12 up to
     * 28 are copied. The buffer must be array-backed and writable, or array() throws.
     */
    private static byte[] copyBuffer(ByteBuffer buffer) {
        byte[] array = buffer.array();
        int buffOffset = buffer.arrayOffset();
        return Arrays.copyOfRange(array, buffOffset + buffer.position(), buffOffset + buffer.limit());
    }

    /**
     * A null from readBlock passes straight through, and the UTF-8 decode itself falls back to
     * null.
     */
    public static String readBlockAsString(File apk, int blockId) {
        byte[] data = readBlock(apk, blockId);
        if (data == null) {
            return null;
        } else {
            try {
                return new String(data, "UTF-8");
            } catch (UnsupportedEncodingException uee) {
                uee.printStackTrace();
                return null;
            }
        }
    }

    // Returns the id-value pairs of the APK signing block, or null when the file or the block cannot be read.
    private static Map<Integer, ByteBuffer> readSigningBlocks(File apk) {
        Map<Integer, ByteBuffer> signingBlocks = null;
        try {
            RandomAccessFile file = null;
            FileChannel channel = null;
            try {
                file = new RandomAccessFile(apk, "");
                channel = file.getChannel();
                // The first element of the pair from findSigningBlock is the block buffer, and
                // only that buffer is parsed into id-value pairs.
                signingBlocks = SigningBlockParser.parseIdValues((ByteBuffer) SigningBlockParser.findSigningBlock(channel).getFirst());
            } catch (IOException ignored) {
            } finally {
                // Each close has its own catch, so a failed channel close still lets the file be
                // closed.
                if (channel != null) {
                    try {
                        channel.close();
                    } catch (IOException ignored) {
                    }
                }

                if (file != null) {
                    try {
                        file.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } catch (SignatureNotFoundException ignored) {
        }

        return signingBlocks;
    }
}
