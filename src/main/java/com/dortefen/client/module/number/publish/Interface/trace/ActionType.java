/*
 * Holds the fixed set of string keys for user actions in the job-publishing flow, grouped by
 * screen: category choice, salary and range pickers, job title search, the main publish page,
 * city, area and address selection, editing, templates, AI drafting, validation dialogs, contacts
 * and company choice. No methods are declared, and each field is implicitly public static final.
 * Callers read a key as ActionType.X, or use it unqualified by implementing the interface. Every
 * value is a compile-time constant, so code that uses one holds its own copy of the string, and a
 * changed value reaches that code only after it is recompiled.
 */
package com.dortefen.client.module.number.publish.Interface.trace;

/**
 * Acts only as a constant holder, with no instances and no behaviour. The constant name serves
 * Java code, while the string value is the key itself, so the two can differ without any effect at
 * run time.
 */
public interface ActionType {
    /**
     * Keys in this block use the zp_publish_cate_ prefix, with _show marking a page display and
     * _click a tap. The spaces before the semicolon are outside the literal and do not change the
     * value.
     */
    String JOB_CATE_SELECT_SHOW = "zp_publish_cate_select_page_show"  ;//类目选择页展现
    /**
     * The name's wording and the value's wording differ, so anything matching on the key must use
     * the value exactly as written, not a string rebuilt from the constant name.
     */
    String APP_LEIBIEXUANZE_JIANSUO_CLICK = "zp_publish_cate_select_page_search_click";//类目选择页搜索
    String APP_LEIBIEXUANZE_BACK_CLICK = "zp_publish_cate_select_page_back_click";                        //类目展开页返回点击
    String APP_LEIBIELIANXIANG_CLEAR_CLICK = "zp_publish_cate_search_page_clear_click";                  //类目联想页清除点击

    /**
     * The value names the left item of the salary range page. So the left position goes with the
     * numeric choice, and the right position, in the next constant, with the negotiable choice the
     * comments describe.
     */
    String APP_GUANJIANXINXI_XINZIFUCENG_NUMBEER_CLICK = "zp_publish_salary_range_page_left_item_click";           //关键信息展开页薪资浮层数字点击
    String APP_GUANJIANXINXI_XINZIFUCENG_MIANYI_CLICK = "zp_publish_salary_range_page_right_item_click";          //关键信息展开页薪资浮层面议点击

    /**
     * This group uses the same left and right item pattern as the salary range keys, under a
     * representation_range prefix, plus a _show key for the page itself.
     */
    String ZP_PUBLISH_REPRESENTATION_RANGE_PAGE_SHOW = "zp_publish_representation_range_page_show"; //临界选择页展现
    String ZP_PUBLISH_REPRESENTATION_RANGE_PAGE_LEFT_ITEM_CLICK = "zp_publish_representation_range_page_left_item_click";   //临界选择页左侧点击
    String ZP_PUBLISH_REPRESENTATION_RANGE_PAGE_RIGHT_ITEM_CLICK = "zp_publish_representation_range_page_right_item_click";   //临界选择页右侧点击

    /**
     * Keys from here use the b_position_release_ prefix instead of zp_publish_, and mark a display
     * with _view instead of _show. Anything grouping display events by suffix has to allow for
     * both spellings.
     */
    String B_POSITION_RELEASE_JOBTAG_VIEW = "b_position_release_jobtag_view"; //职称浮层展现
    String B_POSITION_RELEASE_JOBTAG_TAG_CLICK = "b_position_release_jobtag_tag_click"; //标签点击
    String B_POSITION_RELEASE_JOBTAG_CUSTOMTAG_CLICK = "b_position_release_jobtag_customtag_click"; //自定义标签点击
    String B_POSITION_RELEASE_JOBTAG_CUSTOMTAG_DELETE_CLICK = "b_position_release_jobtag_customtag_delete_click"; //自定义标签删除点击
    String B_POSITION_RELEASE_JOBTAG_CUSTOMTAG_SUBMIT_CLICK = "b_position_release_jobtag_customtag_submit_click"; //自定义标签确定
    /**
     * This key is separate from the custom-tag submit key above. This one is for submitting the
     * tag choice as a whole; that one is for confirming a single custom tag.
     */
    String B_POSITION_RELEASE_JOBTAG_SUBMIT_CLICK = "b_position_release_jobtag_submit_click"; //标签提交点击
    String B_POSITION_RELEASE_JINENGYAOQIU_CLICK = "b_position_release_jinengyaoqiu_click"; //技能要求点击

    /**
     * This lone category key keeps the b_position_release_ prefix, not the zp_publish_cate_ prefix
     * of the category page keys at the top.
     */
    String B_POSITION_RELEASE_CATEGORY_CLICK = "b_position_release_category_click"; // 职称-选择类目-点击

    /**
     * The jobname keys all share the zp_publish_jobname_ prefix. The search page, its bar, its
     * results and its empty-result dialog are told apart only by the tokens after it.
     */
    String ZP_PUBLISH_JOBNAME_SEARCH_PAGE_SHOW = "zp_publish_jobname_search_page_show"; //职位名称获取相近关键词页展现
    String ZP_PUBLISH_JOBNAME_SEARCH_BACK_CLICK = "zp_publish_jobname_search_back_click"; //获取相近关键词返回
    String ZP_PUBLISH_JOBNAME_SEARCH_RESULT_CLICK = "zp_publish_jobname_search_result_click"; //获取相近关键词结果点击
    /**
     * Has no trailing comment. Going by its value, it records a tap on a recommended result, as
     * opposed to the search result key just above.
     */
    String ZP_PUBLISH_JOBNAME_RECOMMEND_RESULT_CLICK = "zp_publish_jobname_recommend_result_click";
    String ZP_PUBLISH_JOBNAME_SEARCH_BAR_CLEAR_CLICK = "zp_publish_jobname_search_bar_clear_click"; //获取相近关键词搜索栏清除按钮点击
    String ZP_PUBLISH_JOBNAME_SEARCH_BAR_CLICK = "zp_publish_jobname_search_bar_click"; //获取相近关键词搜索栏点击
    String ZP_PUBLISH_JOBNAME_SEARCH_SAVE_CLICK = "zp_publish_jobname_search_save_click"; //获取相近关键词保存按钮
    /**
     * The value ends in _toast, not _show or _click, which marks a shown message rather than a
     * page or a tap.
     */
    String ZP_PUBLISH_JOBNAME_CHECK_TOAST = "zp_publish_jobname_check_toast"; //职位名称错误时展示toast
    String ZP_PUBLISH_JOBNAME_SEARCH_NOINFORMATION_FEEDBACK_POPUP_CLICK = "zp_publish_jobname_search_noinformation_feedback_popup_click"; //获取相近关键词点击无结果-意见反馈点击
    String ZP_PUBLISH_JOBNAME_SEARCH_NOINFORMATION_EDIT_POPUP_CLICK = "zp_publish_jobname_search_noinformation_edit_popup_click"; //获取相近关键词点击无结果-我要编辑
    /**
     * Ends in _expo, a third spelling for an exposure event beside _show and _view.
     */
    String ZP_PUBLISH_JOBNAME_SEARCH_NOINFORMATION_POPUP_EXPO = "zp_publish_jobname_search_noinformation_popup_expo";  // 没有搜索结果弹窗显示

