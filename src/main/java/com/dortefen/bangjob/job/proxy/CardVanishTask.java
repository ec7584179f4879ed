/*
 * Posts a card action report built from a CardVanishReqVo and emits a single null on success. The
 * constructor copies the request into parameters. exeForObservable runs the encrypted call, sets
 * the schedulers, and then checks the result code.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.CardVanishReqVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CardVanishTask extends AbstractEncrptyRetrofitTask<Void> {

    private CardVanishReqVo mData;

    public CardVanishTask(CardVanishReqVo data){
        super(JobRetrofitEncrptyInterfaceConfig.POST_CARD_VANISH_ACTION);
        mData = data;
        initObjParam(data);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    public Observable<Void> exeForObservable() {
        // map comes after observeOn, so the result-code check runs on the main thread. A non-zero
        // code surfaces as ErrorResult through onError.
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Wrapper02, Void>() {
                    @Override
                    public Void call(Wrapper02 wrapper02) {
                        if (wrapper02.resultcode != 0) {
                            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                        }
                        return null;
                    }
                });
    }

    /**
     * The parameter names come from the request object's key getters, so that object decides the
     * keys. The uid value is taken from mUser rather than from data. With null data, no parameters
     * are added here.
     */
    private void initObjParam(CardVanishReqVo data) {
        if (data != null) {
            addParams(data.getUidKey(), String.valueOf(mUser.getUid()));
            addParams(data.getRuidKey(), data.getRuid());
            addParams(data.getResumeIdKey(), data.getResumeid());
            addParams(data.getJobIdKey(), data.getJobid());
            addParams(data.getActTypeKey(), data.getActionType());
            addParams(data.getSourceKey(), data.getSource());
        }
    }
}
