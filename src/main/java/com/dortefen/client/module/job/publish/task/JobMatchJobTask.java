/*
 * Sends the city id and the typed input text with command "job.matchjob" and emits the "matchinfo"
 * array from the reply on the main thread. Only one case succeeds: result code zero with a JSON
 * object that holds a "matchinfo" value which is a JSON array. Every other case falls through to a
 * single ErrorResult carrying the server's code and message.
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

public class JobMatchJobTask extends AbstractEncrptyRetrofitTask<JSONArray>{

    public JobMatchJobTask(int cityid, String inputbox) {
        super("job.matchjob");
        addParams("cityid", cityid);
        addParams("inputbox", inputbox);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    public Observable<JSONArray> exeForObservable(){
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Wrapper02, JSONArray>() {
                    @Override
                    public JSONArray call(Wrapper02 response) {
                        if(response.resultcode == 0){
                            JSONObject object = (JSONObject) response.result;
                            if(object != null && object.has("matchinfo")){
                                // optJSONArray gives null when "matchinfo" exists but is not an
                                // array, which is why this null check follows the has test.
                                JSONArray jsonArray = object.optJSONArray("matchinfo");
                                if(jsonArray != null){
                                    return jsonArray;
                                }
                            }
                        }
                        // Reached on a nonzero code and also on a zero code without a usable
                        // array; in the second case the ErrorResult carries code 0 with whatever
                        // message the server sent.
                        throw new ErrorResult(response.resultcode, response.resultmsg);
                    }
                });
    }
}
