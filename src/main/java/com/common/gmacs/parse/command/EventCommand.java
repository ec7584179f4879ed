package com.common.gmacs.parse.command;

import org.json.JSONObject;

/**
 * 业务事件指令，eventInfo为事件内容（通常是json串）
 */
public class EventCommand extends Command {
    public String eventType;
    public String eventInfo;
    public String userId;
    public int userSource;

    @Override
    protected void parseData(JSONObject data) {
        if (data != null) {
            eventType = data.optString("event_type");
            eventInfo = data.optString("event_info");
            userId = data.optString("user_id");
            userSource = data.optInt("user_source");
        }
    }

    @Override
    public String toString() {
        return "EventCommand{" + eventType + ", " + eventInfo + '}';
    }
}
