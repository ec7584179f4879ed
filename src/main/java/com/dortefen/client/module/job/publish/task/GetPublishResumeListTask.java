/*
 * Fetches the resume list for a published job, using the command from
 * JobRetrofitEncrptyInterfaceConfig and base URL index 22. processParams sends the job id together
 * with the current temporary font key and format fields. The map function builds a
 * JobInviteOrderResultVo holding the font bean, an exposure log and one JobInviteOrderVo per
 * element of the "data" array. A nonzero code, a missing array or a malformed element each become
 * an ErrorResult.
 */
package com.dortefen.client.module.job.publish.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.module.font.TemporaryFontKey;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderResultVo;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.protoconfig.module.tracelog.vo.ExposureLog;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.NewBaseEncryptTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Func1;

public class GetPublishResumeListTask extends NewBaseEncryptTask<JobInviteOrderResultVo> {

    /**
     * The id is held until processParams runs, which is when it is added to the request.
     */
    private String jobid;

    public GetPublishResumeListTask(String jobid) {
        super(JobRetrofitEncrptyInterfaceConfig.GET_PUBLISH_GUIDE_RESUME_LIST);
        this.jobid = jobid;
    }

    @Override
    protected void processParams() {
        addParams("jobid", jobid);
        // The font key is read from the TemporaryFontKey singleton at the moment the parameters
        // are built.
        addParams("fontKey", TemporaryFontKey.instance().getTemporaryFontKey());
        addParams("format", "1");
        addParams("fontType", "ttf");
    }

    @Override
    public Func1<Wrapper02, JobInviteOrderResultVo> getMapFunc() {
        return new Func1<Wrapper02, JobInviteOrderResultVo>() {
            @Override
            public JobInviteOrderResultVo call(Wrapper02 wrapper02) {
                if (wrapper02.resultcode != 0) {
                    throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                }
                JSONObject data = (JSONObject) wrapper02.result;
                JobInviteOrderResultVo jobInviteOrderResultVo = new JobInviteOrderResultVo();
                // The font bean is parsed first because every item below copies its font key from
                // it.
                jobInviteOrderResultVo.paserFontBean(data);
                jobInviteOrderResultVo.exposureLog = ExposureLog.parse(data);
                JSONArray jobInviteOrderVoJsonArray = data.optJSONArray("data");
                // coinnum defaults to 0 when absent, and then no item is pre-checked.
                int coinnum = data.optInt("coinnum", 0);
                // A reply without a "data" array is reported with the wrapper's own code and
                // message. The code is 0 here, since nonzero codes were already rejected.
                if (jobInviteOrderVoJsonArray == null) {
                    throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                }
                try {
                    List<JobInviteOrderVo> list = new ArrayList<>();
                    for (int i = 0; i < jobInviteOrderVoJsonArray.length(); i++) {
                        JobInviteOrderVo jobvo = JobInviteOrderVo.parse(jobInviteOrderVoJsonArray.getJSONObject(i));
                        // An item is pre-checked only when its index is below both coinnum and 10.
                        // For example, coinnum 3 checks items 0 to 2, and coinnum 15 checks items
                        // 0 to 9.
                        jobvo.isCheck = coinnum>i && i < 10;
                        // The key is copied only when it is non-empty; otherwise the item keeps
                        // whatever JobInviteOrderVo.parse set.
                        if(StringUtils.isNotEmpty(jobInviteOrderResultVo.getFontBean().getFontKey())) {
                            jobvo.setFontKey(jobInviteOrderResultVo.getFontBean().getFontKey());
                        }
                        list.add(jobvo);
                    }

                    jobInviteOrderResultVo.setList(list);
                } catch (JSONException e) {
                    // One non-object element aborts the whole list with an ErrorResult, and no
                    // partial list is kept.
                    throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                }
                return jobInviteOrderResultVo;
            }
        };
    }

    @Override
    protected int getRetrofitBaseUrl() {
        // The other tasks here that override this method return 1; this one selects 22.
        return 22;
    }
}
