/*
 * Collects the string keys for page routes, H5 commands and push entry types in one interface.
 * Every field is implicitly public static final, and as constant expressions the values are
 * inlined into callers at compile time, so changing a value needs every user recompiled. Extending
 * JSCmdConst means anything implementing or referencing this interface also sees those command
 * constants through it. Keys come in several formats: a "bjob:" prefix, underscore forms such as
 * "bjob_auth", and bare camelCase such as "openWebPage". The bjob:main_msg_ keys encode tab and
 * sub-tab in three digits: 200 is the intent tab and 210 its delivery sub-tab.
 */
package com.dortefen.client.framework.protoconfig.module.router;

import com.dortefen.client.framework.protoconfig.constant.js.JSCmdConst;

/**
 * @description: 页面跳转的路由地址。
 */
public interface RouterMapConfig extends JSCmdConst {

    /**
     * Unprefixed snake_case key; unlike the "bjob:" keys it carries no namespace, so only its full
     * text sets it apart.
     */
    String A_ROUTER_PATH_HANDLER = "a_router_path_handler";
    /**
     * 环境数据采集
     */
    String ENVIRONMENTAL_DATA_COLLECTION = "environmental_data_collection";

    /**
     * 通知设置
     */
    String NOTIFICATION_SETTING = "notification_setting";

    /**
     * 我的足迹
     */
    String JOB_FOOT_PRINT = "bjob_footprint";

    /**
     * 我的求职信
     */
    String JOB_PERSIONAL_LETTER = "bjob_persional_letter";

    /**
     * 简历下载
     */
    String BJOB_RESUME_DOWN = "bjob_resume_down";

    /**
     * 简历筛选
     */
    String RESUME_SEARCH = "resumeSearch";

    /**
     * 效果报告
     */
    @Deprecated
    String BJOB_EFFECT_REPORT = "bjob_effect_report";

    /**
     * 职位列表页
     */
    @Deprecated
    String BJOB_JOB_LIST = "bjob:joblist";

    /**
     * 招聘者辅助页面
     */
    String BJOB_ASSISTANT_PAGE = "bangjob:skipAssistantPage";

    /**
     * 线索管理页
     */
    String BJOB_INTERESTME = "bjob_interestme";

    /**
     * 餐饮页
     */
    String BJOB_CATERING = "bjob_catering";

    /**
     * h5页
     */
    @Deprecated
    String BJOB_WEB = "bjob_web";

    /**
     * 认证
     */
    String BJOB_AUTH = "bjob_auth";

    /**
     * 基础信息
     */
    String BJOB_PERSONAL_IDENTITY = "bjob:personalInfo";

    /**
     * 扫码
     */
    String ZCM_SCAN_ONLY = "bangjob:qrcode";

    /**
     * B/C端切换页面
     */
    String jumpBCSwitchPage = "jumpBCSwitchPage";

