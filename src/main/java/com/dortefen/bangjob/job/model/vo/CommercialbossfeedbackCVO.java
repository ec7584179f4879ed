package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import java.util.List;

public class CommercialbossfeedbackCVO implements Serializable {
    private List<Object> dynamicBuyList;
    private String title;
    private List<Object> topList;

    public List<Object> getDynamicBuyList() {
        return dynamicBuyList;
    }

    public String getTitle() {
        return title;
    }

    public List<Object> getTopList() {
        return topList;
    }
}
