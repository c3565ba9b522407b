package unnamed;

/** The entry a main business starts from (IMainBusinessService.createStartupEntry). */
public class StartupEntry {
}
