/*
 * Locates and splits the APK Signing Block in three reads: the file tail to find the ZIP end
 * record and the central directory offset, the 24 bytes just before that offset to check the
 * footer, then the whole block. parseIdValues walks the returned buffer through a duplicate, so
 * the caller's position is untouched and the same block can be parsed again. Missing or malformed
 * data raises SignatureNotFoundException; a short file read raises IOException.
 */
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * APK 签名块（APK Signing Block）的定位与解析：块紧挨中央目录之前，尾部是块大小与魔数，
 * 块内是一串 (长度, ID, 值) 键值对
 */
public final class SigningBlockParser {

    /**
     * Fixed part of the ZIP end-of-central-directory record; a comment of up to MAX_COMMENT_SIZE
     * bytes may follow it.
     */
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int MAX_COMMENT_SIZE = 0xffff;
    private static final byte[] MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);

    private SigningBlockParser() {
    }

    /** 找到签名块：返回整个块（小端）与它在文件中的起点 */
    public static Pair<ByteBuffer, Long> findSigningBlock(FileChannel channel) throws IOException, SignatureNotFoundException {
        long cdOffset = findCentralDirectoryOffset(channel);
        // At least 32 bytes must precede the central directory: the 8-byte leading size plus the
        // 24-byte footer.
        if (cdOffset < 32) {
            throw new SignatureNotFoundException("APK too small for APK Signing Block");
        }
        ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        readFully(channel, footer, cdOffset - 24);
        // The footer is the 8-byte block size followed by the 16-byte magic; that size counts
        // everything except the leading 8-byte size field.
        long sizeInFooter = footer.getLong(0);
        byte[] magic = Arrays.copyOfRange(footer.array(), 8, 24);
        if (!Arrays.equals(magic, MAGIC)) {
            throw new SignatureNotFoundException("No APK Signing Block before ZIP Central Directory");
        }
        // Example: a central directory at 10000 and a size of 4096 give a 4104-byte block starting
        // at 5896.
        long blockStart = cdOffset - (sizeInFooter + 8);
        // The upper bound keeps size + 8 within an int for the buffer below; a negative start
        // means the size points before the start of the file.
        if (sizeInFooter < 24 || sizeInFooter > Integer.MAX_VALUE - 8 || blockStart < 0) {
            throw new SignatureNotFoundException("APK Signing Block size out of range: " + sizeInFooter);
        }
        ByteBuffer block = ByteBuffer.allocate((int) (sizeInFooter + 8)).order(ByteOrder.LITTLE_ENDIAN);
        readFully(channel, block, blockStart);
        // Both copies of the size must agree before the block is accepted.
        if (block.getLong(0) != sizeInFooter) {
            throw new SignatureNotFoundException("APK Signing Block sizes in header and footer do not match");
        }
        return new Pair<>(block, blockStart);
    }

    /** 块内的全部 ID 与值 */
    public static Map<Integer, ByteBuffer> parseIdValues(ByteBuffer block) throws SignatureNotFoundException {
        Map<Integer, ByteBuffer> values = new LinkedHashMap<>();
        // duplicate() shares the bytes but comes back big-endian, so the order is set again; the
        // caller's buffer keeps its own position and limit.
        ByteBuffer pairs = block.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        pairs.position(8);
        // The pairs lie between the 8-byte leading size and the 24-byte footer.
        pairs.limit(block.capacity() - 24);
        // Fewer than 8 trailing bytes end the loop and are ignored rather than rejected.
        while (pairs.remaining() >= 8) {
            long length = pairs.getLong();
            // Each length covers the 4-byte ID plus the value, so a length under 4 or past the
            // remaining bytes is malformed.
            if (length < 4 || length > pairs.remaining()) {
                throw new SignatureNotFoundException("APK Signing Block entry length out of range: " + length);
            }
            int next = pairs.position() + (int) length;
            int id = pairs.getInt();
            // Example: a length of 12 gives a 4-byte ID and an 8-byte value; the slice shares the
            // block's bytes and is big-endian.
            ByteBuffer value = pairs.slice();
            value.limit((int) length - 4);
            // A repeated ID overwrites the earlier value but keeps its first place in the map's
            // order.
            values.put(id, value);
            pairs.position(next);
        }
        return values;
    }

    private static long findCentralDirectoryOffset(FileChannel channel) throws IOException, SignatureNotFoundException {
        long fileSize = channel.size();
        if (fileSize < EOCD_MIN_SIZE) {
            throw new SignatureNotFoundException("APK too small for ZIP End of Central Directory");
        }
        // The end record lies within its 22 fixed bytes plus the largest comment from the end, so
        // only that tail is read.
        int tailSize = (int) Math.min(fileSize, EOCD_MIN_SIZE + MAX_COMMENT_SIZE);
        ByteBuffer tail = ByteBuffer.allocate(tailSize).order(ByteOrder.LITTLE_ENDIAN);
        readFully(channel, tail, fileSize - tailSize);
        // Scans backwards from the last possible start; a hit also needs a comment length reaching
        // exactly to the end of the file. Example: with no comment, i = tailSize - 22 and the
        // length must be 0.
        for (int i = tailSize - EOCD_MIN_SIZE; i >= 0; i--) {
            if (tail.getInt(i) == EOCD_SIGNATURE && (tail.getShort(i + 20) & 0xffff) == tailSize - EOCD_MIN_SIZE - i) {
                // The central directory offset is an unsigned 32-bit field at offset 16 of the
                // record.
                return tail.getInt(i + 16) & 0xffffffffL;
            }
        }
        throw new SignatureNotFoundException("ZIP End of Central Directory not found");
    }

    private static void readFully(FileChannel channel, ByteBuffer buffer, long position) throws IOException {
        // Reads go to the absolute file offset plus the bytes already read, so the channel's own
        // position is neither used nor moved.
        buffer.clear();
        while (buffer.hasRemaining()) {
            // A negative count means the file ended before the buffer was full.
            if (channel.read(buffer, position + buffer.position()) < 0) {
                throw new IOException("unexpected end of file");
            }
        }
        // Flipped so the caller reads from 0 up to the filled length.
        buffer.flip();
    }
}
