package com.dortefen.client.framework.protoconfig.constant.trace;

/**
 * Public string constants that name job-board tracking events.
 */
public class ReportLogData {
    /**
     * 营销工具相关
     */
    public static final String BJOB_GL_PROMOTION_GUIDE_SHOW = "bjob_gl_promotion_guide_show";
    /**
     * Every field here is a compile-time constant, so Java copies the string into each class that
     * reads it. After editing a value, rebuild every module that uses it, or older builds keep the
     * old string.
     */
    public static final String BJOB_GL_QZZTAB_CLICK = "bjob_gl_qzztab_click";
    //招聘管理tab -【职位】标签点击
    public static final String BJOB_GL_ZWTAB_CLICK = "bjob_gl_zwtab_click";
    //招聘管理职位tab 置顶推广点击
    public static final String BJOB_GL_ZW_ZPZT_CLICK = "bjob_gl_zw_zpzt_click";
    //招聘管理职位tab 置顶推广点击(新)
    public static final String BJOB_GL_ZW_ZPZT_TAB_CLICK = "bjob_zwgl_zpzt_click";
    //招聘管理职位tab 置顶引导点击
    public static final String BJOB_GL_ZW_ZWZT_CLICK = "bjob_gl_zw_zwzt_click";

    /// 简历过来不错人才不要的多入口
    public static final String BJOB_GMJLTC_GOUMJLTCY_SHOW = "bjob_gmjltc_goumjltcy_show";
    public static final String BJOB_JLXQ_ZAIXJT_CLICK = "bjob_jlxq_zaixjt_click";
    public static final String BJOB_JLXQ_DADH_CLICK = "bjob_jlxq_dadh_click";
    public static final String BJOB_JLXQ_CHAKLXFS_CLICK = "bjob_jlxq_chaklxfs_click";

    public static final String BJOB_JLMY_CKQTRC_CLICK = "bjob_jlmy_ckqtrc_click";
    public static final String BJOB_JLMY_JXGT_CLICK = "bjob_jlmy_jxgt_click";
    public static final String BJOB_JLMY_YQCGY_SHOW = "bjob_jlmy_yqcgy_show";
    public static final String BJOB_JLMY_YQCGY_YQ_CLICK = "bjob_jlmy_yqcgy_yq_click";

    public static final String BJOB_IM_SYJL_CLICK = "bjob_im_syjl_click";
    /**
     * This value follows its constant name and keeps "_tab". The ZPZT tab constant near the top
     * drops "_tab" and starts with "bjob_zwgl_" instead. It is also a separate event from
     * BJOB_GL_ZW_ZWZT_CLICK, whose value has no "_tab".
     */
    public static final String BJOB_GL_ZW_ZWZT_TAB_CLICK = "bjob_gl_zw_zwzt_tab_click";

    public static final String BJOB_KZFB_CHOICE_PT = "bjob_kzfb_choice_pt";
    // 十字星页面点击 - 批量回复
    public static final String BJOB_LT_KZHF_CLICK = "bjob_lt_kzhf_click";
    // 十字星页面点击 - 语音播报
    public static final String BJOB_LT_YUYIN_CLICK = "bjob_lt_yuyin_click";
    // 十字星页面点击 - 安装摄像头
    public static final String BJOB_LT_AZSH_CLICK = "bjob_lt_azsh_click";
    // 十字星页面点击 - 更多
    public static final String BJOB_LT_MORE_CLICK = "bjob_lt_more_click";

    // -- 会聊模板相关 --
    public static final String BJOB_HDMB_QFB_CLICK = "bjob_hdmb_qfb_click";
    public static final String BJOB_HDMB_QWSQY_CLICK = "bjob_hdmb_qwsqy_click";
    // 聊天窗口 -- 面试邀请icon点击数
    public static final String BJOB_LTCK_MIANSYQICON_CLICK = "bjob_ltck_miansyqIcon_click";
    /**
     * Of the chat window values, only the interview icon one above has an uppercase letter
     * ("miansyqIcon"). A case-sensitive search for "miansyqicon" does not find it.
     */
    public static final String BJOB_LTCK_JIAH_CLICK = "bjob_ltck_jiah_click";
    public static final String BJOB_LTCK_YAOQ_TRIGGER = "bjob_ltck_yaoq_trigger";

