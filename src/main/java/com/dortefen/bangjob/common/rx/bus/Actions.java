/*
 * Collects the string keys that tag events, as top-level constants plus nested interfaces that
 * group keys by the screen or component that sends or receives them. Every field is a compile-time
 * constant: implicitly public static final in the interfaces, and declared that way explicitly in
 * NotifyKeys. The value is inlined into each caller at compile time, so a caller compiled against
 * an old value keeps it until rebuilt. At runtime only the value exists, so two names with equal
 * strings cannot be told apart, and changing a value changes which posts and subscriptions meet.
 */
package com.dortefen.bangjob.common.rx.bus;

/**
 * RxBus的指令定义
 */
public interface Actions {

    /**
     * Most values are lowercase snake case close to the constant name, but several below differ
     * from their names or use other forms. When adding a key, check that its value appears nowhere
     * else in this file, since equal values would make two events one.
     */
    String MAIN_PUBLISH_BUTTON_CLICK = "main_publish_button_click"; //主页發佈按鈕點擊

    String CHECKPHONE_RECEIVE_NEW_ITEM = "checkphone_receive_new_item"; //达人双选提示框接收到新的数据

    String FOOTPRINT_RECEIVE_NEW_ITEM = "footprint_receive_new_item"; //足迹提示框接收到新的数据

    String PAY_SUCCESS_CHANGED_INVITE_CARD = "pay_success_changed_invite_card"; //推荐职位在支付后改变邀请名片

    String JOB_USER_INFO_UPDATE = "job_user_info_update"; //我的页面更新用户信息

    String KUAIZHAO_JOB_FILTER = "kuaizhao_job_filter"; //双选行业筛选职位

    String KUAIZHAO_JOB_NAME_LIST = "kuaizhao_job_name_list"; //行业筛选职位标签列表

    String REFRESH_LOOK_PUSH_PAGE = "refresh_look_push_page"; //刷新查看推送
    
    /**
     * The value keeps the mixed case of the activity name rather than the lowercase form used
     * around it, so any literal written elsewhere must match that case exactly.
     */
    String JOBPUBLISHACTIVITY_FINISH = "JobPublishActivity_finish";

    String INVITE_SUCCESS = "invite_success"; // 邀请人才成功
    
    String MY_TAB_MY_SERVICE_MODULE_UPDATE = "my_tab_my_service_module_update"; // MyTabFragment中的【我的服务】模块需要更新（比如点击了warp或者请求已得到数据）

    String RESUME_DETIAL_UPDATE = "resume_detial_update"; // 简历详情更新

    String RESUME_LOADSERVERRESUMEDATA = "resume_loadserverresumedata"; // 重新加载服务端简历数据

    String COMPANY_RELATE_SUCCESS = "company_relate_success"; //关联公司完成

    /**
     * The value is the same string as UPDATE_COMPANY_HOME's, and since both are interned constants
     * they are indistinguishable at runtime; posting either reaches listeners of both.
     */
    String COMPELTE_AREA_FOR_PUBLISH = "update_company_home"; // 修改企业设置的主页更新

    String AUTH_SUCCESS = "auth_success"; // 认证成功

    String MY_TAB_UNREAD_ICON_GONE = "my_tab_unread_icon_gone"; // 我的主页未读标记隐藏

    String MY_TAB_UNREAD_ICON_VISIBLE = "my_tab_unread_icon_visible"; // 我的主页仅认证未读显示

    String HEADBAR_SIGN_IN_VIEW_NOT_EDIT = "headbar_sign_in_view_not_edit";// 修改签到文案失败

    String HOMEPAGE_SHARE_SUCCESS = "homepage_share_success";// 主页分享成功
    //IM模块

    String IM_DOWNLOAD_SUCCESS = "im_download_success";

    String IM_CREATE_NEW_MSG = "im_create_new_msg";

    String IM_GET_NEW_MSGS_ONLINE = "im_get_new_msgs_online";

