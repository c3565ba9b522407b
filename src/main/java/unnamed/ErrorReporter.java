/*
 * Serializes a non-null error object to a JSON string with fastjson and writes it through
 * Logger5.error; null input is ignored.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

/**
 * Reports an error record (ErrorInfo) of the ad SDK to its log.
 */
public class ErrorReporter {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void reportObject(Object info) {
        if (info != null) {
            Logger5.error(TAG, JSON.toJSONString(info));
        }
    }
}