    // 58主动登陆
    public static final String BJOB_LOGIN_58_CLICK = "bjob_login_58_click";
    // 登陆成功
    public static final String BJOB_LOGIN_SUCCESS = "bjob_login_success";

    // 登录绑定手机号页
    public static final String BJOB_LOGIN_BINDPHONE_PAGE_SHOW = "bjob_login_bindphone_page_show";
    /**
     * "obtionbtn" is part of the event name as written. The same applies to "sigin" and "awand"
     * further down: only the string value counts as the name, so altering it yields a new event.
     */
    public static final String BJOB_LOGIN_BINDPHONE_PAGE_OBTIONBTN = "bjob_login_bindphone_page_obtionbtn";
    public static final String BJOB_LOGIN_BINDPHONE_PAGE_BINDBTN = "bjob_login_bindphone_page_bindbtn";
    public static final String BJOB_LOGIN_BINDPHONE_PAGE_BIND_SUCCESS = "bjob_login_bindphone_page_bind_success";
    public static final String BJOB_LOGIN_BINDPHONE_PAGE_BINDED_DIALOG_SHOW = "bjob_login_bindphone_page_binded_dialog_show";
    public static final String BJOB_LOGIN_BINDPHONE_PAGE_BINDED_DIALOG_OKBTN = "bjob_login_bindphone_page_binded_dialog_okbtn";

    // 登录礼包
    public static final String BJOB_LOGIN_GIFT_ENTRANCE_CLICK = "bjob_login_gift_entrance_click";
    public static final String BJOB_LOGIN_GIFT_CLOSE_CLICK = "bjob_login_gift_close_click";

    // 登录引导推送
    public static final String BJOB_LOGIN_GUIDE_PUSH_SHOW_1 = "bjob_login_guide_push_show_1";
    /**
     * The numbered endings are part of each event name. This class holds no mapping from a number
     * to a constant, so each step, with or without the M, is its own field, and a further step
     * needs a new one.
     */
    public static final String BJOB_LOGIN_GUIDE_PUSH_SHOW_2 = "bjob_login_guide_push_show_2";
    public static final String BJOB_LOGIN_GUIDE_PUSH_SHOW_3 = "bjob_login_guide_push_show_3";
    public static final String BJOB_LOGIN_GUIDE_PUSH_M_SHOW_1 = "bjob_login_guide_push_m_show_1";
    public static final String BJOB_LOGIN_GUIDE_PUSH_M_SHOW_2 = "bjob_login_guide_push_m_show_2";
    public static final String BJOB_LOGIN_GUIDE_PUSH_M_SHOW_3 = "bjob_login_guide_push_m_show_3";

