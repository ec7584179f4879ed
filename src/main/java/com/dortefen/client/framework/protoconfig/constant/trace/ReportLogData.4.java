package com.dortefen.client.framework.protoconfig.constant.trace;

/**
 * Names of job-related tracking events.
 */
public class ReportLogData {
    /**
     * 公司管理页 重新编辑按钮点击
     */
    public final static String BJOB_QYGL_SERACH_MODIFY_CLICK = "bjob_qygl_serach_modify_click";

    /**
     * 微聊消息 未读点击
     */
    public final static String BJOB_MSG_UNREADCOUNT = "bjob_msg_unreadcount";

    /**
     * 企业生命周期里程碑弹窗展示
     */
    public final static String BJOB_QYZL_GZDDZZ_SHOW="bjob_qyzl_gzddzz_show";

    /**
     * 企业生命周期 刷新企业魔码展示
     */

    public final static String BJOB_QYZL_SAVEFAIL_SHOW="bjob_qyzl_savefail_show";
    /**
     * 首页置顶 完整版提示
     */
    public final static String BJOB_MANAGE_TOTOP_CLICK="bjob_manage_totop_click";
    /**
     *首页 聊一聊未读数红点
     */
    public final static String BJOB_MANAGE_UNREAD_CLICK="bjob_manage_unread_click";

    /**
     * 开通猫盟下钻，展示产品二次购买弹窗间隔上报
     */
    public final static String BJOB_NOBI_LITTLECOMBO_GUIDE_SHOW="bjob_nobi_littlecombo_guide_show";

    /**
     * 开通猫盟下钻，点击产品二次购买弹窗间隔上报
     */

    public final static String BJOB_NOBI_LITTLECOMBO_GUIDE_CLICK="bjob_nobi_littlecombo_guide_click";

    /**
     * 开通猫盟下钻，点击莫比首次权益介绍页间隔上报
     */

    public final static String BJOB_NOBI_INAPP_GUIDE_CLICK="bjob_nobi_inapp_guide_click";

    /**
     * 开通猫盟下钻，展示莫比首次权益介绍页间隔上报
     */

    public final static String BJOB_NOBI_INAPP_GUIDE_SHOW="bjob_nobi_inapp_guide_show";


    /**
     * 开通猫盟下钻，展示权益上限二次购买弹窗
     */
    public final static String BJOB_NOBI_UPLIMIT_GUIDE_SHOW="bjob_nobi_uplimit_guide_show";

    /**
     * 开通猫盟下钻，点击权益上限二次购买弹窗
     */

    public final static String BJOB_NOBI_UPLIMIT_GUIDE_CLICK="bjob_nobi_uplimit_guide_click";

    /**
     * 招才猫首页点击开通猫盟
     */

    public final static String BJOB_NOBI_UPLIMIT_CAT_CLICK="bjob_nobi_uplimit_cat_click";


    /**
     * 招才猫首页展示开通猫盟
     */

    public final static String BJOB_NOBI_UPLIMIT_CAT_SHOW="bjob_nobi_uplimit_cat_show";


    /**
     * 开通猫盟下钻，点击权益了解更多
     */
    public final static String BJOB_NOBI_LITTLECOMBO_MOREPRIVILEGE_CLICK = "bjob_nobi_littlecombo_moreprivilege_click";

    /**
     * 开通猫盟下钻，点击莫比权益页了解更多
     */

    public final static String BJOB_NOBI_UPLIMIT_MOREPRIVILEGE_CLICK = "bjob_nobi_uplimit_moreprivilege_click";

