/*
 * Integer codes for each network request of the job publishing module. A caller passes one to
 * PublishUrlManager.getPublishUrl to get that request's URL, parameters and method, as the address
 * list screen does with JOB_ADDRESS_LIST. The values are neither contiguous nor declared in order,
 * so check a new code against the whole list, not just the last line.
 */
package com.dortefen.client.module.number.publish.Interface.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With SOURCE retention the annotation is dropped at compile time, but its fields are compile-time
 * constants, so their values are inlined into callers.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ZpPublishNet {


    int JOB_CATE = 0;
    int JOB_CATE_ABTEST = 1;
    int JOB_INFO_MODEL = 2;
    int JOB_PUBLISH_SUBMIT = 3;
    int JOB_MODIFY_SUBMIT = 4;
    int JOB_INCREMENT_MODIFY = 5;
    int JOB_SUNMONKEY_VERIFY = 6;
    int JOB_DESC_MODEL = 7;
    int JOB_ACTION_VERIFY = 8;
    int JOB_CATE_SEARCH = 9;
    int JOB_ADDRESS_LIST = 10;
    int JOB_CITY_LIST = 11;
    int JOB_CITY_AREA_LIST = 12;
    int JOB_CITY_SAVE_AREA = 13;
    int JOB_INFO_MODE = 14;
    int JOB_GET_TAG = 15;
    int JOB_EDIT_ABTEST = 16;
    int JOB_DATA_VERIFY = 17;
    int GOKU_GET_MOBILE_VERIFY_CODE = 18;
    int JOB_GET_PUBLISH_SUCCESS = 19;
    int JOB_GET_SHOW_PLATFORM = 20;
    int JOB_PARTTIME_PUBLISH_SUBMIT = 21;
    int JOB_PARTTIME_MODEL = 22;
    /**
     * Codes 23 and 24 are not used here; the numbering jumps from 22 to 25.
     */
    int JOB_ADDRESS_DETAIL_CHECK = 25;
    int JOB_EDIT_GET_DELETE = 26;
    int JOB_DELETE = 27;
    int JOB_POST_BEFORE_CHECK = 28;
    int JOB_ADDRESS_MODIFY = 29;
    int JOB_ADDRESS_DIALOG = 30;
    int JOB_LOCATION_CITYINFO = 31;
    int JOB_GET_STORE_LIST = 32;
    int JOB_CAR_MODE = 33;
    int JOB_SEARCH_TITLE_LIST = 34;
    int JOB_GET_TITLE_GRAY = 35;
    int JOB_AGENT_COMPANY = 36;
    int JOB_CHECK_SALARY = 37;
    int JOB_CHECK_WATER = 38;
    int JOB_DESC_CONFIG = 44;
    int JOB_CHECK_RULE = 45;
    int JOB_CHECK_ADDRESS = 46;
    int JOB_POST_FORM_PRE_CHECK = 47;
    int JOB_SALARY_ADVICE_URL = 48;
    int JOB_AI_JD_CONFIG_URL = 49;
    int JOB_AI_JD_POLL_URL = 50;
    /**
     * CONTACT_BIND takes 72 although it sits among the codes in the low 50s; CONTACT_SENDSMS and
     * CONTACT_LIST_V2 further down hold 71 and 73.
     */
    int CONTACT_BIND = 72;
    int CONTACT_LIST = 51;
    int JOB_ADDRESS_CLEAR_URL = 52;
    int GET_COMPANY_LIST = 53;
    int JOB_CHECK_COMPANY = 54;
    int WORK_ADDRESS_PAGE_LIST = 55;
    int DELETE_WORK_ADDRESS = 56;
    int SAVE_WORK_ADDRESS = 57;
    int ADDR_COMMON_GRAY = 58;

    //可信兼职地址
    int IMPORT_TRUSTED_ADDRESS = 62;
    int SEARCH_TRUSTED_ADDRESS = 60;
    int RECOMMEND_ADDRESS_DIALOG = 61;
    int JOB_ADDRESS_SEARCH = 64;
    int JOB_CONTACT_DEL_TELEPHONE = 65;
    int JOB_CONTACT_ADD_TELEPHONE = 66;
    int JOB_SEARCH_LOCATION = 63;
    int JOB_PUBLISH_PRE_CHECK = 67;
    int JOB_PUBLISH_SAVE_ADDRESS_PRE_CHECK = 68;

    /**
     * The JD_ codes 39 to 42, with COMMON_GRAY at 43, fill the gap between JOB_CHECK_WATER (38)
     * and JOB_DESC_CONFIG (44).
     */
    int JD_PREGENERATE = 39;
    int JD_GENERATE = 40;
    int JD_PRE_RECOGNIZE = 41;
    int JD_RECOGNIZE = 42;
    int CONTACT_SENDSMS = 71;
    int CONTACT_LIST_V2 = 73;
    /**
     * 职业卡-通勤圈-地址灰度接口
     */
    int COMMON_GRAY = 43;
    /**
     * 问卷相关
     */
    int JOB_PUBLISH_GET_QUESTIONNAIRE = 69;
    int JOB_PUBLISH_SUBMIT_QUESTIONNAIRE = 70;
}