    /**
     * The main publish page keys use zp_publish_page_ with no further page token, unlike the edit
     * and job_info pages below.
     */
    String ZP_PUBLISH_PAGE_BACK_CLICK = "zp_publish_page_back_click"; //发布主页返回
    String ZP_PUBLISH_PAGE_SHOW = "zp_publish_page_show"; //发布主页展现
    String ZP_PUBLISH_PAGE_SAVE_CLICK = "zp_publish_page_save_click"; //发布主页点击保存草稿
    String ZP_PUBLISH_PAGE_NEXT_CLICK = "zp_publish_page_next_click"; //发布主页点击下一步
    /**
     * Names a duration rather than a single display. The constant holds only the key string and no
     * time value.
     */
    String ZP_PUBLISH_PAGE_SHOW_TIME = "zp_publish_page_show_time"; //发布主页展现时长
    /**
     * This key and the next two form the display, cancel and confirm events of one exit dialog.
     * The display key comes last in the source but describes the same dialog.
     */
    String ZP_PUBLISH_PAGE_CONFIRM_POP_CANCEL_CLICK = "zp_publish_page_confirm_pop_cancel_click"; //退出确认弹层取消
    String ZP_PUBLISH_PAGE_CONFIRM_POP_CONFIRM_CLICK = "zp_publish_page_confirm_pop_confirm_click"; //退出确认弹层确认
    String ZP_PUBLISH_PAGE_CONFIRM_POP_SHOW = "zp_publish_page_confirm_pop_show"; //发布主页退出确认弹层展现

    /**
     * City page keys use zp_publish_select_city_page_, but the city tap on the location page uses
     * zp_publish_location_page_. A prefix match on one misses the other.
     */
    String ZP_PUBLISH_SELECT_CITY_PAGE_CLICK = "zp_publish_select_city_page_click"; //切换城市页点击
    String ZP_PUBLISH_SELECT_CITY_PAGE_SHOW = "zp_publish_select_city_page_show"; //切换城市页展现
    String ZP_PUBLISH_SELECT_CITY_PAGE_BACK_CLICK = "zp_publish_select_city_page_back_click"; //切换城市页返回
    String ZP_PUBLISH_SELECT_CITY_PAGE_LOCATION_CLICK = "zp_publish_select_city_page_location_click"; //切换城市页重新定位
    String ZP_PUBLISH_SELECT_CITY_PAGE_NO_LOCATION_SHOW = "zp_publish_select_city_page_no_location_show"; //切换城市页未定位展现
    String ZP_PUBLISH_LOCATION_PAGE_CITY_CLICK = "zp_publish_location_page_city_click"; //定位页城市点击

    /**
     * The edit page keys mirror the main page ones (back, show, save), with a separate key for the
     * save success display.
     */
    String ZP_PUBLISH_EDIT_PAGE_BACK_CLICK = "zp_publish_edit_page_back_click"; //编辑页面返回
    String ZP_PUBLISH_EDIT_PAGE_SHOW = "zp_publish_edit_page_show"; //编辑页面展现
    String ZP_PUBLISH_EDIT_PAGE_SAVE_CLICK = "zp_publish_edit_page_save_click"; //编辑页面点击保存
    String ZP_PUBLISH_EDIT_PAGE_SAVE_SUCCESS_SHOW = "zp_publish_edit_page_save_success_show"; //编辑页面保存成功展现
    /**
     * The value has a zp_b_ prefix that the constant name lacks, so it groups with the
     * zp_b_publish_ keys further down rather than with the other edit page keys.
     */
    String ZP_PUBLISH_EDIT_CROSSJOB_VIEW = "zp_b_publish_edit_crossjob_view"; //编辑页面推荐到跨域业务弹层展现
    String ZP_PUBLISH_EDIT_CROSSJOB_CLOSE_CLICK = "zp_b_publish_edit_crossjob_close_click"; //编辑页面推荐到跨域业务弹层关闭点击
    String ZP_PUBLISH_EDIT_CROSSJOB_BUTTON_CLICK = "zp_b_publish_edit_crossjob_button_click"; //编辑页面推荐到跨域业务弹层申请按钮点击

