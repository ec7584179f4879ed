/*
 * Requests share data for a resume through an encrypted task, sending a fixed from value, the
 * resume id and the source page, and builds a JobShareResumeVo from the reply.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.JobShareResumeVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import org.json.JSONObject;

public class ShareResumeInfo extends AbsEncryptTask<JobShareResumeVo> {


    String resumeid;
    int frompage;

    public ShareResumeInfo(String resumeid, int frompage) {
        super("https://jianli.example", "/zcmremove/resume/shareresume");
        this.resumeid = resumeid;
        this.frompage = frompage;
    }

    @Override
    protected void processParams() {
        addParams("from", "zhaocaimao-android");
        addParams("resumeid", resumeid);
        addParams("frompage", frompage);
    }

    @Override
    public JobShareResumeVo deserializeByGenericType(Wrapper02 wrapper, String modeltype) {
        // Only code 0 is parsed; any other code becomes an ErrorResult carrying the server's code
        // and message.
        if (wrapper.resultcode == 0) {
            JSONObject jsonObject = (JSONObject) wrapper.result;
            return new JobShareResumeVo(jsonObject);
        }
        throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
    }

}
