/*
 * Builds an encrypted request that uploads the push device token together with a source code, and
 * hands its response to subscribers on the Android main thread.
 */
package com.dortefen.bangjob.common.push.task;

import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class WpushDevidUploadTask extends AbstractEncrptyRetrofitTask<Wrapper02> {

    /**
     * Results are moved to the main thread so subscribers can update views directly.
     */
    @Override
    public Observable<Wrapper02> exeForObservable() {
        return encrptyExeForObservable().observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * SOURCE retention keeps these constants for compile time only, and the constructor's plain
     * int is not checked against them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WpushSource {
        int SOURCE_WUBA = 1;
        int SOURCE_GANJI = 2;
    }

    /**
     * 推送上传
     * @param source 来源
     * @param device 设备
     */
    public WpushDevidUploadTask(int source, String device) {
        super(JobRetrofitEncrptyInterfaceConfig.RESUME_WPUSH_DEVICEID_UPLOAD);
        addParams("userType", source);
        addParams("zpWtoken", device);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
