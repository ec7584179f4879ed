/*
 * Sets up the app's router. It fills a lookup table from older route keys to ARouter-style paths,
 * copies the debug flag into the router, registers an interceptor, binds many string keys to
 * handler classes, and attaches a global listener that logs and traces each navigation.
 * initRouterConfig is the single entry point, and it must run before navigation so that the
 * handlers, interceptor and listener are in place. The key table is private, is filled once when
 * the object is first used, and is read only through getARouterPath. In registerPathHandler
 * several keys often share one handler class, so different spellings of a link reach the same
 * handler.
 */
package com.dortefen.bangjob.common.router

import android.text.TextUtils

import com.dortefen.bangjob.common.im.core.IMLoginCheckRouter
import com.dortefen.bangjob.common.im.helper.JobBIMGuideInfoInterceptor
import com.dortefen.bangjob.common.router.handlerouter.ACJWebHandleRouterImpl
import com.dortefen.bangjob.common.router.handlerouter.AiAuditRouter
import com.dortefen.bangjob.common.router.handlerouter.AiGuideVideoPlayerRouter
import com.dortefen.bangjob.common.router.handlerouter.AiHrSettingHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.AiInterviewCallPhoneRouter
import com.dortefen.bangjob.common.router.handlerouter.AiInterviewIMPageRouter
import com.dortefen.bangjob.common.router.handlerouter.AiInterviewLandPageRouter
import com.dortefen.bangjob.common.router.handlerouter.AiInterviewPlayPageRouter
import com.dortefen.bangjob.common.router.handlerouter.AiInterviewStateChangeRouter
import com.dortefen.bangjob.common.router.handlerouter.AiPromiseDialogRouter
import com.dortefen.bangjob.common.router.handlerouter.AuthAndOpenRouter
import com.dortefen.bangjob.common.router.handlerouter.AuthorizationManagementHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.BeehiveHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.BusinessGuideDialogRouter
import com.dortefen.bangjob.common.router.handlerouter.CallJobRouter
import com.dortefen.bangjob.common.router.handlerouter.CallPayViewHandleRouterImpl
import com.dortefen.bangjob.common.router.handlerouter.CommonAlertRouter
import com.dortefen.bangjob.common.router.handlerouter.CommonBottomSheetRouter
import com.dortefen.bangjob.common.router.handlerouter.CommonVideoPlayerRouter
import com.dortefen.bangjob.common.router.handlerouter.CommunityDetailHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.CommunityTopicHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.DebugClientTinkerInstallInfoHandlerRouter
import com.dortefen.bangjob.common.router.handlerouter.DebugTinkerInstallInfoHandlerRouter
import com.dortefen.bangjob.common.router.handlerouter.DialPhoneNumRouter
import com.dortefen.bangjob.common.router.handlerouter.DoAuthRouter
import com.dortefen.bangjob.common.router.handlerouter.DuRouter0
import com.dortefen.bangjob.common.router.handlerouter.DuRouter1
import com.dortefen.bangjob.common.router.handlerouter.DuRouter2
import com.dortefen.bangjob.common.router.handlerouter.DynamicDialogRouter
import com.dortefen.bangjob.common.router.handlerouter.EncryptCallForCallListDialogHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.FillJobLabelRouter
import com.dortefen.bangjob.common.router.handlerouter.GetReplyAwardHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.InsuranceKnowledgeDialogRouter
import com.dortefen.bangjob.common.router.handlerouter.JobAuthenticationHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobBEncryptCallV2Router
import com.dortefen.bangjob.common.router.handlerouter.JobBPayLaterBlockRouter
import com.dortefen.bangjob.common.router.handlerouter.JobBRiskSheetRouter
import com.dortefen.bangjob.common.router.handlerouter.JobBsProductListHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobCateringMainHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobCateringPayHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobCertifyHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobCommunityFeedByPageHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobCompanyAddressHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobCompanyAlbumHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobCompanyBaseInfoHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobCompanyDetailHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobCompanyDetailTradeHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobCompanyDrawHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobCompanyEditHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobCompanyHomeHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobCompanyIntroHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobCompanyVideoListHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobDiscoveryMsgListHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobDiscoveryMsgplHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobDiscoveryMsgrmHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobHandUpAuditTouter
import com.dortefen.bangjob.common.router.handlerouter.JobIMQuickHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobImChatHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobInterDetailHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobInterestMeHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobLiveHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobLiveMsgVideoHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobMainManagerPageRouter
import com.dortefen.bangjob.common.router.handlerouter.JobMainMessageHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobMainSettingHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobMainTalentHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobMatchTimeHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobModifyInfoHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobMsgFlowHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobMyCatMoneyHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobMyLiveHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobMyPrivilegeHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobNobleFirstBuyHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobOperationHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobOverviewHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobPersonalIdentityHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobPersonalScoreHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobPosterHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobPrivilegeInstructionHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobPublishActivityHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobQrCodeHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobRankListHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobRecoveryHandler
import com.dortefen.bangjob.common.router.handlerouter.JobRefreshHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobRefreshQualityHandler
import com.dortefen.bangjob.common.router.handlerouter.JobResumeDetailHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobResumePackageBuyHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobResumeSearchHandler
import com.dortefen.bangjob.common.router.handlerouter.JobResumeToTopHandler
import com.dortefen.bangjob.common.router.handlerouter.JobRewardActiveHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobSelectPromotionWayHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobSetTopListHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobSmartInvitationHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobSmartInvitationInfoHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobSmartInvitationSettingHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.JobSpreadHandler
import com.dortefen.bangjob.common.router.handlerouter.MainMsgTabPageRouter
import com.dortefen.bangjob.common.router.handlerouter.NotificationSettingHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.NumberDigitRouter
import com.dortefen.bangjob.common.router.handlerouter.NumberWidgetRouter
import com.dortefen.bangjob.common.router.handlerouter.OnShelvesHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.OpenAPPOrMarketRouter
import com.dortefen.bangjob.common.router.handlerouter.OpenAuthHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.OpenBrowserHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.OpenPublishRouter
import com.dortefen.bangjob.common.router.handlerouter.PublishCheckRouter
import com.dortefen.bangjob.common.router.handlerouter.PublishCompanyListRouter
import com.dortefen.bangjob.common.router.handlerouter.QualityShelvesHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.RecomendOtherListHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.ReplyRateDesHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.ReplyTaskQueryHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.SetAiInterInfoRouter
import com.dortefen.bangjob.common.router.handlerouter.ShelfCategoryCheckRouter
import com.dortefen.bangjob.common.router.handlerouter.SimpleWebHandleRouterImpl
import com.dortefen.bangjob.common.router.handlerouter.SkyDropCouponsRouter
import com.dortefen.bangjob.common.router.handlerouter.TaskRewardHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.ThirdAuthRouter
import com.dortefen.bangjob.common.router.handlerouter.UserPrivacyRightInfoPageHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.WebViewPageRouter
import com.dortefen.bangjob.common.router.handlerouter.WebviewDialogRouter
import com.dortefen.bangjob.common.router.handlerouter.WxMiniProgramRouter
import com.dortefen.bangjob.common.router.handlerouter.ZlogUploadDebugHandleRouter
import com.dortefen.bangjob.common.router.handlerouter.ZpBChatGreetingRouter
import com.dortefen.bangjob.common.router.handlerouter.ZpCallPhoneMarkReportRouter
import com.dortefen.bangjob.common.router.handlerouter.ZpSmsSendRouter
import com.dortefen.bangjob.common.router.interceptors.ARouterPathHandler
import com.dortefen.bangjob.common.router.interceptors.ARouterPathInterceptor
import com.dortefen.client.core.logger.core.Logger
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.docker.Docker
import com.dortefen.client.framework.jump.router.core.INavigationCallBack
import com.dortefen.client.framework.jump.router.core.ZPRouter
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket
import com.dortefen.client.framework.jump.router.core.isWebScheme
import com.dortefen.client.framework.jump.router.core.ZPRouterResult

