package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

/**
 * 用户的一项认证：authType 0实名 1营业执照 2企业 3人脸 4其他；authStatus 2为已认证
 */
public class JobAuthType implements Serializable {
    public String authType;
    public int authStatus;
    public String authText;
}