    String IM_FRIENDINFO_UPDATE = "im_friendinfo_update";//好友类型发生变换时

    //WorkbenchFragment模块
    String UPDATE_COMPANY_HOME = "update_company_home";//公司主页更新

    String JOB_WORKBENCH_HAVE_ROB_INVITE = "job_workbench_have_rob_invite";//工作台我有替换职位

    String UPDATE_RESEACH_KEYS = "update_reseach_keys";

    String INVITE_POSITION_UPDATE = "invite_position_update";//更新可推荐职位

    String INTERVIEWER_INVITE_SUCCESS = "interviewer_invite_success";//面试者邀请成功
    String CLOSE_LAUNCH_OPERATIONS = "close_launch_operations";//关闭我的页，开屏运营位
    String ONLY_FOR_TEST = "only_for_test";//小号辅助登陆, for test

    /**
     * Unlike its neighbours this value is a colon-separated, camel-cased string; it is used as
     * written, and no other key here has that form.
     */
    String BUY_SHELFRESOURCE_PAY_SUCCESS = "bjob:buyShelfResourcePaySuccess";

    String BUY_CAT_COIN_SUCCESS = "buy_cat_coin_success";

    String KZ_MODIFY_SUCCESS = "kz_modify_success";// 职位修改成功

    String DELETE_CANDIDATE_SUCCESS = "delete_candidate_success";

    String STICK_LOGIN_REACH_END = "stick_login_reach_end";

    String WORKBENCH_INTEREST_ME_WRAN_CHANGE = "workbench_interest_me_wran_change";

    String WORKBENCH_RESUME_LIST_WRAN_CHANGE = "workbench_resume_list_wran_change";

    /**
     * Nested interfaces and their fields are implicitly public and static, referenced as
     * Actions.IM.IM_RECEIVE_MESSAGE and so on. The group name is not part of the value, so keys
     * here still have to differ from every key in the rest of the file.
     */
    interface IM {
        /**
         * 接收到了在线消息
         */
        String IM_RECEIVE_MESSAGE = "im_receive_message";
        /**
         * 添加了本地消息
         */
        String IM_INSERT_LOCAL_MESSAGE = "im_insert_local_message";
        /**
         * 开始一个新的聊天
         */
        String IM_TALK_CHANGE = "im_talk_change";
        /**
         * 开始一个新的聊天
         */
        @Deprecated
        String IM_TALK_CHANGE_WITH_OLD_CONVERSATION = "im_talk_change_with_old_conversation";
        /**
         * 发送信息的返回结果
         */
        String IM_SEND_MESSAGE_RESULT_CALL_BACK = "im_send_message_result_call_back";
        /**
         * 语音播放的状态变化回调
         */
        String IM_FROM_AUDIO_PLAYER_STATUS_CHANGE = "im_from_audio_player_status_change";

        /** 接收到个人推送消息  */
        String IM_RECEIVE_PERSONAL_SYSTEM_MESSAGE = "im_receive_personal_system_message";

        String IM_RECEIVE_COMMOM_SYSTEM_MESSAGE = "im_receive_commom_system_message";

        String IM_RECEIVE_FOOTPRINT_MESSAGE = "im_receive_footprint_message";

        /**
         * This value, like those of IM_TALK_SYNC_RECENT_SUCCESS and IM_ZCM_SYSTEM_MESSAGE_RECEIVE,
         * is the constant name in capitals, unlike the lowercase IM keys around them.
         */
        String IM_CONNECT_STATUS_CHANGED = "IM_CONNECT_STATUS_CHANGED";

        String IM_SEND_MESSAGE = "im_send_message";

        String IM_TALK_SYNC_RECENT_SUCCESS = "IM_TALK_SYNC_RECENT_SUCCESS";
        /** 接收到开聊系统信息消息  */
        String IM_ZCM_SYSTEM_MESSAGE_RECEIVE = "IM_ZCM_SYSTEM_MESSAGE_RECEIVE";

