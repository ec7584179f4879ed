/*
 * Key strings for developer logs of job publishing and editing. The top-level keys name logged
 * values such as gray type, category id, result code and AI flag, and BusinessKey names the log
 * nodes for entering and succeeding.
 */
package com.dortefen.client.module.number.publish.Interface.trace;

public interface DevLogContract {

    String JOB_PUBLISH_GRAY_TYPE = "job_publish_gray_type";
    String JOB_PUBLISH_CATEID = "job_publish_cateId";
    String JOB_EDIT_CATE_ID = "job_edit_cateId";
    String JOB_PUBLISH_CODE = "job_publish_code";
    String JOB_EDIT_CODE = "job_edit_code";
    String JOB_PUBLISH_AI_FLAG= "job_publish_ai_flag";

    //日志节点key
    interface BusinessKey {
        String JOB_EDIT_ENTER = "job_edit_enter";
        String JOB_PUBLISH_ENTER = "job_publish_enter";
        String PUBLISH_SUCCESS = "publish_success";
        String PUBLISH_EDIT_SUCCESS = "publish_edit_success";
    }
}
