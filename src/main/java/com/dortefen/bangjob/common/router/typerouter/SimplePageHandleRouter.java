/*
 * Resolves a routing key carried by a RouterPacket to a handler and runs it. The constructor fills
 * two lookup tables. The first maps keys to handler classes; each class is created reflectively on
 * first use and then cached per key. The second maps keys to page path strings, and each path is
 * wrapped in a fresh DefaultHandleRouter on every lookup. handRouter reads the packet key and asks
 * getHandleRouter for a handler, which checks the class table before the path table. It then
 * reports whether a handler was found and invoked. Both tables are written only from the two init
 * methods called by the constructor, so every routable key must be registered there.
 */
package com.dortefen.bangjob.common.router.typerouter;

import android.content.Context;

import com.dortefen.bangjob.common.router.handlerouter.ACJWebHandleRouterImpl;
import com.dortefen.bangjob.common.router.handlerouter.AiHrSettingHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.AuthorizationManagementHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.CommonAlertRouter;
import com.dortefen.bangjob.common.router.handlerouter.DebugTinkerInstallInfoHandlerRouter;
import com.dortefen.bangjob.common.router.handlerouter.DefaultHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.DoAuthRouter;
import com.dortefen.bangjob.common.router.handlerouter.DuRouter0;
import com.dortefen.bangjob.common.router.handlerouter.DuRouter1;
import com.dortefen.bangjob.common.router.handlerouter.DuRouter2;
import com.dortefen.bangjob.common.router.handlerouter.ErrorRecordHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.FillJobLabelRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobAuthenticationHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobBsProductListHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobCateringPayHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobCertifyHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobCommunityFeedByPageHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobCompanyAddressHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobCompanyAlbumHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobCompanyBaseInfoHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobCompanyDetailHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobCompanyDetailTradeHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobCompanyDrawHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobCompanyEditHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobCompanyHomeHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobCompanyVideoListHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobDiscoveryMsgListHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobDiscoveryMsgplHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobDiscoveryMsgrmHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobHandUpAuditTouter;
import com.dortefen.bangjob.common.router.handlerouter.JobIMQuickHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobImChatHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobInterDetailHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobInterestMeHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobLiveHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobLiveMsgVideoHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobMainManagerPageRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobMainMessageHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobMainSettingHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobMainTalentHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobModifyInfoHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobMsgFlowHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobMyCatMoneyHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobMyLiveHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobMyPrivilegeHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobNobleFirstBuyHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobOperationHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobOverviewHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobPersonalScoreHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobPosterHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobPrivilegeInstructionHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobPublishActivityHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobQrCodeHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobRankListHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobRecoveryHandler;
import com.dortefen.bangjob.common.router.handlerouter.JobRefreshQualityHandler;
import com.dortefen.bangjob.common.router.handlerouter.JobResumeDetailHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobResumePackageBuyHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobResumeSearchHandler;
import com.dortefen.bangjob.common.router.handlerouter.JobResumeToTopHandler;
import com.dortefen.bangjob.common.router.handlerouter.JobRewardActiveHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobSelectPromotionWayHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobSetTopListHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobSpreadHandler;
import com.dortefen.bangjob.common.router.handlerouter.JobUserGuideHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.JobZrfbHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.MainMsgTabPageRouter;
import com.dortefen.bangjob.common.router.handlerouter.NotificationSettingHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.NumberDigitRouter;
import com.dortefen.bangjob.common.router.handlerouter.NumberWidgetRouter;
import com.dortefen.bangjob.common.router.handlerouter.OnShelvesHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.PublishCheckRouter;
import com.dortefen.bangjob.common.router.handlerouter.QualityShelvesHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.SimpleWebHandleRouterImpl;
import com.dortefen.bangjob.common.router.handlerouter.ThirdAuthRouter;
import com.dortefen.bangjob.common.router.handlerouter.UserPrivacyRightInfoPageHandleRouter;
import com.dortefen.bangjob.common.router.handlerouter.WebViewPageRouter;
import com.dortefen.bangjob.common.router.handlerouter.WebviewDialogRouter;
import com.dortefen.bangjob.common.router.handlerouter.WxMiniProgramRouter;
import com.dortefen.client.framework.jump.router.HandleRouterInterface;
import com.dortefen.client.framework.jump.router.RouterPacket;
import com.dortefen.client.framework.jump.router.TypeHandleRouter;

