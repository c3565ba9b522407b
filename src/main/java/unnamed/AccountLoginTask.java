/*
 * Builds a JSON body with the account and one credential field and sends it through the inherited
 * request call to BiddingUrls.logUrl, reporting to the given LoadCallback.
 */
package unnamed;

import com.talratra.guang.pack.bean.GameAccountLoginResponse;

import org.json.JSONObject;

/**
 * Logs an anti-addiction account in at the server that takes its registrations ({@link JsonSubmitRequest}):
 * with its password, or again with the token of its last login.
 */
public class AccountLoginTask extends StorageProvider<GameAccountLoginResponse> {

    public void loginWithPassword(String account, String password, LoadCallback callback) {
        send(account, "password", password, callback);
    }

    public void loginWithCode(String account, String token, LoadCallback callback) {
        send(account, "token", token, callback);
    }

    /**
     * Example: loginWithPassword("a", "p") sends {"account":"a","password":"p"}. If a put fails,
     * the error is printed and whatever was already added is still sent.
     */
    private void send(String account, String key, String value, LoadCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", account);
            jsonObject.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        request(SdkBootstrap.getAppContext(), BiddingUrls.logUrl, jsonObject.toString(), callback);
    }
}
