/*
 * Response body of the agent-company request; PublishAgentCompanyVo uses only list and opens no
 * dialog when it is empty.
 */
package com.dortefen.client.module.number.publish.bean.agentCompany;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AgentCompanyVo implements Serializable {
    @SerializedName("id")
    public String id;//	否	string	当前代招公司id
    @SerializedName("list")
    public ArrayList<AgentCompanyItemVo> list;//	是	array	代招公司列表
}
