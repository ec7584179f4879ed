package com.zenvelor.videocache.headers;

import java.util.HashMap;
import java.util.Map;

/**
 * Headers of a preload request: the configured ones for its url plus a mark that it is a
 * preload.
 */
public class PreloadHeadersInjector implements HeaderInjector {

    public static final String PRELOAD_HEADER = "X-Video-Preload";

    private final Map<String, String> otherHeaders = new HashMap<>();

    public void addOtherHeaders(Map<String, String> headers) {
        if (headers != null) {
            otherHeaders.putAll(headers);
        }
    }

    @Override
    public Map<String, String> addHeaders(String url) {
        Map<String, String> headers = new HashMap<>(otherHeaders);
        headers.put(PRELOAD_HEADER, "1");
        return headers;
    }
}
