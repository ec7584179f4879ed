package com.dortefen.bangjob.common.view.bean;

/**
 * 隐私管理列表项：标题和跳转地址
 */
public class PrivacyManageBean {

    public String content;

    public String jumpURL;

    public PrivacyManageBean(String content, String jumpURL) {
        this.content = content;
        this.jumpURL = jumpURL;
    }
}
