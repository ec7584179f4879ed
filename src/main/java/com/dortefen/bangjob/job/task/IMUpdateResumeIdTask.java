/*
 * Sends a resume id, a cuid and an addtime value to the resume.getconfuseresumeid command and
 * reads the reply as IMUpdateResumeIdVo; all three constructor values are added as parameters
 * without checks.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.vo.IMUpdateResumeIdVo;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;

public class IMUpdateResumeIdTask extends BaseEncryptTask<IMUpdateResumeIdVo> {

    private String resumeid;
    private String cuid;
    private long addtime;

    public IMUpdateResumeIdTask(String resumeid, String cuid, long addtime) {
        super("resume.getconfuseresumeid");
        this.resumeid = resumeid;
        this.cuid = cuid;
        this.addtime = addtime;
    }

    @Override
    protected void processParams() {
        addParams("resumeid", resumeid);
        addParams("cuid", cuid);
        // addtime is passed on as a long, not converted to text here.
        addParams("addtime", addtime);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
