/*
 * Declares an asynchronous load of an AdPositionConfig2 whose boolean outcome arrives through the
 * nested ValueCallback2.
 */
package unnamed;

public interface LoadCallback3 {

    public interface ValueCallback2 {
        public void onValue(boolean result);
    }

    public void load(AdPositionConfig2 config, ValueCallback2 callback);
}
