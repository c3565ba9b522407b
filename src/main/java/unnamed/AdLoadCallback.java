/*
 * Callback contract that reports either an ad position's loaded configuration or an error code
 * with a message.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public interface AdLoadCallback {
    void onSuccess(PositionConfigBean positionConfigBean);

    void onError(int code, String msg);
}
