/*
 * Groups named int codes and decoded strings into nested interfaces. Each nested interface is its
 * own namespace, so the same name, such as CODE_1, can appear in many groups. Every member is
 * implicitly public static final. The int codes are compile-time constants, while each TEXT_
 * string comes from a StringDecoder.decode call made when its enclosing interface is initialized.
 * There is no mutable state and no required call order; the only runtime work is those decode
 * calls and the read of File.separator.
 */
package unnamed;

import java.io.File;

/**
 * Implementing this interface brings TEXT_1, TEXT_2, fileSeparator and the nested interface names
 * into scope, but codes inside a nested interface still need qualifying, as in Codes1.CODE_2.
 */
public interface AppConstants5 {

  /**
   * A method call result is not a compile-time constant. Reading this field, TEXT_2 or
   * fileSeparator therefore initializes AppConstants5 and runs both decode calls in textual order,
   * while reading a nested interface's int code does not.
   */
  String TEXT_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
  String TEXT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});

  /**
   * These values are literal constants, so code that reads Codes1.CODE_2 keeps the value 2 it was
   * built with; renumbering a code means rebuilding every user, not just this file.
   */
  interface Codes1 { // AppConstants5
    int CODE_1 = 1;
    int CODE_2 = 2;
  }

  /**
   * Declaration order (1, 3, 2) differs from numeric order; interface fields have no position, so
   * callers can depend only on the value.
   */
  interface Codes2 { // AppConstants5
    int CODE_1 = 1;
    int CODE_3 = 3;
    int CODE_2 = 2;
  }

  interface Codes3 { // AppConstants5
    int CODE_1 = 1;
  }

  /**
   * File.separator depends on the running platform, '/' on Unix-like systems and '\' on Windows.
   * Although declared between nested interfaces, this field belongs to AppConstants5 itself.
   */
  String fileSeparator = File.separator;

  interface Codes4 { // AppConstants5
    int CODE_1 = 1;
    int CODE_3 = 3;
    int CODE_2 = 2;
  }

  interface Codes5 { // AppConstants5
    int CODE_1 = 1;
    int CODE_6 = 6;
    int CODE_9 = 9;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_2 = 2;
    int CODE_5 = 5;
  }

  /**
   * Codes are sparse, 1 to 4 then 8 and 12, so an array indexed by code needs 13 slots, not 6.
   */
  interface Codes6 { // AppConstants5
    int CODE_1 = 1;
    int CODE_12 = 12;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_2 = 2;
    int CODE_8 = 8;
  }

  /**
   * Same set as Codes5 except that 12 takes the place of 9.
   */
  interface AdLogBuilder { // AppConstants5
    int CODE_1 = 1;
    int CODE_6 = 6;
    int CODE_12 = 12;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_2 = 2;
    int CODE_5 = 5;
  }

  interface Codes7 { // AppConstants5
    int CODE_1 = 1;
    int CODE_10 = 10;
    int CODE_8 = 8;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_2 = 2;
    int CODE_9 = 9;
  }

  interface Codes8 { // AppConstants5
    int CODE_1 = 1;
    int CODE_4 = 4;
    int CODE_2 = 2;
  }

  interface Codes9 { // AppConstants5
    int CODE_1 = 1;
    int CODE_12 = 12;
    int CODE_4 = 4;
    int CODE_8 = 8;
    int CODE_2 = 2;
    int CODE_9 = 9;
  }

  interface Codes10 { // AppConstants5
    int CODE_1 = 1;
    int CODE_5 = 5;
    int CODE_2 = 2;
    /**
     * Deprecated, so each use draws a deprecation warning. -1 is the only negative code in the
     * file, so a test such as code > 0 leaves it out.
     */
    @Deprecated int CODE_MINUS_1 = -1;
  }

  interface Codes11 { // AppConstants5
    int CODE_1 = 1;
    int CODE_9 = 9;
    int CODE_12 = 12;
    int CODE_4 = 4;
    int CODE_5 = 5;
    int CODE_2 = 2;
    int CODE_8 = 8;
  }

  interface Codes12 { // AppConstants5
    int CODE_1 = 1;
    int CODE_8 = 8;
    int CODE_6 = 6;
  }

  interface Codes13 { // AppConstants5
    int CODE_1 = 1;
    int CODE_4 = 4;
    int CODE_2 = 2;
  }

  interface Codes14 { // AppConstants5
    int CODE_1 = 1;
    int CODE_6 = 6;
    int CODE_7 = 7;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_2 = 2;
    int CODE_5 = 5;
  }

  interface StateKeys {

    /**
     * The first access to any of these four triggers initialization of StateKeys and runs all four
     * decode calls. If one throws, StateKeys fails to initialize, and later accesses throw
     * NoClassDefFoundError.
     */
    String TEXT_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_3 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_4 = StringDecoder.decode(new byte[] {}, new byte[] {});
  }

  interface AdTimer {

    /**
     * Initialized together on first access, the same way as StateKeys.
     */
    String TEXT_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_3 = StringDecoder.decode(new byte[] {}, new byte[] {});
  }

  interface Codes15 { // AppConstants5
    int CODE_1 = 1;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_2 = 2;
  }

  interface AppInfo { // AppConstants5
    /**
     * 0 is the only zero code in the file and is also the default of an unset int field, so
     * reading 0 cannot tell this code from an unassigned value.
     */
    int CODE_0 = 0;
    /**
     * Inside AppInfo this int hides the outer String fileSeparator, so a plain fileSeparator there
     * yields 1; the path separator must be reached as AppConstants5.fileSeparator.
     */
    int fileSeparator = 1;
  }

  /**
   * Single-value group, like Codes3 and Codes16.
   */
  interface AdSessionState { // AppConstants5
    int CODE_1 = 1;
  }

  interface Codes16 { // AppConstants5
    int CODE_1 = 1;
  }

  interface Codes17 { // AppConstants5
    int CODE_1 = 1;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_2 = 2;
  }

  interface Codes18 { // AppConstants5
    int CODE_1 = 1;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_2 = 2;
    int CODE_5 = 5;
  }

  interface Codes19 { // AppConstants5
    int CODE_1 = 1;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_2 = 2;
  }

  interface Codes20 { // AppConstants5
    int CODE_1 = 1;
    int CODE_6 = 6;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_2 = 2;
    int CODE_5 = 5;
  }

  interface Codes21 { // AppConstants5
    int CODE_1 = 1;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_2 = 2;
  }

  /**
   * Ten codes covering 1 to 11 with 8 absent.
   */
  interface Codes22 { // AppConstants5
    int CODE_1 = 1;
    int CODE_6 = 6;
    int CODE_9 = 9;
    int CODE_7 = 7;
    int CODE_3 = 3;
    int CODE_10 = 10;
    int CODE_4 = 4;
    int CODE_2 = 2;
    int CODE_11 = 11;
    int CODE_5 = 5;
  }

  interface RequestQueue2 { // AppConstants5
    int CODE_1 = 1;
    int CODE_3 = 3;
    int CODE_2 = 2;
  }

  interface RequestBuilder3 { // AppConstants5
    int CODE_1 = 1;
    int CODE_7 = 7;
    int CODE_6 = 6;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_2 = 2;
    int CODE_5 = 5;
  }

  interface Codes23 { // AppConstants5
    int CODE_1 = 1;
    int CODE_6 = 6;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_2 = 2;
    int CODE_5 = 5;
  }

  /**
   * Values 1 to 6 are consecutive rather than single bits: 1 | 2 gives 3, equal to CODE_3, so each
   * value stands for one choice and cannot be combined with others.
   */
  interface AdConfigFlags { // AppConstants5
    int CODE_1 = 1;
    int CODE_6 = 6;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_2 = 2;
    int CODE_5 = 5;
  }

  interface Codes24 { // AppConstants5
    int CODE_1 = 1;
    int CODE_6 = 6;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_2 = 2;
    int CODE_5 = 5;
  }

  interface Codes25 { // AppConstants5
    int CODE_1 = 1;
    int CODE_3 = 3;
    int CODE_2 = 2;
  }

  interface Codes26 { // AppConstants5
    int CODE_1 = 1;
    int CODE_2 = 2;
  }

  interface Codes27 { // AppConstants5
    int CODE_1 = 1;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_2 = 2;
    int CODE_5 = 5;
  }

  /**
   * CODE_7, CODE_3 and CODE_5_LEGACY are deprecated, but they still hold values, so older callers
   * passing 7 or 3 must still be handled.
   */
  interface Codes28 { // AppConstants5
    int CODE_1 = 1;
    int CODE_5 = 5;
    @Deprecated
    int CODE_7 = 7;
    int CODE_6 = 6;
    @Deprecated
    int CODE_3 = 3;
    int CODE_8 = 8;
    int CODE_4 = 4;
    int CODE_2 = 2;
    int CODE_10 = 10;
    int CODE_11 = 11;
    int CODE_9 = 9;
    /**
     * Shares the value 5 with CODE_5, so a switch cannot list both as case labels, and mapping 5
     * back to a name finds two candidates.
     */
    @Deprecated
    int CODE_5_LEGACY = 5;
  }

  /**
   * Has no CODE_1. Each value from 2 to 15 appears once, fourteen in all, with 7 and 9 deprecated.
   */
  interface Codes29 { // AppConstants5
    int CODE_2 = 2;
    int CODE_6 = 6;
    int CODE_8 = 8;
    @Deprecated
    int CODE_7 = 7;
    int CODE_14 = 14;
    @Deprecated
    int CODE_9 = 9;
    int CODE_10 = 10;
    int CODE_4 = 4;
    int CODE_3 = 3;
    int CODE_12 = 12;
    int CODE_13 = 13;
    int CODE_11 = 11;
    int CODE_5 = 5;
    int CODE_15 = 15;
  }

  /**
   * Eighteen codes spread up to 27 with gaps such as 3, 9 to 11 and 24, so an array indexed by
   * code needs 28 slots.
   */
  interface Codes30 { // AppConstants5
    int CODE_1 = 1;
    int CODE_7 = 7;
    int CODE_8 = 8;
    int CODE_22 = 22;
    int CODE_20 = 20;
    int CODE_4 = 4;
    int CODE_12 = 12;
    int CODE_26 = 26;
    int CODE_5 = 5;
    int CODE_2 = 2;
    int CODE_27 = 27;
    int CODE_23 = 23;
    int CODE_25 = 25;
    int CODE_16 = 16;
    int CODE_17 = 17;
    int CODE_15 = 15;
    int CODE_6 = 6;
    int CODE_21 = 21;
  }

  /**
   * Lowest code is 3, with neither 1 nor 2 defined.
   */
  interface Codes31 { // AppConstants5
    int CODE_3 = 3;
    int CODE_22 = 22;
    int CODE_10 = 10;
    int CODE_9 = 9;
    int CODE_6 = 6;
    int CODE_11 = 11;
    int CODE_7 = 7;
    int CODE_5 = 5;
    int CODE_13 = 13;
    int CODE_23 = 23;
    int CODE_12 = 12;
    int CODE_8 = 8;
  }

  interface Strings1 { // AppConstants5

    String TEXT_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
  }

  interface Strings2 { // AppConstants5

    String TEXT_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
  }

  interface Strings3 { // AppConstants5

    String TEXT_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Deprecated only marks use with a warning; this value is still decoded along with the others
     * when Strings3 is initialized.
     */
    @Deprecated String TEXT_3 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_4 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_5 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_6 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_7 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_8 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_9 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_10 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_11 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_12 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_13 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_14 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_15 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_16 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_17 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_18 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_19 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_20 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_21 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_22 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_23 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_24 = StringDecoder.decode(new byte[] {}, new byte[] {});
  }

  interface Strings4 { // AppConstants5

    String TEXT_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
  }

  interface Strings5 { // AppConstants5

    String TEXT_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
  }

  interface Strings6 { // AppConstants5

    /**
     * All eighteen decode calls run together on the first access to any one of these fields, so an
     * exception from one makes every field of Strings6 unreachable.
     */
    String TEXT_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_3 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_4 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_5 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_6 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_7 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_8 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_9 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_10 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_11 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_12 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_13 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_14 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_15 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_16 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_17 = StringDecoder.decode(new byte[] {}, new byte[] {});
    String TEXT_18 = StringDecoder.decode(new byte[] {}, new byte[] {});
  }
}
