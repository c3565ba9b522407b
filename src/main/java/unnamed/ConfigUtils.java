/*
 * Static helpers that map a device id's characters to base-36 codes. The user group comes from the
 * last character, and group checks compare configured text with that number.
 */
package unnamed;

import android.text.TextUtils;

/**
 * The user group of this device (the code of its device id's last character) and the
 * checks of configured groups against it.
 */
public class ConfigUtils {

    public static int getUserGroup() {
        String id = SdkBootstrap.getDeviceId(SdkBootstrap.getAppContext());
        if (TextUtils.isEmpty(id)) {
            return 0;
        }
        // Example: an id ending in '7' is group 7 and one ending in 'B' is group 11. A last
        // character that is not a letter or digit gives -1, and a missing id gives 0.
        return charCode(Character.toLowerCase(id.charAt(id.length() - 1)));
    }

    /** Whether a configured user group is this device's group. */
    public static boolean isValid(String group) {
        // The configured text is trimmed before the compare, so " 11 " matches group 11; null
        // never matches.
        return group != null && group.trim().equals(String.valueOf(getUserGroup()));
    }

    /** Whether a slot configured for a user group applies to this device. */
    public static boolean isSlotActive(String userGroup) {
        return isValid(userGroup);
    }

    /** 0-9 for a digit, 10-35 for a letter, -1 for anything else. */
    public static int charCode(char c) {
        return Character.digit(c, 36);
    }

    /** Sum of the character codes of an id, modulo 10. */
    public static int checksum(String id) {
        int sum = 0;
        for (int i = 0; i < id.length(); i++) {
            int code = charCode(Character.toLowerCase(id.charAt(i)));
            // Codes of 0 and -1 add nothing, so '0' and punctuation are skipped. Example: "a1"
            // sums 10 + 1 = 11, which gives 1.
            if (code > 0) {
                sum += code;
            }
        }
        return sum % 10;
    }
}
