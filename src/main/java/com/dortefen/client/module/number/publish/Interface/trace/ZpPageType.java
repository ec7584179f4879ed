/*
 * Page-type strings that tag trace events with the screen of the job publishing flow they come
 * from, from category choice and address pages to the result and edit pages. The address list
 * screen returns ZP_B_PUBLISH_ADDRESS_LIST from getTracePageType and also passes it to its
 * item-click trace.
 */
package com.dortefen.client.module.number.publish.Interface.trace;

/**
 * Most values start with "zp_b_", but the job-name search and category-select pages use
 * "zp_publish_", and the job-name value writes "jobname" as one word. Trace calls receive each
 * constant's string, so renaming a constant must leave its value unchanged.
 */
public interface ZpPageType {
    /**
     * 发布页
     */
    String ZP_B_PUBLISH = "zp_b_publish";
    /**
     * 职位标签推荐页
     */
    String ZP_B_POSITION_JOBTAG = "zp_b_position_jobtag";
    /**
     * 职位模板推荐页
     */
    String ZP_B_MODEL = "zp_b_model";
    /**
     * 职位发布结果页
     */
    String ZP_B_POSITION_RELEASE = "zp_b_position_release";
    /**
     * AI拒聘页
     */
    String ZP_B_AI_JD = "zp_b_ai_jd";
    /**
     * 通讯方式pop
     */
    String ZP_B_CONTACTS  = "zp_b_contacts";
    /**
     * 地理位置预发布页,新增地址页
     */
    String ZP_B_PUBLISH_ADDRESS_ADD = "zp_b_publish_address_add";
    /**
     * 地理位置预发布页,新的定位选址页
     */
    String ZP_B_PUBLISH_ADDRESS_LOCATION = "zp_b_publish_address_location";
    /**
     * 地址选择列表页，附近推荐列表列表
     */
    String ZP_B_PUBLISH_ADDRESS_RECOMMEND_LIST = "zp_b_publish_address_recommend_list";
    /**
     * 地址选择列表页，附近推荐列表列表预览地图页
     */
    String ZP_B_PUBLISH_ADDRESS_RECOMMEND_PREVIEW = "zp_b_publish_address_recommend_preview";
    /**
     * 地址选择列表页，列表
     */
    String ZP_B_PUBLISH_ADDRESS_LIST = "zp_b_publish_address_list";
    /**
     * 地址选择列表页，管理页
     */
    String ZP_B_PUBLISH_MANAGER_ADDRESS_LIST = "zp_b_publish_manager_address_list";
    /**
     * 地址信息不明确提醒dialog
     */
    String ZP_B_PUBLISH_ADDRESS_INDISTINCT = "zp_b_publish_address_indistinct";
    /**
     * (主要)新的地址选择列表页 包括选择地址列表和地址推荐列表
     */
    String ZP_B_PUBLISH_NEW_ADDRESS_LIST = "zp_b_publish_new_address_list";
    /**
     * 联系人管理页面
     */
    String ZP_B_PUBLISH_CONTACT_LIST = "zp_b_publish_contact_list";
    /**
     * 企业管理页面
     */
    String ZP_B_PUBLISH_COMPANY_LIST = "zp_b_publish_company_list";
    /**
     * 城市周边切换Dialog
     */
    String ZP_B_PUBLISH_CITY_CHOOSE = "zp_b_publish_city_choose";
    /**
     * 职位发布，搜索职位名称页
     */
    String ZP_PUBLISH_JOB_NAME_SEARCH = "zp_publish_jobname_search";
    /**
     * 职位发布，类目选择页
     */
    String ZP_PUBLISH_CATE_SELECT = "zp_publish_cate_select";
    /**
     * 分步骤发布职位页
     */
    String ZP_B_STEP_PUBLISH = "zp_b_step_publish";
    /**
     * 职位发布页填补信息
     */
    String ZP_B_PUBLISH_JOB_INFO = "zp_b_publish_job_info";
    /**
     * 职位编辑页
     */
    String ZP_B_PUBLISH_EDIT = "zp_b_publish_edit";
}