    /**
     * im相关
     */
    String zpSendTextMessage = "zpSendTextMessage";
    /**
     * Shares the im group comment above with zpSendTextMessage; its identifier equals its value,
     * "imLoginCheck".
     */
    String imLoginCheck = "imLoginCheck";
    /**------------------------------------推送消息入口类型-------------------------------------*/
    /**
     * 消息
     */
    String PUSH_TYPE_MSG = "msg";
    /**
     * 招聘者-私信
     */
    String PUSH_TYPE_ZP = "zp";
    /**
     * 招聘者-管理
     */
    @Deprecated
    String PUSH_TYPE_MANANGER = "zp_mgr";
    /**
     * Placed among the push entry types; its value "activity" lacks the "zp_" prefix that most
     * recruiter push types in this block carry.
     */
    String PUST_TYPE_ACTIVITY = "activity";
    /**
     * 招聘者-小助手
     */
    String PUSH_TYPE_XIAOZS = "zp_xiaozs";
    /**
     * 招聘者-人才库
     */
    String PUSH_TYPE_RENCAILIST = "zp_rencai";
    /**
     * 招聘者-简历
     */
    String PUSH_TYPE_JL = "zp_jl";
    /**
     * 招聘者-电话
     */
    String PUSH_TYPE_TEL = "zp_tel";
    /**
     * 招聘者-申请
     */
    @Deprecated
    String PUSH_TYPE_APPLY = "zp_apply";
    /**
     * 招聘者-招助手
     */
    String PUSH_TYPE_ZS = "zp_zs";
    /**
     * 招聘者-抢人
     */
    String PUSH_TYPE_ROB = "zp_qiangren";
    /**
     * 招聘者-职位
     */
    @Deprecated
    String PUSH_TYPE_ZW = "zp_job";
    /**
     * 招聘者-发布
     */
    String PUSH_TYPE_POST = "zp_post";
    /**
     * Push entry type with the value "bb"; it sits between the post and free-resume types but
     * shares no prefix with them.
     */
    String PUSH_TYPE_BB = "bb";
    /**
     * 招聘者-免费简历
     */
    String PUSH_TYPE_FREE = "zp_freeresume";
    /**
     * 我的直播
     */
    String BJOB_MY_LIVE = "bjob:job_my_live";
    /**开播*/
    String BJOB_OPEN_LIVE = "bjob:job_live_pusher";
    /**
     * 公共弹框功能，通过h5配置内容
     */
    String COMMON_ALERT = "bjob:commonAlert";
    /**
     * 旧版公共底部弹框
     */
    @Deprecated
    String BJOB_COMMON_BOTTOM_SHEET = "bjob:commonSheet";

    /**
     * 公共底部弹框，供h5调用
     */
    String COMMON_BOTTOM_SHEET = "jobBCommonSheet";


    /**
     * 个人积分
     */
    String PERSONAL_SCORE = "bjob:personalScore";
    /**
     * H5页面通用路由跳转
     */
    String OPEN_WEB_PAGE = "openWebPage";
    /**
     * H5页面通用路由跳转
     */
    String OPEN_WEBVIEW_PAGE = "bjob:openWebPage";
    /**
     * 招聘者-搜索简历
     */
    String BJOB_RESUME = "bjob:resumeSearch";
    /**
     * 工作台
     */
    String BJOB_WORKBENCH = "bjob:workbench";
    /**
     * Colon-form "bjob:manager" is a different string from the deprecated push type "zp_mgr", so
     * the two never compare equal.
     */
    String BJOB_MANAGER = "bjob:manager";
    /**
     * 近期访客
     */
    String BJOB_FOOTPRINT = "bjob:footprint";
    /**
     * AI面试拨打电话
     */
    String AI_INTERVIEW_CALL_PHONE = "aiInterviewCallPhone";

    /**
     * 编辑公司信息
     */
    String BJOB_EDIT_COMPANY = "bjob_company";

    /**
     * AI面试承诺弹窗
     */
    String AI_INTERVIEW_PROMISE_DIALOG = "aiInterviewPromiseRouter";
    /**
     * 回复奖励相关
     */
    String GET_REPLY_AWARD = "getReplyAward";
    /**
     * Continues the reply-reward group opened by the comment above GET_REPLY_AWARD, in the same
     * bare camelCase style.
     */
    String REPLY_RATE_DES = "replyRateDes";
    String REPLY_TASK_QUERY = "replyTaskQuery";


    /**
     * 通话列表的加密通话弹窗
     */
    String ENCRYPT_CALL_FOR_CALL_LIST_DIALOG = "encryptCallForCallListDialog";
    /**
     * Snake_case "open_browser" differs in form from OPEN_WEB_PAGE and OPEN_WEBVIEW_PAGE, which
     * use camelCase and, for the latter, the "bjob:" prefix.
     */
    String OPEN_BROWSER = "open_browser";
    /**
     * 视频面试列表页
     */
    String BJOB_VIDEO_INTERVIEW_LIST = "bjob:video_interview_list";
    /**
     * 创建多人面试
     */
    String BJOB_MULTI_CREATE_LIST = "bjob:multiInterCreate";

