/*
 * Loads a filtered, paged list of resumes from the resume.deformedlist command and turns it into a
 * JobInviteVO. setFilter must be called first, because it both stores the filter and adds its six
 * request parameters immediately. exeForObservable runs the encrypted request on the io scheduler,
 * parses the Wrapper02 with getInviteOrderParser and delivers the result on the main thread. The
 * parser saves the filter to user preferences only after a zero result code, so a failed request
 * leaves the previously saved filter in place.
 */
package com.dortefen.bangjob.job.task;

import android.text.TextUtils;

import com.dortefen.bangjob.job.model.vo.JobDisableFilterInfoVo;
import com.dortefen.bangjob.job.model.vo.JobInviteVO;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;
import com.dortefen.client.framework.utils.sp.SpManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class JobDisableResumeListTask extends AbstractEncrptyRetrofitTask<JobInviteVO> {
    /**
     * Set by setFilter and read later by the parser when it saves the filter, so it must be
     * assigned before the reply arrives.
     */
    public JobDisableFilterInfoVo jobDisableFilterInfoVo;

    public JobDisableResumeListTask() {
        super("resume.deformedlist");
    }

    @Override
    public Observable<JobInviteVO> exeForObservable() {
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .map(getInviteOrderParser)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Func1<Wrapper02, JobInviteVO> getInviteOrderParser = new Func1<Wrapper02, JobInviteVO>() {
        @Override
        public JobInviteVO call(Wrapper02 wrapper) {
            try {
                // A non-zero resultcode aborts with an ErrorResult that carries the server's code
                // and message; the catch block below rewraps any Exception raised in the try in a
                // RuntimeException.
                if (wrapper.resultcode != 0) {
                    throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
                } else {
                    SpManager.getUserSp().setString("job_disable_people_select_filter_vo", JsonUtils.toJson(jobDisableFilterInfoVo));

                    JSONObject result = (JSONObject) wrapper.result;
                    JSONArray jobInviteArry = result.optJSONArray("data");
                    JobInviteVO vo = new JobInviteVO();
                    ArrayList<JobInviteOrderVo> jobInviteOrderVos = new ArrayList<>();
                    // total defaults to 0 when the field is missing.
                    vo.setTotal(result.optInt("total", 0));

                    if (jobInviteArry != null && !"".equals(jobInviteArry) && jobInviteArry.length() > 0) {
                        for (int i = 0; i < jobInviteArry.length(); i++) {
                            JobInviteOrderVo recOrderVo = JobInviteOrderVo.disableParse(jobInviteArry.optJSONObject(i));
                            // Entries that disableParse turns into null, or that have an empty
                            // user name, are skipped, so the list can be shorter than data; a
                            // missing or empty data array gives an empty list, never null.
                            if (recOrderVo != null && !TextUtils.isEmpty(recOrderVo.getUserName())) {
                                jobInviteOrderVos.add(recOrderVo);
                            }
                        }
                    }
                    vo.setmJobInviteOrderVos(jobInviteOrderVos);
                    return vo;
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    };

    public void setFilter(JobDisableFilterInfoVo jobDisableFilterInfoVo) {
        this.jobDisableFilterInfoVo = jobDisableFilterInfoVo;
        addParams("cityid", jobDisableFilterInfoVo.cityId);
        addParams("deformedType", jobDisableFilterInfoVo.deformedTypeId);
        addParams("deformedLevel", jobDisableFilterInfoVo.deformedLevelId);
        addParams("jobid", jobDisableFilterInfoVo.jobId);
        addParams("page", jobDisableFilterInfoVo.page);
        addParams("pageSize", jobDisableFilterInfoVo.pageSize);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
