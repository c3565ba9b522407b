package unnamed;

/** The ServiceLocator's model service: keeps the Application it is started with. */
public class ModelImpl extends ApplicationHolder implements ModelContract {
}
