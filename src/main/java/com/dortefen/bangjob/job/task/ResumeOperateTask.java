/*
 * Reports an operation on a résumé within an interview and parses the reply into a
 * ResumeOperateResult. Callers set the interview id, résumé id and operation type through the
 * setters before the task runs, because processParams reads the fields as they stand then. Any
 * field left unset goes out as 0 or null. The command is "interview.resumeoperate" with base URL
 * selector 1.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.common.im.vo.ResumeOperateResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;
import com.dortefen.client.framework.rx.task.MapFunc2;

public class ResumeOperateTask extends BaseEncryptTask<ResumeOperateResult>{
    private long interviewid;
    private String resumeid;
    private int type;

    public void setInterviewid(long interviewid) {
        this.interviewid = interviewid;
    }

    public void setResumeid(String resumeid) {
        this.resumeid = resumeid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ResumeOperateTask() {
        super("interview.resumeoperate");
    }

    @Override
    protected void processParams() {
        addParams("interviewid", interviewid);
        addParams("resumeid", resumeid);
        addParams("type", type);
    }

    @Override
    public MapFunc2 getMapFunc() {
        return new MapFunc2<Wrapper02, ResumeOperateResult>() {
            @Override
            public ResumeOperateResult transform(Object obj) {
                ResumeOperateResult bean = JsonUtils.getDataFromJson(obj.toString(), ResumeOperateResult.class);
                return bean;
            }
        };
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