    // -- 个人资料 --
    public static final String BJOB_GRZL_ENTRY_CLICK = "bjob_grzl_entry_click";
    public static final String BJOB_GRZL_SAVE_SUCCESS = "bjob_grzl_save_success";
    public static final String BJOB_GRZL_PAGE_SHOW = "bjob_grzl_page_show";
    // 头像
    public static final String BJOB_GRZL_HEADIMG_UPLOAD_CLICK = "bjob_grzl_headimg_upload_click";
    public static final String BJOB_GRZL_HEADIMG_THIRD_GET = "bjob_grzl_headimg_third_get";
    public static final String BJOB_GRZL_HEADIMG_UPLOAD_SUCCESS = "bjob_grzl_headimg_upload_success";
    public static final String BJOB_GRZL_HEADIMG_UPLOAD_FAIL = "bjob_grzl_headimg_upload_fail";
    /**
     * Unlike its neighbours, this value has no "bjob_grzl_" prefix; it begins with
     * "gj_bjob_create_company_". Grouping the profile page events by the "bjob_grzl_" prefix
     * leaves this back click out.
     */
    public static final String BJOB_GRZL_PAGE_BACK_CLK = "gj_bjob_create_company_back_click";
    // 个人身份
    public static final String BJOB_GRZL_PERSON_IDENTITY_CLICK = "bjob_grzl_person_identity_click";
    public static final String BJOB_GRZL_PERSON_IDENTITY_MAX = "bjob_grzl_person_identity_max";
    public static final String BJOB_GRZL_PERSON_IDENTITY_MIN = "bjob_grzl_person_identity_min";
    public static final String BJOB_GRZL_PERSON_IDENTITY_VIOLATE = "bjob_grzl_person_identity_violate"; //点击身份触发违规语拦截
    public static final String BJOB_GRZL_PERSON_IDENTITY_VIOLATESTR = "bjob_grzl_person_identity_violatestr"; //保存按钮触发违规语拦截
    public static final String BJOB_GRZL_PERSON_IDENTITY_TYPE_CLICK = "bjob_grzl_person_identity_type_click"; //选择身份
    // 个人姓名
    public static final String BJOB_GRZL_PERSON_NAME_CLICK = "bjob_grzl_person_name_click";
    public static final String BJOB_GRZL_PERSON_NAME_MAX = "bjob_grzl_person_name_max";
    public static final String BJOB_GRZL_PERSON_NAME_MIN = "bjob_grzl_person_name_min";
    /**
     * As with the identity fields, VIOLATE and VIOLATESTR are two separate events. The comments on
     * the identity constants say which one comes from a click and which from saving.
     */
    public static final String BJOB_GRZL_PERSON_NAME_VIOLATE = "bjob_grzl_person_name_violate";
    public static final String BJOB_GRZL_PERSON_NAME_VIOLATESTR = "bjob_grzl_person_name_violatestr";
    // 公司名字
    public static final String BJOB_GRZL_COMPANY_NAME_CLICK = "bjob_grzl_company_name_click";
    public static final String BJOB_GRZL_COMPANY_NAME_MAX = "bjob_grzl_company_name_max";
    public static final String BJOB_GRZL_COMPANY_NAME_MIN = "bjob_grzl_company_name_min";
    /**
     * The company name group has only a VIOLATESTR event and the company address group only a
     * VIOLATE event. Neither group has a constant for the other case, unlike the identity and name
     * groups, which have both.
     */
    public static final String BJOB_GRZL_COMPANY_NAME_VIOLATESTR = "bjob_grzl_company_name_violatestr";
    // 公司地址
    public static final String BJOB_GRZL_COMPANY_ADDRESS_CLICK = "bjob_grzl_company_address_click";
    public static final String BJOB_GRZL_COMPANY_ADDRESS_MAX = "bjob_grzl_company_address_max";
    public static final String BJOB_GRZL_COMPANY_ADDRESS_MIN = "bjob_grzl_company_address_min";
    public static final String BJOB_GRZL_COMPANY_ADDRESS_VIOLATE = "bjob_grzl_company_address_violate";

    // 公司信息优化
    public static final String BJOB_INFOOPTIMIZATION_ME_COMPANYHOME_CLICK = "bjob_infooptimization_me_companyhome_click";
    public static final String BJOB_INFOOPTIMIZATION_COMPANY_SAVEADDRESS_CLICK = "bjob_infooptimization_company_saveaddress_click";
    public static final String BJOB_INFOOPTIMIZATION_COMPANY_SAVEINTRODUCE_CLICK = "bjob_infooptimization_company_saveintroduce_click";
    public static final String BJOB_INFOOPTIMIZATION_COMPANY_SAVEWELFARE_CLICK = "bjob_infooptimization_company_savewelfare_click";
    public static final String BJOB_INFOOPTIMIZATION_COMPANY_UPLOADIMAGE_SUCCESS = "bjob_infooptimization_company_uploadimage_success";
    public static final String BJOB_INFOOPTIMIZATION_COMPANY_UPLOADIMAGE_FAILED = "bjob_infooptimization_company_uploadimage_failed";

    public static final String BJOB_JZ_QYWTG_QXG_CLICK = "bjob_jz_qywtg_qxg_click";

    // 外部添加简历
    public static final String BJOB_JIANLI_NEW = "bjob_jianli_new";

    // filter条件出现
    public static final String BJOB_JLX_SHOW = "bjob_jlx_show";

    // 兼职直通车标识列表页展示
    public static final String BJOB_JZ_CJQY_SHOW = "bjob_jz_cjqy_show";

    // 转化率/消化率差（90%）的岗位的文案判断成功
    public static final String BJOB_JOBDATA_SUCCESS = "bjob_jobdata_success";

