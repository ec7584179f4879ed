package com.dortefen.zpb.settle.in.userguide.industry.bean;

import java.io.Serializable;

/**
 * 行业：id 与名称。
 */
public class IndustryItem implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
