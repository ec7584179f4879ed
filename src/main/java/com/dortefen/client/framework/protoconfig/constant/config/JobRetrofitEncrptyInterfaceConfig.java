/*
 * Holds, as public static String fields, request identifiers that other code can refer to by name;
 * the class has no methods and no state beyond these strings. Two shapes of value sit side by
 * side: dotted module.method names such as job.getcategoryinfo, and slash-led paths such as
 * /workbench/get, plus a few slash-joined values without a leading slash and two absolute URLs at
 * the end. Fields marked final hold compile-time constants, so javac copies their text into every
 * class that reads them. Fields without final are read at run time and can be reassigned, and a
 * new value is then seen by every later reader in the process. The block comments group fields by
 * feature, but nothing in the code ties a field to its group.
 */
package com.dortefen.client.framework.protoconfig.constant.config;

/**
 * Encrypt API configuration
 */

public class JobRetrofitEncrptyInterfaceConfig {
	/**
	 * A dotted value splits at the dot into a module part and a method part. The job module here
	 * recurs in dozens of fields below, yet each field is its own literal, so editing one value
	 * never changes another that shares its prefix.
	 */
	public static final String GET_CATEGORY_INFO="job.getcategoryinfo";
	/**
	 * Unlike its neighbours, this field is not final. Any code can assign it a new string, and
	 * because it is read at each use rather than copied in at compile time, every later caller
	 * sees that string. It also cannot serve as an annotation element value or a switch case
	 * label, since both require a constant expression.
	 */
	public static String GET_INVITE_CONFIRM_LIST = "invi.cardlists";
	/**
	 * In slash-led values the leading slash is part of the literal. Dropping it or adding a second
	 * one changes what every reader receives, because nothing in this class normalises the text.
	 */
	public static final String GET_WORKBENCH_DATA = "/workbench/get";
	public static final String GET_WORKBENCH_EQUITY = "/workbench/sendEquity";
	/**
	 * The /aiinter/ prefix reappears in many fields further down. There is no shared base
	 * constant, so a change to that prefix has to be repeated in each field that spells it out.
	 */
	public static final String IM_QUICK_HANDLE_VIDEO_LIST = "/aiinter/expressvideo";
	public static final String IM_QUICK_HANDLE_VIDEO_UNREAD_NUM = "/aiinter/unreadvideocount";

	/**
	 * This value is final, so it is a constant expression and may be used wherever Java requires
	 * one, such as an annotation element or a case label.
	 */
	public static final String RECSWITCH_GETSW = "recswitch.getsw";

	/**
	 * Im initial interface
	 */
	public static final String IM_INFO_LIST = "/zcmim/mesflow/infolist";
	/**
	 * Set user privacy information status
	 */
	public static String USER_GET_PHONE_SAVE = "/zcm/phone/modify";
	/**
	 * The save path above and USER_GET_PHONE_NUMBERS below start with /zcm/phone, while this
	 * remove path and the list path start with /phone. No common base can be read off these
	 * fields; each prefix comes only from its own literal.
	 */
	public static String USER_GET_PHONE_REMOVE = "/phone/remove";
	/**
	 * Get user privacy list
	 */
	public static String USER_GET_PHONE_LIST = "/phone/numbers";
	/**
	 * for new user
	 */
	public static String NEW_USER_RETENTION_DIALOG = "job.newCustomerPopup";
	/**
	 * Both new-user method names carry internal capitals (newCustomerPopup,
	 * newCustomerStateBanner). That case is part of the string, so a String.equals comparison
	 * against another spelling returns false.
	 */
	public static String NEW_USER_RETENTION_BANNER = "job.newCustomerStateBanner";
	public static String USER_GET_PHONE_NUMBERS = "/zcm/phone/add";
	public static String USER_GET_OPERATION_NUMBER = "/phone/pre";
	/**
	 * Number protection switch
	 */
	public static String USER_UPDATE_NUMBER_PROTECT = "/phone/setswitch";
	/**
	 * These four user fields are non-final dotted names, while the phone fields just above are
	 * non-final paths. The group comment governs neither the shape nor the finality of a field.
	 */
	public static String USER_GET_BIND_INFO = "user.getbindinfo";
	public static String USER_GET_ICON_AND_NAME_BY_UID = "/mesflow/cinfos/v2";
	public static String USER_GET_LOADFLAGS = "user.loadflags";
	public static String USER_GET_YUN_YING_ACTION = "user.getyunyingaction";

	/**
	 * Message module
	 */
	public static String MES_GET_FALSE_MSG = "mes.zpeffectpackage";
	/**
	 * The three exchangewx paths share a prefix and differ only in their last segment (addwx, byc,
	 * byb). They are three whole literals, not a base plus suffixes, so a prefix change must be
	 * made in each.
	 */
	public static String MES_SET_WX = "/exchangewx/addwx";
	public static String MES_EXCHANGE_WX_BY_C = "/exchangewx/byc";
	public static String MES_EXCHANGE_WX_BY_B = "/exchangewx/byb";
	public static String MES_GET_IMTOKENCHECK = "/mes/getimtoken";
	public static String MES_GET_MESSAGEGUIDE = "mes.messageguide";
	public static String MES_GET_CHOSEN_MSG = "msg.chosenmsg";

	/**
	 * for AI video interview
	 */
	public static final String IM_INTERVIEW_GET_BANNER = "/zcmim/mes/imsetting/v2";
	public static final String AI_INTER_ADVISE = "/aiinter/advise";
	public static final String AI_INTER_GET_IM_TIPS_BAR = "/business/aiinter/getImTipsBar";

	/**
	 * Get Redpoint No. API
	 */
	public static final String MAIN_MSG_GET_UNREAD = "/mesflow/shockpoint";

	/**
	 * beehive LINK api
	 */
	public static final String BEEHIVE_API_LINK_ROUTE = "/link/route";

	/**
	 * beehive SMS api
	 */
	public static final String SMS_WAKEUP_ROUTER = "beehive.tinyurltransform";

	public static final String POSITION_RECOVER = "job.positionrecover";

