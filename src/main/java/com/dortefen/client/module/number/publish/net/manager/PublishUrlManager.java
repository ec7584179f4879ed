/*
 * Resolves an integer request code to the ReqCmd that publish requests use. A static table filled
 * at class initialization holds a default ReqCmd for each listed code. getPublishUrl first asks
 * the proxy returned by ZpNumberPublish.getmProxy() and reads that table only when the proxy gives
 * nothing or an empty URL. The proxy can thus override any endpoint per code, while the table
 * supplies defaults for the codes it lists.
 */
package com.dortefen.client.module.number.publish.net.manager;

import android.text.TextUtils;

import com.dortefen.client.module.number.publish.ZpNumberPublish;
import com.dortefen.client.module.number.publish.net.NumberPublishUrl;
import com.dortefen.client.module.number.publish.net.model.ReqCmd;
import com.dortefen.hrg.utils.log.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 发布模块请求链接工具
 *
 */
public class PublishUrlManager {
    public static final String TAG = PublishUrlManager.class.getSimpleName();
    /**
     * Keyed by request code, valued by the default command; codes 2, 17, 23, 24 and 59 have no
     * entry. The map is public and mutable, and getPublishUrl returns its instances directly, so a
     * ReqCmd taken from here is shared by every later lookup of the same code.
     */
    public static final Map<Integer, ReqCmd> urlMap = new HashMap<>();

    static {
        // Runs once when the class is initialized, so the table is populated before any static
        // method, getPublishUrl included, can read it.
        init();
    }

