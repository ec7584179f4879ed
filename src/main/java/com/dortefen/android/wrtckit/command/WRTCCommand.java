/*
 * Turns a raw JSON message into a typed command chosen by its "name" field. "CALL" gives a
 * WRTCCallCommand filled from the nested "data" object, and "UPDATEEVENT" is handed whole to
 * WRTCEventCommand.generateEventCommand. Every other outcome returns null.
 */
package com.dortefen.android.wrtckit.command;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WRTCCommand {

    public static final String COMMAND_CALL = "CALL";
    public static final String COMMAND_UPDATE_EVENT = "UPDATEEVENT";

    public static WRTCCommand parseWRTCCommand(String jsonString) {
        WRTCCommand wrtcCommand = null;
        JSONObject jsonObject = null;
        try {
            // Malformed JSON prints the stack trace and leaves jsonObject null, so the method
            // returns null instead of throwing.
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonObject != null) {
            String cmdName = jsonObject.optString("name");
            if (!TextUtils.isEmpty(cmdName)) {
                // Names match case-sensitively; an empty, missing or unknown name leaves
                // wrtcCommand null.
                switch (cmdName) {
                    case COMMAND_CALL:
                        wrtcCommand = new WRTCCallCommand();
                        break;
                    case COMMAND_UPDATE_EVENT:
                        // 事件命令由 generateEventCommand 自行解析
                        return WRTCEventCommand.generateEventCommand(jsonObject);
                    default:
                        break;
                }
            }
            if (wrtcCommand != null) {
                // A missing or non-object "data" gives null here. WRTCCallCommand.parseData
                // ignores null, leaving the command at its defaults.
                JSONObject data = jsonObject.optJSONObject("data");
                wrtcCommand.parseData(data);
            }
        }

        return wrtcCommand;
    }

    public abstract void parseData(JSONObject data);
}
