/*
 * Defines the string keys and small integer codes that parts of the client use to name events,
 * callback actions, request sources and result states, grouped into nested interfaces and one
 * nested class whose names scope them. Nothing here holds state or runs logic: a sender and a
 * receiver only have to agree on a value, and matching is by that value, not by the field name.
 * Several names share one value, for example COMPELTE_AREA_FOR_PUBLISH and UPDATE_COMPANY_HOME are
 * both "update_company_home", so a receiver comparing strings cannot tell such pairs apart. Codes
 * are typed either int or String, and the two kinds are not interchangeable.
 */
package com.dortefen.client.framework.protoconfig.constant.actions;

/**
 * Every field is implicitly public static final, and every nested interface is implicitly public
 * and static. Fields set from literals are compile-time constants, so callers copy the value in
 * when they are compiled, and a changed value reaches them only after they are recompiled too.
 * FINISH_ALL_ACTIVITY_AND_CLEAN_DATA is the exception: it is built from Class.getName() when the
 * interface is initialised, so it cannot be a switch case label. Its value is the fully qualified
 * interface name with the suffix appended and no separator,
 * "com.dortefen.client.framework.protoconfig.constant.actions.JobActionsFINISH_ALL_ACTIVITY_AND_CLEAN_DATA",
 * and it changes if the interface is renamed or moved.
 */
public interface JobActions {

    /**
     * 完整化区域信息进行发布
     */
    String COMPELTE_AREA_FOR_PUBLISH = "update_company_home";
    /**
     * 更新新版公司主页
     */
    String UPDATE_COMPANY_HOME = "update_company_home";

    /**
     * Like most keys here, its value is the snake_case form of its name, but only the value takes
     * part in matching, so senders and receivers should both reference the constant rather than
     * retype the text.
     */
    String UPDATE_RESEACH_KEYS = "update_reseach_keys";

    /**
     * 以类名作为前缀
     */
    String FINISH_ALL_ACTIVITY_AND_CLEAN_DATA = JobActions.class.getName() + "FINISH_ALL_ACTIVITY_AND_CLEAN_DATA";

    String FILL_JOB_TAG_MSG = "fill_job_tag_msg";

    String BUY_CAT_COIN_SUCCESS = "buy_cat_coin_success";

    /**
     * A nested class rather than an interface, but it plays the same role. A class declared inside
     * an interface is implicitly public and static, and final prevents subclassing. Its values mix
     * lowercase and uppercase text, and String.equals is case-sensitive, so
     * "notify_conversation_update" would not match NOTIFY_CONVERSATION_UPDATE.
     */
    final class NotifyKeys {
        public static final String NOTIFY_JOB_MODIFY_SUCCESS = "notify_job_modify_success";
        public static final String NOTIFY_GANJI_PASSWD_CHANGE_SUCCEED = "notify_ganji_passwd_change_succeed";
        public static final String NOTIFY_CONVERSATION_BANGBANG_GROUP_UPDATE = "NOTIFY_CONVERSATION_BANGBANG_GROUP_UPDATE";
        public static final String NOTIFY_CONVERSATION_SYSTEM_MESSAGE_UPDATE = "NOTIFY_CONVERSATION_SYSTEM_MESSAGE_UPDATE";
        public static final String NOTIFY_CONVERSATION_MESSAGE_UPDATE = "NOTIFY_CONVERSATION_MESSAGE_UPDATE";
        public static final String NOTIFY_CONVERSATION_FOOTPRINT_UPDATE = "NOTIFY_CONVERSATION_FOOTPRINT_UPDATE";
        public static final String NOTIFY_CONVERSATION_UPDATE = "NOTIFY_CONVERSATION_UPDATE";
    }

    /**
     * Keys for instant-message events. All are compile-time constants, so they can serve directly
     * as case labels in a switch on a String.
     */
    interface IM {
        String IM_RECEIVE_MESSAGE = "im_receive_message";
        String IM_SEND_MESSAGE = "im_send_message";
        String IM_SEND_MESSAGE_RESULT_CALL_BACK = "im_send_message_result_call_back";
        String IM_FROM_AUDIO_PLAYER_STATUS_CHANGE = "im_from_audio_player_status_change";
        String IM_INSERT_LOCAL_MESSAGE = "im_insert_local_message";
        /**
         * Referencing this key compiles with a deprecation warning, but the value still works as a
         * key for any receiver that matches it.
         */
        @Deprecated
        String IM_TALK_CHANGE_WITH_OLD_CONVERSATION = "im_talk_change_with_old_conversation";

