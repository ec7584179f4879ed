/*
 * Fetches face authentication info for the current user and parses the Wrapper02 reply into a
 * FaceAuthVO. A nonzero resultcode throws ErrorResult with the server's code and message. Parsing
 * runs on the io scheduler and delivery on the main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;
import com.dortefen.bangjob.job.model.vo.FaceAuthVO;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetFaceAuthInfo extends RetrofitTask<FaceAuthVO> {

    private Func1<Wrapper02, FaceAuthVO> getFaceAuthInfoParser = new Func1<Wrapper02, FaceAuthVO>() {
        @Override
        public FaceAuthVO call(Wrapper02 wrapper02) {
            if (wrapper02.resultcode != 0) {
                throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
            } else {
                try {
                    // A failed cast or a failure inside FaceAuthVO.parse reaches the subscriber as
                    // a RuntimeException wrapping the cause.
                    JSONObject respData = (JSONObject) wrapper02.result;
                    return FaceAuthVO.parse(respData);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    };

    @Override
    public Observable<FaceAuthVO> exeForObservable() {
        return mZpbbApi.getFaceAuthInfo(mUser.getUid())
                .subscribeOn(Schedulers.io())
                .map(getFaceAuthInfoParser)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
