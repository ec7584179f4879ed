package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobManageCatCoinIsOpenWindowVo implements Serializable {
    private String url;
    private boolean isShow;

    public String getUrl() {
        return url;
    }

    public boolean isIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
