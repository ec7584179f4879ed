/*
 * Payload for the job-tagging guide sheet: display texts plus a job list and a flat tag list.
 */
package com.dortefen.zpb.settle.in.tagguide.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 打标引导视图数据
 */
public class GuideInfoVo implements Serializable {

    @SerializedName("title")
    public String title; //弹窗标题信息
    @SerializedName("windowTitle")
    public String windowTitle; //弹窗添加标题
    @SerializedName("content")
    public String content;//服务引导文案展示
    @SerializedName("infoDatas")
    public List<GuideInfoItemVo> infoDates;//岗位列表
    @SerializedName("jobTags")
    public List<GuideTagItemVo> jobTags;//岗位标签
    @SerializedName("btnName")
    public String btnName;//按钮文案
}