    /**
     * Each code is put exactly once, so the order of puts has no effect on lookups. Calling init
     * again only replaces each entry with a fresh ReqCmd for the same URL and adds no keys.
     */
    public static void init() {
        urlMap.put(0, new ReqCmd(NumberPublishUrl.JOB_CATE));
        urlMap.put(1, new ReqCmd(NumberPublishUrl.JOB_CATE_ABTEST));
        urlMap.put(7, new ReqCmd(NumberPublishUrl.JOB_DESC_MODEL));
        urlMap.put(9, new ReqCmd(NumberPublishUrl.JOB_CATE_SEARCH));
        urlMap.put(10, new ReqCmd(NumberPublishUrl.JOB_PUBLISH_GET_WORK_ADDRESS));
        urlMap.put(11, new ReqCmd(NumberPublishUrl.JOB_PUBLISH_CITY_LIST));
        urlMap.put(12, new ReqCmd(NumberPublishUrl.JOB_PUBLISH_TARGET_AREA));
        urlMap.put(13, new ReqCmd(NumberPublishUrl.JOB_PUBLISH_ADD_ADDRESS));
        urlMap.put(14, new ReqCmd(NumberPublishUrl.JOB_MODE_INFO));
        urlMap.put(15, new ReqCmd(NumberPublishUrl.JOB_GET_TAG));
        urlMap.put(16, new ReqCmd(NumberPublishUrl.JOB_EDIT_ABTEST));
        urlMap.put(3, new ReqCmd(NumberPublishUrl.JOB_PUBLISH_SUBMIT));
        urlMap.put(4, new ReqCmd(NumberPublishUrl.JOB_MODIFY_SUBMIT));
        urlMap.put(5, new ReqCmd(NumberPublishUrl.JOB_INCREMENT_MODIFY));
        urlMap.put(8, new ReqCmd(NumberPublishUrl.JOB_ACTION_VERIFY));
        urlMap.put(6, new ReqCmd(NumberPublishUrl.JOB_SUNMONKEY_VERIFY));
        urlMap.put(18, new ReqCmd(NumberPublishUrl.GOKU_GET_MOBILE_VERIFY_CODE));
        urlMap.put(19, new ReqCmd(NumberPublishUrl.JOB_GET_PUBLISH_SUCCESS));
        urlMap.put(20, new ReqCmd(NumberPublishUrl.JOB_GET_SHOW_PLATFORM));
        urlMap.put(25, new ReqCmd(NumberPublishUrl.JOB_ADDRESS_DETAIL_CHECK));
        urlMap.put(21, new ReqCmd(NumberPublishUrl.JOB_PARTTIME_PUBLISH_SUBMIT));
        urlMap.put(22, new ReqCmd(NumberPublishUrl.JOB_PARTTIME_MODEL));
        urlMap.put(27, new ReqCmd(NumberPublishUrl.JOB_DELETE));
        urlMap.put(26, new ReqCmd(NumberPublishUrl.JOB_EDIT_GET_DELETE));
        urlMap.put(28, new ReqCmd(NumberPublishUrl.JOB_POST_BEFORE_CHECK));
        urlMap.put(29, new ReqCmd(NumberPublishUrl.JOB_ADDRESS_MODIFY));
        urlMap.put(30, new ReqCmd(NumberPublishUrl.JOB_ADDRESS_DIALOG));
        urlMap.put(31, new ReqCmd(NumberPublishUrl.JOB_LOCATION_CITYINFO));
        urlMap.put(32, new ReqCmd(NumberPublishUrl.JOB_GET_STORE_LIST));
        urlMap.put(33, new ReqCmd(NumberPublishUrl.JOB_CAR_MODE));
        urlMap.put(34, new ReqCmd(NumberPublishUrl.JOB_SEARCH_TITLE_LIST));
        urlMap.put(35, new ReqCmd(NumberPublishUrl.JOB_GET_TITLE_GRAY));
        urlMap.put(36, new ReqCmd(NumberPublishUrl.JOB_AGENT_COMPANY));
        urlMap.put(37, new ReqCmd(NumberPublishUrl.JOB_CHECK_SALARY));
        urlMap.put(38, new ReqCmd(NumberPublishUrl.JOB_CHECK_WATER));
        urlMap.put(39, new ReqCmd(NumberPublishUrl.JD_PREGENERATE));
        urlMap.put(40, new ReqCmd(NumberPublishUrl.JD_GENERATE));
        urlMap.put(41, new ReqCmd(NumberPublishUrl.JD_PRERECOGNIZE));
        urlMap.put(42, new ReqCmd(NumberPublishUrl.JD_RECOGNIZE));
        urlMap.put(43, new ReqCmd(NumberPublishUrl.COMMON_GRAY));
        urlMap.put(44, new ReqCmd(NumberPublishUrl.JOB_DESC_CONFIG));
        urlMap.put(45, new ReqCmd(NumberPublishUrl.JOB_CHECK_RULE));
        urlMap.put(46, new ReqCmd(NumberPublishUrl.JOB_CHECK_ADDRESS));
        urlMap.put(47, new ReqCmd(NumberPublishUrl.JOB_POST_FORM_PRE_CHECK));
        urlMap.put(48, new ReqCmd(NumberPublishUrl.JOB_SALARY_ADVICE_URL));
        urlMap.put(49,new ReqCmd(NumberPublishUrl.JOB_AI_JD_CONFIG_URL));
        urlMap.put(50,new ReqCmd(NumberPublishUrl.JOB_AI_JD_POLL_URL));
        urlMap.put(51, new ReqCmd(NumberPublishUrl.CONTACT_LIST));
        // Code 73 adds the v2 contact list beside code 51 instead of replacing it, so callers
        // choose the version by code.
        urlMap.put(73, new ReqCmd(NumberPublishUrl.CONTACT_LIST_V2));//v2
        urlMap.put(52, new ReqCmd(NumberPublishUrl.JOB_ADDRESS_CLEAR_URL));
        urlMap.put(53, new ReqCmd(NumberPublishUrl.GET_COMPANY_LIST));
        urlMap.put(54, new ReqCmd(NumberPublishUrl.JOB_CHECK_COMPANY));
        urlMap.put(55, new ReqCmd(NumberPublishUrl.WORK_ADDRESS_PAGE_LIST));
        urlMap.put(56, new ReqCmd(NumberPublishUrl.DELETE_WORK_ADDRESS));
        urlMap.put(57, new ReqCmd(NumberPublishUrl.SAVE_WORK_ADDRESS));
        urlMap.put(58, new ReqCmd(NumberPublishUrl.ADDR_COMMON_GRAY));
        urlMap.put(60, new ReqCmd(NumberPublishUrl.SEARCH_TRUSTED_ADDRESS));
        urlMap.put(61, new ReqCmd(NumberPublishUrl.RECOMMEND_ADDRESS_DIALOG));
        urlMap.put(62, new ReqCmd(NumberPublishUrl.IMPORT_TRUSTED_ADDRESS));
        urlMap.put(68, new ReqCmd(NumberPublishUrl.SAVE_ADDRESS_PRE_CHECK));
        urlMap.put(63, new ReqCmd(NumberPublishUrl.JOB_SEARCH_LOCATION));
        urlMap.put(64, new ReqCmd(NumberPublishUrl.JOB_ADDRESS_SEARCH));
        urlMap.put(65, new ReqCmd(NumberPublishUrl.JOB_CONTACT_DEL_TELEPHONE));
        urlMap.put(66, new ReqCmd(NumberPublishUrl.JOB_CONTACT_ADD_TELEPHONE));

        urlMap.put(67, new ReqCmd(NumberPublishUrl.JOB_PRE_CHECK));

        urlMap.put(69, new ReqCmd(NumberPublishUrl.GET_QUESTIONNAIRE));
        urlMap.put(70, new ReqCmd(NumberPublishUrl.SUBMIT_QUESTIONNAIRE));

        urlMap.put(71, new ReqCmd(NumberPublishUrl.CONTACT_SENDSMS));
        urlMap.put(72, new ReqCmd(NumberPublishUrl.CONTACT_BIND));
    }

    /**
     * For example, if the proxy returns null for code 3, the table's JOB_PUBLISH_SUBMIT command is
     * returned. If the proxy returns a command with a non-empty reqUrl for code 3, that command is
     * returned unchanged and the table is not read.
     */
    public static ReqCmd getPublishUrl(int reqCode) {
        ReqCmd reqCommend = ZpNumberPublish.getmProxy().reqCmd(reqCode);
        Logger.d(TAG, "ZpPublishNet:" + reqCode);
        // TextUtils.isEmpty treats null and an empty string alike, so a proxy command with a blank
        // URL is passed over for the default. A code the proxy does not serve must therefore be a
        // key of urlMap.
        if (reqCommend == null || TextUtils.isEmpty(reqCommend.reqUrl)) {
            reqCommend = PublishUrlManager.urlMap.get(reqCode);
            // Logged only on the fallback path, so the log shows which codes were served by
            // defaults.
            Logger.d(TAG, "ZpPublishNet:" + reqCode + ", 默认的url:" + reqCommend.reqUrl);
        }
        // Logged on both paths with the URL of the command actually returned.
        Logger.d(TAG, "ZpPublishNet:" + reqCode + ", 简历组件库请求具体的url:" + reqCommend.reqUrl);
        return reqCommend;
    }

}
