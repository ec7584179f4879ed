package com.dortefen.client.framework.constant;

import java.io.Serializable;

/**
 * JobCache 缓存的薪资档位
 */
public class JobSalaryVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String salaryId;
    private String salaryStr;

    public String getSalaryId() {
        return salaryId;
    }

    public void setSalaryId(String salaryId) {
        this.salaryId = salaryId;
    }

    public String getSalaryStr() {
        return salaryStr;
    }

    public void setSalaryStr(String salaryStr) {
        this.salaryStr = salaryStr;
    }
}
