/*
 * Turns a key (k), up to seven extra fields, optional page info and optional content into a
 * TraceMsg and hands it to the logging pipeline. The many overloads fill missing arguments with
 * null and feed a few core methods. Those core methods choose between TraceMsg.Builder.build and
 * buildFire, then all end in traceMsg or the nested Builder's trace. Both of these drop a message
 * in three cases: its key is empty; it is an offline-data key while Docker.isUploadOfflineData is
 * off; or Docker.traceSdkSwitch is on and ZpTraceCtrlMgr rejects the page and key pair. A message
 * that passes is given to any registered ZCMTracerCall and then to ZLog with ZCMTraceWorker.
 */
package com.dortefen.client.framework.component.trace;

import android.text.TextUtils;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.framework.zlog.trace.TraceMsg;
import com.dortefen.client.framework.zlog.trace.ZCMTraceReportService;
import com.dortefen.client.framework.zlog.trace.ZCMTraceWorker;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zcm.annotation.datahelper.OfflineDataImpl;
import com.dortefen.zlog.ZLog;
import com.dortefen.zp.tracecontrol.ZpTraceCtrlMgr;

import java.util.HashMap;
import java.util.Map;

/**
 * com.dortefen.client.framework.component.trace.ZCMTrace is
 * 打点
 */
public final class ZCMTrace {

    /**
     * Tag used both for the ZLog records and for the Logger diagnostic line in Builder.trace.
     */
    private static final String TAG = "ZCM_TRACE";

    /**
     * Page-scoped overloads add one extra field at a time. Each passes null for the rest, and the
     * chain ends in the nine-argument traceMap with a null map.
     */
    public static void trace(PageInfo pageInfo, String k) {
        trace(pageInfo, k, null, null, null, null, null);
    }

    public static void trace(PageInfo pageInfo, String k, String ex1) {
        trace(pageInfo, k, ex1, null, null, null, null);
    }

    public static void trace(PageInfo pageInfo, String k, String ex1, String ex2) {
        trace(pageInfo, k, ex1, ex2, null, null, null);
    }

    public static void trace(PageInfo pageInfo, String k, String ex1, String ex2, String ex3) {
        trace(pageInfo, k, ex1, ex2, ex3, null, null);
    }

    public static void trace(PageInfo pageInfo, String k, String ex1, String ex2, String ex3, String ex4) {
        trace(pageInfo, k, ex1, ex2, ex3, ex4, null);
    }

    /**
     * Passes a null ex6 and a null map, so the content holds only the debug and version defaults.
     */
    public static void trace(PageInfo pageInfo, String k, String ex1, String ex2, String ex3, String ex4, String ex5) {
        traceMap(pageInfo, k, ex1, ex2, ex3, ex4, ex5, null, null);
    }

    public static void trace(PageInfo pageInfo, String k, String ex1, String ex2, String ex3, String ex4, String ex5, String ex6) {
        traceMap(pageInfo, k, ex1, ex2, ex3, ex4, ex5, ex6, null);
    }

    /**
     * Map-carrying overloads place the map after the extras they set. Every slot in between is
     * null.
     */
    public static void traceMap(PageInfo pageInfo, String k, String ex1, Map map) {
        traceMap(pageInfo, k, ex1, null, null, null, null, null, map);
    }

    /**
     * Same as traceMap but sent through buildFire. Only ex1 is passed on here, and ex2 and ex3 go
     * as null.
     */
    public static void traceMapFire(PageInfo pageInfo, String k, String ex1, Map map) {
        traceFireWithContent(pageInfo, k, map, ex1, null, null);
    }

    public static void traceMap(PageInfo pageInfo, String k, String ex1, String ex2, Map map) {
        traceMap(pageInfo, k, ex1, ex2, null, null, null, null, map);
    }

    public static void traceMapFire(PageInfo pageInfo, String k, String ex1, String ex2, Map map) {
        traceFireWithContent(pageInfo, k, map, ex1, ex2, null);
    }

    public static void traceMap(PageInfo pageInfo, String k, String ex1, String ex2, String ex3, Map map) {
        traceMap(pageInfo, k, ex1, ex2, ex3, null, null, null, map);
    }

    public static void traceMap(PageInfo pageInfo, String k, String ex1, String ex2, String ex3, String ex4, Map map) {
        traceMap(pageInfo, k, ex1, ex2, ex3, ex4, null, null, map);
    }

