package com.dortefen.client.framework.protoconfig.constant.trace;

/**
 * String constants that name job-board tracking events, such as
 * chat, company detail, competitive guide, deform page and fast-pull-on events.
 */
public class ReportLogData {
	
	// 直聘顶部聊天通话时长
	public final static String BJOB_CHAT_VOICE_CALL_TIME = "bjob_chat_voice_call_time";
	// 直聘顶部聊天发起通话弹框取消点击
	public final static String BJOB_CHAT_VOICE_SEND_CANCEL_CLICK = "bjob_chat_voice_send_cancel_click";
	// 直聘顶部聊天接听通话弹框收起点击
	public final static String BJOB_CHAT_VOICE_ANSWER_RETRACT_CLICK = "bjob_chat_voice_answer_retract_click";
	// 直聘顶部聊天接听通话弹框免提点击
	public final static String BJOB_CHAT_VOICE_ANSWER_HF_CLICK = "bjob_chat_voice_answer_hf_click";
	// 直聘顶部聊天接听通话弹框静音点击
	public final static String BJOB_CHAT_VOICE_ANSWER_MUTE_CLICK = "bjob_chat_voice_answer_mute_click";

	/**
	 * Every field here is a compile-time constant, so Java copies its string into each class that
	 * reads it; a class built apart from this file keeps the old string until it is rebuilt too.
	 */
	public final static String BJOB_ENTER_SUCCESS = "bjob_enter_success";
	public final static String BJOB_ENTER_JS_SETTING = "bjob_enter_js_setting";
	public final static String BJOB_FIRST_STARTED = "bjob_first_started";
	// 全职岗位发布
	public final static String BJOB_FULL_TIME_PUBLISH = "bjob_full_time_publish";

	public final static String BJOB_ENTER_NATIVE_RESUME_DELIVER = "bjob_enter_native_resume_deliver";
	// 发布成功
	public final static String BJOB_FB_SUCCESS = "bjob_fb_success";
	// 发布失败
	public final static String BJOB_FB_FAILED = "bjob_fb_failed";
	/**
	 * The string uses fa rather than fb, so this is a separate event from BJOB_FB_FAILED above it.
	 */
	public final static String BJOB_FA_FAILED = "bjob_fa_failed";

	//赶集简历下载绑定手机展示
	public final static String BJOB_GJ_RESUME_BIND_PHONE_58_2GJ = "bjob_gj_resume_down_bind_phone_show";

	public final static String BJOB_DGYY_SUCCESS_TIP = "bjob_dgyy_success_tip";
	public final static String BJOB_DGYY_FAILED_QX_CLICK = "bjob_dgyy_failed_qx_click";
	//新建企业页点击"创建并发布"按钮
	public final static String BJOB_COMPANY_CREATE_AND_PUBLISH_CLK = "zcm_company_info_create_and_publish_btn_clk";
	//新建企业成功
	public final static String BJOB_CREATE_COMPANY_SUCCESS = "bjob_create_company_success";
	//新建企业失败
	public static final String BJOB_CREATE_COMPANY_FAIL = "bjob_create_company_fail";
	//新建企业成功但发布失败
	public final static String BJOB_CREATE_COMPANY_SUC_PUB_FAIL = "bjob_create_company_suc_pub_fail";
	//场景化模板入口点击
	public final static String BJOB_EDIT_TEMPLATE_ENTER_CLICK = "zcm_publish_summary_template_enter_click";
	//模板页面点击“更换”按钮
	public final static String BJOB_EDIT_TEMPLATE_CHANGE_CLICK = "zcm_publish_summary_template_page_change_click";
	//确认应用场景化模板
	public final static String BJOB_EDIT_TEMPLATE_CONFIRM_CLICK = "zcm_publish_summary_template_page_confirm_click";

	public final static String BJOB_CV_ZHIMIAN_CVCARD_CLICK = "bjob_cv_zhimian_cvcard_click";

