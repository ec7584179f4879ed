/*
 * Sends a yes-or-no "unfit" flag for one target user, as an encrypted request to
 * "/feedback/unfit", and turns the reply into a Boolean. The constructor stores the values that
 * processParams later adds as the "targetUid" and "unfit" parameters, and exeForObservable maps
 * the reply's result code.
 */
package com.dortefen.bangjob.common.im.userinfo;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;

import rx.Observable;
import rx.functions.Func1;

public class SetIMUserUnfitTask extends DemotionNewBaseEncryptTask<Boolean> {

    private final boolean unFit;

    public SetIMUserUnfitTask(String targetUid, boolean unFit) {
        super("/feedback/unfit");
        this.unFit = unFit;
        this.targetUid = targetUid;
        this.unfit = unFit;
    }

    private String targetUid;
    private boolean unfit;

    @Override
    protected void processParams() {
        addParams("targetUid", targetUid);
        addParams("unfit", unfit);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 21;
    }

    @Override
    public Observable<Boolean> exeForObservable() {
        return encrptyExeForObservable().map(new Func1<Wrapper02, Boolean>() {
            @Override
            public Boolean call(Wrapper02 wrapper02) {
                // A result code of 0 gives back the flag passed to the constructor. Any other code
                // maps to null, so subscribers must handle a null Boolean.
                if (wrapper02.resultcode == 0) {
                    return unFit;
                }
                return null;
            }
        });
    }
}
