/*
 * A named tag group; GuideTagInfoVo holds a list of these, each with its own GuideTagItemVo list.
 */
package com.dortefen.zpb.settle.in.tagguide.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * tag 分组
 */
public class GuideTagFItemVo implements Serializable {

    @SerializedName("tagGroupName")
    public String tagGroupName;//分组标题
    @SerializedName("tagList")
    public List<GuideTagItemVo> tagList;//分组下tag列表
}
