package com.dortefen.jobb.information.vo;

import java.io.Serializable;

/**
 * 公司所属行业：id 与名称。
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
