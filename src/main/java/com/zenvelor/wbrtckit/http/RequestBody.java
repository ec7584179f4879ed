package com.zenvelor.wbrtckit.http;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * A request to the RTC backend: its URL and parameters, how the body is written and how the
 * response text is parsed.
 */
public abstract class RequestBody {
    public String url;
    protected Map<String, String> params = new HashMap<>();
    protected byte[] body;

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public abstract void writeTo(OutputStream out) throws IOException;

    public abstract byte[] toBytes();

    public abstract int contentLength();

    public abstract Object parseBody(String v);
}
