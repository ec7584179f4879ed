/*
 * Tagging data for one job: summary fields, its infoId, and tags arranged in named groups rather
 * than a flat list.
 */
package com.dortefen.zpb.settle.in.tagguide.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 打标引导视图数据
 */
public class GuideTagInfoVo implements Serializable {

    @SerializedName("title")
    public String title; //岗位标题
    @SerializedName("cateName")
    public String cateName; //岗位类型
    @SerializedName("salary")
    public String salary; //岗位薪资
    @SerializedName("cityName")
    public String cityName; //岗位城市信息
    @SerializedName("jobTagGroups")
    public List<GuideTagFItemVo> jobTagGroups;//标签筛选数据
    @SerializedName("btnName")
    public String btnName;//按钮文案
    @SerializedName("infoId")
    public long infoId;//信息id
}
