/*
 * Keeps a single Core inside the nested SingletonHolder, which is created when that holder class
 * is first initialized. The private constructor stops other code from making more instances.
 */
package unnamed;

public class Core extends BaseCore {

    /**
     * 单例
     */
    public static Core getInstance() {
        return Core.SingletonHolder.getInstance();
    }

    private Core() {
    }

    public static class SingletonHolder {
        private static final Core INSTANCE = new Core();

        /**
         * 私有化构造
         */
        private SingletonHolder() {
        }

        /**
         * 单例对象实例
         */
        public static Core getInstance() {
            return INSTANCE;
        }
    }
}
