package com.dortefen.client.framework.protoconfig.constant.trace;

/**
 * Holds the event-key strings for tracing as public static final String fields, and nothing else.
 * Each one is initialised with a literal, so it is a compile-time constant: Java copies the value
 * into every class that uses it. If you change a value, recompile all modules that read it, or
 * they keep sending the old string. Renaming a field only touches the Java source. Changing the
 * string changes the key itself.
 */
public class ReportLogData {

    /**
     * The string value is what gets sent, not the field name, and the two differ here.
     * ZP_PUBLISH_HOT_CATE_VIEW_SHOW carries zp_publish_cate_recommend_view_show, so search by
     * value when matching logs to code.
     */
    public static final String ZP_PUBLISH_HOT_CATE_VIEW_SHOW = "zp_publish_cate_recommend_view_show"; //发布后，发布成功弹窗页面显示
    public static final String ZP_PUBLISH_HOT_CATE_ITEM_CLICK = "zp_publish_cate_recommend_btn_click"; //发布后，发布成功弹窗页面 选择职类 热门职类含量点击
    public static final String ZP_PUBLISH_HOT_CATE_OTHER_CLICK = "zp_publish_cate_recommend_other_btn_click"; //发布后，发布成功弹窗页面 选择职类 其他含量点击
    /*发布成功后在弹窗中选品系列*/

    public static final String ZP_PUBLISH_HOT_CATE_SEARCH_CLICK = "zp_publish_cate_select_search_click"; //发布后，发布成功弹窗页面 选择职类 搜索含量点击

    /**
     * The field names say INVITE_GUIDE, but the values all begin with zp_b_find_talents_tagarea.
     * Look up these events by the value.
     */
    public static final String ZP_INVITE_GUIDE_TAG_VIEW = "zp_b_find_talents_tagarea_view"; // 标签区域曝光

    public static final String ZP_INVITE_GUIDE_TAG_CLICK = "zp_b_find_talents_tagarea_click"; // 标签区域点击

    public static final String ZP_INVITE_GUIDE_TAG_CLOSE_CLK = "zp_b_find_talents_tagarea_close_click"; // 标签区域点击关闭按钮


    public static final String ZP_B_RTAC_EXPO = "zp_b_rtac_expo"; // 大厅大顶导曝光

    public static final String ZP_B_RTAC_CLICK = "zp_b_rtac_click"; // 点击大厅大顶导

    public static final String ZP_B_GZT_EXPO = "zp_b_gzt_expo"; // 消息tab会话列表页到院

    public static final String ZP_B_GZT_KEYBANNER_CLICK = "zp_b_gzt_keybanner_click"; // 消息tab会话列表页主推位点击

    public static final String ZP_B_GZT_CKJL_CLICK = "zp_b_gzt_ckjl_click"; // 聊天记录点击

    public static final String ZP_B_GZT_XGTS_CLICK = "zp_b_gzt_xgts_click"; // 新关系提示点击

    public static final String ZP_B_GZT_HHXX_CLICK = "zp_b_gzt_hhxx_click"; // 会话列表会话单元点击

    public static final String ZP_B_GZT_NEW = "zp_b_gzt_new"; // 不能打招呼的会话单元点击

    public static final String ZP_B_GZT_TANCHUANG_EXPO = "zp_b_gzt_tanchuang_expo"; // 左滑会话单元弹窗到院

    public static final String ZP_B_GZT_TANCHUANG_CLICK = "zp_b_gzt_tanchuang_click"; // 左滑会话单元弹窗点击

    public static final String ZP_B_GZT_BAOXIANTAG_CLICK = "zp_b_gzt_baoxiantag_click"; //  企服标签点击


    public static final String ZP_B_GZT_NEW_CLICK = "zp_b_gzt_new_click"; //  新元素

    public static final String ZP_B_GZT_BAOXIANTAG_EXPO = "zp_b_gzt_baoxiantag_expo"; //  企服标签曝光

    public static final String ZP_B_GZT_TALENTS_EXPO = "zp_b_gzt_talents_expo"; // 消息tab会话列表页看人才到院

    public static final String ZP_B_GZT_TALENTS_KEYBANNER_CLICK = "zp_b_gzt_talents_keybanner_click"; // 消息tab会话列表页看人才主推位点击

