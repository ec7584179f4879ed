/*
 * Contract for bus events: each implementation supplies an action string naming it.
 */
package com.dortefen.bangjob.common.rx.bus.event;

public interface Event {
	public String action();
}
