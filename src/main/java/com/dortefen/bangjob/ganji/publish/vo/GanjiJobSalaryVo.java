package com.dortefen.bangjob.ganji.publish.vo;

import java.io.Serializable;

/**
 * 赶集薪资选项
 */
public class GanjiJobSalaryVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String salaryId;

    private String salaryDisplay;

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

    public String getSalaryDisplay() {
        return salaryDisplay;
    }

    public void setSalaryDisplay(String salaryDisplay) {
        this.salaryDisplay = salaryDisplay;
    }
}
