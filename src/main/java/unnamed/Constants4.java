/*
 * Groups string constants into two outer keys and two nested interfaces: EventKeys with
 * twenty-seven keys and ExtraKeys with one. Every value comes from a StringDecoder.decode call
 * that runs when its declaring interface is initialized. None of them is therefore a compile-time
 * constant, and none is inlined into the code that reads it.
 */
package unnamed;

public interface Constants4
{
    /**
     * Reading KEY_A or KEY_B initializes only the outer interface, not the nested ones.
     */
    public static final String KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A class that implements Constants4 inherits EventKeys as a member type, but it still has to
     * qualify these fields as EventKeys.KEY_nn.
     */
    public interface EventKeys
    {
        /**
         * Initializing EventKeys runs all twenty-seven decode calls in declaration order. If one
         * of them throws, initialization fails with ExceptionInInitializerError, and later reads
         * raise NoClassDefFoundError.
         */
        public static final String KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_26 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String KEY_27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * ExtraKeys is initialized on its own, so reading KEY_INNER runs only its one decode call.
     */
    public interface ExtraKeys
    {
        public static final String KEY_INNER = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
