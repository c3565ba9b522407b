package unnamed;

/**
 * 广告位请求的统计记录（由 EventReporter3 上报），挂在加载器与缓存项上。
 */
public class AdPositionConfig {
}
