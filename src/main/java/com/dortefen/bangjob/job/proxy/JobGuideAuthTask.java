/*
 * Sends the operate value given to the constructor as "type" to the guideauth endpoint in an
 * encrypted request. On resultcode 0, the result is parsed into a JobGuideAuthVo by
 * JobAuthParseHelper; any other code is thrown as ErrorResult.
 */
package com.dortefen.bangjob.job.proxy;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.module.jobauth.helper.JobAuthParseHelper;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import org.json.JSONObject;

/**
 * 职位引导开关
 */
public class JobGuideAuthTask extends AbsEncryptTask<JobGuideAuthVo> {

    private int jobGuideAuthOperate;

    public JobGuideAuthTask(int operate){
        super("https://api.example","/zcm/api/v2/authenticate/guideauth");
        this.jobGuideAuthOperate=operate;
    }

    @Override
    protected void processParams() {
        addParams("type",jobGuideAuthOperate);
    }

    @Override
    public boolean isZpbb() {
        return true;
    }

    @Override
    public JobGuideAuthVo deserializeByGenericType(Wrapper02 wrapper02, String s) {
        if (wrapper02.resultcode != 0) {
            throw new ErrorResult(wrapper02.resultcode,wrapper02.resultmsg);
        }


        // The cast requires result to be a JSONObject or null; any other type throws
        // ClassCastException.
        return JobAuthParseHelper.parse((JSONObject)wrapper02.result);
    }


}
