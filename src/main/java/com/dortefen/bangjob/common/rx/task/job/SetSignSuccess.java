/*
 * Reports a successful sign-in for a gift id to the server through the shared API on an IO thread.
 * It then checks the response code, posts an empty bus event on success, and delivers the result
 * message on the main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SetSignSuccess extends RetrofitTask<Object>
{
    private long giftid;
    private long timestamp;
    private long uid;

    public SetSignSuccess(long giftid) {
        super();
        this.giftid = giftid;
        // The timestamp and the uid are fixed when the task is built, not when exeForObservable
        // runs.
        this.timestamp = System.currentTimeMillis();
        this.uid = User.getInstance().getUid();
    }

    @Override
    public Observable<Object> exeForObservable(){
        return mZpbbApi.setSignSuccess(uid, giftid, timestamp)
                .subscribeOn(Schedulers.io())
                .map(toParse)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Func1<Wrapper02, Object> toParse = new Func1<Wrapper02, Object>(){

        @Override
        public Object call(Wrapper02 wrapper) {
            try {
                if(wrapper.resultcode != 0){
                    throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
                }

                // This runs on the IO thread, because map sits before observeOn, and it is reached
                // only when resultcode is 0.
                RxBus.getInstance().postEmptyEvent("headbar_sign_in_view_not_edit");
                return wrapper.resultmsg;
            } catch (Exception e) {
                // Exceptions raised in this block reach subscribers as a RuntimeException that
                // wraps the cause.
                throw new RuntimeException(e);
            }
        }
    };
}
