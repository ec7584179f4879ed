/*
 * Carries the details of one call invitation between a sender and a target peer. It is filled in
 * one of two ways. On the calling side, getInitiatorCallCommand builds it from local arguments
 * with isInitiator true. For a received "CALL" message, WRTCCommand.parseWRTCCommand creates it
 * and parseData fills it. senderName and senderAvatar are private, so only parseData sets them;
 * every other field is public.
 */
package com.dortefen.android.wrtckit.command;

import org.json.JSONObject;

/*
 * 呼叫命令
 * */
public class WRTCCallCommand extends WRTCCommand {

    /**
     * Values for callType. State maps "video" to VIDEO and every other value, "freecall" included,
     * to AUDIO.
     */
    public static final String CALL_TYPE_AUDIO = "audio";
    public static final String CALL_TYPE_VIDEO = "video";
    public static final String CALL_TYPE_IP = "freecall";

    /**
     * True for commands built by getInitiatorCallCommand; parseData sets it to false whenever its
     * data is non-null.
     */
    public boolean isInitiator;
    //对端Id
    public String toId;
    //对端来源
    public int toSource;
    //对端名称
    public String toName;
    //对端头像
    public String toAvatar;

    //发送者Id
    public String senderId;
    //发送者来源
    public int senderSource;
    //发送者名称
    private String senderName;
    //发送者头像url
    private String senderAvatar;

    //命令id
    public long cmdId;
    //房间id
    public String roomId;
    //创建时间
    public long createTime;
    //呼叫类型 video视频、audio音频或freecall
    public String callType;
    //扩展字段
    public String extend;
    //呼叫场景
    public String refer;

    public String getToId() {
        return toId;
    }

    public int getToSource() {
        return toSource;
    }

    public String getToName() {
        return toName;
    }

    public String getToAvatar() {
        return toAvatar;
    }

    public String getSenderId() {
        return senderId;
    }

    public int getSenderSource() {
        return senderSource;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public long getCmdId() {
        return cmdId;
    }

    public String getRoomId() {
        return roomId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getExtend() {
        return extend;
    }

    public String getRefer() {
        return refer;
    }

    /**
     * senderName, senderAvatar, cmdId, roomId and createTime stay null or 0 here, because only
     * parseData assigns them.
     */
    public static WRTCCallCommand getInitiatorCallCommand(String callType, String fromId, int fromSource, String toId, int toSource, String toAvatar, String toName, String extend) {
        WRTCCallCommand wrtcCallCommand = new WRTCCallCommand();
        wrtcCallCommand.callType = callType;
        wrtcCallCommand.isInitiator = true;

        wrtcCallCommand.toId = toId;
        wrtcCallCommand.toSource = toSource;
        wrtcCallCommand.toAvatar = toAvatar;
        wrtcCallCommand.toName = toName;

        wrtcCallCommand.senderId = fromId;
        wrtcCallCommand.senderSource = fromSource;

        // Both extend and refer take the same argument, matching parseData, which also reads refer
        // from the "extend" key.
        wrtcCallCommand.extend = extend;
        wrtcCallCommand.refer = extend;

        return wrtcCallCommand;
    }

    /**
     * Package-private, so code outside this package gets instances only through
     * getInitiatorCallCommand or WRTCCommand.parseWRTCCommand.
     */
    WRTCCallCommand() {
    }

    @Override
    public void parseData(JSONObject data) {
        // A null data object leaves every field at its default: isInitiator stays false and the
        // string fields stay null.
        if (data != null) {
            //接收到的 CallCommand，均为 callee 侧的命令
            isInitiator = false;
            // The opt getters do not throw on missing keys. An absent string key gives "" and an
            // absent number gives 0, so a sparse payload yields empty values rather than nulls.
            senderId = data.optString("sender_id");
            senderSource = data.optInt("sender_source");
            senderName = data.optString("sender_name");
            senderAvatar = data.optString("sender_url");

            toId = data.optString("to_id");
            toSource = data.optInt("to_source");
            toName = data.optString("to_name");
            toAvatar = data.optString("to_url");

            cmdId = data.optLong("cmd_id");
            roomId = data.optString("room_id");
            createTime = data.optLong("create_time");

            callType = data.optString("call_type");
            extend = data.optString("extend");
            // refer is read from "extend" as well, so after parsing the two fields hold the same
            // text.
            refer = data.optString("extend");
        }
    }

    @Override
    public String toString() {
        // The target fields are printed under "other" labels, so a log line shows otherId rather
        // than toId.
        return "CallCommand{" +
                "isInitiator=" + isInitiator +
                ", otherId='" + toId + '\'' +
                ", otherSource=" + toSource +
                ", otherName='" + toName + '\'' +
                ", otherAvatar='" + toAvatar + '\'' +
                ", senderId='" + senderId + '\'' +
                ", senderSource='" + senderSource + '\'' +
                ", senderName='" + senderName + '\'' +
                ", senderAvatar='" + senderAvatar + '\'' +
                ", cmdId=" + cmdId +
                ", roomId='" + roomId + '\'' +
                ", createTime=" + createTime +
                ", callType='" + callType + '\'' +
                ", extend='" + extend + '\'' +
                ", refer='" + refer + '\'' +
                '}';
    }
}
