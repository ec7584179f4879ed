/*
 * Creates or claims a company by posting location and name fields to the CompDetailService found
 * through Docker, then updates the cached JobUserInfo on success. The constructor builds the whole
 * parameter map, so the task holds no other request state. The reply maps to null on success, to a
 * JobCompanyInfoCheckResultVo when the server reports field problems with code -51, and to an
 * ErrorResult otherwise. Subscribers must therefore tell a null item from a check result.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.compdetail.service.CompDetailService;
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
import rx.schedulers.Schedulers;

public class SetCompanyInfo extends RetrofitTask<Object> {

    private Map<String, String> params = new HashMap<>();

    private String companyName;
    private String address;
    private PageInfo pageInfo;

    public SetCompanyInfo(String companyName, String longitude, String latitude,
                          int nCity, int nLocal, int nSQ, String address, PageInfo pageInfo) {

        this.companyName = companyName;
        this.address = address;
        this.pageInfo = pageInfo;


        params.put("longitude", longitude);
        params.put("latitude", latitude);
        // Numeric region ids are sent as decimal strings; for example, nCity 1 becomes "1".
        params.put("dispcityid", nCity + "");
        params.put("displocalid", nLocal + "");
        params.put("dispsqid", nSQ + "");
        params.put("addr", address);

        // 0-认证身份和公司  1-创建/认领公司
        params.put("type", "1");
        params.put("entName", companyName);
        params.put("segmentkey", "1");
    }


    @Override
    public Observable<Object> exeForObservable() {
        // When no CompDetailService is registered, the method throws ErrorResult at call time
        // instead of returning an Observable, so callers see an exception rather than an onError.
        CompDetailService manageApi = Docker.getModuleGlobalManager().getModuleApi(CompDetailService.class);
        if (manageApi != null) {
            return manageApi.createCompanyBaseInfo(params)
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<Wrapper02, Object>() {
                        @Override
                        public Object call(Wrapper02 result) {
                            if (result.resultcode == 0) {
                                ZCMTrace.trace(pageInfo, "bjob_create_company_success", "1");
                                // A null item signals success, and doOnNext below relies on that
                                // to decide whether to update the account.
                                return null;
                            } else if (-51 == result.resultcode) {
                                JSONObject jsonObject = (JSONObject) result.result;
                                JobCompanyInfoCheckResultVo resultVo =
                                        JobCompanyInfoCheckResultVo.parse(jsonObject.optJSONObject("comerrors"));
                                resultVo.setMsg(result.resultmsg);
                                return resultVo;
                            }
                            ZCMTrace.trace(pageInfo, "bjob_create_company_fail", "1");
                            // Every other code fails the stream with the server's code and message
                            // after the failure trace.
                            throw new ErrorResult(result.resultcode, result.resultmsg);
                        }
                    }).doOnNext(new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            //更新帐户信息
                            JobUserInfo jobUserInfo = JobUserInfo.getInstance();
                            // Only a null item, the success case, writes the company name, address
                            // and createqy flag into JobUserInfo and pushes it through
                            // UserComponent.
                            if (o == null && jobUserInfo != null) {
                                jobUserInfo.setCompanyname(companyName);
                                jobUserInfo.setAddress(address);
                                jobUserInfo.setCreateqy("1");
                                UserComponent.INSTANCE.updateZPInfo(jobUserInfo);
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread());
        }
        throw new ErrorResult(-1, "访问网络失败");
    }

}
