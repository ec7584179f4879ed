/*
 * One job row in the tagging guide list, filled by Gson from the keys named in @SerializedName.
 */
package com.dortefen.zpb.settle.in.tagguide.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GuideInfoItemVo implements Serializable {

    @SerializedName("title")
    public String title; //岗位标题
    @SerializedName("cateName")
    public String cateName; //岗位类型
    @SerializedName("salary")
    public String salary; //岗位薪资
    @SerializedName("cityName")
    public String cityName; //岗位城市信息
    @SerializedName("infoId")
    public long infoId;//岗位信息id

    @SerializedName("isCheck")
    public boolean isCheck = true;//当前岗位是否被选中、默认全选


}
