/*
 * State of the agent company field, read from the daizhaogongsiid entry: the chosen id and its
 * label, the request key and the required flag. unitDataList is overwritten with the fetched
 * company list each time the selection dialog opens.
 */
package com.dortefen.client.module.number.publish.bean.agentCompany;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PublishAgentCompanyItemVo implements Serializable {


    @SerializedName("currValueName")
    public String currValueName;

    @SerializedName("currValue")
    public String currValue;

    @SerializedName("submitParam")
    public String submitParam;

    @SerializedName("must")
    public boolean must;

    //类型 tab 列表
    public List<AgentCompanyItemVo> unitDataList;
}