	/**
	 * after resume page api
	 */
	public static final String GET_JOB_RESUME_CARD_INFO="/card/resume";

	/**
	 * This is one of three /zcm/ajax paths, along with LOCATION_CITYINFO and DETAIL_ADDRESS_CHECK
	 * further down. It keeps its capital P, and each of the three is a separate literal.
	 */
	public static final String GET_SHOW_PLATFORM = "/zcm/ajax/showPlatform";

	public static final String DYNAMIC_CARD_INFO="/urlconfig/single";

	public static final String NEW_OPERATION = "/adplace/zcm";

	public static final String UPLOAD_CONF = "/device/upload/conf";
	/**
	 * end page interface
	 */
	public static final String  LIST_GUIDE_SHELF = "job.chaojiGuideTip";


	/**
	 * account authentication interface
	 */
	public static final String ALIPAY_AUTH = "/auth/zhima/credit";

	/**
	 * Path segments may carry internal capitals too (popupWithSecurity here, positionBgImg below),
	 * and they are kept exactly as written.
	 */
	public static final String GET_MEDAL_DATA="/medal/popupWithSecurity";

	public static final String GET_MANAGEMENT_DATA="/workbench/positionBgImg";

	/**
	 * Quick reply, interview reminder guide configuration
	 */
	public static final String IM_SHOW_AIINTER_TIP = "/aiinter/cu/list";
	/**
	 * Personal information desensitization
	 */
	public static final String GET_USER_PRIVACY_INFO = "user.getauthinfo";

	//Get AI recommendation post interface
	public static final String GET_VALID_JOBS = "aihr.getvalidjobs";

	/**
	 * Enterprise detail page
	 */
	public static String COMPANY_PAGE_PROFILE = "ent.getcompanyprofile";
	/**
	 * The get and set quick-message paths differ only in the verb. GET_USER_QUICK_REPLY further
	 * down is a separate /mes path ending in /v2, not a variant of these two.
	 */
	public static final String GET_USER_QUICK_MSG = "/mes/getquickmsg";
	public static final String SET_USER_QUICK_MSG = "/mes/setquickmsg";

	//Business aggregation page
	public static final String BUSINESS_AGGREATION_JOB_LIST = "businessaggreation.joblist";
	/**
	 * The field names and the values here both spell aggreation. A field name and its value are
	 * independent, so renaming the field leaves the value alone, and editing the value leaves the
	 * field name alone.
	 */
	public static final String BUSINESS_AGGREATION_TOP_AGGREATION = "businessaggreation.topaggreation";


	public static final  String JOB_POSITION_SUMMARY = "job.positionsummary";
	public static final  String GET_MESSAGE_LIST_DATA = "/mesflow/newzpbiz";
	/**
	 * get wx push config
	 * */
	public static final  String JOB_GET_WX_PUSH_CONFIG = "zcmmsg.openConfig";
	/**
	 * This path shares the /workbench prefix with GET_WORKBENCH_DATA, GET_WORKBENCH_EQUITY and
	 * GET_MANAGEMENT_DATA. All four are separate literals.
	 */
	public static final String OLD_WORK_BENCH_REWARD_TASK = "/workbench/greetTaskReward";

	/**
	 * Chat list
	 */
	public static final String CHAT_GET_POST_LIST = "/zcmim/mes/infolist";
	/**
	 * List of positions in chat
	 */
	public static final  String JOB_GET_LAST_JOB_INFO = "job.getlastedinfo";

	public static final  String JOB_GET_SALARYLEVELS = "job.getsalarylevels";

	/**
	 * Interview reminder Mark dependency interface
	 */
	public static final String IM_INTERVIEW_GET_TYPES = "/interview/gettypes";
	/**
	 * The /interview paths here and the two feedback paths further down share a slash prefix with
	 * the dotted interview. names such as interview.cancel, but a slash path and a dotted name
	 * built on the same word are different strings.
	 */
	public static final String IM_INTERVIEW_GET_BEFORE_LIST = "/interview/beforelist";
	public static final String IM_INTERVIEW_GET_END_LIST = "/interview/endlist";
	public static final String IM_INTERVIEW_GET_DETAIL = "/interview/detail";
	/**
	 * This value sits under the interview comment but shares no prefix with the paths above it;
	 * the grouping is by position only.
	 */
	public static final String JOB_INVITE_GUIDE_CLOSE = "/app/jobtag/usercache";
	/**
	 * Check function switch dependency interface
	 */
	public static final String BATCHTOINFOS="/batchToInfos";
	/**
	 * These paths have a single segment, a leading slash and camel-case text, with no module
	 * prefix. Some differ only slightly, such as /saveInfoSwitchStatus and /saveSwitchStatus, so
	 * pick a field by its exact value rather than by a similar-looking name.
	 */
	public static final String SAVEASKINFO="/saveAskInfo";
	public static final String SAVEREPLYINFO="/saveReplyInfo";
	public static final String SAVEGREET="/saveGreet";
	public static final String VALIDINFOS="/validInfos";
	public static final String SAVEINFOSWITCHSTATUS="/saveInfoSwitchStatus";
	public static final String CHECKINFO="/checkInfo";
	public static final String SAVESWITCHSTATUS="/saveSwitchStatus";
	public static final String REPLYLISTS="/replyLists";
	public static final String GREETLISTS="/greetLists";
	public static final String ASKLISTS="/askLists";
	public static final String OPERATION_CONFIG_FLOAT_WINDOW = "operationconfig.floatwindow";
	/**
	 * The four entvideo fields share a module and differ only in the method part. They are final,
	 * so a class compiled against them keeps its own copy of the old text until that class is
	 * recompiled.
	 */
	public static final String VIDEO_GET_LIST="entvideo.getvideolist";
	public static final String VIDEO_PUBLISH="entvideo.addvideo";
	public static final String VIDEO_DELETE_ITEM = "entvideo.delvideo";
	public static final String VIDEO_SET_FIRST_ITEM = "entvideo.setfirstvideo";
	/**
	 * AI recommendation post
	 */
	public static String JOB_GET_COMMON_PUBLISH_V2 = "job.categorypublishv2";
	/**
	 * These two are final although the field just above them is not, and the dotted and slash
	 * shapes sit next to each other here as well.
	 */
	public static final String TRANSIENTACTI_APPDATA="transientacti.appdata";
	public static final String POPUP_CONTROL = "/popup/control";


