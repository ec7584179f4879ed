/*
 * Converts any object to a Gson JsonObject through toJsonTree; null, a value whose JSON form is
 * not an object such as a string or list, and any exception all give a new empty JsonObject.
 */
package com.dortefen.zpb.resume.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ZpbResumeJsonUtils {
    public static <T> JsonObject toJsonObject(T obj) {
        try {
            if (obj == null) {
                return new JsonObject();
            }
            Gson gson = new Gson();
            JsonElement element = gson.toJsonTree(obj);
            return element.getAsJsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }
}
