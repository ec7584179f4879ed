package com.dortefen.client.framework.hybrid;

import java.util.HashMap;

/**
 * Maps each web action name to the parser class that handles it.
 */
public class HybridMgr {
    private static final HybridMgr INSTANCE = new HybridMgr();
    private final HashMap<String, Class> webInvokeParserHashMap = new HashMap<>();

    public static HybridMgr getInstance() {
        return INSTANCE;
    }

    public static void registerWebInvokeParser(String cmd, Class clz) {
        if (cmd == null || clz == null) {
            return;
        }
        INSTANCE.webInvokeParserHashMap.put(cmd, clz);
    }

    public HashMap<String, Class> getWebInvokeParserHashMap() {
        return webInvokeParserHashMap;
    }
}
