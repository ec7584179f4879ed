/*
 * Holds application-wide settings as static members of one class: debug switches, base addresses
 * of the remote services the client calls, local storage folder names, a map of resume-source
 * labels, and a random picker over a list of image download hosts. Many addresses are built by
 * joining a base constant with a path. Others are templates that callers must finish through
 * String.format or by appending a value. Static final fields with constant initializers are
 * inlined into calling classes at compile time. Non-final fields, and those built from
 * File.separator or a method call, are read at runtime. Static initializers run top to bottom, so
 * an initializer may only rely on members declared above it.
 */
package com.dortefen.client.framework.protoconfig.constant.config;

import java.io.File;
import java.util.HashMap;

/**
 * @description:定义有关应用的常量
 */
public class Config {
    /**
     * These flags are compile-time constants, so javac can drop code guarded by an if on them and
     * copies their values into other classes; changing one means rebuilding every class that reads
     * it.
     */
    public static final boolean DEBUG_MODE = false;//是否调试模式
    public static final boolean REMOTE_DEBUG = false;//是否远程调试
    public static final boolean WPUSH_DEBUG_MODE = false;//是否PUSH调试模式
    public static final boolean IMSDK_DEBUG_MODE = false; //是否IMSDK调试模式
    public static final boolean IMSDK_SINGLE_MODE = true; //是否IMSDK 单进程模式 true 为单进程模式
    public static final boolean UI_TEST_MODE = false;//是否UI测试
    public static final boolean IS_BETA = false;
    public static final boolean IS_RESUME_REMIND = false;
    /**
     * Not final, so unlike most neighbours it is read at runtime and other code may reassign it;
     * every read sees the latest assignment.
     */
    public static String HTTP_SOURCE = "zhaocaimao-android";
    public static final String BANGJOB_BASE_URL_DEBUG = "https://zpbb.jobs.example";
    public static final String BASE_DEBUG_URL = "https://webbangbang.jobs.example";// 测试AC
    public static final String BASE_URL_DEBUG = "https://webbangbang.jobs.example";
    public static final String ZCM_COMMON_BASE = "https://zcmcommon.jobs.example";
    public static final String ZCM_OPERATION_URL = "https://zcmoperation.jobs.example/zcm/operation/api";// 运营

    public static final String BANGJOB_BASE_URL = "https://zpbb.jobs.example";
    public static final String BANG_BASE_URL = "https://bangbang.jobs.example";
    public static final String BASE_URL = "https://webbangbang.jobs.example";// 正式AC
    public static final String ROOT_URL = "jobs.example";

    public static final String ENCRPTY_ZCM_CIRCLE_BASE_URL = "https://zcmcircle.jobs.example/zcm/circle/api";// 正式圈子
    public static final String ENCRPTY_ZCM_COMMERCE_BASE_URL = "https://zcmcommerce.jobs.example/zcm/commerce/api";
    public static final String ENCRPTY_ZCM_LOGGER_BASE_URL = "https://zcmlogger.joblog.example/zcm/logger/api";
    public static final String ENCRPTY_ZCM_USER_BASE_URL = "https://gjuser.joblog.example/zcm/user/api";// 正式个人中心
    public static final String ENCRPTY_ZCM_TRACE_UPLOAD_BASE_URL = "https://zcmlogger.joblog.example/zcm/logger/api/post_log";//用户轨迹日志上传
    public static final String ENCRPTY_ZCM_SEC_INFO_UPLOAD_BASE_URL = "https://zcmlogger.joblog.example/zcm/logger/api/post_log";//手机隐私安全信息上报


    public static final String ZCM_LOG_BAT_UPLOAD_URL = BASE_URL + "/zcmlog/batreport";// 日志上报新url
    public static final String ZCM_LOG_UPLOAD_URL = ZCM_LOG_BAT_UPLOAD_URL + "?s=1";// 日志上报url
    /**
     * These static booleans have no initializer, so they start as false and can be switched at
     * runtime.
     */
    public static boolean ZCM_LOG_REPORT_TEST;
    public static boolean WEBVIEW_DEBUG_MODE;
    public static boolean H5_OFFLINE_PACKAGE_TEST_MODE;

