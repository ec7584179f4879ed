/*
 * Represents one selectable job entry, holding an id and a title read from JSON plus a selection
 * flag that the parser never sets.
 */
package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

import org.json.JSONObject;

public class KuaiZhaoJobInfoListVO implements Serializable {
    private String jobId = "";
    private String jobName = "";
    private boolean select = false;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Maps "jobid" and "jobtitle" onto jobId and jobName. Any exception, including one from a null
     * argument, is printed and the entry is returned with whatever was filled, so the result is
     * never null.
     */
    public static KuaiZhaoJobInfoListVO parse(JSONObject jsonObject) {
        KuaiZhaoJobInfoListVO result = new KuaiZhaoJobInfoListVO();
        try {
            if (jsonObject.has("jobid")) {
                result.jobId = jsonObject.getString("jobid");
            }
            if (jsonObject.has("jobtitle")) {
                result.jobName = jsonObject.getString("jobtitle");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
