/*
 * Fetches the latest data for one info id through the encrypted "job.getlastedinfo" command and
 * emits the result object on success.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class JobGetLastedInfoTask extends AbstractEncrptyRetrofitTask<JSONObject> {

    public JobGetLastedInfoTask(String infoID) {
        super("job.getlastedinfo");
        addParams("uid", mUid);
        addParams("infoid", infoID);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    public Observable<JSONObject> exeForObservable() {
        // The map runs after observeOn, so the cast happens on the main thread. A non-zero code
        // becomes an ErrorResult carrying the code and message, which ends the stream through
        // onError instead of emitting a value.
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Wrapper02, JSONObject>() {
                    @Override
                    public JSONObject call(Wrapper02 wrapper02) {
                        if(wrapper02.resultcode == 0){
                            Logger.d("lzq", wrapper02.result.toString());
                            // A zero-code reply whose result is not a JSONObject fails this cast
                            // with ClassCastException.
                            return (JSONObject) wrapper02.result;
                        }
                        throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                    }
                });
    }

}
