package com.rentafen.crashreport.collector;

import com.rentafen.crashreport.store.JsonStream;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Something that happened before an error: a page, a state change, a log line.
 */
public class Breadcrumb implements JsonStream.Streamable {
    private String message;
    private BreadcrumbType type;
    private final Map<String, Object> metadata;
    private final Date timestamp;

    public Breadcrumb(String message, BreadcrumbType type, Map<String, Object> metadata, Date timestamp) {
        this.message = message;
        this.type = type == null ? BreadcrumbType.MANUAL : type;
        this.metadata = metadata == null ? new HashMap<String, Object>() : new HashMap<>(metadata);
        this.timestamp = timestamp;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public BreadcrumbType getType() {
        return type;
    }

    public Map<String, Object> getMetadata() {
        return metadata;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    @Override
    public void toStream(JsonStream stream) throws IOException {
        stream.beginObject();
        stream.name("time").value(String.valueOf(timestamp.getTime()));
        stream.name("page").value(message);
        stream.name("status").value(type.toString());
        stream.endObject();
    }
}