    /**
     * Job_info keys are named page, then pop, then action. Each dialog here has one _show key plus
     * one key per button.
     */
    String ZP_PUBLISH_JOB_INFO_PAGE_BACK_CLICK = "zp_publish_job_info_page_back_click"; //关键信息页面点击返回
    String ZP_PUBLISH_JOB_INFO_PAGE_BACK_CONFIRM_POP_SHOW = "zp_publish_job_info_page_back_confirm_pop_show"; //关键信息页面返回确认弹层展现
    String ZP_PUBLISH_JOB_INFO_PAGE_BACK_CONFIRM_POP_CANCEL_CLICK = "zp_publish_job_info_page_back_confirm_pop_cancel_click"; //关键信息页面返回确认弹层取消点击
    String ZP_PUBLISH_JOB_INFO_PAGE_BACK_CONFIRM_POP_CONFIRM_CLICK = "zp_publish_job_info_page_back_confirm_pop_confirm_click"; //关键信息页面返回确认弹层确认点击
    String ZP_PUBLISH_JOB_INFO_PAGE_SHOW = "zp_publish_job_info_page_show"; //关键信息页面展现
    String ZP_PUBLISH_JOB_INFO_PAGE_MODULE_CLICK = "zp_publish_job_info_page_module_click"; //关键信息页面模板点击
    String ZP_PUBLISH_JOB_INFO_PAGE_TITLE_REC_SHOW = "zp_publish_job_info_page_title_rec_show"; //关键信息页面联想页展现
    String ZP_PUBLISH_JOB_INFO_PAGE_TITLE_REC_ITEM_CLICK = "zp_publish_job_info_page_title_rec_item_click"; //关键信息页面联想页点击
    String ZP_PUBLISH_JOB_INFO_PAGE_SUBMIT_CLICK = "zp_publish_job_info_page_submit_click"; //关键信息页面提交按钮点击
    /**
     * The count-less dialog has one show key and two button keys, back and continue.
     */
    String ZP_PUBLISH_JOB_INFO_PAGE_COUNT_LESS_POP_SHOW = "zp_publish_job_info_page_count_less_pop_show"; //关键信息页面招聘人数过少弹层展现
    String ZP_PUBLISH_JOB_INFO_PAGE_COUNT_LESS_POP_BACK_CLICK = "zp_publish_job_info_page_count_less_pop_back_click"; //关键信息页面招聘人数过少弹层返回按钮点击
    String ZP_PUBLISH_JOB_INFO_PAGE_COUNT_LESS_POP_CONTINUE_CLICK = "zp_publish_job_info_page_count_less_pop_continue_click"; //关键信息页面招聘人数过少弹层继续发布按钮点击
    /**
     * The module pop dialog has four button keys (close, select, save and change) beside its show
     * key, more than the other job_info dialogs.
     */
    String ZP_PUBLISH_JOB_INFO_PAGE_MODULE_POP_SHOW = "zp_publish_job_info_page_module_pop_show"; //关键信息页面模板选择弹层展现
    String ZP_PUBLISH_JOB_INFO_PAGE_MODULE_POP_CLOSE_CLICK = "zp_publish_job_info_page_module_pop_close_click"; //关键信息页面模板选择弹层关闭点击
    String ZP_PUBLISH_JOB_INFO_PAGE_MODULE_POP_SELECT_CLICK = "zp_publish_job_info_page_module_pop_select_click"; //关键信息页面模板选择弹层模板选择点击
    String ZP_PUBLISH_JOB_INFO_PAGE_MODULE_POP_SAVE_CLICK = "zp_publish_job_info_page_module_pop_save_click"; //关键信息页面模板选择弹层模板保存点击
    String ZP_PUBLISH_JOB_INFO_PAGE_MODULE_POP_CHANGE_CLICK = "zp_publish_job_info_page_module_pop_change_click"; //关键信息页面模板选择弹层修改模板点击
    /**
     * The wait-complete-info dialog follows the same show, back and continue pattern as the
     * count-less dialog above.
     */
    String ZP_PUBLISH_JOB_INFO_PAGE_WAIT_COMPLETE_INFO_POP_SHOW = "zp_publish_job_info_page_wait_complete_info_pop_show"; //关键信息页面继续完善弹层展现
    String ZP_PUBLISH_JOB_INFO_PAGE_WAIT_COMPLETE_INFO_POP_BACK_CLICK = "zp_publish_job_info_page_wait_complete_info_pop_back_click"; //关键信息页面继续完善弹层返回按钮点击
    String ZP_PUBLISH_JOB_INFO_PAGE_WAIT_COMPLETE_INFO_POP_CONTINUE_CLICK = "zp_publish_job_info_page_wait_complete_info_pop_continue_click"; //关键信息页面继续完善弹层继续完善按钮点击

    /**
     * The right and left click values name button position, not meaning. The comments map right to
     * viewing now and left to going home, so swapping the button sides would change what each key
     * records.
     */
    String ZP_PUBLISH_SHEET_ALERT_SHOW = "zp_publish_sheet_alert_show"; //发布成功弹层展现
    String ZP_PUBLISH_SHEET_ALERT_RIGHT_CLICK = "zp_publish_sheet_alert_right_click"; //发布成功弹层立即看看点击
    String ZP_PUBLISH_SHEET_ALERT_LEFT_CLICK = "zp_publish_sheet_alert_left_click"; //发布成功弹层回首页点击

