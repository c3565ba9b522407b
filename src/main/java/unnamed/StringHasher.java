/*
 * hash returns Md5Utils.md5 of the text, with nothing added before or after.
 */
package unnamed;

/**
 * 字符串摘要（MD5），同 Md5Utils
 */
public class StringHasher {

    public static String hash(String text) {
        return Md5Utils.md5(text);
    }
}