import java.util.HashMap;
import java.util.Map;

/**
 * Overrides handRouter from the framework's TypeHandleRouter. Dispatch is an exact, case-sensitive
 * whole-string match on the packet key, so "bjob:SearchResumePage" and "bjob:searchresumepage" are
 * different keys, and only the first is registered.
 */
public class SimplePageHandleRouter extends TypeHandleRouter {

    /**
     * Maps a key to a page path; for example "zp_jl" maps to
     * "/bangjob/job_resume_search_activity". Several keys may share one path, as "bjob_auth" and
     * "bjob:authintercept" both do. This table is consulted only when the key is absent from
     * routerInterfaceMap.
     */
    private Map<String, String> routerMapList;
    /**
     * Maps a key to a handler class. A raw Class is stored, but the bound on registerHandleRouter
     * means each entry implements HandleRouterInterface. That is what lets getHandleRouter cast
     * the object it creates reflectively.
     */
    private Map<String, Class> routerInterfaceMap;
    /**
     * Holds handler instances already built, keyed by routing key rather than by class. So "bb"
     * and "msg", both mapped to JobMainMessageHandleRouter, each get their own instance, and each
     * is reused on later lookups of that same key. Failed creations and DefaultHandleRouter
     * wrappers are never stored here.
     */
    private Map<String, HandleRouterInterface> cacheInterfaceMap;

    /**
     * The three maps must be allocated before the two init calls, because registerMap and
     * registerHandleRouter write into them and would throw NullPointerException on a null field.
     * The cache starts empty, so no handler is built until a key first routes to it.
     */
    public SimplePageHandleRouter() {
        routerMapList = new HashMap<>();
        routerInterfaceMap = new HashMap<>();
        cacheInterfaceMap = new HashMap<>();
        initRouterMap();
        initRouterInterfaceMap();
    }

    /**
     * HashMap.put replaces an existing entry, so registering the same key twice keeps only the
     * later path.
     */
    private void registerMap(String key, String path) {
        routerMapList.put(key, path);
    }

    /**
     * Stores the class, not an instance, so registration constructs nothing. The type parameter
     * rejects at compile time any class that does not implement HandleRouterInterface. A repeated
     * key overwrites the earlier class.
     */
    private <T extends HandleRouterInterface> void registerHandleRouter(String key, Class<T> cls) {
        routerInterfaceMap.put(key, cls);
    }

