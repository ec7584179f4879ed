package com.dortefen.bangjob.job.model.vo;

/**
 * 工作地址校验结果，code 非0时展示 bizMsg
 */
public class JobCheckAddressVo {
    public int code;
    public String bizMsg;
}
