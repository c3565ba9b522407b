/*
 * A single-method callback, usable as a lambda, that takes a Measurement.
 */
package unnamed;

/**
 * 取缓存广告的结果回调
 */
public interface ResultCallback7 {
    void onResult(Measurement measurement);
}
