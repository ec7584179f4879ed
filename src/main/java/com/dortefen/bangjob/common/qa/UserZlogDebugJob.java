/*
 * Starts a log upload when server config asks for one and makes sure each request id is acted on
 * only once. handle parses the config, skips an id already stored, starts the upload and keeps the
 * id in jobId. A static subscriber, set up when the class loads, waits for the success event; only
 * then does it persist the id and clear jobId. A failed upload leaves the id unsaved, so the same
 * config can start the upload again on a later handle call.
 */
package com.dortefen.bangjob.common.qa;

import android.text.TextUtils;

import com.dortefen.bangbang.uicomponents.v2.utils.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.zlog.consolelog.DefXLogFileUploader;
import com.dortefen.client.framework.zlog.consolelog.DefXLogWorker;
import com.dortefen.zlog.ZLog;

import org.json.JSONObject;

/**
 * 解析配置数据，根据数据进行日志上传
 */
public class UserZlogDebugJob {

    //上一次处理的上传标识
    public static String LAST_REPORT_ZLOG_ID = "last_report_zlog_id";

    private static final String TAG = "UserZlogDebugJob";


    /**
     * Id of an upload started by handle and not yet confirmed; empty means none is pending.
     */
    private static String jobId = "";

    static {
        RxBus.getInstance().toObservable("zlog_upload_succeed_event").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);

                // Any success event counts while jobId is set, whichever upload sent it; with no
                // pending id the event is ignored.
                if(TextUtils.isEmpty(jobId)) return;

                //日志文件上传成功,记录当前的id，保证只处理一次
                MMKVHelper.getKV().encode(LAST_REPORT_ZLOG_ID, jobId);
                Logger.d(TAG, "日志上传完成~！");
                ZCMTrace.traceDev("dev_zcm_user_zlog_call_back_debug_success",jobId);
                jobId = "";
            }
        });
    }


    /**
     * Synchronized so that two configs arriving at once cannot both read the old stored id and
     * both start an upload.
     */
    public static synchronized void handle(String zlogDebugUList) {


        try {
            if (TextUtils.isEmpty(zlogDebugUList)) {
                Logger.d(TAG, "zlogDebugUList 数据为空~！");
                return;
            }
            Logger.d(TAG, "zlogDebugUList=" + zlogDebugUList);


            String id = "";
            JSONObject jsonObject = new JSONObject(zlogDebugUList);

            //读取唯一标识
            if (jsonObject.has("md5")) {
                id = jsonObject.optString("md5");
            }

            if (TextUtils.isEmpty(id)) return;


            String lastid = MMKVHelper.getKV().decodeString(LAST_REPORT_ZLOG_ID, "");
            //如果id和上一次处理的是同一个，则不进行处理
            if (id.equals(lastid)) {
                Logger.d(TAG, "当前id已经进行过日志上传，id=" + lastid);
                return;
            }

            if (jsonObject.has("data")) {
                JSONObject dataJsonObj = jsonObject.optJSONObject("data");
                if (dataJsonObj != null) {
                    String catchType = dataJsonObj.optString("catch_type");
                    // The batch number is assigned before the catch_type test, so it changes even
                    // when no upload starts; a missing key gives "".
                    DefXLogFileUploader.batchNumber = dataJsonObj.optString("batch_number");
                    if (TextUtils.equals(catchType, "1")) {
                        //服务端要求进行日志上传
                        Logger.d(TAG, "开始上传用户日志-----");
                        ZLog.getInstance().upload(DefXLogWorker.class, 110);
                        ZCMTrace.traceDev("dev_zcm_user_zlog_call_back_debug",id);
                        ZCMTrace.traceDev("dev_zcm_user_zlog_upload_debug","1");
                        jobId = id;
                    }
                }
            }

        } catch (Exception e) {
            // Malformed JSON ends here; nothing is stored, so the call only logs.
            Logger.d(TAG, "zlogDebugUList 配置数据异常。zlogDebugUList = " + zlogDebugUList);
            e.printStackTrace();
        }
    }
}
