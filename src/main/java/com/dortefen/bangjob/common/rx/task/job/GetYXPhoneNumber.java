/*
 * Requests a phone number for the given jid, did and rid, and wraps a successful result in a
 * YXPhoneVo. The ids come from the constructor or from setID. Result code 0 yields the vo, and any
 * other code ends the stream with an ErrorResult.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;
import com.dortefen.bangjob.job.model.vo.YXPhoneVo;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetYXPhoneNumber extends RetrofitTask<YXPhoneVo> {
    private long jid;
    private long rid;
    private long did;

    public GetYXPhoneNumber(long jid, long did, long rid) {
        this.jid = jid;
        this.did = did;
        this.rid = rid;
    }

    /**
     * Replaces all three ids and returns this, so one instance can be re-aimed and executed again.
     */
    public GetYXPhoneNumber setID(long jid, long did, long rid) {
        this.jid = jid;
        this.did = did;
        this.rid = rid;
        return this;
    }

    @Override
    public Observable<YXPhoneVo> exeForObservable() {
        // The api takes the ids in the order jid, rid, did, which differs from the constructor's
        // jid, did, rid. subscribeOn placed after map still moves both the request and the mapping
        // onto io.
        return kuaizhaoApi.getYXphoneNumber(mUser.getUid(), jid, rid, did).map(new Func1<Wrapper02, YXPhoneVo>() {
            @Override
            public YXPhoneVo call(Wrapper02 wrapper) {
                if (wrapper.resultcode == 0) {
                    return new YXPhoneVo((JSONObject) wrapper.result);
                }
                throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
