/*
 * Submits a new phone number and verification code for the given jid, did and rid, and delivers
 * the api's response unchanged on the main thread. No result code is checked here, so callers must
 * inspect the response themselves.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.rx.task.RetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyYXPhone extends RetrofitTask {

    long jid;
    String phone;
    String code;
    long did;
    long rid;

    public ModifyYXPhone(long jid, String phone, String code, long did, long rid) {
        this.jid = jid;
        this.phone = phone;
        this.code = code;
        this.did = did;
        this.rid = rid;
    }

    @Override
    public Observable exeForObservable() {
        // The api takes did before jid and rid, unlike the constructor's order.
        return kuaizhaoApi.modifyYXphone(mUser.getUid(), phone, code, did, jid, rid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
