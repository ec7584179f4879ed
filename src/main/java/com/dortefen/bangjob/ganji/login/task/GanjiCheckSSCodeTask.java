/*
 * Asks the server whether a stored uid and sscode pair is still valid and emits true only when the
 * result's "check" field equals 1. The request runs on the io scheduler. A non-zero resultcode
 * becomes an ErrorResult carrying the server's code and message, and a result that cannot be read
 * as a JSONObject becomes CommErrorResult.
 */
package com.dortefen.bangjob.ganji.login.task;

import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.bangjob.common.rx.task.CommErrorResult;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;
import com.dortefen.bangjob.ganji.login.vo.SSCodeVO;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GanjiCheckSSCodeTask extends RetrofitTask<Boolean> {

    private SSCodeVO mSSCodeVO;

    public GanjiCheckSSCodeTask(SSCodeVO sscodeVO) {
        mSSCodeVO = sscodeVO;
    }

    @Override
    public Observable<Boolean> exeForObservable() {
        // mSSCodeVO must not be null, since both of its fields are read here.
        return ganjiApi.gjCheckSSCode(mSSCodeVO.uid, mSSCodeVO.sscode)
                .subscribeOn(Schedulers.io())
                .map(parseWrapper02);
    }

    private Func1<Wrapper02, Boolean> parseWrapper02 = new Func1<Wrapper02, Boolean>() {
        @Override
        public Boolean call(Wrapper02 wrapper02) {
            if (wrapper02.resultcode != 0) {
                throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
            } else {
                try {
                    // A missing "check" makes optInt return 0, which gives false rather than an
                    // error.
                    int check = ((JSONObject) wrapper02.result).optInt("check");
                    return check == 1;
                } catch (Exception e) {
                    throw CommErrorResult.INSTANCE;
                }
            }
        }
    };

}
