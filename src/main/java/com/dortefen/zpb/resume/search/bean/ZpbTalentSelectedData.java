/*
 * Gson target for one titled entry with a value and a url.
 */
package com.dortefen.zpb.resume.search.bean;

import com.google.gson.annotations.SerializedName;

public class ZpbTalentSelectedData {
    @SerializedName("title")
    public String title;
    @SerializedName("value")
    public String value;
    @SerializedName("url")
    public String url;
}