	// 直聘底部实时聊聊卡片展示
	public final static String BJOB_FJQZZ_SJLLB_BOTTOM_SHOW = "bjob_fjqzz_sjllb_bottom_show";
	// 直聘底部实时聊聊卡片点击
	public final static String BJOB_FJQZZ_SJLLB_CHAT_CLICK = "bjob_fjqzz_sjllb_chat_click";
	// 直聘底部实时聊聊列表岗位点击
	public final static String BJOB_FJQZZ_SJLLB_JOB_CLICK = "bjob_fjqzz_sjllb_job_click";
	// 直聘底部实时聊聊列表点击地域筛选
	public final static String BJOB_FJQZZ_SJLLB_AREA_CLICK = "bjob_fjqzz_sjllb_area_click";
	// 直聘底部实时聊聊列表点击更多筛选
	public final static String BJOB_FJQZZ_SJLLB_MORE_CLICK = "bjob_fjqzz_sjllb_more_click";
	// 直聘底部实时聊聊列表点击年龄排序
	public final static String BJOB_FJQZZ_SJLLB_AGE_CLICK = "bjob_fjqzz_sjllb_age_click";
	// 直聘底部实时聊聊列表排序筛选确定
	public final static String BJOB_FJQZZ_SJLLB_SORT_OK_CLICK = "bjob_fjqzz_sjllb_sort_ok_click";
	// 直聘底部实时聊聊列表更多筛选确定
	public final static String BJOB_FJQZZ_SJLLB_MORE_OK_CLICK = "bjob_fjqzz_sjllb_more_ok_click";

	/**
	 * This pairs with BJOB_FJQZZ_SJLLB_AGE_CLICK above; the sort and more filters have their own
	 * _ok_ strings, so the three confirmations stay separate events.
	 */
	public final static String BJOB_FJQZZ_SJLLB_AGE_OK_CLICK = "bjob_fjqzz_sjllb_age_ok_click";

	// 直聘底部实时聊聊列表邀请按钮点击
	public final static String BJOB_FJQZZ_SJLLB_YQBUTTON_CLICK = "bjob_fjqzz_sjllb_yqbutton_click";

	public final static String BJOB_FJQZZ_SJL_ZJBQ_CLICK = "bjob_fjqzz_sjl_zjbq_click";


	// 引导发布弹窗展示
	public final static String BJOB_FJQZZ_YDFBTC_SHOW = "bjob_fjqzz_ydfbtc_show";
	// 引导发布弹窗立即发布按钮点击
	public final static String BJOB_FJQZZ_YDFBTCLJFBAN_CLICK = "bjob_fjqzz_ydfbtcljfban_click";
	// 引导发布弹窗再看看按钮点击
	public final static String BJOB_FJQZZ_YDFBTCZKKAN_CLICK = "bjob_fjqzz_ydfbtczkkan_click";

