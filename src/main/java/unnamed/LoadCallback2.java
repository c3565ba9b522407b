/*
 * Two callbacks with no arguments, success and error, for reporting how a load ended.
 */
package unnamed;

/**
 * 动画或图片加载结果回调
 */
public interface LoadCallback2 {
    void success();

    void error();
}
