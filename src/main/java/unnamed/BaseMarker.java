package unnamed;

/**
 * 标记接口的基类
 */
public interface BaseMarker {
}
