/*
 * Round-trip checks for the network layer's codecs. TextConverter is tested on a payload and on
 * empty and null input. ConvertR RSA public-key encryption is checked against private-key
 * decryption on text longer than one RSA block. UrlUtils must encode a value that replaces an
 * existing query parameter, and the two payload codecs must answer null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.util.Base64;

import com.talratra.guang.convert.ConvertR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NetCodecTest {

    /**
     * Mixes non-ASCII characters with JSON punctuation, so the round trips check character
     * encoding as well as structure; in UTF-8 it is 29 bytes.
     */
    private static final String PAYLOAD = "{\"word\":\"一帆风顺\",\"n\":4}";

    @Test
    public void textConverterEncodesAndDecodesBack() throws Exception {
        String encoded = TextConverter.encode(PAYLOAD);
        // Encoding must change the text, so an identity converter fails here.
        assertNotEquals(PAYLOAD, encoded);
        assertEquals(PAYLOAD, TextConverter.decode(encoded));
    }

    @Test
    public void textConverterGivesEmptyForEmpty() throws Exception {
        assertEquals("", TextConverter.encode(""));
        // Null decodes to an empty string rather than throwing.
        assertEquals("", TextConverter.decode(null));
    }

    @Test
    public void rsaPublicEncryptPrivateDecryptRoundTrip() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // With a 1024-bit key one RSA operation covers at most 128 bytes. The 20 copies below run
        // to 580 bytes, so the round trip passes only if ConvertR handles input longer than one
        // block.
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        // Keys are passed as Base64 of their standard Java encodings (X.509 for the public key,
        // PKCS#8 for the private one), with no line breaks.
        String pub = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
        String priv = Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP);
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            longText.append(PAYLOAD);
        }
        String sealed = ConvertR.encryptByPublic(longText.toString(), pub);
        assertEquals(longText.toString(), ConvertR.decryptByPrivate(sealed, priv));
    }

    /** A value replacing a query parameter the URL has goes in as text, encoded as an appended one is. */
    @Test
    public void replacedQueryValueIsTakenAsTextAndEncoded() {
        // The value holds '$', a space and '&'. '$1' would be a group reference in a regex
        // replacement string, and an unencoded '&' would split the query, so only the Uri.encode
        // form passes.
        String url = UrlUtils.addQueryParams("http://h/p?a=1", Collections.singletonMap("a", "$1 &"));
        assertTrue(url, url.contains(Uri.encode("$1 &")));
    }

    @Test
    public void payloadCodecsWithHiddenKeysRefuse() {
        // The RSA keys are hidden strings: the codecs answer null rather than a false payload.
        assertNull(new RsaEncryptor().transform(PAYLOAD));
        assertNull(new StringDecryptor().transform(PAYLOAD));
    }
}
