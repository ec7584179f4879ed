package com.dortefen.client.framework.protoconfig.constant.trace;

/**
 * Holds tracking event keys as string constants. Each field is a compile-time constant, so javac
 * copies its literal into every class that reads it. After changing a value, rebuild every module
 * that uses the field, or code built earlier keeps sending the old string.
 */
public class ReportLogData {

	/**
	 * The string value is what gets reported, not the field name. Renaming a field only changes
	 * code, while editing the literal changes which event the data is counted under. No two fields
	 * in this class share a value, so each event stays separable.
	 */
	public static final String INVITE_TAB = "zcm_invite_tab";//C端邀请tab
	public static final String INVITE_EMPTYLIST = "zcm_invite_emptyList"; //无在线职位引导点击
	public static final String JOBLIST_SHARE_CLK = "zcm_joblist_share_clk";//邀请职位点击分享
	public static final String INVITE_SUCCESS = "zcm_invite_success";//邀请投递
	public static final String INVITE_CARD_CLICK = "zcm_invite_card_click";//管理页卡片邀请投递点击

	public static final String INSTALLED = "bjob_installed";

	//功能列表
	public static final String IPACK_INSTALL="ipack_install";
	/**
	 * These keys use an ipack_ prefix rather than the job_ or zcm_ prefixes used elsewhere in this
	 * class.
	 */
	public static final String IPACK_LOGGER="ipack_logger";
	public static final String IPACK_USE_IPACK="ipack_use_ipack";

	//发布页
	public final static String INFO_PUBLISH_SKIP_CLICK = "info_publish_skip_click";
	public final static String INFO_PUBLISH_SHOW = "info_publish_show";
	public final static String INFO_PUBLISH_INDUSTRY = "info_publish_industry";
	public final static String INFO_CHOOSE_OTHER_LEVEL3_CLICK = "info_choose_other_level3_click";
	public final static String INFO_CHOOSE_OTHER_RETURN_CLICK = "info_choose_other_return_click";

	public final static String INFO_PUBLISH_PAGE_SHOW = "info_publish_page_show";
	public final static String INFO_PUBLISH_PAGE_EDIT_CLICK = "info_publish_page_edit_click";
	/**
	 * The field name ends in CLCK, but the value ends in click. Search data by the value.
	 */
	public final static String INFO_PUBLISH_PAGE_QUICKPUB_CLCK = "info_publish_page_quickpub_click";
	public final static String INFO_PUBLISH_PAGE_CLOSE_CLICK = "info_publish_page_close_click";


	// 智能邀约
	public final static String INTEREST_ME_GUIDE_CAT_COIN_CARD_CLICK = "interest_me_guide_cat_coin_card_click";
	public final static String INTEREST_ME_GUIDE_DROP_SHOW = "interest_me_guide_drop_show";

	//感兴趣信息点击
	public final static String JOB_INTEREST_INFO_CLICK = "job_interest_info_click";
	public final static String JOB_INTEREST_TOPINFO_CLICK = "job_interest_topInfo_click";

	//职位信息曝光、分享
	public final static String JOB_INFOMATION_EXPOSURE_SHOW = "job_infomation_exposure_show";
	public final static String JOB_INFOMATION_EXPOSURE_CLICK = "job_infomation_exposure_click";
	public final static String JOB_INFOMATION_SHARE_CLICK = "job_infomation_share_click";

	//职位发布美化
	public final static String JOB_PUBLISH_GUIDE_GQ_CPC_SHOW = "job_publish_guide_gq_cpc_show"; //竞价排名
	/**
	 * The show and click keys for each placement differ only in their last word. Keep the pairs
	 * aligned when adding a placement.
	 */
	public final static String JOB_PUBLISH_GUIDE_GQ_CPC_CLICK = "job_publish_guide_gq_cpc_click";//竞价排名
	public final static String JOB_PUBLISH_GUIDE_GQ_TOP_SHOW = "job_publish_guide_gq_top_show";//卡片顶部
	public final static String JOB_PUBLISH_GUIDE_GQ_TOP_CLICK = "job_publish_guide_gq_top_click";//卡片顶部
	public final static String JOB_PUBLISH_GUIDE_GQ_CAP_SHOW = "job_publish_guide_gq_cap_show";//卡片胶囊
	public final static String JOB_PUBLISH_GUIDE_GQ_CAP_CLICK = "job_publish_guide_gq_cap_click";//卡片胶囊

