/*
 * Collects the endpoint strings the job module sends its HTTP requests to, as public static final
 * String constants with no methods or other state. Most are root-relative paths that begin with a
 * slash, grouped loosely under prefixes such as /zcm/api/v2/, /zcm/v3/, /zhaopin/forwarding/ or
 * /bbjob/. Two are full https URLs and one carries a {path} placeholder. Several, mostly the
 * KUAIZHAO and KZ names, have no leading slash and form a full path only once joined to a base
 * URL. Every value is a compile-time constant, so Java inlines it into each class that reads it,
 * and those classes must be recompiled after a change.
 */
package com.dortefen.bangjob.job.model;

/**
 * All members are static constants, so nothing here needs an instance.
 */
public class JobRetrofitInterfaceConfig {

    /**
     * This is an absolute URL, unlike the paths below, so standard URL resolution ignores the
     * client's base URL for it and sends the request to this host as written.
     */
    public static final String VIDEO_CONFIG_URL = "https://config.example/mobile/zcm/config/operationVideoConfig.json";

    /**
     * These are prefix segments ending in a slash. The full paths further down spell out their
     * prefixes as literals instead of concatenating these constants, so editing a prefix here
     * leaves those paths unchanged.
     */
    public static final String ZBPP_JOB_API = "/zcm/api/";
    public static final String BANG_JOB_API = "/zcm/v1/";
    public static final String BANG_JOB_API_V2 = "/zcm/api/v2/";
    public static final String BANG_JOB_API_V3 = "/zcm/api/v3/";
    public static final String BANG_JOB_V3 = "/zcm/v3/";
    public static final String BANG_JOB_V4 = "/zcm/v4/";
    public static final String BANG_JOB_V5 = "/zcm/v5/";
    /**
     * API is the shared /zhaopin/forwarding/ prefix, and the forwarding paths such as
     * GET_LASTED_INFO repeat it literally rather than building on it.
     */
    public static final String API = "/zhaopin/forwarding/";
    public static final String BIND_PHONE = "/mobile/bind";
    /**
     * This holds the same string as GET_VRF_CODE, so both names reach one endpoint.
     */
    public static final String GET_VRF_CODE_BY_PIC = "/mobile/getcode";

    public static final String BUSINESS_GET_STATE = "/business/getstate";
    public static final String GET_VRF_CODE = "/mobile/getcode";
    public static final String GET_PIC_VRF_CODE = "/validcode/get";
    public static final String GET_CATEGORY_INFO = "/zhaopin/getcategoryinfo";
    public static final String GET_USER_INFO = "/zcm/api/v2/loginsuccess";
    public static final String AUTH_FAILED = "/zcm/api/v2/authenticate/authfail";
    public static final String GET_USER_AUTH_IS_SUCCESS = "/zcm/api/v2/authenticate/getUserAuthIsSuccess";
    public static final String SET_USER_INFO = "/zcm/api/v2/user/setUserinfo";
    public static final String GET_COMPANY_INFO = "/zcm/api/v2/enterprise/getcompanyinfo";
    /**
     * Unlike GET_COMPANY_INFO, this path sits under /bangbang/ rather than /zcm/api/v2/, so the
     * two names reach different endpoints despite the shared stem.
     */
    public static final String GET_COMPANY_INFO2 = "/bangbang/getuserandcompanyinfo";
    public static final String SET_COMPANY_INFO = "/zcm/api/v2/enterprise/setcominfo";
    /**
     * This is the /zcm/v1/ counterpart of SET_COMPANY_INFO, which lives under
     * /zcm/api/v2/enterprise/; each name fixes its own endpoint.
     */
    public static final String SET_COMPANY_INFO2 = "/zcm/v1/setcompanyinfo";
    public static final String SET_COMPANY_IMAGES = "/zcm/v1/setcompanyimages";
    public static final String REALNAME_AUTHSTATE = "/zcm/api/v2/enterprise/realnameauthstate";
    public static final String SHOW_BIND_ENTER_PRISE_CHECK = "/zcm/api/v2/enterprise/showbindenterprisecheck";
    public static final String GET_SEARCH_COMLIST = "/zcm/api/v2/enterprise/getsearchcomlist";
    public static final String GET_SEARCH_JOBLIST = "/zcm/api/v2/enterprise/getsearchjoblist";
    public static final String COMPANY_AND_NAME_CONNECTED_API = "/zcm/api/v2/enterprise/bindcompany";

