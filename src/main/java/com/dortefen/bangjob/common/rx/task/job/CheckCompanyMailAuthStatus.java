/*
 * Asks the server for the company mail authentication state through the encrypted request path. It
 * turns the reply into a JobCompanyMailAuthVo on the Android main thread. The constructor fixes
 * the endpoint and parameters, exeForObservable runs the encrypted call, and parser checks the
 * result code before handing the JSON payload to JobAuthParseHelper.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.module.jobauth.helper.JobAuthParseHelper;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobCompanyMailAuthVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.RequestParams;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class CheckCompanyMailAuthStatus extends AbstractEncrptyRetrofitTask<JobCompanyMailAuthVo> {

    public String brand = "";

    private Func1<Wrapper02, JobCompanyMailAuthVo> parser = new Func1<Wrapper02, JobCompanyMailAuthVo>() {
        @Override
        public JobCompanyMailAuthVo call(Wrapper02 o) {
            // A non-zero result code becomes an ErrorResult carrying the server code and message,
            // so subscribers get it through onError and parsing is skipped.
            if (o.resultcode != 0) {
                throw new ErrorResult(o.resultcode, o.resultmsg);
            }
            // Cast or parse failures, including a result that is not a JSONObject, are rethrown
            // unchecked so the stream ends in an error.
            try {
                return JobAuthParseHelper.companyMailParse((JSONObject) o.result);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    };

    public CheckCompanyMailAuthStatus(){
        super(JobRetrofitEncrptyInterfaceConfig.GET_EMAIL_AUTH_STATE);
        setParams(new RequestParams(true).params());
    }

    @Override
    public Observable<JobCompanyMailAuthVo> exeForObservable() {
        return encrptyExeForObservable()
                .map(parser)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

}