  //--------------------------------专属聊一聊主页---------------------------------------
  /**
   * 聊一聊，选择职位
   */
  public final static String BJOB_PUBLISH_SELECT_POSITION = "bjob_publish_select_position";
  /**
   * 发布按钮点击
   */
  public final static String BJOB_PUBLISH_BTN_CLICK = "bjob_publish_btn_click";
  /**
   * 延迟发布引导页
   */
  public final static String BJOB_PUBLISH_GUIDE_COIN_RESUME_SHOW = "bjob_publish_guide_coin_resume_show";
  /**
   * These are clicks on the delayed-publish guide page whose show event is just above. One is for
   * a single item and one is for the invite action.
   */
  public final static String BJOB_PUBLISH_GUIDE_COIN_ITEM_CLICK = "bjob_publish_guide_coin_item_click";
  public final static String BJOB_PUBLISH_GUIDE_COIN_INVITE_CLICK = "bjob_publish_guide_coin_invite_click";
  /**
   * 前进式引导页
   */
  public final static String BJOB_PUBLISH_TEMPLATE_GUIDE_CLICK = "zcm_publish_summary_template_guide_click";
  /**
   * 简历上传引导页
   */
  public final static String BJOB_PUBLISH_GUIDE_RESUME_SHOW = "bjob_publish_guide_resume_show";
  /**
   * This is the click counterpart of the resume-upload guide show event above, followed by the
   * click on a single item in that page.
   */
  public final static String BJOB_PUBLISH_GUIDE_RESUME_CLICK = "bjob_publish_guide_resume_click";
  public final static String BJOB_PUBLISH_GUIDE_RESUME_ITEM_CLICK = "bjob_publish_guide_resume_item_click";
  /**
   * 定向活动发布成功页
   */
  public final static String BJOB_NEW_USER_ACTIVITY_PUBLISH_SUCCEED = "bjob_new_user_activity_publish_succeed";
  /**
   * 定向活动发布成功页
   */
  public final static String BJOB_NEW_USER_ACTIVITY_PUBLISH_SHOW = "bjob_new_user_activity_publish_show";
  /**
   * 企业认证引导
   */
  public final static String BJOB_PUBLISH_GUIDE_CAP_SHOW = "bjob_publish_guide_cap_show";
  /**
   * This is the click counterpart of the company-certification guide show event above.
   */
  public final static String BJOB_PUBLISH_GUIDE_CAP_CLICK = "bjob_publish_guide_cap_click";
  /**
   * 招聘有礼
   */
  public final static String BJOB_NEW_USER_SHOW = "zcm_new_user_banner_show";
  /**
   * Both values in this pair start with zcm_ rather than bjob_. The reported event name is the
   * string value, not the constant's name. Renaming the constant leaves reports unchanged, but
   * editing the string changes the event name that is sent.
   */
  public final static String BJOB_NEW_USER_CLICK = "zcm_new_user_banner_click";
  /**
   * 招聘有礼&招才猫 结束Title
   */
  public final static String BJOB_NEW_REFRESH_DIALOG_SHOW = "bjob_new_refresh_dialog_show";
  /**
   * This is the click counterpart of the refresh dialog shown at the end of the recruiting-gift
   * flow.
   */
  public final static String BJOB_NEW_REFRESH_DIALOG_CLICK = "bjob_new_refresh_dialog_click";
  /**
   * 发布成功，匹配tag
   */
  public final static String BJOB_PUBLISH_TAG_VIEW_SHOW = "bjob_publish_tag_view_show";
  /**
   * This is the click counterpart of the matched-tag view shown after a successful publish.
   */
  public final static String BJOB_PUBLISH_TAG_VIEW_CLICK = "bjob_publish_tag_view_click";
  /**
   * 配额引导页
   */
  public final static String BJOB_PUBLISH_GUIDE_PASSING_SHOW = "bjob_publish_guide_passing_show";
  /**
   * The quota guide page has separate show events for the passing and the not-passing states. Only
   * the not-passing state has follow-up clicks, which are the change and manage actions below.
   */
  public final static String BJOB_PUBLISH_GUIDE_NOTPASS_SHOW = "bjob_publish_guide_notpass_show";
  public final static String BJOB_PUBLISH_GUIDE_NOTPASS_CHANGE_CLICK = "bjob_publish_guide_notpass_change_click";
  public final static String BJOB_PUBLISH_GUIDE_NOTPASS_MANAGE_CLICK = "bjob_publish_guide_notpass_manage_click";
  /**
   * 预约刷新引导页
   */
  public final static String BJOB_PUBLISH_GUIDE_REFRESH_SHOW = "bjob_publish_guide_refresh_show";
  /**
   * This is the click counterpart of the scheduled-refresh guide show event above.
   */
  public final static String BJOB_PUBLISH_GUIDE_REFRESH_CLICK = "bjob_publish_guide_refresh_click";
  /**
   * 购买职位置顶引导页
   */
  public final static String BJOB_PUBLISH_GUIDE_BUY_TOP_SHOW = "bjob_publish_guide_buy_top_show";
  /**
   * This is the click counterpart of the buy-top guide show event above.
   */
  public final static String BJOB_PUBLISH_GUIDE_BUY_TOP_CLICK = "bjob_publish_guide_buy_top_click";
  /**
   * 无简历立即投递引导页
   */
  public final static String BJOB_PUBLISH_GUIDE_NORES_TOP_SHOW = "bjob_publish_guide_nores_top_show";
  /**
   * This is the click counterpart of the no-resume guide show event above.
   */
  public final static String BJOB_PUBLISH_GUIDE_NORES_TOP_CLICK = "bjob_publish_guide_nores_top_click";
  /**
   * 名片引导
   */
  public final static String BJOB_POSITION_GUIDE_PULL_SHOW = "bjob_position_guide_pull_show";
  /**
   * 营销服务聊一聊
   */
  public final static String BJOB_NEW_PUBLISH_STRATEGY_C_OPEN = "bjob_new_publish_strategy_c_open";
  /**
   * 新发布详情页 展示
   */
  public final static String BJOB_NEW_PUB_DETAIL_SHOW = "bjob_new_pub_detail_show";
  /**
   * 新发布详情页 发布点击
   */
  public final static String BJOB_NEW_PUB_DETAIL_PUBLISH_CLICK = "bjob_new_pub_detail_publish_click";

/***************************************发布门户新埋点 start*************************************/

/**************基本信息页********************/
  public final static String BJOB_PTFB_SUCCESS = "bjob_ptfb_success";//发布成功
  /**
   * Every value in this block shares the bjob_ptfb_ prefix, so the block can be filtered by that
   * prefix. The trailing comments describe what each event records.
   */
  public final static String BJOB_PTFB_BAOCCG_CLICK = "bjob_ptfb_baoccg_click";//保存成功点击
  public final static String BJOB_PTFB_ZWPT_SHOW = "bjob_ptfb_zwpt_show";//发布页 招聘平台选择框
  public final static String BJOB_PTFB_QUX_CLICK = "bjob_ptfb_qux_click";//发布页 取消平台
  public final static String BJOB_PTFB_TUIC_CLICK = "bjob_ptfb_tuic_click";//发布页 退出咨询发布
  public final static String BJOB_PTFB_YEMZX_CLICK = "bjob_ptfb_yemzx_click";//页面咨询点击
  public final static String BJOB_PTFB_YEMZX_SHOW = "bjob_ptfb_yemzx_show";//页面咨询展现
  public final static String BJOB_PTFB_ZWSS_SHOW = "bjob_ptfb_zwss_show";//职位搜索列表展现
  public final static String BJOB_PTFB_ZWSS_MINGC_CLICK = "bjob_ptfb_zwss_mingc_click";//职位搜索列表未找到职位名称
  /**
   * This is the only value in the publish-portal block with no _show or _click suffix. It records
   * an edit of content on the basic-info page rather than a view or a tap.
   */
  public final static String BJOB_PTFB_NRBG = "bjob_ptfb_nrbg";//填基本信息页 内容编辑
/***************************************发布门户 end*************************************/

