/*
 * Asks the server whether an identity number is valid and emits the answer as a Boolean on the
 * Android main thread. The constructor fixes the command and sends the identity as its only
 * parameter. exeForObservable runs the encrypted request, rejects any nonzero result code and
 * reads one flag from the result object.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * @Description: 判断身份证是否有效
 */
public class BGCheckIdCardTask extends AbstractEncrptyRetrofitTask<Boolean> {


    public BGCheckIdCardTask(String identity) {
        super("survey.checkidcard");
        addParams("identity", identity);
    }

    @Override
    public Observable<Boolean> exeForObservable() {
       return encrptyExeForObservable()
            .map(new Func1<Wrapper02, Boolean>() {
                @Override
                public Boolean call(Wrapper02 wrapper) {
                    // A nonzero code becomes an ErrorResult. Because it is thrown inside map, the
                    // subscriber gets it in onError instead of a value.
                    if (wrapper.resultcode != 0) {
                        throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
                    }
                    JSONObject result = (JSONObject) wrapper.result;
                    // optBoolean gives false when the key is missing, so an absent flag reads as
                    // not valid.
                    return result.optBoolean("isValuable");
                }
            })
            .observeOn(AndroidSchedulers.mainThread());
    }
    
    /**
     * Overrides the parent's base-URL selector with 1. Other tasks in this package return 2 or 4.
     */
    @Override
    protected int getRetrofitBaseUrl(){
        return 1;
    }
}