        /**
         * boss社区未读消息变化
         */
        String IM_BOSS_COMMUNITY_NOREAD_CHAGED = "im_boss_community_noread_chaged";

        /**
         * 系统消息接收
         */
        String IM_ZCM_SYSTEM_MESSAGE_RECEIVE = "IM_ZCM_SYSTEM_MESSAGE_RECEIVE";

        /**
         * 交换微信
         */
        String IM_ZCM_EXCHANGE_WX_NEXT_MESSAGE = "im_zcm_exchange_wx_next_message";
    }

    /**
     * "resume_resource" differs by one letter from CallBackAction.REUSUME_RESOURCE
     * ("reusume_resource"), so the two are separate keys and a receiver for one never sees events
     * sent under the other.
     */
    interface ResumeResAction {
        String RESULT_RES = "resume_resource";

    }

    /**
     * The two values differ only in the trailing digit, so an equals check treats them as
     * unrelated keys. The same holds for the district pair below.
     */
    interface JobClassSelectorProxy {
        String GET_JOB_CLASS_LIST_DATA1 = "get_job_class_list_data1";
        String GET_JOB_CLASS_LIST_DATA2 = "get_job_class_list_data2";
    }

    interface JobDistrictSelectorProxy {
        String GET_JOB_DISTRICT_LIST_DATA1 = "get_job_district_list_data1";
        String GET_JOB_DISTRICT_LIST_DATA2 = "get_job_district_list_data2";
    }

    interface ListSelectorProxy {
        String GET_LIST_DATA = "get_list_data";
    }

    /**
     * Callback action keys. Each value is unique within this interface, so a switch over them has
     * no duplicate case labels.
     */
    interface CallBackAction {
        String GET_MORE_FILTER_INFO = "get_more_filter_info";
        /**
         * 从投递弹框, 直接下载到下载1
         */
        String DOWNLOADCONFIRM1_COMPLETE = "downloadconfirm1_complete";

        String GET_LOCAL_INFO = "get_local_info";

        String CHECK_GJ_RESUME_DOWN = "check_gj_resume_down";

        String REUSUME_RESOURCE = "reusume_resource";

        String ACTION_SET_VO_UPDATE = "action_set_vo_update";

        /**
         * 清除简历view数据
         */
        String CLEAR_RESUME_VIEW = "clear_resume_view";
    }

    interface GetDistrictAction {
        String DISTRICT_INFO_KEY = "district_info_key";
    }

    interface GetMoreFilterAction {
        /**
         * The value "filter_info_key" does not repeat the field name, and it is distinct from
         * CallBackAction.GET_MORE_FILTER_INFO ("get_more_filter_info").
         */
        String MORE_FILTER_KEY = "filter_info_key";
    }

    /**
     * Integer source codes 1 and 2. No constant here takes 0, so a default of 0 matches neither
     * source.
     */
    interface InviteResumeAction {
        /**
         * 从筛选界面举报
         */
        int REPORT_FROM_FILTER_VIEW = 1;
        /**
         * 从详情页举报
         */
        int REPORT_FROM_RESUME_DETAIL_VIEW = 2;
    }

    /**
     * 面试相关 action，包括邀请，邀请卡，面试管理
     */
    interface InviteAction {
        /**
         * 来自简历详情
         */
        String FROM_RESUME_DETAIL = "0";

        /**
         * 来自邀请卡
         */
        String FROM_INVITE_CARD = "1";

        /**
         * 来自邀请卡面试确认
         */
        String FROM_INVITE_CARD_CONFIRM = "2";
        /**
         * 来自邀请卡小红点通知
         */
        String FROM_INVITE_CARD_NOFIT = "3";
    }

    /**
     * 聊天打开的类型
     */
    interface ChatOpenFromType {
        /**
         * Written in hex, 0x06 is simply 6. The codes run 1, 2, 3, 4, 6 and none is 5, so a switch
         * over these constants has no case for 5.
         */
        int VISITOR = 0x01;
        int DELIVER = 0x02;
        int DOWNLOAD = 0x03;
        int INVITE = 0x04;
        int INTERVIEW = 0x06;
    }

    /**
     * 职位管理action
     */
    interface JobManagmentJobView {
        /**
         * 更新currentlist的数据(删除,上下架,有新数据时)
         */
        String UPDATE_CURRENT_LSIT_DATA = "update_current_lsit_data";
        /**
         * 通知刷新管理页公告
         */
        String NOTIFY_JOB_MANAGE_TOP_TIPS = "notify_job_manage_top_tips";

