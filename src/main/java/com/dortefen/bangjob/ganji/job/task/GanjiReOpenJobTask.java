/*
 * Asks the server to reopen the job posting identified by infoid for the current user's uid, and
 * turns the wrapped reply into its message string or an ErrorResult.
 */
package com.dortefen.bangjob.ganji.job.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.ganji.common.api.GanjiZhaocaimaoApi;
import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.client.framework.rx.task.RetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Desc:重新上架岗位
 */
public class GanjiReOpenJobTask extends RetrofitTask<String> {

    private String infoid;

    private Func1<Wrapper02, String> parse = new Func1<Wrapper02, String>() {
        @Override
        public String call(Wrapper02 wrapper02) {
            // A non-zero resultcode throws inside map, so subscribers get an ErrorResult carrying
            // the code and message through onError instead of onNext.
            if(wrapper02.resultcode!=0){
                throw new ErrorResult(wrapper02.resultcode,wrapper02.resultmsg);
            }
            return wrapper02.resultmsg;
        }
    };

    public GanjiReOpenJobTask(String infoid){
        this.infoid = infoid;
    }

    @Override
    public Observable<String> exeForObservable() {
        // The request and parse run on the io scheduler because map sits after subscribeOn; only
        // delivery to subscribers moves to the main thread.
        return api(GanjiZhaocaimaoApi.class).reopenJobPosition(mUser.getUid(),infoid)
                .subscribeOn(Schedulers.io())
                .map(parse)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
