/*
 * Holds string values, each computed while its interface is initialized by passing two byte arrays
 * to StringDecoder.decode, sorted into nested interfaces that callers reach as
 * StringGroupN.TEXT_M, plus one block of small int codes in StatusCodes. The string fields are not
 * compile-time constants, so reading one makes the JVM initialize only the interface that declares
 * it. That runs every decode call of that group once, in declaration order. The int codes are
 * compile-time constants, so callers get them inlined and never trigger initialization. No field
 * refers to another, so the groups can be loaded in any order.
 */
package unnamed;

/**
 * Interface fields are implicitly public, static and final, so no caller can reassign a value once
 * its initializer has run. Nested interfaces are static members with their own initialization, so
 * initializing this outer type runs only the TEXT initializer and decodes nothing in the groups.
 */
public interface EncryptedStrings {

    /**
     * This is the only string declared at the top level, and its decode call runs when
     * EncryptedStrings itself is first initialized. Because its initializer is a method call, it
     * is not a constant expression, so it cannot serve as a switch case label or an annotation
     * element.
     */
    String TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * This group holds four strings, which are decoded together the first time any one of them is
     * read. Reading only TEXT_4 still runs all four calls, TEXT_1 through TEXT_4, from top to
     * bottom.
     */
    interface StringGroup1 {
        /**
         * Field names restart at TEXT_1 in every group, so the same simple name means a different
         * value in each. Qualify it with its group, because a class that inherits two groups and
         * uses the bare name gets an ambiguity error at compile time.
         */
        String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * This is the last field of the group, so when its assignment finishes, the group counts
         * as initialized.
         */
        String TEXT_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * This group holds eight strings. If any decode call here throws, initialization of the whole
     * group fails: the first reader gets ExceptionInInitializerError and every later read of any
     * field in this group gets NoClassDefFoundError. Other groups stay usable.
     */
    interface StringGroup2 {
        String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * This group holds three strings, the smallest string group. Like the others it is initialized
     * independently, so only code that actually reads one of these fields pays for the decode
     * calls.
     */
    interface StringGroup3 {
        String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * This group holds five strings. The JVM synchronizes interface initialization, so if several
     * threads first read fields here at the same time, each decode call still runs only once and
     * every thread sees the finished values.
     */
    interface StringGroup4 {
        String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * TEXT_5 is decoded last in this group, so a reader who triggers initialization through
         * TEXT_1 still waits for this call to finish.
         */
        String TEXT_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * This group holds four strings. The two array creation expressions in each initializer are
     * evaluated once, when that initializer runs, so each call gets its own pair of arrays.
     */
    interface StringGroup5 {
        String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * No field in this group reads another, so reordering these lines changes only the order
         * in which the decode calls run, not which value any field holds.
         */
        String TEXT_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * This group holds four strings. Order matters within a group: initializers run from top to
     * bottom, so an initializer that read a later field of the same group would see null instead
     * of that field's decoded value.
     */
    interface StringGroup6 {
        String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * This is the final field of the group, and it is the only one here whose decode call sees
         * every earlier field already assigned.
         */
        String TEXT_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The seven int codes are numbered 0 through 6 in declaration order. As constant variables
     * they are copied into each caller's bytecode at compile time, so a changed number takes
     * effect in another class only after that class is recompiled. Reading them never initializes
     * this interface.
     */
    interface StatusCodes {
        /**
         * The codes are distinct and contiguous from zero, so any of them can index a seven-entry
         * array; for example, WARNING picks index 2 and DEVELOPER picks index 6.
         */
        int SUCCESS = 0;
        int ERROR = 1;
        int WARNING = 2;
        int INFO = 3;
        int DEBUG = 4;
        /**
         * Each value is a constant, so each one can be a switch case label. A new code added as 7
         * would keep every existing number unchanged.
         */
        int KEYBIND = 5;
        int DEVELOPER = 6;
    }

    /**
     * This group holds sixteen strings, all decoded in one pass when the group is first touched,
     * whichever field is read.
     */
    interface StringGroup7 {
        String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * TEXT_9 falls mid-group, but reading it still costs all sixteen calls, because
         * initialization covers the whole interface and not a single field.
         */
        String TEXT_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * This is the largest group, with 140 strings, so its first access runs 140 decode calls
     * before the reading statement continues. Code that must avoid that pause at a critical moment
     * can read any field of this group earlier to move the cost.
     */
    interface StringGroup8 {
        /**
         * TEXT_1 is decoded first and TEXT_140 last. If the call at any point in between throws,
         * the whole group becomes unusable, not just the field whose call failed.
         */
        String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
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
        /**
         * Fields past this point still depend on every earlier call succeeding, because a single
         * initializer pass runs all of them in sequence.
         */
        String TEXT_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_26 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_27 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_28 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_29 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_30 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_31 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_32 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_33 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_34 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_35 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_36 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_37 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_38 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_39 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_40 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_41 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_42 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_43 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_44 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_45 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_46 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_47 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_48 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_49 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_50 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_51 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_52 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_53 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_54 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_55 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_56 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_57 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_58 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_59 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_60 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_61 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_62 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_63 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_64 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_65 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_66 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_67 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_68 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_69 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_70 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_71 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_72 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_73 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_74 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_75 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_76 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_77 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_78 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_79 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_80 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_81 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_82 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_83 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_84 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_85 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_86 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_87 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_88 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_89 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_90 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_91 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_92 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_93 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_94 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_95 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_96 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_97 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_98 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_99 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_100 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_101 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_102 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_103 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_104 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_105 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_106 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_107 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_108 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_109 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_110 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_111 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_112 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_113 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_114 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_115 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_116 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_117 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_118 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_119 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_120 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_121 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_122 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_123 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_124 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_125 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_126 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_127 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_128 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_129 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_130 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_131 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_132 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_133 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_134 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_135 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_136 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_137 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_138 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_139 = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * TEXT_140 closes the group. Each field added here adds one more decode call to this
         * group's single initialization pass.
         */
        String TEXT_140 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * This group holds twenty-seven strings, initialized on their own the first time any of these
     * fields is read, separately from the larger group above.
     */
    interface StringGroup9 {
        String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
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
        String TEXT_26 = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * With this last assignment done, later reads of the group's fields return the stored
         * strings without calling decode again.
         */
        String TEXT_27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * This group holds twenty-five strings, the last string group. It shares no state with the
     * other groups and needs only StringDecoder.decode to complete normally when the group is
     * first read.
     */
    interface StringGroup10 {
        String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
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
        /**
         * No initializer follows this one. Once it is assigned, the group is fully initialized,
         * and every later read returns the stored value directly.
         */
        String TEXT_25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
