/*
 * One selectable tag; checked holds its selection and is false whenever the JSON leaves it out.
 */
package com.dortefen.zpb.settle.in.tagguide.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 岗位标签
 */
public class GuideTagItemVo implements Serializable {

    @SerializedName("tagId")
    public int tagId;
    @SerializedName("tagName")
    public String tagName;
    @SerializedName("checked")
    public boolean checked;
}
