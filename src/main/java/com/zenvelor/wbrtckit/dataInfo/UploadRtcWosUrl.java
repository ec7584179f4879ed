/*
 * Carries a result code, message, channel id and user id for an upload step, and has no URL field
 * of its own. The code-only constructor leaves the three strings null.
 */
package com.zenvelor.wbrtckit.dataInfo;

public class UploadRtcWosUrl {

    private int code;
    private String message;
    private String channle_id;
    private String user_id;

    /**
     * Stores the four values as given. Since every field has a setter, the object stays mutable
     * after construction.
     */
    public UploadRtcWosUrl(int code, String message, String channle_id, String user_id) {
        this.code = code;
        this.message = message;
        this.channle_id = channle_id;
        this.user_id = user_id;
    }

    public UploadRtcWosUrl(int code) {
        this.code = code;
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
     * Quotes each string field, so a null value prints as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "UploadRtcWosUrl{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", channle_id='" + channle_id + '\'' +
                ", user_id='" + user_id + '\'' +
                '}';
    }

}
