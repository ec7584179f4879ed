/*
 * Uploads a log file to a fixed log-collection endpoint as a multipart form. The form holds the
 * file, a product id, the device id, a business type, the batch number and the metadata from
 * ZLogExtraReqBean. The request runs on the io scheduler. The callback reports to the caller's
 * UploadResult when one is given, and it also posts success, failure and progress events on RxBus.
 */
package com.dortefen.client.framework.zlog.consolelog;

import android.text.TextUtils;
import android.util.Pair;

import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.api.FreedomApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.ProgressRequestBody;
import com.dortefen.client.framework.rx.retrofit.RequestParams;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.AndroidUtil;
import com.dortefen.client.framework.wos.WOSUtils;
import com.dortefen.client.framework.zlog.bean.ZLogExtraReqBean;
import com.dortefen.zlog.ZLogDebug;
import com.dortefen.zlog.abs.IZLogUploader;
import com.dortefen.zlog.entity.LogFileDesc;
import com.dortefen.zlog.utils.DateUtils;

import java.io.File;

import okhttp3.MultipartBody;

import org.json.JSONObject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class DefXLogFileUploader implements IZLogUploader {

    /**
     * Event keys posted on RxBus: progress carries a Pair of file path and a Pair of bytes sent
     * and total, while success and failure carry no payload.
     */
    public static final String EVENT_ZLOG_UPLOAD_PROGRESS = "zlog_upload_progress_event";
    public static final String EVENT_ZLOG_UPLOAD_SUCCEED = "zlog_upload_succeed_event";
    public static final String EVENT_ZLOG_UPLOAD_FAILURE = "zlog_upload_failure_event";

    /**
     * A shared mutable batch number read at the start of each upload; an empty string is sent when
     * nothing has set it.
     */
    public static String batchNumber = "";

    private static final String TAG = "DefXLogFileUploader";

    @Override
    public void doUpload(final String filePath, final UploadResult result, LogFileDesc fileDesc) {
        ZLogDebug.d(TAG, "doUpload-->" + filePath);
        // A null or empty path returns silently, so neither UploadResult nor any RxBus event
        // fires.
        if (TextUtils.isEmpty(filePath)){
            return;
        }

        File file = new File(filePath);
        String fileName = file.getName();
        String pid = "ZCM-Android";
        String uuid = AndroidUtil.getDeviceId(Docker.getGlobalContext());
        String bizType = "app_common_log";
        // Copies the static value now, so a change to batchNumber after this point does not affect
        // the request being built.
        String forUploadBatchNumber = batchNumber;

        FreedomApi freedomApi = RetrofitApiFactory.createApi(FreedomApi.class);
        // Wraps the file so each write reports through UploadProgress, labelled with this path.
        ProgressRequestBody requestBody = new ProgressRequestBody(file, "multipart/form-data",
                new UploadProgress(filePath));
        freedomApi.postFormAndFileData("https://logupload.example/file/upLoad", new MultipartBody.Builder()
                .addFormDataPart("file", fileName, requestBody)
                .addFormDataPart("pid", pid)
                .addFormDataPart("uuid", uuid)
                .addFormDataPart("bizType", bizType)
                .addFormDataPart("lotNum", forUploadBatchNumber)
                .addFormDataPart("extInfo", JsonUtils.toJson(new ZLogExtraReqBean()))
                .setType(MultipartBody.FORM)
                .build()
                .parts())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<JSONObject>(){
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        super.onNext(jsonObject);
                        // Success needs a non-null body whose "code" reads as "0"; optString also
                        // turns a numeric 0 into "0", while a missing code gives "" and counts as
                        // failure.
                        if (jsonObject != null && TextUtils.equals(jsonObject.optString("code"), "0")){
                            if (result != null){
                                result.onSucceed(filePath);
                            }
                            RxBus.getInstance().postEvent(new EmptyEvent(EVENT_ZLOG_UPLOAD_SUCCEED));
                        }else {
                            if (result != null){
                                // The message carries the server code, for example "zlog upload
                                // error code=500", or an empty code when the body is null.
                                result.onFailure(filePath, "zlog upload error code="+(jsonObject != null ? jsonObject.optString("code") : ""));
                            }
                            RxBus.getInstance().postEvent(new EmptyEvent(EVENT_ZLOG_UPLOAD_FAILURE));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (result != null){
                            // Network and parsing errors arrive here and are reported like a
                            // non-zero code, with the throwable's text appended.
                            result.onFailure(filePath, "upload error"+(throwable!=null?throwable.toString():""));
                        }
                        RxBus.getInstance().postEvent(new EmptyEvent(EVENT_ZLOG_UPLOAD_FAILURE));
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    /**
     * A non-static inner class tied to the uploader instance; it keeps only the file path to label
     * progress.
     */
    private class UploadProgress extends WOSUtils.AbsUploadProgress {

        private final String filePath;

        UploadProgress(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public void onUploadProgress(String progressType, long cur, long total) {
            ZLogDebug.d(TAG, filePath + "  onUploadProgress cur/total==" + cur + "/" + total);
            // Posts cur and total as given, so a listener works out the fraction itself; for
            // example, 512 of 2048 bytes is a quarter.
            RxBus.getInstance().postEvent((new SimpleEvent(EVENT_ZLOG_UPLOAD_PROGRESS, Pair.create(filePath, Pair.create(cur, total)))));
        }
    }

    private static class UploadLogFileInfoTask extends AbstractEncrptyRetrofitTask<Wrapper02> {

        public UploadLogFileInfoTask(String xLogFileName, String cloudFileUrl){
            super(JobRetrofitEncrptyInterfaceConfig.CLIENT_GENERALLOG);
            RequestParams params = new RequestParams(true);
            fillCommParams(params);
            params.put("url", xLogFileName);
            params.put("accessUrl", cloudFileUrl);
            params.put("ttl", 7);
            setParams(params.params());
        }

        private void fillCommParams(RequestParams params){
            params.put("uid",getUid());
            params.put("os",1);
            params.put("osv", com.dortefen.client.core.utils.AndroidUtil.getSystemVersion());
            params.put("rom",  com.dortefen.client.core.utils.AndroidUtil.getRom());
            params.put("appversion", com.dortefen.client.core.utils.AndroidUtil.getAppVersionName(Docker.getGlobalContext()));
            params.put("appversioncode",  com.dortefen.client.core.utils.AndroidUtil.getVersionCode(Docker.getGlobalContext()));
            params.put("deviceId",  AndroidUtil.getDeviceId(Docker.getGlobalContext()));
            params.put("mac",  com.dortefen.client.core.utils.AndroidUtil.getLocalMacAddress(Docker.getGlobalContext()));
            params.put("clientDate", DateUtils.getCurTimeStr());
            params.put("nettype", NetworkDetection.getNetworkType(Docker.getGlobalContext()));
            params.put("channel",  AndroidUtil.getChannel(Docker.getGlobalContext()));
        }


        @Override
        public Observable<Wrapper02> exeForObservable() {
            return encrptyExeForObservable();
        }

        @Override
        protected int getRetrofitBaseUrl() {
            return 3;
        }
    }

    /**
     * Supplies the "uid" parameter of UploadLogFileInfoTask as a long.
     */
    static long getUid(){
        return UserHelper.getUidLong();
    }

}