    public static final String BJOB_JOBMANAGE_SHOW = "bjob_jobmanage_show";

    // 职位概览 地址异常提示
    public static final String BJOB_JOB_OVERVIEW_BADADDRESS_TIP_SHOW = "bjob_job_overview_badaddress_tip_show";
    public static final String BJOB_JOB_OVERVIEW_BADADDRESS_TIP_CLOSE = "bjob_job_overview_badaddress_tip_close";

    // 人岗匹配-入口
    public static final String BJOB_JOB_MATCH_SHOW = "bjob_job_match_show";
    // 人岗匹配-立即匹配
    public static final String BJOB_JOB_MATCH_CLICK = "bjob_job_match_click";

    // 职位管理页冲刺榜第一入口
    public static final String BJOB_MANAGEMENT_GENIUS_DIALOG_SHOW = "job_management_genius_dialog_show";
    /**
     * The constant names start with BJOB, but this value and the two below, like the show event
     * above, begin with "job_management_" rather than "bjob_". A match on the "bjob_" prefix skips
     * this whole group.
     */
    public static final String BJOB_MANAGEMENT_GENIUS_DIALOG_CLOSE_CLICK = "job_management_genius_dialog_close_click";
    public static final String BJOB_MANAGEMENT_GENIUS_DIALOG_INVITE_CLICK = "job_management_genius_dialog_invite_click";
    public static final String BJOB_MANAGEMENT_GENIUS_DIALOG_MORE_CLICK = "job_management_genius_dialog_more_click";

    // 职位管理页职位管家入口
    public static final String BJOB_MANAGEMENT_TIP_SHOW = "bjob_management_tip_show";
    public static final String BJOB_MANAGEMENT_TIP_CLICK = "bjob_management_tip_click";
    // 职位管理页上架按钮
    public static final String BJOB_MANAGEMENT_ITEM_ONSHELVE_CLICK = "bjob_management_item_onshelve_click";

    // 榜单入口
    public static final String BJOB_INVITE_LIST_GENIUS_DIALOG_SHOW = "job_invite_list_genius_dialog_show";
    /**
     * As in the management dialog group, these values and the show event above begin with
     * "job_invite_list_", not "bjob_". A "bjob_" prefix match misses all four.
     */
    public static final String BJOB_INVITE_LIST_GENIUS_DIALOG_CLOSE_CLICK = "job_invite_list_genius_dialog_close_click";
    public static final String BJOB_INVITE_LIST_GENIUS_DIALOG_INVITE_CLICK = "job_invite_list_genius_dialog_invite_click";
    public static final String BJOB_INVITE_LIST_GENIUS_DIALOG_MORE_CLICK = "job_invite_list_genius_dialog_more_click";

    // 发布页商招入口
    public static final String BJOB_INVITE_BUSINESS_SHOW = "job_invite_business_show";
    /**
     * These two and the show event above begin with "job_invite_business_", without the leading
     * "b". A lookup on "bjob_invite_" finds only the other invite events, not this group.
     */
    public static final String BJOB_INVITE_BUSINESS_CLICK = "job_invite_business_click";
    public static final String BJOB_INVITE_BUSINESS_CLOSE = "job_invite_business_close";

    // 商招sea自动化
    public static final String BJOB_INTEREST_BUSINESS_SHOW = "bjob_interest_business_show";
    public static final String BJOB_INTEREST_BUSINESS_CLICK = "bjob_interest_business_click";

    // 金币置顶
    public static final String BJOB_MANAGEMENT_ITEM_BUSINESS_CLICK = "bjob_management_item_business_click";

    // 曝光关注页自动化
    public static final String BJOB_INTEREST_ME_PAGE_SHOW = "bjob_interest_me_page_show";
    public static final String BJOB_INTEREST_ME_SETTOP_CLICK = "bjob_interest_me_settop_click";
    public static final String BJOB_INTEREST_ME_SETTOP_SHOW = "bjob_interest_me_settop_show";
    public static final String BJOB_INTEREST_ME_PAGE_CLICK_INVITE = "bjob_interest_me_page_click_invite";
    public static final String BJOB_INTEREST_ME_VISITOR_CLICK = "bjob_interest_me_visitor_click";

