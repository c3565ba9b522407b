package unnamed;

/**
 * 抽象资源加载器
 */
public abstract class ResourceLoader {

    /**
     * 根据给定的字符串加载更新信息
     */
    public abstract UpdateInfo load(String packed) throws Exception;
}
