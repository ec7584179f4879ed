package com.dortefen.android.wrtckit.command;

import org.json.JSONObject;

/*
 * 事件更新命令
 * */
public class WRTCEventCommand extends WRTCCommand {

    //事件类型
    public String eventType;
    //房间id
    public String roomId;
    //事件内容
    public JSONObject data;

    public static WRTCEventCommand generateEventCommand(JSONObject jsonObject) {
        WRTCEventCommand eventCommand = new WRTCEventCommand();
        eventCommand.parseData(jsonObject.optJSONObject("data"));
        return eventCommand;
    }

    @Override
    public void parseData(JSONObject data) {
        this.data = data;
        if (data != null) {
            eventType = data.optString("type");
            roomId = data.optString("room_id");
        }
    }
}
