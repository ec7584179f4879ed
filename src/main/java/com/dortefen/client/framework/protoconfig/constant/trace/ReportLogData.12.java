package com.dortefen.client.framework.protoconfig.constant.trace;

/**
 * Event-name strings used for trace reporting: floating windows, position
 * management, publishing and push-permission events.
 */
public class ReportLogData {

    /**
     * Every field here is a static final String set from a literal, so it is a compile-time
     * constant. Java copies the literal into each class that reads it. After changing a value,
     * recompile every module that uses it, or the old string keeps being reported. The string, not
     * the field name, is the event key. Renaming a field changes only source, while editing a
     * string creates a new, separate event.
     */
    public final static String ZCM_NEW_FLOATWINDOW_SHOW = "zcm_new_floatwindow_show";
    public final static String ZCM_NEW_FLOATWINDOW_CLICK = "zcm_new_floatwindow_click";
    public final static String ZCM_NEW_FLOATWINDOW_CLOSE = "zcm_new_floatwindow_close";

    public final static String ZCM_NEW_UG_JOB_SELECT_PAGE_SHOW = "zcm_new_ug_job_select_page_show";
    /**
     * The field name contains PB but the value does not. Anything that matches on the reported
     * string must use "zcm_new_ug_one_address_click".
     */
    public final static String ZCM_NEW_UG_ONE_PB_ADDRESS_CLICK = "zcm_new_ug_one_address_click";
    public final static String ZCM_NEW_UG_SELECT_JSP_CLOSE_CLICK = "zcm_new_ug_select_jsp_close_click";

    /**
     * The reported key is "zcm_permission_status". Searching collected data for "is_open" will not
     * find this event.
     */
    public final static String ZCM_PERMISSION_IS_OPEN = "zcm_permission_status";

    /**
     * These three names say BindWx, but their keys belong to the "zcm_im_reach_alert" family.
     * CLICK reports the "unlock_click" key.
     */
    public final static String ZCM_NOTIFY_BindWx_GUIDE_SHOW = "zcm_im_reach_alert_show";
    public final static String ZCM_NOTIFY_BindWx_GUIDE_CLICK = "zcm_im_reach_alert_unlock_click";
    public final static String ZCM_NOTIFY_BindWx_GUIDE_CLOSE = "zcm_im_reach_alert_close";
    public final static String ZCM_NO_ADD_WX_TOAST_SHOW = "zcm_no_add_wx_toast_show";

    public final static String ZCM_PUT_JOB_SHELVES_DIALOG_SHOW = "zcm_put_job_shelves_dialog_show";//职位管理 职位上架弹框 曝光
    public final static String ZCM_PUT_JOB_SHELVES_PUT_UP_CLICK = "zcm_put_job_shelves_put_up_click";//职位管理 职位上架弹框 点击

    public final static String ZCM_PUSH_IN_APP_TIPS_SHOW = "zcm_push_in_app_tips_show"; //消息推送开关tips弹窗 曝光
    public final static String ZCM_PUSH_IN_APP_TIPS_CLICK = "zcm_push_in_app_tips_click"; // 消息推送开关tips弹窗 点击

    public final static String ZCM_PRIVACY_AUTHORIZATION_SETTING_PAGE_ITEM_CLK = "zcm_privacy_authorization_setting_page_cell_clk";//系统权限设置页面卡片点击
    public final static String ZCM_PRIVACY_AUTHORIZATION_SETTING_PAGE_CREATE = "zcm_privacy_authorization_setting_page_create";//系统权限设置页面页面创建

    public final static String ZCM_PERSONAL_SERVICE_ITEM_CLICK = "zcm_personal_service_item_click";//点击系统权限管理页面的服务卡片
    public final static String ZCM_PERSONAL_SERVICE_SHOW = "zcm_personal_service_show";//系统权限管理页面服务卡片曝光

