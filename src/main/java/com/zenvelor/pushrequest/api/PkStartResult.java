/*
 * Reply to starting a PK: a code, a message, one source channel and a list of destination
 * channels. Both use the nested PkStartChannel type, whose Gson names let a single class parse
 * either role.
 */
package com.zenvelor.pushrequest.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PkStartResult {
    public int code;
    public String message;
    public List<PkStartChannel> des;
    public PkStartChannel source;

    @Override
    public String toString() {
        return "PkStartResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", des=" + des +
                ", source=" + source +
                '}';
    }

    public static class PkStartChannel {

        /**
         * Gson fills uid from source_uid or des_uid, so the same class reads both the source and
         * the destination entries. token and channel_id follow the same pattern. When Gson writes
         * the class out, it uses the source_ names.
         */
        @SerializedName(value = "source_uid", alternate = "des_uid")
        public int uid;
        @SerializedName(value = "source_token", alternate = "des_token")
        public String token;
        @SerializedName(value = "source_channel_id", alternate = "des_channel_id")
        public String channel_id;

        @Override
        public String toString() {
            return "PkStartChannel{" +
                    "uid=" + uid +
                    ", token='" + token + '\'' +
                    ", channel_id='" + channel_id + '\'' +
                    '}';
        }
    }
}