    /**
     * AI job description keys share the zp_publish_aijd_ prefix. The template keys below use
     * zp_publish_template_aijd_ instead, so a prefix search on one set misses the other.
     */
    String ZP_PUBLISH_AIJD_PAGE_SHOW = "zp_publish_aijd_page_show";  // ai简单工作真实工作页面曝光
    String ZP_PUBLISH_AIJD_PAGE_LIST_TITLE_CLICK = "zp_publish_aijd_page_list_title_click";  // ai简单工作真实工作标题点击
    String ZP_PUBLISH_AIJD_PAGE_EDIT_TITLE_CLICK = "zp_publish_aijd_page_edit_title_click";  // ai简单工作真实工作编辑标题点击
    // ai简单工作真实工作编辑确定点击 包括竞猜工作名称列表和编辑工作名称弹窗
    String ZP_PUBLISH_AIJD_PAGE_OK_CLICK = "zp_publish_aijd_page_ok_click";
    /**
     * The loading key marks opening the wait screen, and the cancel key beside it marks leaving
     * that screen early.
     */
    String ZP_PUBLISH_AIJD_PAGE_LOADING = "zp_publish_aijd_page_loading";  // ai简单工作真实工作打开loading页面
    String ZP_PUBLISH_AIJD_PAGE_LOADING_CANCEL_CLICK = "zp_publish_aijd_page_loading_cancel_click";  // ai简单工作真实工作loading取消点击
    /**
     * Dialog keys in this set insert job_name_dialog after the aijd prefix, separating the
     * guessed-name dialog from the page-level keys.
     */
    String ZP_PUBLISH_AIJD_JOB_NAME_DIALOG_SHOW = "zp_publish_aijd_job_name_dialog_show";  // ai简单工作真实工作竞猜工作名称弹窗曝光
    String ZP_PUBLISH_AIJD_JOB_NAME_DIALOG_LIST_ITEM_CLICK = "zp_publish_aijd_job_name_dialog_list_item_click";  // ai简单工作真实工作竞猜工作名称弹窗列表item点击
    String ZP_PUBLISH_AIJD_JOB_NAME_DIALOG_EDIT_VIEW_CLICK = "zp_publish_aijd_job_name_dialog_edit_view_click";  // ai简单工作真实工作竞猜工作名称编辑弹窗点击
    /**
     * No tap or display is involved here. The key marks a change in template data, as does the
     * get_success key after it.
     */
    String ZP_PUBLISH_TEMPLATE_AIJD_CLEAN = "zp_publish_template_aijd_clean";  // 模板数据被清空
    String ZP_PUBLISH_TEMPLATE_AIJD_GET_SUCCESS = "zp_publish_template_aijd_get_success";  // 真实ai简单工作问题获取成功
    String ZP_PUBLISH_TEMPLATE_AIJD_EDIT_VIEW_CLICK = "zp_publish_template_aijd_edit_view_click";  // AI真实简单工作编辑弹窗点击
    String ZP_PUBLISH_TEMPLATE_AIJD_EDIT_CLICK = "zp_publish_template_aijd_edit_click";  // AI真实简单工作编辑点击
    /**
     * Uses the aijd prefix with an overtime token for the retry dialog, not the page token of the
     * loading keys.
     */
    String ZP_PUBLISH_AIJD_OVERTIME_DIALOG_SHOW = "zp_publish_aijd_overtime_dialog_show";  // ai简单工作真实工作结果页超时重试弹窗曝光
    String ZP_PUBLISH_AIJD_PAGE_BACK_CLICK = "zp_publish_aijd_page_back_click";  // ai简单工作真实工作返回点击
    String ZP_PUBLISH_AIJD_CHANGE_BTN_CLICK = "zp_publish_aijd_change_btn_click";  // ai简单工作真实工作换一换点击
    /**
     * The AI entry keys use zp_publish_ai_ without the jd part, so they fall outside an aijd
     * prefix match.
     */
    String ZP_PUBLISH_AI_ENTER_BT_SHOW = "zp_publish_ai_enter_bt_show";  // AI入口展示
    String ZP_PUBLISH_AI_ENTER_BT_CLICK = "zp_publish_ai_enter_bt_click";  // AI入口点击
    /**
     * The three to_normal_dialog keys record one dialog's display and its ok and cancel buttons.
     */
    String ZP_PUBLISH_AI_TO_NORMAL_DIALOG_SHOW = "zp_publish_ai_to_normal_dialog_show";  // ai跳转普通编辑弹窗曝光
    String ZP_PUBLISH_AI_TO_NORMAL_DIALOG_OK_CLICK = "zp_publish_ai_to_normal_dialog_ok_click";  // ai跳转普通编辑确定点击
    String ZP_PUBLISH_AI_TO_NORMAL_DIALOG_CANCEL_CLICK = "zp_publish_ai_to_normal_dialog_cancel_click";  // ai跳转普通编辑取消点击

    //职位模板
    String ZP_PUBLISH_TEMPLATE_POP_SHOW = "zp_publish_template_pop_show"; //职位模板收起浮层展现
    /**
     * The template pop keys give the collapsed layer a show key, a tag tap, and separate confirm
     * and cancel keys.
     */
    String ZP_PUBLISH_TEMPLATE_POP_TAG_CLICK = "zp_publish_template_pop_tag_click"; //职位模板收起浮层标签点击
    String ZP_PUBLISH_TEMPLATE_POP_CONFIRM_CLICK = "zp_publish_template_pop_confirm_click"; //职位模板收起浮层确定点击
    String ZP_PUBLISH_TEMPLATE_POP_CANCEL_CLICK = "zp_publish_template_pop_cancel_click"; //职位模板收起浮层关闭点击
    String ZP_PUBLISH_TEMPLATE_ITEM_CLICK = "zp_publish_template_item_click"; //模版点击
    /**
     * A warning display key for a template item, separate from the tap key on that same item.
     */
    String ZP_PUBLISH_TEMPLATE_ITEM_WARNING_SHOW = "zp_publish_template_item_warning_show"; //模版冲突提示展现
    /**
     * The child page keys use zp_publish_child_, not zp_publish_template_, even though they belong
     * to the template flow.
     */
    String ZP_PUBLISH_CHILD_PAGE_SHOW = "zp_publish_child_page_show"; //模版子页展现
    String ZP_PUBLISH_CHILD_PAGE_BACK_CLICK = "zp_publish_child_page_back_click"; //模版子页返回点击
    String ZP_PUBLISH_CHILD_TEMPLATE_ITEM_CLICK = "zp_publish_child_template_item_click"; //模版子页模版点击

    //校验规则集合
    String ZP_PUBLISH_ADDRESS_OLD_PLACE_SHOW = "zp_publish_address_old_place_show"; //职位地址老案场展示
    /**
     * The value keeps titlejbnwrong as a single token and must be matched exactly as written.
     */
    String ZP_PUBLISH_POSITION_TITLEJBNWRONG_VIEW = "zp_publish_position_titlejbnwrong_view"; //职位名称与基本需求与职位描述不匹配展现
    String ZP_PUBLISH_POSITION_TITLEJBNWRONG_CLICK = "zp_publish_position_titlejbnwrong_click"; //职位名称与基本需求与职位描述不匹配点击
    /**
     * The position crossjob keys parallel the edit page crossjob keys above, but their values lack
     * the zp_b_ prefix.
     */
    String ZP_PUBLISH_POSITION_CROSSJOB_VIEW = "zp_publish_position_crossjob_view"; //职位跨域业务弹层展现
    String ZP_PUBLISH_POSITION_CROSSJOB_BUTTON_CLICK = "zp_publish_position_crossjob_button_click"; //职位跨域业务弹层申请按钮点击
    String ZP_PUBLISH_POSITION_CROSSJOB_CLOSE_CLICK = "zp_publish_position_crossjob_close_click"; //职位跨域业务弹层关闭点击
    String ZP_PUBLISH_POSITION_TITLEWRONG_VIEW = "zp_publish_position_titlewrong_view"; //职位职位名与模版不匹配
    /**
     * A general validation-failure toast, separate from the job name toast key above and the job
     * error toast key at the end.
     */
    String ZP_PUBLISH_CHECK_ERROR_TOAST_SHOW = "zp_publish_check_error_toast_show"; //检验错误吐司展现


