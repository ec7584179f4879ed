/*
 * Holds one salary option made of an id, a display string and a selection flag. parseSarLevel
 * turns a JSON array of salary levels into a list of these objects.
 */
package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobSalaryVo implements Serializable {

    private static final long serialVersionUID = 7638144742067766073L;

    private String salaryId;

    /**
     * Not filled by parseSarLevel; it is set only through setSalaryDisplay and is null until then.
     */
    private String salaryDisplay;

    private String salaryStr;

    /**
     * Selection state kept on the object itself; it never comes from JSON and starts false.
     */
    private boolean selected;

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Builds a new list of fresh objects, one per array element, without using or changing this
     * instance; an empty array gives an empty list. Only salid and salstring are read, and
     * optString turns a missing key into an empty string.
     */
    public ArrayList<JobSalaryVo> parseSarLevel(JSONArray result) {
        ArrayList<JobSalaryVo> salayLevelVos = new ArrayList<JobSalaryVo>();
        for (int i = 0; i < result.length(); i++) {
            JobSalaryVo salayLevelVo = new JobSalaryVo();
            JSONObject jsonObject = result.optJSONObject(i);
            salayLevelVo.setSalaryId(jsonObject.optString("salid"));
            salayLevelVo.setSalaryStr(jsonObject.optString("salstring"));
            salayLevelVos.add(salayLevelVo);
        }
        return salayLevelVos;

    }

    public String getSalaryDisplay() {
        return salaryDisplay;
    }

    public void setSalaryDisplay(String salaryDisplay) {
        this.salaryDisplay = salaryDisplay;
    }

}
