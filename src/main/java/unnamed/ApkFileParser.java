/*
 * Reads channel data stored as JSON inside the APK Signing Block. The work starts at the end of
 * the file: find the ZIP end-of-central-directory record, read the central directory offset from
 * it, check the block footer just before that offset, walk the ID-value pairs, and decode the
 * matching value as UTF-8 JSON. parse flattens the JSON into a string map, and parseChannelInfo
 * splits off the channel entry. Every failure, from I/O to malformed JSON, ends as null.
 */
package unnamed;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 读取 APK 签名块（APK Signing Block）中写入的渠道信息：ID 0x71777777 的值是一个 JSON 对象
 */
public final class ApkFileParser {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String CHANNEL_KEY = "channel";
    /**
     * This is the smallest end record: its fixed fields with an empty comment.
     */
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    /**
     * The magic that closes every signing block, compared byte for byte.
     */
    private static final byte[] SIG_BLOCK_MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);

    private ApkFileParser() {
    }

    /** 签名块中的全部键值，读不到时为 null */
    public static Map<String, String> parse(File apk) {
        try {
            String json = readBlockText(apk, CHANNEL_BLOCK_ID);
            if (json == null) {
                return null;
            }
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    public static Map<String, String> parseChannelMap(File apk) {
        return parse(apk);
    }

    public static ChannelInfo parseChannelInfo(File apk) {
        Map<String, String> map = parse(apk);
        if (map == null) {
            return null;
        }
        // Removing channel leaves only the extra keys in the map; an absent key gives a null
        // channel.
        String channel = map.remove(CHANNEL_KEY);
        return new ChannelInfo(channel, map);
    }

    public static ChannelInfo parseChannel(File apk) {
        return parseChannelInfo(apk);
    }

    private static String readBlockText(File apk, int blockId) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long cdOffset = findCentralDirectoryOffset(file);
            // There must be room for the 24-byte footer and the 8-byte leading size, or no block
            // can exist.
            if (cdOffset < 0 || cdOffset < 32) {
                return null;
            }
            // 签名块尾部：块大小(8) + 魔数(16)，紧挨中央目录
            file.seek(cdOffset - 24);
            long sizeInFooter = readLong(file);
            byte[] magic = new byte[16];
            file.readFully(magic);
            if (!java.util.Arrays.equals(magic, SIG_BLOCK_MAGIC)) {
                return null;
            }
            // The stored size excludes its own 8 leading bytes: with the directory at 5000 and a
            // size of 4088, the block starts at 5000 - 4096 = 904.
            long blockStart = cdOffset - (sizeInFooter + 8);
            if (blockStart < 0) {
                return null;
            }
            file.seek(blockStart);
            // The leading and trailing sizes must match, which rejects a stray magic match.
            if (readLong(file) != sizeInFooter) {
                return null;
            }
            // The pairs lie between the leading size field and the footer.
            long end = cdOffset - 24;
            long pos = blockStart + 8;
            // 12 bytes is the smallest pair: an 8-byte length plus a 4-byte id.
            while (pos + 12 <= end) {
                file.seek(pos);
                long length = readLong(file);
                // The length covers the id plus the value, so a length below 4 or one running past
                // the footer means a corrupt block.
                if (length < 4 || pos + 8 + length > end) {
                    return null;
                }
                int id = readInt(file);
                if (id == blockId) {
                    // The value is what follows the id, so a length of 4 + n yields n bytes.
                    byte[] value = new byte[(int) (length - 4)];
                    file.readFully(value);
                    return new String(value, StandardCharsets.UTF_8);
                }
                // Skips this pair's 8-byte length field and its length to reach the next pair.
                pos += 8 + length;
            }
            return null;
        }
    }

    private static long findCentralDirectoryOffset(RandomAccessFile file) throws IOException {
        long fileSize = file.length();
        if (fileSize < EOCD_MIN_SIZE) {
            return -1;
        }
        // ZIP comments hold at most 65535 bytes, which bounds the search; a small file bounds it
        // further.
        long maxCommentLength = Math.min(fileSize - EOCD_MIN_SIZE, 0xffff);
        for (long commentLength = 0; commentLength <= maxCommentLength; commentLength++) {
            // Tries each comment length in turn: with no comment, the record starts 22 bytes
            // before the end.
            long eocd = fileSize - EOCD_MIN_SIZE - commentLength;
            file.seek(eocd);
            if (readInt(file) == EOCD_SIGNATURE) {
                file.seek(eocd + 20);
                int storedComment = readShort(file);
                // The record's own comment length must equal the distance tried, so a signature
                // inside a comment is not taken.
                if (storedComment == commentLength) {
                    file.seek(eocd + 16);
                    // Offset 16 holds the directory offset, masked so it is read as an unsigned
                    // 32-bit value.
                    return readInt(file) & 0xffffffffL;
                }
            }
        }
        return -1;
    }

    private static int readShort(RandomAccessFile file) throws IOException {
        int b0 = file.read();
        int b1 = file.read();
        // Little-endian: the first byte is the low one.
        return (b0 | (b1 << 8)) & 0xffff;
    }

    private static int readInt(RandomAccessFile file) throws IOException {
        byte[] b = new byte[4];
        file.readFully(b);
        return (b[0] & 0xff) | ((b[1] & 0xff) << 8) | ((b[2] & 0xff) << 16) | ((b[3] & 0xff) << 24);
    }

    private static long readLong(RandomAccessFile file) throws IOException {
        long low = readInt(file) & 0xffffffffL;
        long high = readInt(file) & 0xffffffffL;
        // Low word first, since ZIP and signing-block sizes are stored little-endian.
        return low | (high << 32);
    }
}
