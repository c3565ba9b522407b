/*
 * Holds the login answer in private fields with get and set pairs; unset fields stay null, false
 * or 0. The adult flag's accessors are getIsAdult and setIsAdult, so anything mapping fields by
 * accessor name has to match those.
 */
package com.talratra.guang.pack.bean;

/** The server's answer to an anti-addiction account login or registration. */
public class GameAccountLoginResponse {

    private String token;
    private String deviceId;
    private boolean isAdult;
    private long juvenilesPlayGameMaxHour;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean getIsAdult() {
        return isAdult;
    }

    public void setIsAdult(boolean isAdult) {
        this.isAdult = isAdult;
    }

    public long getJuvenilesPlayGameMaxHour() {
        return juvenilesPlayGameMaxHour;
    }

    public void setJuvenilesPlayGameMaxHour(long juvenilesPlayGameMaxHour) {
        this.juvenilesPlayGameMaxHour = juvenilesPlayGameMaxHour;
    }
}