  public final static String BJOB_PUBLISH_LIMIT_DIALOG_SHOW = "bjob_publish_limit_dialog_show";
  /**
   * This is the click counterpart of the publish-limit dialog show event just above.
   */
  public final static String BJOB_PUBLISH_LIMIT_DIALOG_CLICK = "bjob_publish_limit_dialog_click";

  /**
   * This standalone click has no matching show event in this class.
   */
  public static final String BJOB_PUBLISH_RECOMMEND_POSITION_CLICK = "bjob_publish_recommend_position_click";

//  个人信息编辑
  public static final String BJOB_PERSON_INFO_EDIT_PAGE_SHOW = "zcm_personal_info_show";
  /**
   * Every constant in this personal-info group reports under a zcm_personal_info_ value even
   * though its name starts with BJOB_PERSON_INFO. Search for these events by the string value, not
   * by the constant name.
   */
  public static final String BJOB_PERSON_INFO_EDIT_BACK_CLICK = "zcm_personal_info_back_click";
  public static final String BJOB_PERSON_INFO_EDIT_HAED_CLICK = "zcm_personal_info_avatar_click";
  public static final String BJOB_PERSON_INFO_EDIT_NAME_CLICK = "zcm_personal_info_name_click";
  public static final String BJOB_PERSON_INFO_EDIT_IDENTITY_CLICK = "zcm_personal_info_identify_click";
  public static final String BJOB_PERSON_INFO_EDIT_SAVE_CLICK = "zcm_personal_info_save_click";

//  有头像，无头像展现
  public static final String BJOB_PERSON_INFO_HAS_NOT_AVATAR_SHOW = "zcm_personal_info_has_avatar_show";
  public static final String BJOB_PERSON_INFO_HAS_AVATAR_SHOW = "zcm_personal_info_has_not_avatar_show";

