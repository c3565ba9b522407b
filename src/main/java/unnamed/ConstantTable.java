/*
 * Groups string constants into nested interfaces: eight sections, each holding a few values, and
 * sections A through G each holding one subsection with more. Every constant is computed at run
 * time by passing two byte arrays to StringDecoder.decode, so none is a compile-time constant and
 * callers read the field rather than having the text copied into their own class files. Each
 * interface is initialized separately, the first time one of its own fields is read, and that runs
 * the decode calls for that interface's fields in textual order. No methods are declared; callers
 * only read fields.
 */
package unnamed;

/**
 * Interface fields and member interfaces are implicitly public and static, and the fields are also
 * final, so the written modifiers change nothing. These three top-level values are decoded only
 * when ConstantTable itself is initialized; reading a field of a nested section does not trigger
 * that, because nesting creates no initialization link.
 */
public interface ConstantTable {
    /**
     * If decode throws while an interface initializes, the JVM reports
     * ExceptionInInitializerError, and every later read of that interface's fields fails with
     * NoClassDefFoundError rather than trying again.
     */
    public static final String value1 = StringDecoder.decode("".getBytes(), "".getBytes());
    public static final String value2 = StringDecoder.decode("".getBytes(), "".getBytes());
    public static final String value3 = StringDecoder.decode("".getBytes(), "".getBytes());

    /**
     * Every section reuses the names value1, value2 and so on, so outside code must qualify them
     * by interface. Inside SectionA, the simple name value1 means SectionA.value1 and hides
     * ConstantTable.value1.
     */
    public static interface SectionA {
        /**
         * Reading this field decodes only SectionA's single value, not the two fields in
         * SubsectionA, which initializes on its own first read.
         */
        public static final String value1 = StringDecoder.decode("".getBytes(), "".getBytes());

        public static interface SubsectionA {
            /**
             * The JVM locks an interface during initialization, so if two threads read these
             * fields for the first time at once, one runs both decode calls and the other waits
             * for the finished values.
             */
            public static final String value1 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value2 = StringDecoder.decode("".getBytes(), "".getBytes());
        }
    }

    public static interface SectionB {
        /**
         * SectionB follows the same layout as SectionA: one value here and three more in
         * SubsectionB, with each level decoded independently.
         */
        public static final String value1 = StringDecoder.decode("".getBytes(), "".getBytes());

        public static interface SubsectionB {
            /**
             * The first read of any SubsectionB field runs all three initializers from value1 to
             * value3, even when only value3 is wanted.
             */
            public static final String value1 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value2 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value3 = StringDecoder.decode("".getBytes(), "".getBytes());
        }
    }

    public static interface SectionC {
        /**
         * SectionC and its SubsectionC have the same shape and initialization behaviour as
         * SectionB.
         */
        public static final String value1 = StringDecoder.decode("".getBytes(), "".getBytes());

        public static interface SubsectionC {
            public static final String value1 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value2 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value3 = StringDecoder.decode("".getBytes(), "".getBytes());
        }
    }

    public static interface SectionD {
        /**
         * SectionD carries one value of its own and eight in SubsectionD.
         */
        public static final String value1 = StringDecoder.decode("".getBytes(), "".getBytes());

        public static interface SubsectionD {
            /**
             * Reading, say, value8 first still runs the decode calls for value1 through value7
             * before it, because initialization covers the whole interface in textual order.
             */
            public static final String value1 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value2 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value3 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value4 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value5 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value6 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value7 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value8 = StringDecoder.decode("".getBytes(), "".getBytes());
        }
    }

    public static interface SectionE {
        /**
         * SectionE is the smallest pair: one value at each level, so each first read costs a
         * single decode call.
         */
        public static final String value1 = StringDecoder.decode("".getBytes(), "".getBytes());

        public static interface SubsectionE {
            public static final String value1 = StringDecoder.decode("".getBytes(), "".getBytes());
        }
    }

    public static interface SectionF {
        /**
         * Reading this field initializes SectionF alone and leaves the 54 subsection values
         * undecoded.
         */
        public static final String value1 = StringDecoder.decode("".getBytes(), "".getBytes());

        public static interface SubsectionF {
            /**
             * SubsectionF is the largest group. Its first access, through any of its 54 fields,
             * pays for all 54 decode calls at once, and a failure in any one of them makes every
             * field in the group unusable.
             */
            public static final String value1 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value2 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value3 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value4 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value5 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value6 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value7 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value8 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value9 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value10 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value11 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value12 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value13 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value14 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value15 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value16 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value17 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value18 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value19 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value20 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value21 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value22 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value23 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value24 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value25 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value26 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value27 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value28 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value29 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value30 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value31 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value32 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value33 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value34 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value35 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value36 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value37 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value38 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value39 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value40 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value41 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value42 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value43 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value44 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value45 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value46 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value47 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value48 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value49 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value50 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value51 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value52 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value53 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value54 = StringDecoder.decode("".getBytes(), "".getBytes());
        }
    }

    public static interface SectionG {
        /**
         * SectionG holds one value, and SubsectionG holds four that are decoded together on first
         * use.
         */
        public static final String value1 = StringDecoder.decode("".getBytes(), "".getBytes());

        public static interface SubsectionG {
            public static final String value1 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value2 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value3 = StringDecoder.decode("".getBytes(), "".getBytes());
            public static final String value4 = StringDecoder.decode("".getBytes(), "".getBytes());
        }
    }

    public static interface SectionH {
        /**
         * SectionH has no subsection; its three values are decoded together the first time any of
         * them is read.
         */
        public static final String value1 = StringDecoder.decode("".getBytes(), "".getBytes());
        public static final String value2 = StringDecoder.decode("".getBytes(), "".getBytes());
        public static final String value3 = StringDecoder.decode("".getBytes(), "".getBytes());
    }
}
