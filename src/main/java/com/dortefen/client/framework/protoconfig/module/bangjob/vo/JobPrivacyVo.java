package com.dortefen.client.framework.protoconfig.module.bangjob.vo;

import java.io.Serializable;

/**
 * 隐私弹框配置：版本号与协议文案
 */
public class JobPrivacyVo implements Serializable {
    private static final long serialVersionUID = 4417302235166385410L;
    /**
     * 隐私协议版本号，升高时再次弹框
     */
    public int code;
    public String title;
    /**
     * 协议文案，可含html
     */
    public String content;
    public String btnText;
}