    /**
     * The bottom-button and pull-off values spell out "ganji". The company-info, company-pic and
     * widget values use "gj".
     */
    public final static String ZCM_POSITION_GJ_BTN_CLICK = "zcm_position_ganji_bottom_btn_click";//兼职职位预览页底部按钮点击
    public final static String ZCM_POSITION_GJ_BTN_SHOW = "zcm_position_ganji_bottom_btn_show";//兼职职位预览页底部按钮曝光
    public final static String ZCM_POSITION_GJ_COMPANY_INFO_CLICK = "zcm_position_gj_company_info_click";//兼职职位预览页企业信息点击
    public final static String ZCM_POSITION_GJ_COMPANY_PIC_CLICK = "zcm_position_gj_company_pic_click";//兼职职位预览页商家图片点击
    public final static String ZCM_POSITION_GJ_WUBA_SHELF_SHOW = "zcm_position_ganji_bottom_wuba_pulloff_show";//兼职下架58引导曝光
    public final static String ZCM_POSITION_GJ_WUBA_SHELF_CLICK = "zcm_position_ganji_bottom_wuba_pulloff_click";//兼职下架58引导点击
    public final static String ZCM_POSITION_GJ_WIDGET_EDIT_CLICK = "zcm_position_gj_widget_edit_click";//兼职挂件编辑点击
    /**
     * These two values use a "bjob_job_poster" prefix instead of "zcm_". The preview-page value
     * that follows keeps "zcm_poster".
     */
    public final static String ZCM_POSTER_CHOSE_SHOW = "bjob_job_poster_chose_show";//招聘宣传卡选择模式
    public final static String ZCM_POSTER_TEMPLETE_CLICK = "bjob_job_poster_template_click";//招聘宣传卡模板选择点击
    public final static String ZCM_POSTER_PREVIEW_PAGE_CREATE = "zcm_poster_preview_page_create";//招聘宣传卡预览页面
    public final static String ZCM_ONLINECHAT_BUYALERT_SHOW = "zcm_onlinechat_buyalert_show"; //用户购买咨询卡弹窗--页面曝光
    public final static String ZCM_ONLINECHAT_BUYALERT_TOBUY_CLICK = "zcm_onlinechat_buyalert_tobuy_click"; //用户购买咨询卡弹窗--点击去购买按钮
    public final static String ZCM_ONLINECHAT_CONSUMEALERT_SHOW = "zcm_onlinechat_consumealert_show"; //确认发送限时在线咨询弹框--页面曝光
    public final static String ZCM_ONLINECHAT_CONSUMEALERT_CONFIRM_CLICK = "zcm_onlinechat_consumealert_confirm_click";
    public final static String ZCM_ONLINECHAT_CONSUMEALERT_CANCEL_CLICK = "zcm_onlinechat_consumealert_cancel_click";
    public final static String ZCM_PB_NEW_BUS_GUIDE_PAGE_SHOW = "zcm_pb_new_bus_guide_page_show";
    public final static String ZCM_PB_NEW_BUS_GUIDE_PAGE_FINISH_CLK = "zcm_pb_new_bus_guide_page_finish_click";
    public final static String ZCM_PB_NEW_BUS_NO_BUS_SHOW = "zcm_pb_new_bus_no_bus_show";
    public final static String ZCM_PB_NEW_BUS_OTHER_BUS_SHOW = "zcm_pb_new_bus_other_bus_show";
    public final static String ZCM_PB_NEW_BUS_OTHER_BUS_CLK = "zcm_pb_new_bus_other_bus_click";
    public final static String ZCM_PB_NEW_BUS_CZK_BUY_SHOW = "zcm_pb_new_bus_czk_buy_show";
    public final static String ZCM_PB_NEW_BUS_CZK_BUY_CLK = "zcm_pb_new_bus_czk_buy_click";
    public final static String ZCM_PB_NEW_BUS_CZK_LEFT_LINK_CLK = "zcm_pb_new_bus_czk_left_link_click";
    public final static String ZCM_PB_NEW_BUS_CZK_USE_SHOW = "zcm_pb_new_bus_czk_use_show";
    public final static String ZCM_PB_NEW_BUS_CZK_RIGHT_LINK_CLK = "zcm_pb_new_bus_czk_right_link_click";
    public final static String ZCM_PB_NEW_BUS_CZK_USE_CLK = "zcm_pb_new_bus_czk_use_click";
    public final static String ZCM_PB_NEW_BUS_CZK_USERESULT_SHOW = "zcm_pb_new_bus_czk_useresult_show";
    /**
     * The field names in this group abbreviate to CLK or CKL, but every value spells out "click".
     */
    public final static String ZCM_PB_NEW_BUS_CZK_USERESULT_JUMP_CKL = "zcm_pb_new_bus_czk_useresult_jump_click";
    public final static String ZCM_PB_NEW_BUS_CZK_USERESULT_CON_CLK = "zcm_pb_new_bus_czk_useresult_confirm_click";
    public final static String ZCM_PUBSUCCESS_AUTH_GUIDE_PAGE_CREATE = "zcm_pubsuccess_auth_guide_page_create";//发布职位页实名认证引导弹框页面创建
    public final static String ZCM_PUBLISH_SUMMARY_TEMPLATE_PAGE_CREATE = "zcm_publish_summary_template_page_create";//职位摘要模板选择页面创建