    public static final String ZP_B_GZT_TALENTS_TAGQUERY_CLICK = "zp_b_gzt_talents_tagquery_click"; // 看人才标签查询按钮点击

    public static final String ZP_B_GZT_TALENTS_CKJL_CLICK = "zp_b_gzt_talents_ckjl_click"; // 看人才聊天记录点击

    public static final String ZP_B_GZT_TALENTS_HFXX_CLICK = "zp_b_gzt_talents_hfxx_click";  // 会话列表会话单元点击

    public static final String ZP_B_GZT_YINDAO_EXPO = "zp_b_gzt_yindao_expo"; // 引导浮层到院

    public static final String ZP_B_GZT_YINDAO_CLICK = "zp_b_gzt_yindao_click"; // 引导浮层点击

    public static final String ZP_B_GZT_TALENTS_BAOXIANTAG_CLICK = "zp_b_gzt_talents_baoxiantag_click"; //  保险标签点击

    public static final String ZP_B_GZT_TALENTS_TAGQUERY_EXPO = "zp_b_gzt_talents_tagquery_expo"; //  查人标签单元曝光

    public static final String ZP_B_GZT_TALENTS_BAOXIANTAG_EXPO = "zp_b_gzt_talents_baoxiantag_expo"; //  保险标签曝光


    /**
     * The XKYD fields in this group have MAIN in their names, but their values start with
     * zp_b_xkyd_ with no main segment. ZP_B_MAIN_XKYD_EXPO sends zp_b_xkyd_expo.
     */
    public static final String ZP_B_MAIN_XKYD_EXPO = "zp_b_xkyd_expo";

    public static final String ZP_B_MAIN_XKYD_JOB_CLICK = "zp_b_xkyd_job_click"; // 职位卡片点击

    public static final String ZP_B_MAIN_XKYD_JOB_BUTTON_SHOW = "zp_b_xkyd_guide_bt_show"; // 意向岗位
    public static final String ZP_B_MAIN_XKYD_JOB_BUTTON_CLICK = "zp_b_xkyd_guide_bt_click"; // 意向岗位详发布

    public static final String ZP_B_MAIN_XKYD_YDDH_EXPO = "zp_b_xkyd_yddh_expo"; // 限定档位职位卡片曝光

    public static final String ZP_B_MAIN_XKYD_XUNZHANG_EXPO = "zp_b_xkyd_xunzhang_expo"; // 寻找山海卡片曝光

    public static final String ZP_B_MAIN_XKYD_REALEASE_CLICK = "zp_b_xkyd_realease_click"; // 发布职位入口点击

    public static final String ZP_B_JIANLITUIJIAN_WEILIAO_EXPO = "zp_b_jianlituijian_weiliao_expo";//卡片曝光

    public static final String ZP_B_JIANLITUIJIAN_WEILIAO_CLICK = "zp_b_jianlituijian_weiliao_click";//点击去撩

    public static final String ZP_B_JIANLITUIJIAN_WEILIAO_CLOSE_CLICK = "zp_b_jianlituijian_weiliao_close_click";//点击x按钮

    public static final String ZP_B_JIANLITUIJIAN_WEILIAOTANCHUANG_EXPO = "zp_b_jianlituijian_weiliaotanchuang_expo";//弹窗曝光

    public static final String ZP_B_JIANLITUIJIAN_WEILIAOTANCHUANG_CLOSE_CLICK = "zp_b_jianlituijian_weiliaotanchuang_close_click";//弹窗x按钮点击

    public static final String ZP_B_JIANLITUIJIAN_WEILIAOTANCHUANG_JIANLI_CLICK = "zp_b_jianlituijian_weiliaotanchuang_jianli_click";//卡片简历

    public static final String ZP_B_JIANLITUIJIAN_WEILIAOTANCHUANG_KAILIAO_CLICK = "zp_b_jianlituijian_weiliaotanchuang_kailiao_click";//卡片开聊按钮点击

    public static final String ZP_B_MAIN_XKYD_CERTIFICATION_CLICK = "zp_b_xkyd_certification_click";//认证信息定制

