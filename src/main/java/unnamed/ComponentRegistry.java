package unnamed;

/**
 * 模块组件服务注册表
 * 负责将各模块的接口与其对应的具体实现类绑定到 {@link ServiceLocator} 中。
 */
public class ComponentRegistry {

    /**
     * 注册所有模块的服务组件
     */
    public static void registerAll() {
        long startTime = System.currentTimeMillis();

        // waits for SdkBridgeImpl (it needs EventReporter3.reportJson/reportObject, still excluded):
        // register(AppInfoProvider.class, SdkBridgeImpl.class);
        register(AdSdkApi.class, AppStartupTask.class);
        register(AdConfigService.class, AdRequestManager.class);
        register(UserService.class, AccountProxy.class);

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1712037132088L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 内部封装注册方法
     * @param apiInterface 服务接口类
     * @param implClass    服务实现类
     */
    private static void register(Class<?> apiInterface, Class<?> implClass) {
        long startTime = System.currentTimeMillis();
        String str = apiInterface.getCanonicalName();
        String str2 = implClass.getCanonicalName();
        ServiceLocator.register(str, implClass);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1712037132088L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