    //新版地址发布编辑页
    String ZP_PUBLISH_ADDRESS_ADD_PAGE_AREA_CLICK = "zp_publish_address_add_page_area_click"; //地址编辑页选择区县点击
    /**
     * The add page keys split into area, city and other text field taps, so one field tap raises
     * only one of the three.
     */
    String ZP_PUBLISH_ADDRESS_ADD_PAGE_BACK_CLICK = "zp_publish_address_add_page_back_click"; //地址编辑页点击返回
    String ZP_PUBLISH_ADDRESS_ADD_PAGE_TEXT_FIELD_CLICK = "zp_publish_address_add_page_text_field_click"; //编辑页输入点击（除选择地区以外其他输入框）
    String ZP_PUBLISH_ADDRESS_ADD_PAGE_CITY_CLICK = "zp_publish_address_add_page_city_click"; //编辑页选择城市点击
    String ZP_PUBLISH_ADDRESS_LIST_BACK_CLICK = "zp_publish_address_list_back_click"; //地址列表页点击返回
    /**
     * The proofread and check alert pairs look alike. Per the comments, proofread forces an
     * address change, while check allows skipping ahead to publish.
     */
    String ZP_PUBLISH_ADDRESS_LIST_PROOFREAD_ALERT_SHOW = "zp_publish_address_list_proofread_alert_show"; //地址列表页校对浮层展现（因为校对导致必须修改地址）
    String ZP_PUBLISH_ADDRESS_LIST_PROOFREAD_ALERT_PUBLISH_CLICK = "zp_publish_address_list_proofread_alert_publish_click"; //地址列表页校对浮层点击继续发布
    String ZP_PUBLISH_ADDRESS_LIST_PROOFREAD_ALERT_EDIT_CLICK = "zp_publish_address_list_proofread_alert_edit_click"; //地址列表页校对浮层点击去编辑
    String ZP_PUBLISH_ADDRESS_LIST_ITEM_CLICK = "zp_publish_address_list_item_click"; //地址列表页地址item点击
    String ZP_PUBLISH_ADDRESS_LIST_SURE_CLICK = "zp_publish_address_list_sure_click"; //地址列表页确定点击
    String ZP_PUBLISH_ADDRESS_LIST_MODIFY_DIALOG_SHOW = "zp_publish_address_list_modify_dialog_show"; //地址列表需要修改弹窗展现
    /**
     * The dialog click values end in the shortened suffixes conclk and canclk rather than _click,
     * so a match on _click misses these two.
     */
    String ZP_PUBLISH_ADDRESS_LIST_MODIFY_DIALOG_CONCLK = "zp_publish_address_list_modify_dialog_conclk"; //地址列表需要修改弹窗编辑点击
    String ZP_PUBLISH_ADDRESS_LIST_MODIFY_DIALOG_CANCLK = "zp_publish_address_list_modify_dialog_canclk"; //地址列表需要修改弹窗取消点击
    String ZP_PUBLISH_ADDRESS_LIST_CHECK_ALERT_SHOW = "zp_publish_address_list_check_alert_show"; //地址列表浮层展现（支持跳过检查继续发布）
    String ZP_PUBLISH_ADDRESS_LIST_CHECK_ALERT_PUBLISH_CLICK = "zp_publish_address_list_check_alert_publish_click"; //地址列表浮层点击继续发布
    String ZP_PUBLISH_ADDRESS_LIST_CHECK_ALERT_EDIT_CLICK = "zp_publish_address_list_check_alert_edit_click"; //地址列表浮层点击去编辑
    String ZP_PUBLISH_ADDRESS_LIST_ITEM_WARNING_TIP_SHOW = "zp_publish_address_list_item_warning_tip_show"; //地址列表item警告提示展现
    /**
     * The back pop on the address edit page has one show key and two button keys, save and cancel.
     */
    String ZP_PUBLISH_ADDRESS_BACK_POP_SHOW = "zp_publish_address_back_pop_show"; //地址编辑页返回弹窗展示
    String ZP_PUBLISH_ADDRESS_BACK_SAVE_CLICK = "zp_publish_address_back_save_click"; //地址编辑页返回弹窗-保存
    String ZP_PUBLISH_ADDRESS_BACK_CANCEL_CLICK = "zp_publish_address_back_cancel_click"; //地址编辑页返回弹窗-取消
    String ZP_PUBLISH_ADDRESS_EDIT_SUCCESS = "zp_publish_address_edit_success"; //地址编辑成功

