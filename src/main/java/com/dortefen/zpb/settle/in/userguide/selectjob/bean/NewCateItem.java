package com.dortefen.zpb.settle.in.userguide.selectjob.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 职位类目：一级类目带子类目。
 */
public class NewCateItem implements Serializable {
    private String cateId;
    private String cateName;
    private List<NewCateItem> subCates;

    public String getCateId() {
        return cateId;
    }

    public String getCateName() {
        return cateName;
    }

    public List<NewCateItem> getSubCates() {
        return subCates;
    }
}
