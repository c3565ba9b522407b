/*
 * Two public option fields, a flag and a timestamp, starting false and 0.
 */
package unnamed;

/**
 * Options of a position config entry parsed by ConfigParser.
 */
public class NotificationState {
    public boolean flag;
    public long timestamp;
}
