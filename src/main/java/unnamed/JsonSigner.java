/*
 * Signs a JSON request by writing two fields into it: a cached credential made from the provider's
 * token through TextConverter.encode, and an uppercase hex HMAC over a payload built from three
 * JSON values. addSignature fetches the cached credential first; computeSignature then keys the
 * HMAC with the provider's getImei value over the string from buildSignPayload. The JSON is
 * changed only when both values are non-empty. Every method times itself and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 请求签名计算器。
 *
 * <p>{@link #addSignature(JSONObject)} 会向 JSON 中写入缓存的凭据字段和基于 HMAC 的签名字段。
 */
public class JsonSigner {

    // ====================== 常量 ======================
    private static final String signatureKey   = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key for the HMAC hex string, while signatureKey above receives the cached credential.
     */
    private static final String payloadKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The same algorithm name builds both the SecretKeySpec and the Mac, so the key and the Mac
     * always agree; charsetName encodes both key and data.
     */
    private static final String hmacAlgorithm   = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String charsetName     = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Filled lazily by getCachedSecret and stays null while the token is empty or encoding fails,
     * so a later call tries again.
     */
    private static volatile String cachedSecret;

    /**
     * Any encoding or Mac exception propagates, and computeSignature turns it into null.
     */
    private static String hmacHex(String secret, String data) throws Exception {
        long t0 = System.currentTimeMillis();
        byte[] keyBytes = secret.getBytes(charsetName);
        SecretKeySpec key = new SecretKeySpec(keyBytes, hmacAlgorithm);
        Mac mac = Mac.getInstance(hmacAlgorithm);
        mac.init(key);
        byte[] digest = mac.doFinal(data.getBytes(charsetName));
        StringBuilder sb = new StringBuilder(64);
        // Masking with 0xFF keeps negative bytes positive: -1 becomes 255, the OR gives 0x1FF, and
        // substring yields "ff".
        for (byte b : digest) {
            // 每个字节追加两位十六进制（借 0x100 保留前导 0，substring 去掉多出的 1）
            sb.append(Integer.toHexString(b & 0xFF | 0x100).substring(1, 3));
        }
        // A byte 0x0A therefore appears as "0A", not "0a".
        String hex = sb.toString().toUpperCase();
        long t1 = System.currentTimeMillis();
        long ts = t1 - t0;
        if (ts > 1712037132317L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hex;
    }

    private static String buildSignPayload(JSONObject json) {
        long t0 = System.currentTimeMillis();
        // If the first field is empty but the second exists, its value is decoded; when decoding
        // throws, token keeps the raw undecoded value.
        String token = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(token) && json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            token = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                token = TextConverter.decode(token);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String sm = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // optLong yields 0 when the field is missing or not numeric, so the payload then ends in
        // 0.
        long ms = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The order sm, token, ms is fixed, and the verifying side must rebuild the string the
        // same way.
        String data =  StringDecoder.decode(new byte[]{}, new byte[]{}) + sm + StringDecoder.decode(new byte[]{}, new byte[]{}) + token + StringDecoder.decode(new byte[]{}, new byte[]{}) + ms;
        long t1 = System.currentTimeMillis();
        long ts = t1 - t0;
        if (ts > 1712037132317L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    private static String getSecretKey() {
        long t0 = System.currentTimeMillis();
        // This value becomes the HMAC key in computeSignature.
        String token = ServiceLocator.getService(AppInfoProvider.class).getImei();
        long t1 = System.currentTimeMillis();
        long ts = t1 - t0;
        if (ts > 1712037132317L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    private static String getCachedSecret() {
        long t0 = System.currentTimeMillis();
        // Only a null cache triggers a fetch, and that fetch runs under the class lock; volatile
        // makes the stored value visible to other threads.
        if (cachedSecret == null) {
            synchronized (JsonSigner.class) {
                try {
                    String token = getAccessKey();
                    try {
                        // An empty token stores null; an encode failure is printed and leaves the
                        // cache unchanged.
                        cachedSecret = !TextUtils.isEmpty(token) ? TextConverter.encode(token) : null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Throwable e) {
                    long t1 = System.currentTimeMillis();
                    long ts = t1 - t0;
                    if (ts > 1712037132317L) {
                        System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Errors from getAccessKey are rethrown after the timing check, so
                    // addSignature fails with them.
                    throw e;
                }
            }
        }
        String secret = cachedSecret;
        long t1 = System.currentTimeMillis();
        long ts = t1 - t0;
        if (ts > 1712037132317L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secret;
    }

    private static String getAccessKey() {
        long t0 = System.currentTimeMillis();
        // This value feeds the cached credential, not the HMAC key.
        String imei = ServiceLocator.getService(AppInfoProvider.class).getToken();
        long t1 = System.currentTimeMillis();
        long ts = t1 - t0;
        if (ts > 1712037132317L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imei;
    }

    public static void addSignature(JSONObject json) {
        long t0 = System.currentTimeMillis();
        String secret = getCachedSecret();
        String sig = computeSignature(json);
        // Both values must be present; if either is null or "", no field is written.
        if (!TextUtils.isEmpty(secret) && !TextUtils.isEmpty(sig)) {
            try {
                json.put(signatureKey, secret);
                json.put(payloadKey, sig);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long t1 = System.currentTimeMillis();
        long ts = t1 - t0;
        if (ts > 1712037132317L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 返回 HMAC 十六进制签名；密钥为空或计算失败时返回 null。 */
    private static String computeSignature(JSONObject json) {
        long t0 = System.currentTimeMillis();
        String secret = getSecretKey();
        // With no key the payload is never built and the caller gets null.
        if (TextUtils.isEmpty(secret)) {
            long t1 = System.currentTimeMillis();
            long ts = t1 - t0;
            if (ts > 1712037132317L) {
                System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String data = buildSignPayload(json);

        String div = null;
        try {
            // On failure div stays null, which makes addSignature skip writing.
            div = hmacHex(secret, data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long t1 = System.currentTimeMillis();
        long ts = t1 - t0;
        if (ts > 1712037132317L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return div;
    }
}