    /**
     * These values start with "position_" and have no "zcm_" prefix, even though the field names
     * begin with ZCM. Throughout this class the field prefix does not tell you the reported key.
     */
    public final static String ZCM_POSITION_ANALYZE_PUSHZHUANQU_BTN_CLK = "position_analyze_pushzhuanqu_btn_clk";//投稿职位分析页面上点击“一键推送同城同类圈子”“立即推送”按钮
    public final static String ZCM_POSITION_PROMOTE_PUBLISH_BTN_CLK = "position_promote_publish_btn_clk";//重新发布按钮点击
    public final static String ZCM_POSITION_GUIDE_ADD_TAG_PUBLISH_BTN_CLK = "position_guide_add_tag_publish_btn_clk";//立即发布按钮点击
    public final static String ZCM_POSITION_MGR_LIST_AIHRTIP_SHOW = "zcm_position_mgr_list_aihrtip_show";//职位管理列表页AI小红点曝光
    public final static String ZCM_POSITION_MGR_LIST_AIHRTIP_CLICK = "zcm_position_mgr_list_aihrtip_click";//职位管理列表页AI小红点点击
    public final static String ZCM_POSITION_PUBLISH_WORKPLACE_NEW_PAGE_CREATE = "position_publish_workplace_new_page_create";//我的工作圈是什么?页面创建
    public final static String ZCM_POSITION_RESUME_LIST_PAGE_CREATE = "zcm_position_resume_list_page_create"; //【投递】页面创建
    public final static String ZCM_POSITION_RESUME_LIST_EXPOSURE = "zcm_position_resume_list_exposure"; //【投递】列表页-列表曝光
    /**
     * The field names read PKDH while the values read "kpdh"; search by the value.
     */
    public final static String ZCM_PKDH_DIALOG_SHOW = "zcm_kpdh_dialog_show";//金牌KP电话承接弹框曝光
    public final static String ZCM_PKDH_DIALOG_CLICK = "zcm_kpdh_dialog_click";//金牌KP电话承接弹框点击
    public final static String ZCM_PKDH_DIALOG_CLOSE = "zcm_kpdh_dialog_close";//金牌KP电话承接弹框关闭

    public final static String ZCM_POSITION_PRE_SHELF_CLOSE_CLICK = "zcm_position_pre_shelf_close_click";//招聘管理职位下架->立即下载弹框中关闭按钮点击
    public final static String ZCM_POSITION_PRE_DELETE_CLICK = "zcm_position_pre_delete_click";//招聘管理职位下架->立即下载弹框中删除按钮点击
    public final static String ZCM_POSITION_PRE_SHELF_CLICK = "zcm_position_pre_shelf_click";//招聘管理职位下架->立即下载弹框中点击下架按钮

    public final static String ZCM_POSITION_WUBA_SHELF_CONFIRM_DIALOG_SHOW = "zcm_position_wuba_shelf_confirm_dialog_show";//招聘管理职位58下架->确认弹窗曝光
    public final static String ZCM_POSITION_WUBA_SHELF_CONFIRM_DIALOG_CLICK = "zcm_position_wuba_shelf_confirm_dialog_click";//招聘管理职位58下架->确认弹窗点击
    /**
     * Each SHOW, CLICK and CLOSE field in this block shares one trailing description. Only the
     * last word of the value tells the events apart.
     */
    public final static String ZCM_POSITION_WUBA_DOWNSHELF_DIALOG_SHOW = "zcm_position_wuba_downshelf_dialog_show";//招聘管理58下架弹框新
    public final static String ZCM_POSITION_WUBA_DOWNSHELF_DIALOG_CLICK = "zcm_position_wuba_downshelf_dialog_click";//招聘管理58下架弹框新
    public final static String ZCM_POSITION_WUBA_PRESHELF_DIALOG_SHOW = "zcm_position_wuba_preshelf_dialog_show";//招聘管理提前预约下架弹框新
    public final static String ZCM_POSITION_WUBA_PRESHELF_DIALOG_CLICK = "zcm_position_wuba_preshelf_dialog_click";//招聘管理提前预约下架弹框新
    public final static String ZCM_POSITION_WUBA_PRESHELF_DIALOG_CLOSE = "zcm_position_wuba_preshelf_dialog_close";//招聘管理提前预约下架弹框新

