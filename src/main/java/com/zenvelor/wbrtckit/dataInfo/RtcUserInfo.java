/*
 * Carries a result code and message with the channel id, user id and channel uid of one user. It
 * is built either from all five values or from a code alone, in which case the strings stay null
 * until their setters run.
 */
package com.zenvelor.wbrtckit.dataInfo;

public class RtcUserInfo {

    private int code;
    private String message;
    private String channel_id;
    private String user_id;
    private String channel_uid;

    /**
     * The parameter channlle_uid fills channel_uid. All five values are stored as given with no
     * checks, so nulls are kept.
     */
    public RtcUserInfo(int code, String message, String channel_id, String user_id,
                       String channlle_uid) {
        this.code = code;
        this.message = message;
        this.channel_id = channel_id;
        this.user_id = user_id;
        this.channel_uid = channlle_uid;
    }

    public RtcUserInfo(int code) {
        this.code = code;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getChannel_uid() {
        return channel_uid;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setChannel_uid(String channel_uid) {
        this.channel_uid = channel_uid;
    }


    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Prints all five fields; channel_uid is printed without quotes, unlike the other string
     * fields.
     */
    @Override
    public String toString() {
        return "RtcUserInfo{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", channel_id='" + channel_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", channel_uid=" + channel_uid +
                '}';
    }
}
