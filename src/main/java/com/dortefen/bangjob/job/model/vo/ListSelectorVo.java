package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class ListSelectorVo implements Serializable {
    private String label;
    private int value;
    private String type;

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
