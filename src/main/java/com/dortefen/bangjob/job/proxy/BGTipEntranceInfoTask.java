/*
 * Fetches the entrance jump information and emits it on the main thread as a pair of two strings:
 * the isNative value first and the url second. Only the fixed command is sent. The map step turns
 * a nonzero result code into an error and otherwise reads both fields from the result object.
 */
package com.dortefen.bangjob.job.proxy;

import android.util.Pair;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * @Description: 获取入口跳转信息（是否原生页面及跳转地址）
 */
public class BGTipEntranceInfoTask extends AbstractEncrptyRetrofitTask<Pair<String ,String>> {


    public BGTipEntranceInfoTask() {
        super("survey.jumpurl");
    }

    @Override
    public Observable<Pair<String ,String>> exeForObservable() {
       return encrptyExeForObservable()
            .map(new Func1<Wrapper02, Pair<String ,String>>() {
                @Override
                public Pair<String ,String> call(Wrapper02 wrapper) {
                    if (wrapper.resultcode != 0) {
                        throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
                    }
                    // The cast throws if the result is not a JSONObject. A null result throws at
                    // the first opt call. Either way the error goes to onError.
                    JSONObject result = (JSONObject) wrapper.result;
                    // optString returns an empty string for a missing key, so neither slot of the
                    // pair is ever null. isNative is passed on as text and is not parsed.
                    String isNative = result.optString("isNative");
                    String url = result.optString("url");
                    return new Pair<>(isNative, url);
                }
            })
            .observeOn(AndroidSchedulers.mainThread());
    }
    
    @Override
    protected int getRetrofitBaseUrl(){
        return 1;
    }
}
