/*
 * Loads up to five recommended resumes for a job from a fixed URL and parses them into a
 * JobResumeListVo. The request carries the current city when the location service has an accurate
 * record, and a temporary font key used with format "1" and fontType "ttf".
 */
package com.dortefen.client.module.job.detail.task;

import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.font.TemporaryFontKey;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.ErrorHelper;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;
import com.dortefen.client.framework.service.location.CFLocationBaseService;
import com.dortefen.client.module.job.detail.vo.JobResumeListVo;

import org.json.JSONObject;

/**
 * Description: 简历推荐
 */
public class GetJobResumeListTask extends AbsEncryptTask<JobResumeListVo> {

    private String jobId;
    /**
     * "0" is sent when no accurate location record exists. Once the field is replaced, it keeps
     * the last city on later calls even if the record is gone.
     */
    private String cityId = "0";

    public GetJobResumeListTask(String jobId) {
        super("https://jllist.58.com/zcm/recommend/resumeList");
        this.jobId = jobId;
    }

    @Override
    protected void processParams () {
        // The base parameters are added first, and the ones below follow them.
        super.processParams();
        CFLocationBaseService baseService = Docker.getService(CFLocationBaseService.class);
        // Without an accurate record, the last record's chain is never read, and cityId stays as
        // it was.
        if (baseService.hasWuBaAccurateRecord()) {
            cityId = baseService.getLastRecord().get58LocationModel().getCityId();
        }
        addParams("recType", 3);
        // The job id is sent under the key cateid.
        addParams("cateid", jobId);
        addParams("cityId", cityId);
        addParams("pageSize", 5);
        addParams("fontKey", TemporaryFontKey.instance().getTemporaryFontKey());
        addParams("format", "1");
        addParams("fontType", "ttf");
    }

    @Override
    protected JobResumeListVo deserialize (Wrapper02 data) {
        JobResumeListVo resultList;
        // A null data and a non-zero resultcode both go to ErrorHelper.getErrorResult, which
        // supplies the exception thrown.
        if (data != null && data.resultcode == 0) {
            try {
                resultList = JobResumeListVo.parseJsonObject((JSONObject) data.result);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            throw ErrorHelper.getErrorResult(data);
        }

        return resultList;
    }

    @Override
    protected boolean useNullDeserializer() {
        return true;
    }
}