        /**
         * Integer codes kept beside the String action keys. They are distinct (12002 and 12003),
         * so a single comparison tells them apart.
         */
        int TO_BUY_REQUEST_CODE = 12002;
        int GANJI_DETAIL_CODE = 12003;
    }

    interface JobInviteFragment {
        /**
         * 刷新邀请数据
         */
        String REFRESH_INVITE_LIST_AND_CARD_DATA = "refresh_invite_list_and_card_data";
        /**
         * The value "invite_confirm_num" omits the word "update" from the field name, and
         * TAB_SHOW_INVITE's value is "tab_invite_management". Receivers must match these values
         * exactly as written.
         */
        String INVITE_UPDATE_CONFIRM_NUM = "invite_confirm_num";
        String TAB_SHOW_INVITE = "tab_invite_management";
        /**
         * 邀请卡确定删除
         */
        String INVITE_CARD_CONFRIM_DELETE_ALL = "invite_card_confrim_delete_all";
        /**
         * 邀请卡失败
         */
        String INVITE_CARD_FAILED = "invite_card_failed";
        /**
         * 弹窗中购买金币成功
         */
        String DIALOG_BUY_COIN_SUCCESS = "dialog_buy_coin_success";
    }

    interface JobCustomizationOptimizeProxy {
        /**
         * The value is upper case while most keys in this file are lower case, and matching is
         * case-sensitive.
         */
        String GET_YESTODAY_DATA_RESULT = "GET_YESTODAY_DATA_RESULT";
    }

    /**
     * Four of these values start with "JobMsgFlowProxy.", which keeps them distinct from similarly
     * named keys elsewhere. JOB_ACTION_MSG_ASSISTANT has no such prefix.
     */
    interface JobMsgFlowProxy {
        String JOB_ACTION_MSG_FLOW_MISC_CREATE_MSG = "JobMsgFlowProxy.job_action_msg_flow_misc_create_msg";
        String JOB_ACTION_GET_MSG_FLOW_BANGBANG_TEAM = "JobMsgFlowProxy.job_action_get_msg_flow_bangbang_team";
        String JOB_ACTION_MSG_FLOW_MISC_MSG = "JobMsgFlowProxy.job_action_msg_flow_misc_msg";
        String JOB_ACTION_MSG_FLOW_SYSTEM_MSG = "JobMsgFlowProxy.job_action_msg_flow_system_msg";
        String JOB_ACTION_MSG_ASSISTANT = "job_action_msg_assistant";
    }

    interface JobJobManagerProxy {
        /**
         * 获取岗位列表
         */
        String GET_JOB_LIST = "get_job_list";
        /**
         * 获取更多岗位列表
         */
        String GET_MORE_JOB_LIST = "get_more_job_list";
        /**
         * 岗位刷新状态
         */
        String GET_JOB_REFRESH_STATE = "get_job_refresh_state";
        /**
         * 岗位刷新
         */
        String REFRESH_OR_ESSENCE_JOB = "refresh_or_essence_job";
        /**
         * 岗位恢复
         */
        String RECOVER_JOB = "recover_job";
        /**
         * An upper-case value among lower-case siblings, compared as written.
         */
        String GET_REFRESH_CONDITION_FAIL = "GET_REFRESH_CONDITION_FAIL";
        /**
         * 岗位刷新状态
         */
        String POSITION_REFRESH_STATE = "position_refresh_state";
        /**
         * 获取分享信息
         */
        String ACTION_GET_SHATE_INFO = "action_get_shate_info";

        /**
         * Two int codes, 1 and 2, kept separate from the status values below, which are mostly
         * Strings.
         */
        int FILTER_TYPE = 1;
        int FILTER_STATUS = 2;
        /**
         * An int 0, unlike FILTER_IN_RECRUITMENT_STATUS, which is the String "0". For example,
         * "0".equals(Integer.valueOf(0)) is false, so one value must be converted before it is
         * compared with the other.
         */
        int FILTER_RECRUITMENT_STATUS = 0;
        String FILTER_IN_RECRUITMENT_STATUS = "0";
        String FILTER_STOP_RECRUITMENT_STATUS = "1";
        String FILTER_REVIEWED_FAILED_STATUS = "2";
        /**
         * "-1" is the one negative status. Integer.parseInt turns it into -1 and the other three
         * into 0, 1 and 2.
         */
        String FILTER_ALL_RECRUITMENT_STATUS = "-1";
    }

