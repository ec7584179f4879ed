/*
 * Holds the values of a card vanish request together with the parameter names they are sent under.
 * Setters return this so calls can be chained, and each get...Key method returns the wire name for
 * one value.
 */
package com.dortefen.bangjob.job.model.vo;

public class CardVanishReqVo {

    private String ruid;
    private String actionType;
    private long source;
    private String resumeid;
    private long jobid;

    public String getRuid() {
        return ruid;
    }

    public CardVanishReqVo setRuid(String ruid) {
        this.ruid = ruid;
        return this;
    }

    public String getResumeid() {
        return resumeid;
    }

    public CardVanishReqVo setResumeid(String resumeid) {
        this.resumeid = resumeid;
        return this;
    }

    /**
     * Returns the id as text; an unset jobid reads as "0", not null.
     */
    public String getJobid() {
        return String.valueOf(jobid);
    }

    public CardVanishReqVo setJobid(long jobid) {
        this.jobid = jobid;
        return this;
    }

    public String getActionType() {
        return actionType;
    }

    public CardVanishReqVo setActionType(String actionType) {
        this.actionType = actionType;
        return this;
    }

    /**
     * Like getJobid, an unset source reads as "0".
     */
    public String getSource() {
        return String.valueOf(source);
    }

    public CardVanishReqVo setSource(long source) {
        this.source = source;
        return this;
    }

    public String getRuidKey() {
        return "ruserid";
    }

    public String getResumeIdKey() {
        return "resumeid";
    }

    /**
     * No field in this class holds a value for this key.
     */
    public String getUidKey() {
        return "uid";
    }

    public String getJobIdKey() {
        return "jobid";
    }

    public String getActTypeKey() {
        return "actiontype";
    }

    public String getSourceKey() {
        return "source";
    }
}
