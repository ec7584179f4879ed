package com.rentafen.crashreport.collector;

import com.rentafen.crashreport.Logger;

/**
 * A stack as text, one "at" line per frame; at most 200 frames are kept.
 */
public class Stacktrace {
    private static final int MAX_FRAMES = 200;
    private final String stacktrace;

    public Stacktrace(StackTraceElement[] frames, Logger logger) {
        StringBuilder sb = new StringBuilder();
        int count = frames == null ? 0 : Math.min(frames.length, MAX_FRAMES);
        for (int i = 0; i < count; i++) {
            sb.append("\tat ").append(frames[i]).append('\n');
        }
        if (frames != null && frames.length > MAX_FRAMES && logger != null) {
            logger.w("Stacktrace has " + frames.length + " frames, kept " + MAX_FRAMES);
        }
        stacktrace = sb.toString();
    }

    public String getStacktrace() {
        return stacktrace;
    }
}
