/*
 * Deletes one job by id under "job.deleteposition". Success emits null, and a nonzero code becomes
 * an ErrorResult with the server code and message.
 */
package com.dortefen.client.module.job.publish.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;

import rx.functions.Func1;

//删除职位任务
public class JobDeletePositionTask extends BaseEncryptTask<Void> {

    public JobDeletePositionTask(String jobId) {
        super("job.deleteposition");
        addParams("jobid", jobId);
    }

    @Override
    protected void processParams() {
    }

    @Override
    public Func1<Wrapper02, Void> getMapFunc() {
        return new Func1<Wrapper02, Void>() {
            @Override
            public Void call(Wrapper02 wrapper02) {
                if (wrapper02.resultcode != 0) {
                    throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                }
                // Void has no instances, so null is the only value success can emit.
                return null;
            }
        };
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
