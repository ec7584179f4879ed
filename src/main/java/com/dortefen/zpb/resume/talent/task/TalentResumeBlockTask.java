/*
 * Adds a resume block for a chosen reason, tied to a series and a job info id. The response's
 * "state" field reports the outcome as a boolean.
 */
package com.dortefen.zpb.resume.talent.task;

import com.google.gson.annotations.SerializedName;
import com.dortefen.zpb.resume.common.net.ResumeBaseTask;

public class TalentResumeBlockTask extends ResumeBaseTask<TalentResumeBlockTask.TalentResumeBlockBean> {

    private final String rid; // 简历rid
    private final int reasonid; // 原因
    private final long infoid; // 职位id
    private final String seriesid;
    /**
     * Argument order differs from field order: seriesid comes before infoid, so callers must pass
     * the series id third and the numeric info id last.
     */
    public TalentResumeBlockTask(String rid, int reasonid, String seriesid, long infoid) {
        setUrl("https://jllist.example/resumeblock/add");
        this.rid = rid;
        this.reasonid = reasonid;
        this.infoid = infoid;
        this.seriesid = seriesid;
    }

    @Override
    protected void processParams() {
        super.processParams();
        addParam("rid", rid);
        addParam("reasonid", reasonid);
        addParam("seriesid", seriesid);
        addParam("infoid", infoid);

    }

    public static class TalentResumeBlockBean {
        @SerializedName("state")
        public boolean state;
    }
}