    public static void traceMap(PageInfo pageInfo, String k, String ex1, String ex2, String ex3, String ex4, String ex5, Map map) {
        traceMap(pageInfo, k, ex1, ex2, ex3, ex4, ex5, null, map);
    }

    /**
     * Core of the traceMap family. An empty key returns before any content is built. Example: key
     * "click", ex1 "a" and map {x=1} give a message whose content is the JSON of debug, version
     * and x.
     */
    public static void traceMap(PageInfo pageInfo, String k, String ex1, String ex2, String ex3, String ex4, String ex5, String ex6, Map map) {
        if (TextUtils.isEmpty(k)) return;
        traceMsg(new TraceMsg.Builder(k)
                .setEx1(ex1)
                .setEx2(ex2)
                .setEx3(ex3)
                .setEx4(ex4)
                .setEx5(ex5)
                .setEx6(ex6)
                .setPageInfo(pageInfo)
                .setContent(contentMapStr(map))
                .build());
    }

    /**
     * @param k messagetype 第一个参数
     */
    public static void traceDev(String k) {
        // Developer traces carry no page info. This one-argument form leaves all six extras null.
        traceDev(k, null, null, null, null, null);
    }

    /**
     * @param k  messagetype 第一个参数
     * @param ex1
     */
    public static void traceDev(String k, String ex1) {
        // Only ex1 is given, and the remaining five extras are null.
        traceDev(k, ex1, null, null, null, null);
    }

    public static void traceDev(String k, String ex1, String ex2) {
        traceDev(k, ex1, ex2, null, null, null);
    }

    public static void traceDev(String k, String ex1, String ex2, String ex3) {
        traceDev(k, ex1, ex2, ex3, null, null);
    }

    public static void traceDev(String k, String ex1, String ex2, String ex3, String ex4) {
        traceDev(k, ex1, ex2, ex3, ex4, null);
    }

    public static void traceDev(String k, String ex1, String ex2, String ex3, String ex4, String ex5) {
        traceDev(k, ex1, ex2, ex3, ex4, ex5, null);
    }

    /**
     * Core of traceDev. The content is only the debug and version defaults, because no caller map
     * exists on this path.
     */
    public static void traceDev(String k, String ex1, String ex2, String ex3, String ex4, String ex5, String ex6) {
        if (TextUtils.isEmpty(k)) return;
        traceMsg(new TraceMsg.Builder(k)
                .setEx1(ex1)
                .setEx2(ex2)
                .setEx3(ex3)
                .setEx4(ex4)
                .setEx5(ex5)
                .setEx6(ex6)
                .setContent(contentMapStr(null))
                .build());
    }

    /**
     * 手动埋点用调用
     *
     * @param k
     * @param content
     */
    public static void traceDevWithContent(String k, String content) {
        // Content string variants without page info. The raw string is wrapped under the "key"
        // entry by strChangeMap.
        traceDevWithContent(k, content, null, null, null);
    }

    /**
     * 手动埋点用调用
     *
     * @param k
     * @param content
     * @param ex1
     */
    public static void traceDevWithContent(String k, String content, String ex1) {
        traceDevWithContent(k, content, ex1, null, null);
    }

    /**
     * 手动埋点用调用
     *
     * @param k
     * @param content
     * @param ex1
     * @param ex2
     */
    public static void traceDevWithContent(String k, String content, String ex1, String ex2) {
        traceDevWithContent(k, content, ex1, ex2, null);
    }

    /**
     * 手动埋点用调用
     *
     * @param k
     * @param content
     * @param ex1
     * @param ex2
     * @param ex3
     */
    public static void traceDevWithContent(String k, String content, String ex1, String ex2, String ex3) {

        // No early key check here, so the content JSON is built first. An empty key is then
        // dropped inside traceMsg.
        traceMsg(new TraceMsg.Builder(k)
                .setContent(strChangeMap(content))
                .setEx1(ex1)
                .setEx2(ex2)
                .setEx3(ex3)
                .build());
    }

    /**
     * 手动埋点用调用
     *
     * @param k
     * @param content
     */
    public static void traceDevWithContentMap(String k, Map content) {
        // Map content variants without page info. The extras default to null, up to ex4.
        traceDevWithContentMap(k, content, null, null, null);
    }

    /**
     * 手动埋点用调用
     *
     * @param k
     * @param content
     * @param ex1
     */
    public static void traceDevWithContentMap(String k, Map content, String ex1) {
        traceDevWithContentMap(k, content, ex1, null, null);
    }

