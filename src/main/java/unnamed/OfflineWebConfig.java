/*
 * Settings carries one WebResourceHandler, fixed at construction and read back unchanged by its
 * getter.
 */
package unnamed;

/**
 * 离线网页配置：Settings 给出处理网页资源请求的处理器
 */
public class OfflineWebConfig {

    public static class Settings {

        /**
         * The constructor stores whatever it gets, null included, without a check.
         */
        private final WebResourceHandler resourceHandler;

        public Settings(WebResourceHandler resourceHandler) {
            this.resourceHandler = resourceHandler;
        }

        public WebResourceHandler getResourceHandler() {
            return resourceHandler;
        }
    }
}
