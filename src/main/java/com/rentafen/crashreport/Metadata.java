package com.rentafen.crashreport;

import com.rentafen.crashreport.store.JsonStream;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extra key/value data sent with a report, by section.
 */
public class Metadata implements JsonStream.Streamable {
    private final Map<String, Map<String, String>> sections = new LinkedHashMap<>();

    public synchronized void addMetadata(String section, String key, String value) {
        Map<String, String> map = sections.get(section);
        if (map == null) {
            map = new LinkedHashMap<>();
            sections.put(section, map);
        }
        map.put(key, value);
    }

    public synchronized String getMetadata(String section, String key) {
        Map<String, String> map = sections.get(section);
        return map == null ? null : map.get(key);
    }

    synchronized Metadata copy() {
        Metadata copy = new Metadata();
        for (Map.Entry<String, Map<String, String>> entry : sections.entrySet()) {
            copy.sections.put(entry.getKey(), new LinkedHashMap<>(entry.getValue()));
        }
        return copy;
    }

    synchronized void merge(Metadata other) {
        for (Map.Entry<String, Map<String, String>> entry : other.copy().sections.entrySet()) {
            for (Map.Entry<String, String> value : entry.getValue().entrySet()) {
                addMetadata(entry.getKey(), value.getKey(), value.getValue());
            }
        }
    }

    @Override
    public synchronized void toStream(JsonStream stream) throws IOException {
        stream.beginObject();
        for (Map.Entry<String, Map<String, String>> entry : sections.entrySet()) {
            stream.name(entry.getKey()).beginObject();
            for (Map.Entry<String, String> value : entry.getValue().entrySet()) {
                stream.name(value.getKey()).value(value.getValue());
            }
            stream.endObject();
        }
        stream.endObject();
    }
}
