/*
 * Submits one work address, read field by field from a JobAreaVo, and emits the addressid the
 * server returns for it. The call runs on the IO scheduler. The resultcode check and the unpacking
 * happen there too, and the resulting Long is delivered on the Android main thread.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.NumberUtils;
import com.dortefen.client.framework.protoconfig.module.locationmap.vo.JobAreaVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class JobWorkAddressAddTask extends AbstractEncrptyRetrofitTask<Long> {
    private int page;

    public JobWorkAddressAddTask(JobAreaVo address) {
        super("job.addworkaddress");

        addParams("uid", mUid);
        // The getters run here at construction, so changes made to the JobAreaVo afterwards do not
        // alter this request.
        addParams("cityid",address.getCityId());
        addParams("localid",address.getDispLocalId());
        addParams("circleid",address.getBussId());
        addParams("address",address.getAddress());
        addParams("longitude",NumberUtils.round(address.getLongitude(),6,0));
        addParams("latitude",NumberUtils.round(address.getLatitude(),6,0));
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public Observable<Long> exeForObservable() {
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .map(new Func1<Wrapper02, Long>() {
                    @Override
                    public Long call(Wrapper02 wrapper02) {
                        if (wrapper02.resultcode != 0) {
                            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                        }
                        // optLong gives 0 when addressid is missing or not numeric, so subscribers
                        // get 0 rather than an error. A result that is not a JSONObject throws
                        // ClassCastException, which map routes to onError just like the
                        // ErrorResult above.
                        return ((JSONObject)wrapper02.result).optLong("addressid");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
