package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/** Told when the user info is ready or failed (written by the net part; the account part owns it). */
public interface UserInfoObserver {

    void onUserReady(UserInfo userInfo);

    void onFailure(String message);
}