	/**
	 * This shares only the bjob_fjqzz_ prefix with the sjllb strings above and is a separate,
	 * shorter event name.
	 */
	public final static String BJOB_FJQZZ_CLICK = "bjob_fjqzz_click";
	//地图入口点击
	public final static String BJOB_DITU_CLICK = "bjob_ditu_click";
	// 竞争力认证展示
	public final static String BJOB_COMPETITVE_AUTH_SHOW = "bjob_competitve_auth_show";
	// 竞争力认证点击
	public final static String BJOB_COMPETITVE_AUTH_CLICK = "bjob_competitve_auth_click";
	// 点击竞争力
	public final static String BJOB_COMPETITIVE_GUIDE_ACTION_CLICK = "bjob_competitve_guide_action_click";
	// 竞争力展示
	public final static String BJOB_COMPETITIVE_GUIDE_ACTION_SHOW = "bjob_competitve_guide_action_show";
	// 竞争力 未完善专业
	public final static String BJOB_COMPETITIVE_HAS_NOT_PROFESSION = "bjob_competitve_has_not_profession";
	// 竞争力 未获取公司城市
	public final static String BJOB_COMPETITIVE_HAS_NOT_COMPANY_CITY = "bjob_competitve_has_not_company_city";
	// 竞争力 仅有兼职职位
	public final static String BJOB_COMPETITIVE_ONLY_PART_TIME_POSITION = "bjob_competitve_only_part_time_position";
	// 竞争力 未设置职位
	public final static String BJOB_COMPETITIVE_HAS_NOT_POSITION = "bjob_competitve_has_not_position";
	// 竞争力职位点击
	public final static String BJOB_COMPETITIVE_POSITION_CLICK = "bjob_competitve_position_click";
	//信息完善弹框曝光
	public final static String BJOB_DISCOVERY_INFOFILL_ALERT_SHOW = "bjob_discovery_infofill_alert_show";
	//信息完善弹框-去完善点击
	public final static String BJOB_DISCOVERY_INFOFILL_ALERT_FILL_CLICK = "bjob_discovery_infofill_alert_fill_click";
	//信息完善弹框-取消点击
	public final static String BJOB_DISCOVERY_INFOFILL_ALERT_CANCEL_CLICK = "bjob_discovery_infofill_alert_cancel_click";
	//内容为空toast 曝光
	public final static String BJOB_DISCOVERY_CONTENT_EMPTY_TOAST_SHOW = "bjob_discovery_content_empty_toast_show";
	//内容超过上限toast 曝光
	public final static String BJOB_DISCOVERY_WORD_LIMIT_TOAST_SHOW = "bjob_discovery_word_limit_toast_show";
	//直聘发现发布页面“发布”按钮点击
	public final static String BJOB_DISCOVERY_PUB_PAGE_BTN_CLICK = "bjob_discovery_pub_page_btn_click";
	//直聘发现发布页面“发布”成功曝光
	public final static String BJOB_DISCOVERY_PUB_PAGE_SUCCESS_SHOW = "bjob_discovery_pub_page_success_show";
	//直聘发现，入口小红点直接点击
	public final static String BJOB_DISCOVERY_MSG_RM_RECEIVE_CLICK = "bjob_discovery_msg_rm_receive_click";
	//直聘发现，入口小红点展示
	public final static String BJOB_DISCOVERY_MSG_RM_SHOW = "bjob_discovery_msg_rm_show";
	//直聘消息中心发现页面“收到的点赞”点击
	public final static String BJOB_DISCOVERY_MSG_PRAISE_CLICK = "bjob_discovery_msg_praise_click";
	//直聘发现，消息中心，收到的点赞页面展现
	public final static String BJOB_DISCOVERY_MSG_PRAISE_PAGE_SHOW = "bjob_discovery_msg_praise_page_show";
	//直聘发现，消息中心，收到的评论页面展现
	public final static String BJOB_DISCOVERY_MSG_COM_PAGE_SHOW = "bjob_discovery_msg_com_page_show";
	//直聘发现，消息中心发现页面“收到的评论”点击
	public final static String BJOB_DISCOVERY_MSG_COM_CLICK = "bjob_discovery_msg_com_click";
	//继续刷新行点击
	public final static String BJOB_CONTINUEREFRESH_ROW_CLICK = "bjob_continuerefresh_row_click";
	//免费刷新提示-继续刷新点击
	public final static String BJOB_FREEREFRESHTIP_CONTINUEREFRESH_CLICK = "bjob_freerefreshtip_continuerefresh_click";
	//免费刷新提示-关闭点击
	public final static String BJOB_FREEREFRESHTIP_CLOSE_CLICK = "bjob_freerefreshtip_close_click";
	//免费刷新提示-曝光
	public final static String BJOB_FREEREFRESHTIP_SHOW = "bjob_freerefreshtip_show";
	// 推广引导点击
	public static final String BJOB_GL_PROMOTION_GUIDE_CLICK = "bjob_gl_promotion_guide_click";

	// 引导曝光
	public static final String BJOB_GL_GUIDE_SHOW = "bjob_gl_guide_show";
	// 引导点击
	public static final String BJOB_GL_GUIDE_CLICK = "bjob_gl_guide_click";

