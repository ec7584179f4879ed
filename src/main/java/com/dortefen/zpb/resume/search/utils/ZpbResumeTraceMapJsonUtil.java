/*
 * Builds JSON from alternating key and value arguments: ("a", 1, "b", "x") gives an object with
 * keys a and b, while a non-String key or an odd argument count returns an empty string.
 */
package com.dortefen.zpb.resume.search.utils;

import org.json.JSONObject;

public class ZpbResumeTraceMapJsonUtil {

    public static String createJsonString(Object... values){
        JSONObject json = new JSONObject();
        try {
            for(int i = 0;i < values.length;){
                String key = (String) values[i++];
                Object value = values[i++];
                json.put(key, value);
            }
        } catch (Exception e) {
            return "";
        }
        return json.toString();
    }
}
