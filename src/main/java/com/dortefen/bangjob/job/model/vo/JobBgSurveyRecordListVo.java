/*
 * Gson target for one page of query records: list maps to recordList, plus a hasNext flag.
 */
package com.dortefen.bangjob.job.model.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JobBgSurveyRecordListVo {
    @SerializedName("list")
    public List<JobBgSurveyRecordVo> recordList;

    @SerializedName("hasNext")
    public boolean hasNext;
}
