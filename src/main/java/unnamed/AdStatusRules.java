/*
 * Encodes an ad task's lifecycle as byte codes, where non-negative values are states and negative
 * values are events or cancel actions. Two independent rule sets judge a move: isValidTransition
 * lists the allowed targets per state, while canTransitionTo lists forbidden ones, so they can
 * disagree; for example, idle to paused is rejected by the first and accepted by the second.
 */
package unnamed;

public class AdStatusRules {

    public static final byte STATE_IDLE = 0;
    public static final byte STATE_REQUESTING = 1;
    public static final byte STATE_PAUSED = 2;
    public static final byte STATE_BIDDING = 3;
    public static final byte STATE_SHOWN = 4;
    public static final byte STATE_FAILED = 5;
    public static final byte STATE_CLOSED = 6;

    public static final byte STATE_AD_LOADED = 10;
    public static final byte STATE_RENDERED = 11;

    public static final byte EVENT_ERROR = -3;
    public static final byte EVENT_TIMEOUT = -4;
    public static final byte EVENT_CANCEL = -2;
    public static final byte ACTION_CANCEL = -1;

    public static boolean isNegative(int state) {
        return state < 0;
    }

    public static boolean isPositive(int state) {
        return state > 0;
    }

    /**
     * Allow-list rule: a negative current state has no moves, and either cancel code is accepted
     * from any non-negative state before the switch runs. Example: (STATE_RENDERED=11,
     * EVENT_TIMEOUT=-4) passes the self-repeat check, 11 is not negative, -4 is not a cancel code,
     * and case 11 accepts it, so the result is true.
     */
    public static boolean isValidTransition(int currentState, int nextState) {
        // Only the bidding and failed states may repeat themselves
        if (currentState != STATE_BIDDING && currentState != STATE_FAILED && currentState == nextState) return false;

        if (isNegative(currentState)) return false;

        if (nextState == EVENT_CANCEL) return true;
        if (nextState == ACTION_CANCEL) return true;

        switch (currentState) {
            case STATE_IDLE:
                return nextState == STATE_AD_LOADED;

            case STATE_REQUESTING:
                return nextState == STATE_CLOSED;

            case STATE_PAUSED:
            case STATE_BIDDING:
                return nextState == EVENT_ERROR || nextState == STATE_BIDDING || nextState == STATE_FAILED;

            case STATE_FAILED:
            case STATE_CLOSED:
                return nextState == STATE_PAUSED || nextState == STATE_FAILED;

            case STATE_AD_LOADED:
                return nextState == STATE_RENDERED;

            case STATE_RENDERED:
                return nextState == EVENT_TIMEOUT || nextState == EVENT_ERROR || nextState == STATE_REQUESTING;

            // Codes 7 to 9, or above 11, have no outgoing moves except cancel.
            default:
                return false;
        }
    }

    /**
     * Ready means idle or bidding; every other status, including loaded or rendered, gives false.
     */
    public static boolean isStatusReady(DownloadTask2 task) {
        return task.getStatus() == STATE_IDLE || task.getStatus() == STATE_BIDDING;
    }

    /**
     * Deny-list rule: after the self-repeat and negative checks, states 1 to 6 can never reach 10
     * or 11, and each switch case then excludes particular targets. Example: (STATE_FAILED=5,
     * STATE_IDLE=0) clears the range test, and case 5 excludes only 1 and 6, so it returns true.
     */
    public static boolean canTransitionTo(int currentState, int targetState) {
        // Only the bidding and failed states may repeat themselves
        if (currentState != STATE_BIDDING && currentState != STATE_FAILED && currentState == targetState)
            return false;

        if (isNegative(currentState))
            return false;

        if (currentState >= STATE_REQUESTING && currentState <= STATE_CLOSED
                && targetState >= STATE_AD_LOADED && targetState <= STATE_RENDERED) {
            return false;
        }

        switch (currentState) {
            case STATE_REQUESTING:
                return targetState != STATE_IDLE;

            case STATE_PAUSED:
                return targetState != STATE_IDLE
                        && targetState != STATE_REQUESTING
                        && targetState != STATE_CLOSED;

            case STATE_BIDDING:
                return targetState != STATE_IDLE
                        && targetState != STATE_REQUESTING
                        && targetState != STATE_PAUSED
                        && targetState != STATE_CLOSED;

            case STATE_FAILED:
                return targetState != STATE_REQUESTING
                        && targetState != STATE_CLOSED;

            case STATE_CLOSED:
                return targetState != STATE_IDLE
                        && targetState != STATE_REQUESTING;

            // Idle, loaded, rendered and unknown states accept any target that survived the
            // earlier checks.
            default:
                return true;
        }
    }
}
