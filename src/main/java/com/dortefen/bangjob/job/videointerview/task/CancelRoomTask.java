/*
 * Cancels an interview room by sending an encrypted "multiinter.cancelroom" request with an
 * optional room id, then checks the reply in two layers: the outer result code and a "code" field
 * inside the result JSON. Only a reply that passes both checks is emitted, unchanged, on the
 * Android main thread; every other reply becomes an error on the stream.
 */
package com.dortefen.bangjob.job.videointerview.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class CancelRoomTask extends AbstractEncrptyRetrofitTask<Wrapper02> {


    /**
     * A null or empty roomId leaves the parameter out entirely, so the request is still sent, just
     * without a room id.
     */
    public CancelRoomTask(String roomId) {
        super("multiinter.cancelroom");
        if (!StringUtils.isEmpty(roomId)) {
            addParams("roomId", roomId);
        }
    }

    @Override
    public Observable<Wrapper02> exeForObservable() {
        return encrptyExeForObservable().map(new Func1<Wrapper02, Wrapper02>() {
            @Override
            public Wrapper02 call(Wrapper02 wrapper02) {
                // A non-zero outer code fails the stream at once with the server's own message.
                if (wrapper02.resultcode != 0) {
                    throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                }
                try {
                    // A null result passes this cast, but optInt on it then throws
                    // NullPointerException, which reaches the generic catch below.
                    JSONObject JSONObject = (JSONObject) wrapper02.result;
                    // A missing "code" defaults to -1 and so counts as failure. For example,
                    // {"code":2,"codeMsg":"x"} gives ErrorResult(0, "x"), since resultcode is
                    // always 0 by this point.
                    int code = JSONObject.optInt("code", -1);
                    if (code != 1) {
                        String codeMsg = JSONObject.optString("codeMsg", "");
                        throw new ErrorResult(wrapper02.resultcode, codeMsg);
                    }
                    return wrapper02;
                } catch (ErrorResult e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