    public static final String BJOB_INTER_GATHER_PAGE_SHOW = "bjob_inter_gather_page_show";

    public static final String BJOB_GOMODIFY_BTN_CLICK = "bjob_gomodify_btn_click";

    // 曝光投递
    public static final String BJOB_INVITE_PAGE_SHOW_PUB_GUIDE = "bjob_invite_page_show_pub_guide";//发布页引导曝光页
    /**
     * The trailing comments on this block are the only description of when each event applies. The
     * value names alone do not separate the enough-coins case from the not-enough-coins dialog.
     */
    public static final String BJOB_INVITE_CATMONEY_SUCCESS_SHOW = "bjob_invite_catmoney_success_show";//金币够/金币不开启
    public static final String BJOB_INVITE_NEEDBUYCATCOIN_DIALOG_SHOW = "bjob_invite_needbuycatcoin_dialog_show";//金币不足点击购买窗口
    public static final String BJOB_INVITE_NEEDBUYCATCOIN_CLICK = "bjob_invite_needbuycatcoin_click";//金币不足窗口_购买入口
    public static final String BJOB_INVITE_NEEDBUYCATCOIN_SUCCESS = "bjob_invite_needbuycatcoin_success";//金币不足窗口_购买成功
    public static final String BJOB_INVITE_NEEDBUYCATCOIN_CLOSE_CLICK = "bjob_invite_needbuycatcoin_close_click";//金币不足窗口_关闭

    public static final String BJOB_INVITE_SALE_CATCOIN_DIALOG_SHOW = "bjob_invite_sale_catcoin_dialog_show";//金币活动
    public static final String BJOB_INVITE_SALE_CATCOIN_BUY_CLICK = "bjob_invite_sale_catcoin_buy_click";//金币购买入口
    public static final String BJOB_INVITE_SALE_CATCOIN_BUY_SUCCESS = "bjob_invite_sale_catcoin_buy_success";//金币购买成功

    //最新版本金币置顶
    public static final String BJOB_MANAGEMENT_FULLTIME_ONSHELVE_SHOW = "bjob_management_fulltime_onshelve_show";
    public static final String BJOB_MANAGEMENT_PARTTIME_ONSHELVE_SHOW = "bjob_management_parttime_onshelve_show";
    public static final String BJOB_MANAGEMENT_FULLTIME_ONSHELVE_CLICK = "bjob_management_fulltime_onshelve_click";
    public static final String BJOB_MANAGEMENT_PARTTIME_ONSHELVE_CLICK = "bjob_management_parttime_onshelve_click";
    public static final String BJOB_MANAGEMENT_FULLTIME_NORMAL_ONSHELVE_SHOW = "bjob_management_fulltime_normal_onshelve_show";
    public static final String BJOB_MANAGEMENT_FULLTIME_NORMAL_ONSHELVE_CLICK = "bjob_management_fulltime_normal_onshelve_click";
    public static final String BJOB_MANAGEMENT_DELETE_GUIDE_DIALOG_SHOW = "bjob_management_delete_guide_dialog_show";
    public static final String BJOB_MANAGEMENT_DELETE_GUIDE_DIALOG_CLICK = "bjob_management_delete_guide_dialog_click";

    /**
     * This is the plain delete button event. It is separate from the delete guide dialog's show
     * and click events just above.
     */
    public static final String BJOB_MANAGEMENT_DELETE_BTN_CLICK = "bjob_management_delete_btn_click";

    // 公司位置编辑
    public static final String BJOB_LOCATION_EDIT_SAVE_DIALOG_SHOW = "bjob_location_edit_save_dialog_show";
    public static final String BJOB_LOCATION_EDIT_SAVE_DIALOG_OK = "bjob_location_edit_save_dialog_ok";
    /**
     * The value spells "cancle". The string itself is the event name, so changing the spelling
     * here produces a different event name from the one used so far, while the constant name can
     * be renamed freely.
     */
    public static final String BJOB_LOCATION_EDIT_SAVE_DIALOG_CANCLE = "bjob_location_edit_save_dialog_cancle";
    public static final String BJOB_LOCATION_EDIT_BACK_DIALOG_SHOW = "bjob_location_edit_back_dialog_show";
    /**
     * This uses the same "cancle" spelling as the save dialog's cancel, so both location dialogs
     * name their cancel events in one form.
     */
    public static final String BJOB_LOCATION_EDIT_BACK_DIALOG_CANCLE = "bjob_location_edit_back_dialog_cancle";
    public static final String BJOB_LOCATION_EDIT_BACK_DIALOG_SAVE = "bjob_location_edit_back_dialog_save";