import java.util.HashMap

import kotlin.jvm.JvmStatic

/**
 * As a Kotlin object there is exactly one instance. Its property initializer and init block run
 * once, the first time any member is used, so the key table is already filled when getARouterPath
 * or initRouterConfig first runs.
 */
object ZPRouterInit {

    /**
     * Maps older route keys to ARouter-style paths. Kotlin runs property initializers and init
     * blocks in source order, so this declaration has to stay above the init block that fills it.
     * Because it is private, only that block writes it, and afterwards only getARouterPath reads
     * it.
     */
    private val aRouterPathMap = HashMap<String, String>()

    /**
     * Returns the ARouter-style path for a key, or null. TextUtils.isEmpty is true for both null
     * and "", so those return null without touching the map. Any other key is an exact,
     * case-sensitive HashMap lookup, which also gives null when the key is absent. For example,
     * "sys" yields "/bangjob/job_msg_flow_activity", while "SYS" or "bjob:unknown" yields null.
     */
    fun getARouterPath(key : String?) : String?{
        if(TextUtils.isEmpty(key)) return null
        return aRouterPathMap[key]
    }

    /**
     * Fills the key table once. Several keys share a target: "bjob:authintercept" and "bjob_auth"
     * both give "/jobauth/do_auth", so either spelling resolves the same way. Keys mix
     * "bjob:"-prefixed names and bare words, and each must match exactly what callers pass.
     * Setting a key a second time would keep only the later path, because HashMap replaces the
     * earlier value.
     */
    init {
        aRouterPathMap["bjob:discovery_main"] = "/community/main";
        aRouterPathMap["bjob:authintercept"] = "/jobauth/do_auth";
        aRouterPathMap["bjob_auth"] = "/jobauth/do_auth";

        // "zp_xiaozs" and "sys" lead to the same message-flow path, so links that use either name
        // resolve identically.
        aRouterPathMap["zp_xiaozs"] = "/bangjob/job_msg_flow_activity";
        aRouterPathMap["sys"] = "/bangjob/job_msg_flow_activity";

        aRouterPathMap["bjob:allservice"] = "/community/all_service";

        aRouterPathMap["bjob:aihrdesc"] = "/bangjob/ai_hr_basic_activity";

        aRouterPathMap["bjob:publish_discovery"] = "/community/publish";
        aRouterPathMap["bjob:mymoney"] = "/bangjob/job_my_money_page";
        aRouterPathMap["bjob:combopackmain"] = "/bangjob/job_catering_activity";
        // This table key is separate from "bjob_rankPage", which registerPathHandler binds to
        // JobRankListHandleRouter instead of resolving it here.
        aRouterPathMap["bjob:ranklist"] = "/jobranking/job_ranking_list_activity";

        aRouterPathMap["bjob:rewardrecruit"] = "/bangjob/job_with_money_activity";
        aRouterPathMap["bjob:ai_refresh_list"] = "/bangjob/ai_refresh_list_activity";
        aRouterPathMap["bjob:video_interview_list"] = "/bangjob/job_video_interview_list_activity";
        aRouterPathMap["bjob:multiInterMgrList"] = "/bangjob/job_multi_inter_list_activity";
        aRouterPathMap["bjob:multiInterCreate"] = "/bangjob/job_multi_inter_create_activity";
        aRouterPathMap["bjob:deformedPage"] = "/bangjob/job_disabled_people_activity";

        aRouterPathMap["bjob:gj_catering_set"] = "/bangjob/catering_set";
    }