    /**
     * These three values start with b_position_management_list rather than a zp_ or zcm_ prefix.
     * They are written out in full, so a prefix filter on zp_ will not match them.
     */
    public static final String ZHI_WEI_SHANG_YE_DIALOG_SHOW = "b_position_management_list_zhiweishangyetanchuang_show";//智投上页弹窗曝光
    public static final String ZHI_WEI_SHANG_YE_DIALOG_PROMOT_MANAGE = "b_position_management_list_zhiweishangyetanchuang_promotion_management";//智投上页弹窗点击了解推广管理功能按钮
    public static final String ZHI_WEI_SHANG_YE_DIALOG_CANCEL_CLICK = "b_position_management_list_zhiweishangyetanchuang_cancel_click";//智投上页弹窗点击了关闭按钮

    public static final String ZP_B_MAIN_XKYD_JOB_COUPPON_EXPO = "zp_b_xkyd_job_coupon_expo";//职位卡片内红包按钮曝光
    public static final String ZP_B_MAIN_XKYD_JOB_COUPPON_CLICK = "zp_b_xkyd_job_coupon_click";//职位卡片内红包按钮点击

    /**
     * This value contains a capital I (aiInterview). Java string comparison is case-sensitive, so
     * this key never equals the all-lowercase aiinterview keys below.
     */
    public static final String ZPB_IMCARD_AIINTERVIEW_SHOW = "zpb_imcard_aiInterview_show";

    public static final String ZPB_IMCARD_AIINTERVIEW_CLICK = "zpb_imcard_aiInterview_click";

    /**
     * This is a separate key from ZPB_IMCARD_AIINTERVIEW_SHOW. It differs in prefix (zp_b_ vs
     * zpb_), in case, and by the item segment, so renaming one does not affect the other.
     */
    public static final String ZP_B_IMCARD_AIINTERVIEW_ITEM_SHOW = "zp_b_imcard_aiinterview_item_show";
    public static final String ZP_B_IMCARD_AIINTERVIEW_ITEM_CLICK = "zp_b_imcard_aiinterview_item_click";

    public static final String ZPB_AI_INTER_AUTO_OPEN_MSG_RECEIVE = "zpb_ai_inter_auto_open_msg_receive";

    public static final String ZP_B_POSITION_DETAIL_CROSSJOB_BUTTON_CLICK = "zp_b_position_detail_crossjob_button_click";//跨行聊天区入口点击
    public static final String ZP_B_POSITION_DETAIL_CROSSJOB_VIEW = "zp_b_position_detail_crossjob_view";//跨行聊天区入口view
    public static final String ZP_B_POSITION_DETAIL_CROSSJOB_CLOSE_BUTTON_CLICK = "zp_b_position_detail_crossjob_close_button_click";//跨行聊天区入口close点击

    /**
     * The field name is lowercase and identical to its value. Code that refers to it must use this
     * exact lowercase spelling.
     */
    public static final String bjob_web_common_page = "bjob_web_common_page";

    /**
     * The value web_view_log has no zp_ or zcm_ prefix and shares no words with the field name.
     * Grep for the value itself when tracing where it is reported.
     */
    public static final String ZCM_WEB_VIEW_TRACE = "web_view_log";

    public static final String ZP_INVITE_CARD_B_SHOW = "zp_invite_card_b_show";//招人首页招人卡片位
    public static final String ZP_INVITE_CARD_B_CLICK = "zp_invite_card_b_click";

    public static final String ZP_B_FIND_TALENTS_RIGHTS_WINDS_VIEW = "zp_b_find_talents_rightswinds_view";//查人标签单元曝光
    public static final String ZP_B_CVCARD_NEW_EXPO = "zp_b_cvcard_new_expo";//新简历单元曝光
    public static final String ZP_B_CVCARD_NEW_CALL_CLICK = "zp_b_cvcard_new_call_click";//拨打电话按钮点击
    public static final String ZP_B_CVCARD_NEW_CLICK = "zp_b_cvcard_new_click"; //查人列表页新简历单元点击


    //简历搜索工作台事件
    public static final String ZP_B_FINDLIST_EXPAND_EXPO = "zp_b_findlist_expand_expo";//意向职位组合单元曝光
    public static final String ZP_B_FINDLIST_EXPAND_CLICK = "zp_b_findlist_expand_click"; //意向职位组合条目点击

