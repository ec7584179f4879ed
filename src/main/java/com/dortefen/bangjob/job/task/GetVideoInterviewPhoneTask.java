/*
 * Requests the phone number for a video interview via interview.getphone. The call subscribes on
 * the IO scheduler, is observed on the main thread, and its payload is parsed into a
 * VideoInterviewPhoneResult.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.common.im.vo.VideoInterviewPhoneResult;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetVideoInterviewPhoneTask extends AbstractEncrptyRetrofitTask<VideoInterviewPhoneResult> {


    /**
     * The interview id goes straight into the request parameters, and it is the only parameter
     * this class adds.
     */
    public void setInterviewid(String interviewid) {
        addParams("interviewid", interviewid);
    }


    public GetVideoInterviewPhoneTask() {
        super("interview.getphone");
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    public Observable<VideoInterviewPhoneResult> exeForObservable() {
        return encrptyExeForObservable().subscribeOn(Schedulers.
                io()).observeOn(AndroidSchedulers.mainThread()).map(new Func1<Wrapper02, VideoInterviewPhoneResult>() {
            @Override
            public VideoInterviewPhoneResult call(Wrapper02 wrapper02) {
                // Non-zero codes become an ErrorResult with the server's code and message. A zero
                // code with a null payload throws a NullPointerException at the toString() call.
                if (wrapper02.resultcode != 0) {
                    throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                }
                VideoInterviewPhoneResult result = JsonUtils.getDataFromJson(wrapper02.result.toString(), VideoInterviewPhoneResult.class);
                return result;
            }
        });

    }
}
