/*
 * Route path strings for the job detail module; every activity path is nested under the module's
 * root path.
 */
package com.dortefen.client.framework.protoconfig.module.jobdetail.router;

/**
 * 描述：职位详情模块路由路径
 *
 */
public interface JobDetailRouterPath {




    /**
     * Root segment that each path below begins with.
     */
    String BJOB_DETAIL = "/jobdetail";
    String BJOB_DETAIL_ACTIVITY = "/jobdetail/job_detail_activity";
    String BJOB_GJ_DETAIL_ACTIVITY = "/jobdetail/gj_detail_activity";
    String BJOB_OVERVIEW_ACTIVITY = "/jobdetail/overview_activity";
    String BJOB_BUSINESS_PRODUCT_ACTIVITY = "/jobdetail/job_business_product_activity";
    String BJOB_WORK_ADDRESS_LIST_ACT = "/jobdetail/work_address_list_activity";
}