	/**
	 * Company page versions live in separate fields: COMPANY_GET_INFO holds ent.getcominfo,
	 * COMPANY_PAGE_MAIN holds ent.getcominfov2 and this field holds ent.getcominfov3. A caller
	 * that reads this field therefore sends the v3 name, and the other two fields are left as they
	 * are.
	 */
	public static String COMPANY_PAGE_MAIN_NEW = "ent.getcominfov3";
	/**
	 * Company detail page+version A
	 */
	public static String COMPANY_PAGE_MAIN = "ent.getcominfov2";
	/**
	 * The batch interface for pulling pictures
	 */
	public static String COMPANY_PAGE_PIC_TAG = "ent.getentpictag";
	/**
	 * Company Detail Company Benefits
	 */
	public static String COMPANY_PAGE_FEATURE = "ent.getfeatureandwelfare";
	/**
	 * checkPage
	 */
	public static final String CHECKCONTENT="/checkContent";
	/**
	 * sensitive word interface
	 * */
	public static final String CM_PUBLISH_FORBIDDENWORD = "news.forbiddenword";
	/**
	 * All five client-log fields are non-final: the three uploads here use the clientlog module
	 * and the two switchers below use client. Any of them can be replaced at run time by
	 * assignment, and the new text applies to every later read.
	 */
	public static String CLIENTLOG_UPLOAD = "clientlog.upload";
	public static String CLIENTLOG_UPLOAD_SEC = "clientlog.uploadsecurityfile";
	public static String CLIENTLOG_UPLOAD_STR = "clientlog.uploadstr";
	/**
	 * Security Logging Switcher
	 */
	public static String CLIENTLOG_SEC_SWITCHER = "client.securitylogswitcher";
	/**
	 * General Log Switcher
	 */
	public static String CLIENT_GENERALLOG = "client.generallog";
	/**
	 * The seven fields from here through AUTH_USER_CASE are non-final, and the seven after them
	 * are final. AUTH_USER_CASE holds a job. name even though it sits among auth. values.
	 */
	public static String ANTI_CHEAT_VALIDATE_CHECK = "anticheat.validatecheck";
	public static String AUTH_UNVER_MAIL_AUTH = "auth.unvermailauth";
	public static String AUTH_IAC_MAIL_AUTH = "auth.regmailauth";
	public static String AUTH_IAC_PHONE_AUTH_GET_CODE = "auth.getauthcode";
	public static String GET_EMAIL_AUTH_STATE = "auth.getemailauthstate";
	public static String AUTH_IAC_PHONE_AUTH_CHECK_CODE = "auth.checkauthcode";
	public static String AUTH_USER_CASE = "job.usercase";
	/**
	 * VIDEO_INTERVIEW_AUTH and JOB_MULTIINTER_AUTH further down hold the same text,
	 * multiinter.auth. Both are final and independent, so editing one leaves the other, and every
	 * class compiled against it, on the old text.
	 */
	public static final String VIDEO_INTERVIEW_AUTH = "multiinter.auth";
	public static final String VIDEO_INTERVIEW_CLIENTINFO = "multiinter.clientinfo";
	public static final String VIDEO_AI_INTER_DELIVER_LIST = "/aiinter/deliverlistv2";
	public static final String VIDEO_AI_INTER_GET_PHONE = "aiinter.getphone";
	public static final String VIDEO_INTERVIEW_COMMIT_FEEDBACK = "/interview/feedback";
	public static final String JOB_GJ_POSITION_DETAIL = "job.gjpositiondetail";
	public static final String JOB_WUBA_POSITION_DETAIL = "job.wbpositiondetail";

	/**
	 * Every field from here through COMPANY_IS_CLAIM is non-final, while the two location fields
	 * right after are final. Check each declaration before using a field where a constant
	 * expression is required.
	 */
	public static String COMPANY_SET_USER = "user.setuserinfo";
	public static String COMPANY_GET_USER = "user.getuserinfo";
	public static String COMPANY_STORE_NAME_INFO = "ent.getshoplist";
	public static String COMPANY_SET_INFO = "ent.setcominfo";
	public static String COMPANY_GET_INFO = "ent.getcominfo";
	public static String COMPANY_SAVE_INFO = "ent.setcominfov2";
	public static String COMPANY_SAVE_INFO_NEW = "ent.setcominfov3";
	public static String USER_CONFIG_GET_INFO = "user.getuserconfig";
	public static String COMPANY_AUTH_INFO = "ent.getauth";
	public static String COMPANY_GET_INDUSTRY = "ent.getcompanyindustry";
	public static String COMPANY_GET_INDUSTRY_NEW = "ent.getcompanyindustryv2";
	public static String COMPANY_GET_SCALE = "ent.getcomscale";
	public static String COMPANY_GET_NOB = "ent.getnob";
	public static String COMPANY_GET_SIZE = "ent.getcompanysize";
	public static String COMPANY_GET_SEARCH_JOB_LIST = "ent.getsearchjoblist";
	public static String COMPANY_BIND = "ent.bindcom";
	/**
	 * This field holds ent.setclaim and COMPANY_IS_CLAIM two lines down holds ent.getclaim. A
	 * caller gets whatever literal the field holds, whatever verb appears in the field's name.
	 */
	public static String COMPANY_GET_CLAIM = "ent.setclaim";
	public static String COMPANY_GET_CLAIM_INFO = "ent.getclaiminfo";
	public static String COMPANY_IS_CLAIM = "ent.getclaim";
	/**
	 * map.zbforbang here and the /zcm/ajax/mapzbforbang path below are distinct strings in the two
	 * shapes; neither is built from the other.
	 */
	public static final String LATITUDE_LONGITUDE_GET_CITY = "map.zbforbang";
	public static final String LOCATION_CITYINFO = "/zcm/ajax/mapzbforbang";
//----------------------------------------------------------------------------------
	public static final String DETAIL_ADDRESS_CHECK = "/zcm/ajax/checkWorkAddressByKeyword";

//-----------------------------------------------------------------------------------
	public static String ANDROID_UPDATE_CHECK_VERSION = "androidupdate.checkversion";
	/**
	 * This field and the check-version field above it, together with OAID_CERT_UPDATE_VERSION, use
	 * the androidupdate module with different methods. DYNAMIC_UPDATE_CHECK_VERSION uses
	 * dynamicload instead, and all four are non-final.
	 */
	public static String ANDROID_OWE_UPDATE_CHECK_VERSION = "androidupdate.recversion";

