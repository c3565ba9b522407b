/*
 * Wraps an Object state in a TimedHolder whose lifetime is given in milliseconds, and defines
 * three int codes for idle, pending and failed.
 */
package unnamed;

public class StateMessage extends TimedHolder<Object> {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PENDING = 1;
    public static final int STATE_FAILED = 2;

    public StateMessage(int ttlMs) {
        super(ttlMs);
    }
    
    public StateMessage(int ttlMs, Object state) {
        super(ttlMs, state);
    }
}
