// Stand-in for the Alipay SDK (com.alipay.sdk): not served on Maven Central. Payment is not available here:
// every payment answers "unpaid" unless a test sets another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> answer;

    public PayTask(Activity activity) {
    }

    /** For a test's own call only: the answer the next payments give (null: unpaid). */
    public static void setAnswer(Map<String, String> result) {
        answer = result;
    }

    /**
     * Returns at once, unlike the Alipay SDK, which blocks while the user pays.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "unpaid");
        result.put("result", "");
        return result;
    }
}
