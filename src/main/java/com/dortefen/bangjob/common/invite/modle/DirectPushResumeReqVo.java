package com.dortefen.bangjob.common.invite.modle;

/**
 * 向简历推送职位的请求参数，参数名也由这里给出
 */
public class DirectPushResumeReqVo {

    private String rid;
    private String ruid;
    private String sid;
    private long infoid;
    private String mversion;

    public String getUidKey() {
        return "uid";
    }

    public String getRidKey() {
        return "resumeid";
    }

    public String getRUidKey() {
        return "ruid";
    }

    public String getSidKey() {
        return "sid";
    }

    public String getInfoidKey() {
        return "infoid";
    }

    public String getMVersionKey() {
        return "mversion";
    }

    public String getRid() {
        return rid;
    }

    public DirectPushResumeReqVo setRid(String rid) {
        this.rid = rid;
        return this;
    }

    public String getRuid() {
        return ruid;
    }

    public DirectPushResumeReqVo setRuid(String ruid) {
        this.ruid = ruid;
        return this;
    }

    public String getSid() {
        return sid;
    }

    public DirectPushResumeReqVo setSid(String sid) {
        this.sid = sid;
        return this;
    }

    public long getInfoid() {
        return infoid;
    }

    public DirectPushResumeReqVo setInfoid(long infoid) {
        this.infoid = infoid;
        return this;
    }

    public String getMversion() {
        return mversion;
    }

    public DirectPushResumeReqVo setMversion(String mversion) {
        this.mversion = mversion;
        return this;
    }
}