    @JvmStatic
    fun initRouterConfig(){
        // Copies the app's debug flag into the router before any registration happens, so the
        // router's debug state is already set while the calls below run.
        ZPRouter.isDebug = Docker.isDebug()

        //ARouter 老的基础路由
        ZPRouter.registerInterceptor(ARouterPathInterceptor())
        //注册ZPRouter
        registerPathHandler()
        // Further key-to-handler registrations from SimplePathHandlerRegister run after all of
        // those in registerPathHandler. Navigation started before the listener below is added is
        // not reported by it.
        SimplePathHandlerRegister.register()

        // 添加全局路由监听
        ZPRouter.addGlobalNavigationListener(object : INavigationCallBack{
            // Called as a navigation starts. It logs the whole packet at debug level, then sends
            // one dev trace with the event name, packet text, host, common trace and source name.
            override fun onRouterBegin(packet: ZPRouterPacket) {
                Logger.d("ZPRouter_Init","onRouterBegin-->$packet")
                // Every web-scheme URI is reported under the single name "bjob:openWebPage", the
                // same key that registerPathHandler binds to WebViewPageRouter, rather than under
                // its own path. Any other packet is reported by its path.
                var eventData = if (packet.sourceUri.isWebScheme()) "bjob:openWebPage" else packet.path;
                var params = packet.toString()
                var from = packet.host
                var commonTrace = packet.commonTrace
                // A packet without a routerSource is traced with an empty source name rather than
                // null, so the trace call always gets a non-null string.
                var source = packet.routerSource?.sourceName() ?: ""

                // Uses the fixed event "dev_zcm_jump_route_url" for every start. The outcome is
                // traced separately in onRouterResult under an event name that depends on the
                // result.
                ZCMTrace.traceDev("dev_zcm_jump_route_url",eventData,params,from,commonTrace,source)
            }

            // Called with the outcome of a navigation. Failures are logged at error level and
            // everything else at debug level, then one dev trace is sent whose event name encodes
            // the outcome.
            override fun onRouterResult(result: ZPRouterResult, packet: ZPRouterPacket) {
                if (result.isFailure){
                    Logger.e("ZPRouter_Init","onRouterResult-->$packet;;$result")
                }else {
                    Logger.d("ZPRouter_Init","onRouterResult-->$packet;;$result")
                }

                // Picks the trace event by the first flag that holds, in this order: success,
                // route not found, bad packet, internal exception, and otherwise a generic
                // failure. A result that is not a success but is flagged as not found is traced as
                // "dev_zcm_jump_route_url_not_exist", even if a later flag is also set. Reordering
                // the checks would change which name such a result gets.
                val trace : String = if (result.isSucceed) "dev_zcm_jump_route_url_success"
                                else if (result.isRouterNotFound) "dev_zcm_jump_route_url_not_exist"
                                else if (result.isRouterErrorPacket) "dev_zcm_jump_route_url_error"
                                else if (result.isRouterInnerEx) "dev_zcm_jump_route_sys_error"
                                else "dev_zcm_jump_route_url_fail"

                // Unlike onRouterBegin, the result trace always uses packet.path and does no
                // web-scheme renaming, so a web link's start and result can be reported with
                // different event data.
                val eventData = packet.path;
                var params = packet.toString()
                var from = packet.host
                var commonTrace = packet.commonTrace
                var source = packet.routerSource?.sourceName() ?: ""

                // Same argument order as the start trace (event, path, packet text, host, common
                // trace, source), so start and result records can be lined up by those fields.
                ZCMTrace.traceDev(trace,eventData,params,from,commonTrace,source)

            }
        })
    }

