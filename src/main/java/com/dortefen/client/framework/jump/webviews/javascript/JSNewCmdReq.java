/*
 * Parses a command request sent from a page into a session id, a command name and the raw args
 * text, and keeps the Activity that handles it.
 */
package com.dortefen.client.framework.jump.webviews.javascript;

import android.app.Activity;
import android.util.Base64;

import com.dortefen.client.core.logger.core.Logger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class JSNewCmdReq {

    private static final String TAG = "JSCmdReq";

    private String sessionId;
    private String cmd;
    private String jsString;
    private ArrayList<Object> args;
    private String object;

    private Activity activity;

    public void parser(String jsString) {
        this.jsString = jsString;
        try {
            // Text that does not start with '{' is treated as Base64 of the JSON. The decoded
            // bytes become a String in the platform default charset, and toString later returns
            // this decoded form.
            if(!jsString.trim().startsWith("{")){ //不是json就要做base64解码
                byte[] decode = Base64.decode(jsString, Base64.DEFAULT);
                this.jsString = new String(decode);
            }
            JSONObject jsonObject = new JSONObject(this.jsString);
            // sessionId and cmd are required, because getString throws JSONException when either
            // is missing. That exception is caught and logged, and fields not yet set keep their
            // earlier values. args is optional, and optString yields an empty string when it is
            // absent.
            setSessionId(jsonObject.getString("sessionId"));
            setCmd(jsonObject.getString("cmd"));
            object = jsonObject.optString("args");
        } catch (JSONException | IllegalArgumentException e) {
            Logger.te(TAG, "convert json to JSCommond Error!", this.jsString);
            e.printStackTrace();
        }
    }

    public JSNewCmdReq() {
    }

    public JSNewCmdReq(Activity activity) {
        this.activity = activity;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getJSONObject() {
        return object;
    }

    public void setJSONObject(String object) {
        this.object = object;
    }

    @Override
    public String toString() {
        return jsString;
    }

}
