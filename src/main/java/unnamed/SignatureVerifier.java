/*
 * Computes a hex fingerprint of the app's first signing certificate, then either compares an
 * encoded form of it with an expected value or, when debug mode is on, posts it with device
 * details to a built URL. getSignatureDigest reads the certificate through PackageManager and
 * CertificateFactory, hashes its encoding with the named MessageDigest algorithm and formats the
 * bytes through bytesToHex. Both public entry points catch any Exception: verifySignature turns it
 * into false, uploadSignature just stops. Keys, algorithm names and log text all come from
 * StringDecoder.decode.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignatureVerifier {

    /**
     * Formats bytes as uppercase two-digit hex pairs joined by colons, e.g. {0x1F, -1} gives
     * 1F:FF.
     */
    private static String bytesToHex(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Integer.toHexString sign-extends negative bytes, so -1 gives ffffffff; the substring
            // below keeps its last two digits, ff.
            String hex = Integer.toHexString(bytes[i]);
            int length = hex.length();
            // length is taken before this prefix is added, so a one-digit result is only padded,
            // never trimmed; 0x0A gives a with the decoded prefix before it.
            if (length == 1) hex = StringDecoder.decode(new byte[]{}, new byte[]{}) + hex;
            if (length > 2) hex = hex.substring(length - 2, length);
            builder.append(hex.toUpperCase());
            // No separator follows the last pair, so n bytes give n-1 colons and an empty array
            // yields an empty string.
            if (i < bytes.length - 1) builder.append(':');
        }
        String target = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132041L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return target;
    }

    public static void uploadSignature(Context context) {
        long startTime = System.currentTimeMillis();
        // Nothing is sent unless SdkBootstrap reports debug mode on; the early return still runs
        // the timing guard.
        if (SdkBootstrap.isDebugEnabled() == false) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132041L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Any Exception from the digest, the service lookup or the request setup is swallowed by
        // the outer catch, so the method returns normally.
        try {
            String digest = getSignatureDigest(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject params = new JSONObject();

            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap.getUserAgent(SdkBootstrap.getAppContext()));
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap.getExtraInfo());
                // A JSONException here is only printed; the request below still goes out with
                // whichever entries were added before it.
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), digest);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The version code picks between two decoded app IDs: 0 chooses the first, any other
            // value the second.
            String appId = ServiceLocator.getService(AppInfoProvider.class).getAppVersionCode() == 0 ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{});

            // buildSignature receives the chosen app ID and two decoded arguments and returns the
            // URL the request posts to, with one retry set on the builder.
            String logUrl = DeviceInfoBuilder.buildSignature(appId, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            ((YGJsonRequest) YGJsonRequest.newBuilder(context)
                    .setUrl(logUrl)
                    .setParams(params)
                    .setRetryCount(1)
                    .setListener(response -> {
                        long listenerStart = System.currentTimeMillis();
                        // A response without the status field reads as -1 and takes the else
                        // branch like any value other than 1.
                        int status = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                        // Status 1 is logged through Logger5.error, every other status through
                        // Logger5.info.
                        if (status == 1)
                            Logger5.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        else
                            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long listenerElapsed = System.currentTimeMillis() - listenerStart;
                        if (listenerElapsed > 1712037132041L)
                            System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    })
                    .setErrorListener(error -> {
                        long errorStart = System.currentTimeMillis();
                        // A failed request is only logged; no state changes here.
                        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long errorElapsed = System.currentTimeMillis() - errorStart;
                        if (errorElapsed > 1712037132041L)
                            System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    })
                    .build()).execute();

        } catch (Exception ignored) {
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132041L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static String getSignatureDigest(Context context, String algorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        // Only the first signer is used; an empty or null signatures array throws, and both
        // callers' catch blocks absorb it.
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        byte[] certificate = packageInfo.signatures[0].toByteArray();
        InputStream inputStream = new ByteArrayInputStream(certificate);
        CertificateFactory x509 = CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The certificate is parsed and re-encoded, so the digest covers cert.getEncoded() rather
        // than the raw signature bytes.
        X509Certificate cert = (X509Certificate) x509.generateCertificate(inputStream);
        // An unsupported algorithm name throws NoSuchAlgorithmException out to the caller.
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        String result = bytesToHex(digest.digest(cert.getEncoded()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132041L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static boolean verifySignature(Context context, String expectedSignature) {
        long startTime = System.currentTimeMillis();
        // markDone(2) runs before any check, so it happens even when the expected value is empty
        // or the comparison fails.
        StandardManager.markDone(2);
        if (expectedSignature == null || expectedSignature.length() == 0) {
            Logger5.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132041L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        boolean result;
        try {
            String digest = getSignatureDigest(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The hex digest passes through Convert.encode before comparison, so expectedSignature
            // must be in that encoded form; TextUtils.equals returns false rather than throwing if
            // encode yields null.
            result = TextUtils.equals(Convert.encode(digest), expectedSignature);
        } catch (Exception ignored) {
            // The check fails when the digest cannot be computed
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132041L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132041L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Interface fields are implicitly public static final; because each comes from a decode call
     * rather than a constant, the three decodes run when the interface is first initialized.
     */
    public interface ConfigKeys {
        String keyPrimary = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keySecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTertiary = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
