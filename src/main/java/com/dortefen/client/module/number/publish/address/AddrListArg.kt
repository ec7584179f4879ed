/*
 * Holds the Serializable launch arguments for the address list. It also decides whether the city
 * may be changed, which defaults to true. When the argument describes an existing post, the caller
 * can turn that permission off.
 */
package com.dortefen.client.module.number.publish.address

import com.dortefen.client.core.utils.NumberUtils

import java.io.Serializable

/**
 * 地址列表的启动参数
 */
class AddrListArg(
    var scene: String? = null,
    var hrEntId: String? = null,
    var infoId: String? = null,
    allowModifyCity: Boolean? = null,
    var cateId: String? = null
) : Serializable {
    // 是否允许修改城市
    var allowModifyCity = true

    /**
     * This block runs after the field initializer above it, so a non-null constructor value
     * replaces the default true, and a null one leaves it unchanged.
     */
    init {
        allowModifyCity?.let {
            this.allowModifyCity = it
        }
    }

    /**
     * 当有 infoId 则为编辑状态
     * 在编辑状态下，根据【disallowModifyCity】来处理 allowModifyCity
     *
     * @param disallowModifyCity 当一个地址无法编辑时，是否禁止修改城市
     */
    fun editDisallowModifyCity(disallowModifyCity: Boolean?) {
        // This can only clear the flag, never set it. For example, with infoId "123" and true
        // passed in, allowModifyCity becomes false; with a null infoId nothing changes.
        if (isInfoEdit && (disallowModifyCity == true)) {
            allowModifyCity = false
        }
    }

    /**
     * This is true only when infoId is non-null and parses to a number above zero.
     */
    private val isInfoEdit: Boolean
        get() = infoId != null && NumberUtils.parseLong(infoId) > 0

    companion object {
        /**
         * Fixes the serialization version id so that stored instances of this argument stay
         * compatible.
         */
        private const val serialVersionUID = 5970981670017414476L
    }
}
