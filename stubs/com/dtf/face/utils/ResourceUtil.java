// Stand-in for the face-verification SDK's resource lookup (com.dtf.face.utils): ids by name.
package com.dtf.face.utils;

import java.util.HashMap;
import java.util.Map;

public class ResourceUtil {
    private static final Map<String, Integer> resourceMap = new HashMap<>();

    public static void setResourceMap(Map<String, Integer> map) {
        resourceMap.clear();
        if (map != null) {
            resourceMap.putAll(map);
        }
    }
}
