/*
 * Plain mutable holder for the eight String values used to set up the engine. Nothing is validated
 * or defaulted, so any field the caller never sets stays null, and toString prints every field,
 * the rtc_token included.
 */
package com.zenvelor.wbrtckit.boot.params;

/**
 * 用于音视频引擎的全局初始化
 * */
public class WBInitConfig {
    private String appID;
    private String channel_id;
    private String user_id;
    private String rtc_token ;
    private String rtm_userid;
    private String biz;
    private String stream_type;
    private String client_type;

    public String getAppID() {
        return appID;
    }

    public String getBiz() {
        return biz;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getClient_type() {
        return client_type;
    }

    public String getRtc_token() {
        return rtc_token;
    }

    public String getRtm_userid() {
        return rtm_userid;
    }

    public String getStream_type() {
        return stream_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setClient_type(String client_type) {
        this.client_type = client_type;
    }

    public void setRtc_token(String rtc_token) {
        this.rtc_token = rtc_token;
    }

    public void setRtm_userid(String rtm_userid) {
        this.rtm_userid = rtm_userid;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public String toString() {
        // Prints a null field as the text null inside quotes. The biz entry has a different form:
        // ",biz= " followed by the value and then a single quote, so biz "x" appears as ,biz= x'
        // in the output.
        return "WBInitConfig{" +
                "appID='" + appID + '\'' +
                ", channel_id='" + channel_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", rtc_token='" + rtc_token + '\'' +
                ", rtm_userid='" + rtm_userid + '\'' +
                ",biz= " + biz +'\''+
                ", stream_type='" + stream_type + '\'' +
                ", client_type='" + client_type + '\'' +
                '}';
    }
}
