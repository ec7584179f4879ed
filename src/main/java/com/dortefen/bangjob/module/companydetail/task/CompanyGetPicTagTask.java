/*
 * Fetches the company's picture tags and parses the result text, as a JSON array, into a list of
 * CompanyPicTagVo delivered on the main thread. A non-zero code becomes an ErrorResult, and empty
 * result text gives an empty list instead of parsing.
 */
package com.dortefen.bangjob.module.companydetail.task;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dortefen.bangjob.module.companydetail.vo.CompanyPicTagVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CompanyGetPicTagTask extends AbstractEncrptyRetrofitTask<List<CompanyPicTagVo>> {
    public CompanyGetPicTagTask(){
        super(JobRetrofitEncrptyInterfaceConfig.COMPANY_PAGE_PIC_TAG);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    public Observable<List<CompanyPicTagVo>> exeForObservable() {
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Wrapper02, List<CompanyPicTagVo>>() {
                    @Override
                    public List<CompanyPicTagVo> call(Wrapper02 middleWrapper) {
                        if (middleWrapper.resultcode != 0) {
                            throw new ErrorResult(middleWrapper.resultcode, middleWrapper.resultmsg);
                        }
                        String data = middleWrapper.result.toString();
                        List<CompanyPicTagVo> bean;
                        if (!TextUtils.isEmpty(data)) {
                            // The anonymous TypeToken subclass keeps the full
                            // List<CompanyPicTagVo> element type at runtime, which a plain
                            // List.class could not carry. The cast is needed because the helper's
                            // return is not typed to this list.
                            bean = (List<CompanyPicTagVo>) JsonUtils.getDataFromJson(data, new TypeToken<List<CompanyPicTagVo>>() {}.getType());
                        } else {
                            // An empty ArrayList is returned here, so callers can add to the list
                            // they receive.
                            bean = new ArrayList<>();
                        }

                        return bean;
                    }
                });
    }
}
