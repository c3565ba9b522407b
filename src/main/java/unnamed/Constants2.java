/*
 * Holds shared status code constants and a compile-time enabled flag.
 */
package unnamed;

public class Constants2 {
    public interface StatusCodes {
        int STATE_IDLE = 0;
        int STATE_FIVE = 5;
        int STATE_SIX = 6;
        int STATE_SEVEN = 7;
    }

    public static final boolean ENABLED = true;
}
