/*
 * Maps interface classes to implementation classes in ServiceLocator, keyed by each interface's
 * canonical name. The five pairs exist in ServiceLocator only after registerAll has run.
 */
package unnamed;

public class ClassRegistrar {

    public static void registerAll() {
        register(AdLoader2.class, AlipayAuthPayHelper.class);
        register(InnerBuyService.class, InnerBuyModuleImpl.class);
        register(ModelContract.class, ModelImpl.class);
        register(ContextLifecycleCallback.class, AppLauncher.class);
        register(WxCallback.class, WeChatLoginPayHandler.class);
    }

    private static void register(final Class<?> key, final Class<?> value) {
        final String keyString = key.getCanonicalName();
        value.getCanonicalName();
        ServiceLocator.register(keyString, value);
    }

}