    public static boolean ZLOG_UPLOAD_QUICK_MODE;
    public static final String ZLOG_UPLOAD_CONFIG_URL = "https://cfg.jobs.example/v1/config";
    public static final String ZLOG_UPLOAD_CONFIG_URL_LIST = "https://cfg.jobs.example/v1/config/list";
    public static final String ZLOG_DEBUG_LIST_URL = "https://a.jobcdn.example/zcma/log/info.json";
    public static final String ZLOG_UPLOAD_URL = "https://logupload.jobs.example/file/upLoad";

    public static final String ZCM_REPORT = "https://zcmreport.jobs.example/";

    /**
     * The query string already carries parameters, so any extra parameter must be appended with
     * "&" rather than "?".
     */
    public static final String COMMON_FEEDBACK_URL = "https://helps.jobs.example/feedback?siteId=5502&templateId=9513&terminal=M&sourceType=zcmm-*-*-*";// 咨询与建议

    /**
     * Not final, so these page addresses can be replaced at runtime, and callers always read the
     * current value.
     */
    public static String USER_QUALIFY_SEARCH = "https://i.jobs.example/6J7N9z";
    public static String USER_PRIVACY = "https://i.jobs.example/6IhtvL";
    public static String USER_USE_PROTOCOL = "https://i.jobs.example/6J7aj7";
    public static String USER_LOGIN = "https://i.jobs.example/6Yh8Yv";
    public static String USER_LOG_OUT_ACCOUNT_PAGE = "https://h5-cdn.jobs.example/ee/hrg-fe/zcm/zcm-close-account/index.html";

    public static final String PROMOTION_AGREEMENT = "https://helps.jobs.example/question/detail?siteId=5502&terminal=APP&contentId=314268&sourceType=58app-nr-zpsjb-tggm&spReturn=1&showType=zcm";// 推广协议
    public static final String PRODUCT_DESCRIPTION = "https://helps.jobs.example/question/detail?siteId=5502&terminal=APP&contentId=314453&sourceType=58app-nr-zpsjb-tggm&spReturn=1&showType=zcm";// 产品说明

    public static final String CIRCLE_VERSION = "1.0";

    public static String CUSTOM_JOB = "https://yingxiao.jobs.example/myservice?client=zcm58";// 联系客服
    public static final String CATEGORY_UPDATE_URL = BANG_BASE_URL + "/zp/category/newcategoryver.xml";
    public static final String MOVE_SUB_NOTIC_CONFIG_URL = "https://a.jobcdn.example/zcma/appconfig/forceNotify.json";
    public static final String SYS_CONFIG_URL = "https://a.jobcdn.example/zcma/appconfig/config.xml";
    public static final String ONE_CONFIG_URL = "https://a.jobcdn.example/zcma/appconfig/one.json";
    public static final String TWO_CONFIG_URL = "https://a.jobcdn.example/zcma/appconfig/two.json";
    public static final String PRIVACY_CONFIG_URL = "https://a.jobcdn.example/zcma/appconfig/privacy.json";
    public static final String RESUME_RECOMMEND_URL = "https://hrgnode.jobs.example/zcm/resumemask";
    public static final String CPC_INTRODUCE_URL = "https://hrgnode.jobs.example/zcm_intropage/precise";