    /**
     *  AI招聘 描述
     */
    String AI_HR_DESC = "bjob:aihrdesc";
    /**
     *  AI招聘 职位推广
     */
    String AI_HR_JOB_SPREAD = "bjob:aihr_job_spread";
    /**
     *  AI招聘 职位数据分析
     */
    String AI_HR_ANALYSIS = "bjob:aihr_job_analysis";
    /**
     *  AI招聘 设置
     */
    String AI_HR_SETTING = "bjob:aihrsetting";

    /**
     *  餐饮设置
     */
    String GJ_CATERING_SET = "bjob:gj_catering_set";
    /**
     *  AI视频面试设置页
     */
    String BJOB_AI_INTER_SETTING = "bjob:ai_interview_room_setting";

    /**
     *  AI视频面试职位列表页
     */
    String BJOB_AI_INTER_JOB_LIST = "bjob:ai_interview_room_job_list";

    /**
     * 打开微信小程序
     */
    String OPEN_WXMINI_PROGRAM = "bjob:callWXMiniPro";
    /**
     * 排行榜
     */
    String BJOB_RANK_LIST = "bjob:ranklist";
    /**
     * From here to CALL_JOB_HUNTER the descriptions are trailing line comments, not Javadoc, so
     * IDE hovers and generated docs do not show them.
     */
    String ZCM_MY_MONEY = "bjob:mymoney";                               //我的钱包
    String ZCM_REWARD_ACTIVE = "bjob:rewardactive";                     //奖励活动页
    String VIP_FIRST_BUY = "bjob:vip_first_buy";                        //首次购买商品
    String MAIL_AUTH = "bjob:MailAuth";                                 //邮箱授权
    String ZCM_USER_PRIVACY_RIGHT_INFO_PAGE = "bjob:user_privacy_right_info_page";//用户隐私权益信息页
    String WEBVIEW_DIALOG = "bjob:webview_dialog";                        // 公用H5 dialog
    String OPEN_ZP_THIRD_AUTH = "bjob:zp_open_auth_sdk";                  // 第三方授权
    String TASK_REWARD = "bjob:get_task_reward";                      //任务奖励领取
    String INTEGRAL_TASK = "bjob:task";
    /**
     * No prefix and no description; "call_job_hunter" uses snake_case like OPEN_BROWSER.
     */
    String CALL_JOB_HUNTER = "call_job_hunter";
    //黑名单页面
    String IM_BLOCK_LIST_PAGE = "imBlockListPage";
    /**
     * 发布校验
     */
    String PUB_CHECK = "bjob:pub_check";
    /* 数字化发布 widget */
    String NUMBER_PUBLISH_WIDGET = "bjob:number_publish_widget";
    /* 填写职位标签弹窗 */
    String FILL_JOB_LABEL_DIALOG = "bjob:fill_label";
    /* 发布选择页 */
    String BJOB_PUBLISH_SELECT = "bjob:publish_animation_page";
    /* 行为引导页 */
    String BJOB_PUBLISH_USER_GUIDE = "bjob:behaviorGuidePage";
    /* 发布动态 */
    String BJOB_PUBLISH_DISCOVERY = "bjob:publish_discovery";
    /* 动态最近浏览 */
    String BJOB_DISCOVERY_MSGRM = "bjob:discovery_msgrm";
    /* 点赞评论 */
    String BJOB_DISCOVERY_MSGPL = "bjob:discovery_msgpl";
    /* 圈子精选 */
    String BJOB_DISCOVERY_CIRCLE_JX = "bjob:discovery_circle_jx";
    /* 挂起审核 */
    String BJOB_HAND_UP_AUDIT = "bjob:hand_up_audit";
    /**
     * Colon-form counterpart of HAND_UP_SELF_AUDIT on the next line; the values differ in prefix
     * and casing, so they are separate keys.
     */
    String BJOB_HAND_UP_SELF_AUDIT = "bjob:hand_up_self_audit";
    String HAND_UP_SELF_AUDIT = "handUpSelfAudit";
    /**
     * Snake_case tail under the "bjob:" prefix, unlike the camelCase HAND_UP_SELF_AUDIT just
     * above.
     */
    String RESUME_ANTI_CRAWL_JUMP_WEB = "bjob:anti_craw_web_page";


