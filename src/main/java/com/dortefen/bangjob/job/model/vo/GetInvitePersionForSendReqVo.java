package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class GetInvitePersionForSendReqVo implements Serializable {
    private String applyJobIdKey;
    private String applyjobid;
    private String iscard;
    private String mversion;
    private String operationId;
    private String operationKey;
    private String rUidKey;
    private String ruid;
    private String sid;
    private String sidKey;
    private String source;
    private String sourceInt;
    private String sourceKey;
    private String sourceTypeKey;
    private Long uid;
    private String uidKey;
    private String versionKey;
    private String cardKey;
    public String sourceType;

    public String getApplyJobIdKey() {
        return applyJobIdKey;
    }

    public String getApplyjobid() {
        return applyjobid;
    }

    public String getIscard() {
        return iscard;
    }

    public String getMversion() {
        return mversion;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getOperationKey() {
        return operationKey;
    }

    public String getRUidKey() {
        return rUidKey;
    }

    public String getRuid() {
        return ruid;
    }

    public String getSid() {
        return sid;
    }

    public String getSidKey() {
        return sidKey;
    }

    public String getSource() {
        return source;
    }

    public String getSourceInt() {
        return sourceInt;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public String getSourceTypeKey() {
        return sourceTypeKey;
    }

    public Long getUid() {
        return uid;
    }

    public String getUidKey() {
        return uidKey;
    }

    public String getVersionKey() {
        return versionKey;
    }

    public String isCardKey() {
        return cardKey;
    }
}
