/*
 * Bus event that only carries an action string, passed in unchanged, with no payload.
 */
package com.dortefen.bangjob.common.rx.bus.event;

public class EmptyEvent implements Event{

	private String action;

	public EmptyEvent(String action) {
		this.action = action;
	}
	@Override
	public String action() {
		return action;
	}

}