    /**
     * Keys registered here need no custom logic: each resolves to a DefaultHandleRouter built
     * around its path string. Adding a key here has no effect if the same key is also registered
     * in initRouterInterfaceMap, since that table is checked first.
     */
    private void initRouterMap() {
        //注册社区入口
        registerMap("bjob:discovery_main", "/community/main");
        //注册权限验证入口
        registerMap("bjob:authintercept", "/jobauth/do_auth");

        // An alternate key for the same auth path as the entry above; both resolve to equivalent
        // DefaultHandleRouter wrappers, built separately on each lookup.
        registerMap("bjob_auth", "/jobauth/do_auth");
        //消息小助手-系统
        registerMap("zp_xiaozs", "/bangjob/job_msg_flow_activity");
        // A second alias for the message-flow path, so "zp_xiaozs" and "sys" lead to the same
        // destination string.
        registerMap("sys", "/bangjob/job_msg_flow_activity");
        //搜索人才页
        registerMap("bjob:SearchResumePage", "/bangjob/job_resume_search_activity");
        // A shorter alias for the resume search path registered just above; each spelling must be
        // listed because matching is literal.
        registerMap("zp_jl", "/bangjob/job_resume_search_activity");
        //招聘任务
        registerMap("bjob:task", "/bangjob/job_integral_task_main");
        //全部服务
        registerMap("bjob:allservice", "/community/all_service");
        //AIHR 描述页
        registerMap("bjob:aihrdesc", "/bangjob/ai_hr_basic_activity");
        //发动态
        registerMap("bjob:publish_discovery", "/community/publish");

        //我的账户
        registerMap("bjob:mymoney", "/bangjob/job_my_money_page");


        //外卖套餐
        registerMap("bjob:combopackmain", "/bangjob/job_catering_activity");
        //排行榜
        registerMap("bjob:ranklist", "/jobranking/job_ranking_list_activity");
        //号码管理
        registerMap("bjob:callmanagement", "/bangjob/protect_phone_num_activity");
        //赏金招聘
        registerMap("bjob:rewardrecruit", "/bangjob/job_with_money_activity");
        // This path begins with "/jobup" rather than "/bangjob" like most entries. The prefix is
        // passed through unchanged to DefaultHandleRouter.
        registerMap("bjob:aihr_job_analysis", "/jobup/job_compatitive_analysis_activity");
        //刷新列表页
        registerMap("bjob:ai_refresh_list", "/bangjob/ai_refresh_list_activity");
        //AI面试间 设置页
        registerMap("bjob:ai_interview_room_setting", "/bangjob/ai_inter_main_activity");
        //AI面试间 职位筛选页
        registerMap("bjob:ai_interview_room_job_list", "/bangjob/ai_inter_job_list_activity");
        //视频面试管理页
        registerMap("bjob:video_interview_list", "/bangjob/job_video_interview_list_activity");
        //多人面试管理页
        registerMap("bjob:multiInterMgrList", "/bangjob/job_multi_inter_list_activity");
        //多人面试创建页
        registerMap("bjob:multiInterCreate", "/bangjob/job_multi_inter_create_activity");
        //残障人士入口
        registerMap("bjob:deformedPage", "/bangjob/job_disabled_people_activity");

        //到发布选择页
        registerMap("bjob:publish_animation_page", "/jobpublish/publish_select");
        // 外卖信息设置
        registerMap("bjob:gj_catering_set", "/bangjob/catering_set");
    }