    public static final String GET_USER_AUTH_INFO = "/zcm/api/v2/authenticate/getuserstate";
    public static final String GET_JOB_LIST = "/zcm/api/v2/job/getjoblist";
    public static final String POSITION_BUS_STATE = "/zcm/api/v2/job/positionbusstate";
    public static final String POSITION_REFRESH_STATE = "/zcm/api/v2/job/positionrefreshstate";
    public static final String POSITION_CLOSE_STATE = "/zcm/api/v2/job/positionclosestate";
    public static final String GET_FREE_REFRESH_EFFECT = "/zcm/api/v2/job/getfreerefresheffect";
    public static final String CHOOSE_REFRESH_JOB = "/zcm/api/v2/job/chooserefreshjob";
    // 获取竞价页面icon头像
    public static final String GET_ICONS_BY_UIDS = "/zcm/api/v3/pic/geticonandnamebyuid";
    // 获取简历列表
    public static final String GET_RESUME_LIST = "/zcm/v3/{path}";

    public static final String GET_LASTED_INFO = "/zhaopin/forwarding/getlastedinfo";
    public static final String GET_INVITE_ORDER_LIST = "/zcm/v3/invite/getinvitelist";
    /**
     * This is the same path as GET_INVITE_ORDER_LIST, so the order list and the card data both go
     * to /zcm/v3/invite/getinvitelist.
     */
    public static final String GET_INVITE_ORDER_CARD_DATA = "/zcm/v3/invite/getinvitelist";
    public static final String GET_INTEGRAL_LIST = "/zcm/v4/score/getscoredetails";
    public static final String GET_EXCHANGE_RECORD_LIST = "/zcm/v4/mall/orderslist";
    public static final String GET_RECOMMEND_PRODUCT_LIST = "/zcm/v4/mall/recommendgoodslist";

    public static final String GET_JOB_NAVIGATION = "/zcm/v4/job/navigation";
    public static final String GET_INVITE_CONFIRM_LIST = "/zcm/v1/invite/cardlists";
    public static final String GET_CARD_CONFIRM_FIT_COUNT = "/zcm/v1/invite/unfitandconfirm";
    public static final String POST_CARD_ACTION = "/zcm/v1/invite/cardoperation";
    public static final String GET_MESSAGE_LIST_DATA = "/zcm/api/v3/rec/messageresumelist";
    //删除简历
    public static final String DELETE_RESUME = "/zcm/v3/delresume";

    public static final String DELETE_ALL_NOFIT_CARD = "/zcm/v1/invite/clearundetermined";
    public static final String GET_INVITE_JOB_FILTER = "/zcm/v1/invite/invitelistoption";
    public static final String GET_VALID_POSITION = "/zcm/v1/catering/gethavjob";
    public static final String GET_CATERING_OPEN = "/zcm/v1/catering/getcateringopen";
    public static final String GET_CATERING_INFO = "/zcm/v1/catering/getcateringinfo";
    public static final String JOB_CATERING_PAY_SUCCESS = "zcm/v1/catering/paysucinfo";
    public static final String JOB_GETREMAINS = "/zcm/v4/resume/getRemain";

    public static final String JOB_GET_MESSAGE_FLOW = "/zhaopin/getmsgflow";
    public static final String GET_COMMERCE_SYS_MSG_URL = "/zcm/v4/commerce/getmsgflow";

