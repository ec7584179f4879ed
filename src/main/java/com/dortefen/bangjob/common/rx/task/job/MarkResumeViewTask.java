/*
 * Sends a resume-view record through an encrypted request base class, posting the viewer, the
 * viewed user and three numeric ids.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.framework.rx.task.AbsEncryptTask;

public class MarkResumeViewTask extends AbsEncryptTask<Void> {

    /**
     * The Integer.MIN_VALUE initial values are always overwritten by the only constructor.
     */
    private int salaryId = Integer.MIN_VALUE;
    private int targetLoalid = Integer.MIN_VALUE;
    private int targetCateid = Integer.MIN_VALUE;
    private long addtime;
    private String ruserid;

    public MarkResumeViewTask(int salaryId, int targetLoalid, int targetCateid, long addtime, String ruserid) {
        super("https://jobs-api.example", "/zcm/v4/resumeview");
        this.salaryId = salaryId;
        this.targetLoalid = targetLoalid;
        this.targetCateid = targetCateid;
        this.addtime = addtime;
        this.ruserid = ruserid;
    }

    @Override
    protected void processParams() {
        // mUid is inherited and is not set in this class; the remaining values come from the
        // constructor.
        addParams("uid", mUid);
        addParams("ruid", ruserid);
        addParams("addtime", addtime);
        addParams("targetCateid", targetCateid);
        addParams("targetLoalid", targetLoalid);
        addParams("salaryId", salaryId);
    }

    @Override
    public boolean isZpbb() {
        return true;
    }
}