    public final static String ZCM_POSITION_WUBA_SHELF_FAILED_DIALOG_SHOW = "zcm_position_wuba_shelf_failed_dialog_show";//招聘管理弹窗失败58跳转弹框曝光
    public final static String ZCM_POSITION_WUBA_SHELF_FAILED_DIALOG_CLICK = "zcm_position_wuba_shelf_failed_dialog_click";//招聘管理弹窗失败点击跳转58到下架页
    public final static String ZCM_POSITION_SURVEY_ONSHELF_SEPARATE_PLATFORM_SHOW = "zcm_position_survey_onshelf_separate_platform_show";//职位概览神策分平台上架曝光
    public final static String ZCM_POSITION_SURVEY_ONSHELF_SEPARATE_PLATFORM_CLICK = "zcm_position_survey_onshelf_separate_platform_click";//职位概览神策 新上架点击
    /**
     * "sueprcard" is the key exactly as reported. Any respelling of either value produces a
     * different event.
     */
    public final static String ZCM_POSITION_SURVEY_OFFSHELF_SUEPRCARD_SHOW = "zcm_position_survey_offshelf_sueprcard_show";//神策下架文案卡片曝光
    public final static String ZCM_POSITION_SURVEY_OFFSHELF_SUEPRCARD_CLICK = "zcm_position_survey_offshelf_sueprcard_click";//神策下架文案卡片点击
    public final static String ZCM_POSITION_MGR_JOB_STATE_CLICK = "zcm_position_mgr_job_state_click";//职位管理列表页三态筛选点击
    public final static String ZCM_POSITION_MGR_RECRUITMENT_STATE_CLICK = "zcm_position_mgr_recruitment_state_click";//职位管理列表页招聘状态点击
    public final static String ZCM_POSITION_MGR_LIST_SHELF_CLICK = "zcm_position_mgr_list_shelf_click";//职位管理列表页下架点击
    public final static String ZCM_POSITION_MGR_LIST_BOTTOM_BTN_CLICK = "zcm_position_mgr_list_bottom_btn_click";//职位管理列表页底部按钮点击
    public final static String ZCM_POSITION_MGR_SELECTED_CLICK = "zcm_position_mgr_selected_click";//职位管理选择复选按钮点击

    public final static String ZCM_POSITION_EDIT_WELFARE_BTN_CLK = "position_edit_welfare_btn_clk";//招聘管理新版职位编辑页、联系方式弹框“有福利吗？”点击
    public final static String ZCM_POSITION_EDIT_WORKPLACE_BTN_CLK = "position_edit_workplace_btn_clk";//招聘管理-职位编辑页、联系方式弹框“在哪上班？”点击
    public final static String ZCM_POSITION_EDIT_EDUCATION_BTN_CLK = "position_edit_education_btn_clk";//招聘管理-职位编辑页、联系方式弹框 “最低学历/不限学历?”点击
    public final static String ZCM_POSITION_EDIT_EXPERIENCE_BTN_CLK = "position_edit_experience_btn_clk";//招聘管理-职位编辑页、联系方式弹框 “工作经验/不限经验?”点击
    public final static String ZCM_POSITION_EDIT_TYPE_BTN_CLK = "position_edit_type_btn_clk";//招聘管理-职位编辑页-“职位类型?”点击
    public final static String ZCM_POSITION_EDIT_SUMMARY_BTN_CLK = "position_edit_summary_btn_clk";//招聘管理-职位编辑页-“职位摘要?”点击
    public final static String ZCM_POSITION_EDIT_PAGE_CREATE = "position_edit_page_create";

