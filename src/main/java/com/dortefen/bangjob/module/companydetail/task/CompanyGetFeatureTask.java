/*
 * Requests the company tag list for one category, either feature or welfare, and parses the
 * response into a CompTagRespVo on the main thread. A value is returned only when the result code
 * is zero, the result text is not empty and parsing does not throw. Every other outcome ends in an
 * ErrorResult built from the wrapper's code and message.
 */
package com.dortefen.bangjob.module.companydetail.task;

import android.text.TextUtils;

import com.dortefen.jobb.information.vo.CompTagRespVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CompanyGetFeatureTask extends AbstractEncrptyRetrofitTask<CompTagRespVo> {

    /**
     * These are the values meant for the type parameter, but the constructor passes any int
     * through without checking it.
     */
    public static final int TYPE_FEATURE = 1;
    public static final int TYPE_WELFARE = 2;

    public CompanyGetFeatureTask(int type){
        super(JobRetrofitEncrptyInterfaceConfig.COMPANY_PAGE_FEATURE);
        addParams("type", type);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    public Observable<CompTagRespVo> exeForObservable() {
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Wrapper02, CompTagRespVo>() {
                    @Override
                    public CompTagRespVo call(Wrapper02 middleWrapper) {
                        // A non-zero code skips parsing entirely and goes straight to the throw at
                        // the end.
                        if (middleWrapper.resultcode == 0) {
                            String data = middleWrapper.result.toString();
                            CompTagRespVo tagsResp;
                            if (!TextUtils.isEmpty(data)) {
                                // A parse exception is only printed, and control then falls
                                // through to the throw below. So code 0 with unparseable text
                                // gives the subscriber ErrorResult(0, resultmsg), and so does code
                                // 0 with empty text.
                                try {
                                    tagsResp = JsonUtils.getDataFromJson(data, CompTagRespVo.class);
                                    return tagsResp;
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
