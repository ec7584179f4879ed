/*
 * Bridges a script network call to an encrypted request. call expects a domain key, a path and a
 * JSON parameter string. It parses the parameters into a map and runs DemotionEncrptyRetrofitTask,
 * whose results arrive on the main thread. Each outcome is answered through the callback as a
 * serialised NetWorkImpl.Result: type "1" carries the Base64 of the response wrapper's JSON on
 * success, and type "2" carries empty data on error.
 */
package com.dortefen.bangjob.du.extensible;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.Base64.Base64;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.job.dynamicupdate.extensible.ICallback;
import com.dortefen.job.dynamicupdate.extensible.IGeneral;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.functions.Func1;

public class DemotionEncrptyNetWorkImpl extends IGeneral {
    private final String TAG = "jsEncrptyResponse:DemotionEncrptyNetWorkImpl";
    @Override
    public void call(ICallback callback, Object... args) throws Exception {
        Logger.td(TAG, "调用网络请求");
        // The three arguments are cast without checks, so fewer than three values, or non-String
        // values, throw to the caller before any request starts.
        String domain=(String)args[0];
        String path=(String) args[1];
        String parames=(String) args[2];
        Map<String, Object> params = JsonUtils.parseJsonToMap(parames);
        DemotionEncrptyRetrofitTask mTask=new DemotionEncrptyRetrofitTask(domain,path, (Map<String, Object>)params);
        // Replaces a JSONObject or JSONArray result with the value JsonUtils builds from its text;
        // other result types pass through unchanged.
        mTask.exeForObservable().map(new Func1<Wrapper02, Wrapper02>() {
            @Override
            public Wrapper02 call(Wrapper02 wrapper02) {
                if (wrapper02.result != null){
                    if (wrapper02.result instanceof JSONObject){
                        wrapper02.result= JsonUtils.getJsonObject(wrapper02.result.toString());
                    } else if (wrapper02.result instanceof JSONArray){
                        wrapper02.result=JsonUtils.getJsonArray(wrapper02.result.toString());
                    }
                }
                return wrapper02;
            }
        }).subscribe(new SimpleSubscriber<Wrapper02>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failures still answer the script, with type "2" and no data, so a caller waiting
                // on the callback always gets a reply.
                NetWorkImpl.Result result=new NetWorkImpl.Result();
                result.result_type="2";
                result.result_data="";
                callback.callBack(JsonUtils.toJson(result));
            }

            @Override
            public void onNext(Wrapper02 wrapper02) {
                super.onNext(wrapper02);
                NetWorkImpl.Result result=new NetWorkImpl.Result();
                result.result_type="1";
                // The whole wrapper is encoded, not only its result, so the script receives the
                // full response JSON as one string; the plain JSON is also logged.
                result.result_data=Base64.encodeBase64String(JsonUtils.toJson(wrapper02));
                Logger.d(TAG, JsonUtils.toJson(wrapper02));
                callback.callBack(JsonUtils.toJson(result));
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });
    }
}
