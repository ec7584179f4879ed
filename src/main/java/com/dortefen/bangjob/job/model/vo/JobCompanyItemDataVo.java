package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobCompanyItemDataVo implements Serializable {
    private String data;
    private String id;
    private boolean selected;

    public String getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
