/*
 * Saves company base info from a string map and reduces the response to a String. Code 0 gives an
 * empty string. Code -1 with non-empty result text other than "{}" gives that text. Everything
 * else becomes an ErrorResult.
 */
package com.dortefen.bangjob.module.companydetail.task;

import android.text.TextUtils;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CompanySaveBaseInfoTask extends AbstractEncrptyRetrofitTask<String> {
    public CompanySaveBaseInfoTask(Map<String, String> params) {
        super(JobRetrofitEncrptyInterfaceConfig.COMPANY_SAVE_INFO);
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
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Wrapper02, String>() {
                    @Override
                    public String call(Wrapper02 middleWrapper) {
                        if (middleWrapper.resultcode == 0) {
                            return "";
                        } else if (-1 != middleWrapper.resultcode) {
                            throw new ErrorResult(middleWrapper.resultcode, middleWrapper.resultmsg);
                        }
                        if (middleWrapper.result == null) {
                            throw new ErrorResult(middleWrapper.resultcode, middleWrapper.resultmsg);
                        }
                        final String data = middleWrapper.result.toString();
                        // Blank text and an empty JSON object are treated alike. For code -1 with
                        // result {}, the error carries resultmsg, or the fixed fallback text when
                        // resultmsg is empty.
                        if (data == null || TextUtils.isEmpty(data) || "{}".equals(data)) {
                            String msg = "信息提交失败";
                            if (!TextUtils.isEmpty(middleWrapper.resultmsg)) {
                                msg = middleWrapper.resultmsg;
                            }
                            throw new ErrorResult(middleWrapper.resultcode, msg);
                        }


                        // This is reached only for code -1 with real content. For example, result
                        // {"a":1} returns the string {"a":1}, which the subscriber receives as a
                        // success value.
                        return data;
                    }
                });

    }
}
