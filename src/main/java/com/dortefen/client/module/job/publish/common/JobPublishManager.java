/*
 * Keeps an in-memory list of job tags and submits a new company's base details to the
 * company-detail service. publishFromAddTag swaps the list for a copy with the new tag appended,
 * and getTagVos hands out whichever list is current. submitCompany sends the details as a form map
 * and maps the wrapped reply to null on success, to a parsed check result on code -51, or to an
 * ErrorResult error otherwise. Only a null result updates the cached user's company name, address
 * and flag. The mapping and that update run only when the returned Observable emits.
 */
package com.dortefen.client.module.job.publish.common;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.base.ViewBindActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.compdetail.service.CompDetailService;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoCheckResultVo;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobTagRespVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class JobPublishManager {
    public static final String KEY_CACHE_KEY = "key_cache_key";
    /**
     * Replaced as a whole on each add rather than changed in place, so a list already returned by
     * getTagVos keeps its old contents.
     */
    private List<JobTagRespVo> jobTagRespVos = new ArrayList<>();

    public List<JobTagRespVo> getTagVos() {
        return jobTagRespVos;
    }


    /**
     * Compares only against the last tag's type ID, so a type that appears earlier can be added
     * again. For example, with [A(type 1), B(type 2)], adding type 2 changes nothing, while adding
     * type 1 gives [A, B, A].
     */
    public void publishFromAddTag(ViewBindActivity activity, JobTagRespVo jobTagRespVo) {
        List<JobTagRespVo> targetRemote = new ArrayList<>(jobTagRespVos);
         if(!jobTagRespVos.isEmpty()) {
             if (jobTagRespVos.get(jobTagRespVos.size() - 1).getTypeIDInt() != jobTagRespVo.getTypeIDInt()) {
                 targetRemote.add(jobTagRespVo);//添加新标签
             }
         }else{
             targetRemote.add(jobTagRespVo);//添加新标签
         }
        // The new list is published only after it is fully built, by swapping the reference.
        jobTagRespVos = targetRemote;

    }



    public Observable submitCompany(final String companyName, final String address, final String longitude, final String latitude, final int dispCityId, final int dispLocalId, final int dispSqId, final PageInfo pageInfo) {
        CompDetailService service = Docker.getModuleGlobalManager().getModuleApi(CompDetailService.class);
        // Throws synchronously, before any Observable exists, so callers must catch ErrorResult
        // here as well as in onError.
        if (service == null) {
            throw  new ErrorResult(-1,"访问网络失败");
        }
        Map<String, String> body = new HashMap<>();
        body.put("longitude", longitude);
        body.put("latitude", latitude);
        // The three numeric IDs are sent as decimal strings, for example 12 becomes "12".
        body.put("dispcityid", "" + dispCityId);
        body.put("displocalid", "" + dispLocalId);
        body.put("dispsqid", "" + dispSqId);
        body.put("addr", address);
        body.put("type", "1");
        body.put("entName", companyName);
        body.put("segmentkey", "1");
        return service.createCompanyBaseInfo(body).map(new Func1<Wrapper02, Object>() {
            @Override
            public Object call(Wrapper02 wrapper02) {
                if (wrapper02.resultcode == 0) {//接口返回码等于0时，认为是成功的
                    ZCMTrace.trace(pageInfo,"bjob_create_company_success","1");
                } else if (-51 == wrapper02.resultcode) {//工商数据匹配失败
                    // Assumes the result payload is a JSONObject for this code. A non-null return
                    // here makes the doOnNext step below skip the user update.
                    JSONObject resultObject = (JSONObject) wrapper02.result;
                    JSONObject companyErrors = resultObject.optJSONObject("comerrors");
                    return JobCompanyInfoCheckResultVo.parse(companyErrors).setMsg(wrapper02.resultmsg);
                } else {//其余返回码判定为失败
                    ZCMTrace.trace(pageInfo,"bjob_create_company_fail","1");
                    // Throwing inside map makes the stream end with onError carrying this
                    // ErrorResult, so doOnNext is not reached.
                    throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                }
                // Null is the success marker that doOnNext checks for.
                return null;
            }
        }).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object result) {
                JobUserInfo currentUser = JobUserInfo.getInstance();
                // The local user record changes only on success and only when a user instance
                // exists.
                if (result == null && currentUser != null) {
                    currentUser.setCompanyname(companyName);
                    currentUser.setAddress(address);
                    currentUser.setCreateqy("1");
                    UserComponent.INSTANCE.updateZPInfo(currentUser);
                }
            }
        });
    }


}