    public static final String BJOB_MANAGER_POSITION_AUTH_SHOW = "bjob_manager_position_auth_show";
    public static final String BJOB_MANAGER_POSITION_AUTH_CLICK = "bjob_manager_position_auth_click";

    public static final String BJOB_LOGIN_SIGIN_CLICK = "bjob_login_sigin_click";

    //移动校验预登录
    public static final String BJOB_LOGIN_GATEWAY_BTN_CLICK = "bjob_login_gateway_btn_click";//新安全认证


    public static final String BJOB_GUIDE_JOB_MANAGEMENT_POP_UPS_SHOW = "bjob_guide_job_management_pop_ups_show"; //正常弹窗展示（满足停留时间、最新职位>10）
    public static final String BJOB_GUIDE_JOB_MANAGEMENT_POP_UPS_GOTO_CLICK = "bjob_guide_job_management_pop_ups_goto_click"; //引导弹窗点击-立即前往
    public static final String BJOB_GUIDE_JOB_MANAGEMENT_POP_UPS_CANCEL_CLICK = "bjob_guide_job_management_pop_ups_cancel_click"; //引导弹窗点击-放弃奖励

    // 招聘
    public static final String BJOB_MANAGE_HEADER_SXZPAY_SHOW = "bjob_manage_header_sxzpay_show";
    /**
     * "bjob_manage" without a trailing underscore is also the start of the "bjob_manager_" and
     * "bjob_management_" values in this class. For example, it matches
     * "bjob_manager_tab_header_show" and "bjob_management_tip_show" too. Use "bjob_manage_" to
     * keep the families apart.
     */
    public static final String BJOB_MANAGE_LIST_SXZPAY_SHOW = "bjob_manage_list_sxzpay_show";
    public static final String BJOB_MANAGE_LIST_SXZPAY_CLICK = "bjob_manage_list_sxzpay_click";

    // 职位海报分享
    public static final String BJOB_JOB_POSTER_SHARE_CLICK = "bjob_job_poster_share_click";
    public static final String BJOB_JOB_POSTER_SHARE_SUCCESS = "bjob_job_poster_share_success";
    public static final String BJOB_JOB_POSTER_AWAND = "bjob_job_poster_awand";
    public static final String BJOB_JOB_POSTER_SAVE_ADDR_SUCCESS = "bjob_job_poster_save_addr_success";

    //trueid
    public static final String BJOB_GOKU_BINDING_SHOW                   = "bjob_goku_binding_show";                 // 是否绑定手机号 页面显示
    /**
     * The fields in this block are column-aligned. Keep the alignment when adding one, so the
     * trailing descriptions stay readable next to their values.
     */
    public static final String BJOB_GOKU_BINDING_OBTAIN_CODE_CLICK      = "bjob_goku_binding_obtain_code_click";    // 是否绑定手机号 获取验证码
    public static final String BJOB_GOKU_BINDING_PUBLISH_CLICK          = "bjob_goku_binding_publish_click";        // 是否绑定手机号 去发布
    public static final String BJOB_GOKU_BINDING_CANCEL_CLICK           = "bjob_goku_binding_cancel_click";         // 是否绑定手机号 取消
    public static final String BJOB_GOKU_BINDING_SMS_ARRIVE             = "bjob_goku_binding_sms_arrive";           // 是否绑定手机号 短信发送成功

