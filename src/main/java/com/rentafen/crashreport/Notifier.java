package com.rentafen.crashreport;

/**
 * Name and version of this reporter, sent with every report.
 */
public class Notifier {
    private final String name = "CrashReport Android";
    private final String version = "1.0.0";

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }
}
