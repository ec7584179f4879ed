/*
 * Places an order through the fastshelf.buy command. The constructor adds the parameters at once,
 * exeForObservable maps the Wrapper02 reply through orderParse, and the parsed JobQuickBuyOrderVo
 * is delivered on the main thread.
 */
package com.dortefen.bangjob.job.task;

import android.text.TextUtils;

import com.dortefen.bangjob.job.model.vo.JobQuickBuyOrderVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class JobQuickBuyOrderTask extends AbstractEncrptyRetrofitTask<JobQuickBuyOrderVo> {

    public JobQuickBuyOrderTask(String packageId, int from, String jobId) {
        super("fastshelf.buy");
        // packageid and jobid are added only when they are non-empty, while from is always sent.
        if (!TextUtils.isEmpty(packageId)) {
            addParams("packageid", packageId);
        }
        addParams("from", from);
        if (!TextUtils.isEmpty(jobId)) {
            addParams("jobid", jobId);
        }
    }

    @Override
    public Observable<JobQuickBuyOrderVo> exeForObservable() {
        // Unlike the other Observable tasks here, this one has no subscribeOn, so the thread the
        // request runs on is left to encrptyExeForObservable or the caller.
        return encrptyExeForObservable()
                .map(orderParse)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Func1<Wrapper02, JobQuickBuyOrderVo> orderParse = new Func1<Wrapper02, JobQuickBuyOrderVo>() {
        @Override
        public JobQuickBuyOrderVo call(Wrapper02 wrapper) {
                // A non-zero resultcode becomes an ErrorResult; otherwise result is cast to
                // JSONObject, so a reply of another type fails with ClassCastException.
                if (wrapper.resultcode != 0) {
                    throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
                } else {
                    return JobQuickBuyOrderVo.parseJsonObject((JSONObject) wrapper.result);
                }
        }
    };

    @Override
    protected int getRetrofitBaseUrl() {
        return 2;
    }
}
