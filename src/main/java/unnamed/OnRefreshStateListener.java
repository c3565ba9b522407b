/*
 * Callback given an AdRequest2 and the refresh state it moved from and to, with all three
 * arguments marked non-null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface OnRefreshStateListener {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull AdRequest2 request, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
