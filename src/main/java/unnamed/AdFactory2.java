/*
 * Builds a new AdBlockFilter with a null constructor argument on each call and returns it typed as
 * a JsonFilter, keeping no state.
 */
package unnamed;

public class AdFactory2 {

    public JsonFilter createAd() {
        long startTime = System.currentTimeMillis();
        JsonFilter adBlock = new AdBlockFilter(null);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1712037131478L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adBlock;
    }
}
