package com.rentafen.crashreport;

import com.rentafen.crashreport.store.JsonStream;

import java.io.IOException;

/**
 * The body of a crash report: who sends it and the event.
 */
public class EventPayload implements JsonStream.Streamable {
    private final String apiKey;
    private final Event event;
    private final Notifier notifier;

    EventPayload(String apiKey, Event event, Notifier notifier) {
        this.apiKey = apiKey;
        this.event = event;
        this.notifier = notifier;
    }

    @Override
    public void toStream(JsonStream stream) throws IOException {
        stream.beginObject();
        stream.name("appID").value(apiKey);
        stream.name("sdkVersion").value(notifier.getVersion());
        stream.name("eventData").value(event);
        stream.endObject();
    }
}
