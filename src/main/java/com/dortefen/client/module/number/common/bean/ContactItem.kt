/*
 * Serializable Gson model for one contact entry, which also serves as an item in the publish list.
 * The selection flag is stored as the strings "1" and "0", and methods turn it into a Boolean.
 * Gender is kept as a code where only 1 and 2 count, and anything else is reduced to 0. The
 * companion object turns older text or number gender values into these codes and strips a trailing
 * 先生 or 女士 from names.
 */
package com.dortefen.client.module.number.common.bean

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ContactItem : Serializable {
    /**
     * 用户ID
     */
    @SerializedName("userId")
    var userId: Long = 0

    /**
     * 联系此ID
     */
    @SerializedName("contactId")
    var contactId: Long = 0

    /**
     * 联系人名称（新流程可能为空，由 gender 表达称呼，老链路仍可直接展示）
     */
    @SerializedName("name")
    var name: String? = null

    /**
     * 性别（新流程称呼码：0-不展示，1-先生，2-女士）
     */
    @SerializedName("gender")
    var gender: Int = 0
        set(value) {
            // Gson writes the backing field directly and skips this setter, which is why
            // resolveBindGenderCode cleans the value again when it is read. For example, assigning
            // 3 stores 0.
            field = sanitizeBindGenderCode(value)
        }

    /**
     * 手机号
     */
    @SerializedName("phone")
    var phone: String? = null

    /**
     * 固定号
     */
    @SerializedName("telephone")
    var telephone: String? = null

    /**
     * 是否被选中
     */
    @SerializedName("selected")
    var selected: String? = null

    /**
     * 当前绑定请求来自哪个业务场景
     */
    @SerializedName("bindScene")
    var bindScene: Int = 0

    /**
     * 发布列表项类型：1=默认项，2=联系人项
     */
    @SerializedName("publishItemType")
    var publishItemType: Int = 0

    /**
     * 联系人状态（新协议）：1 正常、2 审核中、-1 不可用
     */
    @SerializedName("state")
    var state: Int = 0

    fun isSelected(): Boolean {
        // Only the exact string "1" counts as selected; null, "0" and "true" all give false.
        return TextUtils.equals("1", selected)
    }

    fun setSelected(selected: Boolean) {
        this.selected = if (selected) {
            "1"
        } else {
            "0"
        }
    }

    fun isRegisterDefaultItem(): Boolean = publishItemType == PUBLISH_ITEM_REGISTER

    /**
     * The default state of 0 matches none of the three state checks.
     */
    fun canFillBackNewFlow(): Boolean = state == STATE_NORMAL_NEW

    fun isInvalidNewFlow(): Boolean = state == STATE_INVALID

    fun isAuditingNewFlow(): Boolean = state == STATE_AUDITING

    fun hasDisplayName(): Boolean = !name.isNullOrBlank()

    fun resolveBindGenderLabel(): String? {
        return when (gender) {
            BIND_GENDER_CODE_MR -> BIND_GENDER_MR
            BIND_GENDER_CODE_MS -> BIND_GENDER_MS
            else -> null
        }
    }

    fun resolveBindGenderCode(): Int = sanitizeBindGenderCode(gender)

    fun resolveBindName(): String? {
        // "张先生" gives "张". A bare "先生" strips down to nothing, so the method falls back to the
        // trimmed name and returns "先生"; a blank name gives null.
        return normalizeBindSurname(name) ?: name?.trim()?.takeIf { it.isNotEmpty() }
    }

    companion object {
        const val PUBLISH_ITEM_REGISTER: Int = 1
        const val PUBLISH_ITEM_CONTACT: Int = 2
        /**
         * Changing this value stops instances serialized earlier from being read back.
         */
        private const val serialVersionUID: Long = 1645448193862271869L
        // 新协议状态
        const val STATE_INVALID: Int = -1
        const val STATE_AUDITING: Int = 2
        const val STATE_NORMAL_NEW: Int = 1
        const val BIND_GENDER_CODE_DEFAULT: Int = 0
        const val BIND_GENDER_CODE_MR: Int = 1
        const val BIND_GENDER_CODE_MS: Int = 2
        const val BIND_GENDER_MR: String = "先生"
        const val BIND_GENDER_MS: String = "女士"

        // 非 1/2 的称呼码统一归为默认值
        fun sanitizeBindGenderCode(code: Int): Int {
            return if (isValidBindGenderCode(code)) {
                code
            } else {
                BIND_GENDER_CODE_DEFAULT
            }
        }

        // 将文本、数字或空白形式的旧口径统一转换为称呼码
        fun normalizeBindGenderCode(rawGender: String?): Int {
            // A null input gives 0, and spaces around the value are removed before matching.
            val normalized = rawGender?.trim() ?: return BIND_GENDER_CODE_DEFAULT
            return when (normalized) {
                "", "0" -> BIND_GENDER_CODE_DEFAULT
                BIND_GENDER_MR, "1" -> BIND_GENDER_CODE_MR
                BIND_GENDER_MS, "2" -> BIND_GENDER_CODE_MS
                else -> sanitizeBindGenderCode(normalized.toIntOrNull() ?: return BIND_GENDER_CODE_DEFAULT)
            }
        }

        // 去除姓名末尾的称呼后缀，结果为空时返回 null
        fun normalizeBindSurname(rawName: String?): String? {
            val trimmed = rawName?.trim().orEmpty()
            if (trimmed.isEmpty()) {
                return null
            }
            // The 女士 suffix is checked first, and only one suffix is removed; "李 女士" becomes "李".
            val resolved = when {
                trimmed.endsWith(BIND_GENDER_MS) -> trimmed.removeSuffix(BIND_GENDER_MS).trim()
                trimmed.endsWith(BIND_GENDER_MR) -> trimmed.removeSuffix(BIND_GENDER_MR).trim()
                else -> trimmed
            }
            return resolved.takeIf { it.isNotEmpty() }
        }

        fun isValidBindGenderCode(code: Int): Boolean {
            return code == BIND_GENDER_CODE_MR || code == BIND_GENDER_CODE_MS
        }
    }
}