    public final static String ZCM_POSITION_WORKPLACE_SAVE_CLICK = "position_workplace_save_click";//招聘管理职位编辑页上班地区保存按钮点击
    public final static String ZCM_POSITION_WORKPLACE_TOPBTN_SHOW = "position_workplace_topbtn_show";//招聘管理工作地址修改框地址说明提示按钮曝光
    public final static String ZCM_POSITION_WORKPLACE_TOPBTN_CLICK = "position_workplace_topbtn_click";//招聘管理工作地址修改框地址说明提示按钮点击
    public final static String ZCM_POSITION_WORKPLACE_MAPEDIT_SHOW = "position_workplace_mapedit_show";//招聘管理地图打点修改页面曝光
    public final static String ZCM_POSITION_WORKPLACE_MAPEDIT_CANCLE_CLICK = "position_workplace_mapedit_cancle_click";//招聘管理地图打点修改页面-取消按钮点击
    public final static String ZCM_POSITION_WORKPLACE_MAPEDIT_CLEAR_CLICK = "position_workplace_mapedit_clear_click";//招聘管理地图打点修改页面-清除按钮点击
    public final static String ZCM_POSITION_WORKPLACE_MAPEDIT_CONFIRM_CLICK = "position_workplace_mapedit_confirm_click";//招聘管理地图打点修改页面-确认修改按钮点击
    public final static String ZCM_POSITION_WORKPLACE_MAPEDIT_SEARCH_CLICK = "position_workplace_mapedit_search_click";//招聘管理打点地图搜索按钮点击
    public final static String ZCM_POSITION_WORKPLACE_MAPEDIT_POI_LIST_SHOW = "position_workplace_mapedit_poi_list_show";//招聘管理地图poi列表曝光
    public final static String ZCM_POSITION_WORKPLACE_MAPEDIT_POI_LIST_CLICK = "position_workplace_mapedit_poi_list_click";//招聘管理地图poi列表点击
    public static final String ZCM_POSITION_WORKPLACE_MAPEDIT_SEARCH_LIST_CLICK = "position_workplace_mapedit_search_list_click";//招聘管理地图poi搜索列表点击
    public static final String ZCM_POSITION_WORKPLACE_MAPEDIT_SEARCH_LIST_SHOW = "position_workplace_mapedit_search_list_show";//招聘管理地图poi搜索列表曝光
    public final static String ZCM_POSITION_WORKPLACE_MAPEDIT_SEARCH_EMPTY_SHOW = "position_workplace_mapedit_search_empty_show";//招聘管理地图搜索无结果曝光
    public final static String ZCM_POSITION_WORKPLACE_MAPEDIT_PERDIALOG_SHOW = "position_workplace_mapedit_perdialog_show";//招聘管理定位权限拦截弹框曝光
    public final static String ZCM_POSITION_WORKPLACE_MAPEDIT_PERDIALOG_SET = "position_workplace_mapedit_perdialog_set";//招聘管理定位权限拦截弹框前往设置点击
    public final static String ZCM_POSITION_WORKPLACE_MAPEDIT_PERDIALOG_CANCLE = "position_workplace_mapedit_perdialog_cancle";//招聘管理定位权限拦截弹框-我知道了点击

    public final static String ZCM_POSITION_WORKPLACE_CHECK_TIP_SHOW = "position_workplace_check_tip_show";
    public final static String ZCM_POSITION_WORKPLACE_CHOOSEAREA_BTN_CLK = "position_workplace_choosearea_btn_clk";
    public final static String ZCM_POSITION_WORKPLACE_CHOOSEAREA_LOCATION_BTN_CLK = "position_workplace_choosearea_location_btn_clk";
    public final static String ZCM_POSITION_WORKPLACE_CHOOSECITY_BTN_CLK = "position_workplace_choosecity_btn_clk";
    public final static String ZCM_POSITION_WORKPLACE_CHOOSECITY_PAGE_CREATE = "position_workplace_choosecity_page_create";
    public final static String ZCM_POSITION_GANJI_SHOW = "zcm_position_ganji_show";
    public final static String ZCM_POSITION_GANJI_CLOSE = "zcm_position_ganji_close";

    public final static String ZCM_PUBLISH_SHUNT_SHOW = "zcm_publish_shunt_show"; // 同城/58/赶集新发布职位全置顶分流引导--弹窗展示
    public final static String ZCM_PUBLISH_BLOCK_SHOW = "zcm_publish_block_show"; //同城/58/赶集新发布职位全置顶分流引导--弹窗拦截
    public final static String ZCM_PUBLISH_SHUNT_PAY_CLICK = "zcm_publish_shunt_pay_click"; //同城/58/赶集新发布职位全置顶分流引导--点击支付
    public final static String ZCM_PUBLISH_BLOCK_PAY_CLICK = "zcm_publish_block_pay_click"; //同城/58/赶集新发布职位全置顶分流引导--弹窗拦截点击”我知道了“

