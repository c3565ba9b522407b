package unnamed;

/**
 * 应用构建配置，同 AppConstants
 */
public class AppConfig2 extends AppConstants {
}
