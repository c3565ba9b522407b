package com.talratra.guang.base.beans;

/** The signed-in user (written by the net part with the members its files call; the account part owns it). */
public class UserInfo {

    private String userId;

    private String currentCity;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCurrentCity() {
        return currentCity;
    }
}
