/*
 * Reads and writes the job user profile for script code, dispatching on the first argument. "get"
 * fetches the person info from the server, copies it onto the shared JobUserInfo and returns that
 * instance as JSON. "save" parses a profile from the JSON in the second argument, stores it
 * through UserComponent and answers "success". "save_job_userinfo_sp" stores the current shared
 * instance without calling back, and any other type does nothing.
 */
package com.dortefen.bangjob.du.extensible;

import android.text.TextUtils;

import com.dortefen.bangjob.job.model.vo.JobPersonInfoVo;
import com.dortefen.bangjob.job.proxy.GetPersonInfoTask;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.job.dynamicupdate.extensible.ICallback;
import com.dortefen.job.dynamicupdate.extensible.IGeneral;

public class JobUserInfoImpl extends IGeneral {
    @Override
    public void call(final ICallback callback, Object... args) throws Exception {
        String type = (String) args[0];
        if ("get".equals(type)) {
            LogProxy.d("devlog1", "JobUserInfoImpl  getUser");
            // Captured before the request, so onNext updates the same shared instance that is
            // later serialised.
            final JobUserInfo jobUserInfo = JobUserInfo.getInstance();
            new GetPersonInfoTask().exeForObservable().subscribe(new SimpleSubscriber<JobPersonInfoVo>() {
                @Override
                public void onError(Throwable e) {
                    // Errors end the call without invoking the callback, so the script gets no
                    // reply on failure.
                    super.onError(e);
                }

                @Override
                public void onNext(JobPersonInfoVo jobPersonInfoVo) {
                    super.onNext(jobPersonInfoVo);
                    if (jobUserInfo != null && jobPersonInfoVo != null) {
                        jobUserInfo.setIcon(jobPersonInfoVo.getUserUrl());
                        jobUserInfo.setContact(jobPersonInfoVo.getContact());
                        jobUserInfo.setIdentity(jobPersonInfoVo.getIdentify());
                        // An empty score leaves the existing score in place, while icon, contact
                        // and identity are overwritten with whatever the response holds.
                        if (!TextUtils.isEmpty(jobPersonInfoVo.getIconScore())) {
                            jobUserInfo.setIconScore(jobPersonInfoVo.getIconScore());
                        }
                        callback.callBack(JsonUtils.toJson(jobUserInfo));
                    }
                }
            });
        } else if ("save".equals(type)) {
            LogProxy.d("devlog1", "JobUserInfoImpl  save");
            String userInfoStr = (String) args[1];
            // The parsed profile is passed to updateZPInfo without a null check, and "success" is
            // sent once that call returns.
            JobUserInfo jobUserInfo = JsonUtils.getDataFromJson(userInfoStr, JobUserInfo.class);
            UserComponent.INSTANCE.updateZPInfo(jobUserInfo);
            callback.callBack("success");
        } else if ("save_job_userinfo_sp".equals(type)) {
            JobUserInfo jobUserInfo = JobUserInfo.getInstance();
            if (jobUserInfo != null) {
                UserComponent.INSTANCE.updateZPInfo(jobUserInfo);
            }
        }
    }
}
