/*
 * Sends an id code and a name for the current user to fetch face verification parameters, parsed
 * into LegalAuthGetFaceParam. The request runs on io, and faceIdCardAuthParser checks the result
 * code and parses the result object. The value arrives on the main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;
import com.dortefen.bangjob.job.model.vo.LegalAuthGetFaceParam;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LegalAuthGetFaceParamTask extends RetrofitTask<LegalAuthGetFaceParam> {

    /**
     * The constructor always replaces these defaults. A null argument therefore reaches the api as
     * null.
     */
    private String idenCode = "";
    private String name = "";

    public LegalAuthGetFaceParamTask(String idenCode, String name) {
        this.idenCode = idenCode;
        this.name = name;
    }

    @Override
    public Observable<LegalAuthGetFaceParam> exeForObservable() {
        return mZpbbApi.legalAuthGetFaceParams(mUser.getUid(), idenCode, name)
                .subscribeOn(Schedulers.io())
                .map(faceIdCardAuthParser)
                .observeOn(AndroidSchedulers.mainThread());
    }


    private Func1<Wrapper02, LegalAuthGetFaceParam> faceIdCardAuthParser = new Func1<Wrapper02, LegalAuthGetFaceParam>() {
        @Override
        public LegalAuthGetFaceParam call(Wrapper02 w) {

            // A nonzero code ends the stream with the server's code and message before any parsing
            // is attempted.
            if (w.resultcode != 0) {
                throw new ErrorResult(w.resultcode, w.resultmsg);
            }

            try {
                JSONObject respData = (JSONObject) w.result;
                return LegalAuthGetFaceParam.parse(respData);
            } catch (Exception e) {
                // Cast or parse failures are wrapped unchecked because Func1.call cannot throw
                // checked exceptions, so subscribers receive them as onError.
                throw new RuntimeException(e);
            }
        }
    };

}
