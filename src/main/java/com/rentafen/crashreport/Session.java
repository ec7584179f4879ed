/*
 * Wraps a SessionInternal built from the immutable configuration and forwards app and device state
 * to it, so a session serializes to exactly what SessionInternal streams.
 */
package com.rentafen.crashreport;

import com.rentafen.crashreport.collector.AppWithState;
import com.rentafen.crashreport.collector.DeviceWithState;
import com.rentafen.crashreport.store.JsonStream;

import java.io.IOException;

public class Session implements JsonStream.Streamable {

    private final Logger logger;

    final SessionInternal impl;

    Session(ImmutableConfig config, Logger logger) {
        this(new SessionInternal(config), logger);
    }

    /**
     * Takes a ready-built SessionInternal, which every setter and toStream below delegates to.
     */
    Session(SessionInternal impl, Logger logger) {
        this.impl = impl;
        this.logger = logger;
    }

    void setApp(AppWithState app) {
        impl.setApp(app);
    }

    void setDevice(DeviceWithState device) {
        impl.setDevice(device);
    }

    @Override
    public void toStream(JsonStream stream) throws IOException {
        impl.toStream(stream);
    }
}
