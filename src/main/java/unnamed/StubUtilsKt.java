/*
 * Static stubs whose bodies ignore every argument: each generic method returns null, each int
 * method returns 0, and the void methods do nothing. Each method's name tells its parameter shape,
 * from a single int or Object up to an int with four objects, or with one or two longs.
 */
package unnamed;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.2")
public class StubUtilsKt {

    /**
     * T is inferred at each call site, so the null fits whatever reference type the caller
     * expects.
     */
    public static <T> T nullOfInt(int i) {
        return null;
    }

    public static <T> T nullFromObject(Object o) {
        return null;
    }

    public static void noopObject(Object o) {
    }

    public static <T> T nullWithTwoObjects(int i, Object o, Object o2) {
        return null;
    }

    public static <T> T nullWithFourObjects(int i, Object o, Object o2,
            Object o3, Object o4) {
        return null;
    }

    public static int zeroFromInt(int i) {
        return 0;
    }

    public static int zeroFromObject(Object o) {
        return 0;
    }

    public static int zeroWithTwoObjects(int i, Object o, Object o2) {
        return 0;
    }

    public static int zeroWithFourObjects(int i, Object o, Object o2,
            Object o3, Object o4) {
        return 0;
    }

    public static void noopInt(int i) {
    }

    public static <T> T nullWithLong(int i, long j, Object o) {
        return null;
    }

    public static int zeroWithLong(int i, long j, Object o) {
        return 0;
    }

    public static <T> T nullWithLongs(int i, long j1, long j2, Object o) {
        return null;
    }

    public static int zeroWithLongs(int i, long j1, long j2, Object o) {
        return 0;
    }
}
