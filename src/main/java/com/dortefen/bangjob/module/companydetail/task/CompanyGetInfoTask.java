/*
 * Fetches company info, parses the JSON result with ParserHelper into a JobCompanyInfoVo, and
 * copies identity, icon and contact into the shared JobUserInfo singleton. It then saves that user
 * info through UserComponent and posts a job_user_info_update event on RxBus. The parsed object is
 * delivered on the main thread.
 */
package com.dortefen.bangjob.module.companydetail.task;

import com.dortefen.bangjob.module.companydetail.common.ParserHelper;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class CompanyGetInfoTask extends AbstractEncrptyRetrofitTask<JobCompanyInfoVo> {
    public CompanyGetInfoTask() {
        super(JobRetrofitEncrptyInterfaceConfig.COMPANY_GET_INFO);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    public Observable<JobCompanyInfoVo> exeForObservable() {
        // There is no subscribeOn here, so parsing and the user-info update run on whichever
        // scheduler the base observable emits on. Only delivery is moved to the main thread.
        return encrptyExeForObservable()
                .map(companyInfo2Parser)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This is an instance field rather than a static one so the anonymous function can call
     * updateJobUserInfo.
     */
    private Func1<Wrapper02, JobCompanyInfoVo> companyInfo2Parser = new Func1<Wrapper02, JobCompanyInfoVo>() {
        @Override
        public JobCompanyInfoVo call(Wrapper02 middleWrapper) {
            if (middleWrapper.resultcode != 0) {
                throw new ErrorResult(middleWrapper.resultcode, middleWrapper.resultmsg);
            }

            JobCompanyInfoVo companyInfoVo;
            ParserHelper parser = new ParserHelper();
            // The cast assumes result is a JSONObject; any other type raises ClassCastException
            // inside map, and that reaches the subscriber as an error.
            companyInfoVo = parser.getJobCompanyInfoByJson((JSONObject) middleWrapper.result);
            //动态更新用户个人信息 身份、icon、联系人
            if (companyInfoVo != null) {
                updateJobUserInfo(companyInfoVo);
            }
            // A null parse skips the user-info update and yields an empty object instead of null.
            return (companyInfoVo == null) ? new JobCompanyInfoVo() : companyInfoVo;
        }
    };

    private void updateJobUserInfo(JobCompanyInfoVo companyInfoVo) {
        JobUserInfo userInfo = JobUserInfo.getInstance();
        if (userInfo != null) {
            userInfo.setIdentity(companyInfoVo.identity);
            userInfo.setIcon(Docker.getGlobalVisitor().getFullPicUrl(companyInfoVo.icon));
            userInfo.setContact(companyInfoVo.contact);

            // The fields are set before saving and before the event is posted, so listeners that
            // read JobUserInfo see the new values.
            UserComponent.INSTANCE.updateZPInfo(userInfo);

            RxBus.getInstance().postEmptyEvent("job_user_info_update");
        }
    }
}
