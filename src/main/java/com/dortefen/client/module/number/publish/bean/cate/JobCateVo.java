/*
 * Serializable node in a job category tree that holds a name, an id, a parent id, a selection flag
 * and a full path, with child nodes in a list of the same type.
 */
package com.dortefen.client.module.number.publish.bean.cate;

import java.io.Serializable;
import java.util.List;

public class JobCateVo implements Serializable {
    public String cateName;
    public String cateId;
    public String parentId;
    public List<JobCateVo>  subCates;
    public boolean isSelected;
    public String fullPath;


    @Override
    public String toString() {
        // subCates is printed last, so each child's own toString output nests inside this one.
        return "JobCateVo{" +
                "cateName='" + cateName + '\'' +
                ", cateId='" + cateId + '\'' +
                ", parentId='" + parentId + '\'' +
                ", isSelected='" + isSelected + '\'' +
                ", fullPath='" + fullPath + '\'' +
                ", subCates=" + subCates +
                '}';
    }
}
