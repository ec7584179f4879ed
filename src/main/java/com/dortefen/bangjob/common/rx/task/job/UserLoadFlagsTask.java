/*
 * Fetches flags for the current user and stores them locally instead of passing them downstream.
 * The invite count goes to the JobCache singleton, the published-jobs count goes to shared
 * preferences keyed by uid, and companyper goes to JobUserInfo. On success the stream emits one
 * null item, observed on the Android main thread. A nonzero resultcode ends it with an ErrorResult
 * error.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.sp.SpManager;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class UserLoadFlagsTask extends AbstractEncrptyRetrofitTask<Void> {

    public UserLoadFlagsTask() {
        super(JobRetrofitEncrptyInterfaceConfig.USER_GET_LOADFLAGS);
    }

    @Override
    public Observable<Void> exeForObservable() {
        return encrptyExeForObservable()
                .flatMap(new Func1<Wrapper02, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Wrapper02 wrapper02) {
                        // Throwing inside flatMap turns a nonzero resultcode into onError,
                        // carrying the server's code and message.
                        if (wrapper02.resultcode != 0) {
                            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                        }
                        JSONObject jsonObject = (JSONObject) wrapper02.result;
                        // A missing infocount falls back to "0", the same value the preference
                        // check below treats as unset.
                        String infocount = jsonObject.optString("infocount", "0");
                        int invitenum = jsonObject.optInt("invitenum");
                        JobCache.getInstance().mInvitenum = invitenum;
                        // The count is written only while the stored value for this uid is "0" or
                        // absent. For example, a stored "3" stays even when the server returns
                        // "5", but a stored "0" is replaced by it.
                        if ("0".equals(SpManager.getSP().getString("job_publish_a_number_of_jobs" + UserHelper.getUid(), "0"))) {
                            SpManager.getSP().setString("job_publish_a_number_of_jobs" + UserHelper.getUid(), infocount);
                        }
                        JobUserInfo userInfo = JobUserInfo.getInstance();
                        if (userInfo != null) {
                            userInfo.setCompanyper(jsonObject.optString("companyper", "0"));
                        }

                        // Emits one null item so subscribers learn the flags are stored.
                        return Observable.just(null);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