    //注册ZPRouter
    private fun registerPathHandler() {

        // a_router 路由处理
        pathHandler("a_router_path_handler", ARouterPathHandler::class.java);
        
        //新中台支付收银台
        pathHandler("zcm_pay", CallPayViewHandleRouterImpl::class.java)

        //职位增值服务主页
        pathHandler("bjob_catering", JobCateringMainHandleRouter::class.java)
        // A second key for the same handler class. Each pathHandler call pairs one key with one
        // class, so aliases are simply repeated calls with the same class.
        pathHandler("bjob:serviceComboView", JobCateringMainHandleRouter::class.java)
        //进入公司介绍编辑
        pathHandler("bjob:companyIntro", JobCompanyIntroHandleRouter::class.java)

        //开始认证
        pathHandler("bjob:personalInfo", JobPersonalIdentityHandleRouter::class.java)

        //开发环境下调用
        pathHandler("bjob:zlogDebug", ZlogUploadDebugHandleRouter::class.java)

        //话题详情页面
        pathHandler("bjob:topic_detail", CommunityTopicHandleRouter::class.java)

        //发现内部详情跳转
        pathHandler("bjob:feed_detail", CommunityDetailHandleRouter::class.java)
        //跳转设置智能邀约自定义内容
        pathHandler("bjob:smart_invitation_setting", JobSmartInvitationSettingHandleRouter::class.java)

        //跳转自动智能邀约设置界面
        pathHandler("bjob:smart_invitation", JobSmartInvitationInfoHandleRouter::class.java)
        //跳转手动智能邀约设置界面
        pathHandler("bjob:smart_invitation_with_check", JobSmartInvitationHandleRouter::class.java)

        //显示匹配到的求职人数
        pathHandler("bjob:jobMatchPage", JobMatchTimeHandleRouter::class.java)
        //刷新职位列表
        pathHandler("bjob:jobRefresh", JobRefreshHandleRouter::class.java)

        //自定义webview 上报访问量
        pathHandler("bjob_effect_report", SimpleWebHandleRouterImpl::class.java)
        // Three keys share SimpleWebHandleRouterImpl, so effect-report, cat-shop and plain web
        // links all reach the same handler.
        pathHandler("bjob:catshop", SimpleWebHandleRouterImpl::class.java)
        pathHandler("bjob_web", SimpleWebHandleRouterImpl::class.java)
        //通用webview
        pathHandler("bjob:openWebPage", WebViewPageRouter::class.java)
        // "openWebPage" with and without the "bjob:" prefix, plus "bjob:newStaticWebPage", all
        // reach WebViewPageRouter. The prefixed form is also the name that onRouterBegin uses for
        // web-scheme URIs.
        pathHandler("openWebPage", WebViewPageRouter::class.java)
        pathHandler("bjob:newStaticWebPage", WebViewPageRouter::class.java)

        //通用跳转mobile浏览器
        pathHandler("open_browser", OpenBrowserHandleRouter::class.java)
        //自定义弹窗webview
        pathHandler("bjob:webview_dialog", WebviewDialogRouter::class.java)

        //模拟街招工作台通讯录

        pathHandler("bjob:workbench", JobMainMessageHandleRouter::class.java)
        // Short keys such as "bb", "msg" and "zp" reach JobMainMessageHandleRouter, as
        // "bjob:workbench" does above. Removing one would leave links using that spelling without
        // this handler.
        pathHandler("bb", JobMainMessageHandleRouter::class.java)
        pathHandler("msg", JobMainMessageHandleRouter::class.java)
        pathHandler("zp_freeresume", JobMainMessageHandleRouter::class.java)
        pathHandler("zp", JobMainMessageHandleRouter::class.java)
        //模拟C端快速App 面议点击置顶对话
        pathHandler("zp_zs", JobMainMessageHandleRouter::class.java)
        //应聘页面主动打开面议
        pathHandler("bjob_persional_letter", JobMainMessageHandleRouter::class.java)

        //首页人才库

        pathHandler("bjob:talent", JobMainTalentHandleRouter::class.java)
        // The "zp_" keys are kept as aliases of the talent page handler, beside "bjob:talent".
        pathHandler("zp_qiangren", JobMainTalentHandleRouter::class.java)
        pathHandler("zp_rencai", JobMainTalentHandleRouter::class.java)

        //首页设置

        pathHandler("bjob:me", JobMainSettingHandleRouter::class.java)
        // The bare "set" is a second key for the settings handler.
        pathHandler("set", JobMainSettingHandleRouter::class.java)

        //首页管理页面 usercenter

        pathHandler("bjob:manager", JobMainManagerPageRouter::class.java)
        // Five keys in total, mixing the "bjob:" and "zp_" spellings, go to
        // JobMainManagerPageRouter.
        pathHandler("zp_mgr", JobMainManagerPageRouter::class.java)
        pathHandler("bjob:joblist", JobMainManagerPageRouter::class.java)
        pathHandler("zp_job", JobMainManagerPageRouter::class.java)
        pathHandler("zp_apply", JobMainManagerPageRouter::class.java)

        // 基础公司编辑页面

        pathHandler("bjob:company", JobCompanyBaseInfoHandleRouter::class.java)

        //公司主页

        pathHandler("bjob:maincompany", JobCompanyHomeHandleRouter::class.java)

        //公司主推

        pathHandler("bjob:drawmaincompany", JobCompanyDrawHandleRouter::class.java)

        //公司编辑页
        pathHandler("bjob_company", JobCompanyEditHandleRouter::class.java)
        //置顶发布列表
        pathHandler("bjob:settoplist", JobSetTopListHandleRouter::class.java)

        //增值服务

        pathHandler("bjob:bsproductlist", JobBsProductListHandleRouter::class.java)
        //公司视频相关

        pathHandler("bjob:companyVideoList", JobCompanyVideoListHandleRouter::class.java)

        //Ai hr 的设置

        pathHandler("bjob:aihrsetting", AiHrSettingHandleRouter::class.java)
        //最新最热的精选页面
        pathHandler("bjob:discovery_circle_jx", JobCommunityFeedByPageHandleRouter::class.java)
        //发现评论页面
        pathHandler("bjob:discovery_msgpl", JobDiscoveryMsgplHandleRouter::class.java)
        //发现热门页面
        pathHandler("bjob:discovery_msgrm", JobDiscoveryMsgrmHandleRouter::class.java)

        //编辑公司行业

        pathHandler("bjob:companyDataEditViewTrade", JobCompanyDetailTradeHandleRouter::class.java)

        //编辑公司从业

        pathHandler("bjob:companyDataEditView", JobCompanyDetailHandleRouter::class.java)

        //评论详情

        pathHandler("bjob:discovery_msglist", JobDiscoveryMsgListHandleRouter::class.java)

        //滞销宝支付入口

        pathHandler("bjob:combopackpay", JobCateringPayHandleRouter::class.java)

        //个人诚意分

        pathHandler("bjob:personalScore", JobPersonalScoreHandleRouter::class.java)
        //批量购买特权

        pathHandler("bjob:myPrivilegePage", JobMyPrivilegeHandleRouter::class.java)
        // In this block, up to the promotion-way keys, handlers are registered in pairs: an older
        // "...Page" style name and a "bjob:vip_" name for the same class.
        pathHandler("bjob:vip_privilege", JobMyPrivilegeHandleRouter::class.java)

        //快聘特惠

        pathHandler("bjob:nobleFirstBuyPage", JobNobleFirstBuyHandleRouter::class.java)
        pathHandler("bjob:vip_first_buy", JobNobleFirstBuyHandleRouter::class.java)

        //特权说明

        pathHandler("bjob:vip_privilege_Instruction", JobPrivilegeInstructionHandleRouter::class.java)
        pathHandler("bjob:privilegeInstructionPage", JobPrivilegeInstructionHandleRouter::class.java)


        //快聘诸侯兴趣我的
        pathHandler("bjob:vip_interest_details", JobInterestMeHandleRouter::class.java)
        pathHandler("bjob:nobleInterestDetailsPage", JobInterestMeHandleRouter::class.java)
        //推广方式选择
        pathHandler("bjob:noblePromotionWayPage", JobSelectPromotionWayHandleRouter::class.java)
        pathHandler("bjob:vip_generalize", JobSelectPromotionWayHandleRouter::class.java)
        //发布入口
        pathHandler("zp_post", JobPublishActivityHandleRouter::class.java)
        //运营页面相关
        pathHandler("activity", JobOperationHandleRouter::class.java)
        // Four "ad_" keys, plus "activity", share JobOperationHandleRouter.
        pathHandler("ad_gift", JobOperationHandleRouter::class.java)
        pathHandler("ad_dialog", JobOperationHandleRouter::class.java)
        pathHandler("ad_pagetitle", JobOperationHandleRouter::class.java)
        pathHandler("ad_setting", JobOperationHandleRouter::class.java)
        // These underscore-style keys, unlike the "bjob:" form, map to the cat-money,
        // resume-package and rank-list handlers.
        pathHandler("bjob_mycatcoin", JobMyCatMoneyHandleRouter::class.java)
        pathHandler("bjob_resume_down", JobResumePackageBuyHandleRouter::class.java)
        pathHandler("bjob_rankPage", JobRankListHandleRouter::class.java)
        //主动进入人才库助理
        pathHandler("bangjob:skipAssistantPage", JobMsgFlowHandleRouter::class.java)
        //简历详情页
        pathHandler("bjob:resumeDetailView", JobResumeDetailHandleRouter::class.java)
        //经营者认证
        pathHandler("bjob:authlegalperson", JobAuthenticationHandleRouter::class.java)
        //营业执照认证
        pathHandler("bjob:authbusinesslicense", JobAuthenticationHandleRouter::class.java)
        //免验证加急认证
        pathHandler("bjob:MailAuth", JobAuthenticationHandleRouter::class.java)
        //快捷认证
        pathHandler("bjob:kzbusinesslicense", JobAuthenticationHandleRouter::class.java)
        //个人真人认证
        pathHandler("bjob:authZMRealName", JobAuthenticationHandleRouter::class.java)
        //职位刷新
        pathHandler("bjob:rewardactive", JobRewardActiveHandleRouter::class.java)
        //positionDetailView
        pathHandler("bjob:modifyJobView", JobModifyInfoHandleRouter::class.java)
        //进入IM详情
        pathHandler("bjob:imChat", JobImChatHandleRouter::class.java)
        //扫一扫功能
        pathHandler("bangjob:qrcode", JobQrCodeHandleRouter::class.java)
        //来电提醒设置
        pathHandler("notification_setting", NotificationSettingHandleRouter::class.java)
        //恢复职位
        pathHandler("bjob:jobRecovery", JobRecoveryHandler::class.java)
        //按城市定向上架
        pathHandler("bjob:job_on_shelves", OnShelvesHandleRouter::class.java)
        //国标城市上架
        pathHandler("bjob:job_on_quality_shelves", QualityShelvesHandleRouter::class.java)
        //公司相册
        pathHandler("bjob:companyAlbum", JobCompanyAlbumHandleRouter::class.java)
        //公司地址编辑页
        pathHandler("bjob:companyAddress", JobCompanyAddressHandleRouter::class.java)
        //人才搜索中心
        pathHandler("bjob:resumeSearch", JobResumeSearchHandler::class.java)
        // Four spellings reach JobResumeSearchHandler: two prefixed, one bare and one "zp_" form.
        pathHandler("bjob:SearchResumePage", JobResumeSearchHandler::class.java)
        pathHandler("resumeSearch", JobResumeSearchHandler::class.java)
        pathHandler("zp_jl", JobResumeSearchHandler::class.java)
        //简历顶置
        pathHandler("bjob:toTop", JobResumeToTopHandler::class.java)
        //职位分享
        pathHandler("bjob:aihr_job_spread", JobSpreadHandler::class.java)
        //优质职位刷新
        pathHandler("bjob:jobRefreshQuality", JobRefreshQualityHandler::class.java)
        //职位总览
        pathHandler("bjob:jobOverview", JobOverviewHandleRouter::class.java)
        //公司资质认证
        pathHandler("bjob:startCertify", JobCertifyHandleRouter::class.java)
        //招聘海报分享
        pathHandler("bjob_job_poster_share", JobPosterHandleRouter::class.java)
        //直播相关
        pathHandler("bjob:job_live_pusher", JobLiveHandleRouter::class.java)
        // Each of the three live keys has its own handler class.
        pathHandler("bjob:job_live_video_player", JobLiveMsgVideoHandleRouter::class.java)
        pathHandler("bjob:job_my_live", JobMyLiveHandleRouter::class.java)

        //面试相关
        pathHandler("bjob:interDetail", JobInterDetailHandleRouter::class.java)

        //打开三方应用（市场）
        pathHandler("openAppOrMarket", OpenAPPOrMarketRouter::class.java)

        //智能邀约 从js 端传递数据到原生
        pathHandler("setAIInterInfo", SetAiInterInfoRouter::class.java)

        //AI面试审核
        pathHandler("aiRemoteAudit", AiAuditRouter::class.java)

        //AI 面试指导视频媒体播放
        pathHandler("aiGuideVideoPlayer", AiGuideVideoPlayerRouter::class.java)

        //通用视频播放器
        pathHandler("commonVideoPlayer", CommonVideoPlayerRouter::class.java)

        //新会话入口相关
        pathHandler("bjob:main_msg_100", MainMsgTabPageRouter.Chat::class.java)
        // Numbered message-tab keys map to nested classes of MainMsgTabPageRouter. Codes 240 and
        // 250 share MainMsgTabRouter, and every other code has its own nested class.
        pathHandler("bjob:main_msg_110", MainMsgTabPageRouter.ChatAll::class.java)
        pathHandler("bjob:main_msg_120", MainMsgTabPageRouter.ChatInterview::class.java)
        pathHandler("bjob:main_msg_200", MainMsgTabPageRouter.Intent::class.java)
        pathHandler("bjob:main_msg_210", MainMsgTabPageRouter.IntentDelivery::class.java)
        pathHandler("bjob:main_msg_220", MainMsgTabPageRouter.IntentInterested::class.java)
        pathHandler("bjob:main_msg_230", MainMsgTabPageRouter.IntentRecommend::class.java)
        pathHandler("bjob:main_msg_240", MainMsgTabPageRouter.MainMsgTabRouter::class.java)
        pathHandler("bjob:main_msg_250", MainMsgTabPageRouter.MainMsgTabRouter::class.java)
        pathHandler("bjob:main_msg_300", MainMsgTabPageRouter.Interview::class.java)
        pathHandler("bjob:main_msg_310", MainMsgTabPageRouter.InterviewAgree::class.java)
        pathHandler("bjob:main_msg_330", MainMsgTabPageRouter.InterviewAiVideo::class.java)
        pathHandler("bjob:main_msg_320", MainMsgTabPageRouter.InterviewComplete::class.java)
        //app 内跳转旧会话
        pathHandler("bjob:resumeRecommendPage", MainMsgTabPageRouter.IntentRecommend::class.java)
        // Older session keys reuse the new tab handlers. The footprint, check-phone, interest-me
        // and "zp_tel" keys all land on IntentInterested, "bjob:resumeRecommendPage" lands on
        // IntentRecommend, and "bjob:deliverList" lands on IntentDelivery.
        pathHandler("bjob:footprint", MainMsgTabPageRouter.IntentInterested::class.java)
        pathHandler("bjob_footprint", MainMsgTabPageRouter.IntentInterested::class.java)
        pathHandler("bjob:checkphone", MainMsgTabPageRouter.IntentInterested::class.java)
        pathHandler("bjob_interestme", MainMsgTabPageRouter.IntentInterested::class.java)
        pathHandler("zp_tel", MainMsgTabPageRouter.IntentInterested::class.java)
        pathHandler("bjob:deliverList", MainMsgTabPageRouter.IntentDelivery::class.java)

        // "zcm_handle_fast" is the only key for JobIMQuickHandleRouter.
        pathHandler("zcm_handle_fast",JobIMQuickHandleRouter::class.java)

        // 用户隐私信息展示
        pathHandler("bjob:user_privacy_right_info_page", UserPrivacyRightInfoPageHandleRouter::class.java)

        // 用户授权管理
        pathHandler("bjob:authorizationManagement", AuthorizationManagementHandleRouter::class.java)

        // 调试包 获取客户端Tinker patch包版本信息 包含补丁包版本号、版本名、Native版本等等
        pathHandler("bjob:dev_tinker_install_info" , DebugTinkerInstallInfoHandlerRouter::class.java)

        // 发布环境 获取客户端Tinker patch包版本信息 包含补丁包版本号、版本名、Native版本等等
        pathHandler("bjob:client_dev_tinker_install_info" , DebugClientTinkerInstallInfoHandlerRouter::class.java)

        //防爬虫对应跳转
        pathHandler("bjob:anti_craw_web_page", ACJWebHandleRouterImpl::class.java)
        //手动审核职位
        pathHandler("bjob:hand_up_audit", JobHandUpAuditTouter::class.java)
        // Three spellings, including the bare camel-case "handUpSelfAudit", reach
        // JobHandUpAuditTouter.
        pathHandler("bjob:hand_up_self_audit", JobHandUpAuditTouter::class.java)
        pathHandler("handUpSelfAudit", JobHandUpAuditTouter::class.java)
        //数字化发布4.0数字化页面跳转等路由， 差异化跳转
        pathHandler("bjob:number_publish_widget",NumberWidgetRouter::class.java)

        //进入动态发布页 动态化和半动态化均走此路由 ， 仅有 screenId 参数差异 ， 0 为半动态化， 1 为动态化
        pathHandler("bjob:dynamic_0",DuRouter0::class.java)
        // Each dynamic_N key has its own class DuRouterN, including "bjob:dynamic_2" beside the 0
        // and 1 cases.
        pathHandler("bjob:dynamic_1",DuRouter1::class.java)
        pathHandler("bjob:dynamic_2",DuRouter2::class.java)

        //数字化4.0 发布页优化入口
        pathHandler("bjob:zp_enter_digitizing_publish",NumberDigitRouter::class.java)

        //调起微信小程序
        pathHandler("bjob:callWXMiniPro",WxMiniProgramRouter::class.java)

        //通用 alert 弹窗
        pathHandler("bjob:commonAlert",CommonAlertRouter::class.java)

        //招才猫统一实名认证SDK拉起
        pathHandler("bjob:zp_open_auth_sdk",ThirdAuthRouter::class.java)

        //发布页面 联动设置工种 页面 ， 大多数页面可复用这个路由方法 ； 仅有 列表 页面 会变 会设置保留条数
        pathHandler("bjob:fill_label",FillJobLabelRouter::class.java)

        //实名认证 列表
        pathHandler("bjob:fe_auth_list",DoAuthRouter::class.java)

        //发布前检查
        pathHandler("bjob:pub_check",PublishCheckRouter::class.java)

        //动态化上架前置判断拦截。
        pathHandler("bjob_shelf_category_check",ShelfCategoryCheckRouter::class.java)

        //其他三方金额提现
        pathHandler("bjob:beehiveHandler",BeehiveHandleRouter::class.java)

        // This key is distinct from "bjob:zp_open_auth_sdk" above, which goes to ThirdAuthRouter;
        // this one reaches OpenAuthHandleRouter.
        pathHandler("bjob:open_auth_sdk",OpenAuthHandleRouter::class.java)

        pathHandler("call_job_hunter",CallJobRouter::class.java)

        //通用动态 底部弹框
        pathHandler("jobBCommonSheet",CommonBottomSheetRouter::class.java)

        //风控底部弹窗
        pathHandler("jobBRiskSheet",JobBRiskSheetRouter::class.java)

        //B端风控未脱敏改无效
        pathHandler("jobBPayLaterBlock",JobBPayLaterBlockRouter::class.java)

        // A second key for CommonBottomSheetRouter besides "jobBCommonSheet", so both spellings
        // reach the same bottom-sheet handler.
        pathHandler("bjob:commonSheet",CommonBottomSheetRouter::class.java)

        pathHandler("bjob:get_task_reward",TaskRewardHandleRouter::class.java)

        pathHandler("auth_and_open",AuthAndOpenRouter::class.java)

        pathHandler("bjob:recomendOtherList",RecomendOtherListHandleRouter::class.java)

        pathHandler("businessGuideDialog",BusinessGuideDialogRouter::class.java)

        // The class bound here comes from the im.helper package rather than handlerouter, as does
        // IMLoginCheckRouter further down, which comes from im.core.
        pathHandler("guideIMInfo",JobBIMGuideInfoInterceptor::class.java)

        //CPS 的落地页
        pathHandler("aiinterviewlandpage",AiInterviewLandPageRouter::class.java)

        //CPS 的播放页
        pathHandler("aiinterviewplaypage",AiInterviewPlayPageRouter::class.java)

        //打开工作台保险弹窗
        pathHandler("workbenchInsuranceAlert",InsuranceKnowledgeDialogRouter::class.java)

        //cps 打电话
        pathHandler("aiInterviewCallPhone",AiInterviewCallPhoneRouter::class.java)

        //cps 修改当前面试状态
        pathHandler("aiInterviewStateChange",AiInterviewStateChangeRouter::class.java)

        //拨打电话
        pathHandler("dialPhoneNum",DialPhoneNumRouter::class.java)

        //开启任务
        pathHandler("replyTaskQuery",ReplyTaskQueryHandleRouter::class.java)

        //回复率获取
        pathHandler("replyRateDes",ReplyRateDesHandleRouter::class.java)

        //奖励领取按钮
        pathHandler("getReplyAward",GetReplyAwardHandleRouter::class.java)

        //进入ai聊天对话
        pathHandler("aiinterviewIMPage",AiInterviewIMPageRouter::class.java)

        pathHandler("publishCompanyList",PublishCompanyListRouter::class.java)

        //AI约视频承诺弹窗
        pathHandler("aiInterviewPromiseRouter",AiPromiseDialogRouter::class.java)


        // From here to the end, most keys are camel-case names without the "bjob:" prefix, and
        // each is bound to its own class.
        pathHandler("skyDropCoupons",SkyDropCouponsRouter::class.java)


        pathHandler("zpBeehiveDynamicPopup",DynamicDialogRouter::class.java)


        pathHandler("bjob:publish_animation_page",OpenPublishRouter::class.java)

        // The two encrypted-call keys use separate classes: one for the call-list dialog and one
        // V2 router.
        pathHandler("encryptCallForCallListDialog",EncryptCallForCallListDialogHandleRouter::class.java)

        pathHandler("jobBEncryptCallV2",JobBEncryptCallV2Router::class.java)

        pathHandler("zpCallPhoneMarkReport",ZpCallPhoneMarkReportRouter::class.java)

        // IMLoginCheckRouter, imported from the im.core package, is bound under "imLoginCheck".
        pathHandler("imLoginCheck",IMLoginCheckRouter::class.java)

        pathHandler("zpSendTextMessage",ZpSmsSendRouter::class.java)

        // Last registration in this method. Keys added after it are still registered before
        // SimplePathHandlerRegister.register() runs in initRouterConfig.
        pathHandler("jobBChatGreeting", ZpBChatGreetingRouter::class.java)
    }
}
