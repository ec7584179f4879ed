/*
 * Action names for job category clicks, publish results, a refresh after a first error, and
 * switching from AI to normal mode.
 */
package com.dortefen.client.module.number.publish.Interface;

public interface JobActions {
    String JOB_CATE_CLICK = "job_cate_click";
    String JOB_PUBLISH_SUCCESS = "job_publish_success";
    String JOB_PUBLISH_FINISH = "job_publish_finish";
    String JOB_PUBLISH_FIRST_ERROR_REFRESH = "job_publish_first_error_refresh";
    String CHANGE_FROM_AI_TO_NORMAL = "change_from_ai_to_normal";
}
