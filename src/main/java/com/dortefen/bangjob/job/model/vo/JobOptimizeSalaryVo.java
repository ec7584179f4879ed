/*
 * Holds one salary comparison row parsed from JSON: the job name, the poster's salary and the
 * average salary as text, and a numeric type flag. parse fills the receiver and returns a separate
 * copy with the same values.
 */
package com.dortefen.bangjob.job.model.vo;

import org.json.JSONObject;

public class JobOptimizeSalaryVo {
    public String optimizeSalaryJobName;
    public String optimizeSalaryValue;
    public String optimizeSalaryAveragevalue;
    public int isAboveOptimizeSalary;

    public JobOptimizeSalaryVo() {

    }

    public JobOptimizeSalaryVo(String optimizeSalaryJobName, String optimizeSalaryValue, String optimizeSalaryAveragevalue, int isAboveOptimizeSalary) {
        this.optimizeSalaryJobName = optimizeSalaryJobName;
        this.optimizeSalaryValue = optimizeSalaryValue;
        this.optimizeSalaryAveragevalue = optimizeSalaryAveragevalue;
        this.isAboveOptimizeSalary = isAboveOptimizeSalary;
    }

    /**
     * Requires a non-null object. Absent keys yield empty strings and a type of 0.
     */
    public JobOptimizeSalaryVo parse(JSONObject object) {
        optimizeSalaryJobName = object.optString("jobName");
        optimizeSalaryValue = object.optString("yourSalary");
        optimizeSalaryAveragevalue = object.optString("avgSalary");
        isAboveOptimizeSalary = object.optInt("type");

        return new JobOptimizeSalaryVo(optimizeSalaryJobName, optimizeSalaryValue, optimizeSalaryAveragevalue, isAboveOptimizeSalary);
    }
}
