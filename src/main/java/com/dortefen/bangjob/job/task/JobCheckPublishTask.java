/*
 * Raw selector-data request behind JobCheckPublishHelper. It calls ZpbbApi.loadSelectorData with
 * the uid, fixed arguments, the VIP type and the city id, and hands back the Wrapper02 on the main
 * thread without checking its result code.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.RetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class JobCheckPublishTask extends RetrofitTask<Wrapper02> {
    /**
     * These defaults are replaced by the constructor arguments; JobCheckPublishHelper passes "-1"
     * and "1" itself when it has no better values.
     */
    public String isVip = "-1";
    public String cityId = "1";

    public JobCheckPublishTask(String isVip, String cityId) {
        this.isVip = isVip;
        this.cityId = cityId;
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        return api(ZpbbApi.class).loadSelectorData(mUid, 29000013, "574", 0, "0", isVip, cityId)
                .subscribeOn(Schedulers.io())
                .map(func1)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Func1<Wrapper02,
            Wrapper02> func1 = new Func1<Wrapper02, Wrapper02>() {
        @Override
        public Wrapper02 call(Wrapper02 wrapper02) {
            return wrapper02;
        }
    };

}
