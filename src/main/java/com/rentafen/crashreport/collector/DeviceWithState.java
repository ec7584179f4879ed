package com.rentafen.crashreport.collector;

import android.os.Build;

import com.rentafen.crashreport.store.JsonStream;

import java.io.IOException;

/**
 * The device at the time of a report.
 */
public class DeviceWithState implements JsonStream.Streamable {
    private final long freeMemory;
    private final long time;

    public DeviceWithState(long freeMemory, long time) {
        this.freeMemory = freeMemory;
        this.time = time;
    }

    @Override
    public void toStream(JsonStream stream) throws IOException {
        stream.name("manufacturer").value(Build.MANUFACTURER);
        stream.name("model").value(Build.MODEL);
        stream.name("osVersion").value(Build.VERSION.RELEASE);
        stream.name("osBuildNumber").value(Build.VERSION.SDK_INT);
        stream.name("availRamSize").value(freeMemory);
        stream.name("time").value(String.valueOf(time));
    }
}
