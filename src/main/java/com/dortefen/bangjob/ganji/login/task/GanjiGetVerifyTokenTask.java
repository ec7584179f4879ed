/*
 * Exchanges a passport login token for a uid and sscode. The request runs on the io scheduler, and
 * a non-zero resultcode becomes an ErrorResult with the server's code and message. On success both
 * values are written onto mUser through setUid and setPPU and are also returned as an SSCodeVO.
 */
package com.dortefen.bangjob.ganji.login.task;

import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;
import com.dortefen.bangjob.ganji.login.vo.SSCodeVO;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GanjiGetVerifyTokenTask extends RetrofitTask<SSCodeVO> {

    private String mToken;

    public GanjiGetVerifyTokenTask(String token) {
        mToken = token;
    }

    @Override
    public Observable<SSCodeVO> exeForObservable() {
        return ganjiApi.gjGetUserSSCode(mToken)
                .subscribeOn(Schedulers.io())
                .map(wrapper02ToSSCodeVO);
    }


    private Func1<Wrapper02, SSCodeVO> wrapper02ToSSCodeVO = new Func1<Wrapper02, SSCodeVO>() {
        @Override
        public SSCodeVO call(Wrapper02 wrapper02) {
            if (wrapper02.resultcode != 0) {
                throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
            } else {
                // The cast sits outside ssCodeVOParse's try, so a result that is not a JSONObject
                // fails the stream.
                return ssCodeVOParse((JSONObject) wrapper02.result);
            }
        }
    };


    private SSCodeVO ssCodeVOParse(JSONObject object) {
        try {
            SSCodeVO ssCodeVO = new SSCodeVO();
            // Missing fields do not throw: optString gives "" and optLong gives 0, and those
            // values are stored on mUser as they are.
            ssCodeVO.sscode = object.optString("sscode");
            ssCodeVO.uid = object.optLong("uid");
            mUser.setUid(ssCodeVO.uid);
            mUser.setPPU(ssCodeVO.sscode);
            return ssCodeVO;
        } catch (Exception e) {
            // Any exception inside the try yields null, which map passes on as the emitted value.
            return null;
        }
    }
}
