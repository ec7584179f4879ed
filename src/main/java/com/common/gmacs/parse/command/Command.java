package com.common.gmacs.parse.command;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务端下发的指令：{"name": 指令名, "data": {...}}
 */
public abstract class Command {

    public static final String COMMAND_CALL = "CALL";
    public static final String COMMAND_UPDATE_EVENT = "UPDATEEVENT";

    public String name;

    /**
     * 解析指令，不认识的指令或非法的json返回null
     */
    public static Command parse(String json) {
        JSONObject object;
        try {
            object = new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
        Command command;
        switch (object.optString("name")) {
            case COMMAND_CALL:
                command = new CallCommand();
                break;
            case COMMAND_UPDATE_EVENT:
                command = new EventCommand();
                break;
            default:
                return null;
        }
        command.name = object.optString("name");
        command.parseData(object.optJSONObject("data"));
        return command;
    }

    protected abstract void parseData(JSONObject data);
}
