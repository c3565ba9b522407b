/*
 * Groups shared constants into nested interfaces: a set of small integer codes and three sets of
 * strings produced by StringDecoder.decode from byte-array pairs. The integer codes are
 * compile-time constants, so the compiler copies their values into each class that reads them. The
 * strings are computed at run time, when their nested interface is first initialized. Callers read
 * them by qualified name, such as AdConstants5.CodeConstants.CODE_01.
 */
package unnamed;

/**
 * 常量合集
 */
public interface AdConstants5 {

    /**
     * 一般性常量。
     */
    interface CodeConstants {
        /**
         * The values do not follow the name suffixes: CODE_02 is 3, CODE_03 is 4 and CODE_04 is 2,
         * so callers must use the names rather than assume a sequence. Because these are constant
         * expressions, changing one requires recompiling every class that uses it.
         */
        int CODE_01 = 1;
        int CODE_02 = 3;
        int CODE_03 = 4;
        int CODE_04 = 2;
    }

    /**
     * None of these fields is a compile-time constant, so the first read of any one of them
     * initializes the whole interface and runs all twenty-five decode calls in declaration order.
     * An exception thrown by StringDecoder.decode there surfaces as an ExceptionInInitializerError
     * at that first read.
     */
    interface TextConstants {
        String TEXT_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Initialized separately from TextConstants: its ten decode calls run only when one of its own
     * fields is first read.
     */
    interface SecondaryTextConstants {
        String SECONDARY_TEXT_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECONDARY_TEXT_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECONDARY_TEXT_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECONDARY_TEXT_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECONDARY_TEXT_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECONDARY_TEXT_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECONDARY_TEXT_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECONDARY_TEXT_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECONDARY_TEXT_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECONDARY_TEXT_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface TertiaryTextConstants {
        String TERTIARY_TEXT_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TERTIARY_TEXT_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TERTIARY_TEXT_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
