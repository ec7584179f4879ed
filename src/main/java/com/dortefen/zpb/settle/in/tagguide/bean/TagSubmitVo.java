/*
 * Result of submitting tags: whether to refresh the list, toast text to show, whether another page
 * follows, and a source value.
 */
package com.dortefen.zpb.settle.in.tagguide.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 标签打标提交数据
 */
public class TagSubmitVo implements Serializable {

    @SerializedName("refresh")
    public boolean refresh; //是否需要刷新列表
    @SerializedName("hintContent")
    public String hintContent;//保存toast内容
    @SerializedName("nextPage")
    public boolean nextPage;//是否有下个页面
    @SerializedName("source")
    public String source;//来源

}
