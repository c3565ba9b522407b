/*
 * Two public fields, code and message, that start at 0 and null.
 */
package unnamed;

/** Event of a WeChat payment's result, posted on the EventBus. */
public class PayResultEvent {
    public int code;
    public String message;
}
