package unnamed;

import androidx.annotation.Nullable;

public interface LoadCallback {

    void onResult(@Nullable AdResult result);

}