    //选择工作小区域
    String ZP_PUBLISH_SELECT_AREA_PAGE_SHOW = "zp_publish_select_area_page_show"; //选择区域页展现
    String ZP_PUBLISH_SELECT_AREA_BACK_CLICK = "zp_publish_select_area_back_click"; //选择区域页返回点击
    String ZP_PUBLISH_SELECT_AREA_LEFT_CLICK = "zp_publish_select_area_left_click"; //选择区域页工作大区域点击
    String ZP_PUBLISH_SELECT_AREA_RIGHT_CLICK = "zp_publish_select_area_right_click"; //选择区域页工作小区域点击
    String ZP_PUBLISH_SELECT_AREA_SURE_CLICK = "zp_publish_select_area_sure_click"; //选择区域页确定点击
    /**
     * Values in this pair carry no zp_ or b_ prefix at all.
     */
    String PUBLISH_TYPE_DIALOG_SHOW = "publish_type_dialog_show"; //发布次数弹窗展现
    String PUBLISH_TYPE_DIALOG_CLICK = "publish_type_dialog_click"; //发布次数弹窗按钮点击
    String ZP_PUBLISH_QUESTIONNAIRE_DIALOG_SHOW = "zp_publish_questionnaire_dialog_show"; //问卷弹窗展现
    String ZP_PUBLISH_QUESTIONNAIRE_DIALOG_CLICK = "zp_publish_questionnaire_dialog_click"; //问卷弹窗按钮点击
    /**
     * The phone alert after a successful publish has separate keys for requesting a code,
     * validating it and closing.
     */
    String ZP_PUBLISH_RESULT_PHONE_ALERT_SHOW = "zp_publish_result_phone_alert_show"; //发布成功手机号浮层展示
    String ZP_PUBLISH_RESULT_PHONE_ALERT_GETCODE_CLICK = "zp_publish_result_phone_alert_getcode_click"; //发布成功手机号浮层-获取验证码
    String ZP_PUBLISH_RESULT_PHONE_ALERT_CANCEL_CLICK = "zp_publish_result_phone_alert_cancel_click"; //发布成功-手机号浮层-关闭
    String ZP_PUBLISH_RESULT_PHONE_ALERT_VALID_CLICK = "zp_publish_result_phone_alert_valid_click"; //发布成功-手机号浮层-验证
    String B_PUBLISH_JOB_INFO_KANSHILIMOBAN_CLICK = "b_publish_job_info_kanshilimoban_click"; //看看别人是怎么招人的点击
    String B_PUBLISH_MAP_TO_LOCATION_CLICK = "b_publish_map_to_location_click"; //地图跳转到地址页点击
    /**
     * Address add keys here use b_publish_ and _view, while the older address edit page keys above
     * use zp_publish_ and _click.
     */
    String B_PUBLISH_ADDRESS_ADD_PAGE_VIEW = "b_publish_address_add_page_view"; //地址新增展现
    String B_PUBLISH_ADDRESS_ADD_PAGE_SAVE_CLICK = "b_publish_address_add_page_save_click"; //地址新增完成点击
    String B_PUBLISH_ADDRESS_LOCATION_CLICK = "b_publish_address_location_click"; //地址新增确定位置点击
    String B_PUBLISH_ADDRESS_LIST_PAGE_VIEW = "b_publish_address_list_page_view"; //地址列表展现
    String B_PUBLISH_ADDRESS_LIST_ADD_ADDRESS_CLICK = "b_publish_address_list_add_address_click"; //新增地址点击
    String B_PUBLISH_RULE_TEXT_CLICK = "b_publish_rule_text_click"; //内容规范外显点击
    /**
     * Ends in _expo for the dialog display, matching the jobname no-result dialog rather than the
     * _show keys.
     */
    String B_PUBLISH_ADDRESS_INDISTINCT_DIALOG_EXPO = "b_publish_address_indistinct_dialog_expo"; //搜索不到地址弹窗展现
    String B_PUBLISH_ADDRESS_INDISTINCT_DIALOG_CHANGE_CLICK = "b_publish_address_indistinct_dialog_change_click"; //搜索不到地址弹窗点击修改
    String B_PUBLISH_ADDRESS_INDISTINCT_DIALOG_CONFIRM_CLICK = "b_publish_address_indistinct_dialog_confirm_click"; //搜索不到地址弹窗确认按钮点击
    /**
     * The b_location_ keys cover the map-based address picker: view, cancel, search bar, search
     * result, empty result, result tap, map drag and back.
     */
    String B_LOCATION_VIEW = "b_location_view"; //地址选择页展现
    String B_LOCATION_CANCEL_CLICK = "b_location_cancel_click"; //地址选择页取消点击
    String B_LOCATION_SEARCH_BAR_CLICK = "b_location_search_bar_click"; //输入框点击
    String B_LOCATION_SEARCH_RESULT_CLICK = "b_location_search_result_click"; //地址搜索结果点击
    String B_LOCATION_SEARCH_NO_DATA_RESULT_EXPO = "b_location_search_no_data_result_expo"; //地址搜索无结果展现
    String B_LOCATION_RESULT_CLICK = "b_location_result_click"; //地址结果点击
    /**
     * The only key named for a drag gesture rather than a tap or a display.
     */
    String B_LOCATION_MAP_DRAG = "b_location_map_drag"; //地图拖动
    String B_LOCATION_RETURN_CLICK = "b_location_return_click"; //地图页返回点击
    /**
     * The store selection keys reuse the b_position_release_ prefix of the tag keys at the top of
     * the interface.
     */
    String B_POSITION_RELEASE_MENDIAN_SHOW = "b_position_release_mendian_show"; //门店选择页展现
    String B_POSITION_RELEASE_MENDIAN_BACK_CLICK = "b_position_release_mendian_back_click"; //门店选择页返回点击
    String B_POSITION_RELEASE_MENDIAN_CLICK = "b_position_release_mendian_click"; //门店选择点击
    String B_POSITION_RELEASE_SEARCH_PAGE_RESULT_CLICK = "b_position_release_search_page_result_click"; //门店搜索页点击

    //新版联动发布添加校验弹窗
    String ZP_PUBLISH_PROOFREAD_ALERT_SHOW = "zp_publish_proofread_alert_show"; //校对弹窗展现
    String ZP_PUBLISH_PROOFREAD_ALERT_PUBLISH_CLICK = "zp_publish_proofread_alert_publish_click"; //校对弹窗-继续发布-点击
    String ZP_PUBLISH_PROOFREAD_ALERT_EDIT_CLICK = "zp_publish_proofread_alert_edit_click"; //校对弹窗-去编辑-点击
    String ZP_PUBLISH_CHECK_ALERT_SHOW = "zp_publish_check_alert_show"; //校验不通过弹窗展现
    String ZP_PUBLISH_CHECK_ALERT_PUBLISH_CLICK = "zp_publish_check_alert_publish_click"; //校验失败-继续发布点击
    String ZP_PUBLISH_CHECK_ALERT_EDIT_CLICK = "zp_publish_check_alert_edit_click"; //校验失败-去编辑点击