	//AI招聘(Job App B端需求列表)
	public static final String JOB_AJHR_BATCHCHANGE_PAGE_CELL_CLK = "ajhr_batchchange_page_cell_clk";//批量编辑页(essay)cell点击
	/**
	 * In this batch-edit group the field names start with JOB_AJHR, but the values start with
	 * ajhr_ and have no job_ prefix. Copy the value exactly when matching reports.
	 */
	public static final String JOB_AJHR_BATCHCHANGE_PAGE_CONFIRM_BTN_CLK = "ajhr_batchchange_page_confirm_btn_clk";//批量编辑页(essay)确定按钮点击
	public static final String JOB_AJHR_BATCHCHANGE_PAGE_CANCEL_BTN_CLK = "ajhr_batchchange_page_cancel_btn_clk";//批量编辑页(essay)关闭按钮点击
//	AI招聘(Job App B端单个编辑页)
	public static final String JOB_AIHR_SINGLEEDIT_PAGE_CELL_CLK = "aihr_singleedit_page_cell_clk";//单编编辑页(essay)cell点击
	/**
	 * The single-edit values start with aihr_ and have no job_ prefix, unlike the job_aihr_ keys
	 * further down.
	 */
	public static final String JOB_AIHR_SINGLEEDIT_PAGE_SAVE_BTN_CLK = "aihr_singleedit_page_save_btn_clk";//单编编辑页(essay)保存按钮点击
	public static final String JOB_AIHR_SINGLEEDIT_PAGE_SWITCH_BTN_CLK = "aihr_singleedit_page_switch_btn_clk";//单编编辑页(essay)开关按钮点击
	public static final String JOB_AIHR_SINGLEEDIT_PAGE_TITLE_BTN_CLK = "aihr_singleedit_page_title_btn_clk";//单编编辑页(essay)右侧标题点击
	public static final String JOB_AIHR_SINGLEEDIT_PAGE_BATCHCHANGE_BTN_CLK = "aihr_singleedit_page_batchchange_btn_clk";//单编编辑页(essay)批量编辑 点击
//	AI招聘(Job App B端AIbot说明页)
	public static final String JOB_AIHR_SAY_PAGE_CREATE = "aihr_say_page_create";
	/**
	 * These page keys also lack the job_ prefix that their field names suggest.
	 */
	public static final String JOB_AIHR_SAY_PAGE_CELL_CLK = "aihr_say_page_cell_clk";

//	AI招聘(求职端专区页面)
    public final static String JOB_AIHR_ZDHF_TOP_BTN_CLICK = "job_aihr_zdhf_top_btn_click"; //自动回复卡片“帮选岗”
	/**
	 * Keys in this block follow job_aihr_ plus a module token and an action. The two module tokens
	 * here are zdhf and zdwx.
	 */
	public final static String JOB_AIHR_ZDHF_HAIL_CLICK = "job_aihr_zdhf_hail_click"; // 自动回复，招呼语文案
	public final static String JOB_AIHR_TOP_ZDWX_BTN_CLICK = "job_aihr_top_zdwx_btn_click"; //自动问询卡片“帮选岗”
//	AI招聘(求职端职位设置页面)
	public final static String JOB_AIHR_ZDWX_SETTING_BTN_CLICK = "job_aihr_zdwx_setting_btn_click"; //自动问询点问题角标
	public final static String JOB_AIHR_ZDWX_SAVE_SETTING_BTN_CLICK = "job_aihr_zdwx_save_setting_btn_click"; //自动问询点保存按钮
	public final static String JOB_AIHR_ZDHF_SETTING_BTN_CLICK = "job_aihr_zdhf_setting_btn_click"; //自动回复点问题角标
	public final static String JOB_AIHR_ZDHF_SAVE_SETTING_BTN_CLICK = "job_aihr_zdhf_save_setting_btn_click"; //自动回复点保存按钮
	public final static String JOB_AIHR_ZDHF_POSITION_SELECT_CLICK = "job_aihr_zdhf_position_select_click"; //自动回复选择职位
	public final static String JOB_AIHR_ZDWX_POSITION_SELECT_CLICK = "job_aihr_zdwx_position_select_click"; //自动问询选择职位
	public final static String JOB_AIHR_ZDHF_MODULE_SWITCH_CLICK = "job_aihr_zdhf_module_switch_click"; //自动回复点模块开关
	public final static String JOB_AIHR_ZDWX_MODULE_SWITCH_CLICK = "job_aihr_zdwx_module_switch_click"; //自动问询点模块开关
	public final static String JOB_AIHR_ZDHF_MODULE_EDIT_CLICK = "job_aihr_zdhf_module_edit_click"; //自动回复点模块编辑按钮
	public final static String JOB_AIHR_ZDWX_MODULE_EDIT_CLICK = "job_aihr_zdwx_module_edit_click"; //自动问询点模块编辑按钮
	public final static String JOB_AIHR_ZDHF_MODULE_EDIT_SAVE_BTN_CLICK = "job_aihr_zdhf_module_edit_save_btn_click"; //自动回复模块点编辑弹窗保存按钮
	public final static String JOB_AIHR_ZDWX_MODULE_EDIT_SAVE_BTN_CLICK = "job_aihr_zdwx_module_edit_save_btn_click"; //自动问询模块点编辑弹窗保存按钮
	public final static String JOB_AIHR_ZDHF_MODULE_EDIT_CANCEL_BTN_CLICK = "job_aihr_zdhf_module_edit_cancel_btn_click"; //自动回复模块点编辑弹窗取消按钮
	public final static String JOB_AIHR_ZDWX_MODULE_EDIT_CANCEL_BTN_CLICK = "job_aihr_zdwx_module_edit_cancel_btn_click"; //自动问询模块点编辑弹窗取消按钮
	public final static String JOB_AIHR_ZDWX_MODULE_EDIT_DELETE_BTN_CLICK = "job_aihr_zdwx_module_edit_delete_btn_click"; //自动问询模块点编辑弹窗删除按钮点击
	public final static String JOB_AIHR_ZDWX_ADD_CUSTOM_QUESTION_CLICK = "job_aihr_zdwx_add_custom_question_click"; //自动问询点新增自定义问题
	public final static String JOB_AIHR_ZDHF_PAGE_SHOW = "job_aihr_zdhf_page_show"; //自动回复页面展示
	public final static String JOB_AIHR_ZDWX_PAGE_SHOW = "job_aihr_zdwx_page_show"; //自动问询页面展示
	/**
	 * Opening and closing a position switch send different keys. No single key in this class
	 * carries the switch state.
	 */
	public final static String JOB_AIHR_ZDHF_POSITION_SWITCH_CLOSE = "job_aihr_zdhf_position_switch_close"; //自动回复职位开关关闭
	public final static String JOB_AIHR_ZDWX_POSITION_SWITCH_OPEN = "job_aihr_zdwx_position_switch_open"; //自动问询职位开关打开
	public final static String JOB_AIHR_ZDWX_POSITION_SWITCH_CLOSE = "job_aihr_zdwx_position_switch_close"; //自动问询职位开关关闭
	public final static String JOB_AIHR_ZDHF_POSITION_SWITCH_OPEN = "job_aihr_zdhf_position_switch_open"; //自动回复职位开关打开
	/**
	 * These company-level switch keys are separate strings from the position-level ones above, and
	 * they use the same open/close split.
	 */
	public final static String JOB_AIHR_ZDHF_SWITCH_OPEN = "job_aihr_zdhf_switch_open"; //自动回复公司开关打开
	public final static String JOB_AIHR_ZDHF_SWITCH_CLOSE = "job_aihr_zdhf_switch_close"; //自动回复公司开关关闭
	public final static String JOB_AIHR_ZDWX_SWITCH_OPEN = "job_aihr_zdwx_switch_open"; //自动问询公司开关打开
	public final static String JOB_AIHR_ZDWX_SWITCH_CLOSE = "job_aihr_zdwx_switch_close"; //自动问询公司开关关闭
//	AI招聘(求职端，平台近期活动弹窗)
	public final static String JOB_AIHR_INTRO_SHOW = "job_aihr_intro_show"; //AIHR弹窗展示
	public final static String JOB_AIHR_INTRO_TAB_CLICK = "job_aihr_intro_tab_click"; //AIHR弹窗tab点击
	public final static String JOB_AIHR_INTRO_FUNCTION_CLICK = "job_aihr_intro_function_click"; //AIHR弹窗功能点击
	public final static String JOB_AIHR_GLOBAL_SETTING_CLICK = "job_aihr_global_setting_click"; //AIHR弹窗全局设置点击
	public final static String JOB_AIHR_ZDHF_QUICK_START = "job_aihr_zdhf_quick_start"; //AIHR弹窗一键启动（自动回复）
	public final static String JOB_AIHR_ZDWX_QUICK_START = "job_aihr_zdwx_quick_start"; //AIHR弹窗一键启动（自动问询）
//	AI招聘(求职端，AI消息-招呼语信息页）
	public final static String JOB_MSG_AIHR_ENTRY_CLICK = "job_msg_aihr_entry_click"; //管理页AIHRtip点击
	public final static String JOB_IM_AIHR_ZDHF_TIP_CLICK = "job_im_aihr_zdhf_tip_click"; //聊天页自动回复tip点击
	public final static String JOB_IM_AIHR_ZDWX_TIP_CLICK = "job_im_aihr_zdwx_tip_click"; //聊天页自动问询tip点击
	public final static String JOB_IM_AIHR_DESC_TIP_CLICK = "job_im_aihr_desc_tip_click"; //聊天页招呼语文案点击
	public final static String JOB_IM_AIHR_FUNTOOL_BTN_CLICK = "job_im_aihr_funtool_btn_click"; //聊天页AI招聘按钮点击
	/**
	 * The ask and reply keys are a separate family from the zdwx and zdhf keys above. Counting one
	 * family does not include events sent under the other.
	 */
	public final static String JOB_AIHR_ASK_APPLY = "job_aihr_ask_apply"; //自动问询,投递页下拉框点击
	public final static String JOB_AIHR_REPLY_APPLY = "job_aihr_reply_apply"; //自动回复,投递页下拉框点击
	public final static String JOB_AIHR_REPLY_SELECT_JOB_SHOW = "job_aihr_reply_select_job_show"; //自动回复,选择该职位投递弹窗展示
	public final static String JOB_AIHR_ASK_SELECT_JOB_SHOW = "job_aihr_ask_select_job_show"; //自动问询,选择该职位投递弹窗展示
	public final static String JOB_AIHR_ASK_PAGE_SHOW = "job_aihr_ask_page_show"; //自动问询,页面展示
	public final static String JOB_AIHR_ASK_OPEN = "job_aihr_ask_open"; //自动问询,打开
	public final static String JOB_AIHR_ASK_CLOSE = "job_aihr_ask_close"; //自动问询,关闭
	public final static String JOB_AIHR_REPLY_PAGE_SHOW = "job_aihr_reply_page_show"; //自动回复,页面展示
	public final static String JOB_AIHR_REPLY_OPEN = "job_aihr_reply_open"; //自动回复,打开
	public final static String JOB_AIHR_REPLY_CLOSE = "job_aihr_reply_close"; //自动回复,关闭

//	AI招聘管理页推广弹窗
	public final static String JOB_AIHR_MANAGEMENT_PROMOTION_DIALOG_SHOW = "job_aihr_management_promotion_dialog_show"; //AI招聘管理页审核弹窗推广展示
	public final static String JOB_AIHR_MANAGEMENT_PROMOTION_DIALOG_CLOSE_CLICK = "job_aihr_management_promotion_dialog_close_click"; //AI招聘管理页审核弹窗推广关闭点击
	public final static String JOB_AIHR_MANAGEMENT_PROMOTION_DIALOG_BTN_CLICK = "job_aihr_management_promotion_dialog_btn_click"; //AI招聘管理页审核弹窗推广按钮点击
	/**
	 * The value starts with aihr_ and has no job_ prefix, even though the field name begins with
	 * JOB_AIHR_.
	 */
	public final static String JOB_AIHR_JOBLIST_PAGE_CELL_CLICK = "aihr_joblist_page_cell_click"; //职位列表点击


