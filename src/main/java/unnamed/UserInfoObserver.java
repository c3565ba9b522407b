/*
 * Two callbacks: onUserReady with the info, or onFailure with a message text.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/** Told when the user's info is there, or could not be had. */
public interface UserInfoObserver {
    void onUserReady(UserInfo userInfo);

    void onFailure(String message);
}