    public final static String ZCM_PUSH_PERMISSION_SWITCH = "zcm_push_permission_switch";
    public final static String ZCM_NEW_REFRESH_SUCCESS_POP_SHOW = "zcm_new_refresh_success_pop_show";
    public final static String ZCM_NEW_REFRESH_SUCCESS_POP_BUTTON_CLICK = "zcm_new_refresh_success_pop_button_click";

    public final static String ZCM_PUBLISH_SUCCESS_CALL_CLICK = "zcm_publish_success_call_click";

    /**
     * The DZFGS fields report keys of the form "zcm_ctfabu_daizhaogongsi_" followed by click,
     * select or show.
     */
    public final static String ZCM_PUBLISH_DZFGS_CLK = "zcm_ctfabu_daizhaogongsi_click";
    public final static String ZCM_PUBLISH_DZFGS_SEL = "zcm_ctfabu_daizhaogongsi_select";
    public final static String ZCM_PUBLISH_DZFGS_SHOW = "zcm_ctfabu_daizhaogongsi_show";
    /**
     * These login keys start with "login_" and put the login method before "notlogin". That order
     * is the reverse of the field names.
     */
    public final static String ZCM_NOTLOGIN_PAGE_ACCOUNT_CLK = "login_account_notlogin_btn_click";
    public final static String ZCM_NOTLOGIN_PAGE_PHONE_CLK = "login_phone_notlogin_btn_click";
    public final static String ZCM_NOTLOGIN_PAGE_GATEWAY_CLK = "login_gateway_notlogin_btn_click";
    /**
     * These keys are reported under "zcm_survey_page_store_guide". CLK sends the "sure_click" key
     * and CLOSE sends "cancel_click".
     */
    public static final String ZCM_OVERVIEW_STORE_GUIDE_SHOW = "zcm_survey_page_store_guide_show";
    public static final String ZCM_OVERVIEW_STORE_GUIDE_CLK = "zcm_survey_page_store_guide_sure_click";
    public static final String ZCM_OVERVIEW_STORE_GUIDE_CLOSE = "zcm_survey_page_store_guide_cancel_click";
    public static final String ZCM_NORMAL_PUBLISH_SALARY_VIEW_NEG_BTN_CLK = "zcm_normal_publish_salary_view_neg_btn_clk";
    public static final String ZCM_PHONEPROTECTED_CLICK = "zcm_phoneprotected_click";
    public static final String ZCM_QUICK_ALL_MSG_REPLY_TOAST_SHOW = "zcm_quick_all_msg_reply_toast_show";
    public final static String ZCM_POSITIONINFO_CANCEL_CLICK = "zcm_positioninfo_cancel_click";
    public final static String ZCM_POSITIONINFO_SEND_CLICK = "zcm_positioninfo_send_click";
    public final static String ZCM_POSITIONINFO_SELECT_CLICK = "zcm_positioninfo_select_click";
    public static final String ZCM_POSITIONTAB_OPERATION_SHOW = "zcm_positiontab_operation_show";//招聘tab运营卡片曝光
    public static final String ZCM_POSITIONTAB_OPERATION_CLICK = "zcm_positiontab_operation_click";//招聘tab运营卡片点击
    /**
     * Unlike every other value here, this one ends in an underscore and does not end in a show,
     * click, close or create word. The field name calls it a start symbol, so it is a leading
     * fragment rather than a complete event key.
     */
    public static final String ZCM_PAY_SDK_START_SYMBOL = "zcm_58pay_";
    /**
     * Most POSITIONOPT values join the two words with no underscore ("zcmpositionopt_"). The two
     * REPORT_ENTRY values below use "zcm_positionopt_". The two spellings are distinct keys and do
     * not match each other.
     */
    public static final String ZCM_POSITIONOPT_OVERVIEW_SHOW = "zcmpositionopt_overview_show";//首页曝光
    public static final String ZCM_POSITIONOPT_WBPREVIEW_CLICK = "zcmpositionopt_wbpreview_click";//58职位预览
    public static final String ZCM_POSITIONOPT_BUSS_SHOW = "zcmpositionopt_buss_show";//后台改单曝光
    public static final String ZCM_POSITIONOPT_GUIDETOIMPROVE_SHOW = "zcmpositionopt_guidetoimprove_show";//引导去改善页面(完正确完整曝光)
    public static final String ZCM_POSITIONOPT_GUIDETOSHARE_SHOW = "zcmpositionopt_guidetoshare_show";//引导去分享页面(置顶后)
    public static final String ZCM_POSITIONOPT_SHARE_CLICK = "zcmpositionopt_share_click";//分享弹窗(底部"分享求推荐")
    public static final String ZCM_POSITIONOPT_GUIDETOSHARE_CLICK = "zcmpositionopt_guidetoshare_click";//引导去分享页面点击(没有置顶机会)
    public static final String ZCM_POSITIONOPT_PULLONTOGJ_BUTTON_SHOW = "zcmpositionopt_pullontogj_button_show";//在职下架至兼职(上架)按钮曝光
    public static final String ZCM_POSITIONOPT_PULLONTOGJ_BUTTON_CLICK = "zcmpositionopt_pullontogj_button_click";//在职下架至兼职(上架)按钮点击
    public static final String ZCM_POSITIONOPT_PULLTOGJ_SUCCESS_TIP_SHOW = "zcmpositionopt_pulltogj_success_tip_show";//下架至兼职，服务端接口处理成功后tip
    public static final String ZCM_POSITIONOPT_PULLTOGJ_FAILURETORETRY_SHOW = "zcmpositionopt_pulltogj_failuretoretry_show";//下架至兼职，服务端接口处理失败时弹窗(重新操作按钮)
    public static final String ZCM_POSITIONOPT_INVITE_CLICK = "zcmpositionopt_invite_click";//招募邀请点击职位优选首页
    public final static String ZCM_POSITIONOPT_INVITE_SUCCESS_TIP_SHOW = "zcmpositionopt_invite_success_tip_show";//招募邀请成功弹窗(赠送次数用完)
    public static final String ZCM_POSITIONOPT_EDIT_CLICK = "zcmpositionopt_edit_click";//修改至完整正确点击（完整正确曝光弹窗）
    public static final String ZCM_POSITIONOPT_GUIDETOIMPROVE_CLICK = "zcmpositionopt_guidetoimprove_click";//引导去改善页点击（内容不完整，不正确点击）
    public static final String ZCM_POSITIONOPT_GJPREVIEW_CLICK = "zcmpositionopt_gjpreview_click";//兼职预览(降级下架,修改传包弹窗) 点击 
    public static final String ZCM_POSITIONOPT_CLOSE_CLICK = "zcmpositionopt_close_click";//修改传包弹窗 点击 
    public final static String ZCM_POSITIONOPT_EFFECTANALYSIS_OPEN_CLICK = "zcmpositionopt_effectanalysis_open_click";//职位优选效果分析页点击
    public final static String ZCM_POSITIONOPT_INVITE_NOCOIN_RECHARGE_CLICK = "zcmpositionopt_invite_nocoin_recharge_click";//招募邀请无赠送豆弹窗充值点击
    /**
     * The field name says REOVER while the value says "recover"; search by the value.
     */
    public final static String ZCM_POSITIONOPT_REOVER_CLICK = "zcmpositionopt_recover_click";//因后台修改被下架，内容给完整正确即弹窗，(点击后的)操作按钮（确认修改/重试） 点击
    public final static String ZCM_POSITIONOPT_TEXTTODOWNLOAD_SHOW = "zcmpositionopt_texttodownload_show";//文案曝光
    public final static String ZCM_POSITIONOPT_TEXTTOINVITE_SHOW = "zcmpositionopt_texttoinvite_show";//文案曝光
    public final static String ZCM_POSITIONOPT_REPORT_ENTRY_CLICK = "zcm_positionopt_report_click";//智投简历-职位效果分析入口点击
    public final static String ZCM_POSITIONOPT_REPORT_ENTRY_SHOW = "zcm_positionopt_report_show";//智投简历-职位效果分析入口曝光
    public static final String ZCM_POSITIONOPT_WBPREVIEW_SHARE_CLICK = "zcmpositionopt_wbpreview_share_click";
    public static final String ZCM_POSITIONOPT_BUSS_CLICK = "zcmpositionopt_buss_click";
    public static final String ZCM_POSITIONOPT_SHARE_SUCCESS_SHOW = "zcmpositionopt_share_success_show";
    public static final String ZCM_POSITIONOPT_INVITE_NOCOIN_ALERT_SHOW = "zcmpositionopt_invite_nocoin_alert_show";
    public final static String ZCM_POSITIONOPT_RESUMEREC_CHECKMORE_CLICK = "zcmpositionopt_resumerec_checkmore_click";
}
