/*
 * Asks the service whether a given user can download a resume. The request runs on the IO
 * scheduler and the result arrives on the main thread. A non-zero resultcode becomes an
 * ErrorResult error; otherwise the result's string form is emitted.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.RetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CheckGJResumeDownloadTask extends RetrofitTask<String> {

    private String mUid;
    private String mResumeID;
    /**
     * Sent as the third argument in string form, "3".
     */
    private int GANJI_TYPE = 3;


    public CheckGJResumeDownloadTask(String uid, String resumeID) {
        mUid = uid;
        mResumeID = resumeID;
    }

    @Override
    public Observable<String> exeForObservable() {
        return api(ZpbbApi.class).checkGJResumeDownload(mUid, mResumeID, String.valueOf(GANJI_TYPE))
                .subscribeOn(Schedulers.io())
                .map(new Func1<Wrapper02, String>() {
                    @Override
                    public String call(Wrapper02 wrapper02) {
                        // Example: resultcode 0 emits the result; resultcode 5 turns the error
                        // message into an ErrorResult error delivered to the subscriber.
                        if (wrapper02.resultcode != 0){
                            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                        }
                        return wrapper02.result.toString();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
