/*
 * Single static helper. The text's bytes use the platform default charset, and NO_WRAP keeps the
 * Base64 output on one line. A failed encryption yields an empty string.
 */
package unnamed;

import android.util.Base64;

/**
 * 设备 id 的加密文本：CryptoUtil 加密（密钥版本 3）后 Base64，与账号接口上报设备 id 的写法相同
 */
public final class CryptoUtil2 {

    private CryptoUtil2() {
    }

    public static String encode(String text) throws Exception {
        byte[] data = CryptoUtil.encrypt(text.getBytes(), 3);
        return new String(Base64.encode(data, Base64.NO_WRAP), "UTF-8");
    }
}
