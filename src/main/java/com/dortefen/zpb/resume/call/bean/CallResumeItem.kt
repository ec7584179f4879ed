/*
 * Holds one resume entry from the call-resume list. Every field is nullable, and the flag methods
 * treat null as a default state. fontKey and the two expiration fields are var, so they can be
 * updated after construction.
 */
package com.dortefen.zpb.resume.call.bean

data class CallResumeItem(
    val resumeName: String?,
    val resumePic: String?,
    val age: String?,
    val workYear: String?,
    val edu: String?,
    val salary: String?,
    val targetCateName: String?,
    val targetAreaName: String?,
    val resumeId: String?,
    val seriesId: String?,
    val infoId: String?,
    val effectiveDataOrderId: String?,
    val sex: Int?,
    val tags: List<String>?,
    val resumeHide: Int?,
    val phoneBtnFlag: Int?,
    val url: String?,
    val headAction: String?,
    val hasVideo: Int?,
    val type: Int?,
    var fontKey: String?,
    var expirationSecond: Long?,
    var expirationTimePoint: Long?
) {
    /**
     * 简历屏蔽状态   0:正常  1.屏蔽
     */
    fun resumeIsHide(): Boolean {
        // A null value counts as not hidden, and only the value 1 hides the resume.
        return resumeHide != null && resumeHide == 1
    }

    /**
     * 性别  1是女
     */
    fun isMale(): Boolean {
        // Null or any value other than 1 counts as male, so a missing sex reads as male.
        return sex == null || sex != 1
    }

    /**
     * 是否可以拨打电话
     */
    fun canCall(): Boolean {
        // Needs phoneBtnFlag to equal 1 and the resume to be visible. For example, flag 1 with
        // resumeHide 1 gives false.
        return phoneBtnFlag != null && phoneBtnFlag == 1 && !this.resumeIsHide()
    }

    /**
     * 是否有简历视频
     */
    fun isVideoResume(): Boolean {
        // Only a value of 1 counts, so null or 0 gives false.
        return hasVideo != null && hasVideo == 1
    }

}