    /**
     * 手动埋点用调用
     *
     * @param k
     * @param content
     * @param ex1
     * @param ex2
     */
    public static void traceDevWithContentMap(String k, Map content, String ex1, String ex2) {
        traceDevWithContentMap(k, content, ex1, ex2, null);
    }

    /**
     * 手动埋点用调用
     *
     * @param k
     * @param content
     * @param ex1
     * @param ex2
     * @param ex3
     */
    public static void traceDevWithContentMap(String k, Map content, String ex1, String ex2, String ex3) {
        traceDevWithContentMap(k, content, ex1, ex2, ex3, null);
    }

    /**
     * 手动埋点用调用
     *
     * @param k
     * @param content
     * @param ex1
     * @param ex2
     * @param ex3
     * @param ex4
     */
    public static void traceDevWithContentMap(String k, Map content, String ex1, String ex2, String ex3, String ex4) {

        // The caller map is merged into the default debug and version entries before
        // serialization.
        traceMsg(new TraceMsg.Builder(k)
                .setContent(contentMapStr(content))
                .setEx1(ex1)
                .setEx2(ex2)
                .setEx3(ex3)
                .setEx4(ex4)
                .build());
    }

    /**
     * Page-scoped variants whose content is a single string, stored under "key".
     */
    public static void traceWithContent(PageInfo pageInfo, String k, String content) {
        traceWithContent(pageInfo, k, content, null, null, null);
    }

    public static void traceWithContent(PageInfo pageInfo, String k, String content, String ex1) {
        traceWithContent(pageInfo, k, content, ex1, null, null);
    }

    public static void traceWithContent(PageInfo pageInfo, String k, String content, String ex1, String ex2) {
        traceWithContent(pageInfo, k, content, ex1, ex2, null);
    }

    public static void traceWithContent(PageInfo pageInfo, String k, String content, String ex1, String ex2, String ex3) {

        // Like the developer form, this relies on traceMsg to discard an empty key.
        traceMsg(new TraceMsg.Builder(k)
                .setContent(strChangeMap(content))
                .setEx1(ex1)
                .setEx2(ex2)
                .setEx3(ex3)
                .setPageInfo(pageInfo)
                .build());
    }

    /**
     * Page-scoped variants whose content is a caller map merged with the defaults.
     */
    public static void traceWithContent(PageInfo pageInfo, String k, Map content) {
        traceWithContent(pageInfo, k, content, null, null, null);
    }

    public static void traceWithContent(PageInfo pageInfo, String k, Map content, String ex1) {
        traceWithContent(pageInfo, k, content, ex1, null, null);
    }

    public static void traceWithContent(PageInfo pageInfo, String k, Map content, String ex1, String ex2) {
        traceWithContent(pageInfo, k, content, ex1, ex2, null);
    }

    /**
     * Same filters apply in traceMsg. Extras beyond ex3 cannot be set through this family.
     */
    public static void traceWithContent(PageInfo pageInfo, String k, Map content, String ex1, String ex2, String ex3) {
        traceMsg(new TraceMsg.Builder(k)
                .setContent(contentMapStr(content))
                .setEx1(ex1)
                .setEx2(ex2)
                .setEx3(ex3)
                .setPageInfo(pageInfo)
                .build());
    }

    /**
     * Fire variants send the message through TraceMsg.Builder.buildFire instead of build.
     */
    public static void traceFireWithContent(PageInfo pageInfo, String k, Map content) {
        traceFireWithContent(pageInfo, k, content, null, null, null);
    }

    /**
     * Map content is merged with the defaults, then the message is built with buildFire.
     */
    public static void traceFireWithContent(PageInfo pageInfo, String k, Map content, String ex1, String ex2, String ex3) {
        traceMsg(new TraceMsg.Builder(k)
                .setContent(contentMapStr(content))
                .setEx1(ex1)
                .setEx2(ex2)
                .setEx3(ex3)
                .setPageInfo(pageInfo)
                .buildFire());
    }

    /**
     * Page-scoped fire overloads. They stop at ex5, since the core method has no ex6.
     */
    public static void traceFire(PageInfo pageInfo, String k) {
        traceFire(pageInfo, k, null, null, null, null, null);
    }

    public static void traceFire(PageInfo pageInfo, String k, String ex1) {
        traceFire(pageInfo, k, ex1, null, null, null, null);
    }

