package com.dortefen.bangjob.job.model;

import java.io.Serializable;

public class JobDetailTagItemVo implements Serializable {
    private int index;
    private String layoutID;
    private String title;
    private String value;
    private boolean enable;

    public int getIndex() {
        return index;
    }

    public String getLayoutID() {
        return layoutID;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void changeEnable() {
        enable = !enable;
    }
}
