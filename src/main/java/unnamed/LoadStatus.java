/*
 * Three states of a load: in progress, succeeded or failed.
 */
package unnamed;

/**
 * 一次加载的状态
 */
public enum LoadStatus {
    LOADING,
    SUCCESS,
    FAILED
}
