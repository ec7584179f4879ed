package com.dortefen.client.framework.constant;

import java.io.Serializable;

/**
 * JobCache 按父类 key 缓存的职位类别
 */
public class JobClassVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String jobTypeContent;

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
}