    /**
     * 5 * 1000 gives 5000, which is five seconds if read as milliseconds; the next constant caps
     * attempts at 3.
     */
    public static final int SOCKET_TRY_INTERVAL = 5 * 1000;
    public static final int SOCKET_MAX_TRY_TIME = 3;
    public static final String GJ_UPLOAD_SERVER_URL = "https://app.classifieds.example/datashare";
    public static final String GUIDE_LGOIN_PUSH_URL2 = "https://static.jobs.example/crop/m/peipei/html/wx_1471864371.html";
    public static final String GUIDE_LGOIN_PUSH_URL3 = "https://static.jobs.example/crop/m/peipei/html/wx_1471503020.html";
    public static final String GJ_SERVER_PICTURE_URL = "https://tct3.classifiedstatic.example/";
    public static final String CHANNEL_ID = "1";
    public static final String MISCRECU_SHARE_IMAGE_URL = "https://img.jobcdn.example/ds/qiye/m/wzp_logo.png";
    public static final String SDK_LIST_URL = "https://i.jobs.example/75yCU9";
    public static final String SDK_LIST = "https://i.jobs.example/8722tZBUCE";
    public static final String SDK_LIST_PAGE_TITLE = "个人信息清单及SDK列表";
    public static final String JOBONE_PACKAGE = "jobone";
    public static final String ZCM_PACKAGE = "zcm";
    public static final String AUTH_IMAGE_UPLOAD_SERVER_URL = "https://upload.jobcdn.example";
    public static final String AUTH_IMAGE_DOWNLOAD_SERVER_URL = "https://nocdn.jobcdn.example";
    public static final String DIR_ROOT = "58bangjob";
    /**
     * "%1$s" is a positional java.util.Formatter placeholder, so the image and audio folder names
     * below must go through String.format with one argument before use.
     */
    public static final String FORMAT_USRE_NAME = "%1$s";
    /**
     * File.separator is not a compile-time constant, so these paths are built when the class
     * loads. On a system using "/", DIR_IMAGE is "58bangjob/%1$s/image", and
     * String.format(DIR_IMAGE, "u1") gives "58bangjob/u1/image".
     */
    public static final String DIR_CACHE = DIR_ROOT + File.separator + "cache";
    public static final String DIR_UPDATE_APK = DIR_ROOT + File.separator + "update";
    public static final String DIR_IM_UPDATE_APK = DIR_ROOT + File.separator + "autoupdate";
    public static final String DIR_IMAGE = DIR_ROOT + File.separator + FORMAT_USRE_NAME + File.separator + "image";
    public static final String DIR_AUDIO = DIR_ROOT + File.separator + FORMAT_USRE_NAME + File.separator + "audio";
    public static final String FILE_NAME_EXTENSION_MESSAGE_IMAGE = ".jpg";
    /**
     * 20 * 60 * 1000 = 1,200,000, twenty minutes in milliseconds, well inside the int range.
     */
    public static final int LOG_UPLOAD_INTERVAL = 20 * 60 * 1000;
    public static final int KZ_SOURCE = 1;
    public static final int SOURCE = 13;
    public static final String CHANNEL_COOK_UNION_ID = "job_471";

    public static final String PAYFROM = "10";
    public static final String HOTFIX_CHECK_URL = "https://a.jobcdn.example/zcma/tinker";
    //hotfix patch目录
    public static final String HOTFIX_PACTH_DIR = "/hotfix/path";
    //hotfix下载目录
    public static final String HOTFIX_PATH_DOWNLOAD_DIR = "/hotfix/download";
    public static final String BUGLY_APPID = "YOUR_BUGLY_APPID";
    public static final String APP_NAME = "示例招聘助手";
    public static final String HOTFIX_PATCH_FILE_NAME = ".patch";
    public static final String HOTFIX_PATCH_TMP_FILE_NAME = ".tmp";
    public static final String HOTFIX_PATCH_TOKEN = "";
    public static final String HOTFIX_BUILD_VERSION = "";
    /**
     * Unlike DIR_CACHE, this path begins with "/", giving "/58bangjob/images", and it is built
     * from "/" rather than File.separator.
     */
    public static final String IMAGE_CACHE_DIR = "/" + DIR_ROOT + "/images";

