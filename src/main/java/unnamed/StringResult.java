/*
 * String payload tied to a code, with the storage handled by TimedHolder.
 */
package unnamed;

/**
 * 通用的字符串数据包
 */
public class StringResult extends TimedHolder<String> {
    /**
     * Zero, the code a caller can use when none is specified.
     */
    public static final int DEFAULT_CODE = 0;

    public StringResult() {
    }

    public StringResult(int code) {
        super(code);
    }

    public StringResult(int code, String text) {
        super(code, text);
    }
}
