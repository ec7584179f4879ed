/*
 * Fetches the false-message template list and parses it into a FalseMessageListVo. Subscription
 * happens on the io scheduler and delivery on the main thread. Because map follows observeOn, the
 * result-code check and the JSON parsing also run on the main thread.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.FalseMessageListVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 消息模板，虚假
 * 
 */
public class GetFalseMessageTask extends AbstractEncrptyRetrofitTask<FalseMessageListVo> {
    
    public GetFalseMessageTask() {
        super(JobRetrofitEncrptyInterfaceConfig.MES_GET_FALSE_MSG);
    }
    
    @Override
    public Observable<FalseMessageListVo> exeForObservable() {
        return encrptyExeForObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(new Func1<Wrapper02, FalseMessageListVo>() {
                @Override
                public FalseMessageListVo call(Wrapper02 wrapper) {
                    // A nonzero result code is thrown as an ErrorResult, so subscribers see it in
                    // onError.
                    if (wrapper.resultcode != 0) {
                        throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
                    }
                    // There is no null check on the result here, unlike GetGuideCompanyTask. A
                    // null result fails at toString and reaches onError.
                    return JsonUtils.getDataFromJson(wrapper.result.toString(), FalseMessageListVo.class);
                }
            });
        
    }


    @Override
    protected int getRetrofitBaseUrl(){
        return 1;
    }
}
