/*
 * Fetches the company detail text for the company page and parses it into a CompIntroRespVo on the
 * main thread. Only a zero code with non-empty text that parses without throwing returns a value.
 * Empty text, a parse exception or a non-zero code all end in an ErrorResult.
 */
package com.dortefen.bangjob.module.companydetail.task;

import android.text.TextUtils;

import com.dortefen.bangjob.module.companydetail.vo.CompIntroRespVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 获取企业主页公司详情
 */
public class CompanyGetProfileTask extends AbstractEncrptyRetrofitTask<CompIntroRespVo> {
    public CompanyGetProfileTask() {
        super(JobRetrofitEncrptyInterfaceConfig.COMPANY_PAGE_PROFILE);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    public Observable<CompIntroRespVo> exeForObservable() {
        // The request runs on IO, while the map step, including parsing, runs on the main thread
        // after observeOn.
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Wrapper02, CompIntroRespVo>() {
                    @Override
                    public CompIntroRespVo call(Wrapper02 middleWrapper) {
                        // A non-zero code bypasses parsing and goes straight to the throw at the
                        // end.
                        if (middleWrapper.resultcode == 0) {
                            String data = middleWrapper.result.toString();
                            CompIntroRespVo bean;
                            if (!TextUtils.isEmpty(data)) {
                                try {
                                    bean = JsonUtils.getDataFromJson(data, CompIntroRespVo.class);
                                    return bean;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        throw new ErrorResult(middleWrapper.resultcode, middleWrapper.resultmsg);
                    }
                });
    }
}
