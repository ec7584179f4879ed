/*
 * Holds, in one process-wide instance, the pending jump target that arrived by push message, web
 * link or SMS, so it can be acted on later. callActionByWeb and callActionByPush parse their input
 * into a shared router packet and fill either PushInfo (route key plus JSON data) or SchemeWebInfo
 * (title plus URL); callActionBySms only stores its key. Callers read the result through the
 * getters and clear it with discardPushSchemeInfo or discardSmsJumpKey. traceLaunchAndLoginGuide
 * reports which source is still pending, checking push, then web, then SMS.
 */
package com.dortefen.client.framework.user.login;

import android.net.Uri;
import android.text.TextUtils;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.utils.OpFromHelper;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

@SuppressWarnings("unused")
public class PushSchemeManager {

    private String pushContent = null;              // 推送
    private String webJumpInfo = null;              // web跳转信息
    private String smsJumpKey = null;              // 短信跳转信息
    private PushInfo pushInfo = null;               // 推送信息
    private SchemeWebInfo schemeWebInfo = null;                 // WEB标题加链接
    private LoginFilter loginFilter = new LoginFilter();
    private String reportfrom = "";                 // 上报来源
    /**
     * Overwritten by each web or push call and reset to null by both discard helpers.
     */
    private ZPRouterPacket routerPacket = null;     //路由参数化模型，一次性使用
    /**
     * Set only in callActionByWeb, from the packet's ocpc value.
     */
    public String ocpcParam = "";
    /**
     * 登录之前，登录后需要继续跳转的数据前置过滤列表
     */
    private class LoginFilter {

        /**
         * Filled by initWubaAfterLogin with route paths; a Set, so repeated calls add no
         * duplicates.
         */
        private Set<String> wubaPushKeyList;
        private Set<String> ganjiPushKeyList;

        LoginFilter() {
            wubaPushKeyList = new HashSet<>();
            ganjiPushKeyList = new HashSet<>();
        }

        private Set<String> getWubaPushKeyList() {
            return wubaPushKeyList;
        }

        private Set<String> getGanjiPushKeyList() {
            return ganjiPushKeyList;
        }
    }

    public static PushSchemeManager getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * Holder class, so the instance is created on the first getInstance call, and JVM class
     * initialization makes that creation happen once.
     */
    private static class Singleton {
        private static PushSchemeManager INSTANCE = new PushSchemeManager();
    }

    /**
     * 记录短信跳转信息
     */
    public void callActionBySms(String jumpKey) {
        // Only stored, never parsed; it makes traceLaunchAndLoginGuide report "sms" when no push
        // or web link is pending.
        smsJumpKey = jumpKey;
    }

