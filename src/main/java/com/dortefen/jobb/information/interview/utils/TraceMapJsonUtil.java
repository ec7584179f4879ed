/*
 * Builds a JSON object string from alternating key and value arguments. For example, ("a", 1, "b",
 * "x") gives {"a":1,"b":"x"}.
 */
package com.dortefen.jobb.information.interview.utils;

import org.json.JSONObject;

public class TraceMapJsonUtil {
    public static String createJsonString(Object... keyValues) {
        JSONObject object = new JSONObject();
        // An odd argument count or a key that is not a String throws inside the loop, and the
        // method then returns an empty string instead of a partial object.
        try {
            for (int index = 0; index < keyValues.length; index = index + 2) {
                object.put((String) keyValues[index], keyValues[index + 1]);
            }
        } catch (Exception ignore){
            return "";
        }

        return object.toString();
    }
}