    public static final String BJOB_GOKU_VALIDATE_SHOW                  = "bjob_goku_validate_show";                // 安全验证 页面显示
    /**
     * The constant name has no ARRIVE, but the value ends in "_sms_arrive", in the same form as
     * the binding page's SMS event. Search for this event by its value, not by the constant name.
     */
    public static final String BJOB_GOKU_VALIDATE_SMS                   = "bjob_goku_validate_sms_arrive";          // 安全验证 短信发送成功
    public static final String BJOB_GOKU_VALIDATE_OBTAIN_CODE_CLICK     = "bjob_goku_validate_obtain_code_click";   // 安全验证 获取验证码
    public static final String BJOB_GOKU_VALIDATE_PUBLISH_CLICK         = "bjob_goku_validate_publish_click";       // 安全验证 去发布
    public static final String BJOB_GOKU_VALIDATE_CANCEL_CLICK          = "bjob_goku_validate_cancel_click";        // 安全验证 取消

    public static final String BJOB_GOKU_IMAGECODE_SHOW                 = "bjob_goku_imagecode_show";               // 图形验证码 页面显示
    public static final String BJOB_GOKU_IMAGECODE_ARRIVE               = "bjob_goku_imagecode_arrive";             // 图形验证码 短信发送成功
    public static final String BJOB_GOKU_IMAGECODE_CONFIRM_CLICK        = "bjob_goku_imagecode_confirm_click";      // 图形验证码 确定
    public static final String BJOB_GOKU_IMAGECODE_CANCEL_CLICK         = "bjob_goku_imagecode_cancel_click";       // 图形验证码 取消

    public static final String BJOB_MANAGE_JOB_CARD_CLICK               = "bjob_manage_job_card_click";             // 更多页面选项卡片 点击
    public static final String BJOB_MANAGE_JOB_CARD_RESUME_CLICK        = "bjob_manage_job_card_resume_click";      // 更多页面选选卡片 查看简历

    // 招聘管家pagedata相关
    public static final String BJOB_MANAGE_TAB_AUTHGUIDE_SHOW           = "bjob_manage_tab_authguide_show";
    public static final String BJOB_MANAGE_TAB_AUTHGUIDE_CLICK          = "bjob_manage_tab_authguide_click";
    public static final String BJOB_MANAGER_TAB_HEADER_SHOW             = "bjob_manager_tab_header_show";
    public static final String BJOB_MANAGER_TAB_HEADER_TOP_INFO_SHOW    = "bjob_manager_tab_header_top_info_show";
    public static final String BJOB_MANAGER_TAB_HEADER_TOP_INFO_CLICK   = "bjob_manager_tab_header_top_info_click";
    public static final String BJOB_MANAGER_TAB_HEADER_TOP_AUTH_SHOW    = "bjob_manager_tab_header_top_auth_show";
    public static final String BJOB_MANAGER_TAB_HEADER_TOP_AUTH_CLICK   = "bjob_manager_tab_header_top_auth_click";
    public static final String BJOB_MANAGER_TAB_HEADER_BOTTOM_GUIDE_SHOW    = "bjob_manager_tab_header_bottom_guide_show";
    public static final String BJOB_MANAGER_TAB_HEADER_BOTTOM_GUIDE_CLICK   = "bjob_manager_tab_header_bottom_guide_click";
    public static final String BJOB_MANAGER_TAB_HEADER_SCORE_CLICK      = "bjob_manager_tab_header_score_click";
    public static final String BJOB_MANAGER_TAB_HEADER_RESUME_CLICK     = "bjob_manager_tab_header_resume_click";
    public static final String BJOB_MANAGER_TAB_HEADER_JOB_CLICK        = "bjob_manager_tab_header_job_click";
    public static final String BJOB_MANAGER_TAB_HEADER_COMPETE_ANALYSE_CLICK    = "bjob_manager_tab_header_compete_analyse_click";
    public static final String BJOB_MANAGER_TAB_HEADER_ZHAOPIN_CLICK    = "bjob_manager_tab_header_zhaopin_click";
    /**
     * This value is the shared stem of the top-info events above, without their "_show" or
     * "_click" ending. A prefix match on "bjob_manager_tab_header_top_info" returns all three
     * events, not just this one.
     */
    public static final String BJOB_MANAGER_TAB_SHOW                    = "bjob_manager_tab_header_top_info";

    public static final String BJOB_MANAGE_HAS_TDJL_CLICK = "bjob_manage_has_tdjl_click";
    public static final String BJOB_MANAGE_NO_TDJL_CLICK = "bjob_manage_no_tdjl_click";

}
