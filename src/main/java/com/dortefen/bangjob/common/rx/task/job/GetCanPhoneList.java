/*
 * Fetches the account's phone list with no request parameters and builds a MyPhoneVO from the
 * result object, delivered on the Android main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.MyPhoneVO;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class GetCanPhoneList extends DemotionNewBaseEncryptTask<MyPhoneVO> {

    public GetCanPhoneList(){
        super(JobRetrofitEncrptyInterfaceConfig.USER_GET_PHONE_LIST);
    }

    @Override
    protected void processParams() {

    }

    @Override
    public Observable<MyPhoneVO> exeForObservable() {
        return encrptyExeForObservable().map(new Func1<Wrapper02, MyPhoneVO>() {
            @Override
            public MyPhoneVO call(Wrapper02 wrapper02) {
                // Only code 0 is parsed. Any other code is thrown as ErrorResult with the server's
                // code and message.
                if (wrapper02.resultcode == 0) {
                    JSONObject result = (JSONObject) wrapper02.result;
                    try {
                        return new MyPhoneVO(result);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                }

            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 23;
    }
}
