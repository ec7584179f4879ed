/*
 * Requests free-invite information for a given source through the encrypted retrofit task. The
 * wrapped reply becomes a FreeInviteVo, delivered on the Android main thread, or an ErrorResult
 * error when the server returns a nonzero result code.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.FreeInviteVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class GetIsFreeInviteTask extends AbstractEncrptyRetrofitTask<FreeInviteVo> {

    public GetIsFreeInviteTask(int source) {
        super(JobRetrofitEncrptyInterfaceConfig.INVI_GET_INVITE_FREE_COUNT);
        // The constructor argument is sent as the "source" request parameter.
        addParams("source", source);
    }

    @Override
    public Observable<FreeInviteVo> exeForObservable() {
        return encrptyExeForObservable().map(new Func1<Wrapper02, FreeInviteVo>() {
            @Override
            public FreeInviteVo call(Wrapper02 wrapper) {
                // Only result code 0 is parsed. Any other code is thrown as ErrorResult carrying
                // the server's code and message, so subscribers receive it through onError instead
                // of onNext.
                if (wrapper.resultcode == 0) {

                    return JsonUtils.getDataFromJson(wrapper.result.toString(), FreeInviteVo.class);
                } else {
                    throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

}
