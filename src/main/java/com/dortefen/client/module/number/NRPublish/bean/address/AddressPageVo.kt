/*
 * Holds address page data mapped by Gson: nullable ids and names for city, area, a second city
 * pair and one more level, plus the chosen address type code and a list of work address types. The
 * two type checks compare selectedAddressType with the string codes "0" and "1". Any other value,
 * including null, makes both checks return false.
 */
package com.dortefen.client.module.number.NRPublish.bean.address

import com.google.gson.annotations.SerializedName

class AddressPageVo {

    @SerializedName("localcityid")
    var localcityid: String? = null

    @SerializedName("localcityname")
    var localcityname: String? = null

    @SerializedName("localareaid")
    var localareaid: String? = null

    @SerializedName("localareaname")
    var localareaname: String? = null

    @SerializedName("localcityidv2")
    var localcityidv2: String? = null

    @SerializedName("localcitynamev2")
    var localcitynamev2: String? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("localdiduanid")
    var localdiduanid: String? = null

    @SerializedName("localdiduanname")
    var localdiduanname: String? = null

    @SerializedName("addressId")
    var addressId: String? = null

    @SerializedName("selectedAddressType")
    var selectedAddressType: String? = null

    @SerializedName("addressVerifyGray")
    var addressVerifyGray: Boolean? = null

    @SerializedName("workAddressTypeList")
    var workAddressTypeList: List<AddressType>? = null

    fun isFixedAddressType(): Boolean{
        return selectedAddressType == "0"
    }

    fun isUnFixedAddressType(): Boolean{
        return selectedAddressType == "1"
    }

    class AddressType() {

        @SerializedName("workAddressType")
        var workAddressType: String? = null

        @SerializedName("workAddressName")
        var workAddressName: String? = null

        @SerializedName("isFixed")
        var isFixed: Boolean? = null

        /**
         * Has no annotation and starts as false rather than null, so a new entry reads as
         * unselected.
         */
        var uiSelected: Boolean? = false

    }
}