	//自动评论
	public final static String JOB_AIHR_COMMENT_DIALOG_SHOW = "job_aihr_comment_dialog_show"; //自动评论弹窗显示
	public final static String JOB_AIHR_COMMENT_DIALOG_CLOSE = "job_aihr_comment_dialog_close"; //自动评论弹窗关闭
	public final static String JOB_AIHR_COMMENT_DIALOG_ITEM_CLICK = "job_aihr_comment_dialog_item_click"; //自动评论弹窗item点击
	public final static String JOB_AIHR_COMMENT_DIALOG_SUBMIT = "job_aihr_comment_dialog_submit"; //自动评论弹窗提交按钮点击

//	首页AIHR推广提示
	public final static String JOB_AIHR_OVERVIEW_PROMOTION_TIPS_SHOW = "job_aihr_overview_promotion_tips_show";
	public final static String JOB_AIHR_OVERVIEW_PROMOTION_TIPS_CLOSE_CLICK = "job_aihr_overview_promotion_tips_close_click";
	//AI招聘-企业群发引导hover
	public final static String JOB_PUBLISH_IMPROVE_DIALOG_SHOW = "job_publish_improve_dialog_show";//弹窗展现
	public final static String JOB_PUBLISH_IMPROVE_DIALOG_BTN_CLICK = "job_publish_improve_dialog_btn_click";//弹窗按钮点击
	public final static String JOB_PUBLISH_IMPROVE_DIALOG_CLOSE_CLICK = "job_publish_improve_dialog_close_click";//弹窗×点击
	//AI招聘-完善职位引导&台卡/地址补充引导
	public final static String JOB_PUBLISH_IMPROVE_CHOICE_ADDRESS_PAGE_LATLNG_0_SHOW = "job_publish_improve_choice_address_page_latlng_0_show";//（地址补充引导曝光）选择地址页进入，定位失败(-107)
	public final static String JOB_PUBLISH_IMPROVE_MANAGEMENT_GUIDE_SHOW = "job_publish_improve_management_guide_show";//（管理页引导曝光）发布流程结束后至管理页曝光&点击
	/**
	 * The show and click keys share one description and differ only in their final word, show or
	 * click.
	 */
	public final static String JOB_PUBLISH_IMPROVE_MANAGEMENT_GUIDE_CLICK = "job_publish_improve_management_guide_click";//（管理页引导曝光）发布流程结束后至管理页曝光&点击
//	AI招聘(自动回复)
	public static final String JOB_AIHR_ZDHF_ALERT_PUBLISH_CLICK = "job_aihr_zdhf_alert_publish_click";
	/**
	 * This main-page key and the alert key above follow the job_aihr_zdhf_ pattern of the larger
	 * auto-reply block.
	 */
	public static final String JOB_AIHR_ZDHF_MAIN_PAGE_SHOW = "job_aihr_zdhf_main_page_show";

