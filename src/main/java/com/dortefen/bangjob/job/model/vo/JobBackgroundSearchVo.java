package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

/**
 * 简历详情的背景调查入口：是否显示和跳转地址
 */
public class JobBackgroundSearchVo implements Serializable {
    public boolean isShow;
    public String jumpUrl;
}