    public static final String COOK_UNION_GIFT_DETAIL_PAGE_TITLE = "资源包详情";
    public static final String COOK_UNION_GIFT_DETAIL_URL = "https://wssta.classifieds.example/recomm_work/entry_canyinbaoming/detail?inzcm=1";
    public static final String COOK_UNION_SHOW_URL = "https://wssta.classifieds.example/recomm_work/entry_caterspecial?inzcm=1";
    public static final String GANJI_UPDATE_PASSWD_URL = "https://wssta.classifieds.example/safetylevel/changepwd?inzcm=1";
    public static final String GANJI_UPDATE_PASSWD_PAGE_TITLE = "修改密码";
    public static final String COOK_UNION_SHOW_TITLE = "示例联盟招聘专场";
    public static final String DAILY_REPORT_URL = "https://qy.m.jobs.example/data/center?app=zcm";
    public static final String FRESCO_RESOURCE_DIR = "res://com.dortefen.bangjob/";
    public static final String FRESCO_LOCAL_PREFIX = "file://";
    public static final String DEFAULT_IMAGE = "https://pic2.jobcdn.example/nowater/fangfe/n_v22a8ef4e1f4b44f738fd00ecd2bb32e98.png";
    public static final String GANJI_FREE_INVITE_PIC = "https://a.jobcdn.example/zcma/ganji/invite-background-img.png";
    public static final String JOB_EXPIRE_TIP_PIC = "https://a.jobcdn.example/zcma/ganji/expire-dialog-img.png";
    public static final String FIND_PWD_BYMOBILE = "https://passport.jobs.example/forget/mclient/forgetbymobile";
    public static final String RESET_PWD = "https://passport.jobs.example/forget/mclient/resetpassword";
    public static final String RESET_PWD_BY_EMAIL = "https://passport.jobs.example/forget/mclient/forgetbyemail";
    public static final String INVALIDATE_AUTHCODE = "https://passport.jobs.example/forget/mclient/checkmobilecode";// mobile手机号
    /**
     * 简历来源类型及对应的提示
     */
    public static final HashMap<Integer, String> RESUME_TYPE = new HashMap<Integer, String>(){
        {
            // Filled by double-brace initialization, which creates an anonymous HashMap subclass.
            // Only the reference is final, so entries can still be changed. Codes 4, 5 and 6 share
            // one label, and get() on any other code returns null.
            put(1, "下载简历");
            put(2, "投递简历");
            put(3, "赠送简历");
            put(4, "看过电话");
            put(5, "看过电话");
            put(6, "看过电话");
            put(7, "来自微信分享");
            put(8, "来自QQ分享");
        }
    };
    /**
     * Interface fields are implicitly public static final, so these behave as two string constants
     * naming processor ABIs.
     */
    public interface ABI {
        String armabi_v7a = "armeabi-v7a";
        String arm64_v8a = "arm64-v8a";
    }

    public static String CATMONEY_INSTRUCTIONS = Config.BANGJOB_BASE_URL + "/zcm/v2/catcoinillustrate";//猫币使用说明
    public static String CATMONEY_PAGE = Config.BANGJOB_BASE_URL + "/zcm/v2/catcoinentrance";//猫币首页
    public static String MONEY_BY_PERSON = Config.BANGJOB_BASE_URL + "/zcm/api/v2/moneyjob/moneyjobpage";

    /**
     * Ends with "/", so a caller appends the next path segment directly.
     */
    public static final String LOCATION_URL = Config.BANGJOB_BASE_URL +  "/zcm/v6/map/zbForBang/";//地图页

    /* 更新 */
    public static final String ZCM_UPDATE_HOST_DEBUG = "https://jllist.jobs.example";
    public static final String ZCM_UPDATE_URL_DEBUG = ZCM_UPDATE_HOST_DEBUG + "/zcm";
    public static final String ZCM_UPDATE_HOST = "https://jllist.jobs.example";
    public static final String ZCM_UPDATE_URL = ZCM_UPDATE_HOST + "/zcm";
    /**
     * These are paths only, with no host, so they must be appended to an update base URL.
     */
    public static final String REPORT_VERSION_URL = "/zp/android/report/ver.xml";
    public static final String UPDATE_HTTP_URL = "/zp/android/update.jsp";

