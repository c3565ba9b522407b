// Stand-in for the Alipay SDK (com.alipay.sdk): not served on Maven Central. Sign-in is not available here:
// every authorisation answers "not authorised" unless a test sets another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    private static Map<String, String> answer;

    public AuthTask(Activity activity) {
    }

    /** For a test's own call only: the answer the next authorisations give (null: not authorised). */
    public static void setAnswer(Map<String, String> result) {
        answer = result;
    }

    /**
     * Returns at once, unlike the Alipay SDK, which blocks while the user authorises.
     */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "not authorised");
        result.put("result", "");
        return result;
    }
}
