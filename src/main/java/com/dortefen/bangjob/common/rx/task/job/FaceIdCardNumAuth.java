/*
 * Sends idenCode and name through faceIdCardAuth for the current user and maps the Wrapper02 reply
 * to a FaceIdCardNumAuthVO. A nonzero resultcode becomes an ErrorResult carrying the server's code
 * and message. A zero code has result cast to JSONObject and parsed.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;
import com.dortefen.bangjob.job.model.vo.FaceIdCardNumAuthVO;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FaceIdCardNumAuth extends RetrofitTask<FaceIdCardNumAuthVO>{

    private String idenCode = "";
    private String name = "";

    public FaceIdCardNumAuth(String idenCode,String name) {
        this.idenCode = idenCode;
        this.name = name;
    }

    private Func1<Wrapper02, FaceIdCardNumAuthVO> faceIdCardAuthParser = new Func1<Wrapper02, FaceIdCardNumAuthVO>() {
        @Override
        public FaceIdCardNumAuthVO call(Wrapper02 wrapper02) {
            if (wrapper02.resultcode != 0) {
                throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
            } else {
                try {
                    // A result that is not a JSONObject fails this cast, and the catch wraps that
                    // in a RuntimeException along with any parse failure. The ErrorResult above is
                    // thrown outside the try, so it keeps its own type.
                    JSONObject respData = (JSONObject) wrapper02.result;
                    return FaceIdCardNumAuthVO.parse(respData);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    };

    @Override
    public Observable<FaceIdCardNumAuthVO> exeForObservable() {
        return mZpbbApi.faceIdCardAuth(mUser.getUid(),idenCode,name)
                .subscribeOn(Schedulers.io())
                .map(faceIdCardAuthParser)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
