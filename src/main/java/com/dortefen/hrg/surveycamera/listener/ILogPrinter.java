/*
 * Receives one log line as a priority, a tag and a message.
 */
package com.dortefen.hrg.surveycamera.listener;

public interface ILogPrinter {

    void onPrinter(int priority, String tag, String msg);

}