    /**
     * camelCase values, unlike the snake_case keys in most other groups.
     */
    interface JobCateringProxyAction {
        /*获取招聘信息*/
        String GET_CATERING_INFO = "getCateringInfo";
        /*获取有效职位*/
        String GET_VALID_POSITION = "getValidPosition";

    }


    /**
     * Result codes 0, 1 and 2. They are contiguous from 0, so each code differs from the others.
     */
    interface JobOptimizingProxy {
        /**
         * 操作结果
         */
        int OPTIMIZE_OPTIONS_RESULT = 0;
        /**
         * 操作失败
         */
        int OPTIMIZE_OPTIONS_ERROR = 1;
        /**
         * 超时
         */
        int OPTIMIZE_OPTIONS_TIMEOUT = 2;
    }

    /**
     * The value carries the interface name as a prefix, which keeps it distinct from any other
     * "action_delete_resume" key.
     */
    interface JobResumeDetailProxy {
        /**
         * 删除简历
         */
        String ACTION_DELETE_RESUME = "JobResumeDetailProxy.action_delete_resume";
    }

    /**
     * All three action values begin with "JobResumeManagerProxy.", so they cannot collide with
     * keys that have the same suffix in other groups.
     */
    interface JobResumeManagerProxy {
        /**
         * 下载简历1
         */
        String ACTION_GET_RESUME_DOWNLOAD1 = "JobResumeManagerProxy.action_get_resume_download1";
        /**
         * 全部城市、投递简历num
         */
        String ACTION_GET_RESUME_ALL_DISTRICTS = "JobResumeManagerProxy.action_get_resume_all_districts";
        /**
         * 投递简历列表获取
         */
        String ACTION_GET_APPLYRESUMELIST_DATA = "JobResumeManagerProxy.action_get_applyresumelist_data";

        /**
         * Resume type codes 0, 1 and 2, distinct and contiguous from 0.
         */
        int RESUME_TYPE_GROUP = 0;
        int RESUME_TYPE_DOWN = 1;
        int RESUME_TYPE_APPLY = 2;
    }

    /**
     * ACTION_PUSH_RESUME's value ends in "_data", which the field name does not show. Use the
     * constant rather than a retyped string.
     */
    interface JobTalentSelectionProxy {
        /**
         * 推送简历
         */
        String ACTION_PUSH_RESUME = "JobTalentSelectionProxy.action_push_resume_data";
        /**
         * 通知人才页面，fragment连接上网络
         */
        String LOAD_ONLINE_DATA_NOTIFY = "load_online_data_notify";
    }

    interface JobPublishSelectorProxy {
        /**
         * 显示职位发布选择器
         */
        String SHOW_JOB_PUBLISH_SELECTOR_ACTION = "show_job_publish_selector_action";

        /**
         * 显示执照认证提示
         */
        String SHOW_KZ_VERIFIEDLICENSE_ACTION = "show_kz_verifiedlicense_action";
    }

    interface JobPublishProxy {
        /**
         * 获取上一次发布数据
         */
        String ACTION_GET_LAST_DATA = "action_get_last_data";
        /**
         * 确认发布
         */
        String ACTION_DO_SUBMIT = "action_do_submit";
        /**
         * 匹配职位
         */
        String ACTION_MATCH_JOB = "action_match_job";
        /**
         * 匹配薪资
         */
        String ACTION_MATCH_SALARY = "action_match_salary";
    }

    interface JobTalentProxy {
        /**
         * 人才页切换选项卡
         */
        String NOTIFY_TABCHANGE_ON_TALENT = "notify_tabchange_on_talent";
    }

    interface JobWorkbenchFragment {
        /**
         * The single key in this group. It is still a compile-time constant and usable as a case
         * label.
         */
        String PUBLISH_GUIDE_NOTIFY = "publish_guide_notify";
    }

    interface JobWorkBenchProxy {
        String ACTION_UPDATE_DISPLAYLIST = "action_update_displaylist";
        String ACTION_GET_FREE_RESUME = "action_get_free_resume";
        String ACTION_AUTH_GUIDE = "action_auth_guide";
        /**
         * The value "action_getJobloadflags" mixes cases, unlike the other three values in this
         * group, and is matched exactly.
         */
        String ACTION_GET_JOB_LOADFLAGS = "action_getJobloadflags";
    }

