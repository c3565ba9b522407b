/*
 * Callback that receives an AdPositionConfig2 result through onResult.
 */
package unnamed;

public interface ResultCallback4 {

    void onResult(AdPositionConfig2 adPositionConfig);
}
