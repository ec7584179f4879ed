/*
 * Holds a resume's nullable fields and derives display text for the latest job and the school.
 */
package com.dortefen.zpb.imchatquick.card.impl.resume

internal data class ResumeCardUserInfo(
    val name: String?,
    val image: String?,
    val sex: String?,
    val applyjob: String?,
    val idsal: String?,
    val age: String?,
    val experience: String?,
    val url: String?,
    val resumeid: String?,
    val addtime: String?,
    val educational: String?,
    val cityName: String?,
    val phone: String?,
    val phoneProtected: Int?,
    val userid: String?,
    val isshow: Int?,
    val comeFrom: String?,
    val linkType: Int?,
    val brandPic: String?,
    val lastWorks: List<ResumeLastWork>?,
    val education: ResumeEducation?,
    val jobState: String?,
    val bizId: String?
) {
    /**
     * Only the first lastWorks entry is used. The result is empty when that entry is missing or
     * has neither name. Otherwise it is company and position joined by a space, or whichever one
     * is present; for example, company "A" with a blank position gives "A".
     */
    val lastWork: String
        get() {
            val item = lastWorks?.firstOrNull()
            if (item == null || (item.companyName.isNullOrBlank() && item.positionName.isNullOrBlank())) {
                return ""
            }
            return when {
                item.companyName.isNullOrBlank() -> item.positionName ?: ""
                item.positionName.isNullOrBlank() -> "${item.companyName}"
                else -> "${item.companyName} ${item.positionName}"
            }
        }
    /**
     * Null whenever education is null.
     */
    val schoolName: String?
        get() = education?.schoolName
}
