/*
 * Parses the result map of an authorisation into fields. Status and memo come straight from the
 * map. The result string is split on & into key=value pairs, and only four known keys are kept.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

/** The answer of an Alipay authorisation: its status and memo, and the fields of its result string. */
public class AlipayAuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String userId;
    private String openId;

    public AlipayAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        // Without a result string, only status and memo are set.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splits at the first =, so a value may itself contain =; pairs with no = are skipped.
            int at = pair.indexOf('=');
            if (at < 0) {
                continue;
            }
            String key = pair.substring(0, at);
            String value = pair.substring(at + 1);
            // Strips one pair of surrounding quotes, so "abc" becomes abc. The length check leaves
            // a lone quote alone, since substring(1, 0) would throw.
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                value = value.substring(1, value.length() - 1);
            }
            // Unknown keys are ignored; a repeated key keeps its last value.
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("user_id".equals(key)) {
                userId = value;
            } else if ("alipay_open_id".equals(key)) {
                openId = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getUserId() {
        return userId;
    }

    /** The auth code the server exchanges for the user's token. */
    public String getToken() {
        return authCode;
    }

    public String getOpenId() {
        // Falls back to the user id when the open id is missing or empty.
        return TextUtils.isEmpty(openId) ? userId : openId;
    }
}
