package com.dortefen.client.framework.utils;

import android.text.TextUtils;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.utils.sp.SpManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists of ids kept as a JSON string array in shared preferences, e.g. the ids a user already
 * clicked or saw.
 */
public final class StringListValueCheckUtils {

    private StringListValueCheckUtils() {
    }

    /**
     * The list stored under key in the named preferences; an empty name reads the default store.
     * Null when no ids are stored or the stored text is no list.
     */
    public static List<String> getRecordStringList(String spName, String key) {
        String json = TextUtils.isEmpty(spName) ? SpManager.getSP().getString(key, "")
                : SpManager.getSP(spName).getString(key, "");
        return parse(json);
    }

    public static boolean isValueInCheckdStringList(List<String> list, String value) {
        return list != null && value != null && list.contains(value);
    }

    public static boolean isValueInCheckdStringListBySpKey(String spName, String key, String value) {
        return isValueInCheckdStringList(getRecordStringList(spName, key), value);
    }

    /**
     * Parses the stored list and drops value from it, so that the caller can append value once at
     * the end. Null when the stored string holds no list.
     */
    public static List<String> addValueToSpStringList(String savedJson, String value) {
        List<String> list = parse(savedJson);
        if (list != null && value != null) {
            while (list.remove(value)) {
                // drop every earlier copy
            }
        }
        return list;
    }

    /**
     * A new list: the items of source that are not in removed.
     */
    public static List<String> removeFromListByList(List<String> source, List<String> removed) {
        List<String> result = new ArrayList<>();
        if (source == null) {
            return result;
        }
        for (String s : source) {
            if (removed == null || !removed.contains(s)) {
                result.add(s);
            }
        }
        return result;
    }

    private static List<String> parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            List<String> list = JsonUtils.getListFromJson(json, String.class);
            return list == null || list.isEmpty() ? null : new ArrayList<>(list);
        } catch (Exception e) {
            return null;
        }
    }
}
