/*
 * Holds route keys as string constants; through HandleRouterInterface every module router inherits
 * them together with the JSCmdConst constants, so they can be used unqualified.
 */
package com.dortefen.bangjob.common.router;

import com.dortefen.client.framework.protoconfig.constant.js.JSCmdConst;

/**
 * All fields are implicitly public static final compile-time constants, so their values are
 * inlined into the code that uses them; changing a value means recompiling those classes as well,
 * not only this one.
 */
public interface RouterMapConfig extends JSCmdConst {

    /**
     * Underscore and colon separators are kept exactly as written: "bjob_footprint" here and
     * "bjob:footprint" below are different keys.
     */
    public static final String JOB_PERSIONAL_LETTER="bjob_persional_letter";
    public static final String JOB_FOOT_PRINT="bjob_footprint";

    /**
     * None of the values in this interface starts with "bangjob", so passing one as the key to
     * RouterManager's four-argument handRouter keeps the json as packet data instead of parsing
     * the key as a URL.
     */
    public static final String BJOB_RESUME="bjob:resume";//点击导航栏“牛人库”
    public static final String SYS="sys";
    public static final String ZCM_ALL_SERVICE = "bjob:allservice";//全部服务
    public static final String ZCM_COMPANY_MAIN = "bjob:maincompany";
    public static final String ZCM_COMPANY_DATA_EDIT_VIEW = "bjob:companyDataEditView";//企业信息编辑
    public static final String ZCM_COMPANY_VIDEO_LIST = "bjob:companyVideoList";//视频管理列表
    public static final String NOBLE_RESUME_SEARCH = "bjob:SearchResumePage";
    public static final String AI_HR_SETTING = "bjob:aihrsetting";//AIHR设置
    public static final String ZCM_SET_TOP_LIST = "bjob:settoplist";//置顶列表
    public static final String INTEGRAL_TASK = "bjob:task";//积分任务
    public static final String ZCM_BACKGROUND_SEARCH_HOME = "bjob:backgroundSearchHome";//后台搜索
    public static final String PUSH_TYPE_ZP = "zp";//公司收到简历推送：进入收信箱列表页
    public static final String PUSH_TYPE_ZW = "zp_job";//职位相关消息推送：进入换标列表页
    public static final String PUSH_TYPE_JL = "zp_jl";//微聊简历推送：进入简历详情页（职位+简历）
    public static final String PUSH_TYPE_TEL = "zp_tel";//基础服务消耗提醒推送：进入设置页->基础模块设置
    public static final String PUSH_TYPE_BB = "bb";//课堂推送：进入职位管理页，并拉起“招聘攻略”webView
    public static final String PUSH_TYPE_XIAOZS = "zp_xiaozs";//校招活动
    public static final String PUSH_TYPE_ZS = "zp_zs";
    public static final String PUSH_TYPE_FREE = "zp_freeresume";//免费赠送简历，进入免费赠送简历列表页
    public static final String PUSH_TYPE_MANANGER = "zp_mgr";//进入管控页
    public static final String PUSH_TYPE_ROB = "zp_qiangren";//进入抢人列表页
    public static final String PUSH_TYPE_RENCAILIST = "zp_rencai";//进入人才列表页
    public static final String PUSH_TYPE_APPLY = "zp_apply";//投递简历提醒
    public static final String PUSH_TYPE_MSG = "msg";//消息通知
    public static final String SET = "set";
    public static final String ZCM_DELIVER_LIST = "bjob:deliverList";//收信箱列表

    //router url地址映射规则
    public static final String BJOB_EDIT_COMPANY = "bjob_company";//编辑企业资料
    public static final String BJOB_DISCOVERY_CIRCLE_JX = "bjob:discovery_circle_jx";
    public static final String BJOB_DISCOVERY_MSGRM = "bjob:discovery_msgrm";//发现模块消息列表
    public static final String BJOB_AUTH = "bjob_auth";
    public static final String BJOB_MANAGER = "bjob:manager";//管控
    public static final String BJOB_INTERESTME = "bjob_interestme";//谁感兴趣
    public static final String BJOB_JOB_LIST = "bjob:joblist";//全部职位
    public static final String BJOB_WORKBENCH = "bjob:workbench";//工作台
    public static final String BJOB_ME = "bjob:me";//我的
    public static final String BJOB_COMPANY = "bjob:company";//公司
    public static final String BJOB_TALENT = "bjob:talent";//我的人才
    public static final String BJOB_FOOTPRINT = "bjob:footprint";//我的足迹
    public static final String BJOB_WEB = "bjob_web";
    public static final String BJOB_CHECK_PHONE = "bjob:checkphone";
    public static final String BJOB_PUBLISH_DISCOVERY = "bjob:publish_discovery";//发布动态
    public static final String BJOB_DISCOVERY_MSGPL = "bjob:discovery_msgpl";//发现模块消息列表
    public static final String ZCM_COMPANY_DATA_EDIT_VIEW_TRADE = "bjob:companyDataEditViewTrade";//跳转企业信息编辑-选择所属行业
    public static final String AI_HR_DESC = "bjob:aihrdesc";//变量描述
    public static final String ZCM_BJOB_AUTHLIST = "bjob:authintercept";//认证页面
    public static final String ZCM_NEW_STATIC_WEB_PAGE = "bjob:newStaticWebPage";//H5页面
    public static final String ZCM_DISCOVERY_MAIN = "bjob:discovery_main";//发现模块
    public static final String ZCM_DISCOVERY_MSGLIST = "bjob:discovery_msglist";//发现模块消息列表

}