	// 管理点击
	public static final String BJOB_GL_GUANL_CLICK = "bjob_gl_guanl_click";
	// 企业logo
	public static final String BJOB_COMP_LOGO_CANCEL = "bjob_comp_logo_cancel";
	/**
	 * Each of these four logo actions has a twin below whose string adds no_value, so the two sets
	 * send different event names.
	 */
	public static final String BJOB_COMP_LOGO_OPEN_OVERVIEW = "bjob_comp_logo_open_overview";
	public static final String BJOB_COMP_LOGO_REUPLOAD = "bjob_comp_logo_reupload";
	public static final String BJOB_COMP_LOGO_UPDATE = "bjob_comp_logo_update";
	public static final String BJOB_COMP_LOGO_NO_VALUE_CANCEL = "bjob_comp_logo_no_value_cancel";
	public static final String BJOB_COMP_LOGO_NO_VALUE_OPEN_OVERVIEW = "bjob_comp_logo_no_value_open_overview";
	public static final String BJOB_COMP_LOGO_NO_VALUE_REUPLOAD = "bjob_comp_logo_no_value_reupload";
	public static final String BJOB_COMP_LOGO_NO_VALUE_UPDATE = "bjob_comp_logo_no_value_update";
	public static final String BJOB_COMP_LOGO_NO_VALUE_SHOW = "bjob_comp_logo_no_value_show";
	public static final String BJOB_COMP_LOGO_NO_VALUE_CLICK = "bjob_comp_logo_no_value_click";

	// 常见问题展示
	public static final String BJOB_CJWTXQY_CHANGJWTMY_SHOW = "bjob_cjwtxqy_changjwtMy_show";
	//金币不足充值曝光
	public static final String BJOB_COIN_DEFICIENCY_PAY_SHOW = "bjob_coin_deficiency_pay_show";

	//发布地点点击
	public static final String BJOB_EDIT_PUBLISHPLACE_CLICK = "bjob_edit_publishplace_click";
	//发布地点说明点击
	public static final String BJOB_EDIT_PUBLISHPLACE_EXPLAIN_CLICK = "bjob_edit_publishplace_explain_click";
	//发布地点选择展示
	public static final String BJOB_EDIT_PUBLISHPLACE_SELECTION_SHOW = "bjob_edit_publishplace_selection_show";
	//发布地点选择-切换城市点击
	public static final String BJOB_EDIT_PUBLISHPLACE_SELECTION_SWITCH_CITY_CLICK = "bjob_edit_publishplace_selection_switch_city_click";
	//工作地点说明按钮点击
	public static final String BJOB_EDIT_WORKPLACE_EXPLAIN_CLICK = "bjob_edit_workplace_explain_click";
	//工作地点列表-新建工作地点点击
	public static final String BJOB_EDIT_WORKPLACE_LIST_NEW_WORKPLACE_CLICK = "bjob_edit_workplace_list_new_workplace_click";
	//工作地点列表展示
	public static final String BJOB_EDIT_WORKPLACE_LIST_SHOW = "bjob_edit_workplace_list_show";

	// 套餐
	public static final String BJOB_COMBOPACK_CALL_CLICK = "bjob_combopack_call_click";
	/**
	 * This string ends in _clk, not the _click used by most events in the group.
	 */
	public static final String BJOB_COMBOPACK_CATERING_JINPIN_REFRESH_BTN_CLK = "bjob_combopack_catering_jinpin_refresh_btn_clk";
	public static final String BJOB_COMBOPACK_HOMEPAGE_SHOW = "bjob_combopack_homepage_show";
	public static final String BJOB_COMBOPACK_INVITE_CLICK = "bjob_combopack_invite_click";
	public static final String BJOB_COMBOPACK_JINPIN_CLICK = "bjob_combopack_jinpin_click";
	public static final String BJOB_COMBOPACK_RZ_CLICK = "bjob_combopack_rz_click";
	public static final String BJOB_COMBOPACK_SERVICE_INTRO_CLICK = "bjob_combopack_service_intro_click";
	/**
	 * This string also ends in _clk rather than _click.
	 */
	public static final String BJOB_COMBOPACK_SET_BTN_CLK = "bjob_combopack_set_btn_clk";

	// 企业认领
	public static final String BJOB_COMPANY_CLAIM_LEFTBUTTON_CLICK = "bjob_company_claim_leftButton_click";
	public static final String BJOB_COMPANY_CLAIM_PAGE_SHOW = "bjob_company_claim_page_show";
	/**
	 * The string keeps a capital B in rightButton, in the same form as leftButton above.
	 */
	public static final String BJOB_COMPANY_CLAIM_RIGHTBUTTON_CLICK = "bjob_company_claim_rightButton_click";

