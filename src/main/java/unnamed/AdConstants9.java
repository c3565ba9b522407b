/*
 * Holds shared static values: thirty-six String keys fixed at null, twenty String keys produced by
 * StringDecoder.decode while the class initializes, and a few numeric and boolean limits. The
 * class declares only static fields, so callers read them directly. The first read that triggers
 * class initialization runs all twenty decode calls in declaration order before any value is
 * returned.
 */
package unnamed;

public final class AdConstants9 {

    /**
     * A null initializer is not a compile-time constant, so these fields are read at run time
     * rather than copied into callers; calling any method on one of them throws
     * NullPointerException.
     */
    public static final String reservedKey01 = null;
    public static final String reservedKey02 = null;
    public static final String reservedKey03 = null;
    public static final String reservedKey04 = null;
    public static final String reservedKey05 = null;
    public static final String reservedKey06 = null;
    public static final String reservedKey07 = null;
    public static final String reservedKey08 = null;
    public static final String reservedKey09 = null;
    public static final String reservedKey10 = null;
    public static final String reservedKey11 = null;
    public static final String reservedKey12 = null;
    public static final String reservedKey13 = null;
    public static final String reservedKey14 = null;
    public static final String reservedKey15 = null;
    public static final String reservedKey16 = null;
    public static final String reservedKey17 = null;
    public static final String reservedKey18 = null;
    public static final String reservedKey19 = null;
    public static final String reservedKey20 = null;
    public static final String reservedKey21 = null;
    public static final String reservedKey22 = null;
    public static final String reservedKey23 = null;
    public static final String reservedKey24 = null;
    public static final String reservedKey25 = null;
    public static final String reservedKey26 = null;
    public static final String reservedKey27 = null;
    public static final String reservedKey28 = null;
    public static final String reservedKey29 = null;
    public static final String reservedKey30 = null;
    public static final String reservedKey31 = null;
    public static final String reservedKey32 = null;
    public static final String reservedKey33 = null;
    public static final String reservedKey34 = null;
    public static final String reservedKey35 = null;
    public static final String reservedKey36 = null;

    /**
     * Each encoded key is computed once, during static initialization, from the pair of byte
     * arrays passed to StringDecoder.decode. If any decode call throws, initialization fails with
     * ExceptionInInitializerError and later uses of the class fail with NoClassDefFoundError.
     */
    public static final String encodedKey01= StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String encodedKey02= StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String encodedKey03= StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String encodedKey04= StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String encodedKey05= StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String encodedKey06= StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String encodedKey07= StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String encodedKey08= StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String encodedKey09= StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String encodedKey10 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String encodedKey11= StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String encodedKey12= StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String encodedKey13= StringDecoder.decode(
                new byte[] {},
                new byte[] {}
    );
    public static final String encodedKey14= StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String encodedKey15= StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String encodedKey16 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String encodedKey17= StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String encodedKey18 = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String encodedKey19= StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );
    public static final String encodedKey20= StringDecoder.decode(
            new byte[] {},
            new byte[] {}
    );

    /**
     * Boxed Integer fields are not compile-time constants, so changing them takes effect without
     * recompiling the classes that read them. 2500000 bytes is 2.5 MB in decimal units, about 2.38
     * MiB.
     */
    public static final Integer maxSizeBytes= 2500000;
    public static final Integer retryLimit= 414;
    /**
     * Primitive fields with literal initializers are compile-time constants and are inlined into
     * every class that reads them, so a change here also needs those classes recompiled. 600_000
     * ms is 600 seconds, or 10 minutes.
     */
    public static final int maxItems = 100;
    public static final long timeoutMillis = 600_000L;
    /**
     * Both flags are constant false, so javac drops the body of any if statement in a reader that
     * is guarded by either flag alone.
     */
    public static final boolean flagEnabled = false;
    public static final boolean flagDebug = false;

}
