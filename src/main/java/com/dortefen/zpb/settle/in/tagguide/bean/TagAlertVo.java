/*
 * Input for opening the tagging dialog: the job id, the chosen tag ids as one string, and a
 * source.
 */
package com.dortefen.zpb.settle.in.tagguide.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TagAlertVo implements Serializable {

    @SerializedName("infoId")
    public long infoId;//信息id
    @SerializedName("tagIds")
    public String tagIds; //点选标签id
    @SerializedName("source")
    public String source; //来源

    public static final String SOURCE_TALENT = "source_talent";//原人才库场景

    public static final String SOURCE_DEFAULT = "source_default";//默认来源


}
