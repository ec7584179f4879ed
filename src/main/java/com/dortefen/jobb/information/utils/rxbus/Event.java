package com.dortefen.jobb.information.utils.rxbus;

/**
 * An event on the RxBus; subscribers pick events by action.
 */
public interface Event {
    String action();
}
