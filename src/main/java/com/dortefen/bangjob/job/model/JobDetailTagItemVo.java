package com.dortefen.bangjob.job.model;

import java.io.Serializable;

public class JobDetailTagItemVo implements Serializable {
    private int index;
    private int layoutID;
    private String title;
    private String value;
    private boolean enable;

    public int getIndex() {
        return index;
    }

    public int getLayoutID() {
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

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLayoutID(int layoutID) {
        this.layoutID = layoutID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void changeEnable() {
        enable = !enable;
    }
}
