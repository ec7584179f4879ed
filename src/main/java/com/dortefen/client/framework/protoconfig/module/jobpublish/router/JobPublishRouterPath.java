package com.dortefen.client.framework.protoconfig.module.jobpublish.router;

/**
 * @Description: List of jobpublish module jump paths
 */
public interface JobPublishRouterPath {

    /**
     * Ji Jian Information
     */
    String BJOB_JIJIAN_JOB_INFO_ACT = "/jobpublish/jijian_info_act";
    
    /**
     * invoke bjob_publush
     */
    String BJOB_PUBLISH = "/jobpublish";

    /**
     * intent select Activity
     */
    String BJOB_PUBLISH_SELECT_ACTIVITY = "/jobpublish/publish_select";

    /**
     * intent select job tag Activity（Indu）
     */
    String BJOB_SElECT_INDU_ACTIVITY = "/jobpublish/select_indu_act";

    /**
     * intent select job tag Activity
     */
    String BJOB_SElECT_JOB_TAG_ACTIVITY = "/jobpublish/select_job_tag_act";

    /**
     * Closing page for successful publication
     */
    String BJOB_PUBLISH_SUCCESS_ACT = "/jobpublish/publish_success_act";

    /**
     * The authentication guide is changed page
     */
    String BJOB_SElECT_JOB_AUTHEN_GUIDE_ACTIVITY = "/jobpublish/select_job_authen_guide_act";

    /**
     * Closing page for authentication of changes
     */
    String BJOB_AUTHEN_PUBLISH_SUCCESS_ACT = "/jobpublish/authen_success_act";
   

    /**
     * Has added a company page
     */
    String BJOB_SElECT_JOB_ADD_COMPANY_ACTIVITY = "/jobpublish/select_job_add_company_act";

    /**
     * After the guide is added to the company, release the successful closure page
     */
    String BJOB_PUBLISH_GJ_SUCCESS_ACT = "/jobpublish/publish_gj_success_act";

}
