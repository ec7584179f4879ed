package com.rentafen.crashreport;

/**
 * Logs the crash reporter's own messages.
 */
public interface Logger {
    void d(String msg);

    void i(String msg);

    void w(String msg);

    void w(String msg, Throwable throwable);

    void e(String msg);
}
