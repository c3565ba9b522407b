/*
 * A plain bean of the signed-in user's data, filled and read only through its setters and getters.
 * No method checks or converts a value, so fields the server leaves out stay null, 0 or false.
 */
package com.talratra.guang.base.beans;

/** The signed-in user as the server describes it: ids, WeChat/Alipay bindings, server times, location. */
public class UserInfo {

    private String userId;

    private String deviceId;

    /**
     * Kept as the raw long that is set; nothing here converts it, and the same holds for
     * currentTimeStamp.
     */
    private long ctime;

    private long currentTimeStamp;

    /**
     * False by default, so a flag that was never set reads the same as not bound; bindAliFlag
     * works the same way.
     */
    private boolean bindWeixinFlag;

    private boolean bindAliFlag;

    private String aliUserId;

    private String weixinOpenId;

    private String weixinUnionId;

    private String weixinName;

    private String headImgUrl;

    /**
     * A raw integer code; no mapping to a gender is made in this class.
     */
    private int sex;

    /**
     * Held as plain text like every other field, so anything that logs or copies a UserInfo also
     * carries the token.
     */
    private String accessToken;

    private String currentIp;

    private String currentCity;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    /**
     * Boolean getters use the is-prefix, so bean-based JSON mappers see the properties as
     * bindWeixinFlag and bindAliFlag.
     */
    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public void setWeixinOpenId(String weixinOpenId) {
        this.weixinOpenId = weixinOpenId;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public void setWeixinUnionId(String weixinUnionId) {
        this.weixinUnionId = weixinUnionId;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getCurrentIp() {
        return currentIp;
    }

    public void setCurrentIp(String currentIp) {
        this.currentIp = currentIp;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }
}
