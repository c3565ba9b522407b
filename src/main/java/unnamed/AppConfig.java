package unnamed;

/**
 * 应用构建配置，同 AppConstants；productId 为产品号
 */
public class AppConfig extends AppConstants {
    public static final String productId = "";
}
