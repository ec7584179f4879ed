/*
 * Runs the pre-invite check at "/invite/preinvite", and the reply is typed as
 * JobInviteBeforeCheckCodeVo. The constructor adds parameters for the resume owner, job, resume,
 * operation and series, leaving out optional values that are zero or empty. The shorter
 * constructor passes an empty operation id. getSourceType lets a caller read back the source type
 * the check was made for.
 */
package com.dortefen.bangjob.common.invite.task;

import com.dortefen.bangjob.job.model.vo.JobInviteBeforeCheckCodeVo;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.rx.task.DemotionNewBaseEncryptTask;

public class InviteBeforeCheckTask extends DemotionNewBaseEncryptTask<JobInviteBeforeCheckCodeVo> {

    /**
     * Of these stored fields, only sourceType is read back through a getter; the rest are kept
     * alongside the parameters.
     */
    private long applyjobid;
    private String ruserid;
    private String operationId;
    private int sourceType = 0;//简历来源
    private String rid;
    private String seriesId;

    public InviteBeforeCheckTask(String ruserid, long applyjobid,String rid, String seriesId,int sourcetype) {
    	// Passing an empty operation id means the operationid parameter is never sent on this
    	// path.
    	this(ruserid,applyjobid,"",rid,seriesId,sourcetype);
    }

    public int getSourceType() {
        return sourceType;
    }

    public InviteBeforeCheckTask(String ruserid, long applyjobid, String operationId,String rid, String entryScene, int sourcetype) {
        super("/invite/preinvite");
        this.ruserid = ruserid;
        this.applyjobid = applyjobid;
        this.operationId = operationId;
        this.sourceType = sourcetype;
        addParams("ruserid", ruserid);
        // A job id of 0 is left out, matching the invite task's handling of applyjobid.
        if (0 != applyjobid) {
            addParams("applyjobid", applyjobid);
        }

        if (!StringUtils.isEmpty(rid)) {
            addParams("rid", rid);
        }
        if (!StringUtils.isEmpty(operationId)) {
            addParams("operationid", operationId);
        }
        if(!StringUtils.isEmpty(entryScene)){
            addParams("seriesid", entryScene);
        }
        // sourcetype is always sent, including 0.
        addParams("sourcetype", sourcetype);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 21;
    }

    /**
     * Empty because the constructor adds every parameter.
     */
    @Override
    protected void processParams() {

    }

}
