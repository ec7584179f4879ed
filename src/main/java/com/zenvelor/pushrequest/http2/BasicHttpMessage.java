/*
 * In-memory HTTP message that keeps a header map and a raw body; the request-target and
 * status-line classes extend it.
 */
package com.zenvelor.pushrequest.http2;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

public class BasicHttpMessage implements MutableHttpMessage {
    private TreeMap<String, String> headers;
    private byte[] body;

    public BasicHttpMessage() {
        // With CASE_INSENSITIVE_ORDER, names that differ only in case are the same key. The casing
        // stored first is kept, and later puts replace only the value.
        headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public Iterator<String> getHeaderNames() {
        // The view is read-only, so remove on this iterator throws instead of changing the
        // headers.
        return Collections.unmodifiableSet(headers.keySet()).iterator();
    }

    public String getHeader(String name) {
        String header = headers.get(name);
        // A missing header reads as an empty string, never null; containsHeader tells an absent
        // header from an empty one.
        return header == null? "" : header;
    }

    public void addHeader(String name, String value) {
        // put replaces any earlier value under the same name, so each header holds only one value.
        headers.put(name, value);
    }

    public byte[] getBody() {
        return body;
    }

    public boolean containsHeader(String name) {
        return headers.containsKey(name);
    }
}
