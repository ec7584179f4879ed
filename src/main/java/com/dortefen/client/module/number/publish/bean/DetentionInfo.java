package com.dortefen.client.module.number.publish.bean;

import java.io.Serializable;

/**
 * 退出发布时的挽留弹窗文案
 */
public class DetentionInfo implements Serializable {
    private String title;
    private String content;
    private String positiveText;
    private String negativeText;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public String getNegativeText() {
        return negativeText;
    }
}