    public static final String ZP_B_PUBLISH_TAB_SHOW = "zp_b_publish_tab_show";
    public static final String ZP_B_PUBLISH_TAB_CLICK = "zp_b_publish_tab_click";


    public static final String ZP_B_ZHAORENCAI_60STC_BUTTON_EXPO = "zp_b_zhaorencai_60stc_button_expo";//60秒招人才悬浮按钮曝光
    public static final String ZP_B_ZHAORENCAI_60STC_EXPO = "zp_b_zhaorencai_60stc_expo";//60秒招人才页面曝光
    public static final String ZP_B_ZHAORENCAI_60STC_BUTTON_CLICK = "zp_b_zhaorencai_60stc_button_click";//60秒招人才悬浮按钮点击

    public static final String ZP_B_LOAD_NO_MORE_BT_VIEW = "zp_b_load_no_more_bt_view";//到底底导曝光
    public static final String ZP_B_LOAD_NO_MORE_BT_CLICK = "zp_b_load_no_more_bt_click";

    public static final String ZP_TIP_B_CLICK = "zp_tip_b_click";
    public static final String ZP_TIP_B_SHOW = "zp_tip_b_show";

    public static final String ZP_B_COMMON_SHEET_SHOW_VIEW = "zp_b_common_sheet_show_view";
    public static final String ZP_B_COMMON_SHEET_LEFT_CLICK = "zp_b_common_sheet_left_click";
    public static final String ZP_B_COMMON_SHEET_RIGHT_CLICK = "zp_b_common_sheet_right_click";
    public static final String ZP_B_COMMON_SHEET_RULE_CLICK = "zp_b_common_sheet_rules_click";

    public static final String ZCM_VIDEO_SELECT_VIDEO_SHOW = "zcm_video_select_video_show";//视频智能生成视频选择页
    public static final String ZCM_VIDEO_SELECT_VIDEO_CLICK = "zcm_video_select_video_click";//视频智能生成视频选择页点击按钮


    public static final String ZCM_VIDEO_SELECT_PHOTOS_SHOW = "zcm_video_select_photos_show";///视频智能生成照片选择页
    public static final String ZCM_VIDEO_VIDEO_LIBRARY_FINISH = "zcm_video_video_library_finish";///开始制作按钮点击

    public static final String ZCM_VIDEO_RECORD_SHOW = "zcm_video_record_show";///拍摄页
    public static final String ZCM_VIDEO_RECORD_CLOSE_CLICK = "zcm_video_record_close_click";///拍摄页点击关闭
    public static final String ZCM_VIDEO_RECORD_DROP_RECORD_SHOW = "zcm_video_record_drop_record_show";///放弃拍摄二次确认框
    public static final String ZCM_VIDEO_RECORD_DROP_RECORD_CONFIRM_CLICK = "zcm_video_record_drop_record_confirm_click";///确定放弃拍摄
    public static final String ZCM_VIDEO_RECORD_DROP_RECORD_CONTINUE_CLICK = "zcm_video_record_drop_record_continue_click";///继续拍摄
    public static final String ZCM_VIDEO_RECORD_FLASH_CLICK = "zcm_video_record_flash_click";///开关闪光灯
    public static final String ZCM_VIDEO_RECORD_CAMERA_SWITCH_CLICK = "zcm_video_record_camera_switch_click";///切换摄像头
    public static final String ZCM_VIDEO_RECORD_FILTER_CLICK = "zcm_video_record_filter_click";///选择滤镜
    public static final String ZCM_VIDEO_RECORD_FILTER_SELECT_CLICK = "zcm_video_record_filter_select_click";///选择滤镜具体选项
    public static final String ZCM_VIDEO_RECORD_START_CLICK = "zcm_video_record_start_click";///开始拍摄
    public static final String ZCM_VIDEO_RECORD_PAUSE_CLICK = "zcm_video_record_pause_click";///暂停拍摄
    public static final String ZCM_VIDEO_RECORD_FINISH_CLICK = "zcm_video_record_finish_click";///完成拍摄
    public static final String ZCM_VIDEO_RECORD_DELETE_SECTION_CLICK = "zcm_video_record_delete_section_click";///删除片段
    public static final String ZCM_VIDEO_RECORD_DELETE_SECTION_SHOW = "zcm_video_record_delete_section_show";///删除片段上一步确认框
    public static final String ZCM_VIDEO_RECORD_DELETE_SECTION_RESERVE_CLICK = "zcm_video_record_delete_section_reserve_click";///不删除片段
    public static final String ZCM_VIDEO_RECORD_DELETE_SECTION_CONFIRM_CLICK = "zcm_video_record_delete_section_confirm_click";///确定删除片段


