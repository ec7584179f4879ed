/*
 * Requests the job-type list for a given cid through the encrypted Retrofit task base and turns
 * the reply into the JSONArray stored under "jobinfos". The constructor queues the parameters that
 * the base class sends. exeForObservable builds the stream: the request runs on the io scheduler
 * and the reply is unwrapped on the Android main thread. Any failure reaches the subscriber as an
 * ErrorResult.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class JobGetJobTypeTask extends AbstractEncrptyRetrofitTask<JSONArray> {

    public JobGetJobTypeTask(String cid){
        super("job.getjobtype");
        // mUid is an inherited field, sent next to cid on every request of this task.
        addParams("uid", mUid);
        addParams("cid", cid);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    public Observable<JSONArray> exeForObservable(){
        return encrptyExeForObservable().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                map(new Func1<Wrapper02, JSONArray>() {
                    @Override
                    public JSONArray call(Wrapper02 wrapper) {
                        // A zero resultcode whose result has no "jobinfos" array still fails, as
                        // ErrorResult(0, resultmsg).
                        if (wrapper.resultcode == 0) {
                            JSONObject jsonResult = (JSONObject) wrapper.result;
                            if (jsonResult != null && jsonResult.has("jobinfos")) {
                                JSONArray resultArray = jsonResult.optJSONArray("jobinfos");
                                if (resultArray != null) {
                                    return resultArray;
                                }
                            }
                        }
                        throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
                    }
                });
    }
}