    public static final String CAT_COIN_PAY_CLOSE = "/zcm/v1/catcoinpayclose";
    public static final String BUY_CAT_COIN_URL = "/zcm/v1/catcoinpay";
    public static final String SEND_IM = "/zcm/v4/sendim";

    public static final String JOB_GETLEFTCATCOIN = "/zcm/v2/getcatcoininfo";  //获取剩余
    public static final String JOB_GETEXPIRECATCOIN = "/zcm/api/v2/expirecatcoin";

    /**
     * This is a bare segment with no slash. Put into the {path} placeholder of GET_RESUME_LIST, it
     * yields /zcm/v3/resumelist, which is exactly the string held by GET_RESUME_LIST_ALL.
     */
    public static final String GET_RESUME_LIST_URL = "resumelist";
    public static final String GET_RESUME_LIST_ALL = "/zcm/v3/resumelist";
    public static final String GET_RESUME_BY_PHONE = "/zcm/v3/getresumebyphone";
    public static final String GET_SEARCH_HOT_LIST = "/zcm/v4/resume/getKeyWord";
    public static final String GET_NEW_RESUME_LIST_SEARCH_URL = "/zcm/v4/resume/searchlist";
    /**
     * This is a bare segment too. Put into the {path} placeholder of GET_RESUME_LIST, it gives
     * /zcm/v3/searchlist, which differs from the /zcm/v4/resume/searchlist held by
     * GET_NEW_RESUME_LIST_SEARCH_URL.
     */
    public static final String GET_RESUME_LIST_SEARCH_URL = "searchlist";
    public static final String GET_LOCAL_LIST = "/zcm/v4/resume/getlocallist";
    public static final String GET_CATEID_LIST = "/zcm/v4/resume/getcatlist";
    public static final String GET_LOOKING_FOR_CATE = "/zcm/v4/resume/getlookingforcate";
    /**
     * This is the first of the /bbjob/ paths, which sit outside the /zcm and /zhaopin trees used
     * by most constants here.
     */
    public static final String GET_CIRLCE_GET_MYASSESS_LIST = "/bbjob/addcomment/getmyassesslist";

    public static final String GET_FRESHTHINGSLIST = "/zcm/v1/getfreshthingslist";

    public static final String GET_CIRCLELIST = "/bbjob/dynamic/getcirclelist";

    public static final String DELETE_STATES = "/bbjob/dynamic/deletestates";

    public static final String GET_REASON = "/bbjob/report/reson";
    public static final String GET_INFOCHECK = "/bbjob/report/infocheck";
    public static final String INSERT_COMMENT = "/bbjob/addcomment/insertComment";
    public static final String PRAISE_OPERATION = "/bbjob/addcomment/praiseoperation";

    public static final String GET_STATEDETAILS = "/bbjob/dynamic/getstatedetails";
    //发布的圈子，审核失败或通过
    public static final String POST_CIRLCE_PUBLISH_STATES = "/bbjob/dynamic/publishstates";

    public static final String CATEGORY_PUBLISH = "/zcm/api/v2/categorypublish";

    public static final String NEW_CAN_PUBLISH = "/zcm/api/v2/commoncheckpublish";

    //新的发布岗位入口
    public static final String BATCH_PUBLISH_JOB = "/zcm/api/v2/commonbatchpublishjob";

    public static final String CHAT_GET_POST_LIST = "/zcm/api/v2/job/getpostlist";

    //职位去推广
    public static final String DO_OPTIMIZED = "/zcm/api/v2/job/bangbang/dooptimized";

    public static final String GET_NEW_USER_AUTH_INFO = "/zcm/api/v2/authenticate/getuserstatev3";
    public static final String GET_BIND_INFO = "/zcm/api/v2/getBindInfo";

    /**
     * The /common/ paths here, for binding and unbinding a push entity and for the xid lookup,
     * share no prefix with the rest of the file.
     */
    public static final String IM_BIND_PUSH_ENTITY = "/common/push/bind_entity";