    /**投递列表页*/
    String ZCM_DELIVER_LIST = "bjob:deliverList";

    /**
     * 消息-聊天
     */
    String BJOB_MAIN_MSG_CHAT = "bjob:main_msg_100";
    // 聊天-全部
    String BJOB_MAIN_MSG_CHAT_ALL = "bjob:main_msg_110";
    // 聊天-面试
    String BJOB_MAIN_MSG_CHAT_INTERVIEW = "bjob:main_msg_120";
    // 意向tab
    String BJOB_MAIN_MSG_INTENT = "bjob:main_msg_200";
    // 意向-投递
    String BJOB_MAIN_MSG_INTENT_DELIVERY = "bjob:main_msg_210";
    // 意向-感兴趣
    String BJOB_MAIN_MSG_INTENT_INTERESTED = "bjob:main_msg_220";
    // 意向-推荐
    String BJOB_MAIN_MSG_INTENT_RECOMMEND = "bjob:main_msg_230";
    // 意向-电话
    String BJOB_MAIN_MSG_INTENT_PHONE = "bjob:main_msg_240";
    // 意向-下载
    String BJOB_MAIN_MSG_INTENT_DOWNLOAD = "bjob:main_msg_250";
    // 面试tab
    String BJOB_MAIN_MSG_INTERVIEW = "bjob:main_msg_300";
    // 面试-同意
    String BJOB_MAIN_MSG_INTERVIEW_AGREE = "bjob:main_msg_310";
    // 面试-完成
    String BJOB_MAIN_MSG_INTERVIEW_COMPLETE = "bjob:main_msg_320";
    // ai视频面试
    String BJOB_MAIN_MSG_INTERVIEW_AI_VIDEO = "bjob:main_msg_330";
    //AI远程审核
    String AI_REMOTE_AUDIT = "aiRemoteAudit";
    /**
     * Value is all lowercase, "aiinterviewplaypage", while AI_INTERVIEW_IMPAGE mixes case; String
     * comparison is case sensitive, so casing is part of each key.
     */
    String AIINTERVIEWPLAYPAGE = "aiinterviewplaypage";

    /** 全部服务 */
    String ZCM_ALL_SERVICE = "bjob:allservice";

    /** 智能邀约 */
    String SMART_INVITATION = "bjob:smart_invitation";

    /** 智能邀约（带校验） */
    String SMART_INVITATION_WITH_CHECK = "bjob:smart_invitation_with_check";

    /** 智能邀约设置页面 */
    String SMART_INVITATION_SETTING = "bjob:smart_invitation_setting";

    /**开始认证*/
    String BJOB_START_CERTIFY = "bjob:startCertify";

    /**
     * Bare camelCase key without the "bjob:" prefix, in the same style as OPEN_WEB_PAGE and
     * DIAL-style H5 commands.
     */
    String DIAL_PHONE_NUM = "dialPhoneNum";

    String SKY_DROP_COUPONS = "skyDropCoupons";
    /**应用市场链接跳转或直接下载安装apk*/
    String OPEN_APP_OR_MARKET = "openAppOrMarket";


    /**
     * SET and SYS are short unprefixed values; any new key reusing "set" or "sys" would be
     * indistinguishable from these.
     */
    String SET = "set";
    String SYS = "sys";

    /**静态网页*/
    @Deprecated
    String ZCM_NEW_STATIC_WEB_PAGE = "bjob:newStaticWebPage";
    /**动态详情*/
    String ZCM_FEED_DETAIL = "bjob:feed_detail";
    /**发现页*/
    String ZCM_DISCOVERY_MAIN = "bjob:discovery_main";
    /**发现消息列表*/
    String ZCM_DISCOVERY_MSGLIST = "bjob:discovery_msglist";
    /**话题详情*/
    String ZCM_TOPIC_DETAIL = "bjob:topic_detail";
    /**IM引导信息*/
    String GUIDE_IM_INFO = "guideIMInfo";
    /**
     * 发布公司列表
     */
    String PUBLISH_COMPANY_LIST = "publishCompanyList";
    /**设置AI面试信息*/
    String SET_AI_INTER_INFO = "setAIInterInfo";