  //发布引导页面展现
  public static final String BJOB_PUB_GUIDE_SHOW_JOB_TAG_PAGE = "bjob_pub_guide_show_job_tag_page";

  //职责标签页面 跳过按钮点击
  public static final String BJOB_PUB_GUIDE_JOB_TAG_SKIP_BTN_CLICK = "bjob_pub_guide_job_tag_skip_btn_click";

  //职责标签页面 标签点击
  public static final String BJOB_PUB_GUIDE_JOB_TAG_TAG_CLICK = "bjob_pub_guide_job_tag_tag_click";

  //职责标签页面 添加按钮点击
  public static final String BJOB_PUB_GUIDE_JOB_TAG_ADD_BTN_CLICK = "bjob_pub_guide_job_tag_add_btn_click";

  //职责标签页面 下一步按钮点击
  public static final String BJOB_PUB_GUIDE_JOB_TAG_NEXT_BTN_CLICK = "bjob_pub_guide_job_tag_next_btn_click";

  //添加标签页面展现
  public static final String BJOB_PUB_GUIDE_SHOW_ADD_JOB_TAG_PAGE = "bjob_pub_guide_show_add_job_tag_page";

  //添加标签页面 标签点击
  public static final String BJOB_PUB_GUIDE_ADD_TAG_ITEM_CLICK = "bjob_pub_guide_add_tag_item_click";

  //添加标签页面 取消按钮点击
  public static final String BJOB_PUB_GUIDE_ADD_TAG_CANCEL_BTN_CLICK = "bjob_pub_guide_add_tag_cancel_btn_click";

  //编辑标签页面展现
  public static final String BJOB_PUB_GUIDE_SHOW_EDIT_JOB_TAG_PAGE = "bjob_pub_guide_show_edit_job_tag_page";

  //编辑标签页面 职位名称点击
  public static final String BJOB_PUB_GUIDE_EDIT_TAG_JOB_NAME_CLICK = "bjob_pub_guide_edit_tag_job_name_click";

  //编辑标签页面 取消按钮点击
  public static final String BJOB_PUB_GUIDE_EDIT_TAG_CANCEL_BTN_CLICK = "bjob_pub_guide_edit_tag_cancel_btn_click";

  //编辑标签页面 确定按钮点击
  public static final String BJOB_PUB_GUIDE_EDIT_TAG_OK_BTN_CLICK = "bjob_pub_guide_edit_tag_ok_btn_click";

  //公司创建页面展示技术
  public static final String BJOB_PUB_GUIDE_SHOW_COMP_CREATE_PAGE = "bjob_pub_guide_show_comp_create_page";

  //公司创建页面 条目点击
  public static final String BJOB_PUB_GUIDE_COMP_ITEM_CLICK = "bjob_pub_guide_comp_item_click";

  //公司创建页面 跳过按钮点击
  public static final String BJOB_PUB_GUIDE_COMP_SKIP_BTN_CLICK = "bjob_pub_guide_comp_skip_btn_click";

  //公司创建页面 下一步按钮点击
  public static final String BJOB_PUB_GUIDE_COMP_NEXT_BTN_CLICK_AB = "bjob_pub_guide_comp_next_btn_click_ab";

  //公司创建页面展示A/B
  public static final String BJOB_PUB_GUIDE_SHOW_COMP_CREATE_PAGE_AB = "bjob_pub_guide_show_comp_create_page_ab";