    public static final String IM_UNBIND_PUSH_ENTITY = "/common/push/unbind_entity";

    public static final String IM_GET_XID = "/common/get_xid";

    public static final String KZ_IS_ENOUGH = "interview/isnotenough";

    //是否建立库互通关系
    public static final String IM_GET_INVITATION_FOR_SEND = "/zcm/v3/getinvitationforsend";

    //获取可用IM通话次数
    public static final String IM_CALL_AVA_COUNT = "/zcm/v3/imcall/getIMCallAvaCount";

    //获取IM通话token
    public static final String GET_IM_TOKEN= "/zcm/v3/imcall/imtokencheck";

    //可聊好友（人才库人员列表）
    public static final String IM_GET_INVITE_PERSON_FOR_SEND = "/zcm/v3/invite/getinvitepersonforsend";

    /**
     * These tab lists for positions, groups, education, experience, districts and ages all sit
     * under the forwarding prefix held by API.
     */
    public static final String TAB_POSITIONS_LIST = "/zhaopin/forwarding/deliverpositions";

    public static final String TAB_GROUP_LIST = "/zhaopin/forwarding/loadgroup";

    public static final String TAB_EDUCATION_LIST = "/zhaopin/forwarding/edulist";

    public static final String TAB_EXPERIENCE_LIST = "/zhaopin/forwarding/wordexperlist";

    public static final String TAB_WORK_DITRICTS = "/zhaopin/forwarding/targetarea";

    public static final String TAB_AGE_LIST = "/zhaopin/forwarding/agelist";

    public static final String GET_JOB_LOADFLAGS = "/zhaopin/forwarding/loadflags";

    public static final String IM_GET_JOBINFO_FOR_SEND = "/bangbang/getjobinfoforsend";

    //小职位查询
    public static final String GET_MISC_RECU = "/zhaopin/forwarding/smalljob";

    // 获取面对面认证信息
    public static final String GET_FACE_AUTH_INFO = "/zcm/api/v2/authenticate/checkbodyauth";

    // 面对面认证获取流水号
    public static final String FACE_IDCARD_AUTH = "/zcm/api/v2/authenticate/initbodyauth";

    // 提交面对面认证
    public static final String SUBMIT_FACE_AUTH_RESULT = "/zcm/api/v2/authenticate/submitbodyauthsuccess";

    public static final String GET_YESTODAY_URL = "/zhaopin/forwarding/yesterdaydata";

    public static final String UPDATE_APPLEY_TIME = "/zhaopin/forwarding/updateappleytime";
    public static final String GET_OPTIMIZATION_INFLOLIST = "/zcm/v4/job/optimizationinflolist";
    /**
     * This has the same endpoint name as GET_OPTIMIZATION_INFLOLIST but one version up, /zcm/v5/
     * instead of /zcm/v4/. Both constants remain, so the version a request hits depends on which
     * name the caller uses.
     */
    public static final String GET_OPTIMIZATION_NEW_INFLOLIST = "/zcm/v5/job/optimizationinflolist";

    public static final String GET_RESUME_FREE = "/zhaopin/forwarding/getresumefree";
    public static final String JOB_GET_DELIVERYREAD = "/zhaopin/forwarding/deliveryread";
    public static final String JOB_GET_HOT_POSITION = "/zhaopin/forwarding/hotpositionlist";
    public static final String JOB_RESUME_DOWNLOAD1 = "/zhaopin/forwarding/downloadconfirm1";
    public static final String GET_OPTIMIZE_URL = "/zhaopin/forwarding/optimizeditems";

    //获取个人认证情况
    public static final String GET_MY_GUIDEAUTH = "/zcm/api/v2/authenticate/guideauth";

    //获取我当选的高薪精准
    public static final String GET_MY_OPTIMIZATION = "/zcm/v4/job/myoptimization";

