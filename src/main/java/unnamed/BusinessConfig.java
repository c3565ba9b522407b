package unnamed;

/** A main business's own settings (IMainBusinessService.getBusinessConfig). */
public class BusinessConfig {
}
