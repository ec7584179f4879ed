/*
 * Looks up matching jobs for a city id and a free-text input through the encrypted Retrofit task
 * base, and yields the JSONArray stored under "matchinfo". The constructor adds uid, cityid and
 * inputbox as request parameters. exeForObservable sends them on the io scheduler and then checks
 * the wrapper on the Android main thread. Subscribers receive either the array or an ErrorResult
 * carrying the server's code and message.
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

public class JobMatchJobTask extends AbstractEncrptyRetrofitTask<JSONArray> {

    public JobMatchJobTask(int cityid , String inputbox){
        super("job.matchjob");
        addParams("uid", mUid);
        addParams("cityid", cityid);
        addParams("inputbox", inputbox);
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
                        if (wrapper.resultcode == 0) {
                            JSONObject jsonResult = (JSONObject) wrapper.result;
                            // The map runs after observeOn, so this parsing happens on the main
                            // thread.
                            if (jsonResult != null && jsonResult.has("matchinfo")) {
                                JSONArray resultArray = jsonResult.optJSONArray("matchinfo");
                                if (resultArray != null) {
                                    return resultArray;
                                }
                            }
                        }
                        // Reached for a non-zero resultcode, and also for resultcode 0 when the
                        // result lacks a "matchinfo" array, so callers can't treat code 0 alone as
                        // success.
                        throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
                    }
                });
    }
}