    /**
     * Keys for updates passed around the workbench and talk list. Several values end in "_rk",
     * following the field names.
     */
    interface JobService {
        /**
         * 互动更新rk
         */
        String JOB_WORKBENCH_INTERACTIVE_RK = "job_workbench_interactive_rk";
        /**
         * 通知talk页面更新
         */
        String JOB_UPDATE_TALK_LIST = "job_update_talk_list";

        /**
         * 老板精选更新rk
         */
        String JOB_WORKBENCH_BOSS_CHOSEN_RK = "job_workbench_boss_chosen_rk";

        /**
         * 面试通知更新rk
         */
        String JOB_WORKBENCH_FACE_INTERVIEW_RK = "job_workbench_face_interview_rk";
        /**
         * 虚假数据更新rk
         */
        String JOB_WORKBENCH_FALSE_DATA_RK = "job_workbench_false_data_rk";

        /**
         * 求职意向更新
         */
        String JOB_WORKBENCH_INTENT_RK = "job_workbench_intent_rk";
        /**
         * 邀请成功后删除数据通知
         */
        String INVITE_SCUESS_DELETE_DATA_NOTIFY = "invite_scuess_delete_data_notify";

        /**
         * These notify keys have distinct values, so one switch on a String can route each of them
         * separately.
         */
        String JOB_MSG_FLOW_SYS_NOTIFY_NEW = "job_msg_flow_sys_notify_new";
        String SET_JINGPIN_SUCESS_NOTIFY = "set_jingpin_sucess_notify";
        String NORMAL_PUBLISH_SUCESS_NOTIFY = "normal_publish_sucess_notify";
        /**
         * Only the string value identifies this event, and it does not exactly match the field
         * name's spelling. Receivers should compare against this constant, not a typed-in string.
         */
        String JOB_MODIFY_REASON_NOTIFY = "job_modify_reason_notigy";
        String JOB_LIVE_MSG_NOTIFY = "job_live_msg_notify";

        String JOB_WORKBENCH_TASK_RK = "job_workbench_task_rk";
    }

    /**
     * Two of the values carry dotted prefixes of different lengths. Each is unique, so a receiver
     * tells them apart by exact value.
     */
    interface JobCompanyDetailProxy {
        /**
         * 上传公司主页图片
         */
        String ACTION_UPLOAD_PIC = "ir.com.wuba.bangbang.job.proxy.JobCompanyDetailProxy.action_upload_pic";

        /**
         * 获得公司主页信息
         */
        String ACTION_GET_COMPANY_INFO = "JobCompanyDetailProxy.action_get_company_info";
        /**
         * 通知圈子本地数据可能发生改变
         */
        String CIRCLE_MAYBE_CHANGE_NOTIFY = "circle_maybe_change_notify";
    }

    interface SettingProxy {
        /**
         * The value mixes lower case and "SettingFragment", and it must be matched with the same
         * case.
         */
        String REFRESH_LISTDATA_SETTINGFRAGMENT = "SettingProxy.refresh_listdata_SettingFragment";
    }

    /**
     * The keys from here on sit at the top level, and code can reach them as JobActions.NAME
     * without naming a nested group.
     */
    String AUTH_SUCCESS = "auth_success";

    //购买上架资源支付成功
    String BUY_SHELFRESOURCE_PAY_SUCCESS = "bjob:buyShelfResourcePaySuccess";

    String ZCM_DELETE_POSITION_SUCCESS = "zcm_delete_position_success";
    String ZCM_EDIT_JOB_SUCCESS = "zcm_edit_job_success";
    String ZCM_PUBLISH_JOB_SUCCESS = "zcm_publish_job_success";
    String ZCM_UP_SHELVE_ON = "zcm_up_shelve_on";
    String RECOMMEND_SWITCH = "recommend_switch";

    //切换到职位管理页
    String ZCM_SWITCH_TO_JOB_MANAGE = "zcm_switch_to_job_manage";

    String USER_GUIDE_NUMBER_PUBLISH_SUCCESS = "user_guide_publish_success";

    String ONLY_FOR_TEST = "only_for_test";

    String IM_CREATE_NEW_MSG = "im_create_new_msg";

    String INTENT_RECOMMEND_CLOSE_MESSAGE = "intent_recommend_close_message";

    String RESUME_DETIAL_UPDATE = "resume_detial_update";

