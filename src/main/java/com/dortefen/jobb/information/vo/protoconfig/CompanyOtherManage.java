/*
 * Serializable pair of route strings, filled by Gson under matching JSON names; an empty or null
 * route hides its entry in JobCompanyOtherView.
 */
package com.dortefen.jobb.information.vo.protoconfig;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompanyOtherManage implements Serializable {
    // 品牌管理
    @SerializedName("brandManageRoute")
    public String brandManageRoute;

    // 门店管理
    @SerializedName("storeManageRoute")
    public String storeManageRoute;
}
