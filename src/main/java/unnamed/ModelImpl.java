/*
 * getService is synchronized, so concurrent first calls create a single GameLoginPresenter, and
 * the same instance is returned on every later call.
 */
package unnamed;

/**
 * The ServiceLocator's model service: keeps the Application it is started with, and creates the anti-addiction
 * login presenter the first time it is asked for.
 */
public class ModelImpl extends ApplicationHolder implements ModelContract {

    private UpdateCallback presenter;

    @Override
    public synchronized UpdateCallback getService() {
        if (presenter == null) {
            presenter = new GameLoginPresenter();
        }
        return presenter;
    }
}
