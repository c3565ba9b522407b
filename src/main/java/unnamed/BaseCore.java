package unnamed;

/**
 * 单例核心对象的基类
 */
public abstract class BaseCore {
}
