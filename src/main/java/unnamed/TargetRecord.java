package unnamed;

/**
 * Pairs a target object with a subscriber method; the target is compared by identity.
 */
public final class TargetRecord {
    public final Object target;
    public final SubscriberMethod key;
    public volatile boolean active;

    public TargetRecord(Object target, SubscriberMethod key) {
        this.target = target;
        this.key = key;
        this.active = true;
    }


    @Override
    public boolean equals(Object other) {
        //noinspection SimplifiableIfStatement
        if (!(other instanceof TargetRecord)) {
            return false;
        }
        TargetRecord otherEntity = (TargetRecord) other;
        return this.target == otherEntity.target && this.key.equals(otherEntity.key);
    }

    @Override
    public int hashCode() {
        return target.hashCode() + key.eventType.hashCode();
    }
}