    public static void traceFire(PageInfo pageInfo, String k, String ex1, String ex2) {
        traceFire(pageInfo, k, ex1, ex2, null, null, null);
    }

    public static void traceFire(PageInfo pageInfo, String k, String ex1, String ex2, String ex3) {
        traceFire(pageInfo, k, ex1, ex2, ex3, null, null);
    }

    public static void traceFire(PageInfo pageInfo, String k, String ex1, String ex2, String ex3, String ex4) {
        traceFire(pageInfo, k, ex1, ex2, ex3, ex4, null);
    }

    /**
     * Core fire path. An empty key returns early, and the content is only the debug and version
     * defaults.
     */
    public static void traceFire(PageInfo pageInfo, String k, String ex1, String ex2, String ex3, String ex4, String ex5) {
        if (TextUtils.isEmpty(k)) return;
        traceMsg(new TraceMsg.Builder(k)
                .setEx1(ex1)
                .setEx2(ex2)
                .setEx3(ex3)
                .setEx4(ex4)
                .setEx5(ex5)
                .setPageInfo(pageInfo)
                .setContent(contentMapStr(null))
                .buildFire());
    }

    /**
     * Developer fire overloads exist for one, two, four or five extras. Each one ends in
     * traceFire.
     */
    public static void traceFireDev(String k, String ex1) {
        traceFireDev(k, ex1, null, null, null, null);
    }

    public static void traceFireDev(String k, String ex1, String ex2) {
        traceFireDev(k, ex1, ex2, null, null, null);
    }

    public static void traceFireDev(String k, String ex1, String ex2, String ex3, String ex4) {
        traceFireDev(k, ex1, ex2, ex3, ex4, null);
    }

    /**
     * Sends the fire trace with null page info.
     */
    public static void traceFireDev(String k, String ex1, String ex2, String ex3, String ex4, String ex5) {
        traceFire(null, k, ex1, ex2, ex3, ex4, ex5);
    }

    /**
     * Shared sink for every static path. The filters run in order, and any one that fails drops
     * the message silently.
     */
    public static void traceMsg(TraceMsg traceMsg) {
        if (traceMsg == null || TextUtils.isEmpty(traceMsg.getK())) return;
        // When offline upload is disabled, keys that OfflineDataImpl reports as offline data are
        // discarded here.
        if (!Docker.isUploadOfflineData && OfflineDataImpl.isOfflineData(traceMsg.getK())) return;
        // isInvalidTrace is consulted only while traceSdkSwitch is on, because && short-circuits.
        // With the switch off, every page and key pair passes.
        if (Docker.traceSdkSwitch && ZpTraceCtrlMgr.getInstance().isInvalidTrace(traceMsg.getPageName(), traceMsg.getK()))
            return;
        // Listeners are notified before ZLog receives the message, and only for messages that
        // passed every filter.
        ZCMTrace.onTrace(traceMsg);
        // These arguments match the ones in Builder.trace, so both entry points log messages the
        // same way.
        ZLog.log(
                2,
                6,
                null,
                null,
                TAG,
                traceMsg,
                ZCMTraceWorker.class
        );
    }

    /**
     * The service is looked up on every call. If no implementation is registered, the lookup
     * returns null and the notification is skipped.
     */
    private static void onTrace(TraceMsg traceMsg){
        ZCMTracerCall zcmTracerCall = ServiceProvider.getService(ZCMTracerCall.class);
        if (zcmTracerCall != null){
            zcmTracerCall.onTrace(traceMsg);
        }
    }

    /**
     * Starts the report policy of ZCMTraceReportService using Docker's global context.
     */
    public static void startReportService() {
        ZCMTraceReportService.startReportPolicy(Docker.getGlobalContext());
    }


    //兼容老的方式: 默认插入key值
    public static String strChangeMap(String content) {
        // Example: "abc" becomes the JSON of {debug, version, key=abc}. A null or empty string
        // yields only the debug and version entries.
        String contentJson;

        Map paramsMap = new HashMap();

        // An empty string is treated like null, so no "key" entry is added.
        if (!TextUtils.isEmpty(content)) {
            paramsMap.put("key", content);
            contentJson = contentMapStr(paramsMap);
        } else {
            contentJson = contentMapStr(null);
        }
        return contentJson;
    }

