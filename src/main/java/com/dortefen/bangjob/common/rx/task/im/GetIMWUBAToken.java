/*
 * Requests an IM token through the encrypted-task base, using the command constant passed to the
 * parent constructor. The constructor stores every argument. processParams then copies the values
 * into the request before it runs, and the raw Wrapper02 reaches the subscriber without any
 * mapping.
 */
package com.dortefen.bangjob.common.rx.task.im;

import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class GetIMWUBAToken extends DemotionNewBaseEncryptTask<Wrapper02> {

    private String uid;
    private int source;
    private String clientType;
    private String appToken;
    private int ttl;
    private int isdebug;
    private String appId;

    public GetIMWUBAToken(String uid, int source, String clientType, String appToken, int ttl, int isdebug, String appId) {
        super(JobRetrofitEncrptyInterfaceConfig.MES_GET_IMTOKENCHECK);
        this.uid = uid;
        this.source = source;
        this.clientType = clientType;
        this.appToken = appToken;
        this.ttl = ttl;
        this.isdebug = isdebug;
        this.appId = appId;
    }

    @Override
    protected void processParams() {
        addParams("source", source);
        addParams("clientType", clientType);
        addParams("appToken", appToken);
        addParams("ttl", ttl);
        addParams("isdebug", isdebug);
        addParams("appId", appId);
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        // observeOn moves delivery to the Android main thread, so subscribers may touch views
        // directly. The request itself runs wherever the base observable schedules it.
        return encrptyExeForObservable()
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 21;
    }

}