    /**
     * JOB_USER_INFO_CATERING_UPDATE carries this same string, so a receiver matching either name
     * also receives events sent under the other.
     */
    String JOB_USER_INFO_UPDATE = "job_user_info_update";

    /**
     * 与 JOB_USER_INFO_UPDATE 取值相同
     */
    String JOB_USER_INFO_CATERING_UPDATE = "job_user_info_update";

    String JOB_USER_INFO_REFRESH = "job_user_info_refresh";

    String ZCM_INVITATION_SUCCESS_RESULT = "zcm_invitation_success_result";

    String ZCM_INVITATION_FAIL_RESULT = "zcm_invitation_fail_result";
    String WORKBENCH_RESUME_LIST_WRAN_CHANGE = "workbench_resume_list_wran_change";

    String WORKBENCH_INTEREST_ME_WRAN_CHANGE = "workbench_interest_me_wran_change";

    /**
     * The value starts with an underscore and differs from JOB_WORKBENCH_REFRESH only by the
     * missing "job" prefix, so the two are distinct keys.
     */
    String CHAT_WORKBENCH_REFRESH = "_workbench_refresh";
    String JOB_WORKBENCH_REFRESH = "job_workbench_refresh";

    String RESUME_AI_VIDEO_LIST_REFRESH = "resume_ai_video_list_refresh";
    String RESUME_AI_VIDEO_LIST_REFRESH_ITEM = "resume_ai_video_list_refresh_item";
    String RESUME_AI_VIDEO_LIST_UNREAD_REFRESH = "resume_ai_video_list_unread_refresh";
    String HEADBAR_SIGN_IN_VIEW_NOT_EDIT = "headbar_sign_in_view_not_edit";
    String HOME_TOP_VIEW_SKIN_EVENT = "home_top_view_skin_event";

    /**
     * The value is the field name lower-cased with no word separators inside it.
     */
    String RESUME_LOADSERVERRESUMEDATA = "resume_loadserverresumedata";

    String RESUME_LIST_POSITION_UPDATE = "resume_list_position_update";

    /**
     * 在线获取新消息
     */
    String IM_GET_NEW_MSGS_ONLINE = "im_get_new_msgs_online";
    /**
     * 拦截验证码校验
     */
    String SHOW_INTERCEPT_VERCODE_CHECK = "show_intercept_vercode_check";

    /**
     * 安全验证码校验
     */
    String SHOW_SAFETY_VERCODE_CHECK = "show_safety_vercode_check";

    /**
     * 好友信息更新
     */
    String IM_FRIENDINFO_UPDATE = "im_friendinfo_update";

    /**
     * im被踢下线展示
     */
    String IM_KICK_OUT_SHOW = "im_kick_out_show";
    /**
     * 踢下线之前
     */
    String KICK_OUT_BEFORE = "kick_out_BEFORE";
    /**
     * 用户从其他端login
     */
    String USER_KICK_OUT_LOGIN = "user_kick_out_login";

    /*关闭所有气泡*/
    String DISMISS_ALL_TRANSVIEW = "dismiss_all_transview";
    /**
     * Dismissal keys. Each value is distinct from DISMISS_ALL_TRANSVIEW's, so a receiver for one
     * does not react to the others.
     */
    String DISMISS_JOB_PRESENTCOIN_DIALOG = "dismiss_job_presentcoin_dialog";
    String DISMISS_OPLIMITED_VIEW = "dismiss_oplimited_view";

    /**
     * A single event key. Its value follows the field name in snake_case.
     */
    String USER_UNREGISTER_SUCCESS = "user_unregister_success";

    //面试数据更新通知
    String INTERVIEW_UPDATE_COMPLETE_PARAMS = "interview_update_complete_params";
    String INTERVIEW_UPDATE_INTER_DETAIL = "interview_update_inter_detail";
    String INTERVIEW_UPDATE_AGREE_PARAMS = "interview_update_agree_params";

    //invite
    String INVITE_SUCCESS = "invite_success";
    /**
     * Same value as JobService.INVITE_SCUESS_DELETE_DATA_NOTIFY, so the two names reach the same
     * receivers.
     */
    String INVITE_SCUESS_DELETE_DATA_NOTIFY = "invite_scuess_delete_data_notify";
    String INVITE_USER_WATCHED = "invite_user_watched";
    String INTERVIEWER_INVITE_SUCCESS = "interviewer_invite_success";

