/*
 * Lists route path strings as compile-time constants that are inlined where used. Each value must
 * be copied exactly, because constant names and path segments often differ:
 * JOB_COMPANY_SUMMARY_ACTIVITY is /bangjob/summary_act and JOB_COMP_CREATE_ACTIVITY is
 * /bangjob/create_act.
 */
package com.dortefen.client.framework.protoconfig.module.bangjob;

public interface RouterPaths {

    /**
     * Every other path here starts with this text plus a slash, but writes it out literally, so
     * changing BJOB_APP does not move any of them.
     */
    String BJOB_APP = "/bangjob";

    String JOB_COMPANY_SUMMARY_ACTIVITY = "/bangjob/summary_act";//公司简介
    String JOB_COMPANY_WELFARE_ACTIVITY = "/bangjob/welfare_act";//公司福利
    String JOB_GUIDE_COMPANY_ACTIVITY = "/bangjob/job_guide_company_activity";//公司向导页
    String JOB_AI_REFRESH_LIST_ACTIVITY = "/bangjob/ai_refresh_list_activity";//ai职位刷新
    String JOB_VIDEO_INTERVIEW_LIST_ACTIVITY = "/bangjob/job_video_interview_list_activity";//视频面试列表
    String JOB_MSG_FLOW_ACTIVITY = "/bangjob/job_msg_flow_activity";//顶部流程页
    /**
     * Code that references this constant gets a deprecation warning from the compiler, yet the
     * value stays usable.
     */
    @Deprecated
    String JOB_INTEGRAL_TASK_MAIN = "/bangjob/job_integral_task_main";//活动任务页
    String JOB_PROMOTION_ACT = "/bangjob/job_promotion";//活动营销页
    String ZCM_PROTECT_PHONE_NUM_ACTIVITY = "/bangjob/protect_phone_num_activity";//号码保护

    String JOB_DISABLE_PEOPLE_ACTIVITY = "/bangjob/job_disabled_people_activity";//残障人士页
    String JOB_NEW_PUBLISH_USER_GUIDE_ACTIVITY = "/bangjob/new_user_guide";//新用户引导页
    String JOB_COMP_CREATE_ACTIVITY = "/bangjob/create_act";//公司信息创建页

    String JOB_COMP_ADDRRESS_MAP_ACTIVITY = "/bangjob/job_comp_address_map_act";

    String JOB_AREA_SELECT_WITH_MAP_ACTIVITY = "/bangjob/area_select_with_map_act";

    /**
     * Unlike the lower-case segments elsewhere, this one repeats the constant name in capitals,
     * and those capitals are part of the value.
     */
    String JOB_AUTHENTICATE_FAILED_ACTIVITY = "/bangjob/JOB_AUTHENTICATE_FAILED_ACTIVITY";

    String JOB_AUTHENTICATION_ACT = "/bangjob/job_authentication";//认证页面

    String JOB_AUTHENTICATE_SUCCESS_ACTIVITY = "/bangjob/job_authenticate_success_activity";//认证成功
    String JOB_LOGIN_SIMPLE = "/bangjob/job_login_simple"; // 职聘端登录路由 避免登录页的跳转
    String JOB_RESUME_DETAIL_ACTIVITY = "/bangjob/resume_detail_act"; //职聘端新版简历详情页
    String JOB_PERSONAL_INFO_EDIT = "/bangjob/job_personal_info_edit";//个人信息编辑
    String SETTING_BASE_INFO_ACTIVITY = "/bangjob/setting_base_info";//水印设置页
    String ZCM_JOB_WITH_MONEY_ACTIVITY = "/bangjob/job_with_money_activity";//发布职位花费
    String ZCM_CATERING_ACTIVITY = "/bangjob/job_catering_activity";//餐饮行业
    String JOB_LAUNCH_SIMPLE = "/bangjob/job_launch_simple";//发布入口
    String GJ_CATERING_SET_ACTIVITY = "/bangjob/catering_set";//餐饮定制
    String JOB_DRAW_PERSONAL_INFO_EDIT = "/bangjob/job_draw_personal_info_edit"; //发简历招聘者抽屉
    /**
     * This is a separate path from SETTING_BASE_INFO_ACTIVITY even though both carry the same
     * description; the segment adds draw.
     */
    String SETTING_BASE_INFO_DRAW_ACTIVITY = "/bangjob/setting_draw_base_info";//水印设置页-抽屉
    String TEST_UTILS_PAGE = "/bangjob/test_utils_page"; //测试工具页
    String FLUTTER_MAIN = "/bangjob/flutter"; //flutter页面

    String JOB_INTER_DETAIL_ACTIVITY = "/bangjob/job_inter_detail_activity";


    /****************************************AI 面试*****************************************/
    String AI_HR_BASIC_ACTIVITY = "/bangjob/ai_hr_basic_activity";
    //AI面试---列表
    String AI_INTER_JOB_LIST_ACTIVITY = "/bangjob/ai_inter_job_list_activity";
    //AI面试---主页
    String AI_INTER_MAIN_ACTIVITY = "/bangjob/ai_inter_main_activity";
    //AI面试---问题列表
    String AI_INTERVIEW_QUESTION_LIST_ACT = "/bangjob/ai_interview_question_list_act";
    String AI_HR_SETTING_ACTIVITY = "/bangjob/ai_hr_setting_activity";
    /****************************************AI 面试 end*****************************************/


    /****************************************公共选择器列表*****************************************/
    String JOB_LIST_SELECTOR_ACTIVITY = "/bangjob/list_selector";//列表选择器

    /****************************************公共选择器列表 end*****************************************/
    String JOB_MULTI_INTER_CREATE_ACTIVITY = "/bangjob/job_multi_inter_create_activity";//多人面试创建列表
    String JOB_MULTI_INTER_LIST_ACTIVITY = "/bangjob/job_multi_inter_list_activity";//多人面试列表
    String JOB_MULTI_INTER_ADD_MEMBER_ACTIVITY = "/bangjob/job_multi_inter_add_member_activity";//多人面试添加成员

    /**
     * The segment is select_effect_position_select, which does not follow the wording of the
     * constant name.
     */
    String BJOB_EFFECT_POSITION_SELECT_ACTIVITY ="/bangjob/select_effect_position_select"; //选择生效的职位
    String JOB_AUTHENTICATING_ACTIVITY = "/bangjob/job_authenticating_activity";
}