    /**
     * This sits directly under /zhaopin/, not /zhaopin/forwarding/, and its path differs from
     * DO_OPTIMIZED's /zcm/api/v2/job/bangbang/dooptimized, so the two names reach separate
     * endpoints.
     */
    public static final String OPTIMIZE_URL = "/zhaopin/batchdooptimized";

    public static final String GET_POSTINFO_URL = "/misc/getpostinfo";

    public static final String GET_SHARE_WXSHARE = "/zcm/api/v2/share/wxshare";

    public static final String GET_SHARE_ABOUT_COMPANYIFNO = "/zcm/api/v2/share/companyshareinfo";

    public static final String COMPANY_MAIL_AUTH_CHECK_STATUS_URL = "/zcm/api/v2/authenticate/getemailauthstate";

    // 获取关注我的列表
    public static final String INTERESTME_GET_LIST = "/zcm/v3/visitor/getinterestmelist";

    // 设置关注我的开关状态
    public static final String INTERESTME_SET_STATUS = "/zcm/api/v2/visitor/setinterestmestatus";

    // 获取关注我的开关状态
    public static final String INTERESTME_CHECK_STATUS = "/zcm/api/v2/visitor/checkinterestmestatus";

    public static final String JOB_GET_MATCH_JOBLIST = "/zcm/v3/invitetalentsbyresumenew";

    public static final String JOB_GET_LASTED_INFO = "/zhaopin/forwarding/batchpublishaddress";

    public static final String JOB_BATCH_PUSHRESUME = "/zcm/v3/batchinvitetalentsbyresume";

    public static final String PUSH_RESUME = "/zcm/v3/invitetalentsbyresumelist";

    //  积分相关接口
    public static final String GET_PERSON_SCORE = "/zcm/v5/mission/getlotterystatus";
    /**
     * Together with GET_PERSON_SCORE, these mission paths all use the /zcm/v5/mission/ tree, as
     * does GET_TASK_MESSAGE_FLOW_INFO further down.
     */
    public static final String GET_DAILY_TASK_LIST = "/zcm/v5/mission/getmissionlist";
    public static final String GET_TASK_RESULT = "/zcm/v5/mission/getmissionstatus";
    public static final String JZ_POST_CALLBACK = "/zcm/api/v2/jzpostcallback";

    // 签到
    public static final String SIGN_ENTRANCE = "/zcm/api/v2/signentrance";
    /**
     * This path uses /zcm/v2/ without api, unlike SIGN_ENTRANCE under /zcm/api/v2/. None of the
     * prefix constants above covers /zcm/v2/.
     */
    public static final String SIGN_SUCCESS = "/zcm/v2/signsuccess";

    public static final String SHARE_RESUME_INFO = "/zcm/api/v2/shareresume/resume";
    public static final String GET_TASK_MESSAGE_FLOW_INFO = "/zcm/v5/mission/messageflow";

    public static final String KUAIZHAO_GETINTERVIEWERLIST = "getinterviewerlist";
    public static final String KUAIZHAO_SENDINTERVIEWINVITATION = "sendinterviewinvitation";
    public static final String KUAIZHAO_QUICKRECRUITENTER = "/quickrecruitenter";
    public static final String KUAIZHAO_PUBLISH = "kzpublish";
    public static final String KUAIZHAO_VERIFIEDLICENSE = "verifiedlicense";
    public static final String KUAIZHAO_GET_JOB_LIST = "getjoblist";
    public static final String KUAIZHAO_PAY_ENTRY = "prompt/canguidekz";
    public static final String KUAIZHAO_NOTINTERVIEW = "notInterview";
    /**
     * This fragment carries its own v2/ segment, so against a base ending in /kz/ it resolves to
     * /kz/v2/hasordertopay.
     */
    public static final String KUAIZHAO_ENTRY_STATE = "v2/hasordertopay";
    public static final String KUAIZHAO_SENDCALL = "laidian/call";
    public static final String KUAIZHAO_CANCELCALL = "laidian/cancel";
    public static final String KUAIZHAO_KZSTATUS = "order/kzstatus";
    public static final String KUAIZHAI_DELETE_CANDIDATE = "deletecandidate";
    public static final String KUAIZHAO_GET_QUESTION_LIST = "getquestionlist";

