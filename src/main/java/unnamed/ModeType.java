/*
 * Wraps an int mode through TimedHolder's constructor and names three mode constants.
 */
package unnamed;

public class ModeType extends TimedHolder {
    public static final int MODE_FIRST = 1;

    public static final int MODE_SECOND = 2;

    public static final int MODE_THIRD = 3;

    public ModeType(int value) {
        super(value);
    }
}
