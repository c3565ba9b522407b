/*
 * Extends AppContextProvider with user operations. The network calls fetchUserInfo, login,
 * requestJsonApi and requestJsonSecure deliver results through a success and error listener pair.
 * The other methods read or set login, VIP, token and time state, or register an observer.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public interface UserService extends AppContextProvider {
    void fetchUserInfo(RequestCallbacks.SuccessListener<UserInfo> listener, RequestCallbacks.ErrorListener errorListener);

    void login(Rule request, RequestCallbacks.SuccessListener<UserInfo> listener, RequestCallbacks.ErrorListener errorListener);

    void requestJsonApi(String endpoint, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener);

    void recordEvent(String eventCategory, String eventName, String keywords, String details);

    boolean isLoggedIn();

    UserInfo getUserInfo();

    boolean isVip();

    /**
     * The parameter is a long value, even though it is named token, unlike the String one in
     * setToken.
     */
    void setLastLoginTime(long token);

    void logout();

    long getServerTime();

    long getExpireTime();

    void registerListener(UserInfoObserver observer);

    void setToken(String token);

    /**
     * Takes the same endpoint and listener pair as requestJsonApi.
     */
    void requestJsonSecure(String endpoint, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener);
}
