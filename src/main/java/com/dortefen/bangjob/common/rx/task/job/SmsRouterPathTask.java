package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.SmsRouterPathVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 短信链接的key换取跳转信息，没有跳转信息时发出null
 */
public class SmsRouterPathTask extends AbstractEncrptyRetrofitTask<SmsRouterPathVo> {

    public SmsRouterPathTask(String smsJumpKey) {
        super(JobRetrofitEncrptyInterfaceConfig.SMS_WAKEUP_ROUTER);
        addParams("key", smsJumpKey);
    }

    @Override
    public Observable<SmsRouterPathVo> exeForObservable() {
        return encrptyExeForObservable()
                .map((Wrapper02 wrapper02) -> {
                    if (wrapper02.resultcode != 0) {
                        throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                    }
                    if (wrapper02.result == null) {
                        return null;
                    }
                    return JsonUtils.getDataFromJson(wrapper02.result.toString(), SmsRouterPathVo.class);
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
