/*
 * Requests the invite status between the current user, sent as buid, and a given cuid, and emits
 * the raw Wrapper02 on the main thread. A nonzero resultcode becomes an ErrorResult on the error
 * path, and an empty result string yields null instead of the wrapper.
 */
package com.dortefen.bangjob.common.invite.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 获取邀请状态
 */

public class GetInviteStateTask extends AbstractEncrptyRetrofitTask<Wrapper02> {

    public GetInviteStateTask(String cuid) {
        super("invi.getinvitestatus");
        // mUser comes from the base task and supplies buid, while cuid is whatever the caller
        // passed, unchecked.
        addParams("buid", mUser.getUid());
        addParams("cuid", cuid);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        // The value 1 selects which base URL the base class uses; InviteGuideShowAlertTask returns
        // the same value.
        return 1;
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        return encrptyExeForObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Wrapper02, Wrapper02>() {
                    @Override
                    public Wrapper02 call(Wrapper02 wrapper) {
                        if (wrapper.resultcode != 0) {
                            throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
                        }
                        if (StringUtils.isEmpty(wrapper.result.toString())) {
                            return null;
                        }
                        return wrapper;
                    }
                });
    }
}
