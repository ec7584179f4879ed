package com.rentafen.crashreport.collector;

import com.rentafen.crashreport.Logger;
import com.rentafen.crashreport.store.JsonStream;

import java.io.IOException;

/**
 * A thread captured with a report.
 */
public class Thread implements JsonStream.Streamable {
    private final ThreadInternal impl;

    public Thread(long id, String name, boolean errorReportingThread, Stacktrace stacktrace, Logger logger) {
        impl = new ThreadInternal(id, name == null ? "" : name, errorReportingThread, stacktrace);
    }

    public long getId() {
        return impl.getId();
    }

    public String getName() {
        return impl.getName();
    }

    public Stacktrace getStacktrace() {
        return impl.getStacktrace();
    }

    public boolean isErrorReportingThread() {
        return impl.isErrorReportingThread();
    }

    @Override
    public void toStream(JsonStream stream) throws IOException {
        impl.toStream(stream);
    }
}
