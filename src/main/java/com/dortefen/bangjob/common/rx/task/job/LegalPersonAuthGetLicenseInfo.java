/*
 * Fetches licence information for the current user and parses it into a LegalPersonAuthLicenseVO.
 * The request runs on io, and legalPersonGetLicenseInfoParser turns a nonzero code into an
 * ErrorResult and parses the result object otherwise. The value is delivered on the main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;
import com.dortefen.bangjob.job.model.vo.LegalPersonAuthLicenseVO;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LegalPersonAuthGetLicenseInfo extends RetrofitTask<LegalPersonAuthLicenseVO> {

    @Override
    public Observable<LegalPersonAuthLicenseVO> exeForObservable() {
        return mZpbbApi.legalPersonGetLicenseInfo(mUser.getUid())
                .subscribeOn(Schedulers.io())
                .map(legalPersonGetLicenseInfoParser)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Func1<Wrapper02, LegalPersonAuthLicenseVO> legalPersonGetLicenseInfoParser = new Func1<Wrapper02, LegalPersonAuthLicenseVO>() {
        @Override
        public LegalPersonAuthLicenseVO call(Wrapper02 w) {

            // Code 0 is the only success value for this parser.
            if (w.resultcode != 0) {
                throw new ErrorResult(w.resultcode, w.resultmsg);
            }
            try {
                JSONObject respData = (JSONObject) w.result;
                return LegalPersonAuthLicenseVO.parse(respData);
            } catch (Exception e) {
                // A non-object result or a parse failure is wrapped unchecked and reaches
                // subscribers as onError.
                throw new RuntimeException(e);
            }
        }
    };

}