    /**
     * 积分商城提示弹窗
     */
    String BJOB_SCORE_MALL_TIPS = "bjob:score_mall_tips";
    /**AI面试IM页*/
    String AI_INTERVIEW_IMPAGE = "aiinterviewIMPage";
    /**AI面试落地页*/
    String AI_INTERVIEW_LANDPAGE = "aiinterviewlandpage";
    /**AI面试状态变更*/
    String AI_INTERVIEW_STATE_CHANGE = "aiInterviewStateChange";
    /** 职位上架 */
    String BJOB_JOB_ON_SHELVES = "bjob:job_on_shelves";

    /**
     * 视频播放器
     */
    String AI_GUIDE_VIDEO_PLAYER = "aiGuideVideoPlayer";
    /**
     * Generic counterpart to AI_GUIDE_VIDEO_PLAYER above; both are bare camelCase and differ only
     * in their leading word.
     */
    String COMMON_VIDEO_PLAYER = "commonVideoPlayer";

    /***套餐页面*/
    String BJOB_COMBOPACKMAIN = "bjob:combopackmain";
    /***套餐支付页面*/
    String BJOB_COMBOPACKPAY = "bjob:combopackpay";

    /**
     * Value "bjob:serviceComboView" follows the two combo-pack keys but uses camelCase where they
     * are all lowercase.
     */
    String ZCM_CATEING_PAY_VIEW = "bjob:serviceComboView";

    /** 直播视频播放 */
    String BJOB_LIVE_VIDEO_PLAYER = "bjob:job_live_video_player";

    /**
     * 打开授权SDK
     */
    String OPEN_AUTH_SDK = "bjob:open_auth_sdk";

    /**
     * 引导完善公司信息
     */
    String BJOB_GUIDE_COMPANY = "bjob:guideCompany";

    /**
     * IM头部数据缓存全部失效
     */
    String IM_HEADER_DATA_CACHE_INVALID = "bjob:update_all_im_expire";

    /**
     * 职位刷新
     */
    String BJOB_JOB_REFRESH = "bjob:jobRefresh";

    /**
     * 职位置顶
     */
    String BJOB_ACTION_JOB_TOTOP = "bjob:toTop";

    String BJOB_DEFORMED_PAGE = "bjob:deformedPage";

    /**
     * 优质职位上架
     */
    String BJOB_JOB_ON_QUALITY_SHELVES = "bjob:job_on_quality_shelves";
    /**
     * 公司信息
     */
    String BJOB_COMPANY = "bjob:company";
    /**
     * Shares the "bjob:company" stem with BJOB_COMPANY; the values are unequal strings, so equals
     * keeps them apart.
     */
    String BJOB_COMPANY_ALBUM = "bjob:companyAlbum";
    /**
     * 营业执照
     */
    String BJOB_BUSINESSLICENSE = "bjob:kzbusinesslicense";
    /**
     * 视频管理页面
     */
    String ZCM_COMPANY_VIDEO_LIST = "bjob:companyVideoList";
    /**
     * 结构化数据，公司编辑页
     */
    String ZCM_COMPANY_DATA_EDIT_VIEW = "bjob:companyDataEditView";
    /**
     * Appends "Trade" to ZCM_COMPANY_DATA_EDIT_VIEW's value; one value is a prefix of the other,
     * so a startsWith test instead of equals would confuse them.
     */
    String ZCM_COMPANY_DATA_EDIT_VIEW_TRADE = "bjob:companyDataEditViewTrade";

    /**
     * 公司地址、公司介绍
     */
    String BJOB_COMPANY_ADDRESS = "bjob:companyAddress";
    /**
     * The address comment above also covers this intro key; both add a camelCase suffix to the
     * "bjob:company" stem.
     */
    String BJOB_COMPANY_INTRO = "bjob:companyIntro";
    String ZCM_SET_TOP_LIST = "bjob:settoplist";
    /**
     * Begins with BJOB_JOB_REFRESH's "bjob:jobRefresh" and adds "Quality", another pair only
     * whole-string comparison separates.
     */
    String BJOB_JOB_REFRESH_QUALITY = "bjob:jobRefreshQuality";
    String BJOB_JOB_UPGRADE = "bjob:jobUpgrade";
    String ZCM_COMPANY_MAIN = "bjob:maincompany";
    /**
     * Joins with an underscore, "bjob_mycatcoin", so a check for the "bjob:" prefix would not
     * include it.
     */
    String ZCM_MY_CATMONEY_VIEW = "bjob_mycatcoin";

