package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

public class JobCompanyTypeVo implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
