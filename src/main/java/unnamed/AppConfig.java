/*
 * Build constants, plus a catalog field that is filled when the config is fetched.
 */
package unnamed;

/**
 * 应用构建配置，同 AppConstants；productId 为产品号。ConfigRepository 从服务器取得的应用配置也是它：data 为其策略目录
 */
public class AppConfig extends AppConstants {
    public static final String productId = "";

    public Catalog data;
}
