/*
 * Holds the hosts and path fragments that the client's requests are built from, and maps integer
 * base-address keys to full base addresses. A static block fills two HashMaps once, when the class
 * is initialized: urlMap gets every keyed address, and noEncrpyMap gets a subset of those entries
 * with identical values. getDomain resolves a key to an address, getRetrofitBaseUrl maps an
 * address fragment back to its key, and containEncryptDomain and isNewDomain classify a URL
 * against the two maps. The relative path constants carry no host and only form a full address
 * once joined to a base.
 */
package com.dortefen.client.framework.protoconfig.constant.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DomainConfig {

    /**
     * Host-only constants end without a slash, so any path appended to them has to begin with one.
     */
    public static final String HTTPS_BEEHIVEAPI = "https://beehiveapi.58.com";
    public static final String HTTPS_ZP_POSITION_API = "https://zppositionapi.58.com";
    public static final String HTTPS_ZPBB = "https://zpbb.58.com";
    public static final String HTTPS_GJCOMMERCE = "https://gjcommerce.58.com";
    public static final String HTTPS_JIANLI = "https://jianli.m.58.com";
    public static final String HTTPS_KH = "https://kh.m.58.com";
    public static final String HTTPS_INSTRUCTOR = "https://instructor.58.com";
    public static final String HTTPS_ZPPOST = "https://zppost.58.com";
    public static final String HTTPS_ZCM_ZPJL = "https://zpjl.58.com";
    public static final String HTTPS_ZCM_ZPIM = "https://zpim.58.com";
    public static final String HTTPS_JLZCM = "https://jlzcm.58.com";
    public static final String HTTPS_JL_WB_PRO = "https://jlwbpro.58.com";
    public static final String HTTPS_ZCM_ZPLIST = "https://jllist.58.com";
    public static final String HTTPS_ZP_RESIDENT_API = "https://zpresidentactivity.58.com";
    public static final String HTTPS_ZCMIM = "https://zcmim.58.com";
    /**
     * Unlike the host-only constants around it, this value already includes a path after the host.
     */
    public final static String HTTPS_AUDIT = "https://zcmaudit.58.com/zcm/audit/api/security";

    public final static String HTTPS_ZPIDENTIFY = "https://zpidentify.58.com";
    /**
     * 商家用户模块域名
     */
    public static final String HTTPS_ZCM_USER = "https://gjuser.58supin.com";
    /**
     * 商家bff模块域名
     */
    public static final String HTTPS_ZCM_COMMERCE = "https://zcmcommerce.58.com";
    /**
     * 商家circle模块域名
     */

    public static final String HTTPS_ZCM_CIRCLE = "https://zcmcircle.58.com";
    /**
     * 商家common模块域名
     */
    public final static String HTTPS_ZCM_COMMON = "https://zcmcommon.58.com";

    /**
     * 商家operation模块域名
     */
    public final static String HTTPS_ZCM_OPERATION = "https://zcmoperation.58.com";

    /**
     * IM zpimtob 域名
     */
    public final static String URL_BASE_ZPIMTOB = "https://zpimtob.58.com";
    /**
     * Used as the suffix of the ZCM_CIRCLE address in the static block, so changing it also
     * changes what getDomain returns for that key.
     */
    public final static String ZCM_CIRCLE_SECURITY="/zcm/circle/api/security";

    public final static String ZCM_DETAIL_BOTTOMBTN = "/resume/detail/bottomBtn";

    /**
     * Private fragments like this one are only combined inside the static block and cannot be read
     * from outside the class.
     */
    private final static String SIMPLE_RECOMMEND_LIST = "/tourists";

    /**
     * 推荐简历列表
     */
    public final static String RECOMMEND_LIST = "https://jllist.58.com/zcm/recommend/resumeList";

    public final static String GET_INVITE_LIST = "/near/resumeList";

    private final static String ZCM_BUSINESS_URL = "/business";

    public static final String INSTRUCTOR_CHAT_SHELF ="/instructor/commerce/v1/encrypt/commerce";

    public static final String INSTRUCTOR_COMMERCE_SHELFUP = "/instructor/commerce/v1/zcm/shelfup";
    public static final String INSTRUCTOR_COMMERCE_ADVISE = "/commerce/advise/v1/zcm";
    public static final String SHELF_MANAGE_SHELF_UP = "/shelf-manage/encrypt/shelf-up-new-business";
    public static final String SHELF_MANAGE_SHELF_DOWN_WINDOW = "/shelf-manage/encrypt/shelf-down-window";
    public static final String SHELF_MANGE_PRE = "/shelf-manage/encrypt/merge-shelf-up";
    public static final String SHELF_MANAGE_SHELF_DOWN = "/shelf-manage/encrypt/shelf-down";
    public static final String SHELF_GET_DIALOG_INFO = "/common/zcm/merge-shelfup-crosscate";


    public static final String SHELF_SEND_VERIFY = "/common/zcm/send-audit-crosscate";
    public static final String SHELF_CHECK_CATEGORY = "/common/zcm/merge-shelfup-route";

    /**
     * 06.关键词搜索
     */
    private static final String KEYWORD = "/search/keyWord";

    /**
     * 07.简历搜索
     */
    private static final String RESUME_LIST = "/search/resumeList";

    /**
     * 08.同城搜索
     */
    private static final String LOCAL_LIST = "/search/localList";

    /**
     * 16.附近页经典条件列表接口
     */
    private static final String CONDITION_LIST = "/near/conditionList";

    /**
     * 18.附近页简历列表
     */
    private static final String NEAR_RESUME_LIST = "/near/resumeList";

    /**
     * 19.搜索很多人在找接口
     */
    private static final String LOOKING_FOR_CATE = "/search/lookingForCate";

    private static final String CATE_LIST = "/search/cateList";

    /**
     * Shared prefix placed between a host and the search paths, giving addresses of the form list
     * host + /zcm + /search/keyWord for ZCM_JLLIST_KEYWORD.
     */
    private final static String ZCM_URL = "/zcm";

    /**
     * 用户域
     */
    public final static String ZCM_USER_SECURITY="/zcm/user/api/security";

    /**
     * 商家BFF域
     */
    public final static String ZCM_COMMERCE_SECURITY="/zcm/commerce/api/security";

    /**
     * 运营域
     */
    public final static String ZCM_OPERATION_SECURITY="/zcm/operation/api/security";

    private final static String ZCM_IM_URL = "/zcmim";

    private final static String IM_URL = "/im";

    private final static String AIHR_ZCM = "/aihr/zcm";

    private final static String COMMON = "/common";

    private static final String SECURITY = "/security";

    /**
     * HTTPS域名接口
     */
    private static Map<Integer, String> urlMap = new HashMap<>();
    /**
     * Every key put here is also put into urlMap with the same value; isNewDomain tests URLs
     * against these values only.
     */
    private static Map<Integer, String> noEncrpyMap = new HashMap<>();

    static {
        // This block runs before any static method can read the maps, so lookups always see every
        // entry. The entries up to ZCM_JLLIST_LOOKINGFORCATE go into urlMap alone and are not
        // among the prefixes isNewDomain checks.
        urlMap.put(RetrofitBaseUrl.ZCM_USER, "https://gjuser.58supin.com/zcm/user/api/security");
        urlMap.put(RetrofitBaseUrl.ZCM_COMMERCE, "https://zcmcommerce.58.com/zcm/commerce/api/security");
        urlMap.put(RetrofitBaseUrl.ZCM_LOGGER, "https://zcmlogger.58supin.com/zcm/logger/api/security");
        urlMap.put(RetrofitBaseUrl.ZCM_CIRCLE, "https://zcmcircle.58.com" + ZCM_CIRCLE_SECURITY);
        urlMap.put(RetrofitBaseUrl.ZCM_OPERATION, "https://zcmoperation.58.com/zcm/operation/api/security");

        // Each search endpoint has its own key with the full path built in; for example, key 6
        // resolves to the list host + /zcm + /search/keyWord.
        urlMap.put(RetrofitBaseUrl.ZCM_JLLIST_KEYWORD, "https://jllist.58.com" + ZCM_URL + KEYWORD);
        urlMap.put(RetrofitBaseUrl.ZCM_JLLIST_RESUMRLIST, "https://jllist.58.com" + ZCM_URL + RESUME_LIST);
        urlMap.put(RetrofitBaseUrl.ZCM_JLLIST_LOCALLIST, "https://jllist.58.com" + ZCM_URL + LOCAL_LIST);
        urlMap.put(RetrofitBaseUrl.ZCM_JLLIST_CONDITIONLIST, "https://jllist.58.com" + ZCM_URL + CONDITION_LIST);
        urlMap.put(RetrofitBaseUrl.ZCM_JLLIST_NEARRESEMELIST, "https://jllist.58.com" + ZCM_URL + NEAR_RESUME_LIST);
        urlMap.put(RetrofitBaseUrl.ZCM_JLLIST_SIMPLE_RECOMMEND, "https://jllist.58.com" + ZCM_URL + SIMPLE_RECOMMEND_LIST);

        urlMap.put(RetrofitBaseUrl.ZCM_JLLIST_LOOKINGFORCATE, "https://jllist.58.com" + ZCM_URL + LOOKING_FOR_CATE);
        urlMap.put(RetrofitBaseUrl.ZCM_ZPIM, "https://zpim.58.com" + AIHR_ZCM + SECURITY);
        // From here on, each key is put into both maps with the same value, which makes that value
        // a prefix that isNewDomain accepts.
        noEncrpyMap.put(RetrofitBaseUrl.ZCM_ZPIM, "https://zpim.58.com" + AIHR_ZCM + SECURITY);
        urlMap.put(RetrofitBaseUrl.ZCM_IM, "https://zpim.58.com" + ZCM_IM_URL);
        noEncrpyMap.put(RetrofitBaseUrl.ZCM_IM, "https://zpim.58.com" + ZCM_IM_URL);

        urlMap.put(RetrofitBaseUrl.ZCM_IM_BASE, "https://zpim.58.com" + IM_URL);
        noEncrpyMap.put(RetrofitBaseUrl.ZCM_IM_BASE, "https://zpim.58.com" + IM_URL);

        // This value is contained in each of the per-search addresses above, so a substring lookup
        // given exactly this string matches this key and those search keys alike.
        urlMap.put(RetrofitBaseUrl.ZCM_JLLIST, "https://jllist.58.com" + ZCM_URL);
        noEncrpyMap.put(RetrofitBaseUrl.ZCM_JLLIST, "https://jllist.58.com" + ZCM_URL);

        urlMap.put(RetrofitBaseUrl.ZCM_JL, "https://zpjl.58.com" + ZCM_URL);
        noEncrpyMap.put(RetrofitBaseUrl.ZCM_JL, "https://zpjl.58.com" + ZCM_URL);
        urlMap.put(RetrofitBaseUrl.ZCM_COMMON, "https://zcmcommon.58.com" + ZCM_BUSINESS_URL);
        noEncrpyMap.put(RetrofitBaseUrl.ZCM_COMMON, "https://zcmcommon.58.com" + ZCM_BUSINESS_URL);
        urlMap.put(RetrofitBaseUrl.ZCM_COMMON_ZCM, "https://zcmcommon.58.com" + ZCM_URL);
        noEncrpyMap.put(RetrofitBaseUrl.ZCM_COMMON_ZCM, "https://zcmcommon.58.com" + ZCM_URL);

        urlMap.put(RetrofitBaseUrl.ZCM_BASE_COMMON, "https://zcmcommon.58.com");
        noEncrpyMap.put(RetrofitBaseUrl.ZCM_BASE_COMMON, "https://zcmcommon.58.com");
        urlMap.put(RetrofitBaseUrl.ZP_COMMON_BASE, "https://zpcommon.58.com");
        noEncrpyMap.put(RetrofitBaseUrl.ZP_COMMON_BASE, "https://zpcommon.58.com");
        urlMap.put(RetrofitBaseUrl.ZCM_ZPBB, "https://zpbb.58.com");
        noEncrpyMap.put(RetrofitBaseUrl.ZCM_ZPBB, "https://zpbb.58.com");
        urlMap.put(RetrofitBaseUrl.ZCM_ZPIM_BASE, "https://zpim.58.com");
        noEncrpyMap.put(RetrofitBaseUrl.ZCM_ZPIM_BASE, "https://zpim.58.com");
        // These two values end with a slash, unlike the other entries. That affects both how paths
        // join to them and which URLs the startsWith test in isNewDomain accepts.
        urlMap.put(RetrofitBaseUrl.ZCM_REPORT, "https://zcmreport.58.com/");
        noEncrpyMap.put(RetrofitBaseUrl.ZCM_REPORT, "https://zcmreport.58.com/");
        urlMap.put(RetrofitBaseUrl.ZP_NUMBER_PUBLISH, "https://zppost.58.com/");
        noEncrpyMap.put(RetrofitBaseUrl.ZP_NUMBER_PUBLISH, "https://zppost.58.com/");
        urlMap.put(RetrofitBaseUrl.ZCM_ZPBB, "https://zpbb.58.com");
        noEncrpyMap.put(RetrofitBaseUrl.ZCM_ZPBB, "https://zpbb.58.com");

        // This entry is a full endpoint path rather than a host or prefix, so isNewDomain matches
        // only URLs under that exact path.
        urlMap.put(RetrofitBaseUrl.ZP_IDENTIFY, "https://zpidentify.58.com/zhima/client/authurl");
        noEncrpyMap.put(RetrofitBaseUrl.ZP_IDENTIFY, "https://zpidentify.58.com/zhima/client/authurl");


    }

    /**
     * With SOURCE retention the annotation is dropped at compile time, and its int fields are
     * compile-time constants inlined where they are used. The values are not consecutive. Each
     * must stay unique because they serve as map keys: a repeated value would let a later put
     * overwrite an earlier address.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RetrofitBaseUrl {

        int ZCM_USER = 1;
        int ZCM_COMMERCE = 2;

        int ZCM_LOGGER = 3;

        int ZCM_CIRCLE = 4;

        int ZCM_OPERATION = 5;
        int ZCM_JLLIST_KEYWORD = 6;
        int ZCM_JLLIST_RESUMRLIST = 7;
        int ZCM_JLLIST_LOCALLIST = 8;
        int ZCM_JLLIST_CONDITIONLIST = 16;
        int ZCM_JLLIST_NEARRESEMELIST = 18;
        int ZCM_JLLIST_SIMPLE_RECOMMEND = 36;
        int ZCM_JLLIST_LOOKINGFORCATE = 19;
        int ZCM_ZPIM = 20;
        int ZCM_IM = 21;
        int ZCM_JLLIST = 22;

        int ZCM_JL = 23;
        int ZCM_COMMON = 24;
        int ZCM_COMMON_ZCM = 25;
        int ZCM_IM_BASE = 32;
        int ZCM_BASE_COMMON = 34;
        int ZP_COMMON_BASE = 33;
        int ZCM_ZPBB = 35;
        int ZCM_ZPIM_BASE = 37;
        int ZCM_REPORT = 38;
        int ZP_NUMBER_PUBLISH = 39;
        int ZP_IDENTIFY = 40;
    }

    /**
     * Returns the address registered for the key, or null for any key that was never put,
     * including a null argument. For example, getDomain(24) yields the common host + /business.
     */
    public static String getDomain(Integer type) {
        return urlMap.get(type);
    }

    /**
     * Reverse lookup by substring: returns the key of the first entry whose address contains url,
     * in HashMap iteration order, which is not insertion order. When several addresses contain the
     * argument, such as the list host + /zcm matching ZCM_JLLIST and the search keys, which key
     * comes back depends on that order. A null url throws NullPointerException from
     * String.contains.
     */
    public static Integer getRetrofitBaseUrl(String url) {
        // -1 lies outside every key the annotation defines, so it signals that no address
        // contained the argument.
        Integer baseUrlType = -1;
        Set<Map.Entry<Integer, String>> entries = urlMap.entrySet();
        for (Map.Entry<Integer, String> value : entries) {
            if (value.getValue().contains(url)) {
                baseUrlType = value.getKey();
                break;
            }
        }
        return baseUrlType;
    }

    /**
     * Returns HashMap's live key-set view rather than a copy. Removing a key through it removes
     * that mapping from urlMap, and adding to it throws UnsupportedOperationException.
     */
    public static Set<Integer> getDomainList() {

        return urlMap.keySet();
    }

    /**
     * Uses the same contains test as getRetrofitBaseUrl but only reports whether any urlMap
     * address contains url. Because of that direction, the argument must be part of a registered
     * address: a bare host string matches, while host + a longer request path matches only if some
     * registered value contains that whole string.
     */
    public static boolean containEncryptDomain(String url) {
        boolean isContainEncryptDomain = false;

        Set<Map.Entry<Integer, String>> entries = urlMap.entrySet();
        for (Map.Entry<Integer, String> value : entries) {
            if (value.getValue().contains(url)) {
                isContainEncryptDomain = true;
                break;
            }
        }
        return isContainEncryptDomain;
    }

    /**
     * Works in the opposite direction from containEncryptDomain: it is true when url starts with
     * any noEncrpyMap value, so a full request URL under a registered base matches. A URL on a
     * host-only entry such as the zpbb host matches for any path. A null url throws
     * NullPointerException.
     */
    public static boolean isNewDomain(String url) {
        boolean isNewDomain = false;
        Set<Map.Entry<Integer, String>> entries = noEncrpyMap.entrySet();
        for (Map.Entry<Integer, String> value : entries) {
            if (url.startsWith(value.getValue())) {
                isNewDomain = true;
                break;
            }
        }
        return isNewDomain;
    }

    public static boolean isEncryptDomain(String url) {
        return true;
    }

    //消息卡片提交
    public static final String ZCM_IM_MES_CARDACTION = ZCM_IM_URL + "/mes/cardaction";

    //视频面试次数校验
    public static final String ZCM_VIDEOINTERVIEW_LIMITCOUNT = IM_URL + "/detail/checkVideo";
    /**
     * These paths already include the /zcmim prefix, so joining them to the ZCM_IM address, which
     * ends in that prefix, would repeat it; a host-only base yields host + /zcmim +
     * /mes/authentication.
     */
    public static final String ZCM_IM_MES_AUTHENTICATION = ZCM_IM_URL + "/mes/authentication";

    /**
     * Paths built on ZCM_URL pair with host-only bases; with the ZCM_BASE_COMMON address, for
     * example, this one gives the common host + /zcm/interested.
     */
    public static final String ZCM_INTERESTED = ZCM_URL + "/interested";

    //投诉接口 = voteurl
    public static final String IM_VOTEURL = IM_URL + "/accuse/voteurl";

    public static final String ZCM_LIST_GRAY = ZCM_URL + "/listGray";
    public static final String ZCM_SELECT_LIST = ZCM_URL + "/select/list";

    //取消面试接口
    public static final String ZCM_INTERVIEW_CANCEL = ZCM_URL + "/interview/cancel";
    //消息过滤配置
    public static final String ZCM_IM_MSGFILTER_CONFIG = "/msgFilter/getConfig";

    /**
     * Only the /zcm prefix is fixed here, so the host is whatever base this path is joined to.
     */
    public static final String ZCM_NEAR_SEARCHWORD = ZCM_URL + "/near/searchWord";

    public static final String ZCM_POSITION_LIST = ZCM_URL + "/position/list";

    public static final String ZCM_UN_TREATED_RESUME = ZCM_URL + "/unTreatedResume";
    //搜索很多人在找
    public static final String ZCM_SEARCH_LOOK_CATE = ZCM_URL + "/search/lookingForCate";

    public static final String ZCM_GJ_USERINFO = ZCM_URL + "/gj/userInfo";

    public static final String ZCM_GJ_CONDITIONLIST = ZCM_URL + "/gj/conditionList";

    public static final String ZCM_GJ_RESUMELIST = ZCM_URL + "/gj/resumeList";
    public static final String INFOLIST_COMMON = ZCM_URL + "/infolist/common";

    /**
     * Some paths, like this one, carry no shared prefix and are used exactly as written.
     */
    public static final String COUPON_POPUP = "/coupon/popup";

    //新人引导
    public static final String NEW_CUSTOMER_GUIDEINFO = "/newcustomer/newcustomerGuideInfo";
    public static final String NEW_CUSTOMER_RIGHTS_GUIDE_STATUS_REPORT = "/newcustomer/rightsGuideStatus/report";

    //人选频次限制
    public static final String ZCM_RESUMEDOWN_CONTROL = ZCM_URL + "/resumedown/control";

    //人选来源过滤选项
    public static final String ZCM_RESUME_FILTER_TAB = ZCM_URL + "/deliveryCondition";

    //分享简历
    public static final String ZCM_RESUME_SHARE_RESUME = "/zcmremove/resume/shareresume";

    public static final String ZCM_VISITOR_SETSTATUS = ZCM_URL + "/visitor/setstatus";

    /**
     * The store paths share the /store segment but are spelled out in full instead of using a
     * prefix constant.
     */
    public static final String STORE_GET_STORETYPELIST = "/store/getStoreTypeList";

    public static final String STORE_GET_STOREINFO = "/store/getStoreInfo";

    public static final String STORE_SET_STOREINFO = "/store/setStoreInfo";

    public static final String STORE_GET_STORESCALELIST = "/store/getStoreScaleList";

    public static final String STORE_GET_STORELIST = "/store/getStoreList";

    //im快捷处理的repoll接口
    public static final String IM_QUICK_HANDLER_REPOLL = "/im/list/bInfo/repoll";
}
