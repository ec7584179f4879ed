/*
 * Exposes the app's SpManager key-value store to dynamically loaded code through one
 * string-dispatched call. objects[0] picks the operation ("set", "get", "getArray" or
 * "getArrayLong") and objects[1] picks the value type. The remaining arguments are a key or key
 * array, plus a value or default. Writes send nothing to the callback, while reads serialize their
 * result with JsonUtils.toJson before passing it on. An unknown operation or value type does
 * nothing and sends no callback.
 */
package com.dortefen.bangjob.du.extensible;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.job.dynamicupdate.extensible.ICallback;
import com.dortefen.job.dynamicupdate.extensible.IGeneral;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SPImpl extends IGeneral {
    private String TAG = "SPImpl";

    public static class Result {
        public String value;
    }

    @Override
    public void call(ICallback iCallback, Object... objects) throws Exception {
        String type = (String) objects[0];
        String valueType = (String) objects[1];

        // set never calls iCallback, so callers get no confirmation. objects[3] must already be
        // the boxed type that matches valueType, or the cast throws ClassCastException.
        if ("set".equals(type)) {
            String key = (String) objects[2];
            if ("string".equals(valueType)) {
                String value = (String) objects[3];
                SpManager.getSP().setString(key, value);
            } else if ("int".equals(valueType)) {
                Integer value = (Integer) objects[3];
                SpManager.getSP().setInt(key, value);
            } else if ("boolean".equals(valueType)) {
                Boolean value = (Boolean) objects[3];
                SpManager.getSP().setBoolean(key, value);
            } else if ("float".equals(valueType)) {
                Float value = (Float) objects[3];
                SpManager.getSP().setFloat(key, value);
            } else if ("long".equals(valueType)) {
                Long value = (Long) objects[3];
                SpManager.getSP().setLong(key, value);
            }
        } else if ("get".equals(type)) {
            String key = (String) objects[2];
            if ("string".equals(valueType)) {
                String defaultValue = (String) objects[3];
                iCallback.callBack(JsonUtils.toJson(SpManager.getSP().getString(key, defaultValue)));
            } else if ("int".equals(valueType)) {
                Integer defaultValue = (Integer) objects[3];
                // Numeric and boolean reads are turned into text with String.valueOf first. For
                // example, a stored 5 is serialized as the string "5" rather than as a number.
                iCallback.callBack(JsonUtils.toJson(String.valueOf(SpManager.getSP().getInt(key, defaultValue))));
            } else if ("boolean".equals(valueType)) {
                Boolean defaultValue = (Boolean) objects[3];
                iCallback.callBack(JsonUtils.toJson(String.valueOf(SpManager.getSP().getBoolean(key, defaultValue))));
            } else if ("float".equals(valueType)) {
                Float defaultValue = (Float) objects[3];
                iCallback.callBack(JsonUtils.toJson(String.valueOf(SpManager.getSP().getFloat(key, defaultValue))));
            } else if ("long".equals(valueType)) {
                // Unlike the other branches, the long default is parsed from toString(), so a
                // default of "12", 12 or 12L all work. Non-numeric text throws
                // NumberFormatException.
                Long defaultValue = Long.parseLong(objects[3].toString());
                iCallback.callBack(JsonUtils.toJson(String.valueOf(SpManager.getSP().getLong(key, defaultValue))));
            }
        } else if ("getArray".equals(type)) {
            org.json.JSONArray arr = (JSONArray) objects[2];
            JSONArray defaultValue = (JSONArray) objects[3];

            int len = arr.length();
            List<Object> list = new ArrayList<>();
            // Keys and defaults are read in pairs by index, so defaultValue needs at least as many
            // entries as arr, or getBoolean throws. With any valueType other than "boolean" the
            // list stays empty and an empty array is returned.
            if ("boolean".equals(valueType)) {
                for (int i = 0; i < len; i++) {
                    String key = arr.getString(i);
                    boolean defau = defaultValue.getBoolean(i);
                    list.add(SpManager.getSP().getBoolean(key, defau));
                }
            }
            iCallback.callBack(JsonUtils.toJson(list));
        } else if ("getArrayLong".equals(type)) {
            org.json.JSONArray arr = (JSONArray) objects[2];

            int len = arr.length();
            List<Object> list = new ArrayList<>();
            if ("long".equals(valueType)) {
                for (int i = 0; i < len; i++) {
                    String key = arr.getString(i);
                    // No defaults are accepted here, so each missing key reads as 0L.
                    list.add(SpManager.getSP().getLong(key, 0L));
                }
            }
            iCallback.callBack(JsonUtils.toJson(list));
        }
    }
}
