/*
 * Immutable pair holding an EventBus and any object in public final fields.
 */
package unnamed;

public final class Pair2 {

    public final EventBus first;

    public final Object second;

    public Pair2(EventBus first, Object second) {
        this.first = first;
        this.second = second;
    }
}
