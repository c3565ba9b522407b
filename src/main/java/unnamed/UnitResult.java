/*
 * Single shared value that callbacks return when they have no result.
 */
package unnamed;

/**
 * 无返回值回调的结果（同 Kotlin 的 Unit）
 */
public final class UnitResult {

    public static final UnitResult INSTANCE = new UnitResult();

    private UnitResult() {
    }
}
