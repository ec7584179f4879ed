/*
 * Defines the package-private hook through which Debounce.post feeds events into its stream.
 */
package com.dortefen.bangjob.common.rx.utils.debounce;

interface EventClicker {

    void click(Event event);
}
