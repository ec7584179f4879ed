/*
 * Fetches the message guide through the encrypted MES_GET_MESSAGEGUIDE request. A nonzero
 * resultcode becomes ErrorResult and a null result becomes a null item. Any other result is bound
 * to JobGuideMessageVo through JsonUtils, and the outcome is delivered on the Android main thread.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.JobGuideMessageVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 获取消息引导
 */
public class JobGetMessageGuideTask extends AbstractEncrptyRetrofitTask<JobGuideMessageVo> {

    public JobGetMessageGuideTask() {
        super(JobRetrofitEncrptyInterfaceConfig.MES_GET_MESSAGEGUIDE);
    }

    @Override
    public Observable<JobGuideMessageVo> exeForObservable() {
        return encrptyExeForObservable().map(new Func1<Wrapper02, JobGuideMessageVo>() {
            @Override
            public JobGuideMessageVo call(Wrapper02 wrapper02) {
                if (wrapper02.resultcode != 0) {
                    throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                }

                // A success without result data emits null rather than an empty JobGuideMessageVo,
                // so subscribers must check for null.
                if (wrapper02.result==null){
                    return null;
                }

                // The result is turned back into JSON text before JsonUtils binds it to
                // JobGuideMessageVo.
                return JsonUtils.getDataFromJson(wrapper02.result.toString(), JobGuideMessageVo.class);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
