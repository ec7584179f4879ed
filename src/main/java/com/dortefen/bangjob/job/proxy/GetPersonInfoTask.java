/*
 * Fetches the catering contact person's information and parses it into a JobPersonInfoVo,
 * delivered on the main thread. Parsing runs before observeOn, so it happens on whichever thread
 * emits the response. A nonzero code is an error, and a missing result becomes a null value.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.JobPersonInfoVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 获取餐饮联系人信息
 */
public class GetPersonInfoTask extends AbstractEncrptyRetrofitTask<JobPersonInfoVo> {
    
    public GetPersonInfoTask() {
        super(JobRetrofitEncrptyInterfaceConfig.COMPANY_GET_USER);
    }
    
    @Override
    public Observable<JobPersonInfoVo> exeForObservable() {
        return encrptyExeForObservable()
            .map(new Func1<Wrapper02, JobPersonInfoVo>() {
                @Override
                public JobPersonInfoVo call(Wrapper02 wrapper) {
                    // An ErrorResult thrown here is delivered through onError.
                    if (wrapper.resultcode != 0) {
                        throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
                    }
                    // Null is emitted as a normal value rather than an error, so subscribers must
                    // handle it.
                    if (wrapper.result == null) {
                        return null;
                    }
                    // The result's string form is parsed by JsonUtils into the value object.
                    return JsonUtils.getDataFromJson(wrapper.result.toString(), JobPersonInfoVo.class);
                }
            })
            .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl(){
        return 1;
    }
}