	// 企业详情
	public static final String BJOB_COMPANY_BASE_INFO_AUTH_CLICK = "bjob_compdtl_baseinfo_auth_click";
	/**
	 * The names in this group say COMPANY_DETAIL, while the strings use the shorter compdtl, so
	 * search by the string when tracing an event.
	 */
	public static final String BJOB_COMPANY_DETAIL_BASEINFO_CLICK = "bjob_compdtl_baseinfo_click";
	public static final String BJOB_COMPANY_DETAIL_BASEINFO_SAVE = "bjob_compdtl_baseinfo_save";
	/**
	 * The constant name spells EIDT, but the string spells edit; the same holds for every EIDT
	 * name in this group.
	 */
	public static final String BJOB_COMPANY_DETAIL_CONNECT_EIDT_CLICK = "bjob_compdtl_connect_edit_click";
	public static final String BJOB_COMPANY_DETAIL_CONNECT_SAVE_CLICK = "bjob_compdtl_connect_save_click";
	public static final String BJOB_COMPANY_DETAIL_FEATURE_ADD_SELF_TAG_CLICK = "bjob_compdtl_feature_add_self_tag_click";
	public static final String BJOB_COMPANY_DETAIL_FEATURE_EIDT_CLICK = "bjob_compdtl_feature_edit_click";
	public static final String BJOB_COMPANY_DETAIL_FEATURE_SAVE_CLICK = "bjob_compdtl_feature_save_click";
	public static final String BJOB_COMPANY_DETAIL_INTRO_EIDT_CLICK = "bjob_compdtl_intro_edit_click";
	public static final String BJOB_COMPANY_DETAIL_INTRO_EXP_CLICK = "bjob_compdtl_intro_exp_click";
	public static final String BJOB_COMPANY_DETAIL_INTRO_SAVE_CLICK = "bjob_compdtl_intro_save_click";
	public static final String BJOB_COMPANY_DETAIL_INTRO_TAG_CLICK = "bjob_compdtl_intro_tag_click";
	/**
	 * The string begins with job_, not the bjob_ prefix its neighbours use, so any lookup of this
	 * event has to use job_compdtl_mainpage_show exactly.
	 */
	public static final String BJOB_COMPANY_DETAIL_MAIN_PAGE_SHOW = "job_compdtl_mainpage_show";
	public static final String BJOB_COMPANY_DETAIL_PIC_SAVE_CLICK = "bjob_compdtl_pic_save_click";
	public static final String BJOB_COMPANY_DETAIL_PIC_TAG_CLICK = "bjob_compdtl_pic_tag_click";
	public static final String BJOB_COMPANY_DETAIL_WELFARE_ADD_SELF_TAG_CLICK = "bjob_compdtl_welfare_add_self_tag_click";
	public static final String BJOB_COMPANY_DETAIL_WELFARE_EIDT_CLICK = "bjob_compdtl_welfare_edit_click";
	public static final String BJOB_COMPANY_DETAIL_WELFARE_SAVE_CLICK = "bjob_compdtl_welfare_save_click";
	/**
	 * These last two names use COMPDTL, matching their strings, unlike the COMPANY_DETAIL names
	 * above.
	 */
	public static final String BJOB_COMPDTL_PIC_EDIT_CLICK = "bjob_compdtl_pic_edit_click";
	public static final String BJOB_COMPDTL_PIC_TIP_CLICK = "bjob_compdtl_pic_tip_click";

