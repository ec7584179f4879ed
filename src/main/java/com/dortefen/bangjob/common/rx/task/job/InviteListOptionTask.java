/*
 * Loads the invite-list filter options through the encrypted INVI_INVITE_LIST_OPTION request and
 * turns them into a JobInviteFilterVo. exeForObservable maps each reply. With code 0 it starts
 * from JobInviteFilterVo.defalutVo() and lets the vo parse the JSON result; any other code becomes
 * an ErrorResult. The result is observed on the Android main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.JobInviteFilterVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class InviteListOptionTask extends AbstractEncrptyRetrofitTask<JobInviteFilterVo> {

    public InviteListOptionTask() {
        super(JobRetrofitEncrptyInterfaceConfig.INVI_INVITE_LIST_OPTION);
    }

    @Override
    public Observable<JobInviteFilterVo> exeForObservable() {
        return this.encrptyExeForObservable()
                .map(new Func1<Wrapper02, JobInviteFilterVo>() {
                    @Override
                    public JobInviteFilterVo call(Wrapper02 wrapper02) {
                        if (wrapper02.resultcode == 0) {
                            JobInviteFilterVo vo = JobInviteFilterVo.defalutVo();
                            try {
                                vo.parse((JSONObject) wrapper02.result);
                            } catch (JSONException e) {
                                // A JSONException is rethrown as an unchecked RuntimeException
                                // carrying only the message, so the stream errors instead of
                                // emitting the vo.
                                throw new RuntimeException(e.getMessage());
                            }
                            return vo;
                        } else {
                            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        // Selects base-address index 16, while the other encrypted tasks here use 1.
        return 16;
    }
}
