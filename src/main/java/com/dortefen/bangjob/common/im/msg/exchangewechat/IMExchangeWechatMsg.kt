package com.dortefen.bangjob.common.im.msg.exchangewechat

import com.dortefen.bangjob.common.im.conf.base.BaseIMMessage
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 交换微信卡片消息（zp_wechat_card）：申请卡片带同意、拒绝按钮，复制卡片带复制微信号按钮
 */
class IMExchangeWechatMsg : BaseIMMessage("zp_wechat_card") {

    var title: String? = null
    var desc: String? = null
    val buttons: MutableList<ExchangeWechatBtnBean> = ArrayList()
    var recordId: String? = null
    var wechatID: String? = null
    var track: String? = null
    var hasSend: Boolean = false //已同意或已拒绝
    var isAgree: Boolean = false

    class ExchangeWechatBtnBean(var text: String?, var bizID: String?)

    /**
     * 带复制微信号按钮的是复制卡片
     */
    fun isCopyCard(): Boolean = buttons.any { IMExchangeWechatGen.ID_COPY == it.bizID }

    override fun getDescription(): String = "[交换微信]"

    @Throws(JSONException::class)
    override fun parseToJson(json: JSONObject?) {
        json ?: return
        json.put("title", title)
        json.put("desc", desc)
        json.put("recordId", recordId)
        json.put("wechatID", wechatID)
        json.put("track", track)
        json.put("hasSend", hasSend)
        json.put("isAgree", isAgree)
        val array = JSONArray()
        buttons.forEach { array.put(JSONObject().put("text", it.text).put("bizID", it.bizID)) }
        json.put("buttons", array)
    }

    override fun parseFromJson(json: JSONObject?) {
        json ?: return
        title = json.optString("title")
        desc = json.optString("desc")
        recordId = json.optString("recordId")
        wechatID = json.optString("wechatID")
        track = json.optString("track")
        hasSend = json.optBoolean("hasSend")
        isAgree = json.optBoolean("isAgree")
        val array = json.optJSONArray("buttons")
        buttons.clear()
        for (i in 0 until (array?.length() ?: 0)) {
            array?.optJSONObject(i)?.let { buttons.add(ExchangeWechatBtnBean(it.optString("text"), it.optString("bizID"))) }
        }
    }
}