    //编辑页跨域弹层
    String ZP_B_PUBLISH_EDIT_CROSS_POP_SHOW = "zp_b_publish_edit_crossPop_show";     //编辑页跨域弹层展现
    String ZP_B_PUBLISH_EDIT_CROSS_POP_CLICK = "zp_b_publish_edit_crossPop_click";   //编辑页跨域弹层点击
    String ZP_B_PUBLISH_EDIT_CONTENT_PAGE_CROSS_POP_SHOW = "zp_b_publish_edit_contentPageCrossPop_show"; //编辑内容页跨域弹层展现
    /**
     * Has no trailing comment. By its value, it is the click key paired with the content page show
     * key above, and it also keeps mixed case.
     */
    String ZP_B_PUBLISH_EDIT_CONTENT_PAGE_CROSS_POP_CLICK = "zp_b_publish_edit_contentPageCrossPop_click";
    /**
     * The worktime keys go from the worktime tap to shift choice, adding a time, and confirming a
     * chosen shift.
     */
    String ZP_B_PUBLISH_EDIT_WORKTIME_CLICK = "zp_b_publish_edit_worktime_click";  //工作时长点击
    String ZP_B_PUBLISH_EDIT_WORKTIME_SHIFT_CLICK = "zp_b_publish_edit_worktime_shift_click";   //工作时长班次点击
    String ZP_B_PUBLISH_EDIT_WORKTIME_ADDTIME_CLICK = "zp_b_publish_edit_worktime_addtime_click";   //工作班次添加点击
    String ZP_B_PUBLISH_EDIT_WORKTIME_CHOOSE_CONFIRM_CLICK = "zp_b_publish_edit_worktime_choose_confirm_click";  //工作班次-选一班次-"确定"点击
    /**
     * Uses _view for a display, while the rest of the zp_b_publish_edit group uses _show.
     */
    String ZP_B_PUBLISH_CONTENT_POLICY_VIEW = "zp_b_publish_content_policy_view";    //发布页底部弹窗提醒用户，查看内容规范页面

    String B_PUBLISH_ADDR_MAP_PREVIEW_SHOW = "b_publish_addr_map_preview_show";     //地址地图预览展现

    String B_PUBLISH_ADDR_RECOMMEND_DIALOG_SHOW = "b_publish_addr_recommend_dialog_show";   //地址推荐弹窗展现
    String B_PUBLISH_ADDR_RECOMMEND_DIALOG_OK = "b_publish_addr_recommend_dialog_ok";   //地址推荐弹窗确定点击
    String B_PUBLISH_ADDR_RECOMMEND_DIALOG_CANCEL = "b_publish_addr_recommend_dialog_cancel";   //地址推荐弹窗取消点击

    /**
     * The trusted import keys use b_publish_addr_, a shortened address token unlike the address
     * spelled out in other keys.
     */
    String B_PUBLISH_ADDR_TRUSTED_IMPORT_LIST_SHOW = "b_publish_addr_trusted_import_list_show";   //可信地址列表展现
    String B_PUBLISH_ADDR_TRUSTED_IMPORT_BTN_CLICK = "b_publish_addr_trusted_import_btn_click";   //可信地址导入列表点击
    String B_PUBLISH_ADDR_TRUSTED_IMPORT_PREVIEW = "b_publish_addr_trusted_import_preview";     //可信地址导入预览后点击

    String B_PUBLISH_ADDR_TRUSTED_IMPORT_CITY_FILTER_CLICK = "b_publish_addr_trusted_import_city_filter_click";      //可信地址导入列表切换城市click

    String B_PUBLISH_ADDR_RECOMMEND_CARD_SHOW = "b_publish_addr_recommend_card_show";        //地址卡片展现
    String B_PUBLISH_ADDR_RECOMMEND_CARD_CLICK = "b_publish_addr_recommend_card_click";      //地址卡片点击


    /**
     * The value has no page token, only the model view.
     */
    String ZP_B_MODEL_VIEW = "zp_b_model_view";    //模型规则结果集展现
    String ZP_B_CONTACTS_SELECT_PAGE_CLICK = "zp_b_contacts_select_page_click"; //联系人选择点击
    /**
     * This key and the next four have no trailing comments. By their values, the show, binding and
     * invite keys belong to the contacts select page, and the two type keys to the contact type
     * switch.
     */
    String ZP_B_CONTACTS_SELECT_PAGE_SHOW = "zp_b_contacts_select_page_show";
    String ZP_B_CONTACTS_SELECT_PAGE_BINDING = "zp_b_contacts_select_page_binding";
    String ZP_B_CONTACTS_SELECT_PAGE_INVITE = "zp_b_contacts_select_page_invite";
    String ZP_B_CONTACTS_PUBLIC_CONTACT_TYPE_SWITCH_CLICK = "zp_b_contacts_public_contact_type_switch_click";
    String ZP_B_CONTACTS_PUBLIC_CONTACT_TYPE_TIP_CLICK = "zp_b_contacts_public_contact_type_tip_click";
    /**
     * The confirm value has no _click suffix, unlike most button keys.
     */
    String ZP_B_PUBLISH_COMPANY_CONFIRM = "zp_b_publish_company_confirm";   //公司选择确定
    String ZP_B_PUBLISH_COMPANY_SHOW = "zp_b_publish_company_show"; //公司选择页展现
    String ZP_B_PUBLISH_COMPANY_ITEM_CLICK = "zp_b_publish_company_item_click"; //公司列表点击
    String ZP_B_PUBLISH_EDIT_ADDRESS_AUDIT_POP_SHOW = "zp_b_publish_edit_address_audit_pop_show";   //审核中地址展现弹窗
    String ZP_B_PUBLISH_EDIT_ADDRESS_AUDIT_POP_CONFIRM = "zp_b_publish_edit_address_audit_pop_confirm"; //审核中地址展现弹窗点击按钮