    String ZCM_COMPANY_DRAW_MAIN = "bjob:drawmaincompany";

    /**
     * Prefix is "zcm_", not "bjob", and the value is snake_case like the identifier.
     */
    String ZCM_HANDLE_FAST = "zcm_handle_fast";

    /**
     * IM聊天页
     */
    String ZCM_CHAT_PAGE = "bjob:imChat";
    //校验手机号
    String BJOB_CHECK_PHONE = "bjob:checkphone";

    String BJOB_INTER_DETAIL = "bjob:interDetail";

    /***认证拦截*/
    String ZCM_BJOB_AUTHLIST = "bjob:authintercept";
    /**
     * First of three auth keys after the authintercept entry; each is a distinct "bjob:auth…"
     * value.
     */
    String ZCM_AUTH_LEGAL_PERSON = "bjob:authlegalperson";
    String ZCM_AUTH_BUSINESS_LICENSE = "bjob:authbusinesslicense";
    String ZCM_AUTH_FACE = "bjob:authZMRealName";
    /**
     * 会员推广方式页面
     */
    String NOBLE_PROMOTION_WAY = "bjob:noblePromotionWayPage";
    /**产品列表页*/
    String ZCM_BS_PRODUCT_LIST = "bjob:bsproductlist";
    String ZCM_AUTHORIZATION_MANAGEMENT = "bjob:authorizationManagement";
    /**
     * 会员首次购买页面
     */
    String NOBLE_FIRST_BUY = "bjob:nobleFirstBuyPage";
    /**
     * 会员权益说明页面
     */
    String NOBLE_PRIVILEGE_INSTRUCTION = "bjob:vip_privilege_Instruction";
    /**
     * 会员权益详情页面
     */
    String NOBLE_INTEREST_ME = "bjob:nobleInterestDetailsPage";
    /**
     * 会员权益详情
     */
    String NOBLE_INTEREST_ME_DETAIL = "bjob:vip_interest_details";
    /**
     * 会员搜索简历页面
     */
    String NOBLE_RESUME_SEARCH = "bjob:SearchResumePage";
     /**
      * 会员权益页面
     */
    String VIP_PRIVILEGE = "bjob:vip_privilege";

    /**
     * 会员推广
     */
    String VIP_GENERALIZE = "bjob:vip_generalize";

    /***职位恢复*/
    String BJOB_JOB_RECOVERY = "bjob:jobRecovery";
    /***修改职位*/
    String ZCM_MODIFY_JOB_VIEW = "bjob:modifyJobView";
    /**动态路由*/
    String BJOB_DYNAMIC_0 = "bjob:dynamic_0";
    /**
     * BJOB_DYNAMIC_1 and BJOB_DYNAMIC_2 continue the numbered dynamic_0 series; the trailing digit
     * is the only difference between the three values.
     */
    String BJOB_DYNAMIC_1 = "bjob:dynamic_1";
    String BJOB_DYNAMIC_2 = "bjob:dynamic_2";
    /**
     * 多人面试管理列表
     */
    String BJOB_MULTI_INTER_LIST = "bjob:multiInterMgrList";
    /** 职位匹配 */
    String BJOB_JOB_MATCH = "bjob:jobMatchPage";

    // 奖励招聘活动
    String ZCM_REWARD_RECRUIT = "bjob:rewardrecruit";

