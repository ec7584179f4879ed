package com.rentafen.crashreport;

import com.rentafen.crashreport.collector.AppWithState;
import com.rentafen.crashreport.collector.DeviceWithState;
import com.rentafen.crashreport.store.JsonStream;

import java.io.IOException;
import java.util.UUID;

/**
 * One launch of the app: an id, its start time and the app and device state.
 */
class SessionInternal implements JsonStream.Streamable {
    private final String id = UUID.randomUUID().toString();
    private final long startedAt = System.currentTimeMillis();
    private final String apiKey;
    private volatile AppWithState app;
    private volatile DeviceWithState device;

    SessionInternal(ImmutableConfig config) {
        this.apiKey = config.getApiKey();
    }

    void setApp(AppWithState app) {
        this.app = app;
    }

    void setDevice(DeviceWithState device) {
        this.device = device;
    }

    @Override
    public void toStream(JsonStream stream) throws IOException {
        stream.beginObject();
        stream.name("id").value(id);
        stream.name("startTime").value(String.valueOf(startedAt));
        stream.name("apiKey").value(apiKey);
        if (app != null) {
            app.toStream(stream);
        }
        if (device != null) {
            device.toStream(stream);
        }
        stream.endObject();
    }
}
