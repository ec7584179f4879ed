/*
 * Fetches interview rooms of one list type from "multiinter.roomlist", the same endpoint as
 * GetMultiWaitListTask but with no paging parameters. The reply is checked and parsed into a
 * JobVideoInterviewVo, and the result is delivered on the Android main thread.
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

public class JobInterviewRoomListTask extends AbstractEncrptyRetrofitTask<JobVideoInterviewVo> {

    public JobInterviewRoomListTask(int listType) {
        super("multiinter.roomlist");
        addParams("listType", listType);
    }

    @Override
    public Observable<JobVideoInterviewVo> exeForObservable() {
        return encrptyExeForObservable()
                .map(new Func1<Wrapper02, JobVideoInterviewVo>() {
                    @Override
                    public JobVideoInterviewVo call(Wrapper02 wrapper02) {
                        // A non-zero result code becomes an ErrorResult carrying the server
                        // message.
                        if (wrapper02.resultcode != 0) {
                            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                        }
                        // A successful reply with no payload is emitted as null, not as an error,
                        // so subscribers must handle a null item.
                        if (wrapper02.result == null) {
                            return null;
                        }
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