	public static final String JOB_HEART_BEAT_IMG_SHOW = "job_heart_beat_img_show"; //点赞图标显示

	//简历详情bs
	public static final String JOB_RESUME_DETAIL_BS_CLICK = "job_resume_detail_bs_click";
	public static final String JOB_RESUME_DETAIL_BS_SHOW = "job_resume_detail_bs_show";

	//人才雷达
	public static final String JOB_RESUME_TALENT_RADAR_AD_SHOW = "job_resume_talent_radar_ad_show"; //广告展示

	public static final String JOB_RESUME_TALENT_RADAR_AD_CLICK = "job_resume_talent_radar_ad_click"; //广告点击

	// 发布成功页
	public final static String JOB_PUBLISH_SUCCESS_SHARE_SHOW = "job_publish_success_share_show";//发布成功跳转分享页二维码曝光
	public final static String JOB_PUBLISH_SUCCESS_CLICK = "job_publish_success_click";//发布成功页「查看本职位」点击
	public final static String JOB_PUBLISH_SUCCESS_RIGHT_CLICK = "job_publish_success_right_click";//发布成功页临时红包右侧点击
//	消息B端数据权益
	public final static String JOB_RECRESUME_PAGE_SHOW = "job_recresume_page_show";//真实消息页曝光
	/**
	 * The numeric suffixes 1 and 2 are part of the literal value. Going by the comments beside
	 * them, the key without a suffix is the real-message page, 1 is the intent page and 2 is the
	 * interview page.
	 */
	public final static String JOB_RECRESUME_PAGE_SHOW1 = "job_recresume_page_show1";//沟通意向页曝光
	public final static String JOB_RECRESUME_PAGE_SHOW2 = "job_recresume_page_show2";//面试邀请页曝光
	/**
	 * The field name follows the job_recresume pattern, but the value is a zcm_msg_ key. Search
	 * reported data by this value, not by the field name.
	 */
	public final static String JOB_RECRESUME_NO_DATA_CLICK = "zcm_msg_intention_talent_list_empty_b_click";//消息意向页职位占比无数据引导
	public final static String JOB_RECRESUME_ITEM_CLICK = "job_recresume_item_click";//真实消息点击历史列表
	public final static String JOB_RECRESUME_ITEM_CLICK1 = "job_recresume_item_click1";//真实消息点击沟通历史
	public final static String JOB_RECRESUME_ITEM_CLICK2 = "job_recresume_item_click2";//真实消息点击面试邀约历史
	public final static String JOB_RECRESUME_RIGHT_CLICK = "job_recresume_right_click";//真实消息点击全部购买
	public final static String JOB_RECRESUME_ENTRANCE_CLICK = "job_recresume_entrance_click";//永久入口点击
	/**
	 * These three keys use the same bare, 1 and 2 suffixes as the page-show keys above. The suffix
	 * alone tells them apart.
	 */
	public final static String JOB_RECRESUME_DOWN_CLICK = "job_recresume_down_click";
	public final static String JOB_RECRESUME_DOWN_CLICK1 = "job_recresume_down_click1";
	public final static String JOB_RECRESUME_DOWN_CLICK2= "job_recresume_down_click2";