        /**
         * These four keys differ only in the three-digit code carried in both name and value, and
         * they are not listed in numeric order, so check all four before adding another code.
         */
        String IM_RECEIVE_PERSONAL_SYSTEM_001_MESSAGE = "im_receive_personal_system_001_message";
        String IM_RECEIVE_PERSONAL_SYSTEM_004_MESSAGE = "im_receive_personal_system_004_message";
        String IM_RECEIVE_PERSONAL_SYSTEM_201_MESSAGE = "im_receive_personal_system_201_message";
        String IM_RECEIVE_PERSONAL_SYSTEM_003_MESSAGE = "im_receive_personal_system_003_message";
    }

    /**
     * 我的 Tab
     */
    interface JobMyCatMoneyActivity {
        String NOTIFY_MYCATMONEY_PAY_SUCCESS = "notify_mycatmoney_pay_success";
    }

    /**
     * Two keys here have values that differ from their names: INVITE_UPDATE_CONFIRM_NUM is sent as
     * invite_confirm_num and TAB_SHOW_INVITE as tab_invite_management, so search by value when
     * tracing listeners.
     */
    interface JobInviteFragment {
        /**
         * 刷新邀请Tab数据
         */
        String REFRESH_INVITE_LIST_AND_CARD_DATA = "refresh_invite_list_and_card_data";

        /**
         * 邀请列表状态
         */
        String INVITE_UPDATE_CONFIRM_NUM = "invite_confirm_num";
        /**
         * 邀请、推荐名片发送成功
         */
        String INVITE_CARD_SUCCESS = "invite_card_success";

        /**
         * 邀请、推荐名片发送失败
         */
        String INVITE_CARD_FAILED = "invite_card_failed";

        /**
         * 批量删除邀请
         */
        String INVITE_CARD_CONFRIM_DELETE_ALL = "invite_card_confrim_delete_all";

        /**
         * 购买金币成功
         */
        String DIALOG_BUY_COIN_SUCCESS = "dialog_buy_coin_success";
        
        /**显示邀请Tab**/
        String TAB_SHOW_INVITE = "tab_invite_management";
    }

    interface JobWorkbenchFragment {
        //接收到在线消息，显示红点
        String ACTION_SET_TAB_UNREAD_SHOW = "action_set_tab_unread_show";
        //不接受在线消息，隐藏
        String ACTION_SET_TAB_UNREAD_HIDDEN = "action_set_tab_unread_hidden";

        String PUBLISH_GUIDE_NOTIFY = "publish_guide_notify";

        /**
         * Its value shortens the name to action_set_mb_show, so searching for the full constant
         * name in raw strings won't find it.
         */
        String ACTION_SET_MB_WINDOW_SHOW = "action_set_mb_show";//设定里面的配置信息用来控制提示弹框的展示
    }

    interface JobTalentProxy {
        /** workbench通知 切换到达人tab  */
        String NOTIFY_TABCHANGE_ON_TALENT = "notify_tabchange_on_talent";
        /** 切换到达人，或者下拉刷新的时候  */
        String ACTION_SHOW_COMMENT_VIEW = "action_show_comment_view";
        /** 面对面达人需求中设置达人已投递提示可以聊一聊  */
        String ACTION_ALERADY_RECEIVE_FIGURE_CHAT = "action_alerady_receive_figure_chat";
        /** 已投递达人数加一  */
        String ACTION_ALERADY_RECEIVE_TALENT = "action_alerady_receive_talent";
        /** 通知弹出IM入口   */
        String ACTION_SET_TAB_TALENT_UNREAD = "action_set_tab_talent_unread";
        /** 面对面达人需求中拉取达人库中某个人聊一聊  */
        String ACTION_PUSH_FIGURE_CHAT_PERSON = "action_push_figure_chat_person";
        /** 扫脸列表中的A类达人是否呼过的引导显示   */
        String ACTION_INVITE_LIST_GUIDE = "action_invite_list_guide";

    }

