/*
 * Checks an identity-card number string and returns one ERR_ constant for the first check that
 * fails, or an empty string when every check passes. validateIdCard drives the run: it checks the
 * length, brings 15- and 18-character input to one 17-character body, then checks digits, the
 * birth-date format, the date range, the month, the day, the region prefix against the table built
 * by regionCodes, and finally the check character through verifyChecksum. Each method times itself
 * and prints the elapsed milliseconds only when they pass a fixed limit. No state is kept between
 * calls, and the region table is rebuilt on each lookup.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.regex.Pattern;

public class IdCardValidator {
    /**
     * validateIdCard signals success with an empty string, not with this value.
     */
    public static final String NONE = null;
    /**
     * Messages returned by validateIdCard, one per failed check, declared in the same order as the
     * checks run.
     */
    public static final String ERR_LENGTH = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String ERR_DIGITS = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String ERR_BIRTH_DATE = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String ERR_BIRTH_RANGE = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String ERR_MONTH = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String ERR_DAY = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String ERR_REGION = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String ERR_CHECKSUM = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Builds a new table on every call. validateIdCard only tests whether a key is present, so the
     * values are not read in this class.
     */
    private static Hashtable<String, String> regionCodes() {
        // Start time for the elapsed-time report below. The same timing pattern wraps every method
        // here and never changes a result.
        long startTime = System.currentTimeMillis();
        Hashtable<String, String> regions = new Hashtable<>();
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        regions.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed milliseconds are printed with a decoded suffix only above this fixed limit.
        if (elapsed > 1712037131504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return regions;
    }

    /**
     * Matcher.matches requires the whole string to fit the pattern, not just a prefix. A null date
     * throws NullPointerException. The pattern is compiled again on each call.
     */
    public static boolean isValidBirthDate(String date) {
        long startTime = System.currentTimeMillis();
        if (Pattern.compile(StringDecoder.decode(new byte[]{},new byte[]{})).matcher(date).matches()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return false;
    }

    /**
     * Same whole-string match as isValidBirthDate, applied by validateIdCard to the 17-character
     * body.
     */
    private static boolean isDigits(String idCard) {
        long startTime = System.currentTimeMillis();
        if (Pattern.compile(StringDecoder.decode(new byte[]{},new byte[]{})).matcher(idCard).matches()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return false;
    }

    /**
     * Returns at the first failure, so a caller sees one message at a time. A null idCard throws
     * NullPointerException at the length test. The one date parse in the body is caught locally.
     */
    public static String validateIdCard(String idCard) throws ParseException {
        long startTime = System.currentTimeMillis();
        // Only lengths 15 and 18 go on. For example, a 16-character input returns ERR_LENGTH at
        // once.
        if (idCard.length() != 15 && idCard.length() != 18) {
            String result = ERR_LENGTH;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
        String id17;
        // An 18-character number drops its last character, the check character. A 15-character
        // number gets a decoded piece inserted after its first six characters. Both paths feed the
        // same id17, so the later substring positions apply to either length.
        if (idCard.length() == 18) {
            id17 = idCard.substring(0,17);
        } else if (idCard.length() == 15) {
            id17 = idCard.substring(0,6) + StringDecoder.decode(new byte[]{},new byte[]{}) + idCard.substring(6,15) ;
        } else {
            // Cannot be reached after the length check. It gives id17 a definite assignment, which
            // Java requires because the if/else-if chain is not exhaustive.
            id17 = "";
        }
        // Runs before the substring and parseInt calls below, which depend on id17 holding what
        // this pattern accepts.
        if (!isDigits(id17)) {
            String result = ERR_DIGITS;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
        // Positions 6 to 9 hold the year, 10 and 11 the month, and 12 and 13 the day. For example,
        // the body 12345619900307789 gives year 1990, month 03 and day 07.
        String year = id17.substring(6,10);
        String month = id17.substring(10,12);
        String day = id17.substring(12,14);
        // The three parts are joined with decoded separators. The same joined form is parsed again
        // in the range check.
        if (!isValidBirthDate(year + StringDecoder.decode(new byte[]{},new byte[]{}) + month + StringDecoder.decode(new byte[]{},new byte[]{}) + day)) {
            String result = ERR_BIRTH_DATE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
        // gc holds the current moment. Both the year difference and the millisecond comparison
        // below are measured against it.
        GregorianCalendar gc = new GregorianCalendar();
        SimpleDateFormat sdf= new SimpleDateFormat(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Birth date must lie within the last 150 years and not in the future
        try {
            // Compares whole years only. If the current year is Y, a birth year of Y-151 fails and
            // Y-150 passes. A birth date after now makes the millisecond difference negative and
            // also fails.
            if((gc.get(Calendar.YEAR) - Integer.parseInt(year)) > 150 || (gc.getTime().getTime() - sdf.parse(year + StringDecoder.decode(new byte[]{},new byte[]{}) + month + StringDecoder.decode(new byte[]{},new byte[]{}) + day).getTime()) < 0 )
            {
                String result = ERR_BIRTH_RANGE;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131504L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return result;
            }
        } catch (NumberFormatException e) {
            // Either exception is only printed, and validation continues to the month check. A
            // date the formatter cannot parse is therefore not reported as ERR_BIRTH_RANGE.
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The month must be from 01 to 12. For example, 13 or 00 returns ERR_MONTH.
        if (Integer.parseInt(month) > 12 || Integer.parseInt(month) == 0) {
            String result = ERR_MONTH;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
        // Bounds the day to 01 to 31. This test alone does not compare the day with the month's
        // length, so month 02 with day 31 passes it.
        if (Integer.parseInt(day) > 31 || Integer.parseInt(day) == 0) {
            String result = ERR_DAY;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
        // Looks up only the first two characters of the body. A fresh table is built for this
        // single lookup.
        if (regionCodes().get(id17.substring(0, 2)) == null) {
            String result = ERR_REGION;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
        // Passing the upper-cased input lets a lower-case final letter compare equal to its
        // upper-case form.
        if (!verifyChecksum(id17,idCard.toUpperCase())) {
            String result = ERR_CHECKSUM;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // An empty string means every check passed.
        return "";
    }

    /**
     * Sums each digit times its weight, takes the character at sum % 11, appends it to the body
     * and compares the result with origin. The comparison runs only for an 18-character origin.
     * For a 15-character origin the method returns true once the sum has been computed.
     */
    private static boolean verifyChecksum(String id17, String origin) {
        long startTime = System.currentTimeMillis();
        // codes is indexed by sign % 11, so it needs 11 entries. data supplies one weight per
        // position and needs 17 entries parsable as integers.
        String[] codes = {};
        String[] data = {};
        int i;
        int sign = 0;
        // Weighted digit sum; its remainder modulo 11 selects the check character
        for (i = 0; i < 17; i++) {
            // Each character is parsed as a single digit and multiplied by the weight at the same
            // position. For example, digit 7 with weight 3 adds 21 to sign.
            sign += Integer.parseInt(String.valueOf(id17.charAt(i))) * Integer.parseInt(data[i]);
        }
        // For example, a sum of 150 gives 150 % 11 = 7 and selects codes[7].
        String modValue = codes[sign % 11];
        // Rebuilding the full form lets a single equals call compare the body and the check
        // character together.
        id17 = id17 + modValue ;
        // A mismatch between the computed and the given check character fails here.
        if (origin.length() == 18 && !id17.equals(origin)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131504L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

}
