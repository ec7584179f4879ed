package com.dortefen.bangjob.job.jobaction.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.functions.Func1;

/**
 * 下架职位：成功时发出服务端提示文字，失败时抛出 ErrorResult（带服务端信息）
 */
public class JobPutOffShelveTask extends AbstractEncrptyRetrofitTask<String> {

    public JobPutOffShelveTask(long jobId, int offshelves) {
        super(JobRetrofitEncrptyInterfaceConfig.SHELVES_SET_JOB_OFF);
        addParams("jobid", jobId);
        addParams("offshelves", offshelves);
    }

    @Override
    public Observable<String> exeForObservable() {
        return encrptyExeForObservable().map(new Func1<Wrapper02, String>() {
            @Override
            public String call(Wrapper02 wrapper02) {
                if (wrapper02.resultcode != 0) {
                    throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                }
                return wrapper02.resultmsg;
            }
        });
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
