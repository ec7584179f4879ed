package com.dortefen.client.framework.jump.webviews.javascript;

import android.app.Activity;
import android.util.Base64;

import com.dortefen.client.core.logger.core.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5调用原生的命令：sessionId、cmd与参数。参数为数组时放入args，其余（对象或字符串）放入object
 */
public class JSCmdReq {

    private static final String TAG = "JSCmdReq";

    private String sessionId;
    private String cmd;
    private String jsString;
    private final ArrayList<Object> args = new ArrayList<>();
    private Object object;
    private Activity activity;

    public JSCmdReq() {
    }

    public JSCmdReq(Activity activity) {
        this.activity = activity;
    }

    public void parser(String jsString) {
        this.jsString = jsString;
        try {
            if (!jsString.trim().startsWith("{")) {
                this.jsString = new String(Base64.decode(jsString, Base64.DEFAULT));
            }
            JSONObject jsonObject = new JSONObject(this.jsString);
            sessionId = jsonObject.optString("sessionId");
            cmd = jsonObject.getString("cmd");
            Object value = jsonObject.opt("args");
            if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                for (int i = 0; i < array.length(); i++) {
                    args.add(array.get(i));
                }
                object = array.length() > 0 ? array.get(0) : null;
            } else if (value != null && value != JSONObject.NULL) {
                object = value;
            }
        } catch (JSONException | IllegalArgumentException e) {
            Logger.te(TAG, "convert json to JSCommond Error!", this.jsString);
        }
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getCmd() {
        return cmd;
    }

    public ArrayList<Object> getArgs() {
        return args;
    }

    public Object getObject() {
        return object;
    }

    public Activity getActivity() {
        return activity;
    }

    @Override
    public String toString() {
        return jsString;
    }
}
