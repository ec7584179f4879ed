/*
 * Requests an IM token for the current user and stores it through IMSDKMgr. exeForObservable
 * builds the request with getObservable, runs it on the io scheduler and maps the response: a
 * failed or token-less response errors with CommErrorResult, an empty token is saved and then
 * errors with ErrorResult, and success emits null. Only current source 2 is accepted; any other
 * value throws IllegalStateException when exeForObservable is called, not when subscribed.
 */
package com.dortefen.bangjob.common.rx.task.im;

import android.text.TextUtils;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.im.utils.IMLog;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.bangjob.common.rx.task.CommErrorResult;
import com.dortefen.client.framework.rx.task.RetrofitTask;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.utils.AndroidUtil;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 获取IM Token
 */
public class GetIMToken extends RetrofitTask<Void> {

    @Override
    public Observable<Void> exeForObservable() {
        // getObservable runs immediately here, so its IllegalStateException reaches the caller
        // directly instead of through onError.
        return getObservable()
                .subscribeOn(Schedulers.io())
                .map(new Func1<Wrapper02, Void>() {
                    @Override
                    public Void call(Wrapper02 wrapper02) {
                        // A null wrapper or any non-zero resultcode counts as failure.
                        if (wrapper02 == null || wrapper02.resultcode != 0) {
                            throw CommErrorResult.INSTANCE;
                        }
                        JSONObject result = (JSONObject) wrapper02.result;
                        if (!result.has("token")) {
                            throw CommErrorResult.INSTANCE;
                        }
                        String token = result.optString("token");
                        IMLog.log("[GetIMToken] token received, empty : " + TextUtils.isEmpty(token));
                        // The token is saved before the empty check, so an empty token still
                        // replaces the stored one before the error is raised.
                        IMSDKMgr.saveIMToken(token);
                        if (TextUtils.isEmpty(token)) {
                            throw new ErrorResult(-1, "token is null");
                        }
                        return null;
                    }
                });
    }

    private Observable<Wrapper02> getObservable() {
        int currentSource = IMSDKMgr.getCurrentSource();
        //非法用户
        if (currentSource != 2
        ) {
            throw new IllegalStateException("[GetIMToken]------>非法用户");
        }
        // The request carries the user's uid as text, the current source and the device id from
        // AndroidUtil.
        User user = User.getInstance();
        String deviceID = AndroidUtil.getDeviceId(App.getApp());
        return new GetIMWUBAToken(
                String.valueOf(user.getUid()),
                currentSource,
                "app_cat",
                deviceID,
                7776000,
                1,
                "YOUR_IM_APP_KEY")
                .exeForObservable();
    }
}
