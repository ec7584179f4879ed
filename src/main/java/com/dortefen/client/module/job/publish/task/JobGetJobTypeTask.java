/*
 * Fetches the job types under a category id via "job.getjobtype" and emits the reply's "jobinfos"
 * array. The request is subscribed on IO. Every case other than a zero code with that array
 * present becomes an ErrorResult.
 */
package com.dortefen.client.module.job.publish.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

//根据cid  获取该类型下相关工作  参数—— cid
public class JobGetJobTypeTask extends AbstractEncrptyRetrofitTask<JSONArray> {

    public JobGetJobTypeTask(String cid) {
        super("job.getjobtype");

        addParams("cid", cid);
    }

    @Override
    public Observable<JSONArray> exeForObservable() {
        // observeOn comes before map here, so the mapping below runs on the Android main thread
        // and not on IO.
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Wrapper02, JSONArray>() {

                    @Override
                    public JSONArray call(Wrapper02 wrapper) {
                        // A zero code without a "jobinfos" array falls through to the throw, so
                        // that case arrives as an ErrorResult carrying code 0.
                        if (wrapper.resultcode == 0) {
                            // A body that is not a JSONObject throws ClassCastException here
                            // instead of an ErrorResult.
                            JSONObject json = (JSONObject) wrapper.result;
                            if (json != null && json.has("jobinfos")) {
                                JSONArray jobareaList = json.optJSONArray("jobinfos");
                                if (jobareaList != null) {
                                    return jobareaList;
                                }
                            }

                        }
                        throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);

                    }
                });
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
