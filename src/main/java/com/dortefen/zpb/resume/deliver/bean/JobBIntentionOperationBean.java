/*
 * Holds a Gson-mapped operation entry with a URL, an action id read from "actionid", and a picture
 * reference.
 */
package com.dortefen.zpb.resume.deliver.bean;

import com.google.gson.annotations.SerializedName;

public class JobBIntentionOperationBean {

    @SerializedName("url")
    public String url;

    @SerializedName("actionid")
    public String actionId;

    @SerializedName("pic")
    public String pic;
}
