/*
 * Wraps a pair of Convert calls for decoding and encoding text, and maps null or empty input to an
 * empty string before the converter is reached.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class TextConverter {

    public static String decode(String text) throws Exception{
        long start = System.currentTimeMillis();



        // Null and empty input both return an empty string without calling Convert.
        if (TextUtils.isEmpty(text)) {
            long elapsed = (System.currentTimeMillis() - start);



            if (elapsed > 1712037132341L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        // Any exception from Convert.aDe1 reaches the caller through the throws clause.
        String decodedText = Convert.aDe1(text);
        long elapsed = (System.currentTimeMillis() - start);



        if (elapsed > 1712037132342L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return decodedText;
    }

    public static String encode(String text) throws Exception {
        long start = System.currentTimeMillis();



        if (TextUtils.isEmpty(text)) {
            long elapsed = (System.currentTimeMillis() - start);



            if (elapsed > 1712037132341L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        // Same empty-input rule as decode; exceptions from Convert.aEn1 also reach the caller.
        String encodedText = Convert.aEn1(text);
        long elapsed = (System.currentTimeMillis() - start);



        if (elapsed > 1712037132341L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return encodedText;
    }
}