	//月卡弹窗优惠折扣,求职意向弹窗相关曝光点击埋点
	public final static String JOB_RESUME_DISCOUNTALERT_SHOW = "job_resume_discountAlert_show";
	/**
	 * The value keeps the mixed-case discountAlert. Copy it exactly, because a lower-case spelling
	 * is a different string.
	 */
	public final static String JOB_RESUME_DISCOUNTALERT_CLOSE = "job_resume_discountAlert_close";
	public final static String JOB_RESUME_DISCOUNTALERT_MORE = "job_resume_discountAlert_more";

	/**
	 * These values keep mixed case in recommendAlert, morePackage, buySuccess and buyFail. Copy
	 * them exactly.
	 */
	public final static String JOB_RESUME_RECOMMENDALERT_SHOW = "job_resume_recommendAlert_show";
	public final static String JOB_RESUME_RECOMMENDALERT_CLOSE = "job_resume_recommendAlert_close";
	public final static String JOB_RESUME_RECOMMENDALERT_BUY = "job_resume_recommendAlert_buy";
	public final static String JOB_RESUME_RECOMMENDALERT_MOREPACKAGE= "job_resume_recommendAlert_morePackage";
	public final static String JOB_RESUME_RECOMMENDALERT_BUYSUCCESS= "job_resume_recommendAlert_buySuccess";
	public final static String JOB_RESUME_RECOMMENDALERT_BUYFAIL= "job_resume_recommendAlert_buyFail";

