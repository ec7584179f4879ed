/*
 * Holds one info entry for display: salary, address, education, work-year and status strings,
 * search-switch and guide-card text, and city. All of these are nullable, and there is also a
 * mutable isSelect flag that defaults to false. Equality and hashing are hand-written over the
 * same fourteen properties, so two entries that differ only in isSelect compare equal and hash
 * alike. isPause and the TalentSearchSwitch constants give names to string codes carried by the
 * raw fields. The class is Serializable with a pinned serialVersionUID.
 */
package com.dortefen.zpb.resume.talent.bean

import java.io.Serializable

data class Info(
    val infoId: String?,
    val infoName: String?,
    val infoStatus: String?,
    val infoStatusText: String?,
    val infoSalary: String?,
    val infoWorkAddress: String?,
    val infoEdu: String?,
    val infoWorkyear: String?,
    var isSelect: Boolean = false,
    var searchSwitch: String?,  //简历搜索开关，0关闭，1开启
    var searchGuideTitle: String?,  //开启讲解卡标题
    var searchGuideButton: String?, //开启讲解卡文案

    var searchGuideAction: String?,
    var cityId: String?,
    var cityName: String?
) : Serializable {

    /**
     * Only the exact string "2" counts; a null or any other infoStatus returns false.
     */
    fun isPause(): Boolean = infoStatus == "2"

    // isSelect is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other fails this comparison and returns false, so the cast below cannot throw.
        if (javaClass != other?.javaClass) return false

        other as Info

        if (infoId != other.infoId) return false
        if (infoName != other.infoName) return false
        if (infoStatus != other.infoStatus) return false
        if (infoStatusText != other.infoStatusText) return false
        if (infoSalary != other.infoSalary) return false
        if (infoWorkAddress != other.infoWorkAddress) return false
        if (infoEdu != other.infoEdu) return false
        if (infoWorkyear != other.infoWorkyear) return false
        if (searchSwitch != other.searchSwitch) return false
        if (searchGuideTitle != other.searchGuideTitle) return false
        if (searchGuideButton != other.searchGuideButton) return false
        if (searchGuideAction != other.searchGuideAction) return false
        if (cityId != other.cityId) return false
        if (cityName != other.cityName) return false

        return true
    }

    /**
     * Folds the same fourteen fields as equals, each null counting as 0, with the multiply-by-31
     * step that wraps silently on Int overflow; flipping isSelect therefore never changes the
     * hash.
     */
    override fun hashCode(): Int {
        var result = infoId?.hashCode() ?: 0
        result = 31 * result + (infoName?.hashCode() ?: 0)
        result = 31 * result + (infoStatus?.hashCode() ?: 0)
        result = 31 * result + (infoStatusText?.hashCode() ?: 0)
        result = 31 * result + (infoSalary?.hashCode() ?: 0)
        result = 31 * result + (infoWorkAddress?.hashCode() ?: 0)
        result = 31 * result + (infoEdu?.hashCode() ?: 0)
        result = 31 * result + (infoWorkyear?.hashCode() ?: 0)
        result = 31 * result + (searchSwitch?.hashCode() ?: 0)
        result = 31 * result + (searchGuideTitle?.hashCode() ?: 0)
        result = 31 * result + (searchGuideButton?.hashCode() ?: 0)
        result = 31 * result + (searchGuideAction?.hashCode() ?: 0)
        result = 31 * result + (cityId?.hashCode() ?: 0)
        result = 31 * result + (cityName?.hashCode() ?: 0)
        return result
    }

    /**
     * These are the values searchSwitch is compared against; the field itself stays a free String,
     * so it can hold other values.
     */
    object TalentSearchSwitch {
        const val SEARCH_OPEN = "1" //开启
        const val SEARCH_CLOSE = "0" //关闭
    }

    companion object {
        /**
         * Java serialization compares this value when reading an object back; a pinned value is
         * not recomputed from the class shape.
         */
        private const val serialVersionUID = 4713535830546227047L
    }
}
