/*
 * Holds a configuration response for storing a file: the result code and message, channel and user
 * ids, and strings for an app id, upload URL, token, token expiry, file name, file_ttl and bucket.
 * Every value after the code is a String, so expiry and file_ttl arrive as text and any numeric
 * use needs parsing by the caller. The full constructor takes eleven arguments in declared field
 * order; the code-only one leaves the other ten null.
 */
package com.zenvelor.wbrtckit.dataInfo;

public class WosConfInfo {

    private int code;
    private String message;
    private String channel_id;
    private String user_id;
    private String wos_app_id;
    private String wos_upload_url;
    private String wos_token;
    /**
     * Kept as text. Nothing in this class parses it or compares it with the clock, so any expiry
     * check falls to whoever reads it.
     */
    private String wos_token_expire;
    private String file_name;
    /**
     * Also text, in whatever unit the sender uses; this class never converts or validates it.
     */
    private String file_ttl;
    private String bucket;

    /**
     * Parameters are positional and, apart from code, all Strings, so swapping two of them still
     * compiles and quietly stores values in the wrong fields. Call sites must follow the declared
     * order.
     */
    public WosConfInfo(int code, String message, String channel_id, String user_id,
                       String wos_app_id, String wos_upload_url, String wos_token,
                       String wos_token_expire, String file_name, String file_ttl, String bucket) {
        this.code = code;
        this.message = message;
        this.channel_id = channel_id;
        this.user_id = user_id;
        this.wos_app_id = wos_app_id;
        this.wos_upload_url = wos_upload_url;
        this.wos_token = wos_token;
        this.wos_token_expire = wos_token_expire;
        this.file_name = file_name;
        this.file_ttl = file_ttl;
        this.bucket = bucket;
    }

    /**
     * Code-only form for results with no payload. Afterwards every getter other than getCode
     * returns null unless a setter has filled that field.
     */
    public WosConfInfo(int code) {
        this.code = code;
    }

    public String getBucket() {
        return bucket;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public int getCode() {
        return code;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getFile_ttl() {
        return file_ttl;
    }

    public String getMessage() {
        return message;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getWos_app_id() {
        return wos_app_id;
    }

    public String getWos_token() {
        return wos_token;
    }

    public String getWos_token_expire() {
        return wos_token_expire;
    }

    public String getWos_upload_url() {
        return wos_upload_url;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFile_ttl(String file_ttl) {
        this.file_ttl = file_ttl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWos_app_id(String wos_app_id) {
        this.wos_app_id = wos_app_id;
    }

    public void setWos_token(String wos_token) {
        this.wos_token = wos_token;
    }

    public void setWos_token_expire(String wos_token_expire) {
        this.wos_token_expire = wos_token_expire;
    }

    public void setWos_upload_url(String wos_upload_url) {
        this.wos_upload_url = wos_upload_url;
    }

    /**
     * Prints all eleven fields, wos_token included, with each string value quoted.
     */
    @Override
    public String toString() {
        return "WosConfInfo{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", channel_id='" + channel_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", wos_app_id='" + wos_app_id + '\'' +
                ", wos_upload_url='" + wos_upload_url + '\'' +
                ", wos_token='" + wos_token + '\'' +
                ", wos_token_expire='" + wos_token_expire + '\'' +
                ", file_name='" + file_name + '\'' +
                ", file_ttl='" + file_ttl + '\'' +
                ", bucket='" + bucket + '\'' +
                '}';
    }
}
