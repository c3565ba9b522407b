/*
 * Subclass of TimedHolder fixed to NamedValue; its constructors only pass an optional type and
 * value up to the superclass.
 */
package unnamed;

public class ConfiguredRequest extends TimedHolder<NamedValue> {
    public static final int DEFAULT_TYPE = 0;

    public ConfiguredRequest() {
    }

    public ConfiguredRequest(int type) {
        super(type);
    }

    public ConfiguredRequest(int type, NamedValue value) {
        super(type, value);
    }
}