    /* M-Cube */
    public static final String M_CUBE_URL = "https://mcube.jobs.example/";
    /**
     * Ends with "id=" inside the "#" fragment, so the appended item id stays in the fragment and
     * is read by the page itself, never sent to the server.
     */
    public static final String INTEGRAL_DETAIL_URL = Config.BANGJOB_BASE_URL + "/zcm/v4/mall/index#/detail?id=";//积分商品详情页
    public static final String INTEGRAL_QA_URL = Config.BANGJOB_BASE_URL + "/zcm/v4/mall/index#/qa";//积分问答页
    public static final String INTEGRAL_MALL_URL = "https://mjifen.jobs.example?bizLine=10020202&utm_source=zcmapp";//积分商城

    public static final int POST_SOURCEID = 29000013;//该sourceId用于统计发帖追踪
    public static final String ZP_COMMON_BASE = "https://zpcommon.jobs.example";
    /**
     * Ends with "orderId=", so the order id is appended as-is.
     */
    public static final String SUPERCARD_BUYRESULT = "https://h5-cdn.jobs.example/git/hrg-fe/zp-resume/job-to-b/zcm-resume-super-card/index.html#/results?orderId=";

    /**
     * Takes two %s arguments in order, order id then source: String.format(this, "123", "app")
     * gives "...index.html?orderId=123&source=app#/results".
     */
    public static final String SUPER_INTERESTS_BUY_RESULT = "https://h5-cdn.jobs.example/git/hrg-fe/zp-resume/job-to-b/zcm-resume-chat-rights/index.html?orderId=%s&source=%s#/results";

    public static final String ORDER_MOBILE_BASE_URL = "https://ordermobile.jobs.example";
    public static final String ZCM_ZPIM_BASE = "https://zpim.jobs.example";
    public static final String ZCM_ZPJL_BASE = "https://zpjl.jobs.example";
    public static final String PAY_CENTER_URL = "https://paycenter.jobs.example/";
    public static String CHINA_MOBILE_AUTHEN_PROTOCOL = "https://wap.cmpassport.com/resources/html/contract.html";
    public static String CHINA_TELECOM_AUTHEN_PROTOCOL = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
    public static String CHINA_UNICOM_AUTHEN_PROTOCOL = "https://ms.zzx9.cn/html/oauth/protocol2.html";//基础协议
    public static final String ZP_NUMBER_PUBLISH = "https://zppost.jobs.example/";
    public static final String URL_JOB_VIP_REFRESH = "https://mrefreshmgr.vip.jobs.example/";//刷新点数组件接口
    public static final String IM_BASE_URL = "https://im.jobs.example"; //IM正式post请求接口
    public static final String JINGPIN_URL = "https://zppromotion.vip.jobs.example/";
    public static final String SET_JINGPIN_URL = JINGPIN_URL + "m/promotionPage";
    public static final String ZCM_ZPLIST_BASE = "https://jllist.jobs.example";
    public static final String TOP_INTRODUCE_URL = "https://hrgnode.jobs.example/zcm_intropage/settop";
    public static final String PPUSWAP_BASE_URL = "https://ppuswapapi.jobs.example";
    public static final String JIANZHI_POST_BASE_URL = "https://jzpost.jobs.example/";
    public static final String UGC_BASE_URL = "https://ugc.jobs.example/";
    public static final String PIC_BANGBANG_URL = "https://picbangbang.jobs.example/";
    public static String URL_RESUME = "https://jianli.jobs.example/";
    /**
     * The seriesid value is already percent-encoded, so encoding the whole URL again would corrupt
     * it.
     */
    public static String RESUME_PACKAGE_SEARCH_URL = "https://jianli.jobs.example/mresumepackage?from=zcm,detail,other&seriesid=%7B%22slotid%22%3A%22zcm_rencai_czjltc%22%7D";
    public static String RESUME_PACKAGE_RESUME_DOWN_URL = "https://jianli.jobs.example/mresumepackage?from=zcm,detail,other&seriesid=%7B%22slotid%22%3A%22zcm_guanliqiuzhizhe_czjltc%22%7D";
    public static final String ZP_IDENTIFY = "https://zpidentify.jobs.example/zhima/client/authurl";

