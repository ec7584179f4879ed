package com.rentafen.crashreport;

/**
 * Callback used to modify an event before it is sent to crashReport.
 */
public interface OnErrorCallback {
  /**
   * Run just before an Event is captured by crashReport, allowing you to change the contents
   * or discard an event.
   *
   * @return false if the event should not be sent to crashReport
   */
  boolean onError(Event event);
}
