/*
 * Defines the work Debounce runs once an event survives throttling.
 */
package com.dortefen.bangjob.common.rx.utils.debounce;

public interface Event {

    public void onExe();
}