    /**
     * IM_URL and IM_PORT together name the instant-messaging endpoint; 443 is the standard TLS
     * port.
     */
    public static final int IM_PORT = 443;
    public static final String IM_URL = "im.bangbang.jobs.example";

    // 提升质量分页面
    public static final String PARAM_STRING_URL = "https://em.jobs.example/zhaopin/";
    /**
     * Unread is 1 and read is 0, so a stored flag is truthy exactly when the item is unread.
     */
    public static final int MARK_UNREAD = 1;
    public static final int MARK_READ = 0;
    public static final String DEFAULT_FACE_TEXT = "表情";
    public static final String THIRDLOGIN_GETUNIONID = "https://api.weixin.qq.com/sns/userinfo";
    /**
     * The query holds the literal words ACCESS_TOKEN and OPENID, so the string is only usable once
     * a caller replaces them with real values.
     */
    public static final String WX_UNIONID_URL = THIRDLOGIN_GETUNIONID + "?" + "access_token=" + "ACCESS_TOKEN" + "&openid=" + "OPENID";

    public static final String PASSPORT_BASE_URL = "https://passport.jobs.example";
    public static final String PASSPORT_URL = "https://passport.jobs.example/login/dologin";
    public static final String PASSPORT_DUNLOGIN_URL = "https://passport.jobs.example/app/dunlogin";
    public static final String PASSPORT_DUNLOGINUSERLIST_URL = "https://passport.jobs.example/app/dunlogin_userlist";
    public static final String DEFAULT_URL = "www.bangbang.jobs.example";
    // im 测试AC
    public static final String ZCM_IM_URL_DEBUG = "https://zpim.jobs.example/zcmim";
    /**
     * RTC_ONLINE_MODE starts true; ENCRPTY_MOCK_MODE has no initializer and starts false. Both are
     * mutable.
     */
    public static boolean RTC_ONLINE_MODE = true;
    public static boolean ENCRPTY_MOCK_MODE;

    /**
     * A method call is not a constant expression, so this string is assembled when the class loads
     * and is not inlined into callers; getHalf must not depend on fields declared later.
     */
    public static final String WX_STRING = "YOUR_WX_APPID_PREFIX" + getHalf();

    /**
     * Math.random() is in [0, 1), so multiplying by the array length and truncating gives 0 to
     * length-1. For example, 0.93 * 8 = 7.44 truncates to 7, the last host. The array must stay
     * non-empty. It is declared further down, but it is only read when this method runs, after
     * class loading.
     */
    private static final String DOWNLOAD_SERVER_URL() {
        int serverUrlIndex = (int) (Math.random() * PIC_DOWN_58CDNS.length);
        return PIC_DOWN_58CDNS[serverUrlIndex];
    }

    /**
     * 获取下载地址，从图片下载域名中随机选取一个
     *
     * @return
     */
    public static String getTargetDownloadUrl() {
        // Each call may return a different host, so a caller needing one host for related requests
        // should keep the returned value.
        return DOWNLOAD_SERVER_URL();
    }

    /**
     * 获取微信appid的后半部分
     * @return
     */
    public static String getHalf() {
        // Returns a fixed literal that WX_STRING appends to its prefix during class
        // initialization.
        return "YOUR_WX_APPID_SUFFIX";
    }

    /**
     * A plain string key, not final, so other code may reassign it.
     */
    public static String CONFIG_IM_IS_ONLINE = "config_im_is_online";


    //图片下载服务
    public static final String[] PIC_DOWN_58CDNS = new String[] {
            "https://pic1.jobcdn.example",
            "https://pic2.jobcdn.example",
            "https://pic3.jobcdn.example",
            "https://pic4.jobcdn.example",
            "https://pic5.jobcdn.example",
            "https://pic6.jobcdn.example",
            "https://pic7.jobcdn.example",
            "https://pic8.jobcdn.example",};
}
