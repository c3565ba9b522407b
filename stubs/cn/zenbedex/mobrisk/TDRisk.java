// Stand-in for the device-risk SDK (cn.zenbedex.mobrisk, not served). No fingerprinting is done: after
// initWithOptions the "black box" is one token made for this process from the partner code and a random id,
// handed to the callbacks that asked for it and returned by getBlackBox(); before init there is none ("").
package cn.zenbedex.mobrisk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class TDRisk {
    public static final String COUNTRY_CN = "cn";

    private static String blackBox = "";
    private static final List<TDRiskCallback> waiting = new ArrayList<>();

    private TDRisk() {
    }

    public static void initWithOptions(Context context, Builder options) {
        List<TDRiskCallback> callbacks;
        synchronized (TDRisk.class) {
            if (blackBox.isEmpty()) {
                blackBox = options.partnerCode + UUID.randomUUID().toString().replace("-", "");
            }
            callbacks = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (TDRiskCallback callback : callbacks) {
            callback.onEvent(blackBox);
        }
    }

    public static void getBlackBox(TDRiskCallback callback) {
        String token;
        synchronized (TDRisk.class) {
            token = blackBox;
            if (token.isEmpty()) {
                waiting.add(callback);
                return;
            }
        }
        callback.onEvent(token);
    }

    public static synchronized String getBlackBox() {
        return blackBox;
    }

    public static final class Builder {
        private String partnerCode = "";

        public Builder partnerCode(String partnerCode) {
            this.partnerCode = partnerCode == null ? "" : partnerCode;
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder country(String country) {
            return this;
        }

        public Builder disableInstallPackageList() {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }
    }
}
