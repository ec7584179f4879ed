/*
 * Loads the list of people the boss has chosen and turns the result into a BossChosenVo. The
 * request is subscribed on the io scheduler and observed on the main thread. The map that checks
 * the result code and parses the JSON comes after observeOn, so that work runs on the main thread.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.BossChosenVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 *
 * 获取已选人列表
 */
public class BossChosenTask extends AbstractEncrptyRetrofitTask<BossChosenVo> {

    public BossChosenTask() {
        super(JobRetrofitEncrptyInterfaceConfig.MES_GET_CHOSEN_MSG);
    }

    @Override
    public Observable<BossChosenVo> exeForObservable() {
        return encrptyExeForObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(new Func1<Wrapper02, BossChosenVo>() {

                @Override
                public BossChosenVo call(Wrapper02 wrapper) {
                    // A nonzero code becomes an ErrorResult, which reaches the subscriber's
                    // onError.
                    if (wrapper.resultcode != 0) {
                        throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
                    }
                    // The result is turned back into a string and parsed by JsonUtils. A null
                    // result fails at toString, and that failure also surfaces in onError.
                    return JsonUtils.getDataFromJson(wrapper.result.toString(), BossChosenVo.class);
                }
            });
    }
    
    /**
     * Returns 4 to the parent's base-URL selector, unlike the 1 used by most tasks here.
     */
    @Override
    protected int getRetrofitBaseUrl(){
        return 4;
    }
}
