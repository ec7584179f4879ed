/*
 * Gson model for a contact payload, mapping JSON keys to mutable properties.
 */
package com.dortefen.client.module.number.NRPublish.bean.contact

import com.dortefen.client.module.number.common.bean.ContactItem
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ContactData {
    /**
     * Nullable, so it stays null when the payload has no "list" key.
     */
    @SerializedName("list")
    var list: ArrayList<ContactItem>? = null
    /**
     * Strings default to empty when the key is absent.
     */
    @SerializedName("registerPhone")
    var registerPhone = ""
    @SerializedName("telePhone")
    var telePhone = ""
    @SerializedName("tip")
    var tip = ""
    @SerializedName("inviteUrl")
    var inviteUrl = ""
}
