/*
 * Holds string constants for ad handling. Each one is produced when the class is initialized, by
 * passing a pair of byte arrays to StringDecoder.decode instead of writing a literal.
 */
package unnamed;

public interface AdConstants {

    String ADS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The fields of this nested interface are implicitly public static final, like ADS_KEY, and
     * are resolved once when the nested interface is first initialized.
     */
    interface EventKeys {
        String TAG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVENT_LOAD = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVENT_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVENT_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVENT_CLOSE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVENT_ERROR = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVENT_SKIP = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EVENT_REWARD = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
