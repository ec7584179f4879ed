/*
 * Asks the server, under command "job.newuser", whether the new-user guide should appear, and
 * reduces the reply to one string. The request is subscribed on the IO scheduler, the map below
 * also runs there, and results are observed on the Android main thread.
 */
package com.dortefen.client.module.job.publish.task;

import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 检查是否弹出新用户引导
 */
public class CheckNewUserGuideTask extends AbstractEncrptyRetrofitTask<String> {

    public CheckNewUserGuideTask() {
        super("job.newuser");
    }

    @Override
    public Observable<String> exeForObservable() {
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .map(new Func1<Wrapper02, String>() {

                    @Override
                    public String call(Wrapper02 wrapper) {
                        // A zero result code with a JSON object body gives the guide text, or ""
                        // when the flag is false or absent. Any other reply maps to null, so
                        // callers must tell null (error or unexpected body) apart from "" (no
                        // guide).
                        if (wrapper.resultcode == 0 && wrapper.result instanceof JSONObject) {
                            JSONObject json = ((JSONObject) wrapper.result);
                            if(json.optBoolean("isShowNewUserGuide", false)) {
                                return json.optString("text", "");
                            }
                            return "";
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
