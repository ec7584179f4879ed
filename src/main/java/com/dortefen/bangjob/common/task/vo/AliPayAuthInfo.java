package com.dortefen.bangjob.common.task.vo;

/**
 * 支付宝授权页地址
 */
public class AliPayAuthInfo {
    public String url;
}