	public static String OAID_CERT_UPDATE_VERSION = "androidupdate.oaidversion";
	public static String DYNAMIC_UPDATE_CHECK_VERSION = "dynamicload.androidversion";
	/**
	 * This value is in the same invi module as GET_INVITE_CONFIRM_LIST at the top of the class,
	 * and both fields are non-final.
	 */
	public static String POST_CARD_VANISH_ACTION = "invi.cardoperation";

	public static String COMPANY_GET_REAL_NAME_AUTH_STATE = "ent.realnameauthstate";
	/**
	 * Finality changes between these two adjacent job-list fields: the business variant is
	 * non-final and the plain one is final.
	 */
	public static String JOB_GET_JOB_LIST_BUSSINESS = "job.getjoblistforbusinessv2";
	public static final String JOB_GET_JOB_LIST = "job.getjoblistv4";
	/**
	 * The four shelf values come in up and off pairs, each with a gj variant, and all end in v1.
	 * They are separate from JOB_INFOSHELFUP and JOB_INFOSHELFDOWN, which use the job module.
	 */
	public static String SHELVES_SET_JOB_UP = "shelf.upv1";
	public static String SHELVES_SET_JOB_OFF = "shelf.offv1";
	public static String SHELVES_SET_GJ_JOB_UP = "shelf.gjupv1";
	public static String SHELVES_SET_GJ_JOB_OFF = "shelf.gjoffv1";
	/**
	 * set cat list
	 * */
	public static final String JOB_SET_PUSH_CATE_LIST = "zcmmsg.updatePushCategory";
	/**
	 * might also like invite interface
	 */
	public static String IM_GET_INVITATION_FOR_SEND = "/mes/sendinterviewcard";
	public static String IM_GET_JOBINFO_FOR_SEND  = "/mes/sendjobcard";
	/**
	 * invite the interface of a specific person
	 */
	public static String IM_GET_INVITE_PERSON_FOR_SEND = "invi.getinvitepersonforsend";
	public static String GET_INVITELISTBYJOB = "invi.getinvitelistbyjobv2";
	/**
	 * Resume Interface Class
	 */
	public static final String JOB_RESUME_SELECT_TYPE = "resume.deformedselecttype";
	/**
	 * The invite-by-resume names differ only in wording: invitetalentsbyresume,
	 * batchinvitetalentsbyresume, batchinvitetalentsbypost and invitetalentsbyresumelist. Of these
	 * four, only JOB_BATCH_PUSHRESUME is final, so it alone is a constant expression.
	 */
	public static String JOB_GET_MATCH_JOBLIST = "invi.invitetalentsbyresume";
	public static final String JOB_BATCH_PUSHRESUME = "invi.batchinvitetalentsbyresume";
	public static String JOB_PUBLISH_BATCH_PUSHRESUME = "invi.batchinvitetalentsbypost";
	public static String PUSH_RESUME = "invi.invitetalentsbyresumelist";
	public static String RESUME_SEARCH_LIST = "resume.searchlistv4";
	public static final String JOB_RESUME_DEFORMED_LIST = "resume.deformedlist";
	public static String RESUME_WPUSH_DEVICEID_UPLOAD = "resume.wpushdevidupload";
	public static String INVI_GET_INVITE_FREE_COUNT = "invi.getinvitefreecount";
	public static final String JOB_NO_SHOW_RESUME_GUIDE = "invi.noremind";
	public static String INVI_INVITE_LIST_DATA_LIST = "invi.getinvitelistv4";
	public static String INVI_CLEAR_UNDETERMINED = "invi.clearundetermined";
	/**
	 * The batch, single and pre-invite paths share /invite, while JOB_INVITE_HR_BEFORE_CHCECK uses
	 * /invitechr. /rec/afterinvite has its own prefix even though it sits among them.
	 */
	public static final String JOB_RESUME_INVITE_BATCH = "/invite/batchinvite";
	public static final String JOB_RESUME_INVITE_RECOMMEND = "/rec/afterinvite";
	public static final String JOB_INVITE_BEFORE_CHCECK = "/invite/preinvite";
	public static final String JOB_INVITE_HR_BEFORE_CHCECK = "/invitechr/preinvite";
	public static final String JOB_PUSH_CATE_LIST = "zcmmsg.pushCategoryList";

	public static String INVI_INVITE_LIST_OPTION = "invi.invitelistoption";
	/**
	 * This non-final field holds a single-segment path, unlike the dotted resume names around it.
	 */
	public static String RESUME_SEND_LIST="/deliverdownloadlist";
	public static final String JOB_RESUME_INVITE = "/invite/singleinvite";
	public static final String JOB_RESUME_PAY = "resume.resumepay";
	public static final String JOB_RESUME_DEL = "/resume/del";
	public static final String JOB_IM_UPDATE_RESUMEID = "resume.getconfuseresumeid";
	public static final String JOB_RESUME_FEEDBACK_INFO = "/zcm/getfeedback";
	public static final String JOB_RESUME_UPDATE_FEEDBACK = "/zcm/feedback";
	public static final String GET_IM_QUICK_HANDLER_LIST = "/mesflow/fastdeal/v2";
	public static final String IM_CALL_AVA_COUNT = "mes.getimcallavacount";
	/**
	 * Both shapes exist for the mes module: this field is dotted (mes.getimuid), while
	 * MES_GET_IMTOKENCHECK near the top is a /mes path. Matching one against the other fails.
	 */
	public static final String IM_GET_UID = "mes.getimuid";
	public static final String IM_YC_CALL_AVA_COUNT = "/mes/doublereply";
	public static final String IM_GUIDE_CLICK = "/zcmim/mes/recCard/guideClick";
	public static final String IM_RECOMMONDREPLY = "/zcmim/mes/recommendreply";
	public static final String IM_DETAIL_RIGHTTOPCONFIG = "/im/detail/righttopconfig";
	/**
	 * resume redpoint interface
	 */
	public static final  String JOB_GET_CHAT_RESUMEINFO = "/mes/resumeinfo/v2";