    public static final String ZCM_VIDEO_SET_FIRST_CLICK = "zcm_video_set_first_click";///视频封面设置
    public static final String ZCM_VIDEO_UPLOAD_SHOW = "zcm_video_upload_show";///视频上传页
    public static final String ZCM_VIDEO_UPLOAD_BACK_CLK = "zcm_video_upload_back_btn_clk";///点击回退按钮
    public static final String ZCM_VIDEO_UPLOAD_UPLOAD_CLICK = "zcm_video_upload_upload_click";///点击上传发布
    public static final String ZCM_VIDEO_UPLOAD_CANCEL_CLK = "zcm_video_upload_cancel_clk";///点击放弃发布
    public static final String ZCM_VIDEO_UPLOAD_NOTIFY_VIEW_SHOW = "zcm_video_upload_notify_view_show";///视频生成提示语补位条
    public static final String ZCM_VIDEO_UPLOAD_NOTIFY_VIEW_CLICK = "zcm_video_upload_notify_view_click";
    public static final String ZCM_VIDEO_UPLOAD_DEFAULT_TAG_UNSELECT = "zcm_video_upload_default_tag_unselect";///清空视频标签点击
    public static final String ZCM_VIDEO_UPLOAD_SUCCESS = "zcm_video_upload_success";///视频发布成功
    //视频上传自定义标签
    public static final String ZCM_VIDEO_UPLOAD_CUSTOM_TAG_SHOW = "zcm_video_upload_custom_tag_show";///添加自定义标签弹窗
    public static final String ZCM_VIDEO_UPLOAD_CUSTOM_TAG_CLICK = "zcm_video_upload_custom_tag_click";
    public static final String ZCM_VIDEO_UPLOAD_CUSTOM_TAG_CANCEL = "zcm_video_upload_custom_tag_cancel";
    public static final String ZCM_VIDEO_UPLOAD_CUSTOM_TAG_CONFIRM = "zcm_video_upload_custom_tag_confirm";
    public static final String ZCM_VIDEO_UPLOAD_CUSTOM_TAG_ADD = "zcm_video_upload_custom_tag_add";

    /**
     * 游客页公共打点
     */
    public static final String ZCM_YOUKEPAGE_SHOW = "zcm-youkepage-show";
    /**
     * The youkepage values in this group use hyphens, e.g. zcm-youkepage-zhiweiclick. The later
     * youkepage login-guide keys use underscores instead (zcm_youkepage_loginguide_show). The two
     * groups do not share a separator, so keep each value exactly as written.
     */
    public static final String ZCM_YOUKEPAGE_ZHIWEICLICK = "zcm-youkepage-zhiweiclick";
    public static final String ZCM_YOUKEPAGE_JIANLICLICK = "zcm-youkepage-jianliclick";
    public static final String ZCM_YOUKEPAGE_WODECLICK = "zcm-youkepage-wodeclick";
    public static final String ZCM_YOUKEPAGE_LIEBIAOCLICK = "zcm-youkepage-liebiaoclick";

    /**
     * One modifier list declares several fields here, with the names separated by commas. Each
     * listed name is public static final String, and the Javadoc between the modifiers and the
     * first name attaches to that whole declaration.
     */
    public static final String

        /**
         * 我的
         */
        ZCM_VISITOR_MINE_SHOW = "zcm_visitor_mine_show",
            ZCM_VISITOR_MINE_FUNCTION_PARTS_CLICK = "zcm_visitor_mine_function_parts_click";

