/*
 * Sends an IM request from the logged-in user to another user about an info id and reduces the
 * reply to success or error. The reply's res flag decides the outcome.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.RetrofitTask;
import com.dortefen.client.framework.user.UserHelper;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SendIM extends RetrofitTask<Void> {

    private String toUid;
    private int toSource;
    private String infoId;

    public SendIM(String toUid, int toSource, String infoId) {
        this.toUid = toUid;
        this.toSource = toSource;
        this.infoId = infoId;
    }

    @Override
    public Observable<Void> exeForObservable() {
        String uid = UserHelper.getUid();
        // The sender's uid and IM source are read when the task executes, not in the constructor,
        // so they reflect the login and IM state at the moment of the request.
        int fromSource = IMSDKMgr.getCurrentSource();

        // No observeOn is applied, so items and errors arrive on the io thread chosen by
        // subscribeOn.
        return api(ZpbbApi.class)
                .sendIm(uid, toUid, toSource, fromSource, 1, infoId)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Wrapper02, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Wrapper02 result) {
                        JSONObject jsonObject = (JSONObject) result.result;
                        try {
                            // A res of true emits a single null item; false fails with the server
                            // message, and a missing or non-boolean res fails with a fixed
                            // message, both with code -1.
                            boolean success = jsonObject.getBoolean("res");
                            if (success) {
                                return Observable.just(null);
                            } else {
                                throw new ErrorResult(-1, result.resultmsg);
                            }
                        } catch (JSONException e) {
                            throw new ErrorResult(-1, "索要简历失败");
                        }
                    }
                });
    }


}
