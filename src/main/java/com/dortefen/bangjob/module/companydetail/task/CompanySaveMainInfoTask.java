/*
 * Submits the edited page-header fields from a string map. The stream emits an empty string on
 * code 0 and fails with an ErrorResult for every other code.
 */
package com.dortefen.bangjob.module.companydetail.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 保存详情页顶部编辑
 */
public class CompanySaveMainInfoTask extends AbstractEncrptyRetrofitTask<String> {
    /**
     * Each map entry becomes one request parameter, added in the map's iteration order.
     */
    public CompanySaveMainInfoTask(Map<String, String> params){
       super(JobRetrofitEncrptyInterfaceConfig.COMPANY_SAVE_INFO_NEW);
       for (Map.Entry<String, String> map : params.entrySet()) {
           addParams(map.getKey(), map.getValue());
       }
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    public Observable<String> exeForObservable() {
        // The request is subscribed on IO, and the mapping runs on the main thread because
        // observeOn comes first.
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Wrapper02, String>() {
                    @Override
                    public String call(Wrapper02 middleWrapper) {
                        if (middleWrapper.resultcode == 0) {
                            return "";
                        }

                        if (middleWrapper.result == null) {
                            throw new ErrorResult(middleWrapper.resultcode, middleWrapper.resultmsg);
                        }

                        // When a result is present, the message comes from its errorMessage field
                        // and resultmsg is ignored. For example, code 2 with {} yields
                        // ErrorResult(2, ""). The cast assumes the result is a JSONObject.
                        String message = ((JSONObject)middleWrapper.result).optString("errorMessage", "");
                        throw new ErrorResult(middleWrapper.resultcode, message);
                    }
                });
    }
}
