/*
 * Calls the guide-alert endpoint for the current uid and converts its JSON result into a
 * JobGuideInviteVo delivered on the main thread. Work is subscribed on the io scheduler and
 * observed on the main thread, so subscribers such as JobInviteGuideHelper can show dialogs
 * directly from onNext.
 */
package com.dortefen.bangjob.common.invite.task;

import com.dortefen.bangjob.job.model.vo.JobGuideInviteVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class InviteGuideShowAlertTask extends AbstractEncrptyRetrofitTask<JobGuideInviteVo> {

    public InviteGuideShowAlertTask() {
        super("invi.guidealert");
        addParams("uid", mUid);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    public Observable<JobGuideInviteVo> exeForObservable() {
        return encrptyExeForObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Wrapper02, JobGuideInviteVo>() {
                    @Override
                    public JobGuideInviteVo call(Wrapper02 wrapper) {
                        // A nonzero resultcode is thrown as ErrorResult carrying the server's code
                        // and message, which sends subscribers to onError instead of onNext.
                        if (wrapper.resultcode != 0) {
                            throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
                        }
                        // An empty result emits null, which callers must handle as a value rather
                        // than an error.
                        if (StringUtils.isEmpty(wrapper.result.toString())) {
                            return null;
                        }
                        return JsonUtils.getDataFromJson(wrapper.result.toString(), JobGuideInviteVo.class);
                    }
                });
    }
}