    /**
     * ACTION_GET_INTERVIEW_INFO and ACTION_JOB_DATEDATA_SUCCESS carry the same description but
     * different values, so they are separate events; choose between them by value, not by the doc
     * text.
     */
    interface JobInterviewProxy {
        /** 反馈面试邀请成功事件   */
        String NOTIFY_INTERVIEW_DATEDATA_SUCCESS = "notify_interview_datedata_success";
        /** 反馈非面试请求成功事件   */
        String NOTIFY_NOT_INTERVIEW_SUCCESS = "notify_not_interview_success";

        /** 反馈牌面简历成功回调   */
        String ACTION_JOB_LIST_DATA = "action_job_list_data";
        /** 反馈面试简历成功回调   */
        String ACTION_INTERVIEW_LIST_DATA = "action_interview_list_data";
        /** 反馈待查看简历成功回调   */
        String ACTION_NOT_INTERVIEW_ACTION = "action_not_interview_action";
        /** 反馈正在沟通简历成功回调   */
        String ACTION_SEND_INVITATION_ACTION = "action_send_invitation_action";
        /** 反馈特约简历成功回调   */
        String ACTION_SEND_CALL_ACTION = "action_send_call_action";
        /** 反馈拒绝接收简历成功回调   */
        String ACTION_CANCEL_CALL_ACTION = "action_cancel_call_action";
        /** 反馈更多加载成功回调   */
        String ACTION_INTERVIEW_MORE_DATA = "action_interview_more_data";
        /** 反馈获取投递职位成功回调   */
        String ACTION_GET_INTERVIEW_INFO = "action_get_interview_info";
        /** 获取常用问题列表  */
        String ACTION_GET_QUESTION_LIST = "action_get_question_list";
        /** 反馈获取投递职位成功回调   */
        String ACTION_JOB_DATEDATA_SUCCESS = "action_job_datedata_success";
        /** 反馈修改职位成功回调   */
        String NOTIFY_JOB_DATEDATA_SUCCESS = "notify_job_datedata_success";
    }

    interface SettingProxy {
        /**
         * Here the value carries a SettingProxy. prefix and mixed case, making it distinct from
         * any bare lowercase key with a similar tail.
         */
        String REFRESH_LISTDATA_SETTINGFRAGMENT = "SettingProxy.refresh_listdata_SettingFragment";
    }

    /**
     * The first six values here are prefixed with a dotted qualifier, the upload one with a longer
     * package-like one, while the last three are bare lowercase strings. The prefix is part of the
     * key, so it must be kept exactly.
     */
    interface JobCompanyDetailProxy {
        /** 获取公司详细资料的接口  */
        String ACTION_GET_COMPANY_INFO = "JobCompanyDetailProxy.action_get_company_info";
        /** 更新公司详细资料   */
        String ACTION_SET_COMPANY_INFO = "JobCompanyDetailProxy.action_set_company_info";
        /** 获取行业数据的接口  */
        String ACTION_GET_COMPANY_HY = "JobCompanyDetailProxy.action_get_company_hy";
        /** 上传图片到服务器  */
        String ACTION_UPLOAD_PIC = "ir.com.wuba.bangbang.job.proxy.JobCompanyDetailProxy.action_upload_pic";
        /** 反馈获取公司规模信息  */
        String ACTION_GET_COMPANY_SIZE_DATA = "JobCompanyDetailProxy.action_get_companysize_data";
        /** 反馈获取福利信息  */
        String ACTION_GET_WELFARE_DATA = "JobCompanyDetailProxy.action_get_welfare_data";
        /** 获取职位类型列表  */
        String ACTION_GET_JOB_TYPE_LIST = "action_get_job_type_list";
        /** 获取企业性质列表  */
        String ACTION_GET_COMPANY_PROPERTY = "action_get_company_property";
        /** 驱动职位管理列表变化提示动画 */
        String CIRCLE_MAYBE_CHANGE_NOTIFY = "circle_maybe_change_notify";
    }

