/*
 * Turns a string into an id by digesting its bytes with MessageDigest and writing the digest as a
 * base-36 number.
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 利用唯一摘要进行Id生成
 *
 */
public class HashIdGenerator implements StringGenerator {
	
	/**
	 * 利用{@link MessageDigest#getInstance(String)}创建信息摘要算法
	 */
	private static final String algorithm =  "";

	/**
	 * 利用{@link BigInteger#toString(int)}输出字符串的数制基数
	 */
	private static final int radix = 36;
	
	private byte[] digest(byte[] src) {
		byte[] dest = null;
		try {
			MessageDigest digest = MessageDigest.getInstance(algorithm);
			digest.update(src);
			dest = digest.digest();
		} catch (NoSuchAlgorithmException e) {
			Logger2.logThrowable(e);
			dest = null;
		}
		return dest;
	}

	@Override
	public String generate(String src) {
		// getBytes uses the platform default charset, so ids for non-ASCII input depend on that
		// charset.
		byte[] bytes = digest(src.getBytes());
		// The digest is read as a signed two's-complement number and abs makes it non-negative, so
		// leading zero bytes vanish and id length varies.
		return new BigInteger(bytes).abs().toString(radix);
	}
}
