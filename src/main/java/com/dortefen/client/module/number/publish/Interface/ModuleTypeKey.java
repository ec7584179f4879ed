/*
 * Template type strings for each field kind a publish form can hold, plus server-sent types that
 * must be mapped onto the edit page layout. The values are matched as exact strings, and several
 * differ from their constant names; for example, KEY_TITLE is "title_v3" and KEY_TEXT_DESC is
 * "text_desc".
 */
package com.dortefen.client.module.number.publish.Interface;

/**
 * 1、发布页面发布字段相关到模版类型
 * 2、服务端下发参数 与 编辑页布局不一致，需要进行映射处理的type也在此文件定义
 */
public interface ModuleTypeKey {

    String KEY_INPUT = "input";
    String KEY_DOUBLE_SELECT_LIMIT = "double_select_one";
    String KEY_CHECKBOX = "checkbox";
    String KEY_DOUBLE_SELECT = "double_select";
    String KEY_SINGLE_SELECT = "single_select";
    String KEY_EMPLOYMENT_TYPE = "employmenttype";
    String KEY_MULTI_TYPE_WORK_TIME = "worktimenew";
    String KEY_SALARY_RANGE = "salary_range";
    String KEY_WORK_ADDRESS = "work_address";
    String KEY_DAI_ZHAO_COMPANY = "app_daizhaoCompany";
    String KEY_JIANZHI_SALARY = "jianzhi_salary";
    String KEY_CAR_MODE = "vehicleModelNames";
    String KEY_APP_PHONE = "app_phone";
    String KEY_SEPARATE = "separate";
    String KEY_JOB_DESCRIPTION = "job_description";
    String KEY_SALARY_STRUCTURE = "salary_structure";
    String KEY_SALARY_STRUCTURE_INPUT = "salary_structure_input";
    String KEY_SALARY_STRUCTURE_SINGLE_TYPE = "salary_structure_single_select";
    String KEY_PARENT_PAGE = "parent_page";
    /**
     * The phone sub-types extend "app_phone" with a suffix after an underscore, as in
     * "app_phone_phoneList".
     */
    String KEY_APP_PHONE_CONTACT_BIND = "app_phone_contactBind";
    String KEY_APP_PHONE_PHONE_SELECT = "app_phone_phoneList";
    String KEY_TITLE = "title_v3";
    String KEY_JOB_CATEGORY = "job_category";
    String KEY_TEXT_DESC = "text_desc";
    String KEY_CATEGORY_TAG = "category_rel_tag";
    String KEY_STORE = "storeAddress";
    String KEY_WORK_ADDRESS_TYPE = "workAddressType";

    String  KEY_SALARY = "salary"; // 外包的薪资的预算的模版

    String KEY_TURNOVER_RANGE = "turnover_range"; // 年营业额的模版

    // AI重写
    String TITLE_V3_AI = "title_v3_AIJD";
    /**
     * The AI rewrite variants add the suffix "_AIJD" to the base type, so "title_v3" becomes
     * "title_v3_AIJD".
     */
    String KEY_JOB_AI_DESCRIPTION = "job_description_AIJD";
    String KEY_SEPARATE_AI = "separate_AIJD";
}