  //公司创建页面 跳过按钮点击
  public static final String BJOB_PUB_GUIDE_COMP_SKIP_BTN_CLICK_AB = "bjob_pub_guide_comp_skip_btn_click_ab";

  //吧我帮发布至近三"跳过"按钮点击
  public static final String BJOB_PUB_GUIDE_SHOW_S_B_SKIPBTN = "bjob_pub_guide_show_s_b_skipbtn";

  //公司信息推荐页面展示
  public static final String BJOB_PUB_GUIDE_SHOW_COMP_RECOM_CREATE_PAGE = "bjob_pub_guide_show_comp_recom_create_page";

  //无公司信息页面展示
  public static final String BJOB_PUB_NO_COMPANYINFO_PAGE = "bjob_pub_no_companyinfo_page";

  //提交后发布成功提示页面展示
  public static final String BJOB_PUB_GUIDE_SHOW_PUBLISH_SUCCESS_BUSSINESS_PAGE = "bjob_pub_guide_show_publish_success_bussiness_page";

  //提交后发布成功提示页面 公司认证+商家通按钮点击
  public static final String BJOB_PUB_GUIDE_SHOW_PUBLISH_SUCCESS_BUSSINESS_BTN_CLICK = "bjob_pub_guide_show_publish_success_bussiness_btn_click";

  //提交后发布成功提示页面 公司认证按钮点击
  public static final String BJOB_PUB_GUIDE_PUBLISH_SUCCESS_AUTH_BTN_CLICK = "bjob_pub_guide_publish_success_auth_btn_click";

  //公司认证完成页面展示 更换公司信息（公司认证 展示 更换公司信息 点击）
  public static final String BJOB_PUB_GUIDE_SHOW_PUBLISH_SUCCESS_AUTH_PAGE = "bjob_pub_guide_show_publish_success_auth_page";

  //公司认证完成页面 继续按钮点击
  public static final String BJOB_PUB_GUIDE_PUBLISH_SUCCESS_AUTHEN_CLOSE_BTN_CLICK = "bjob_pub_guide_publish_success_authen_close_btn_click";

  //公司认证未完成页面展示 取消商家通按钮点击
  public static final String BJOB_PUB_GUIDE_SHOW_PUBLISH_SUCCESS_UNAUTH_PAGE = "bjob_pub_guide_show_publish_success_unauth_page";

  //公司认证未完成页面 继续按钮点击
  public static final String BJOB_PUB_GUIDE_PUBLISH_SUCCESS_UNAUTHEN_CLOSE_BTN_CLICK = "bjob_pub_guide_publish_success_unauthen_close_btn_click";

  /**
   * This is the outcome of the guided publish flow, paired with the failure event below. Neither
   * value names a page or a button, unlike the surrounding guide events.
   */
  public static final String BJOB_PUB_GUIDE_PUBLISH_SUCCESS = "bjob_pub_guide_publish_success";

  public static final String BJOB_PUB_GUIDE_PUBLISH_FAILURE = "bjob_pub_guide_publish_failure";

  /**
   * 概览页弹窗展示
   */
  public static final String BJOB_PUB_OVERVIEW_DIALOG_SHOW = "bjob_pub_overview_dialog_show";
  /**
   * 概览页弹窗编辑点击
   */
  public static final String BJOB_PUB_OVERVIEW_DIALOG_EDIT_CLICK = "bjob_pub_overview_dialog_edit_click";
  /**
   * 概览页弹窗发布点击
   */
  public static final String BJOB_PUB_OVERVIEW_DIALOG_PUBLISH_CLICK = "bjob_pub_overview_dialog_publish_click";
  /**
   * 招聘地址弹窗展示
   */
  public static final String BJOB_PULLDOWN_ALERT_SHOW = "bjob_pullDown_alert_show";
  /**
   * 招聘地址弹窗确认点击
   */
  public static final String BJOB_PULLDOWN_ALERT_CONFIRM_CLICK = "bjob_pullDown_alert_confirm_click";
  /**
   * 招聘地址弹窗取消点击
   */
  public static final String BJOB_PULLDOWN_ALERT_CANCEL_CLICK = "bjob_pullDown_alert_cancel_click";
  /**
   * 推送点击
   */
  public static final String BJOB_PUSH_CLICK = "bjob_push_click";
  /**
   * 兼职页弹窗展示
   */
  public static final String BJOB_PUSH_PART_TIME_SHOW = "bjob_push_part_time_show";
  /**
   * 兼职页 推送人数
   */
  public static final String BJOB_PUSH_PART_TIME_NUMBER = "bjob_push_part_time_number";
  /**
   * 兼职弹窗 查看发布记录
   */
  public static final String BJOB_PUSH_PART_TIME_SUBMIT_SUCCESS = "bjob_push_part_time_submit_success";

