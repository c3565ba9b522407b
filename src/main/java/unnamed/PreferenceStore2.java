/*
 * Keeps a single string in a PrefsStore under one fixed key. The store is opened with the
 * application context from SdkBootstrap and a fixed name. save writes that key and load reads the
 * same key back.
 */
package unnamed;

public class PreferenceStore2 {

    private final PrefsStore store;

    public PreferenceStore2() {
        // The store is opened once per instance, using whatever context SdkBootstrap gives at
        // construction time.
        store = new PrefsStore(
            SdkBootstrap.getAppContext(),
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    public void save(String value) {
        long startTime = System.currentTimeMillis();
        store.putString(StringDecoder.decode(new byte[]{},
                new byte[]{}), value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132125L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String load() {
        long startTime = System.currentTimeMillis();
        // The same fixed key as in save is used, so load returns the last value saved.
        String result = store.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132125L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