	public static final String GET_USER_QUICK_REPLY = "/mes/quickreply/v2";
	public static final String SET_USER_UNFIT = "/feedback/unfit";
	/**
	 * The two feedback paths share the /feedback prefix with INVI_POPNUMBER further down, and each
	 * is a separate literal.
	 */
	public static final String ZCM_CHAT_MARK = "/feedback/zcm/update";



	/**
	 * Search interface
	 * */
	public static final String SEARCH_SUGGEST = "/search/suggest";
	/**
	 * APP startup throy data reporting
	 */
	public static final String ZCM_STARTUPREPORT="zcm/startUpReport";
	public static final String VIDEO_INTERVIEW_RESUME_OPERATE = "interview.resumeoperate";
	public static final String JOB_GET_MATCHJOB = "job.matchjob";
	public static final String JOB_GET_JOB_TYPE = "job.getjobtype";
	public static final String JOB_GET_JOB_LIST_ITEM = "job.getjobitem";
	public static final String JOB_GET_NAVIGATION = "job.navigation";
	public static final String JOB_GET_EDU_LIST = "job.edulist";
	public static final String JOB_GET_AGE_LIST = "job.agelist";
	public static final String JOB_GET_WEFLARE = "job.welfare";
	public static final String JOB_GET_WORDEXPERLIST = "job.wordexperlist";
	/**
	 * The method part here is camel case (getAllJobType), unlike most job. names in this block,
	 * and the case must be kept as written.
	 */
	public static final String JOB_GET_ALL_JOB_TYPE = "job.getAllJobType";
	public static final String JOB_GET_CATE_BY_ENT = "job.getcatebyent";
	public static final String JOB_GET_INDU_LIST = "job.publishindustry";
	public static final String JOB_GET_INDU_CATE_LIST = "job.industrycate";
	public static final String JOB_GET_JOBTYPELIST = "job.getjobtypelist";
	public static final String JOB_GET_TYPE_TAG = "job.getjoblabelv2";
	public static final String JOB_GET_DESCRIBE_TEMPLATE = "job.getjobmodel";
	public static final String JOB_DESCRIBE_TEMPLATE_STATUS = "job.hasjobmodel";
	public static final String JOB_GET_WORK_ADDRESS = "job.getworkaddress";
	public static final String JOB_ADD_WORK_ADDRESS = "job.addworkaddress";
	public static final String JOB_SUPERINFO_STOP = "job.jobSuperInfoStop";
	public static final String JOB_LOOK_COMPANY_CITY = "user.getcompanyaddress";
	public static final String JOB_GET_POSITION_CLOSE_STATE = "job.positionclosestate";
	public static final String JOB_GET_AI_REFRESH_JOB_LIST = "job.getairefreshjoblist";
	public static final String JOB_INFOSHELFUP = "job.infoshelfup";
	public static final String JOB_INFOSHELFDOWN = "job.infoshelfdown";
	public static final String JOB_PUBLISH = "job.categorypubliublish";
	public static final String PUBLISH_CHECK_NEW_USER = "job.newuser";
	public static final String JOB_PUBLISH_GJ_GUIDE = "job.postSuccess";
	/**
	 * This job-block field holds a slash-led, camel-case single-segment path rather than a job.
	 * name.
	 */
	public static final String JOB_QR_CODE = "/getImageUrl";
	public static final String JOB_NEW_USER_AUTHEN_GUIDE = "auth.getnewuserauthv2";
	public static final String JOB_SUPER_CARD = "job.cardpurchase";
	public static final String JOB_TAB_GUIDE = "job.jobTabGuide";
	public static final String JOB_AGENT_COMPANY_LIST = "job.dzcompany";
	public static final String JOB_DELETE_POSITION = "job.deleteposition";
	/**
	 * The two business fields here are non-final in a block whose other fields are final.
	 */
	public static String BUSINESS_POSTION_REFRESH_STATE = "business.jobrefresh";
	public static String BUSINESS_POSTION_BUS_STATE = "business.jobstatev3";
	public static final String GET_USER_ADVATA_CONFIG = "user.iconselect";
	public static final String USER_CONFIRM_ADVATA = "user.iconselectconfirm";
	public static final String USER_CANCEL_ADVATA = "user.iconselectcancel";

	//BD connecting bridges
	public static final String JOB_B_EXCHANGE_WECHAT = "/zcmim/weixin/exchange";
	public static final String JOB_B_EXCHANGE_WECHAT_AGREE = "/zcmim/weixin/agree";
	public static final String JOB_B_EXCHANGE_WECHAT_REJECT = "/zcmim/weixin/reject";

	/**
	 * Video interview
	 * */
	public static final String VIDEO_INTERVIEW_JOBLIST = "multiinter.joblist";
	public static final String VIDEO_INTERVIEW_INVITE = "multiinter.invite";
	public static final String VIDEO_INTERVIEW_WXSHARE = "multiinter.wxshare";
	public static final String VIDEO_INTERVIEW_PRENEWROOM = "multiinter.prenewroom";
	public static final String VIDEO_INTERVIEW_NEW_ROOM = "multiinter.newroom";
	public static final String VIDEO_INTERVIEW_ROOM_USERS = "multiinter.roomusers";
	public static final String VIDEO_INTERVIEW_ROOM_LIST = "multiinter.roomlist";
	public static final String VIDEO_INTERVIEW_CANCEL_ROOM = "multiinter.cancelroom";
	/**
	 * interview.resumelistv2 and VIDEO_INTERVIEW_RESUME_OPERATE use the interview module, while
	 * the fields around them use multiinter.
	 */
	public static final String VIDEO_INTERVIEW_RESUME_LIST = "interview.resumelistv2";
	public static final String VIDEO_INTERVIEW_CANCEL = "interview.cancel";
	public static final String VIDEO_INTERVIEW_GET_PHONE = "interview.getphone";
	public static final String VIDEO_INTERVIEW_GET_FEEDBACK = "/interview/feedbacktype";
	public static final String VIDEO_EDITOR_MUSIC = "ent.companymusic";
	public static final String JOB_MULTIINTER_AUTH = "multiinter.auth";
	public static final String JOB_MULTIINTER_VIDEOPAGES = "multiinter.videopages";