  /**
   * 零点起飞页 展示
   */
  public static final String BJOB_ONRENZHEN_SXALERT_SHOW = "bjob_onrenzhen_sxalert_show";
  /**
   * 零点起飞页 点击
   */
  public static final String BJOB_ONRENZHEN_BTN_CLICK = "bjob_onrenzhen_btn_click";


  /**
   * 我的猫币页 返回按钮 点击
   */
  public static final String BJOB_MY_CATCOIN_BACK_CLICK = "bjob_my_catcoin_back_click";


  /**
   * 职位推广页 速挂弹窗 导量标识展现
   */
  public static final String BJOB_POSITIONDETAIL_SPEEDACCELERATE_TITLE_SHOW = "job_positiondetail_speedaccelerate_title_show";
  /**
   * 职位推广页 速挂弹窗 导量标识点击
   */
  public static final String BJOB_POSITIONDETAIL_SPEEDACCELERATE_MARK_CLICK = "job_positiondetail_speedaccelerate_mark_click";
  /**
   * 职位推广页 速挂弹窗 展示
   */
  public static final String BJOB_POSITION_SPEEDACCELERATE_WINDOW_SHOW = "job_position_speedaccelerate_window_show";
  /**
   * 职位推广页 速挂弹窗 按钮点击
   */
  public static final String BJOB_POSITION_SPEEDACCELERATE_WINDOW_BTN_CLICK = "job_position_speedaccelerate_window_btn_click";
  /**
   * 职位推广页 速挂弹窗 关闭返回点击
   */
  public static final String BJOB_POSITION_SPEEDACCELERATE_WINDOW_CLOSE_CLICK = "job_position_speedaccelerate_window_close_click";
  /**
   * 城市招聘 大图直播弹窗展示
   */
  public final static String BJOB_MIANSBD_SHOW = "bjob_miansbd_show";
  /**
   * 城市招聘 大图直播信息点击
   */
  public final static String BJOB_MIANSBDADDRESS_CLICK = "bjob_miansbdaddress_click";
  /**
   * 城市招聘 大图直播岗位点击
   */
  public final static String BJOB_MIANSBDJOB_CLICK = "bjob_miansbdjob_click";
  /**
   * 城市招聘 大图直播时间点击
   */
  public final static String BJOB_MIANSBDTIME_CLICK = "bjob_miansbdtime_click";

  /**
   * 企业管理 多人面 列表展示
   */
  public final static String BJOB_MULTIINTER_MANAGE_WAIT_LIST_SHOW = "bjob_multiinter_manage_wait_list_show";
  /**
   * Entering from the waiting list and entering by room number are reported as two separate click
   * events. The finished list has only a show event.
   */
  public final static String BJOB_MULTIINTER_MANAGE_WAIT_ENTER_CLICK = "bjob_multiinter_manage_wait_enter_click";
  public final static String BJOB_MULTIINTER_MANAGE_FINISH_LIST_SHOW = "bjob_multiinter_manage_finish_list_show";
  /**
   * This is the second way into a multi-person interview room, by room number, reported apart from
   * entering from the waiting list.
   */
  public final static String BJOB_MULTIINTER_MANAGE_ROOMNO_ENTER_CLICK = "bjob_multiinter_manage_roomno_enter_click";
  /**管理页 创建按钮点击*/
  public final static String BJOB_MULTIINTER_MANAGER_PAGE_CREATE_BTN_CLK = "multiinter_manager_page_create_btn_clk";