    /**
     * INVITE_SCUESS_DELETE_DATA_NOTIFY and INVITE_SCUESS_DELETE_DATA_UPDATE share one description
     * but have different values, so they are two separate events.
     */
    interface JobService {
        /** 状态变化提示  */
        String CIRCLE_STATE_FAIL_TO_PASS = "circle_state_fail_to_pass";
        /** 点赞、评论数目变化   */
        String CIRCLE_NEW_GOOD_AND_COMMENT_NOTIFY = "circle_new_good_and_comment_notify";
        /** 删除等操作成功的更新提醒   */
        String INVITE_SCUESS_DELETE_DATA_NOTIFY = "invite_scuess_delete_data_notify";
        /** 删除等操作成功的更新提醒   */
        String INVITE_SCUESS_DELETE_DATA_UPDATE = "invite_scuess_delete_data_update";
        /** 设置精聘成功   */
        String SET_JINGPIN_SUCESS_NOTIFY = "set_jingpin_sucess_notify";
        /** 个人消息接收   */
        String PERSIONAL_LETTER_NOTIFY = "persional_letter_notify";
        /** 发布角色变化，减少弹黄点   */
        String NORMAL_PUBLISH_SUCESS_NOTIFY = "normal_publish_sucess_notify";
        /** 工作台我有新简历   */
        String JOB_WORKBENCH_HAVE_NEW_RESUME = "job_workbench_have_new_resume";
        /** 工作台查看我的职位红点   */
        String JOB_WORKBENCH_CHECK_PHONE = "job_workbench_check_phone";
        /** 亮化显示待处理   */
        String JOB_WORKBENCH_ZHUAIZHAO_RK = "job_workbench_zhuaizhao_rk";

        /** 任务中心通知   */
        String JOB_WORKBENCH_TASK_RK = "job_workbench_task_rk";
        /** 职位管理有抢人才   */
        String JOB_WORKBENCH_HAVE_ROB_TALENT = "job_workbench_have_rob_talent";

        /**
         * The value ends in notigy rather than notify, so text searches for the name's spelling
         * will miss places that use the literal.
         */
        String JOB_MODIFY_REASON_NOTIFY = "job_modify_reason_notigy";

        String JOB_MSG_FLOW_SYS_NOTIFY_NEW = "job_msg_flow_sys_notify_new";
        /** 新手引导开关   */
        String JOB_NEW_GUIDE_SHOW_NOTIFY = "job_new_guide_show_notify";
    }

    interface JobTalentSelectionProxy {
        /** 刷新列表，置新数据  */
        String LOAD_ONLINE_DATA_NOTIFY = "load_online_data_notify";
    }

    interface JobMicroRecruitmentSharePrefTool {

        /**
         * The two JOB_UPDATE_MISC_RECU values start with job_workbench_have rather than the name's
         * job_update. Each unread key here is paired with a read key whose value adds _read.
         */
        String JOB_UPDATE_MISC_RECU = "job_workbench_have_misc_recu"; // 工作台更新新的轻招聘请求未读标
        String JOB_UPDATE_MISC_RECU_READ = "job_workbench_have_misc_recu_read"; // 工作台更新新的轻招聘请求已读
        String JOB_MISC_RECU_LOAD_CREATE_INFO = "job_misc_recu_load_create_info"; // 离线创建数据 未读
        String JOB_MISC_RECU_LOAD_CREATE_INFO_READ = "job_misc_recu_load_create_info_read"; // 离线创建数据 已读

    } 

    interface PhoneStatusObserver {

        /**
         * The value is the constant name itself in capitals.
         */
        String NEW_COMING_NUMBER = "NEW_COMING_NUMBER";

    } 

    interface JobManagmentJobView {

        String UPDATE_CURRENT_LSIT_DATA = "update_current_lsit_data";

    }
    
