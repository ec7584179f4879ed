/*
 * Fetches the current user's company information through the encrypted COMPANY_GET_INFO request,
 * sending the user id, and turns the reply into a JobCompanyInfoVo delivered on the main thread.
 * On success the parser also copies identity, full icon URL and contact into the JobUserInfo
 * singleton, pushes it to UserComponent and posts an empty "job_user_info_update" event. Listeners
 * therefore see fresh data before the subscriber gets the result. A non-zero result code becomes
 * an ErrorResult instead.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoVo;
import com.dortefen.bangjob.job.utils.JobFunctionalUtils;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Function：
 * 公司信息
 */
public class CompanyGetInfo extends AbstractEncrptyRetrofitTask<JobCompanyInfoVo> {


    public CompanyGetInfo() {
        super(JobRetrofitEncrptyInterfaceConfig.COMPANY_GET_INFO);
        addParams("uid", mUid);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        // Base URL selector handed to the parent task; every encrypted task in this package
        // returns the same value 1.
        return 1;
    }

    @Override
    public Observable<JobCompanyInfoVo> exeForObservable() {

        // map sits before observeOn, so parsing and the user-info update run on whatever thread
        // the encrypted call emits on; only the subscriber runs on the main thread.
        return encrptyExeForObservable().map(companyInfo2Parser).observeOn(AndroidSchedulers.mainThread());
    }


    private Func1<Wrapper02, JobCompanyInfoVo> companyInfo2Parser = new Func1<Wrapper02, JobCompanyInfoVo>() {
        @Override
        public JobCompanyInfoVo call(Wrapper02 wrapper) {
            // Only result code 0 counts as success, and the result is cast straight to JSONObject
            // before being parsed.
            if (wrapper.resultcode == 0) {
                JobCompanyInfoVo jobCompanyInfoVo = new JobCompanyInfoVo((JSONObject) wrapper.result);
                updateJobUserInfo(jobCompanyInfoVo);
                return jobCompanyInfoVo;
            } else {
                throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
            }
        }
    };

    private void updateJobUserInfo(JobCompanyInfoVo value) {
        JobUserInfo mUserInfo = JobUserInfo.getInstance();
        // With no JobUserInfo instance nothing is updated and no event is posted, but the parsed
        // value is still returned to the subscriber.
        if (mUserInfo != null) {
            mUserInfo.setIdentity(value.identity);
            mUserInfo.setIcon(JobFunctionalUtils.getFullPicUrl(value.icon));
            mUserInfo.setContact(value.contact);
            UserComponent.INSTANCE.updateZPInfo(mUserInfo);
            RxBus.getInstance().postEmptyEvent("job_user_info_update");
        }
    }

}