    public static final String KZ_GET_JOBINFO = "kzgetjob";
    public static final String KZ_GET_PUBLISHINFO = "kzgetpublishinfo";
    /**
     * This is the same fragment as KUAIZHAO_PUBLISH, so both names reach one endpoint when joined
     * to the same base.
     */
    public static final String GET_INVITE_PRE_INFO = "kzpublish";

    /**
     * Like KUAIZHAO_QUICKRECRUITENTER, the leading slash makes this resolve from the host root
     * rather than from the base URL's directory.
     */
    public static final String KUAIZHAO_PUBLISH_LICENCE = "/publishlicence";

    public static final String POSITION_RECOVER = "/zhaopin/forwarding/positionrecover";

    public static final String GET_JOBTYPE_DATA = "/zhaopin/forwarding/getjobtype";
    public static final String GET_WELFARE_DATA = "/zhaopin/forwarding/getwelfare";

    public static final String CIRCLE_GET_TOPIC_LIST = "/zcm/v1/gettopiclist";

    /**
     * This is another relative fragment, so it depends on the same base URL as the KUAIZHAO names.
     */
    public static final String GET_OPEN_KZ = "getopenkz";

    public static final String SENDINVITATION = "/zcm/v3/sendinvitation";
    public static final String SENDJOBINFO = "/bangbang/sendjobinfo";


    /**
     * This is the second absolute URL. As with VIDEO_CONFIG_URL, it points at its own host and is
     * not affected by the client's base URL.
     */
    public static final String GUIDE_REGISTER_URL = "https://push.example/localpush/getmessage";

    public static final String JOB_GET_CHAT_RESUMEINFO = "/zcm/v3/getchatresumeinfo";
    public static final String JOB_GET_JOB_INFO = "/zcm/v3/getjobinfo";
    public static final String JOB_SET_RESUME_READ = "/zcm/v3/resumeread";
    /**
     * These are relative numberprotection fragments. The MY_CANCALL paths below reach
     * /zcm/api/v2/numberprotection/ by full path instead, so the two sets land in the same tree
     * only if the base joined to these ends in /zcm/api/v2/.
     */
    public static final String KZ_YX_PHONE_GET = "numberprotection/get";
    public static final String KZ_YX_SEND_CODE = "numberprotection/getsmscode";
    public static final String KZ_YX_PHONE_MODIFY = "numberprotection/checksmscode";

    // 可拨打号码管理
    public static final String MY_CANCALL_PHONE_ADD = "/zcm/api/v2/numberprotection/addPhoneNumbers";
    public static final String MY_CANCALL_PHONE_CHECK = "/zcm/api/v2/numberprotection/getOperationNumber";
    public static final String MY_CANCALL_PHONE_DELETE = "/zcm/api/v2/numberprotection/deletePhoneNumber";
    public static final String MY_CANCALL_PHONE_LIST = "/zcm/api/v2/numberprotection/getPhoneNumbersList";
    public static final String MY_CANCALL_PHONE_MODIFY = "/zcm/api/v2/numberprotection/updatePhoneNumbers";
    // 获取虚拟号码
    public static final String SECRET_PHONE_GET = "/zcm/api/v3/numberprotection/getVirtualNumber";

    /**
     * This is the only path under /peipei/.
     */
    public static final String CALL_PHONEHIS = "/peipei/dynamic/phonehis";

    public static final String MATCH_JOB = "/zhaopin/forwarding/matchjob";
    public static final String LOAD_STATISTICS = "/zhaopin/forwarding/loadstatistics";

