/*
 * Holds the contact page state and writes the phone fields into both the publish request and the
 * AI request. Both overrides copy the same private params map, so the two requests always get
 * identical keys. The showphone key is added only when pageVo marks the gray or new contact flow.
 */
package com.dortefen.client.module.number.NRPublish.bean.pageData.contact

import com.dortefen.client.module.number.NRPublish.bean.contact.ContactPageVo
import com.dortefen.client.module.number.NRPublish.bean.pageData.PageDataVo
import com.dortefen.client.module.number.common.bean.ContactItem

/**
 *@desc  联系方式页面数据Vo
 */
class ContactPageDataVo : PageDataVo() {
    var pageVo: ContactPageVo? = null
    var selectedContact: ContactItem? = null //选中的手机号item

    var phone: String? = null
    var isNotOpenContact: Boolean? = null

    override fun getPublishParams(requestMap: HashMap<String, Any?>) {
        requestMap.putAll(params)
    }

    override fun getAIParams(requestAIMap: HashMap<String, Any?>) {
        requestAIMap.putAll(params)
    }

    /**
     * Rebuilt on every read, so each call sees the current phone and flags, and a null phone is
     * sent as an empty string. For example, with isGray true, a null phone and isNotOpenContact
     * true, the map is phone "" and showphone "1".
     */
    private val params: HashMap<String, Any>
        get() {
            val map = HashMap<String, Any>()
            //非灰度且非新联系方式流程时不传 showphone
            if (pageVo?.isGray == true || pageVo?.isNewContactFlow == true) {
                map["phone"] = phone ?: ""
                // Only isNotOpenContact == true gives "1"; false or null gives "".
                map["showphone"] = showPhoneValue
            } else {
                map["phone"] = phone ?: ""
            }
            return map
        }

    //隐藏手机号：1 表示隐藏，否则传空
    private val showPhoneValue: String
        get() = if (isNotOpenContact == true) "1" else ""
}
