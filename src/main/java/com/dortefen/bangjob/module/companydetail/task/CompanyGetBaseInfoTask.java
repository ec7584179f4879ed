/*
 * Fetches the company home-page base info and turns the response wrapper into a
 * CompanyBaseInfoResp. A non-zero result code becomes an ErrorResult. Otherwise the wrapper's
 * result is converted to a string and parsed as JSON, and empty text gives a blank object.
 */
package com.dortefen.bangjob.module.companydetail.task;

import android.text.TextUtils;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.CompanyBaseInfoResp;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 获取企业主页信息
 */
public class CompanyGetBaseInfoTask extends AbstractEncrptyRetrofitTask<CompanyBaseInfoResp> {
    public CompanyGetBaseInfoTask() {
        super(JobRetrofitEncrptyInterfaceConfig.COMPANY_PAGE_MAIN);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    public Observable<CompanyBaseInfoResp> exeForObservable() {
        // The request is subscribed on the IO scheduler, but observeOn comes before map, so the
        // JSON parsing in map runs on the Android main thread.
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Wrapper02, CompanyBaseInfoResp>() {
                    @Override
                    public CompanyBaseInfoResp call(Wrapper02 middleWrapper) {
                        if (middleWrapper.resultcode != 0) {
                            throw new ErrorResult(middleWrapper.resultcode, middleWrapper.resultmsg);
                        }
                        // With a zero code, result is expected to be non-null, because toString is
                        // called on it and its text form is what gets parsed.
                        String data = middleWrapper.result.toString();
                        CompanyBaseInfoResp companyInfoResp;
                        if (!TextUtils.isEmpty(data)) {
                            companyInfoResp = JsonUtils.getDataFromJson(data, CompanyBaseInfoResp.class);
                        } else {
                            // Empty result text still yields a usable blank response, so the
                            // subscriber gets an object rather than null from this branch.
                            companyInfoResp = new CompanyBaseInfoResp();
                        }

                        return companyInfoResp;
                    }
                });
    }
}