	// 企业相册图片编辑
	public static final String BJOB_COMPANY_DICTIONARY_IMAGE_EDIT_ADD_TAP = "bjob_company_dictionary_image_edit_add_tap";
	public static final String BJOB_COMPANY_DICTIONARY_IMAGE_EDIT_DELETE_TAP = "bjob_company_dictionary_image_edit_delete_tap";
	public static final String BJOB_COMPANY_DICTIONARY_IMAGE_EDIT_IMAGE_TAP = "bjob_company_dictionary_image_edit_image_tap";
	/**
	 * This is the only string in the group that does not end in _tap.
	 */
	public static final String BJOB_COMPANY_DICTIONARY_IMAGE_EDIT_MOVE_IMAGE = "bjob_company_dictionary_image_edit_move_image";
	public static final String BJOB_COMPANY_DICTIONARY_IMAGE_EDIT_TAG_CONFIRM_TAP = "bjob_company_dictionary_image_edit_tag_confirm_tap";
	public static final String BJOB_COMPANY_DICTIONARY_IMAGE_EDIT_TAG_EDIT_TAP = "bjob_company_dictionary_image_edit_tag_edit_tap";
	public static final String BJOB_COMPANY_DICTIONARY_IMAGE_EDIT_TAG_ITEM_TAP = "bjob_company_dictionary_image_edit_tag_item_tap";
	public static final String BJOB_COMPANY_DICTIONARY_IMAGE_EDIT_UPLOAD_TAP = "bjob_company_dictionary_image_edit_upload_tap";

	// 企业编辑
	public static final String BJOB_COMPANY_EDIT_HEADIMG_CLICK = "bjob_company_edit_headimg_click";
	public static final String BJOB_COMPANY_EDIT_HEADIMG_UPLOAD_FAIL = "bjob_company_edit_headimg_upload_fail";
	public static final String BJOB_COMPANY_EDIT_HEADIMG_UPLOAD_SUCCESS = "bjob_company_edit_headimg_upload_success";
	/**
	 * This is the only string in the group with camel case, companyEdit, rather than company_edit.
	 */
	public static final String BJOB_COMPANY_EDIT_TRADE_CLICK = "bjob_companyEdit_trade_click";

	// 筛选弹框
	public static final String BJOB_DEFOM_PAGE_TYPESELECT = "bjob_defom_page_typeselect";
	/**
	 * These alert strings write deformalert as one word, while the page events below write
	 * deform_page.
	 */
	public static final String BJOB_DEFORMALERT_CLOSE_CLICK = "bjob_deformalert_close_click";
	public static final String BJOB_DEFORMALERT_LEVEL_CLICK = "bjob_deformalert_level_click";
	public static final String BJOB_DEFORMALERT_SHOW = "bjob_deformalert_show";
	public static final String BJOB_DEFORMALERT_SURE_CLICK = "bjob_deformalert_sure_click";
	public static final String BJOB_DEFORMALERT_TYPE_CLICK = "bjob_deformalert_type_click";

	// 筛选页面
	public static final String BJOB_DEFORM_PAGE_CHAT_CLICK = "bjob_deform_page_chat_click";
	public static final String BJOB_DEFORM_PAGE_CITYSELECT = "bjob_deform_page_cityselect";
	/**
	 * The item-click strings here sit apart from the matching select strings, such as
	 * jobitem_click beside jobselect.
	 */
	public static final String BJOB_DEFORM_PAGE_JOBITEM_CLICK = "bjob_deform_page_jobitem_click";
	public static final String BJOB_DEFORM_PAGE_JOBSELECT = "bjob_deform_page_jobselect";
	public static final String BJOB_DEFORM_PAGE_LEVELITEM_CLICK = "bjob_deform_page_levelitem_click";
	public static final String BJOB_DEFORM_PAGE_LEVELSELECT = "bjob_deform_page_levelselect";
	public static final String BJOB_DEFORM_PAGE_RESUME_CLICK = "bjob_deform_page_resume_click";
	public static final String BJOB_DEFORM_PAGE_SHOW = "bjob_deform_page_show";
	public static final String BJOB_DEFORM_PAGE_TYPEITEM_CLICK = "bjob_deform_page_typeitem_click";

	// 流量详情
	public static final String BJOB_DETAIL_FLOW_DETAIL_CLICK = "bjob_detail_flow_detail_click";
	/**
	 * This string differs from the click event above only in its last word.
	 */
	public static final String BJOB_DETAIL_FLOW_DETAIL_SHOW = "bjob_detail_flow_detail_show";

