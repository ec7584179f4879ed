package com.dortefen.client.framework.component.trace.trigger;

/**
 * Called by a trigger when stored logs should be uploaded; from names the trigger.
 */
public interface CFTriggerListener {

    void triggerHandler(String from);
}
