/*
 * Turns alternating key/value arguments into one JSON object string, e.g. ("a", 1, "b", true)
 * gives {"a":1,"b":true}.
 */
package com.dortefen.jobb.position.share;

import org.json.JSONObject;

public class TraceMapJsonUtil {
    // 参数按 key, value 成对传入；出错（含个数为奇数）时返回空串
    public static String createJsonString(Object... objects) {
        JSONObject jsonObject = new JSONObject();
        try {
            for (int i = 0; i < objects.length; i += 2) {
                // org.json drops a key whose value is null, so ("a", null) yields {}, and a
                // repeated key keeps its last value.
                jsonObject.put((String) objects[i], objects[i + 1]);
            }
        } catch (Exception e) {
            return "";
        }
        return jsonObject.toString();
    }
}
