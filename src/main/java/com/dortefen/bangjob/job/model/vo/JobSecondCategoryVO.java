package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobSecondCategoryVO implements Serializable {
    private String cateID;
    private String cateTitle;

    public String getCateID() {
        return cateID;
    }

    public String getCateTitle() {
        return cateTitle;
    }

    public void setCateID(String cateID) {
        this.cateID = cateID;
    }

    public void setCateTitle(String cateTitle) {
        this.cateTitle = cateTitle;
    }
}
