/*
 * Constants grouped into nested interfaces: four integer type codes and three sets of strings.
 * Each string is produced by a StringDecoder.decode call from byte arrays when its interface is
 * first initialized. Interface fields are implicitly public static final, so callers read them as
 * AdConstants2.Types.typeOne and similar, and none of them can be reassigned.
 */
package unnamed;

/**
 * @Description 常量
 */
public interface AdConstants2 {

    /**
     * Plain int compile-time constants with values 1 to 4, so changing one requires recompiling
     * every class that reads it.
     */
    interface Types{
        int typeOne = 1;
        int typeTwo = 2;
        int typeThree = 3;
        int typeFour = 4;
    }

    interface StringsA{
        /**
         * These are not compile-time constants: each value is computed the first time StringsA is
         * initialized, and an exception thrown by decode would surface as an initialization error
         * for the interface.
         */
        String textA1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textA2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textA3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface StringsB{
        String textB1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB9 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textB15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    interface StringsC{
        String textC1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textC2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String textC3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
