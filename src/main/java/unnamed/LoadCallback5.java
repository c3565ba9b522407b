/*
 * A callback that receives one AdResult, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface LoadCallback5 {

    void onResult(@Nullable AdResult result);

}