    interface JobWorkBenchProxy {
        /** 获取租得免费简历数 */             
        String ACTION_GET_FREE_RESUME = "action_get_free_resume";
        /** 获取职位加载列表的flag */ 
        String ACTION_GET_JOB_LOADFLAGS = "action_getJobloadflags";
        /** 更新邀请列表 */
        String ACTION_UPDATE_DISPLAYLIST = "action_update_displaylist";
        /** 认证中心进度有变化 */          
        String ACTION_AUTH_GUIDE = "action_auth_guide";
        /** 有新圈子需要显示 */     
        String NOTIFY_HAVE_NEW_CIRCLE = "notify_have_new_circle";
    }

    interface JobManagementNewFragment {

        String EXIST_JOB_DATA = "exist_job_data";

        String NO_JOB_DATA = "no_job_data";

    }

    interface SmartServiceAction {

        /**
         * Only INSERT_DATA carries the smart_service_ prefix in its value; the other two keys in
         * this group are bare.
         */
        String INSERT_DATA = "smart_service_insert_data";
        String Q_AND_A_LOADED = "q_and_a_loaded";
        String SMART_SPAN_CLICK = "smart_span_click";

    }

    /**
     * A final class instead of an interface, so each field has to be declared public static final
     * explicitly. As a member of an interface, the class itself is implicitly public and static.
     */
    final class NotifyKeys {

        public static final String NEW_BANGBANG_GROUP_MESSAGE = "NEW_BANGBANG_GROUP_MESSAGE";//新的邦邦群消息
        public static final String NOTIFY_CONVERSATION_UPDATE = "NOTIFY_CONVERSATION_UPDATE";//Conversation更新通知

        /**
         * Carries the same description as NOTIFY_CONVERSATION_UPDATE but a different value, so the
         * two are separate events.
         */
        public static final String NOTIFY_CONVERSATION_MESSAGE_UPDATE = "NOTIFY_CONVERSATION_MESSAGE_UPDATE";//Conversation更新通知
        public static final String NOTIFY_CONVERSATION_ADD_INFO_UPDATE = "NOTIFY_CONVERSATION_ADD_INFO_UPDATE";//Conversation增加Info通知
        public static final String NOTIFY_CONVERSATION_SYSTEM_MESSAGE_UPDATE = "NOTIFY_CONVERSATION_SYSTEM_MESSAGE_UPDATE";//Conversation系统消息更新通知
        public static final String NOTIFY_CONVERSATION_BANGBANG_GROUP_UPDATE = "NOTIFY_CONVERSATION_BANGBANG_GROUP_UPDATE";//Conversation邦邦群通知

        public static final String NOTIFY_CONVERSATION_CLIENT_RECOMMEND_UPDATE = "NOTIFY_CONVERSATION_CLIENT_RECOMMEND_UPDATE";

        public static final String NOTIFY_CONVERSATION_FOOTPRINT_UPDATE = "NOTIFY_CONVERSATION_FOOTPRINT_UPDATE";

        public static final String NOTIFY_SEND_TEXT_MESSAGE = "NOTIFY_SEND_TEXT_MESSAGE";//发送文本消息回调
        public static final String NOTIFY_SEND_AUDIO_MESSAGE = "NOTIFY_SEND_AUDIO_MESSAGE";//发送语音消息回调

        public static final String FINISH_ALL_ACTIVITY_AND_CLEAN_DATA = "FINISH_ALL_ACTIVITY_AND_CLEAN_DATA";//结束所有Activity并清除数据

        /**
         * These last three values are lowercase, while the keys above them in this class are the
         * names in capitals.
         */
        public static final String NOTIFY_JS = "notify_js";//当前是否JS就绪
        public static final String NOTIFY_RECOMMEND_UPDATE = "notify_recommend_update";
        public static final String NOTIFY_USER_RECOMMEND = "notify_user_recommend";

    }
}
