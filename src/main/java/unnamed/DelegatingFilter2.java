/*
 * Adapts a pluggable Filter into an AbstractLoadHandler: a task is accepted only when a filter was
 * given and that filter accepts it.
 */
package unnamed;

public class DelegatingFilter2 extends AbstractLoadHandler {

    private final Filter filter;

    public DelegatingFilter2(Filter filter) {
        this.filter = filter;
    }

    @Override
    public boolean accept(BaseTask task) {
        return filter != null && filter.accept(task);
    }

    public interface Filter {

        boolean accept(BaseTask task);
    }
}
