package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

/**
 * 管理页推广弹窗
 */
public class JobManagementPromotionInfo implements Serializable {
    private int isshow;
    private String typeinfo;
    private String title;
    private String subtitle;
    private String btntext;
    private String url;

    public boolean isShow() {
        return isshow == 1;
    }

    public String getTypeinfo() {
        return typeinfo;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getBtntext() {
        return btntext;
    }

    public String getUrl() {
        return url;
    }
}
