/*
 * Result of a resume tag submission, read by Gson under the fixed JSON names.
 */
package com.dortefen.zpb.resume.talent.bean

import com.google.gson.annotations.SerializedName

data class ZpbResumeTagSubmitVo(
        @JvmField
        @SerializedName("refresh")
        var refresh: Boolean = false,
        @JvmField
        @SerializedName("hintContent")
        var hintContent: String? = null,
        @SerializedName("nextPage")
        var nextPage: Boolean = false,
        @JvmField
        @SerializedName("source")
        var source: String? = null
) {
    companion object {
        const val SOURCE_TALENT = "source_talent"
    }
}