  /**
   * 发起多人面 - 派发成功页面展现
   */
  public final static String BJOB_MULTIINTER_CREATE_SUCCESS_SHOW = "bjob_multiinter_create_success_show";

  /**
   * 多人面房间 - 静音点击
   */
  public final static String BJOB_MULTIINTER_ROOM_MUTE_CLICK = "bjob_multiinter_room_mute_click";

  /**
   * 多人面房间 - 取消静音点击
   */
  public final static String BJOB_MULTIINTER_ROOM_CANCEL_MUTE_CLICK = "bjob_multiinter_room_cancel_mute_click";

  /**
   * 多人面房间 - 打开摄像头 点击
   */
  public final static String BJOB_MULTIINTER_ROOM_OPEN_CAMERA_CLICK = "bjob_multiinter_room_open_camera_click";

  /**
   * 多人面房间 - 关闭摄像头
   */
  public final static String BJOB_MULTIINTER_ROOM_CLOSE_CAMERA_CLICK = "bjob_multiinter_room_close_camera_click";

  /**
   * 多人面房间 - 添加成员
   */
  public final static String BJOB_MULTIINTER_ROOM_ADD_MEMEBER_CLICK = "bjob_multiinter_room_add_memeber_click";

  /**
   * 多人面房间 - 单视频切换点击
   */
  public final static String BJOB_MULTIINTER_ROOM_SINGLE_VIDEO_CLICK = "bjob_multiinter_room_single_video_click";

  /**
   * 多人面房间 - 展示
   */
  public final static String BJOB_MULTIINTER_ROOM_SHOW = "bjob_multiinter_room_show";

/**
 * start 招才猫 - 多人面 - 创建后续
 * */
  /**多人面创建页面展现*/
  public final static String BJOB_MULTIINTER_CREATE_MAIN_SHOW = "bjob_multiinter_create_main_show";
  /**创建页 返回按钮点击*/
  public final static String BJOB_MULTIINTER_CREATE_PAGE_BACK_BTN_CLK = "multiinter_create_page_back_btn_clk";
  /**创建页 职位按钮点击*/
  public final static String BJOB_MULTIINTER_CREATE_PAGE_JOBSELECT_BTN_CLK = "multiinter_create_page_jobselect_btn_clk";
  /**创建页 候选人按钮点击*/
  public final static String BJOB_MULTIINTER_CREATE_PAGE_WORKERSELECT_BTN_CLK = "multiinter_create_page_workerselect_btn_clk";
  /**创建页 时间按钮点击*/
  public final static String BJOB_MULTIINTER_CREATE_PAGE_TIMESELECT_BTN_CLK = "multiinter_create_page_timeselect_btn_clk";
  /**创建页 完成按钮点击*/
  public final static String BJOB_MULTIINTER_CREATE_PAGE_COMPLETE_BTN_CLK = "multiinter_create_page_complete_btn_clk";
  /**创建完成页 创建按钮点击*/
  public final static String BJOB_MULTIINTER_CREATECOMPLETE_PAGE_CREATE_BTN_CLK = "multiinter_createcomplete_page_create_btn_clk";
  /**创建完成页 发起按钮点击*/
  public final static String BJOB_MULTIINTER_CREATECOMPLETE_PAGE_COMPLETE_BTN_CLK = "multiinter_createcomplete_page_complete_btn_clk";

  /**多人面职位选择页展现*/
  public final static String BJOB_MULTIINTER_CREATE_CHOOSE_JOB_SHOW = "bjob_multiinter_create_choose_job_show";
  /**职位选择页 关闭按钮点击*/
  public final static String BJOB_MULTIINTER_JOBSELECT_PAGE_CLOSE_BTN_CLK = "multiinter_jobselect_page_close_btn_clk";
  /**职位选择页 职位点击*/
  public final static String BJOB_MULTIINTER_JOBSELECT_PAGE_CELL_CLK = "multiinter_jobselect_page_cell_clk";

  /** 邀约候选人列表 我邀约的*/
  public final static String BJOB_MULTIINTER_CREATE_USER_GT_LIST_SHOW = "bjob_multiinter_create_user_gt_list_show";
  /** 邀约候选人列表 推荐的*/
  public final static String BJOB_MULTIINTER_CREATE_USER_TD_LIST_SHOW = "bjob_multiinter_create_user_td_list_show";
  /** 邀约候选人列表 续展候选人*/
  public final static String BJOB_MULTIINTER_CREATE_USER_XZ_LIST_SHOW = "bjob_multiinter_create_user_xz_list_show";