    //门店、公司主页更新
    String STORE_MAIN_UPDATE = "store_main_update";
    String COMPANY_MAIN_UPDATE = "company_main_update";
    String COMPANY_RELATE_SUCCESS = "company_relate_success";

    /**
     * An upper-case value, unlike its lower-case neighbours.
     */
    String REFRESH_AUTH_LIST = "REFRESH_AUTH_LIST";

    //主页切换选项卡
    String MAIN_CHANGE_TAB = "main_change_tab";
    String MAIN_SHOW_PUBLISH_SELECT = "main_show_publish_select";

    //我的页面推荐module刷新
    String MY_TAB_RECOMMEND_MODULE_UPDATE = "my_tab_recommend_module_update";

    //我的页面工作台module刷新
    String MY_TAB_MY_SERVICE_MODULE_UPDATE = "my_tab_my_service_module_update";

    //我的页面通知，工作台红点消失
    String MY_TAB_UNREAD_ICON_GONE = "my_tab_unread_icon_gone";
    //我的页面通知，工作台红点出现
    String MY_TAB_UNREAD_ICON_VISIBLE = "my_tab_unread_icon_visible";

    // 更新智能邀请入口
    String UPDATE_SMART_INVITE_ENTRY = "update_smart_invite_entry";
    //消息红点数更新
    String MAIN_MSG_RED_COUNT_UPDATE_EVENTS = "main_msg_red_count_update_events";
    /**
     * The list-view key is separate from the red-count key above it, so each event type has its
     * own receivers.
     */
    String MAIN_MSG_LISTVIEW_UPDATE_EVENTS = "main_msg_listview_update_events";
    String CLOSE_LAUNCH_OPERATIONS = "close_launch_operations";

    //NPS调研通知
    String NPS_JOIN_NOTIFICATION = "nps_join_notification";

    //支付成功后更新邀请卡
    String PAY_SUCCESS_CHANGED_INVITE_CARD = "pay_success_changed_invite_card";

    //im下载成功
    String IM_DOWNLOAD_SUCCESS = "im_download_success";

    /**
     * 简历详情右上角按钮更新
     */
    String JOB_RESUME_DETAIL_UPDATE_TOP_RIGHT_BTN = "job_resume_detail_update_top_right_btn";

    String MOVE_SUBJECT_SHOW = "move_subject_show";

    String JOB_MULTI_INTER_SUCCESS = "job_multi_inter_success";
    String JOB_NETWORK_VERIFICATION_SUCCESS = "job_network_verification_success";

    /**
     * The value keeps mixed case ("JobPublishActivity_finish"), and equals matching is
     * case-sensitive.
     */
    String JOBPUBLISHACTIVITY_FINISH = "JobPublishActivity_finish";

    String CHECKPHONE_RECEIVE_NEW_ITEM = "checkphone_receive_new_item";

    String FOOTPRINT_RECEIVE_NEW_ITEM = "footprint_receive_new_item";

    /**
     * 简历详情标记状态变化
     */
    String RESUME_DETAIL_MARK_STATE_CHANGE = "resumeDetailMarkStateChange";

    //职位申请活动状态

    String JOB_APPLICATION_ACTIVE_STATUS = "job_application_active_status";

    /**
     * 号码发布控件编辑成功
     */
    String NUMBER_PUBLISH_WIDGET_EDIT_SUCCESS = "number_publish_widget_edit_success";

    String JOB_ANALYSIS_REFRESH = "job_analysis_refresh";
    String JOB_ANALYSIS_REFRESH_RECOMMEND_COMPLETE = "job_analysis_refresh_recommend_complete";
    String JOB_LIST_REFRESH = "job_list_refresh";
    /**
     * The value's word order and spelling differ from the field name ("job_put_qulity_shelve_on").
     * Only the value counts.
     */
    String JOB_PUT_ON_QUALITY_SHELVE = "job_put_qulity_shelve_on";
    /**
     * The value has no "job_" prefix, unlike most keys in this group.
     */
    String JOB_SHELVE_STATE_CHANGE = "shelve_state_change";

    /**
     * The value shortens the field name ("update_ai_room_q_list").
     */
    String UPDATE_AI_ROOM_QUESTION_LIST_EVENT = "update_ai_room_q_list";
    String CHAT_PAGE_VOICE_CALL_USER_STATE_DIALOG = "chat_page_voice_call_user_state_dialog";
    String CHAT_PAGE_SEND_USER_AI_VIDEO_DIALOG = "chat_page_send_user_ai_video_dialog";

