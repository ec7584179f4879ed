/*
 * Carries the result of a token update: a code and message plus the channel id, user id and a
 * channel token. The full constructor sets them all at once, while the code-only one leaves the
 * strings null.
 */
package com.zenvelor.wbrtckit.dataInfo;

public class UpdateRtcToken {

    private int code;
    private String message;
    /**
     * Spelled channle_id here; its getter, its setter and the toString label all use this same
     * spelling.
     */
    private String channle_id;
    private String user_id;
    private String channel_token;

    /**
     * The parameter channlle_id fills the field channle_id. Values are stored exactly as passed,
     * with no validation.
     */
    public UpdateRtcToken(int code, String message, String channlle_id, String user_id,
                          String channel_token) {
        this.code = code;
        this.message = message;
        this.channle_id = channlle_id;
        this.user_id = user_id;
        this.channel_token = channel_token;
    }

    public UpdateRtcToken(int code) {
        this.code = code;
    }

    public String getChannel_token() {
        return channel_token;
    }

    public String getChannle_id() {
        return channle_id;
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

    public void setChannel_token(String channel_token) {
        this.channel_token = channel_token;
    }

    public void setChannle_id(String channle_id) {
        this.channle_id = channle_id;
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
     * The output includes channel_token, so any log line built from this object carries the token
     * text.
     */
    @Override
    public String toString() {
        return "UpdateRtcToken{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", channle_id='" + channle_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", channel_token='" + channel_token + '\'' +
                '}';
    }
}
