/*
 * Shared string keys; TALENT's value and TANLENT_TALENT keep the spelling "tanlent", so
 * comparisons must use these exact constants.
 */
package com.dortefen.client.framework.protoconfig.module.bangjob;

public interface MainInterfaceTable {
    String PUBLISH = "publish";
    String MANAGEMENT = "management";
    String MESSAGE = "message";
    String SETTING = "setting";
    String TALENT = "tanlent";

    String MANAGEMENT_JOB = "management_job";
    String MANAGEMENT_RESUME = "management_resume";
    String TANLENT_TALENT = "tanlent_talent";

    String SHARE_POSITION_SET = "share_position_set";
}
