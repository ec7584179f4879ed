/*
 * Holds one blocked user's profile fields, all nullable, and formats them for display. getDesc
 * joins age, experience and education with " | ", trimming the trailing separator when education
 * is absent. getHeadUri turns a null pic into an empty string. equals and hashCode cover all ten
 * fields, so two entries with identical fields match.
 */
package com.dortefen.zpb.imchatquick.block.task

class BlockInfo(
    val emptyInfo: String? = null,
    val name: String? = null,
    val pic: String? = null,
    val age: Int? = null,
    val experience: String? = null,
    val education: String? = null,
    val targetCity: String? = null,
    val targetSalary: String? = null,
    val cChatId: String? = null,
    val cSource: Int? = null
) {

    /**
     * Example: age=25, experience="3y", education=null first builds "25 | 3y | ", then the trim
     * below yields "25 | 3y"; with every field null the result is "".
     */
    fun getDesc(): String {
        val sb = StringBuilder()
        age?.let {
            sb.append(it)
            sb.append(" | ")
        }
        experience?.let {
            sb.append(it)
            sb.append(" | ")
        }
        education?.let {
            sb.append(it)
        }
        // Removes exactly the 3 characters of the last " | ", which is only present when something
        // was appended and education was not.
        if (education == null && (age != null || experience != null)) sb.setLength(sb.length - 3)
        return sb.toString()
    }

    fun getHeadUri(): String {
        return pic ?: ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class is compared, so a subclass instance never equals a BlockInfo.
        if (javaClass != other?.javaClass) return false
        other as BlockInfo
        if (emptyInfo != other.emptyInfo) return false
        if (name != other.name) return false
        if (pic != other.pic) return false
        if (age != other.age) return false
        if (experience != other.experience) return false
        if (education != other.education) return false
        if (targetCity != other.targetCity) return false
        if (targetSalary != other.targetSalary) return false
        if (cChatId != other.cChatId) return false
        if (cSource != other.cSource) return false
        return true
    }

    /**
     * Uses the same fields as equals; Int fields are added as their value, and any null field
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = emptyInfo?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (pic?.hashCode() ?: 0)
        result = 31 * result + (age ?: 0)
        result = 31 * result + (experience?.hashCode() ?: 0)
        result = 31 * result + (education?.hashCode() ?: 0)
        result = 31 * result + (targetCity?.hashCode() ?: 0)
        result = 31 * result + (targetSalary?.hashCode() ?: 0)
        result = 31 * result + (cChatId?.hashCode() ?: 0)
        result = 31 * result + (cSource ?: 0)
        return result
    }
}
