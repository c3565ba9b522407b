/*
 * Integer event identifiers kept as shared constants, each named after its own value.
 */
package unnamed;

public interface EventIds {
    public static final int EVENT_10102 = 10102;
    public static final int EVENT_10129 = 10129;
    public static final int EVENT_10103 = 10103;
}
