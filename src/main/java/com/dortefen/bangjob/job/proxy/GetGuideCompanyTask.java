/*
 * Fetches the catering company name matched for quick hiring and parses it into a
 * JobGuideCompanyVo, delivered on the main thread. The map step treats a nonzero result code as an
 * error and a null result as no data. Parsing runs before observeOn, so it happens on the thread
 * that emits the response.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.JobGuideCompanyVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 获取速聘匹配餐饮公司名称
 */
public class GetGuideCompanyTask extends AbstractEncrptyRetrofitTask<JobGuideCompanyVo> {
    
    public GetGuideCompanyTask() {
        super(JobRetrofitEncrptyInterfaceConfig.COMPANY_GET_CLAIM_INFO);
    }

    @Override
    public Observable<JobGuideCompanyVo> exeForObservable() {
        return encrptyExeForObservable()
            .map(new Func1<Wrapper02, JobGuideCompanyVo>() {
                @Override
                public JobGuideCompanyVo call(Wrapper02 wrapper) {
                    if (wrapper.resultcode != 0) {
                        throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
                    }
                    // A successful response with no result makes map return null. RxJava 1 emits
                    // that null as an ordinary onNext value, so subscribers must check for it.
                    if (wrapper.result == null) {
                        return null;
                    }
                    // The result is turned back into its string form and parsed by JsonUtils into
                    // the value object.
                    return JsonUtils.getDataFromJson(wrapper.result.toString(), JobGuideCompanyVo.class);
                }
            })
            .observeOn(AndroidSchedulers.mainThread());
    }
    
    @Override
    protected int getRetrofitBaseUrl(){
        return 1;
    }
}
