/*
 * Gson target for one query record; each field's JSON key comes from its SerializedName, so idCard
 * reads id_num and callMsg reads callmsg, and unmatched keys leave the defaults.
 */
package com.dortefen.bangjob.job.model.vo;

import com.google.gson.annotations.SerializedName;

/**
 * 查询记录
 */
public class JobBgSurveyRecordVo {

    @SerializedName("name")
    public String name;

    @SerializedName("id_num")
    public String idCard;

    @SerializedName("callmsg")
    public String callMsg;

    @SerializedName("time")
    public String time;

    @SerializedName("type")
    public int type;

    @SerializedName("query_name")
    public String queryName;

    @SerializedName("state")
    public int state;

    @SerializedName("orderId")
    public String orderId;
}
