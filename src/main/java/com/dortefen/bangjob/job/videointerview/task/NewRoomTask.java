/*
 * Creates an interview room by sending start time, end time, info id and user list to
 * "multiinter.newroom". The reply is checked and parsed into a JobCreateMultiRoomVo, which is
 * delivered on the Android main thread.
 */
package com.dortefen.bangjob.job.videointerview.task;

import com.dortefen.bangjob.job.videointerview.vo.JobCreateMultiRoomVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class NewRoomTask extends AbstractEncrptyRetrofitTask<JobCreateMultiRoomVo> {

    /**
     * The times are passed as Strings and sent unchanged. JobCheckTimeTask, by contrast, sends
     * longs, so callers must format these values themselves.
     */
    public NewRoomTask(String startTime, String endTime, String infoId, String userList) {
        super("multiinter.newroom");
        addParams("startTime", startTime);
        addParams("endTime", endTime);
        addParams("infoId", infoId);
        addParams("userList", userList);
    }

    @Override
    public Observable<JobCreateMultiRoomVo> exeForObservable() {
        return encrptyExeForObservable().map(new Func1<Wrapper02, JobCreateMultiRoomVo>() {
            @Override
            public JobCreateMultiRoomVo call(Wrapper02 wrapper02) {
                // A non-zero result code fails the stream with the server message.
                if (wrapper02.resultcode != 0) {
                    throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                }
                // A success reply with no payload is emitted as null, so callers cannot assume a
                // room object is present.
                if (wrapper02.result == null) {
                    return null;
                }
                return JsonUtils.getDataFromJson(wrapper02.result.toString(), JobCreateMultiRoomVo.class);
            }
        })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