	//Interface category
	//Get the category interface
	public static final String JOB_GET_JOBSELECTTYPE = "job.jobselecttypev3";

	//publish report
	public static final String JOB_PUBLISH_CHECK  = "job.postPositionGuideRouter";

	//Trace code
	public static final String JOB_USER_GUIDE_STEP = "user.guidestep";
	public static final String JOB_USER_GUIDE_JOB = "user.guideinfolist";

	//additional post interface
	public static final String ADDITIONAL_POST_GUIDE = "job.additionalpostguide";

	/**
	 * Recommended Resume Interface Class for Post Publishing
	 * */
	public static String GET_PUBLISH_GUIDE_RESUME_LIST = "/recommend/afterPostJob";

	/**
	 * The six catering fields span three modules (user., job., ent.). The GJ prefix on the field
	 * names does not determine which module a value names.
	 */
	public static final String GJ_CATEING_SWITCH = "user.setrestaurantstate";
	public static final String GJ_CATEING_DATA = "user.restaurantsetguide";
	public static final String GJ_CATEING_CONFIG = "job.getState";
	public static final String GJ_CATEING_TYPE = "ent.getrestauranttype";
	public static final String GJ_STORE_SCALE = "ent.getshopscale";
	public static final String GJ_CATEING_JOBLIST = "job.getRestaurantJoblist";

	public static final  String SEND_IM = "mes.sendim";

	public static final  String GJ_INVITE_LIST = "invi.gjinvitelist";

	/**
	 * for video interview
	 */
	public static final String AI_HR_ENTRANCE_INFO = "aihr.getentranceinfo";
	public static final String AI_HR_GET_COMPETITIVE_JOBS = "aihr.competivejobsv2";
	/**
	 * This non-final auth. field sits among final aihr. and /aiinter values.
	 */
	public static String GET_USER_AUTH_STATE = "auth.getuserstatev2";
	public static final String AI_HR_GET_COMPETITIVE_INFO = "aihr.competiveinfo";
	public static final String AI_HR_DESC_INFO = "aihr.getbasicinfo";
	public static final String AI_HR_REPORT_ACTIONS = "aihr.reportaction";
	public static final String AI_INTER_GET_AI_INTER_INFO = "/aiinter/getaiinterinfo";
	public static final String AI_INTER_SET_AI_INTER_INFO = "/aiinter/setaiinterinfo";
	public static final String AI_INTER_GET_JOB_LIST = "/aiinter/getjoblist";
	public static final String AI_INTER_GET_QUELIST = "/aiinter/imchatcontent";
	public static final String AI_INTER_SEND_INVITE = "/aiinter/sendimchatcard";
	public static final String AI_INTER_QUESTIONS_CHECK = "/aiinter/questioncheck";
	public static final String AI_INTER_GET_QUESTIONS = "/aiinter/getquestions";
	public static final String AI_INTER_SAVE_QUESTIONS = "/aiinter/savequestions";
	public static final String AI_VIDEO_SKIP_QUESTION_BEFORE_INFO = "/aiinter/getinfostate";
	public static final String AI_VIDEO_GET_USER_RESUME_INFO = "/aiinter/getresumeurl";
	public static final String VIDEO_AIINTER_COMPLAINT = "/aiinter/complaint";
	public static final String VIDEO_AIINTER_SUITMARK = "/aiinter/suitmark";
	public static final String AI_INTERVIEWPOPUP = "job.aiinterviewpopup";
	/**
	 * video reply interface
	 */
	public static final String VIDEO_AIINTER_GET_VIDEO = "/aiinter/getvideo";
	public static final String LIVE_PUSHER_OPERATION_ENTRANCE = "/zplive/entrance";

	/**
	 *End the dialog interface
	 * */

	public static final String LIVE_STOP_DIALOG_INFO = "/newConnection/homePage";

	/**
	 * Pop-up point interface
	 */
	public static final String INVI_POPNUMBER = "/feedback/detainrecord";

	/**
	 * invitation card payment page
	 */

	public static final String INVITECARDBUY_ZCM_PAYCENTER = "/invitecardbuy/zcm/paycenter";
	/**
	 * These two paycenter paths share the /zcm/paycenter tail but differ in their first segment.
	 */
	public static final String JOB_RIGHTBUY_PAYCENTER = "/rightbuy/zcm/paycenter";

	/**
	 *live stream
	 */
	public static final String ZCM_LIVE_JOB_LIST = "/zplive/joblist";
	public static final String ZCM_LIVE_CITY_DATA = "/zplive/getcity";
	public static final String ZCM_LIVE_MESSAGE_FILTER = "/zplive/message";
	public static final String ZCM_LIVE_MY_DATA = "/zplive/mydata";
	public static final String ZCM_LIVE_END_DATA = "/zplive/stopdata";
	public static final String ZCM_LIVE_BOOKING_INFO = "/zplive/bookinginfo";
	public static final String ZCM_LIVE_BOOKING = "/zplive/booking";
	public static final String ZCM_LIVE_SHARE = "/zplive/share";
	public static final String ZCM_LIVE_GUIDE_REPORT = "/zplive/report";
	public static final String ZCM_LIVE_CHECK_VIOLATION = "/zplive/checkviolation";
	public static final String ZCM_LIVE_START = "/zplive/openlive";
	public static final String ZCM_LIVE_PUSH_STATUS = "/zplive/stream/status";
	public static final String ZCM_LIVE_PUSH_STATUS_UPDATE = "/zplive/stream/update";
	public static final String ZCM_LIVE_ADD_JOB_LIST = "/zplive/addjoblist";
	public static final String ZCM_LIVE_CHECK_BOOKING = "/zplive/checkbooking";
	/**
	 * This is the only non-final field among the /zplive paths, so it is the only one that cannot
	 * appear in an annotation or a case label.
	 */
	public static String ZCM_LIVE_GET_AUTH = "/zplive/guideauth";
	public static final String ZCM_LIVE_SWITCH_JOB = "/zplive/joblaunch";
	public static final String ZCM_LIVE_GETCOMMENTS = "/zplive/getcomments";
	public static final String ZCM_LIVE_GETVIEWERS = "/zplive/getviewers";
	public static final String ZCM_LIVE_CHECK_BOOKING_STATUS = "/zplive/bookingstatus";
	public static final String ZCM_LIVE_CONFIG = "/zplive/config";
	/**
	 * Intermarket survey interface
	 * */

