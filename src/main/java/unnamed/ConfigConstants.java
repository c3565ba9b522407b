/*
 * Holds twenty-eight string constants, each produced once by StringDecoder.decode from its own
 * pair of byte arrays when the class is first initialized, so callers read the public fields
 * directly instead of decoding on every use.
 */
package unnamed;

/**
 * The fields are static final and are set in textual order during class initialization, so an
 * exception from StringDecoder.decode surfaces as an ExceptionInInitializerError on the first
 * access to this class, and later accesses then fail with NoClassDefFoundError.
 */
public class ConfigConstants {


    /**
     * Each constant is the return value of one decode call with two byte arrays; because the field
     * is final, that value is computed exactly once and cannot be reassigned at runtime.
     */
    public static final String stringConstant1 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stringConstant2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant24 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant26 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConstant27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A new constant is added by appending another decode call here, and it runs as part of the
     * same static initialization as the fields above.
     */
    public static final String stringConstant28 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
