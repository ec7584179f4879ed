/*
 * Public-field reply for a PK channel call: result code and message, user id, source channel id, a
 * type number and extra data kept as a raw JSON string, all printed by toString.
 */
package com.zenvelor.pushrequest.api;

public class PkChannelResult {

    public int code;
    public String message;
    public String userid;
    public String src_channel_id;
    public int type;
    public String ext_json;

    @Override
    public String toString() {
        return "PkChannelResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", userid='" + userid + '\'' +
                ", src_channel_id='" + src_channel_id + '\'' +
                ", type=" + type +
                ", ext_json='" + ext_json + '\'' +
                '}';
    }
}