	public static final String JOB_POSITION_SURVEY_PULL_SHOW = "job_position_survey_pull_show";//入口-意向人才曝光

	public static final String JOB_POST_SUCCESS_PAGE_GUIDE_BTN_CLICK = "job_post_success_page_guide_btn_click";//发布成功点引导，出问卷弹窗顶部一屏

	public static final String JOB_BOTTOM_DIALOG_SHOW = "job_bottom_dialog_show";//出问卷弹窗曝光

	public static final String JOB_BOTTOM_DIALOG_CLICK = "job_bottom_dialog_click";//出问卷弹窗点击提交

	/**
	 * The value starts with zcm_ even though the field name does not, so match reports against the
	 * value.
	 */
	public static final String JOB_POST_SUCCESS_SHOW = "zcm_job_post_success_show";//“发布成功”上方引导卡片展示

	public static final String JOB_EFFECTDATA_ENTRY_SHOW = "job_effectdata_entry_show";//求职端入口曝光

	public static final String JOB_EFFECTDATA_ENTRY_CLICK = "job_effectdata_entry_click";//求职端入口点击

	public static final String JOB_POST_COSUME_DIALOG_SHOW = "job_post_cosume_dialog_show";

	public static final String JOB_POST_COSUME_DIALOG_OK = "job_post_cosume_dialog_ok";