    /**
     * Keys here need a dedicated handler class. Many keys share one class; for example, seven keys
     * map to JobMainMessageHandleRouter. Because caching is per key, each of those seven still
     * gets its own instance on first use.
     */
    private void initRouterInterfaceMap() {
        //打开一个新的页面
        registerHandleRouter("bjob_effect_report", SimpleWebHandleRouterImpl.class);
        registerHandleRouter("bjob:catshop", SimpleWebHandleRouterImpl.class);
        registerHandleRouter("bjob_web", SimpleWebHandleRouterImpl.class);
        //消息页：
        registerHandleRouter("bjob:workbench", JobMainMessageHandleRouter.class);
        registerHandleRouter("bb", JobMainMessageHandleRouter.class);
        registerHandleRouter("msg", JobMainMessageHandleRouter.class);
        registerHandleRouter("zp_freeresume", JobMainMessageHandleRouter.class);
        registerHandleRouter("zp", JobMainMessageHandleRouter.class);
        registerHandleRouter("zp_zs", JobMainMessageHandleRouter.class);
        registerHandleRouter("bjob_persional_letter", JobMainMessageHandleRouter.class);
        // Unprefixed keys such as "zp_rencai" sit beside "bjob:" keys. Each spelling needs its own
        // registration, since nothing strips or normalizes a prefix before lookup.
        registerHandleRouter("bjob:talent", JobMainTalentHandleRouter.class);
        registerHandleRouter("zp_qiangren", JobMainTalentHandleRouter.class);
        registerHandleRouter("zp_rencai", JobMainTalentHandleRouter.class);
        registerHandleRouter("bjob:me", JobMainSettingHandleRouter.class);
        registerHandleRouter("set", JobMainSettingHandleRouter.class);
        // Five keys, from "bjob:manager" to "zp_apply", share JobMainManagerPageRouter, giving up
        // to five separately cached instances.
        registerHandleRouter("bjob:manager", JobMainManagerPageRouter.class);
        registerHandleRouter("zp_mgr", JobMainManagerPageRouter.class);
        registerHandleRouter("bjob:joblist", JobMainManagerPageRouter.class);
        registerHandleRouter("zp_job", JobMainManagerPageRouter.class);
        registerHandleRouter("zp_apply", JobMainManagerPageRouter.class);

        registerHandleRouter("bjob:company", JobCompanyBaseInfoHandleRouter.class);
        registerHandleRouter("bjob:maincompany", JobCompanyHomeHandleRouter.class);
        registerHandleRouter("bjob:drawmaincompany", JobCompanyDrawHandleRouter.class);
        // "bjob:company" and "bjob_company" differ only in their separator, yet they map to
        // different classes, JobCompanyBaseInfoHandleRouter and JobCompanyEditHandleRouter. The
        // separator character is therefore significant.
        registerHandleRouter("bjob_company", JobCompanyEditHandleRouter.class);
        registerHandleRouter("bjob:settoplist", JobSetTopListHandleRouter.class);
        registerHandleRouter("bjob:bsproductlist", JobBsProductListHandleRouter.class);
        registerHandleRouter("bjob:companyVideoList", JobCompanyVideoListHandleRouter.class);
        registerHandleRouter("bjob:aihrsetting", AiHrSettingHandleRouter.class);
        //社区首页
        registerHandleRouter("bjob:discovery_circle_jx", JobCommunityFeedByPageHandleRouter.class);
        registerHandleRouter("bjob:discovery_msgpl", JobDiscoveryMsgplHandleRouter.class);
        registerHandleRouter("bjob:discovery_msgrm", JobDiscoveryMsgrmHandleRouter.class);
        // Lookup is on the whole string, not a prefix, so this Trade key and
        // "bjob:companyDataEditView" on the next line are unrelated entries despite sharing a
        // stem.
        registerHandleRouter("bjob:companyDataEditViewTrade", JobCompanyDetailTradeHandleRouter.class);
        registerHandleRouter("bjob:companyDataEditView", JobCompanyDetailHandleRouter.class);
        registerHandleRouter("bjob:discovery_msglist", JobDiscoveryMsgListHandleRouter.class);
        //外卖套餐支付
        registerHandleRouter("bjob:combopackpay", JobCateringPayHandleRouter.class);
        registerHandleRouter("bjob:personalScore", JobPersonalScoreHandleRouter.class);
        //开通vip
        registerHandleRouter("bjob:myPrivilegePage", JobMyPrivilegeHandleRouter.class);
        // Both spellings lead to JobMyPrivilegeHandleRouter but are cached separately. Routing
        // through one and then the other creates two instances.
        registerHandleRouter("bjob:vip_privilege", JobMyPrivilegeHandleRouter.class);
        //首购vip
        registerHandleRouter("bjob:nobleFirstBuyPage", JobNobleFirstBuyHandleRouter.class);
        registerHandleRouter("bjob:vip_first_buy", JobNobleFirstBuyHandleRouter.class);
        //权益说明页
        registerHandleRouter("bjob:vip_privilege_Instruction", JobPrivilegeInstructionHandleRouter.class);
        registerHandleRouter("bjob:privilegeInstructionPage", JobPrivilegeInstructionHandleRouter.class);

        //兴趣人明细
        registerHandleRouter("bjob:vip_interest_details", JobInterestMeHandleRouter.class);
        registerHandleRouter("bjob:nobleInterestDetailsPage", JobInterestMeHandleRouter.class);

        //推广方式选择页
        registerHandleRouter("bjob:noblePromotionWayPage", JobSelectPromotionWayHandleRouter.class);
        registerHandleRouter("bjob:vip_generalize", JobSelectPromotionWayHandleRouter.class);

        //职位发布成功页
        registerHandleRouter("zp_post", JobPublishActivityHandleRouter.class);
        //活动消息卡片专用
        registerHandleRouter("activity", JobOperationHandleRouter.class);
        // Five keys share JobOperationHandleRouter. The handler receives the whole packet, so it
        // can read the key from the packet if it must tell these cases apart.
        registerHandleRouter("ad_gift", JobOperationHandleRouter.class);
        registerHandleRouter("ad_dialog", JobOperationHandleRouter.class);
        registerHandleRouter("ad_pagetitle", JobOperationHandleRouter.class);
        registerHandleRouter("ad_setting", JobOperationHandleRouter.class);

        //我的猫币
        registerHandleRouter("bjob_mycatcoin", JobMyCatMoneyHandleRouter.class);
        //简历下载套餐购买
        registerHandleRouter("bjob_resume_down", JobResumePackageBuyHandleRouter.class);
        registerHandleRouter("bjob_rankPage", JobRankListHandleRouter.class);
        registerHandleRouter("bjob_business_entry", JobZrfbHandleRouter.class);
        //消息小助手列表页
        registerHandleRouter("bangjob:skipAssistantPage", JobMsgFlowHandleRouter.class);

        registerHandleRouter("bjob:resumeDetailView", JobResumeDetailHandleRouter.class);

        //认证
        registerHandleRouter("bjob:authlegalperson", JobAuthenticationHandleRouter.class);
        // Five authentication keys share one class, and each key gets its own cached instance on
        // first use.
        registerHandleRouter("bjob:authbusinesslicense", JobAuthenticationHandleRouter.class);
        registerHandleRouter("bjob:MailAuth", JobAuthenticationHandleRouter.class);
        registerHandleRouter("bjob:kzbusinesslicense", JobAuthenticationHandleRouter.class);
        registerHandleRouter("bjob:authZMRealName", JobAuthenticationHandleRouter.class);
        registerHandleRouter("bjob:rewardactive", JobRewardActiveHandleRouter.class);
        registerHandleRouter("bjob:modifyJobView", JobModifyInfoHandleRouter.class);
        registerHandleRouter("bjob:imChat", JobImChatHandleRouter.class);
        registerHandleRouter("bangjob:qrcode", JobQrCodeHandleRouter.class);
        registerHandleRouter("notification_setting", NotificationSettingHandleRouter.class);
        registerHandleRouter("bjob:jobRecovery", JobRecoveryHandler.class);
        registerHandleRouter("bjob:job_on_shelves", OnShelvesHandleRouter.class);
        registerHandleRouter("bjob:job_on_quality_shelves", QualityShelvesHandleRouter.class);
        registerHandleRouter("bjob:companyAlbum", JobCompanyAlbumHandleRouter.class);
        registerHandleRouter("bjob:companyAddress", JobCompanyAddressHandleRouter.class);

        registerHandleRouter("bjob:resumeSearch", JobResumeSearchHandler.class);
        registerHandleRouter("bjob:toTop", JobResumeToTopHandler.class);
        registerHandleRouter("bjob:aihr_job_spread", JobSpreadHandler.class);
        registerHandleRouter("bjob:jobRefreshQuality", JobRefreshQualityHandler.class);
        registerHandleRouter("bjob:jobOverview", JobOverviewHandleRouter.class);
        registerHandleRouter("bjob:startCertify", JobCertifyHandleRouter.class);
        //职位海报分享
        registerHandleRouter("bjob_job_poster_share", JobPosterHandleRouter.class);
        //直播招聘
        registerHandleRouter("bjob:job_live_pusher", JobLiveHandleRouter.class);
        //直播招聘播放器
        registerHandleRouter("bjob:job_live_video_player", JobLiveMsgVideoHandleRouter.class);
        //我的直播
        registerHandleRouter("bjob:job_my_live", JobMyLiveHandleRouter.class);
        registerHandleRouter("bjob:interDetail", JobInterDetailHandleRouter.class);

        //消息页各 tab
        registerHandleRouter("bjob:main_msg_100", MainMsgTabPageRouter.Chat.class);
        // Tab keys are independent entries; "bjob:main_msg_330" is put before "bjob:main_msg_320",
        // and that order has no effect because each put stands alone. Class.newInstance needs an
        // accessible nullary constructor. These nested classes therefore only instantiate if they
        // are static and have one; otherwise the lookup falls to ErrorRecordHandleRouter.
        registerHandleRouter("bjob:main_msg_110", MainMsgTabPageRouter.ChatAll.class);
        registerHandleRouter("bjob:main_msg_120", MainMsgTabPageRouter.ChatInterview.class);
        registerHandleRouter("bjob:main_msg_200", MainMsgTabPageRouter.Intent.class);
        registerHandleRouter("bjob:main_msg_210", MainMsgTabPageRouter.IntentDelivery.class);
        registerHandleRouter("bjob:main_msg_220", MainMsgTabPageRouter.IntentInterested.class);
        registerHandleRouter("bjob:main_msg_230", MainMsgTabPageRouter.IntentRecommend.class);
        registerHandleRouter("bjob:main_msg_300", MainMsgTabPageRouter.Interview.class);
        registerHandleRouter("bjob:main_msg_310", MainMsgTabPageRouter.InterviewAgree.class);
        registerHandleRouter("bjob:main_msg_330", MainMsgTabPageRouter.InterviewAiVideo.class);
        registerHandleRouter("bjob:main_msg_320", MainMsgTabPageRouter.InterviewComplete.class);
        registerHandleRouter("bjob:resumeRecommendPage", MainMsgTabPageRouter.IntentRecommend.class);
        // IntentInterested is reached by "bjob:main_msg_220" and five other keys: the two
        // footprint spellings, "bjob:checkphone", "bjob_interestme" and "zp_tel". Each of the six
        // gets its own cached instance. IntentRecommend and IntentDelivery likewise have two keys
        // each.
        registerHandleRouter("bjob:footprint", MainMsgTabPageRouter.IntentInterested.class);
        registerHandleRouter("bjob_footprint", MainMsgTabPageRouter.IntentInterested.class);
        registerHandleRouter("bjob:checkphone", MainMsgTabPageRouter.IntentInterested.class);
        registerHandleRouter("bjob_interestme", MainMsgTabPageRouter.IntentInterested.class);
        registerHandleRouter("zp_tel", MainMsgTabPageRouter.IntentInterested.class);
        registerHandleRouter("bjob:deliverList", MainMsgTabPageRouter.IntentDelivery.class);

        //IM 快捷处理
        registerHandleRouter("zcm_handle_fast", JobIMQuickHandleRouter.class);
        //用户隐私权利信息页
        registerHandleRouter("bjob:user_privacy_right_info_page", UserPrivacyRightInfoPageHandleRouter.class);
        //隐私相关权限跳转页
        registerHandleRouter("bjob:authorizationManagement", AuthorizationManagementHandleRouter.class);
        registerHandleRouter("bjob:dev_tinker_install_info", DebugTinkerInstallInfoHandlerRouter.class);
        //反爬页
        registerHandleRouter("bjob:anti_craw_web_page", ACJWebHandleRouterImpl.class);
        //用户引导页
        registerHandleRouter("bjob:behaviorGuidePage", JobUserGuideHandleRouter.class);
        //手动上传相关
        registerHandleRouter("bjob:hand_up_audit", JobHandUpAuditTouter.class);
        // The self-audit key reuses the same handler class as the audit key above, with a separate
        // cached instance.
        registerHandleRouter("bjob:hand_up_self_audit", JobHandUpAuditTouter.class);
        registerHandleRouter("bjob:webview_dialog", WebviewDialogRouter.class);
        registerHandleRouter("bjob:number_publish_widget", NumberWidgetRouter.class);
        // Three keys each map to a distinct class. An unlisted neighbour such as "bjob:dynamic_3"
        // matches nothing in either table and makes handRouter return false.
        registerHandleRouter("bjob:dynamic_0", DuRouter0.class);
        registerHandleRouter("bjob:dynamic_1", DuRouter1.class);
        registerHandleRouter("bjob:dynamic_2", DuRouter2.class);
        //数字化发布
        registerHandleRouter("bjob:zp_enter_digitizing_publish", NumberDigitRouter.class);

        //WebViewPageRouter：如下的schema都使用WebViewPageRouter进行处理
        registerHandleRouter("bjob:openWebPage", WebViewPageRouter.class);
        // Both keys route to WebViewPageRouter, as the comment above states; adding another key
        // that should behave the same only needs another line here.
        registerHandleRouter("bjob:newStaticWebPage", WebViewPageRouter.class);

        registerHandleRouter("bjob:callWXMiniPro", WxMiniProgramRouter.class);
        registerHandleRouter("bjob:commonAlert", CommonAlertRouter.class);
        registerHandleRouter("bjob:zp_open_auth_sdk", ThirdAuthRouter.class);

        //招聘标签
        registerHandleRouter("bjob:fill_label", FillJobLabelRouter.class);

        registerHandleRouter("bjob:fe_auth_list", DoAuthRouter.class);


        //发布前校验&提示弹窗
        registerHandleRouter("bjob:pub_check", PublishCheckRouter.class);
    }

