/*
 * Fetches the company page's header info. A zero result code leads to JSON parsing of the result
 * text into CompanyMainInfoVo, empty text gives a blank object, and any other code becomes an
 * ErrorResult carrying the server's code and message.
 */
package com.dortefen.bangjob.module.companydetail.task;

import android.text.TextUtils;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.jobb.information.vo.protoconfig.CompanyMainInfoVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 获取企业主页顶部导读信息
 */
public class CompanyGetMainInfoTask extends AbstractEncrptyRetrofitTask<CompanyMainInfoVo> {
    public CompanyGetMainInfoTask() {
        super(JobRetrofitEncrptyInterfaceConfig.COMPANY_PAGE_MAIN_NEW);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    public Observable<CompanyMainInfoVo> exeForObservable() {
        // The request runs on the IO scheduler. Because observeOn comes before map, the parsing
        // and the result-code check both happen on the main thread.
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Wrapper02, CompanyMainInfoVo>() {
                    @Override
                    public CompanyMainInfoVo call(Wrapper02 middleWrapper) {
                        if (middleWrapper.resultcode != 0) {
                            throw new ErrorResult(middleWrapper.resultcode, middleWrapper.resultmsg);
                        }
                        // When the code is 0, result is expected to be non-null, because its
                        // string form is what gets parsed.
                        String data = middleWrapper.result.toString();
                        CompanyMainInfoVo bean;
                        if (!TextUtils.isEmpty(data)) {
                            bean = JsonUtils.getDataFromJson(data, CompanyMainInfoVo.class);
                        } else {
                            // A blank object for empty text means this branch never hands the
                            // subscriber null.
                            bean = new CompanyMainInfoVo();
                        }

                        return bean;
                    }
                });
    }
}
