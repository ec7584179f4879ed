/*
 * Gson model of one banner activity entry. Each field maps through @SerializedName to its JSON key
 * and is a nullable string, so a missing key leaves that field null.
 */
package com.dortefen.zpb.resume.visitor.task

import com.google.gson.annotations.SerializedName

data class Activity(
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("btnText")
    var btnText: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("bgColor")
    var bgColor: String? = null,
    @SerializedName("actionid")
    var actionid: String? = null
)
