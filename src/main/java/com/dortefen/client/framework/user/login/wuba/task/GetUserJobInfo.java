/*
 * Loads the user's job profile after login and chains the follow-up configuration loads.
 * exeGetUserJobInfoTask wraps a GetUserJobInfo request in an Observable. deserializeByGenericType
 * passes a successful result to UserComponent, throws IllegalUserException for the listed ban
 * codes and returns other responses unchanged. A ban becomes an ErrorResult with a trace event,
 * and any other error falls back to the cached profile. Each delivered item starts
 * GetUserConfigTask and GetCateingConfigTask and then emits null to the caller.
 */
package com.dortefen.client.framework.user.login.wuba.task;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.user.UserLocalCache;
import com.dortefen.client.framework.zlog.page.PageInfo;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetUserJobInfo extends AbsEncryptTask<Wrapper02> {

    public GetUserJobInfo() {
        super("https://job-login.example", "/zcm/v5/loginsuccess");
    }

    /**
     * These are fixed fields plus the device's screen density and the app version code, both read
     * from the global context.
     */
    @Override
    protected void processParams() {
        addParams("source", "13");
        addParams("platformType", "android");
        addParams("dpi", "" + Docker.getGlobalContext().getResources().getDisplayMetrics().densityDpi);
        addParams("cv", "1.0");
        addParams("mversion", AndroidUtil.getVersionCode(Docker.getGlobalContext()));
    }

    public static Observable<Wrapper02> exeGetUserJobInfoTask(PageInfo pageInfo) {
        return Observable.create(new Observable.OnSubscribe<Wrapper02>() {
            @Override
            public void call(Subscriber<? super Wrapper02> subscriber) {
                new GetUserJobInfo().exeForObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(throwable -> {
                            Logger.td("GetUserJobInfo", "onErrorResumeNext " + (throwable != null ? throwable.toString() : "null"));
                            if (throwable instanceof IllegalUserException) {
                                IllegalUserException ex = (IllegalUserException) throwable;
                                ZCMTrace.trace(pageInfo, "zcm_login_fengjin_tip_show");
                                throw new ErrorResult(ex.code, ex.tips);
                            } else {
                                getUserFromCacheOrThrow();
                            }

                            return Observable.just(null);
                        }).subscribe(new SimpleSubscriber<Wrapper02>() {
                    @Override
                    public void onError(Throwable e) {
                        subscriber.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onNext(Wrapper02 wrapper02) {
                        super.onNext(wrapper02);
                        // 查询配置信息
                        new GetUserConfigTask().exeForObservable().subscribe(new SimpleSubscriber());
                        new GetCateingConfigTask().exeForObservable().subscribe(new SimpleSubscriber());

                        subscriber.onNext(null);
                    }
                });
            }
        });
    }

    @Override
    public Wrapper02 deserializeByGenericType(Wrapper02 data, String dataJson) {
        // Code 0 stores the profile and returns null. Codes -2, -3, -5, -6, -7 and -8 throw. Any
        // other code returns the wrapper unchanged.
        if (data.resultcode == 0) {
            UserComponent.getUserInfoSuccess((JSONObject)data.result);
            return null;
        } else if (-5 == data.resultcode
                || -2 == data.resultcode
                || -3 == data.resultcode
                || -6 == data.resultcode
                || -7 == data.resultcode
                || -8 == data.resultcode) {
            IllegalUserException ex = new IllegalUserException();
            ex.code = data.resultcode;
            throw ex;
        } else {
            return data;
        }
    }

    /**
     * Reads the cached profile for the current uid and group id. Throwing when it is missing makes
     * the original request fail instead of resuming.
     */
    public static void getUserFromCacheOrThrow() {
        // 如果网络请求失败，走缓存
        User user = UserComponent.INSTANCE.getUser();
        Object bean = UserLocalCache.getZPInfoCache(UserHelper.getUidLong(), user.getGroup().getId());
        if (bean == null) {
            throw new RuntimeException("no cache");
        } else {
            UserComponent.INSTANCE.onAfterCacheSuccess(bean);
        }
    }

    /**
     * The code defaults to -2 but is overwritten with the response code before throwing, while the
     * tip always keeps its default text.
     */
    private class IllegalUserException extends RuntimeException {

        int code = -2;
        String tips = "账号被暂时封禁，请稍后再试";
    }

    @Override
    public boolean isZpbb() {
        return true;
    }
}
