/*
 * Uploads a finished log file in two stages. The file is first sent through
 * WOSUtils.uploadZLogFile. The returned URL and access URL are then reported to a server endpoint
 * by an encrypted Retrofit task that also carries user, device and network details. Both stages
 * run on the io scheduler. The outcome goes to the optional UploadResult callback and is also
 * broadcast on RxBus as a succeed or failure event. Byte progress is broadcast as progress events
 * keyed by file path.
 */
package com.dortefen.client.framework.zlog.log;

import android.util.Pair;

import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.EmptyEvent;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.RequestParams;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;
import com.dortefen.client.framework.service.location.CFLocationBaseService;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.wos.WOSUtils;
import com.dortefen.wos.WUploadManager;
import com.dortefen.zlog.ZLogDebug;
import com.dortefen.zlog.abs.IZLogUploader;
import com.dortefen.zlog.entity.LogFileDesc;
import com.dortefen.zlog.utils.DateUtils;

import java.io.File;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DefCommLogFileUploader implements IZLogUploader {

    public static final String EVENT_ZLOG_UPLOAD_SUCCEED = "zlog_upload_succeed_event";
    public static final String EVENT_ZLOG_UPLOAD_FAILURE = "zlog_upload_failure_event";
    public static final String EVENT_ZLOG_UPLOAD_PROGRESS = "zlog_upload_progress_event";

    private static final String TAG = "DefCommLogFileUploader";

    @Override
    public void doUpload(final String logFile, final UploadResult result, LogFileDesc fileDesc) {
        ZLogDebug.d(TAG, "doUpload-->" + logFile);
        final File file = new File(logFile);
        // Only the bare file name is used as the object key, so same-named files from different
        // folders share a key.
        String objectKey = file.getName();
        WOSUtils.uploadZLogFile(objectKey, logFile, new UploadProgress(logFile))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<WOSUtils.UploadResult, Observable<Wrapper02>>() {
                    @Override
                    public Observable<Wrapper02> call(WOSUtils.UploadResult upload) {
                        WUploadManager.WosUrl url = upload.url;
                        return new UploadLogFileInfoTask(url.getUrl(), url.getAccessUrl()).exeForObservable();
                    }
                })
                .subscribe(new SimpleSubscriber<Wrapper02>() {

                    // Reached for failures of either the storage upload or the report request; the
                    // callback is skipped when null, but the failure event is always posted.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (result != null) {
                            result.onFailure(logFile);
                        }
                        RxBus.getInstance().postEvent(new EmptyEvent(EVENT_ZLOG_UPLOAD_FAILURE));
                    }

                    @Override
                    public void onNext(Wrapper02 wrapper02) {
                        super.onNext(wrapper02);
                        // A completed request still counts as a failure unless resultcode is
                        // exactly 0.
                        if (wrapper02.resultcode == 0) {
                            if (result != null) {
                                result.onSucceed(logFile);
                            }
                            RxBus.getInstance().postEvent(new EmptyEvent(EVENT_ZLOG_UPLOAD_SUCCEED));
                        } else {
                            if (result != null) {
                                result.onFailure(logFile);
                            }
                            RxBus.getInstance().postEvent(new EmptyEvent(EVENT_ZLOG_UPLOAD_FAILURE));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    /**
     * Builds all request parameters in the constructor, so each instance carries one fixed request
     * for the given URLs.
     */
    private static class UploadLogFileInfoTask extends AbstractEncrptyRetrofitTask<Wrapper02> {

        public UploadLogFileInfoTask(String url, String accessUrl) {
            super(JobRetrofitEncrptyInterfaceConfig.CLIENT_GENERALLOG);
            RequestParams params = new RequestParams(true);
            fillCommParams(params);
            params.put("url", url);
            params.put("accessUrl", accessUrl);
            params.put("ttl", 7);
            setParams(params.params());
        }

        private void fillCommParams(RequestParams params) {
            params.put("uid", getUid());
            params.put("os", 1);//os	终端 1：安卓
            params.put("osv", AndroidUtil.getSystemVersion());//osv	终端操作系统版本号
            params.put("rom", AndroidUtil.getRom());
            params.put("appversion", AndroidUtil.getAppVersionName(Docker.getGlobalContext()));//appversion	APP版本名
            params.put("appversioncode", AndroidUtil.getVersionCode(Docker.getGlobalContext()));//appversioncode	APP版本号
            params.put("deviceId", com.dortefen.client.framework.utils.AndroidUtil.getDeviceId(Docker.getGlobalContext()));
            // Latitude and longitude are added only when a location service is registered;
            // otherwise both keys are left out of the request.
            if (Docker.getService(CFLocationBaseService.class) != null) {
                params.put("lat", Docker.getService(CFLocationBaseService.class).getLatitudeStr());//当前位置-纬度
                params.put("lon", Docker.getService(CFLocationBaseService.class).getLongtitudeStr());
            }
            params.put("mac", AndroidUtil.getLocalMacAddress(Docker.getGlobalContext()));//mac	mac地址
            params.put("clientDate", DateUtils.getCurTimeStr());//客户端时间
            params.put("nettype", NetworkDetection.getNetworkType(Docker.getGlobalContext()));//网络类型
            params.put("channel", com.dortefen.client.framework.utils.AndroidUtil.getChannel(Docker.getGlobalContext()));//渠道
        }

        @Override
        protected int getRetrofitBaseUrl() {
            return 3;
        }

        @Override
        public Observable<Wrapper02> exeForObservable() {
            return encrptyExeForObservable();
        }
    }

    /**
     * Falls back to uid 0 when no user is logged in, so the request can still be sent.
     */
    static long getUid() {
        User user = Docker.getUser();
        return user == null ? 0 : user.getUid();
    }

    /**
     * Turns each storage progress callback into a debug line and an RxBus progress event.
     */
    private class UploadProgress extends WOSUtils.AbsUploadProgress {

        private final String filePath;

        UploadProgress(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public void onUploadProgress(String tag, long curSize, long totalSize) {
            ZLogDebug.d(TAG, filePath + "  onUploadProgress cur/total==" + curSize + "/" + totalSize);
            // The payload nests the byte counts inside the path pair; for example, 512 of 2048
            // bytes yields (path, (512, 2048)).
            Pair<String, Pair<Long, Long>> progressEvent = Pair.create(filePath, Pair.create(curSize, totalSize));
            RxBus.getInstance().postEvent(new SimpleEvent<Pair<String, Pair<Long, Long>>>(EVENT_ZLOG_UPLOAD_PROGRESS, progressEvent));
        }
    }
}
