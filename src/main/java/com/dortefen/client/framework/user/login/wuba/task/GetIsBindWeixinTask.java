/*
 * Asks a remote endpoint whether the logged-in user has a bound Weixin account, sending the user's
 * uid as the only parameter. exeForObservable issues the request through the FreedomApi proxy on
 * the IO scheduler, maps the response to a Boolean and delivers it on the Android main thread.
 * exec subscribes a caller's subscriber to that stream and can register the subscription in a
 * composite.
 */
package com.dortefen.client.framework.user.login.wuba.task;

import com.dortefen.client.framework.protoconfig.serviceapi.api.FreedomApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.client.framework.rx.task.RetrofitTask;
import com.dortefen.client.framework.user.UserHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 查询微信是否绑定
 */
public class GetIsBindWeixinTask extends RetrofitTask<Boolean> {
    FreedomApi mFreedomApi;

    public GetIsBindWeixinTask() {
        mFreedomApi = RetrofitApiFactory.createApi(FreedomApi.class);
    }

    @Override
    public Observable<Boolean> exeForObservable() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", UserHelper.getUid());

        return mFreedomApi.jobProxyForObservable("https://wechat-bind.example/isbinding", map)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Wrapper02, Boolean>() {
                    @Override
                    public Boolean call(Wrapper02 wrapper02) {
                        // A nonzero resultcode yields false, and so does a successful result
                        // without a "bind" key.
                        if (wrapper02.resultcode == 0) {
                            JSONObject jsonObject = (JSONObject) wrapper02.result;
                            return jsonObject.optBoolean("bind", false);
                        }
                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Adding the subscription to the CompositeSubscription lets the caller cancel the request by
     * clearing or unsubscribing the composite. Passing null leaves the subscription unowned.
     */
    public void exec(CompositeSubscription subscription, Subscriber<Boolean> subscriber) {
        Subscription subscribe = exeForObservable().subscribe(subscriber);
        if (subscription != null) subscription.add(subscribe);
    }
}
