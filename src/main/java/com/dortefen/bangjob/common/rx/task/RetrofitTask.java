/*
 * Base class for the network tasks. Each subclass builds an rx Observable of T from one of the API
 * proxies that every instance gets from RetrofitApiFactory when it is constructed. The User
 * singleton and the simple class name are also captured at that point. run has an empty body, so
 * running a task as a Runnable does no work. The request goes through exeForObservable, which each
 * shown subclass schedules on Schedulers.io and delivers on the Android main thread.
 */
package com.dortefen.bangjob.common.rx.task;

import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;
import com.dortefen.bangjob.common.rx.retrofit.api.BangDomainApi;
import com.dortefen.bangjob.common.rx.retrofit.api.BangbangApi;
import com.dortefen.client.framework.protoconfig.serviceapi.api.FreedomApi;
import com.dortefen.bangjob.common.rx.retrofit.api.KuaizhaoApi;
import com.dortefen.bangjob.common.rx.retrofit.api.PassportApi;
import com.dortefen.bangjob.common.rx.retrofit.api.ZpbbApi;
import com.dortefen.bangjob.ganji.common.api.GanjiZhaocaimaoApi;

import rx.Observable;

public abstract class RetrofitTask<T> implements ITask {

    protected final String mTag = this.getClass().getSimpleName();
    protected final User mUser = User.getInstance();

    protected final ZpbbApi mZpbbApi = RetrofitApiFactory.createApi(ZpbbApi.class);
    protected final BangbangApi mBangbangApi = RetrofitApiFactory.createApi(BangbangApi.class);
    protected final PassportApi passportApi = RetrofitApiFactory.createApi(PassportApi.class);
    protected final BangDomainApi bangDomainApi = RetrofitApiFactory.createApi(BangDomainApi.class);
    protected final KuaizhaoApi kuaizhaoApi = RetrofitApiFactory.createApi(KuaizhaoApi.class);
    protected final FreedomApi mFreedomApi = RetrofitApiFactory.createApi(FreedomApi.class);
    protected final GanjiZhaocaimaoApi ganjiApi = RetrofitApiFactory.createApi(GanjiZhaocaimaoApi.class);

    /**
     * Each subclass chooses its API call, its reply mapping and its schedulers here.
     */
    public abstract Observable<T> exeForObservable();

    @Override
    public void run() {

    }
}
