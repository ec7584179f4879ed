/*
 * Sends a custom brand name to the server over the encrypted request path. Once the result code is
 * checked, it passes the raw Wrapper02 reply back on the Android main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.RequestParams;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 自定义品牌名称
 */

public class JobModifyBrandTask extends AbstractEncrptyRetrofitTask<Wrapper02> {

    /**
     * Passes the reply through unchanged when the code is 0; any other code becomes ErrorResult
     * with the server code and message.
     */
    public Func1<Wrapper02, Wrapper02> func1 = new Func1<Wrapper02, Wrapper02>() {
        @Override
        public Wrapper02 call(Wrapper02 o) {
            if (o.resultcode != 0) {
                throw new ErrorResult(o.resultcode, o.resultmsg);
            }

            return o;
        }
    };

    public JobModifyBrandTask(String brand){
        super(JobRetrofitEncrptyInterfaceConfig.GET_MODIFY_BRAND);

        RequestParams params = new RequestParams(true);
        // The brand is the single named parameter put into the request map before the map is
        // handed to setParams.
        params.put("brand",brand);
        setParams(params.params());
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        return encrptyExeForObservable()
                .map(func1)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