    /**
     * 解析web跳转信息
     **/
    public void callActionByWeb(String jumpInfo) {
        // Stored before the empty check, so an empty link still replaces an earlier one.
        this.webJumpInfo = jumpInfo;
        if (TextUtils.isEmpty(webJumpInfo)) {
            return;
        }
        try {
            // convertScheme returns null for an unmatched flag or a parse error; the next line
            // then throws, and the catch leaves the earlier push and web info as they were.
            routerPacket = convertScheme(jumpInfo);
            reportfrom = routerPacket.getReportFrom();
            ocpcParam = routerPacket.getOcpc();
            // Web paths fill schemeWebInfo, any other non-empty path fills pushInfo, and an empty
            // path leaves both alone; existing objects are reused, so fields are overwritten in
            // place.
            if ("bjob_web".equals(routerPacket.getPath()) || "bjob:openWebPage".equals(routerPacket.getPath())) {
                //WEB跳转协议
                if (schemeWebInfo == null) schemeWebInfo = new SchemeWebInfo();
                JSONObject jsonObject = routerPacket.getDataJSONNoNull();
                schemeWebInfo.title = jsonObject.optString("title");
                schemeWebInfo.url = jsonObject.optString("url");
            } else if (!TextUtils.isEmpty(routerPacket.getPath())) {
                if (pushInfo == null) pushInfo = new PushInfo();
                pushInfo.skipKey = routerPacket.getPath();
                pushInfo.skipData = routerPacket.getDataJSONNoNull().toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ZPRouterPacket convertScheme(String jumpInfo) {
        ZPRouterPacket packet = null;
        try {
            Uri uri = Uri.parse(jumpInfo);
            if ("bangjob".equals(uri.getScheme())
                    && "webpage".equals(uri.getHost())) {
                String flag = uri.getQueryParameter("flag");
                String reportFrom = uri.getQueryParameter("rf");
                String opcParam = uri.getQueryParameter("ocpcParam");
                if ("web".equals(flag)) {
                    String url = uri.getQueryParameter("url");
                    String title = uri.getQueryParameter("title");
                    packet = RouterPacketHelper.openH5Page(url,title);
                    // An empty packet keeps report-from and ocpc recordable when no page packet is
                    // produced.
                    if (packet == null) {
                        packet = ZPRouterPacket.empty();
                    }
                    // A missing rf parameter is stored as "" rather than null.
                    packet.setReportFrom(TextUtils.isEmpty(reportFrom) ? "" : reportFrom);
                    packet.setOcpc(opcParam);
                } else if ("push".equals(flag)) {
                    String key = uri.getQueryParameter("key");
                    String data = uri.getQueryParameter("data");
                    packet = ZPRouterPacket.build(key);
                    packet.setReportFrom(TextUtils.isEmpty(reportFrom) ? "" : reportFrom);
                    packet.trySetDataJSON(data);
                    packet.setOcpc(opcParam);
                }
            } else {
                packet = ZPRouterPacket.build(jumpInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;
    }

    /**
     * 解析推送内容
     */
    public void callActionByPush(String jumpInfo) {
        pushContent = jumpInfo;
        // Created before parsing so the catch below always has an object to write the fallback key
        // into.
        if (pushInfo == null) pushInfo = new PushInfo();
        try {
            JSONObject object = new JSONObject(pushContent);
            if (object.has("k")) {
                String k = object.optString("k");
                String url = object.optString("url", "");
                if (k.startsWith("bangjob://zcmclient")) {
                    routerPacket = ZPRouterPacket.build(k);
                    routerPacket.setSourceType(RouterSourceType.PUSH);
                    pushInfo.skipKey = routerPacket.getPath();
                    pushInfo.skipData = routerPacket.getDataJSONNoNull().toString();
                } else if (url.startsWith("bangjob://zcmclient")) {
                    routerPacket = ZPRouterPacket.build(url);
                    routerPacket.setSourceType(RouterSourceType.PUSH);
                    pushInfo.skipKey = routerPacket.getPath();
                    pushInfo.skipData = routerPacket.getDataJSONNoNull().toString();
                } else {
                    pushInfo.skipKey = k;
                    routerPacket = ZPRouterPacket.build(k);
                    pushInfo.skipData = jumpInfo;
                    routerPacket.trySetDataJSON(jumpInfo);
                    // skipData ends as the "extend" string when that key exists, otherwise the
                    // whole push body.
                    if (object.has("extend")) {
                        pushInfo.skipData = object.optString("extend");
                    } else {
                        pushInfo.skipData = jumpInfo;
                    }
                }
                String biz = object.optString("biz");
                // "biz" becomes the report source only when the packet has none of its own.
                if (TextUtils.isEmpty(routerPacket.getReportFrom()) && !TextUtils.isEmpty(biz)) {
                    reportfrom = biz;
                    routerPacket.setReportFrom(biz);
                }
            } else {
                pushInfo.skipKey = pushContent;
                // Without "k" an existing packet has its path replaced, keeping its other fields,
                // instead of being rebuilt.
                if(routerPacket == null) routerPacket = ZPRouterPacket.build(pushContent);
                else routerPacket.setPath(pushContent);
            }
        } catch (Exception e) {
            // Non-JSON content ends here: the raw text becomes the key and routerPacket is left as
            // it was.
            pushInfo.skipKey = pushContent;
        }
        Logger.td("callActionByPush",pushInfo);
    }

    /**
     * The SMS key is not considered, so a pending SMS jump alone still counts as empty.
     */
    public boolean isEmpty() {
        return pushInfo == null && schemeWebInfo == null;
    }


    public ZPRouterPacket getRouterPacket() {
        return routerPacket;
    }

    public PushInfo getPushInfo() {
        return pushInfo;
    }

    public SchemeWebInfo getSchemeWebInfo() {
        return schemeWebInfo;
    }

    public String getSmsJumpKey() {
        return smsJumpKey;
    }

    public static class PushInfo {
        public String skipKey;
        public String skipData;

        @Override
        public String toString() {
            return "PushInfo{" +
                    "mSkipKey='" + skipKey + '\'' +
                    ", mSkipData='" + skipData + '\'' +
                    '}';
        }
    }

    public static class SchemeWebInfo {
        public String title;
        public String url;

        @Override
        public String toString() {
            return "SchemeWebInfo{" +
                    "mTitle='" + title + '\'' +
                    ", mUrl='" + url + '\'' +
                    '}';
        }
    }

    /**
     * Also clears the web link, report source and shared packet, because push and web calls write
     * the same fields.
     */
    private void discardPushInfo() {
        pushInfo = null;
        pushContent = null;
        webJumpInfo = null;
        reportfrom = null;
        routerPacket = null;
    }

    private void discardSchemeWebInfo() {
        schemeWebInfo = null;
        webJumpInfo = null;
        reportfrom = null;
        routerPacket = null;
    }

    public void discardSmsJumpKey() {
        smsJumpKey = null;
    }

    /**
     * Clears push and web state together; the SMS key is cleared only by discardSmsJumpKey.
     */
    public void discardPushSchemeInfo() {
        discardSchemeWebInfo();
        discardPushInfo();
    }

    public void initFilterPushAfterLogin() {
        initWubaAfterLogin();
    }


    private static void initWubaAfterLogin() {
        // Static, so it reaches the filter through the singleton rather than this.
        getInstance().loginFilter.getWubaPushKeyList().add("bjob:resumeDetailView");
    }

    public void traceLaunchAndLoginGuide(PageInfo p, String contents) {
        if (TextUtils.isEmpty(contents)) {
            return;
        }
        // Push wins over web, web over SMS; with none pending the source is "".
        String source = "";
        if (!TextUtils.isEmpty(pushContent)) {
            source = "push";
        } else if (!TextUtils.isEmpty(webJumpInfo)) {
            source = "m";
        } else if (!TextUtils.isEmpty(smsJumpKey)) {
            source = "sms";
        }

        // Null or empty report source and op-from are sent as "".
        ZCMTrace.trace(p, contents, source, TextUtils.isEmpty(reportfrom) ? "" : reportfrom
                , TextUtils.isEmpty(OpFromHelper.getOpFrom()) ? "" : OpFromHelper.getOpFrom());
    }
}
