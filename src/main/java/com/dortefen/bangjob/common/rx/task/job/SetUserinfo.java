/*
 * Submits the user's company, identity, contact, location and optional icon through
 * CompDetailService.createCompanyBaseInfo and, on success, copies those values into the cached
 * JobUserInfo. The constructor fills the parameter map once. exeForObservable maps the reply to a
 * JobComNameContactVo on success, to a JobCompanyInfoCheckResultVo for code -51, or to an
 * ErrorResult otherwise, and only the success item triggers the account update.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.utils.JobFunctionalUtils;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.compdetail.service.CompDetailService;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobComNameContactVo;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoCheckResultVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.RetrofitTask;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class SetUserinfo extends RetrofitTask<Object> {

    private Map<String, String> params = new HashMap<>();
    
    private String companyName;
    private String identity;
    private String icon;
    private String contact;
    private PageInfo pageInfo;

    /**
     * identity is sent as position and companyName as entName; region ids become decimal strings,
     * so an nLocal of 12 is sent as "12".
     */
    public SetUserinfo(String companyName, String identity, String longitude, String latitude,
                       int nCity, int nLocal, int nSQ, String address, String iconpath, 
                       String contact, PageInfo pageInfo) {

        this.companyName = companyName;
        this.identity = identity;
        this.icon = iconpath;
        this.contact = contact;
        this.pageInfo = pageInfo;


        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("dispcityid", nCity + "");
        params.put("displocalid", nLocal + "");
        params.put("dispsqid", nSQ + "");
        params.put("addr", address);

        params.put("contact", contact);
        params.put("position", identity);
        params.put("entName", companyName);
        
        // The icon key is left out of the request when iconpath is null or empty, but the field is
        // still kept for the account update.
        if (!StringUtils.isEmpty(iconpath)) {
            params.put("icon", iconpath);
        }
    }


    @Override
    public Observable<Object> exeForObservable() {
        // With no registered CompDetailService, the method throws ErrorResult synchronously rather
        // than returning a failing Observable.
        CompDetailService manageApi = Docker.getModuleGlobalManager().getModuleApi(CompDetailService.class);
        if (manageApi != null) {
            // No subscribeOn is applied, so the mapping and the account update run on whatever
            // thread createCompanyBaseInfo emits on; results are then moved to the main thread.
            return manageApi.createCompanyBaseInfo(params)
                    .map(new Func1<Wrapper02, Object>() {
                        @Override
                        public Object call(Wrapper02 result) {
                            // On success, two success traces are logged, with values "2" and "1",
                            // around parsing the result object into a JobComNameContactVo.
                            if (result.resultcode == 0) {
                                ZCMTrace.trace(pageInfo, "bjob_create_company_success", "2");
                                JSONObject jsonObject = (JSONObject) result.result;
                                JobComNameContactVo vo = JobComNameContactVo.parse(jsonObject);
                                ZCMTrace.trace(pageInfo, "bjob_create_company_success", "1");
                                return vo;
                            } else if (-51 == result.resultcode) {
                                JSONObject jsonObject = (JSONObject) result.result;

                                JobCompanyInfoCheckResultVo resultVo =
                                        JobCompanyInfoCheckResultVo.parse(jsonObject.optJSONObject("comerrors"));
                                resultVo.setMsg(result.resultmsg);
                                return resultVo;
                            }
                            ZCMTrace.trace(pageInfo, "bjob_create_company_fail", "2");
                            throw new ErrorResult(result.resultcode, result.resultmsg);
                        }
                    }).doOnNext(new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            // The instanceof test skips the -51 check result, so field errors
                            // never touch the cached account.
                            if(o instanceof JobComNameContactVo) {
                                //更新帐户信息
                                JobUserInfo jobUserInfo = JobUserInfo.getInstance();
                                if (jobUserInfo != null) {
                                    jobUserInfo.setCompanyname(companyName);
                                    jobUserInfo.setIdentity(identity);
                                    // The stored icon goes through
                                    // JobFunctionalUtils.getFullPicUrl, while the request carried
                                    // iconpath unchanged.
                                    jobUserInfo.setIcon(JobFunctionalUtils.getFullPicUrl(icon));
                                    jobUserInfo.setContact(contact);
                                    jobUserInfo.setCreateqy("1");
                                    UserComponent.INSTANCE.updateZPInfo(jobUserInfo);
                                }
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread());
        }
        throw new ErrorResult(-1, "访问网络失败");
    }

}
