/*
 * Submits a code for the current user by building a complete URL and fetching it through
 * FreedomApi.getData on the io scheduler. A nonzero resultcode becomes ErrorResult; otherwise the
 * wrapper is delivered unchanged on the main thread.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.api.FreedomApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.RetrofitTask;
import com.dortefen.client.framework.user.UserHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 兼职
 */
public class JobPushParttimeTask extends RetrofitTask<Wrapper02> {
    /**
     * Ends with "uid=" so the uid can be appended directly, followed by "&code=". Example: uid 123
     * and code "abc" give "...?uid=123&code=abc".
     */
    public static final String PUSH_PARTTIME_URL = "https://operation.example/submit/message?uid=";
    private Func1<Wrapper02, Wrapper02> mFunc1 = new Func1<Wrapper02, Wrapper02>() {
        @Override
        public Wrapper02 call(Wrapper02 wrapper02) {
            if (wrapper02.resultcode != 0) {
                throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
            }

            return wrapper02;
        }
    };
    private String code;

    public JobPushParttimeTask(String s) {
        code = s;
    }


    @Override
    public Observable<Wrapper02> exeForObservable() {
        // The uid is read when the task executes, not when it is constructed, so it reflects the
        // user logged in at that moment.
        String uid = UserHelper.getUid();
        // Both uid and code are concatenated into the query string exactly as given.
        return api(FreedomApi.class)
                .getData(PUSH_PARTTIME_URL + uid + "&code=" + code)
                .subscribeOn(Schedulers.io())
                .map(mFunc1)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
