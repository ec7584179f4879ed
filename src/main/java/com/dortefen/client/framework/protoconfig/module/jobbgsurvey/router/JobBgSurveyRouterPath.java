/*
 * Route path constants for the background-check module, each built on one shared prefix.
 */
package com.dortefen.client.framework.protoconfig.module.jobbgsurvey.router;

/**
 * 背景调查模块 router path
 */
public interface JobBgSurveyRouterPath {

    /**
     * Every path below appends a segment to this prefix, for example "/jobbgsurvey" +
     * "/main_activity" gives "/jobbgsurvey/main_activity".
     */
    String JOB_BG_SURVEY = "/jobbgsurvey";

    /**
     * 筛查诚信验收功能 主页
     */
    String JOB_BG_SURVEY_MAIN_ACTIVITY = JOB_BG_SURVEY + "/main_activity";

    /**
     * 筛查诚信验收功能  免责声明
     */
    String JOB_BG_SURVEY_DISCLAIMER_ACTIVITY = JOB_BG_SURVEY + "/disclaimer_activity";

    /**
     * 筛查诚信验收功能  筛查记录列表
     */
    String JOB_BG_SURVEY_RECORD_LIST_ACTIVITY = JOB_BG_SURVEY + "/record_list_activity";

    /**
     * 简历筛查 背景调查筛查失败界面
     */
    String JOB_BG_SURVEY_CHECK_SERVICE_ACTIVITY = JOB_BG_SURVEY + "/check_service_activity";
}