    public static String contentMapStr(Map params) {

        Map paramsMap = new HashMap();
        // A debug build writes "0" and any other build writes "1".
        paramsMap.put("debug", Docker.isDebug() ? "0" : "1");

        // The app version name is read from the global context on every call.
        paramsMap.put("version", AndroidUtil.getVersionName(Docker.getGlobalContext()));

        // putAll runs after the defaults, so a caller entry named "debug" or "version" replaces
        // the default value.
        if (params != null && !params.isEmpty()) {
            paramsMap.putAll(params);
        }
        return JsonUtils.toJson(paramsMap);
    }

    /**
     * Fluent wrapper around TraceMsg.Builder. Unlike the static helpers, it never adds the debug
     * and version content. Content comes only from setJson.
     */
    public static class Builder {
        TraceMsg.Builder builder;

        public Builder(String k) {
            builder = new TraceMsg.Builder(k);
        }

        /**
         * Builds with the plain build() and sends the result through the filtered trace below.
         */
        public void trace() {
            trace(builder.build());
        }

        /**
         * Passes isNew to TraceMsg.Builder.build(boolean) before sending.
         */
        public void traceForNew(boolean isNew) {
            trace(builder.build(isNew));
        }

        /**
         * Each setter writes straight into the wrapped TraceMsg.Builder and returns this for
         * chaining. Calling a setter again overwrites the earlier value.
         */
        public Builder setEx1(String ex1) {
            builder.setEx1(ex1);
            return this;
        }

        public Builder setEx2(String ex2) {
            builder.setEx2(ex2);
            return this;
        }

        public Builder setEx3(String ex3) {
            builder.setEx3(ex3);
            return this;
        }

        public Builder setEx4(String ex4) {
            builder.setEx4(ex4);
            return this;
        }

        public Builder setEx5(String ex5) {
            builder.setEx5(ex5);
            return this;
        }

        public Builder setEx6(String ex6) {
            builder.setEx6(ex6);
            return this;
        }

        public Builder setEx7(String ex7) {
            builder.setEx7(ex7);
            return this;
        }

        /**
         * Sets the page name directly, separately from setPageInfo. traceMsg.getPageName is what
         * the trace-control filter checks.
         */
        public Builder setPageName(String pageName) {
            builder.setPageName(pageName);
            return this;
        }

        public Builder setPageInfo(PageInfo pageInfo) {
            builder.setPageInfo(pageInfo);
            return this;
        }

        public Builder setPageType(String pageType) {
            builder.setPageType(pageType);
            return this;
        }

        public Builder setJson(String json) {
            builder.setJson(json);
            return this;
        }

        public Builder setPageInfoName(String pageInfoName) {
            builder.setPageInfoName(pageInfoName);
            return this;
        }

        /**
         * Applies the same three filters as the static traceMsg. It then notifies listeners and
         * logs with identical ZLog arguments.
         */
        public void trace(TraceMsg traceMsg) {
            if (traceMsg == null || TextUtils.isEmpty(traceMsg.getK())) return;
            if (!Docker.isUploadOfflineData && OfflineDataImpl.isOfflineData(traceMsg.getK())) return;
            // Logs the key, the switch and the isInvalidTrace result at error level for every
            // message that reaches this point. isInvalidTrace is called here even when the switch
            // is off, so it can run twice per message.
            Logger.e(TAG,"当前的k:"+traceMsg.getK()+",当前的traceSdkSwitch:"+Docker.traceSdkSwitch+",isInvalidTrace:"+ZpTraceCtrlMgr.getInstance().isInvalidTrace(traceMsg.getPageName(), traceMsg.getK()));
            if (Docker.traceSdkSwitch && ZpTraceCtrlMgr.getInstance().isInvalidTrace(traceMsg.getPageName(), traceMsg.getK()))
                return;
            ZCMTrace.onTrace(traceMsg);
            ZLog.log(
                    2,
                    6,
                    null,
                    null,
                    TAG,
                    traceMsg,
                    ZCMTraceWorker.class
            );
        }
    }

    /**
     * Only creates a Builder. Nothing is sent until trace() or traceForNew is called on it.
     */
    public static Builder trace(String k) {
        return new Builder(k);
    }

    /**
     * A key and one value, with no page info: sent at once.
     */
    public static void trace(String k, String ex1) {
        // With no page info, this takes the Builder route, so the message carries no debug and
        // version content.
        trace(k).setEx1(ex1).trace();
    }


}