	public static final String JOB_POST_COSUME_DIALOG_CANCEL = "job_post_cosume_dialog_cancel";


	//职场动态
	public static final String JOBDISCOVERY_NAMECARD_RMSENDMES_BTN_CLK = "jobdiscovery_namecard_rmsendmes_btn_clk";        //发消息 添加按钮
	/**
	 * The values in this block mostly end in _clk or _btn_clk rather than _click. A new key
	 * written with _click would be a different string.
	 */
	public static final String JOBDISCOVERY_VC_FEEDMSG_BTN_CLK = "jobdiscovery_vc_feedmsg_btn_clk";        //向TA提问按钮
	public static final String JOBDISCOVERY_PL_MSG_BTN_CLK = "jobdiscovery_pl_msg_btn_clk";                 //评论 发消息按钮
	public static final String JOBDISCOVERY_DZ_MSG_BTN_CLK = "jobdiscovery_dz_msg_btn_clk";                 //点赞 发消息按钮
	public static final String JOBDISCOVERY_RM_MSG_BTN_CLK = "jobdiscovery_rm_msg_btn_clk";                 //钮扣 发消息按钮
	/**
	 * The value has an upper-case V in rmmsgView and no underscore after jobdiscovery.
	 */
	public static final String JOBDISCOVERYRMMSGVIEW_CELL_MSG_BTN_CLK = "jobdiscoveryrmmsgView_cell_msg_btn_clk";   //消息列表cell 发消息按钮