	// 隐私弹框
	public static final String BJOB_DOWN_PRIVACY_DIALOG_ACCEPT_CLICK = "bjob_down_privacy_dialog_accept_click";
	/**
	 * Each action in the dialog has its own string, so accept, privacy and protocol clicks are
	 * counted apart.
	 */
	public static final String BJOB_DOWN_PRIVACY_DIALOG_PRIVACY_CLICK = "bjob_down_privacy_dialog_privacy_click";
	public static final String BJOB_DOWN_PRIVACY_DIALOG_PROTOCOL_CLICK = "bjob_down_privacy_dialog_protocol_click";
	public static final String BJOB_DOWN_PRIVACY_DIALOG_SHOW = "bjob_down_privacy_dialog_show";

	// 标签编辑
	public static final String BJOB_EDIT_TAG_VIEW_CLICK = "bjob_edit_tag_view_clickk";
	public static final String BJOB_EDIT_TAG_VIEW_SHOW = "bjob_edit_tag_view_show";

	// 快速上拉购买
	public static final String BJOB_FASTPULLON_BUY_BACK_CLICK = "bjob_fastPullOn_buy_back_click";
	public static final String BJOB_FASTPULLON_BUY_CLICK = "bjob_fastPullOn_buy_click";
	public static final String BJOB_FASTPULLON_BUY_CLOSE_CLICK = "bjob_fastPullOn_buy_close_click";
	public static final String BJOB_FASTPULLON_BUY_LEAVE_CLICK = "bjob_fastPullOn_buy_leave_click";
	/**
	 * The string keeps the inner capital in morePackage as well as in fastPullOn.
	 */
	public static final String BJOB_FASTPULLON_BUY_MOREPACKAGE_CLICK = "bjob_fastPullOn_buy_morePackage_click";
	public static final String BJOB_FASTPULLON_BUY_PAGE_SHOW = "bjob_fastPullOn_buy_page_show";
	/**
	 * The string keeps the inner capital in stayPage as well as in fastPullOn.
	 */
	public static final String BJOB_FASTPULLON_BUY_STAYPAGE_SHOW = "bjob_fastPullOn_buy_stayPage_show";
	public static final String BJOB_FASTPULLON_BUY_ZHIDING_CLICK = "bjob_fastPullOn_buy_zhiding_click";

	// 快速上拉编辑
	public static final String BJOB_FASTPULLON_EDIT_ALERT_SHOW = "bjob_fastPullOn_edit_alert_show";
	public static final String BJOB_FASTPULLON_EDIT_BACK_CLICK = "bjob_fastPullOn_edit_back_click";
	/**
	 * The string keeps the inner capital in pullDown as well as in fastPullOn.
	 */
	public static final String BJOB_FASTPULLON_EDIT_PULLDOWN_CLICK = "bjob_fastPullOn_edit_pullDown_click";
	/**
	 * Both the name and the string spell cancle, so lookups must use that spelling.
	 */
	public static final String BJOB_FASTPULLON_EDIT_RETURN_ALERT_CANCLE_CLICK = "bjob_fastPullOn_edit_return_alert_cancle_click";
	public static final String BJOB_FASTPULLON_EDIT_RETURN_ALERT_SHOW = "bjob_fastPullOn_edit_return_alert_show";
	public static final String BJOB_FASTPULLON_EDIT_RETURN_ALERT_SURE_CLICK = "bjob_fastPullOn_edit_return_alert_sure_click";

	// 快速上拉使用
	public static final String BJOB_FASTPULLON_USE_PAGE_CANCEL_CLICK = "bjob_fastPullOn_use_page_cancel_click";
	public static final String BJOB_FASTPULLON_USE_PAGE_CLOSE_CLICK = "bjob_fastPullOn_use_page_close_click";
	public static final String BJOB_FASTPULLON_USE_PAGE_SHOW = "bjob_fastPullOn_use_page_show";
	public static final String BJOB_FASTPULLON_USE_PAGE_TOP_CLICK = "bjob_fastPullOn_use_page_top_click";
	public static final String BJOB_FASTPULLON_USE_PAGE_USE_CLICK = "bjob_fastPullOn_use_page_use_click";
}
