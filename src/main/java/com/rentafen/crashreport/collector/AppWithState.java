package com.rentafen.crashreport.collector;

import com.rentafen.crashreport.store.JsonStream;

import java.io.IOException;

/**
 * The app at the time of a report.
 */
public class AppWithState implements JsonStream.Streamable {
    private final String appId;
    private final String versionName;
    private final String channel;
    private final long durationMs;

    public AppWithState(String appId, String versionName, String channel, long durationMs) {
        this.appId = appId;
        this.versionName = versionName;
        this.channel = channel;
        this.durationMs = durationMs;
    }

    @Override
    public void toStream(JsonStream stream) throws IOException {
        stream.name("appID").value(appId);
        stream.name("appVersion").value(versionName);
        stream.name("channel").value(channel);
        stream.name("duration").value(durationMs);
    }
}
