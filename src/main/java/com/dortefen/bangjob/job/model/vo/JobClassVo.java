/*
 * Serializable bean for one job category holding an id, its display text, the parent id and
 * whether it has children; JobCache stores lists of these keyed by parent id.
 */
package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

/**
 * 招聘职位类型
 */

public class JobClassVo implements Serializable {

    private static final long serialVersionUID = 6473612564405565735L;

    private String id;

    private String jobTypeContent;

    private String parented;

    /**
     * Starts false until setHasChild is called, so getHasChild reports no children by default.
     */
    private boolean hasChild = false;

    public JobClassVo() {
    }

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
