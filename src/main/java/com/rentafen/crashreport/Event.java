package com.rentafen.crashreport;

import com.rentafen.crashreport.collector.Breadcrumb;
import com.rentafen.crashreport.collector.Severity;
import com.rentafen.crashreport.collector.SeverityReason;
import com.rentafen.crashreport.collector.ThreadState;
import com.rentafen.crashreport.handlercollector.ErrorData;
import com.rentafen.crashreport.handlercollector.ErrorDataCollector;
import com.rentafen.crashreport.store.JsonStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One captured error with what was known when it happened.
 */
public class Event implements JsonStream.Streamable {
    private final Throwable originalError;
    private final SeverityReason severityReason;
    private final Metadata metadata;
    private final User user;
    private final List<Breadcrumb> breadcrumbs;
    private final List<ErrorData> errors;
    private final ThreadState threadState;
    private final long crashTime = System.currentTimeMillis();

    Event(Throwable originalError, SeverityReason severityReason, Metadata metadata, User user,
          List<Breadcrumb> breadcrumbs, Logger logger) {
        this.originalError = originalError;
        this.severityReason = severityReason;
        this.metadata = metadata;
        this.user = user;
        this.breadcrumbs = new ArrayList<>(breadcrumbs);
        this.errors = new ErrorDataCollector(originalError, logger).getError();
        this.threadState = new ThreadState(originalError, logger);
    }

    public Throwable getOriginalError() {
        return originalError;
    }

    public boolean isUnhandled() {
        return severityReason.unhandled;
    }

    public Severity getSeverity() {
        return severityReason.currentSeverity;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public User getUser() {
        return user;
    }

    public List<Breadcrumb> getBreadcrumbs() {
        return breadcrumbs;
    }

    /**
     * The error and then each of its causes.
     */
    public List<ErrorData> getErrors() {
        return errors;
    }

    @Override
    public void toStream(JsonStream stream) throws IOException {
        stream.beginObject();
        severityReason.toStream(stream);
        stream.name("crashTime").value(crashTime);
        if (!errors.isEmpty()) {
            stream.name("errorType").value(errors.get(0).getErrorClass());
            stream.name("errorMessage").value(errors.get(0).getErrorMessage());
            StringBuilder stack = new StringBuilder();
            for (ErrorData error : errors) {
                stack.append(error.getErrorClass()).append(": ").append(error.getErrorMessage()).append('\n')
                        .append(error.getStacktrace().getStacktrace());
            }
            stream.name("errorStack").value(stack.toString());
        }
        stream.name("crashPath").beginArray();
        for (Breadcrumb breadcrumb : breadcrumbs) {
            stream.value(breadcrumb);
        }
        stream.endArray();
        stream.name("threadInfo").value(threadState);
        stream.name("metaData").value(metadata);
        if (user != null) {
            stream.name("user").value(user);
        }
        stream.endObject();
    }
}