    //新的社招事业地址
    String ZP_B_PUBLISH_ADDRESS_TYPE_SHOW = "zp_b_publish_address_type_show";       //发布地址类型展现
    String ZP_B_PUBLISH_ADDRESS_TYPE_CLICK = "zp_b_publish_address_type_click";       //发布地址类型点击
    String ZP_B_PUBLISH_ADDRESS_TYPE_SURE_CLICK = "zp_b_publish_address_type_sure_click";       //发布地址类型确定按钮点击
    /**
     * The verified and no_verified tab keys each have a click and a show event, so a tab change
     * and a tab display are recorded apart.
     */
    String ZP_B_PUBLISH_ADDRESS_VERIFIED_TAB_CLICK = "zp_b_publish_address_verified_tab_click";   //可信地址tab点击
    String ZP_B_PUBLISH_ADDRESS_VERIFIED_TAB_SHOW = "zp_b_publish_address_verified_tab_show";   //可信地址tab展现
    String ZP_B_PUBLISH_ADDRESS_NO_VERIFIED_TAB_CLICK = "zp_b_publish_address_no_verified_tab_click";   //非可信地址tab点击
    String ZP_B_PUBLISH_ADDRESS_NO_VERIFIED_TAB_SHOW = "zp_b_publish_address_no_verified_tab_show";   //非可信地址tab展现
    /**
     * A status key for an address under review, with no _show or _click suffix.
     */
    String ZP_B_PUBLISH_ADDRESS_IS_AUDITING = "zp_b_publish_address_is_auditing";   //地址审核中
    String ZP_B_PUBLISH_UNFIXED_ADDRESS_CITY_PAGE_SHOW = "zp_b_publish_unfixed_address_city_page_show";   //城市页展现
    String ZP_B_PUBLISH_UNFIXED_ADDRESS_CITY_PAGE_OPEN_LOCATION = "zp_b_publish_unfixed_address_city_page_open_location";   //定位授权未打开
    String ZP_B_PUBLISH_UNFIXED_ADDRESS_CITY_PAGE_LOCATION = "zp_b_publish_unfixed_address_city_page_location";   //定位button点击
    String ZP_B_PUBLISH_UNFIXED_ADDRESS_CITY_ITEM_SHOW = "zp_b_publish_unfixed_address_city_item_show";   //城市页item展现
    String ZP_B_PUBLISH_UNFIXED_ADDRESS_CITY_PAGE_SELECTED = "zp_b_publish_unfixed_address_city_page_selected";   //城市页选择城市item
    /**
     * The manager address keys form a list display, add and delete taps, and a delete dialog with
     * confirm and cancel.
     */
    String ZP_B_PUBLISH_MANAGER_ADDRESS_SHOW = "zp_b_publish_manager_address_show";   //可信地址管理列表展现
    String ZP_B_PUBLISH_MANAGER_ADDRESS_ADD_CLICK = "zp_b_publish_manager_address_add_click";   //可信地址管理列表添加按钮点击
    String ZP_B_PUBLISH_MANAGER_ADDRESS_DELETE_CLICK = "zp_b_publish_manager_address_delete_click";   //可信地址管理列表删除按钮点击
    String ZP_B_PUBLISH_MANAGER_ADDRESS_DELETE_POP_SHOW = "zp_b_publish_manager_address_delete_pop_show";   //可信地址管理列表删除弹窗展现
    String ZP_B_PUBLISH_MANAGER_ADDRESS_DELETE_POP_CONFIRM = "zp_b_publish_manager_address_delete_pop_confirm";   //可信地址管理列表删除弹窗确定按钮点击
    String ZP_B_PUBLISH_MANAGER_ADDRESS_DELETE_POP_CANCEL = "zp_b_publish_manager_address_delete_pop_cancel";   //可信地址管理列表删除弹窗取消按钮点击

    //可信地址风控提示弹窗相关
    String ZP_B_PUBLISH_RISK_CONTROL_VIOLATION_ALERT_SHOW = "zp_b_publish_risk_control_violation_alert_show";   //可信地址风控提示弹窗
    String ZP_B_PUBLISH_RISK_CONTROL_VIOLATION_ALERT_LEFT_CLICK = "zp_b_publish_risk_control_violation_alert_left_click";   //可信地址风控提示弹窗左侧点击
    String ZP_B_PUBLISH_RISK_CONTROL_VIOLATION_ALERT_RIGHT_CLICK = "zp_b_publish_risk_control_violation_alert_right_click";   //可信地址风控提示弹窗去申诉点击

    /**
     * The zp_b_step_publish_ keys carry a step token that sets them apart from the
     * zp_b_publish_contact_ keys below.
     */
    String ZP_B_STEP_PUBLISH_GET_CODE_CLICK = "zp_b_step_publish_get_code_click";         //获取验证码
    String ZP_B_STEP_PUBLISH_CONTACTS_SELECT_SHOW = "zp_b_step_publish_contacts_select_show";        //联系人选择页面
    String ZP_B_STEP_PUBLISH_ADD_CONTACTS_NEW_SHOW = "zp_b_step_publish_add_contacts_new_show";        //新增联系人
    String ZP_B_STEP_PUBLISH_ADD_FAIL_REASON_SHOW = "zp_b_step_publish_add_fail_reason_show"; //新增失败原因

    //发布页-联系人S0
    String ZP_B_PUBLISH_CONTACT_CLICK = "zp_b_publish_contact_click";                   //联系人点击
    String ZP_B_PUBLISH_CONTACT_CHANGE_CLICK = "zp_b_publish_contact_change_click";                   //联系人-切换
    String ZP_B_CONTACTS_FIXED_PHONE_ADD_CLICK = "zp_b_contacts_fixed_phone_add_click";                   //企业固话-添加
    String ZP_B_CONTACTS_FIXED_PHONE_ADD_CONFIRM_CLICK = "zp_b_contacts_fixed_phone_add_confirm_click";                   //企业固话-添加-确定
    String ZP_B_CONTACTS_FIXED_PHONE_DELETE_CLICK = "zp_b_contacts_fixed_phone_delete_click";                   //企业固话-删除
    String ZP_B_CONTACTS_FIXED_PHONE_DELETE_CONFIRM_CLICK = "zp_b_contacts_fixed_phone_delete_confirm_click";                   //企业固话-删除-确定

    /**
     * This key is distinct from ZP_PUBLISH_CHECK_ERROR_TOAST_SHOW and
     * ZP_PUBLISH_JOBNAME_CHECK_TOAST. All three mark toast displays, so code raising one must name
     * the exact constant.
     */
    String ZP_PUBLISH_JOB_ERROR_TOAST_SHOW = "zp_publish_job_error_toast_show";//错误toast展现
}
