/*
 * Offers three names for one null check. Each throws NullPointerException without a message on
 * null and otherwise returns its argument, so it can be used inline.
 */
package unnamed;

/**
 * 参数检查：为空时抛出 NullPointerException
 */
public final class Checks {

    private Checks() {
    }

    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    public static <T> T requireNonNull(T obj) {
        return checkNotNull(obj);
    }

    public static <T> T check(T obj) {
        return checkNotNull(obj);
    }
}
