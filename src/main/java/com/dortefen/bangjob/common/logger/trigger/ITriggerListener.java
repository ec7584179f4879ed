/*
 * Package-private callback that a trigger calls when it fires.
 */
package com.dortefen.bangjob.common.logger.trigger;

interface ITriggerListener {

	public void triggerHandler();
}
