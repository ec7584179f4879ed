/*
 * String keys for the arguments passed into the job detail page.
 */
package com.dortefen.client.framework.protoconfig.module.jobdetail.vo;

/**
 * 职位详情页入参设计
 */
public class JobDetailParamKey {
    public static final String KEY_JOB_ID = "jobId";
    public static final String KEY_MODIFY_SOURCE = "modify_source";
    public static final String KEY_STATUS_VO = "status_vo";
    public static final String KEY_GET_VO = "get_vo";
}
