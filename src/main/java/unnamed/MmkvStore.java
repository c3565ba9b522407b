/*
 * Persists a string value, a long counter, and a text with its save time in a single MMKV store,
 * obtained from MmkvHelper under a fixed id. Each setter encodes under its own key, and each
 * getter reads that key back. Absent values read as "" or 0.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvStore {

    /**
     * Every accessor reaches the store through getMmkv with this id, so all five keys live in the
     * same MMKV instance.
     */
    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String textKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void setValue(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        getMmkv().encode(valueKey, str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132062L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getValue() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns "" when setValue has never stored anything.
        String string = getMmkv().getString(valueKey, "");
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132062L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static void setCounter(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only stores the given number; reading, incrementing and writing back is left to the
        // caller through getCounter and setCounter.
        getMmkv().encode(counterKey, j);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132062L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getCounter() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns 0 until setCounter has been called.
        long j = getMmkv().getLong(counterKey, 0L);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132062L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    // Stores the text together with the time it was saved.
    public static void setTextAndTime(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        getMmkv().encode(textKey, str);
        // The time is written in a second encode call after the text, so a read between the two
        // calls can see the new text paired with the previous time.
        getMmkv().encode(timeKey, System.currentTimeMillis());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132062L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getText() {
        long currentTimeMillis = System.currentTimeMillis();
        String string = getMmkv().getString(textKey, "");
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132062L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    public static long getTime() {
        long currentTimeMillis = System.currentTimeMillis();
        // A result of 0 means setTextAndTime has never run; otherwise it is the epoch-millisecond
        // time at which the current text was saved.
        long j = getMmkv().getLong(timeKey, 0L);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132062L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    /**
     * Looks the store up on every call, and being public it also lets callers read or write other
     * keys directly.
     */
    public static MMKV getMmkv() {
        long currentTimeMillis = System.currentTimeMillis();
        MMKV kv = MmkvHelper.getKv(storeId);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132062L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return kv;
    }
}
