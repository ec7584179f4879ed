/*
 * Sends an encrypted Retrofit request that updates a company user's details: the URL, contact,
 * identity and wxId, plus optionally email and phone. exeForObservable passes through a Wrapper02
 * whose resultcode is 0 or -1 and turns any other code into an ErrorResult. Results are delivered
 * on the Android main thread.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class SetPersonInfoTask extends AbstractEncrptyRetrofitTask<Wrapper02> {


    public SetPersonInfoTask(String url, String contact, String identity, String wxnumber) {

        super(JobRetrofitEncrptyInterfaceConfig.COMPANY_SET_USER);

        addParams("userUrl", url);
        addParams("contact", contact);
        // The identity argument is sent under the key "identify".
        addParams("identify", identity);
        addParams("wxId", wxnumber);

    }

    public SetPersonInfoTask(String url, String contact, String identity, String email, String phone, String wxnumber) {

        super(JobRetrofitEncrptyInterfaceConfig.COMPANY_SET_USER);

        addParams("userUrl", url);
        addParams("contact", contact);
        addParams("identify", identity);
        addParams("email", email);
        addParams("phone", phone);
        addParams("wxId", wxnumber);

    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        return encrptyExeForObservable().map(new Func1<Wrapper02, Wrapper02>() {
            @Override
            public Wrapper02 call(Wrapper02 companyPersonWrapper) {
                // For example, resultcode 2 becomes ErrorResult(2, resultmsg), which reaches the
                // subscriber's onError instead of onNext.
                if(companyPersonWrapper.resultcode == 0 || companyPersonWrapper.resultcode == -1)
                    return  companyPersonWrapper;
                throw new ErrorResult(companyPersonWrapper.resultcode, companyPersonWrapper.resultmsg);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
