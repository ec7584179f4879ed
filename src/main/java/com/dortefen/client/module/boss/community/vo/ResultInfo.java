package com.dortefen.client.module.boss.community.vo;

/**
 * 操作结果：code 与提示文案
 */
public class ResultInfo {

    public int code;
    public String msg;
}