    /**
     * Only the field name ends in lowercase click. The value is all lowercase,
     * zcm_visitor_mine_login_btn_click, like its neighbours.
     */
    public static final String ZCM_VISITOR_MINE_LOGIN_BTN_click = "zcm_visitor_mine_login_btn_click";

    public static final String ZCM_VISITOR_NOLOGIN_DIALOG_SHOW = "zcm_visitor_nologin_dialog_show";
    public static final String ZCM_VISITOR_NOLOGIN_DIALOG_CANCEL_CLICK = "zcm_visitor_nologin_dialog_cancel_click";
    public static final String ZCM_VISITOR_NOLOGIN_DIALOG_LOGIN_CLICK = "zcm_vistor_nologin_dialog_login_click";

    /**
     * 简历详情页打点
     */
    public static final String ZCM_VISITOR_RESUME_DETAIL_SHOW = "zcm_visitor_resume_detail_show";
    public static final String ZCM_VISITOR_RESUME_DETAIL_ALERT_SHOW = "zcm_visitor_resume_detail_alert_show";
    public static final String ZCM_VISITOR_RESUME_DETAIL_ALERT_CANCEL_CLICK = "zcm_visitor_resume_detail_alert_cancel_click";
    public static final String ZCM_VISITOR_RESUME_DETAIL_ALERT_LOGIN_CLICK = "zcm_visitor_resume_detail_alert_login_click";

    /**
     * push落地页打点
     */
    public static final String ZCM_VISITOR_RESUME_BOTTOM_ALERT_SHOW = "zcm_visitor_resume_bottom_alert_show";

    public static final String ZCM_VISITOR_RESUME_BOTTOM_ALERT_CLICK = "zcm_visitor_resume_bottom_alert_click";
    public static final String ZCM_VISITOR_DETAINMENT_ALERT_SHOW = "zcm_visitor_detainment_alert_show";
    public static final String ZCM_VISITOR_DETAINMENT_ALERT_AGREE_CLICK = "zcm_visitor_detainment_alert_agree_click";

    public static final String ZCM_VISITOR_DETAINMENT_ALERT_CANCEL_CLICK = "zcm_visitor_detainment_alert_cancel_click";

    public static final String ZCM_VIP_RIGHT_GUIDE_BTN_CLICK = "zcm_vip_right_guide_btn_click";

    public static final String ZCM_WITHDRAW_PRIVACY_BTN_CLICK = "zcm_withdraw_privacy_btn_click";

    public static final String ZCM_YEMIANWEIKONG_SHOW = "zcm_yemianweikong_show";
    public static final String ZCM_YEMIANWEIKONG_CLICK = "zcm_yemianweikong_click";

    /**
     * 游客页公共打点 登录页面打点
     */
    public static final String

            ZCM_YOUKEPAGE_LOGINGUIDE_SHOW = "zcm_youkepage_loginguide_show",
            ZCM_YOUKEPAGE_LOGINGUIDE_CLK = "zcm_youkepage_loginguide_clk";

    public static final String ZCM_ZSPT_SHIKAN_CANCELBTN_CLICK = "zcm_zspt_shikan_cancelbtn_click";
    public static final String ZCM_ZSPT_SHIKAN_OKBTN_CLICK = "zcm_zspt_shikan_okbtn_click";

    /**
     * 我发布的职位 职位详情页删除按钮点击
     */
    public static final String ZCM_WB_POSITION_DETAIL_DELETE_CLICK = "zcm_wb_position_detail_delete_click";

    /**
     * IM详情页电话按钮的点击量
     */
    public static final String ZP_B_CHAT_DETAIL_CALL_BTN_CLICK = "zp_b_chat_detail_call_btn_click";

    /**
     * This value is separate from the _CLICK value above. Show and click are reported under
     * distinct keys for the same call button.
     */
    public static final String ZP_B_CHAT_DETAIL_CALL_BTN_SHOW  = "zp_b_chat_detail_call_btn_show";

    public static final String ZP_B_CHAT_DETAIL_B_PROFILE_CLICK = "zp_b_chat_detail_b_profile_click";
    public static final String ZP_B_CHAT_DETAIL_C_PROFILE_CLICK = "zp_b_chat_detail_c_profile_click";

