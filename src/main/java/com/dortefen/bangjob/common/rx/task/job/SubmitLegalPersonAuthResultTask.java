/*
 * Sends company and legal-person identity fields with the user's uid, then maps the response to
 * its resultmsg on the IO thread. A nonzero resultcode fails the stream with ErrorResult, and
 * results are observed on the main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SubmitLegalPersonAuthResultTask extends RetrofitTask {
    public String companyName = "";
    public String companyNum = "";
    public String name = "";
    public String idCardNum = "";
    public String enterpriseId = "";

    /**
     * The empty-string defaults are overwritten here, so a null argument is sent as null.
     */
    public SubmitLegalPersonAuthResultTask(String companyName, String companyNum, String name, String idCardNum, String enterpriseId) {
        this.companyName = companyName;
        this.companyNum = companyNum;
        this.name = name;
        this.idCardNum = idCardNum;
        this.enterpriseId = enterpriseId;
    }

    @Override
    public Observable exeForObservable() {
        // The API takes companyNum before companyName, which is the reverse of the constructor's
        // order.
        return mZpbbApi.submitLegalPersonAuthResult(mUser.getUid(), companyNum, companyName, name, idCardNum, enterpriseId)
                .subscribeOn(Schedulers.io())
                .map(finishParser)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Func1<Wrapper02, String> finishParser = new Func1<Wrapper02, String>(){
        @Override
        public String call(Wrapper02 wrapper) {
            // ErrorResult is thrown directly, not wrapped, so onError receives it as is.
            if(wrapper.resultcode != 0){
                throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
            }
            return wrapper.resultmsg;
        }
    };

}
