/*
 * Gson-mapped card body whose resume_info key holds the resume details; every field may be null.
 */
package com.dortefen.zpb.imchatquick.card.impl.resume

import com.google.gson.annotations.SerializedName

internal data class ResumeCardPayload(
    @SerializedName("resume_info") val resumeInfo: ResumeCardUserInfo?,
    val type: String?,
    val extra: String?
)