    public static final String ZP_B_CHAT_DETAIL_FILLING_NUMBER_CANCEL_CLICK = "zp_b_chat_detail_filling_number_cancel_click";

    public static final String ZP_B_CHAT_DETAIL_FILLING_NUMBER_CONFIRM_CLICK = "zp_b_chat_detail_filling_number_confirm_click";
    public static final String ZP_B_CHAT_DETAIL_FILLING_NUMBER_POPUP_SHOW = "zp_b_chat_detail_filling_number_popup_show";

    /**
     * 换电卡入口打点
     */
    public static final String ZP_B_CHAT_DETAIL_NUMBER_MANAGE_CLICK = "zp_b_chat_detail_number_manage_click";

    public static final String ZP_B_CHAT_DETAIL_NUMBER_SWAP_CANCEL_CLICK = "zp_b_chat_detail_number_swap_cancel_click";

    public static final String ZP_B_CHAT_DETAIL_NUMBER_SWAP_CONFIRM_CLICK = "zp_b_chat_detail_number_swap_confirm_click";

    public static final String ZP_B_CHAT_DETAIL_NUMBER_SWAP_SHOW = "zp_b_chat_detail_number_swap_show";

    public static final String ZP_B_CHAT_DETAIL_TOP_SUMMARY_CLICK = "zp_b_chat_detail_top_summary_click";

    public static final String ZP_B_CHAT_DETAIL_RESUME_CARD_CLICK = "zp_b_chat_detail_resume_card_click";
    public static final String ZP_B_CHAT_DETAIL_RESUME_CARD_SHOW = "zp_b_chat_detail_resume_card_show";

    /**
     * im新增任务条打点
     */
    public static final String ZP_B_CHAT_DETAIL_PHONE_EXCHANGE_CLICK = "zp_b_chat_detail_phone_exchange_click";
    public static final String ZP_B_CHAT_DETAIL_WECHAT_EXCHANGE_CLICK = "zp_b_chat_detail_wechat_exchange_click";

    public static final String ZCM_VISITOR_JOB_CLICK_TO_GATEWAY_PAGE = "zcm_visitor_job_click_to_gateway_page"; // 游客页点击求职到大厅网关打点

    public static final String ZCM_YXYD_CLICK = "zcm_yxyd_click";

    public static final String ZCM_YXYD_SHOW = "zcm_yxyd_show";

    public static final String ZCM_ZD_LJTG_SHOW = "zcm_zd_ljtg_show";
    public static final String ZCM_ZD_LJTG_CLICK = "zcm_zd_ljtg_click";

    public static final String ZCM_ZWGAILAN_TUIJIANTIAO_SHOW = "zcm_zwgailan_tuijiantiao_show";
    public static final String ZCM_ZWGAILAN_TUIJIANTIAO_CLICK = "zcm_zwgailan_tuijiantiao_click";

    /**
     * The value contains selectproduct, which the field name leaves out. Lookups by log key have
     * to use zcm_zwgl_selectproduct_morechoice_click.
     */
    public static final String ZCM_ZWGL_MORECHOICE_CLICK="zcm_zwgl_selectproduct_morechoice_click";


    /**
     * These short values have no separator inside each word group, e.g. zcm_wdjf_zqjfandj. They
     * are opaque keys and must be copied exactly, since Java matches them character for character.
     */
    public static final String ZCM_YYPH_YDTC="zcm_yyph_ydtc";
    public static final String ZCM_WDJF_ZQJFANDJ="zcm_wdjf_zqjfandj";
    public static final String ZCM_WDJF_TJSPANDJ="zcm_wdjf_tjspandj";
    public static final String ZCM_WDJF_JFMXANDJ="zcm_wdjf_jfmxandj";
    public static final String ZCM_WDJF_JFSCANDJ="zcm_wdjf_jfscandj";
    public static final String ZCM_WCRWTZ_DBTCDJ="zcm_wcrwtz_dbtcdj";

    /**
     * This value differs from ZCM_WCRWTZ_DBTCDJ only in its last two letters (zx vs dj). Check
     * both when editing either one so the two keys stay distinct.
     */
    public static final String ZCM_WCRWTZ_DBTCZX="zcm_wcrwtz_dbtczx";

}