	public static final String SURVEY_BG_GET_RECORD_LIST = "survey.getrecordlist";
	/**
	 * The survey fields are all final dotted names in one module, differing only in the method
	 * part.
	 */
	public static final String SURVEY_BG_NOBLE_ALERT = "survey.noblealert";
	public static final String SURVEY_BG_CHECK_JUMPURL = "survey.jumpurl";
	public static final String SURVEY_BG_CHECK_IDCARD = "survey.checkidcard";
	public static final String SURVEY_PAY = "survey.pay";
	public static final String SURVEY_GET_BG_SURVEY_INFO = "survey.getbgsurveyinfo";

	public static String NOBLE_REPORT_FEED_BACK_INFO = "noble.reportfeedbackinfo";
	// The tree names no method for the noble popup; this name follows the "noble." entries above.
	public static String NOBLE_POPUP_INFO = "noble.popupinfo";
	/**
	 * business card edit
	 * */
	public static final String CM_GET_BUSINESS_CARD = "user.getbusinesscard";
	/**
	 * The business-card fields use the user module. CM_FRESH_MSG below switches to msg, although
	 * it also carries the CM prefix.
	 */
	public static final String CM_SET_BUSINESS_CARD = "user.setbusinesscard";
	public static final String CM_GET_BUSINESS_CARD_FOR_EDIT = "user.getbusinesscardforedit";
	public static final String CM_GUIDEFUNC = "user.guidefunc";
	public static final String CM_GETAUTHSTATE = "user.getauthstate";
	public static final String CM_UPLOAD_PHONE_BOOK = "user.uploadphonebook";
	public static final String CM_ALLSERVICE = "user.allservice";


	public static final String CM_FRESH_MSG="msg.freshmsg";

	public static final String JOB_BATCH_PUBLISH = "job.batchpublish";

	/**
	 *frined circle
	 */
	public static final String CM_INTERACTIONENTRY = "msg.aggregatemsg";
	public static final String CM_RECENT_LIKE = "msg.praiselist";
	public static final String CM_RECENT_COMMENT = "msg.commentlist";
	public static final String CM_ADD_FRIEND = "friend.applyfriend";
	public static final String CM_GET_FRIEND_LIST = "friend.friendlist";
	public static final String CM_FRIEND_RECOMMEND_LIST = "friend.recommendlist";
	public static final String CM_FRIENDAPPLY= "msg.applyfriendlist";
	/**
	 * Although it is in the friend group, this field names the im module. The friend-circle fields
	 * mix msg., friend., im. and news. values.
	 */
	public static final String CM_CHECK_FRIEND_STATUS = "im.checkstatus";
	public static final String CM_FEED_PAGE = "news.chosenindex";
	public static final String CM_FEED_BY_DAY = "news.chosenlist";


	//Get the list of areas
	public static final String CM_GET_TOPIC_LIST_BY_CATE = "news.gettopicbytype";

	//Check out the details of the dynamic
	public static final String CM_GET_NEWS_DETAIL = "news.getnewsdetail";

	//Enter a keyword to query the topic
	public static final String CM_GET_TOPIC_BY_KEY = "news.gettopicbykey";

	//Get a list of topics about dynamics
	public static final String CM_TOPIC_LIST = "news.topiclistv2";

	//Dynamic list of categories
	public static final String CM_TOPIC_CATE_LIST = "news.alltopictype";

	//Get dynamics
	public static final String CM_GET_DYNAMIC_LIST = "news.newslist";
	//publish a dynamic
	public static final String CM_PUBLISHDYNAMIC = "news.publish";
	/**
	 * The share-count field holds news.shareinfo, and the field-name prefix CM does not appear in
	 * the value.
	 */
	public static final String CM_UPDATE_SHARE_NUM= "news.shareinfo";

	public static final String CM_NEWS_UPLOAD_VIEW_LOG = "news.uploadviewlog";

	//Get the topic of recommendation
	public static final String CM_RECOMMENDLIST = "news.recommendlist";

	//Share information
	public static final String CM_GET_SHARE_INFO = "news.infosharemessage";
	//Like the interface
	public static final String CM_PRAISE="news.praise";
	//comment on an interface
	public static final String CM_DO_COMMENT = "news.comment";
	//reply to the interface
	public static final String CM_DO_REPLY = "news.reply";

	//comment the list of interfaces
	public static final String CM_COMMENT_LIST = "news.commentlist";

	//reply to the list of interfaces
	public static final String CM_REPLY_LIST = "news.replylist";

	//like the comment interface
	public static final String CM_COMMENT_PRAISE = "news.commentpraise";

	//deletes a dynamic
	public static final String CM_DEL_DYNAMIC = "news.deletenews";

	//delete comments and replies
	public static final String CM_DEL_COMMENT = "news.deletecomment";

	//vote on a topic option
	public static final String CM_VOTE_OPTION = "news.votetopic";


	public static final String CM_PUBLISH_ALLTOPIC = "news.alltopic";
	/**
	 * This non-final user. field follows a run of final news. values.
	 */
	public static String USER_GET_MY_SERVICE = "user.getmyservice";