	public static final String JOBDISCOVERY_FEEDMSGCONTAINER_MSG_BTN_CLK = "jobdiscovery_feedmsgcontainer_msg_btn_clk";    //点击动态列表，发消息按钮点击
	public static final String JOBDISCOVERY_FEEDMSGCONTAINER_NOTIFY_BTN_CLK = "jobdiscovery_feedmsgcontainer_notify_btn_clk"; //点击批量通知，批量通知按钮点击
	public static final String JOBDISCOVERY_FEEDMSGCONTAINER_PAGE_CREATE = "jobdiscovery_feedmsgcontainer_page_create"; // 点击动态列表按钮，响应
	public static final String JOBDISCOVERY_NAMECARD_RM_BTN_CLK = "jobdiscovery_namecard_rm_btn_clk";      // 钮扣 点击数
	public static final String JOBDISCOVERY_PUBLISH_PAGE_CREATE = "jobdiscovery_publish_page_create";             //发布des页响应
	public static final String JOBDISCOVERY_PUBLISH_TOPIC_MORE_BTN_CLK = "jobdiscovery_publish_topic_more_btn_clk"; //话题区域，更多按钮点击数
	public static final String JOBDISCOVERY_PUBLISH_ADDPHOTOS_BTN_CLK = "jobdiscovery_publish_addphotos_btn_clk";   //添加照片按钮点击数
	/**
	 * The field name ends in CLICK, but the value ends in _clk.
	 */
	public static final String JOBDISCOVERY_DYNAMIC_COMMENTER_CLICK = "jobdiscovery_dynamic_commenter_clk";  //专业度/独特性/贴近度，点击人名和头像
	public static final String JOBDISCOVERY_NAMECARDINFOMINE_PAGE_CREATE = "jobdiscovery_namecardinfomine_page_create";           // 我的名片信息页进入
	/**
	 * The field name ends in CLLK, but the value ends in _btn_clk.
	 */
	public static final String JOBDISCOVERY_NAMECARDINFOMINE_DONE_BTN_CLLK = "jobdiscovery_namecardinfomine_done_btn_clk";       // 我的名片信息页完成按钮点击数
	public static final String JOBDISCOVERY_TOPICDETAIL_HOT_BTN_CLK = "jobdiscovery_topicdetail_hot_btn_clk";         //切换到最热按钮点击数量（话题详情页）
	public static final String JOBDISCOVERY_TOPICDETAIL_NEW_BTN_CLK = "jobdiscovery_topicdetail_new_btn_clk";         //切换到最新按钮点击数量（话题详情页）
	public static final String JOBDISCOVERY_MY_DYNAMIC_MORE_CLK = "jobdiscovery_my_dynamic_more_clk";         //我的动态--查看更多
	/**
	 * The field name ends in CLICK, but the value ends in _btn_clk.
	 */
	public static final String JOBDISCOVERY_TOPICDETAIL_SHARE_BTN_CLICK = "jobdiscovery_topicdetail_share_btn_clk";         //分享按钮点击数量（话题详情页）
	public static final String JOBDISCOVERY_TOPICSEARCH_BTN_CLK = "jobdiscovery_topicsearch_btn_clk";// 话题搜索，搜索按钮点击
	public static final String JOBDISCOVERYTOPICCATEGORIES_TOPICLEFT_BTN_CLK = "jobdiscoverytopiccategories_topicleft_btn_clk";// 话题分类，切换到左按钮点击
	public static final String JOBDISCOVERYTOPICCATEGORIES_TOPICRIGHT_BTN_CLK = "jobdiscoverytopiccategories_topicright_btn_clk";// 话题分类，切换到右按钮点击
	public static final String JOBDISCOVERYTOPICCATEGORIES_TOPICSEARCH_BTN_CLK = "jobdiscoverytopiccategories_topicsearch_btn_clk";// 话题分类，搜索按钮点击
	public static final String JOBDISCOVERY_DYNAMIC_DETAIL_DET_BTN_CLK  ="jobdiscovery_dynamic_detail_det_btn_clk"; // 动态详情，点击查看量动态详情
	public static final String JOBDISCOVERY_INTERACTION_PAGE_CREATE  ="jobdiscovery_interaction_page_create"; //点击统计页面
	public static final String JOBDISCOVERY_COMMUNITY_SERVICES_PAGE_CREATE  ="jobdiscovery_community_services_page_create"; //点击查看置社区服务数埋点
	public static final String JOBDISCOVERY_TOPICFEEDLIST_PAGE_CREATE  ="jobdiscovery_topicfeedlist_page_create"; //话题详情页进入
	public static final String JOBDISCOVERY_NAMECARDINFO_PAGE_CREATE  ="jobdiscovery_namecardinfo_page_create"; //他人名片页进入
	public static final String JOBDISCOVERY_TOPICSEARCH_PAGE_CREATE  ="jobdiscovery_topicsearch_page_create"; //话题搜索页页进入
	public static final String JOBDISCOVERYTOPIC_TOPICCATEGORIES_PAGE_CREATE  ="jobdiscoverytopic_topiccategories_page_create"; //话题分类页进入

}
