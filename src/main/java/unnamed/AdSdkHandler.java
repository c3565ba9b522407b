/*
 * Contract for initializing an ad SDK and requesting consent asynchronously.
 */
package unnamed;

import android.content.Context;

public interface AdSdkHandler {

  void initialize(Context context);

  void requestConsent(SuccessCallback<Boolean> callback);

}
