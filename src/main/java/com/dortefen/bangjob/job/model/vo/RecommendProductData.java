package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class RecommendProductData implements Serializable {
    private String icon;
    private String id;
    private String label;
    private String name;
    private String worth;

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getWorth() {
        return worth;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWorth(String worth) {
        this.worth = worth;
    }
}
