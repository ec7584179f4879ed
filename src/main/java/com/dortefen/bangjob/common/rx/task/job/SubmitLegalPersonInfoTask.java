/*
 * Submits company and legal-person identity fields with the user's uid. On the IO thread it
 * rejects a nonzero resultcode with ErrorResult and parses the response's result object into a
 * SubmitLegalPersonInfoVO, which is delivered on the main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;
import com.dortefen.bangjob.job.model.vo.SubmitLegalPersonInfoVO;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SubmitLegalPersonInfoTask extends RetrofitTask<SubmitLegalPersonInfoVO> {
    public String companyName = "";
    public String companyNum = "";
    public String name = "";
    public String idCardNum = "";
    public String enterpriseId = "";
    public SubmitLegalPersonInfoTask(String companyName, String companyNum, String name, String idCardNum, String enterpriseId) {
        this.companyName = companyName;
        this.companyNum = companyNum;
        this.name = name;
        this.idCardNum = idCardNum;
        this.enterpriseId = enterpriseId;

    }

    @Override
    public Observable<SubmitLegalPersonInfoVO> exeForObservable() {
        // As with the auth-result task, companyNum is passed ahead of companyName, the reverse of
        // the constructor's order.
        return mZpbbApi.submitLegalPersonInfo(mUser.getUid(), companyNum, companyName, name, idCardNum, enterpriseId)
                .subscribeOn(Schedulers.io())
                .map(submitLegalPersonInfoParser)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Func1<Wrapper02, SubmitLegalPersonInfoVO> submitLegalPersonInfoParser = new Func1<Wrapper02, SubmitLegalPersonInfoVO>(){

        @Override
        public SubmitLegalPersonInfoVO call(Wrapper02 wrapper) {
            // This check sits outside the try, so ErrorResult reaches onError unwrapped.
            if(wrapper.resultcode != 0){
                throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
            }
            try {
                // A result that is not a JSONObject fails this cast, and that failure or any parse
                // exception surfaces as a RuntimeException wrapping the cause.
                JSONObject result = (JSONObject)wrapper.result;
                return SubmitLegalPersonInfoVO.parse(result);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    };
}
