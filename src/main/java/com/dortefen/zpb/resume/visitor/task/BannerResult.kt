/*
 * Gson model of the visitor banner response, holding the activity list and its display config.
 */
package com.dortefen.zpb.resume.visitor.task

import com.google.gson.annotations.SerializedName
import com.dortefen.zpb.resume.util.ArrayUtils

data class BannerResult(
    @SerializedName("hasActivities")
    var hasActivities: Boolean = false,
    @SerializedName("activities")
    var activities: List<Activity>? = null,
    @SerializedName("config")
    var config: ConfigDTO? = null
){
    /**
     * Validity depends only on the list being non-empty; the hasActivities flag is not consulted.
     */
    fun isValid(): Boolean = activities.isNullOrEmpty().not()
    /**
     * Reads index 0 through ArrayUtils.getItem instead of indexing the list directly.
     */
    fun getFirstAct(): Activity? = ArrayUtils.getItem(activities, 0)
}
