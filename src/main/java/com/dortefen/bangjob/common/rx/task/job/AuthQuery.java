/*
 * Fetches authorisation data of a given type for the current user and turns the reply into an
 * AuthQueryVO. The request runs on the IO scheduler, the reply is parsed in map by
 * authQueryParser, and subscribers are notified on the Android main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;
import com.dortefen.bangjob.job.model.vo.AuthQueryVO;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AuthQuery extends RetrofitTask<AuthQueryVO> {

    private String type = "";

    public AuthQuery(String type) {
        this.type = type;
    }

    private Func1<Wrapper02, AuthQueryVO> authQueryParser = new Func1<Wrapper02, AuthQueryVO>() {
        @Override
        public AuthQueryVO call(Wrapper02 wrapper02) {
            // A non-zero result code becomes an ErrorResult, thrown before the try block so it
            // reaches onError without being wrapped.
            if (wrapper02.resultcode != 0) {
                throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
            }
            try {
                // A result that is not a JSONObject, or that fails to parse, surfaces as a
                // RuntimeException wrapping the cause.
                JSONObject respData = (JSONObject) wrapper02.result;
                return AuthQueryVO.parse(respData);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    };

    @Override
    public Observable<AuthQueryVO> exeForObservable() {
        return mZpbbApi.authQuery(mUser.getUid() , type).subscribeOn(Schedulers.io())
                .map(authQueryParser)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
