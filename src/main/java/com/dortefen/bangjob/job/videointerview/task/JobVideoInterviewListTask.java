/*
 * Fetches the video interview list from "multiinter.videopages" with no parameters. A reply with a
 * non-zero result code becomes an ErrorResult, an empty payload becomes a null item, and anything
 * else is parsed into a JobVideoInterviewVo. The result is delivered on the Android main thread.
 */
package com.dortefen.bangjob.job.videointerview.task;

import com.dortefen.bangjob.job.videointerview.vo.JobVideoInterviewVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class JobVideoInterviewListTask extends AbstractEncrptyRetrofitTask<JobVideoInterviewVo> {

    public JobVideoInterviewListTask() {
        super("multiinter.videopages");
    }

    @Override
    public Observable<JobVideoInterviewVo> exeForObservable() {
        return encrptyExeForObservable()
                .map(new Func1<Wrapper02, JobVideoInterviewVo>() {
                    @Override
                    public JobVideoInterviewVo call(Wrapper02 wrapper02) {
                        if (wrapper02.resultcode != 0) {
                            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                        }
                        // Returning null here emits a null onNext instead of ending the stream, so
                        // the subscriber must test for it.
                        if (wrapper02.result == null) {
                            return null;
                        }
                        // The payload is turned into a string before parsing, so any result object
                        // whose toString gives JSON works.
                        return JsonUtils.getDataFromJson(wrapper02.result.toString(), JobVideoInterviewVo.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
