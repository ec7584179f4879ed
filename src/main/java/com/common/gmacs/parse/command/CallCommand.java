package com.common.gmacs.parse.command;

import org.json.JSONObject;

/**
 * 音视频通话指令。对方为通话中除自己以外的一方
 */
public class CallCommand extends Command {

    public static final String CALL_TYPE_AUDIO = "audio";
    public static final String CALL_TYPE_VIDEO = "video";

    public boolean isInitiator;
    public String otherId;
    public int otherSource;
    public String otherName;
    public String otherAvatar;
    public long cmdId;
    public String roomId;
    public long createTime;
    public String callType;
    public String extend;
    public String refer;

    public String getOtherId() {
        return otherId;
    }

    public int getOtherSource() {
        return otherSource;
    }

    public String getRefer() {
        return refer;
    }

    /**
     * 本方发起通话时的指令
     */
    public static CallCommand getInitiatorCallCommand(String callType, String otherId, int otherSource, String otherAvatar, String otherName, String extend) {
        CallCommand command = new CallCommand();
        command.name = COMMAND_CALL;
        command.isInitiator = true;
        command.callType = callType;
        command.otherId = otherId;
        command.otherSource = otherSource;
        command.otherAvatar = otherAvatar;
        command.otherName = otherName;
        command.extend = extend;
        command.refer = extend;
        return command;
    }

    @Override
    protected void parseData(JSONObject data) {
        if (data != null) {
            isInitiator = false;
            otherId = data.optString("sender_id");
            otherSource = data.optInt("sender_source");
            otherName = data.optString("sender_name");
            otherAvatar = data.optString("sender_url");
            cmdId = data.optLong("cmd_id");
            roomId = data.optString("room_id");
            createTime = data.optLong("create_time");
            callType = data.optString("call_type");
            extend = data.optString("extend");
            refer = extend;
        }
    }

    @Override
    public String toString() {
        return "CallCommand{isInitiator=" + isInitiator + ", otherId=" + otherId + ", otherSource=" + otherSource
                + ", roomId=" + roomId + ", callType=" + callType + ", extend=" + extend + '}';
    }
}