    /**
     * These three values equal those in BossCommunity, so the top-level and nested names are
     * interchangeable for matching.
     */
    String JOB_BOSS_ADD_FRIEND_SUCCESS = "job_boss_add_friend_success";
    String JOB_BOSS_RECOMMEND_HAS_ADD_FRIEND = "job_boss_recommend_has_add_friend";
    String JOB_BOSS_UPLOAD_PHONE_BOOK_SUCCESS = "job_boss_upload_phone_book_success";
    String IM_FACE_SHOW_RESUME_SHOW= "im_face_show_resume_show";

    /**
     * 切换登录页面
     */
    String CHANGE_LOGIN_PAGE = "change_login_page";
    String STICK_LOGIN_REACH_END = "stick_login_reach_end";

    /**
     * Web page keys. The two values are distinct, so one receiver can handle both through a
     * switch.
     */
    String BASE_WEB_FINISH_URL = "base_web_finish_url";
    String COMM_WEB_PAGE_LIFECYCLE_EVENT = "comm_web_page_lifecycle_event";

    String JOB_WORKBENCH_HAVE_ROB_INVITE = "job_workbench_have_rob_invite";
    /**
     * 职位详情cpc更新
     */
    String JOB_DETAIL_UPDATE_CPC = "job_detail_update_cpc";
    /**
     * 提示消息展示
     */
    String JOB_TIPS_SHOW_MSG = "job_tips_show_msg";
    /**
     * 简历操作反馈状态更新
     */
    String JOB_RESUME_OPERATE_FEEDBACK_UPDATE_STATE = "job_resume_operate_feedback_update_state";

    /**
     * Keys for the management header. All four values share the "job_management_header_" prefix.
     */
    interface TabManageNew {
        /**
         * 通知页面刷新搜索简历条件
         */
        String JOB_MANAGEMENT_HEADER_SEARCH_RESUME_CONDITION = "job_management_header_search_resume_condition";
        String JOB_MANAGEMENT_HEADER_AI_VIDEO_LAYOUT = "job_management_header_ai_video_layout";
        String JOB_MANAGEMENT_HEADER_JOB_RESUME_REMAIN = "job_management_header_job_resume_remain";
        String JOB_MANAGEMENT_HEADER_ANALYSIS_RED_DOT = "job_management_header_analysis_red_dot";

    }

    /**
     * The three values share the "job_cancellation_action_" prefix, which keeps them apart from
     * the general close and logout keys.
     */
    interface AccountCancellation {
        String CLOSE_COMMON_SETTING = "job_cancellation_action_close_commonsetting";
        String CLOSE_BY_CANCELLATION = "job_cancellation_action_close_main";
        /**
         * 解除Passport监听。注销后需手动登出，否则账号仍保留免登录状态。
         */
        String UNBIND_PASSPORT_LISTENER = "job_cancellation_action_unbind_listener";

    }

    /**
     * Inside this interface, the unqualified names JOB_BOSS_ADD_FRIEND_SUCCESS and its two
     * neighbours refer to these nested fields, which shadow the top-level ones, while
     * JobActions.NAME reaches the outer fields. Their strings are equal, so either choice matches
     * the same events.
     */
    interface BossCommunity {
        String JOB_BOSS_FRESH_MSG = "job_boss_fresh_msg";
        String JOB_BOSS_DEL_COMMENT = "job_boss_del_comment";
        String JOB_BOSS_DEL_DYNAMIC = "job_boss_del_dynamic";
        String JOB_BOSS_DEL_REPLY = "job_boss_del_reply";

        String JOB_BOSS_ADD_FRIEND_SUCCESS = "job_boss_add_friend_success";
        String JOB_BOSS_RECOMMEND_HAS_ADD_FRIEND = "job_boss_recommend_has_add_friend";
        String JOB_BOSS_UPLOAD_PHONE_BOOK_SUCCESS = "job_boss_upload_phone_book_success";
    }

    interface HackAction {

        /**
         * KILL's value is lower case and LOGOUT's is upper case. Since equals is case-sensitive,
         * "logout" would not match LOGOUT.
         */
        String KILL = "kill";
        String LOGOUT = "LOGOUT";

    }

    /**
     * Two distinct live-room keys, each a compile-time constant.
     */
    interface Live {
        String LIVE_ANCHOR_CHECK_VIOLATION = "live_anchor_check_violation";
        String LIVE_JOIN_ROOM_EXCEPTION = "live_join_room_exception";
    }
}
