/*
 * Wraps another rule and forwards its match and expiry checks to it, but always reports itself as
 * disabled, whatever the wrapped rule's own state.
 */
package unnamed;

public class DelegatingTaskFilter extends AbstractRule {

    private AbstractRule delegate;

    public DelegatingTaskFilter(AbstractRule delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean matches(UpdateInfo updateInfo) {
        return delegate.matches(updateInfo);
    }

    @Override
    public boolean isExpired() {
        return delegate.isExpired();
    }
}