  /**候选人选择页 删除按钮点击*/
  public final static String BJOB_MULTIINTER_WORKERLIST_PAGE_REMOVE_BTN_CLK = "multiinter_workerlist_page_remove_btn_clk";
  /**候选人选择页 完成按钮点击*/
  public final static String BJOB_MULTIINTER_WORKERLIST_PAGE_COMPLETE_BTN_CLK = "multiinter_workerlist_page_complete_btn_clk";

/***************** 招才猫 - 多人面 - 创建后续*****************/

  /** 招聘角色弹窗 - 进来弹窗展示 */
  public final static String BJOB_NEW_CREATE_STAY_WINDOW_SHOW = "job_new_create_stay_window_show";
  /** 招聘角色弹窗 - 继续按钮点击 */
  public final static String BJOB_NEW_CREATE_STAY_WINDOW_CONTINUE_CLICK = "job_new_create_stay_window_continue_click";
  /** 招聘角色弹窗 - 放弃按钮点击 */
  public final static String BJOB_NEW_CREATE_STAY_WINDOW_GIVEUP_CLICK = "job_new_create_stay_window_giveup_click";

/**
 * **************** 企业实名制 start ****************
 * */
  public final static String BJOB_QYGL_AUTH_CLICK = "bjob_qygl_auth_click";
  /**
   * In the company real-name block, this value records the authorization tap made from the search
   * page, separate from BJOB_QYGL_AUTH_CLICK above. The close click below shares the same
   * bjob_qygl_ prefix.
   */
  public final static String BJOB_QYGL_SERACH_AUTH_CLICK = "bjob_qygl_serach_auth_click";
  public final static String BJOB_QYGL_CLOSE_CLICK = "bjob_qygl_close_click";
  /**企业实名制认证弹窗展示*/
  public final static String BJOB_QYGL_DIALOG_SHOW = "bjob_qygl_dialog_show";

  /**
   * 企业实名制 - 手工录入 弹窗 展示
   */
  public final static String BJOB_QYGL_SERACH_SHOW = "bjob_qygl_serach_show";

  /**
   * 企业实名制 - 手工录入 弹窗 点击
   * 搜索公司名称点击
   */
  public final static String BJOB_QYGL_ENTNAME_CLICK = "bjob_qygl_entname_click";
/**
 * **************** 企业实名制 end ****************
 * */

  /**
   * 点击id ：bjob_qyzl_qyzl_show
   */
  public final static String BJOB_QYZL_QYZL_SHOW = "bjob_qyzl_qyzl_show";
  /**
   * This value shares the bjob_qyzl_ prefix with the show event just above, and the two are
   * reported for the same page.
   */
  public final static String BJOB_QYZL_GSFLDAN_CLICK = "bjob_qyzl_gsfldan_click";
  /**
   * 点击id ：企业介绍展现
   */
  public final static String BJOB_QYZL_GSJJ_SHOW = "bjob_qyzl_gsjj_show";
  /**
   * 点击id ：企业介绍编辑页面防护
   */
  public final static String BJOB_QYZL_GSJJFH_CLICK = "bjob_qyzl_gsjjfh_click";
  /**
   * 点击id ：企业介绍编辑页面宏扬光
   */
  public final static String BJOB_QYZL_GSJJHYG_CLICK = "bjob_qyzl_gsjjhyg_click";

  /**
   * 点击id ：组织架构的保存按钮
   */
  public final static String BJOB_QYZL_GSHYFINISH_CLICK = "bjob_qyzl_gshyfinish_click";

  /**
   * 点击id ：企业核心维度调研结果保存
   */
  public final static String BJOB_QYZL_ILLEGAL_SAVE_SUCCESS = "bjob_qyzl_illegal_save_success";
  /**
   * 点击id ：企业核心维度调研结果保存失败
   */
  public final static String BJOB_QYZL_ILLEGAL_SAVE = "bjob_qyzl_illegal_save";
}