	//real-name authentication interface class
	public static final String JOB_ENTERPRISE_AUTH_STATUS = "/auth/app/enterpriseAuthStatus";
	/**
	 * Both authentication paths share /auth, and the enterprise status path adds an /app segment.
	 */
	public static final String INVITE_GUIDE_AUTH_INFO = "/auth/authGuideInfo";

	/**
	 * Big brand
	 */
	public static String GET_SET_BRAND = "ent.setbrand";
	public static String GET_MODIFY_BRAND = "ent.modifybrand";

	/**
	 * Real-pass
	 */
	public static final String PICAUTH_UPLOAD = "picauth.upload";

	/**
	 * Most dotted values here have one dot, but this one has four. Taking the text before the
	 * first dot gives business, and taking the text after the last dot gives entrance.
	 */
	public static final String BUSINESS_PROMOTE = "business.product.recommend.strategy.entrance";

	public static final String APP_HOME_SKIN = "appskin.getconfig";

	public static String BUSINESS_MESSAGE_FLOW_BOOT = "business.messageflowbootv2";

	/**
	 * The two fastshelf fields use their own module, while the shelf-up dialog and guide fields
	 * next to them use job. names with mixed case.
	 */
	public static final String JOB_QUICK_BUY_ORDER = "fastshelf.buy";
	public static final String JOB_QUICK_SHELF_UP = "fastshelf.use";
	public static final String JOB_QUICK_SHELF_UP_DIALOG = "job.jisuUseShelfup";
	public static final String NEW_BUSINESS_SHELFUP= "job.newBusinessShelfup";
	public static final String NEW_BUSINESS_SHELFUP_PRE= "job.newBusinessShelfupPre";
	public static final String JOB_GETSPEEDPACK= "job.getspeedpack";
	public static final String JOB_SHELFUPPRELIST = "job.shelfupprelist";
	public static String JOB_PACKAGE_CLICK_REPORT = "job.packageclickreport";
	public static final  String MESSAGE_HONOUR_WEEK_USER = "honourweek.userachievement";
	public static final String  MESSAGE_HONOUR_WEEK_SHARE = "honourweek.usershare";
	public static final  String JOB_PUBLISH_GJ_CARD_USE = "job.chaozhikaxiaohao";
	public static final String JOB_POSTER_GET_JOB_LIST = "jobposter.getjoblist";
	public static final String JOB_POSTER_GET_QR = "jobposter.getqrcode";
	/**
	 * The v2 QR field sits beside the unversioned one, and both remain in use as separate
	 * constants.
	 */
	public static final String JOB_POSTER_GET_QR_V2 = "jobposter.getqrcodev2";
	public static final String JOB_POSTER_GET_MODEL_INFO = "jobposter.getmodelinfo";
	public static final String JOB_YOUXUAN_PRO_POPUP = "job.youxuanProPopup";
	public static final String JOB_POSTER_POST_SHARE = "jobposter.shareposter";
	public static final String JOB_POSTER_GET_AWARD_INFO = "jobposter.getawardinfo";
	public static final String JOB_POSTER_POST_DELIVERY_INFO = "jobposter.postdeliveryinfo";
	public static final String JOB_GUIDE_QUICK_BUY = "job.jisuBuyShelfup";
	/**
	 * Five of the seven audit fields use applyaudit, while AUDIT_GET_PDF_URL and AUDIT_SELF_SUBMIT
	 * use selfaudit.
	 */
	public static final String AUDIT_GET_INFO = "applyaudit.auditgetinfo";
	public static final String AUDIT_GET_PDF_URL = "selfaudit.getwordurl";
	public static final String AUDIT_SUBMIT = "applyaudit.auditsubmit";
	public static final String AUDIT_SELF_SUBMIT = "selfaudit.auditsubmit";
	public static final String CHECK_AUDIT_STATE = "applyaudit.auditresult";
	public static final String AUDIT_PROGRESS = "applyaudit.auditprogress";
	public static final String AUDIT_CANCEL = "applyaudit.auditcancel";
	public static final String ZCMSERVICE_VISIT = "auth.zcmservice";
	public static String COIN_GET_EXPIRE_CATCOIN = "coin.expirecatcoin";

	public static String RECOMMAND_COM_LIST_BY_PHONE = "ent.searchcombymobile";

	public static final  String AUTH_RESULT_GUIDE = "auth.entguide";
	public static final String JOB_GET_WX_BINDING = "wxbind.wxbindaddentrance";

	/**
	 * Video interview
	 */
	public static final String VIDEO_AI_INTER_UNREAD = "/aiinter/unreadvideo";

	public static String WOS_GET_TOKEN = "wos.gettoken";
	/**
	 * This value and ZCM_STARTUPREPORT join two parts with a slash but have no leading slash, a
	 * third shape distinct from both dotted names and slash-led paths.
	 */
	public static final String ZCM_REPORT = "zcm/report";

	/**
	 * All five resume fields in this run are non-final, so each can be reassigned independently.
	 */
	public static String RESUME_GET_CAT_LIST = "resume.getcatlist";
	public static String RESUME_GET_GETREMAIN = "resume.getremain";
	public static String RESUME_GET_LOCAL_LIST = "resume.getlocallist";
	public static String RESUME_GET_HOTJOB_KEY_WORD = "resume.getkeyword";

	public static String RESUME_RECOMMEND_DATA_LIST = "resume.resumereclistv4";

	public static final String UIDTRANSFORM_CONFIGLIST = "uidtransform.configlist";

	/**
	 * These two visitor fields use different shapes, one a /zcm path and the other a dotted name
	 * ending in v2, and both are non-final.
	 */
	public static String VISITOR_GET_INTEREST_ME_LIST = "/zcm/visitor/interests";
	public static String VISITOR_SET_READ = "visitor.setinterestmestatusv2";

	public static final String WELCOME = "/welcome";

	/**
	 * These two values are absolute URLs, unlike every other value in the class, which is a
	 * relative path or a dotted name.
	 */
	public static final String XMINI_CARD_GET_STYLES = "https://im-template.example/template/styleconfig";
	public static final String XMINI_CARD_GET_TEMPLETES = "https://im-template.example/template/layoutconfig";
}
