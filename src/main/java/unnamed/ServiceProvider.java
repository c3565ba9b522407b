package unnamed;

/**
 * Provide update callback service
 */
public interface ServiceProvider {
    UpdateCallback getService();
}
