/*
 * Saves and reads one boolean through a PrefsStore opened on the application context. It times
 * each access with System.currentTimeMillis and prints the elapsed milliseconds only when they
 * exceed the fixed threshold.
 */
package unnamed;

public class PreferenceFlags {
    
    private final PrefsStore store = new PrefsStore(SdkBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public void saveFlag(boolean flag) {
        long t1 = System.currentTimeMillis();
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (cost > 1712037132125L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean loadFlag() {
        long t1 = System.currentTimeMillis();
        // When nothing has been saved yet, loadFlag returns true.
        boolean res = store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long t2 = System.currentTimeMillis();
        long cost = t2 - t1;
        if (cost > 1712037132125L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

}
