package com.dortefen.bangjob.ganji.publish.vo;

import java.io.Serializable;

/**
 * 赶集职位类别
 */
public class GanjiJobClassVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String jobTypeContent;

    private String parented;

    private boolean hasChild = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJobTypeContent() {
        return jobTypeContent;
    }

    public void setJobTypeContent(String jobTypeContent) {
        this.jobTypeContent = jobTypeContent;
    }

    public String getParented() {
        return parented;
    }

    public void setParented(String parented) {
        this.parented = parented;
    }

    public boolean getHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }
}
