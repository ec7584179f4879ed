/*
 * Holds string identifiers for remote calls as constants on one interface, which any class can
 * read directly by name. Two forms appear: dotted names such as ent.getshoplist, and
 * slash-separated paths under /zcm/ajax, /industry/app and /aiinter/client. The two MULTIMEDIA
 * entries are bare camelCase names with neither a dot nor a slash.
 */
package com.dortefen.jobb.information.config;

/**
 * Fields declared in an interface are implicitly public, static and final, so each entry is a
 * compile-time constant that callers may inline into their own compiled code.
 */
public interface UrlConfig {
    /**
     * 校验用户审核状态
     */
    String CHECK_AUDIT_STATE = "applyaudit.auditresult";
    /**
     * 获得企业大小
     */
    String COMPANY_GET_SCALE = "ent.getcomscale";
    /**
     * 获取公司所属规模
     */
    String COMPANY_GET_SIZE = "ent.getcompanysize";
    /**
     * 获取公司所属行业
     */
    String COMPANY_GET_INDUSTRY_NEW = "ent.getcompanyindustryv2";
    // 门店 餐饮类型
    String GJ_CATEING_TYPE = "ent.getrestauranttype";

    /**
     * Unlike the dotted entries around it, this value is a slash path, under /industry/app rather
     * than /zcm or /aiinter.
     */
    String JOB_GET_INDUSTRY_LABEL = "/industry/app/searchList";
    /**
     * 获取门店规模
     */
    String GJ_STORE_SCALE = "ent.getshopscale";

    /**
     * 门店 获取门店
     */
    String COMPANY_STORE_NAME_INFO = "ent.getshoplist";

    /**
     * The v3 suffix here matches COMPANY_SAVE_INFO_NEW below, whereas COMPANY_GET_INDUSTRY_NEW
     * uses v2.
     */
    String COMPANY_PAGE_MAIN_NEW = "ent.getcominfov3";
    String COMPANY_SAVE_INFO_NEW = "ent.setcominfov3";
    // 获取WOS令牌
    String WOS_GET_TOKEN = "wos.gettoken";

    /**
     * 上传图片
     */
    String PICAUTH_UPLOAD = "picauth.upload";

    /**
     * 获取企业图标
     */
    String COMPANY_PAGE_PIC_TAG = "ent.getentpictag";

    /**
     * 获取企业福利信息
     */
    String COMPANY_PAGE_FEATURE = "ent.getfeatureandwelfare";

    String VIDEO_PUBLISH = "entvideo.addvideo";

    /**
     * 视频删除接口
     */
    String VIDEO_DELETE_ITEM = "entvideo.delvideo";

    /**
     * 视频首个接口
     */
    String VIDEO_SET_FIRST_ITEM = "entvideo.setfirstvideo";

    /**
     * 首页视频请求详情页视频列表接口
     */
    String VIDEO_GET_LIST = "entvideo.getvideolist";

    // 多媒体接口方法名
    String MULTIMEDIA_GETTOKENINFO = "getTokenInfo";
    /**
     * Like MULTIMEDIA_GETTOKENINFO above, this is a bare camelCase name with no dot or path
     * prefix.
     */
    String MULTIMEDIA_GETAPPENTRANCEDATA = "getAppEntranceData";

    /*** 编辑音乐 ***/
    String VIDEO_EDITOR_MUSIC = "ent.companymusic";

    /**
     * These three paths and JOB_PUBLISH_TARGET_AREA share the /zcm/ajax prefix.
     */
    String DETAIL_ADDRESS_CHECK = "/zcm/ajax/checkWorkAddressByKeyword";
    String LOCATION_CITYINFO = "/zcm/ajax/mapzbforbang";
    String JOB_PUBLISH_CITY_LIST = "/zcm/ajax/allcities";

    // 岗位发布 获取公司投递范围
    String JOB_PUBLISH_TARGET_AREA = "/zcm/ajax/targetarea";


    /**
     * The /aiinter/client entries from here on are mostly lowercase, but a few, such as
     * getExitDesc and getAiSwitchPopWindow, mix case, so copy each value exactly as written.
     */
    String AI_INTER_GET_AI_INTER_INFO = "/aiinter/client/getaiinterinfo";
    String AI_INTER_SET_AI_INTER_INFO = "/aiinter/client/setaiinterinfo";

    String AI_VIDEO_LIST = "/aiinter/client/deliverlist";

    String AI_VIDEO_SKIP_QUESTION_BEFORE_INFO = "/aiinter/client/getinfostate";
    String AI_VIDEO_GET_USER_RESUME_INFO = "/aiinter/client/getresumeurl";

    String AI_VIDEO_GET_EXIT_DESC = "/aiinter/client/getExitDesc";
    /**
     * openIM拉取信息
     * */
    String VIDEO_AIINTER_GET_VIDEO = "/aiinter/client/getvideo";

    String VIDEO_AIINTER_COMPLAINT = "/aiinter/client/complaint";

    String VIDEO_AIINTER_SUITMARK = "/aiinter/client/suitmark";

    /**
     * 视频面试未读条目接口
     * */
    String VIDEO_AI_INTER_UNREAD = "/aiinter/client/unreadvideo";


    /**
     * 更新跳过问答入口信息给面试宝
     */
    String UPDATE_SINGLE_INFO = "/aiinter/client/updateSingleInfoFocus";

    /**
     * 全业务切面接口
     * */
    String CAN_SHOW_AI_TAB = "/aiinter/client/canShowAiEntrance";

    /**
     * 获取是否可以开通ai邀约
     * */
    String AI_SWITCH_POP_WINDOW = "/aiinter/client/getAiSwitchPopWindow";

    /**
     * 获取虚拟电话
     * 方法名：/aiinter/client/getvirtualmobile
     * */
    String GET_VIRTUAL_PHONE = "/aiinter/client/getvirtualmobile";

    /**
     * 设置品牌
     * */
    String GET_SET_BRAND = "ent.setbrand";

    /**
     * 自动关闭招聘权限
     * */
    String GET_AUTO_CLOSE = "/aiinter/client/getAutoCloseInfo";

    /**
     * 面试宝邀约接口
     * */
    String AI_INVITE = "/aiinter/client/invite";


    /**
     * 候选人列表需求面试邀约使用
     * */
    String AI_LIST_NEEDDIMENSION = "/aiinter/client/deliverlist/banner";

    // 顶部筛选条件数据接口
    String AI_LIST_FILTER = "/aiinter/client/getFilterItemV2";

    // 接口方法名：/aiinter/client/getMobile
    String AI_LIST_GETMOBILE = "/aiinter/client/getMobile";

    // 用户同意了公开联系方式协议
    // 接口方法名：/aiinter/client/agreeMobile
    String AI_LIST_AGREEMOBILE = "/aiinter/client/agreeMobile";

    /**
     * 接口方法名：/aiinter/client/callresumemobile
     * */
    String AI_CALL_RESUME_MOBILE = "/aiinter/client/callresumemobile";

    /**
     * 获取简历联系方式
     * 接口方法名：/aiinter/client/getresumemobile
     * */
    String GET_RESUME_MOBILE = "/aiinter/client/getresumemobile";
}
