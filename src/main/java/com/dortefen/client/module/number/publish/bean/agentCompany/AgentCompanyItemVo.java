/*
 * One company in the agent-recruiting choice list: its id and display name from JSON, plus a
 * selected flag that starts false.
 */
package com.dortefen.client.module.number.publish.bean.agentCompany;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AgentCompanyItemVo implements Serializable {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    public boolean selected = false;
}