    /**
     * Entries from here to ZP_CALL_PHONE_MARK_REPORT are sorted by identifier in ASCII order,
     * lottery group included, so new entries in this block can keep that order.
     */
    String AUTH_AND_OPEN = "auth_and_open";
    String AUTH_LIST = "bjob:fe_auth_list";
    /**
     * Colon-form key; ZP_BEEHIVE_DYNAMIC_POPUP further down uses the same word but a bare
     * camelCase value.
     */
    String BEEHIVE_HANDLER = "bjob:beehiveHandler";
    String BJOB_AI_REFRESH_LIST = "bjob:ai_refresh_list";
    String BJOB_JOB_OVERVIEW = "bjob:jobOverview";
    /**
     * Like ZCM_MY_CATMONEY_VIEW, joins "bjob" with an underscore rather than a colon.
     */
    String BJOB_JOB_POSTER_SHARE = "bjob_job_poster_share";
    String BJOB_ME = "bjob:me";
    String BJOB_TALENT = "bjob:talent";
    String BJOB_ZLOG_UPLOAD_DEBUG = "bjob:zlogDebug";
    String BUSINESS_GUIDE_DIALOG = "businessGuideDialog";
    /**
     * Shares the "tinker_install_info" tail with the next key, whose value inserts "client_" right
     * after "bjob:".
     */
    String DEV_TINKER_INSTALL_INFO = "bjob:dev_tinker_install_info";
    String HRG_CLIENT_TINKER_INSTALL_INFO = "bjob:client_dev_tinker_install_info";
    /**
     * Identifier and value use different words; only the value "workbenchInsuranceAlert" exists at
     * runtime.
     */
    String INSURANCE_KNOWLEDGE_DIALOG = "workbenchInsuranceAlert";
    /**
     * This key and the three JOB_B_ keys below all start with "jobB", a camelCase prefix distinct
     * from "bjob:".
     */
    String JOBB_CHAT_GREETING = "jobBChatGreeting";
    String JOB_B_ENCRYPT_CALL_V2 = "jobBEncryptCallV2";
    String JOB_B_PAY_LATER_BLOCK = "jobBPayLaterBlock";
    String JOB_B_RISK_SHEET = "jobBRiskSheet";
    /** 推送抽奖入口类型 */
    String JOB_PUSH_TYPE_LOTTERY_BTN = "ad_gift";
    /**
     * The four lottery values share the "ad_" prefix and differ only in suffix.
     */
    String JOB_PUSH_TYPE_LOTTERY_DOOR = "ad_setting";
    String JOB_PUSH_TYPE_LOTTERY_FRONT = "ad_dialog";
    String JOB_PUSH_TYPE_LOTTERY_TOP = "ad_pagetitle";
    /**
     * Value "bjob_rankPage" differs from BJOB_RANK_LIST's "bjob:ranklist" in both separator and
     * casing.
     */
    String JOB_ZCM_PUSH_CLICK = "bjob_rankPage";
    String NUMBER_DIGIT_PUBLISH = "bjob:zp_enter_digitizing_publish";
    String RECOMEND_OTHER_LIST = "bjob:recomendOtherList";
    String SHELF_CATEGORY_CHECK = "bjob_shelf_category_check";
    String ZCM_CALL_MANAGEMENT = "bjob:callmanagement";
    /**
     * Applies only to ZCM_CAT_SHOP; javac warns where it is referenced while the value stays
     * defined.
     */
    @Deprecated
    String ZCM_CAT_SHOP = "bjob:catshop";
    /**
     * These privilege page keys are separate values from the bjob:vip_privilege keys among the
     * membership pages.
     */
    String ZCM_MY_PRIVILEGE_PAGE = "bjob:myPrivilegePage";
    String ZCM_PRIVILEGE_INSTRUCTION_PAGE = "bjob:privilegeInstructionPage";
    String ZCM_RESUME_DETAIL_VIEW = "bjob:resumeDetailView";
    String ZCM_RESUME_RECOMMEND_PAGE = "bjob:resumeRecommendPage";
    /**
     * The last two keys use a "zp" camelCase prefix, like zpSendTextMessage near the top.
     */
    String ZP_BEEHIVE_DYNAMIC_POPUP = "zpBeehiveDynamicPopup";
    String ZP_CALL_PHONE_MARK_REPORT = "zpCallPhoneMarkReport";

}
