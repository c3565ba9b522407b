/*
 * Abstract EventReporter base whose single helper fetches AppInfoProvider from ServiceLocator and
 * prints the elapsed time only past a fixed threshold.
 */
package unnamed;

/**
 * @Description: 实现 EventReporter 的抽象基类，提供获取 AppInfoProvider 服务的方法
 */
public abstract class AdProvider2 implements EventReporter {

    /**
     * 通过服务定位器获取 AppInfoProvider 实例
     *
     * @return AppInfoProvider 对象
     */
    public AppInfoProvider getAdService() {
        long startTime = System.currentTimeMillis();
        // Looked up afresh on every call, since nothing is cached here.
        AppInfoProvider result = ServiceLocator.getService(AppInfoProvider.class);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131483L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
