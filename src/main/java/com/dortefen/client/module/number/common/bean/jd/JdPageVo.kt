/*
 * Holds page settings parsed by Gson: title and content size bounds, hint texts and AI-related
 * values. isValid decides whether the four size bounds can be used.
 */
package com.dortefen.client.module.number.common.bean.jd

import com.google.gson.annotations.SerializedName

class JdPageVo {

    @SerializedName("titleMinSize")
    var titleMinSize: Int? = null

    @SerializedName("titleMaxSize")
    var titleMaxSize: Int? = null

    @SerializedName("contentMinSize")
    var contentMinSize: Int? = null

    @SerializedName("contentMaxSize")
    var contentMaxSize: Int? = null

    @SerializedName("infoTip")
    var infoTip: String? = null

    @SerializedName("titleHint")
    var titleHint: String? = null

    @SerializedName("jdHint")
    var jdHint: String? = null

    @SerializedName("AIJDMaxRetry")
    var aiJDMaxRetry: Int? = null

    @SerializedName("AIJDMinSize")
    var AIJDMinSize: Int? = null

    @SerializedName("isSinglePageCheckGray")
    var isSinglePageCheckGray: Boolean = false

    @SerializedName("AIJDprompt")
    var AIJDprompt: String? = null

    /**
     * All four bounds must be non-null and positive, and each minimum must be strictly below its
     * maximum. For example, titleMinSize 5 with titleMaxSize 5 fails. Because && short-circuits, a
     * null bound returns false before any !! runs.
     */
    fun isValid(): Boolean {
        return null != titleMinSize && null != titleMaxSize && null != contentMinSize && null != contentMaxSize
                && titleMinSize!! > 0 && titleMaxSize!! > 0 && contentMinSize!! > 0 && contentMaxSize!! > 0
                && titleMinSize!! < titleMaxSize!! && contentMinSize!! < contentMaxSize!!
    }

}
