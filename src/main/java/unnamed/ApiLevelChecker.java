/*
 * Chooses a level once at construction: detectLevel compares a decoded identifier with decoded
 * candidates and stores 7 down to 2, or keeps 100. isAtLeast compares a caller's number with that
 * level, and the two flag checks read only final fields.
 */
package unnamed;

public class ApiLevelChecker {
    private final int defaultLevel = 100;
    private int level = defaultLevel;
    private final boolean strictMode = false;
    private final boolean active = true;

    public ApiLevelChecker() {
        detectLevel();
    }

    // Maps a decoded identifier to a level; unknown values keep the default.
    private synchronized void detectLevel() {
        // If decoding yields null, no comparison runs and the level stays 100.
        String v = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        if (v != null) {
            String x = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            // Candidates are tested in order and the first equal one wins.
            if (v.equals(x)) {
                level = 7;
            } else if (v.equals(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ))) {
                level = 6;
            } else if (v.equals(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ))) {
                level = 5;
            } else if (v.equals(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ))) {
                level = 4;
            } else if (v.equals(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ))) {
                level = 3;
            } else if (v.equals(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ))) {
                level = 2;
            }
        }
    }

    /**
     * True when the argument is at or above the stored level: level 5 gives true for 6 and false
     * for 4, and the default 100 gives false for 7.
     */
    public final boolean isAtLeast(int apiLevel) {
        return apiLevel >= level;
    }

    /**
     * strictMode is final false, so this returns false and isAllowed returns true.
     */
    public final boolean isRestricted() {
        return strictMode && !active;
    }

    public final boolean isAllowed() {
        return !isRestricted();
    }
}
