/*
 * Requests the buy-top guide configuration for the current uid through ZpbbApi.getBussinessCopon.
 * mFunc1 checks the code and binds the result to JobBuyTopVo, and the value is delivered on the
 * main thread.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.JobBuyTopVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.RetrofitTask;
import com.dortefen.client.framework.user.UserHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 置顶引导购买配置
 */
public class JobGuideBuyTopTask extends RetrofitTask<JobBuyTopVo> {

    /**
     * A nonzero resultcode becomes ErrorResult. On success, the result is converted to JSON text
     * and bound to JobBuyTopVo by JsonUtils.
     */
    private Func1<Wrapper02, JobBuyTopVo> mFunc1 = new Func1<Wrapper02, JobBuyTopVo>() {
        @Override
        public JobBuyTopVo call(Wrapper02 wrapper02) {
            if (wrapper02.resultcode != 0) {
                throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
            }

            return JsonUtils.getDataFromJson(wrapper02.result.toString(),JobBuyTopVo.class);
        }
    };

    @Override
    public Observable<JobBuyTopVo> exeForObservable() {
        // subscribeOn(io) runs the request and mFunc1's parsing off the main thread. observeOn
        // comes after map, so only delivery moves to the main thread.
        return api(ZpbbApi.class)
                .getBussinessCopon(UserHelper.getUidLong())
                .subscribeOn(Schedulers.io())
                .map(mFunc1)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
