/*
 * Holds one response about an RTC channel: an integer code with a message, the channel and user
 * ids, two integer settings (source and mode), app id, token and uid strings, and a list of
 * strings. The full constructor fills every field but the list. The code-only one leaves the
 * strings and list null and the ints at 0. Setters can change any field afterwards.
 */
package com.zenvelor.wbrtckit.dataInfo;

import java.util.List;

public class RtcProInfo {

    private int code;
    private String message;
    private String channel_id;
    private String user_id;
    private int channel_source;
    private int channel_mode;
    private String channel_appid;
    private String channel_token;
    private String channel_uid;

    /**
     * Neither constructor assigns this, so it stays null until setWhiteListAudioRoute is called.
     * The getter returns the stored reference itself.
     */
    private List<String> whiteListAudioRoute;

    /**
     * Each parameter goes to its matching field in order; the parameters spelled channle_source
     * and channle_appid fill channel_source and channel_appid.
     */
    public RtcProInfo(int code, String message, String channel_id, String user_id,
                      int channle_source, int channel_mode, String channle_appid, String channel_token, String channel_uid) {
        this.code = code;
        this.message = message;
        this.channel_id = channel_id;
        this.user_id = user_id;
        this.channel_source = channle_source;
        this.channel_mode = channel_mode;
        this.channel_appid = channle_appid;
        this.channel_token = channel_token;
        this.channel_uid = channel_uid;
    }

    /**
     * Code-only form: a reader cannot tell a missing mode or source from a real 0 without looking
     * at the code first.
     */
    public RtcProInfo(int code) {
        this.code = code;
    }

    public String getChannel_appid() {
        return channel_appid;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public int getChannel_mode() {
        return channel_mode;
    }

    public int getChannel_source() {
        return channel_source;
    }

    public String getChannel_token() {
        return channel_token;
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

    public List<String> getWhiteListAudioRoute() {
        return whiteListAudioRoute;
    }

    public void setChannel_appid(String channel_appid) {
        this.channel_appid = channel_appid;
    }

    public void setChannel_mode(int channel_mode) {
        this.channel_mode = channel_mode;
    }

    public void setChannel_source(int channel_source) {
        this.channel_source = channel_source;
    }

    public void setChannel_token(String channel_token) {
        this.channel_token = channel_token;
    }

    public void setChannel_uid(String channel_uid) {
        this.channel_uid = channel_uid;
    }

    /**
     * Writes channel_id; this class has no setter spelled setChannel_id.
     */
    public void setChannle_id(String channel_id) {
        this.channel_id = channel_id;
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

    public void setWhiteListAudioRoute(List<String> whiteListAudioRoute) {
        this.whiteListAudioRoute = whiteListAudioRoute;
    }

    /**
     * Concatenates every field except whiteListAudioRoute. Null strings print as null, and
     * channel_id appears under the label channle_id.
     */
    @Override
    public String toString() {
        return "RtcProInfo{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", channle_id='" + channel_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", channel_source=" + channel_source +
                ", channel_mode=" + channel_mode +
                ", channel_appid='" + channel_appid + '\'' +
                ", channel_token='" + channel_token + '\'' +
                ", channel_uid=" + channel_uid +
                '}';
    }
}
