/*
 * Models why an error is reported. newInstance maps a reason string to a starting severity and an
 * unhandled flag. toStream writes only a numeric crash type derived from that string. The severity
 * can be changed later through setCurrentSeverity, while the reason string is fixed at
 * construction.
 */
package com.rentafen.crashreport.collector;

import android.text.TextUtils;

import com.rentafen.crashreport.store.JsonStream;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Class that holds a reason as to why an error is reported.
 */
public final class SeverityReason implements JsonStream.Streamable {

    public static final String REASON_UNHANDLED_EXCEPTION = "unhandledException";
    public static final String REASON_ANR = "anrError";
    public static final String REASON_SIGNAL = "signal";
    public static final String REASON_HANDLED_EXCEPTION = "handledException";

    public final String severityReasonType;
    public boolean unhandled;
    public Severity currentSeverity;

    /**
     * Unhandled exceptions and ANRs start as ERROR and unhandled, and handled exceptions start as
     * WARNING and handled. REASON_SIGNAL is declared but not accepted here: like any other string
     * it reaches the default branch and throws IllegalArgumentException. A null argument makes the
     * string switch throw NullPointerException.
     */
    public static SeverityReason newInstance(@SeverityReasonType String severityReasonType) {
        SeverityReason reason = null;
        switch (severityReasonType) {
            case REASON_UNHANDLED_EXCEPTION:
            case REASON_ANR:
                reason = new SeverityReason(severityReasonType, Severity.ERROR, true);
                break;
            case REASON_HANDLED_EXCEPTION:
                reason = new SeverityReason(severityReasonType, Severity.WARNING, false);
                break;
            default:
                String message = String.format("Invalid argument '%s' for severityReason",
                        severityReasonType);
                throw new IllegalArgumentException(message);
        }
        return reason;
    }

    SeverityReason(String severityReasonType, Severity severity, boolean unhandled) {
        this.severityReasonType = severityReasonType;
        this.unhandled = unhandled;
        this.currentSeverity = severity;
    }

    Severity getCurrentSeverity() {
        return currentSeverity;
    }

    boolean getUnhandled() {
        return unhandled;
    }

    void setCurrentSeverity(Severity severity) {
        currentSeverity = severity;
    }

    String getSeverityReasonType() {
        return severityReasonType;
    }

    @Override
    public void toStream(JsonStream stream) throws IOException {
        stream.name("crashType").value(getCrashType());
    }

    /**
     * Maps the reason to the number written as crashType. For example, REASON_ANR gives 3 and
     * REASON_SIGNAL gives 2. A null, empty or unknown string gives 0, and TextUtils.isEmpty keeps
     * a null away from the switch.
     */
    private int getCrashType() {
        if (!TextUtils.isEmpty(severityReasonType)) {
            switch (severityReasonType) {
                case REASON_UNHANDLED_EXCEPTION:
                    return 1;
                case REASON_ANR:
                    return 3;
                case REASON_SIGNAL:
                    return 2;
                case REASON_HANDLED_EXCEPTION:
                    return 4;
                default:
                    return 0;
            }
        }
        return 0;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SeverityReasonType {}
}
