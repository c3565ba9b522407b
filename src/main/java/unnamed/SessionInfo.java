/*
 * Both getters return the same random UUID string, fixed for the life of the process.
 */
package unnamed;

import java.util.UUID;

/**
 * The id of this run of the app, made once when the process first asks for it; reports carry it so that the
 * events of one session can be told apart from the next.
 */
public class SessionInfo {
    /**
     * Set during class initialization, so every thread sees this one value.
     */
    private static final String SESSION_ID = UUID.randomUUID().toString();

    public static String getSessionId() {
        return SESSION_ID;
    }

    public static String getSessionValue() {
        return SESSION_ID;
    }
}