    /**
     * Returns a cached or newly built handler for keys in routerInterfaceMap, or a new
     * DefaultHandleRouter for keys found only in routerMapList. It returns null when neither map
     * holds the key, which includes a null key, since every registered key is a non-null literal.
     */
    private HandleRouterInterface getHandleRouter(String key) {
        if (routerInterfaceMap.containsKey(key)) {
            HandleRouterInterface temp = null;
            try {
                // 已创建的处理器实例按 key 缓存复用
                if (cacheInterfaceMap.containsKey(key)) {
                    // The return inside the try skips construction. A cached value is never null,
                    // because only instances that newInstance built are put.
                    return cacheInterfaceMap.get(key);
                }
                // Class.newInstance calls the nullary constructor. It throws if the class is
                // abstract or lacks an accessible no-arg constructor, and it also rethrows
                // anything the constructor itself throws. Every Exception among these lands in the
                // catch below, while Errors pass through. The cast holds for every class added via
                // registerHandleRouter.
                temp = (HandleRouterInterface) routerInterfaceMap.get(key).newInstance();
                // The instance is cached only after successful construction, so a key whose
                // construction failed is retried on every later lookup.
                cacheInterfaceMap.put(key, temp);
            } catch (Exception e) {
                // The failure is printed and then replaced by an ErrorRecordHandleRouter holding
                // the exception. The caller therefore still receives a non-null handler, and
                // handRouter reports true even though the registered class never ran.
                e.printStackTrace();
                temp = new ErrorRecordHandleRouter(e);
            }

            return temp;
        } else if (routerMapList.containsKey(key)) {
            // A new wrapper is built per call and never cached, and the path string goes to
            // DefaultHandleRouter unchanged. For example, the key "bjob:task" yields a wrapper
            // around "/bangjob/job_integral_task_main".
            return new DefaultHandleRouter(routerMapList.get(key));
        }
        // Null means this router knows the key in neither table; handRouter turns it into false.
        return null;
    }

    /**
     * Dispatches one packet: the key selects the handler, which receives the same context and
     * packet. It returns true once any handler has been invoked, including an error or default
     * one, and returns false only when the key is in neither table.
     */
    @Override
    public boolean handRouter(Context context, RouterPacket packet) {
        // The key is the only input used for routing; other packet contents are left to the
        // handler. A null packet throws NullPointerException here, before any lookup.
        String router = packet.getKey();

        HandleRouterInterface target = getHandleRouter(router);
        if (target != null) {
            // Only handler construction is wrapped in try/catch, not this call, so any exception
            // the handler throws propagates out of this method, and true is not returned.
            target.handRouter(context, packet);
            return true;
        }
        return false;
    }
}