    public static final String SET_ADDRESS = "/zcm/v1/setaddress";
    public static final String SET_SUMMARY = "/zcm/v1/setsummary";
    public static final String SET_WELFARE = "/zcm/v1/setwelfare";

    public static final String GET_NOBLE_INFO_URL = "/zcm/v4/noble/nobleinfo";
    /**
     * 提交企业邮箱认证信息
     */
    public static final String SUBMIT_EMAIL_AUTH = "/zcm/api/v2/authenticate/submitmailauth";
    
    public static final String SUBMIT_SESAME_AUTH = "/zcm/api/v2/authenticate/submitzhimaauth";
    // 提交营业执照图片OCR识别
    public static final String SEARCH_OCR_LICENCE_INFO = "/zcm/api/v2/authenticate/buslicauthocr";
    // 提交营业执照信息
    public static final String SUBMIT_BUSINESS_LICENCE_INFO = "/zcm/api/v2/authenticate/submitbuslicauth";
    // 提交商家信息
    public static final String SUBMIT_BUSINESS_AUTH = "/zcm/api/v2/authenticate/submitbusinessauth";
    
    //招聘平台上下线用到的入口
    public static final String JOB_PUT_ON_SHELVES = "/zcm/api/v2/infoShelfUpV2";
    /**
     * The put-on and put-off paths are not symmetric: put-on ends in infoShelfUpV2 with capitals,
     * while put-off uses lowercase offshelves. URL paths compare case-sensitively, so the capitals
     * must be kept as written.
     */
    public static final String JOB_PUT_OFF_SHELVES = "/zcm/api/v2/offshelves";

    //找工作类目信息
    public static final String GET_JOB_SELECT_TYPE = "/zhaopin/forwarding/jobselecttype";

    //上传wpush的devid
    public static final String WPUSH_DEVID_UPLOAD = "/zcm/v4/wpushDevidUpload";
    // 推送点击上报
    public static final String PUSH_CLICK_REPORT = "/zcm/api/v2/push/pushclickreport";
    // 记录启动
    public static final String RECORD_START_UP = "/zcm/v4/startup/recordstartup";

    //获取简历卡片信息
    public static final String GET_JOB_RESUME_CARD_INFO = "/zcm/api/v3/resume/getresumecard";

    /******** 法人认证 *******/
    // 获取身份证刷脸的配置（access_token）
    public static final String LEGAL_AUTH_GET_FACE_PARAM = "/zcm/api/v2/authenticate/legalFaceAuth";
    // 获取营业执照信息（ocr）
    public static final String LEGAL_PERSON_GET_LICENSE_INFO = "/zcm/api/v2/authenticate/getBusinessLicenseInfo";
    // 保存营业执照信息
    public static final String SUBMIT_LEGAL_PERSON_INFO = "/zcm/api/v2/authenticate/saveBusinessLicense";
    // 法人认证（刷脸）结果提交
    public static final String SUBMIT_LEGAL_PERSON_AUTH_RESULT = "/zcm/api/v2/authenticate/finishFaceAuth";

    /**
     * This is a relative fragment with no leading slash, like GET_CATES and BIND_COMPANY below, so
     * its final URL depends on the base it is joined to.
     */
    public static final String IMSDK_GET_IMTOKEN = "swap/im";

    //获取服务状态
    public static final String BUSINESS_ENTRY_INFO = "/zcm/api/v2/pic/directbusinfo";

    public static final String GET_CATES = "getcates";

    /**
     * BIND_COMPANY shares its last segment with COMPANY_AND_NAME_CONNECTED_API, but as a bare
     * fragment it resolves against whatever base URL the caller uses.
     */
    public static final String BIND_COMPANY = "bindcompany";

    /**
     * These last two are full paths under the forwarding prefix held by API.
     */
    public static final String JOB_GET_JOB_TYPE_LIST = "/zhaopin/forwarding/getjobtypelist";
    public static final String JOB_GET_SALARYLEVEL = "/zhaopin/forwarding/getsalarylevels";

}
