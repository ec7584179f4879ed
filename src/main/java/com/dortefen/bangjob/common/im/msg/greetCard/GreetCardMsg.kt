/*
 * Greet-card IM message that carries a title, subtitle, avatar, content, button text and button
 * flag. It writes these to JSON and reads them back under the same keys. The chat list shows
 * listTitle, or an empty string when it is null.
 */
package com.dortefen.bangjob.common.im.msg.greetCard

import com.dortefen.bangjob.common.im.conf.base.BaseIMMessage

import org.json.JSONException
import org.json.JSONObject

/**
 * 打招呼消息
 */
class GreetCardMsg : BaseIMMessage("job_im_greet_card") {

    var title: String? = null //标题
    var subTitle: String? = null //子标题
    var avatar: String? = null //头像
    var content: String? = null //详细描述
    var btnText: String? = null //按钮文案
    var btnEnable: Int? = 1 //0 置灰
    private var listTitle: String? = null //会话列表文案

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any = super.clone()

    /**
     * True only when btnEnable is exactly 1; null, 0 or any other value means disabled.
     */
    val isBtnEnable: Boolean
        get() = btnEnable != null && btnEnable == 1

    override fun getDescription(): String = listTitle ?: ""

    @Throws(JSONException::class)
    override fun parseToJson(json: JSONObject?) {
        json?.apply {
            put("title", title)
            put("subTitle", subTitle)
            put("avatar", avatar)
            put("content", content)
            put("btnText", btnText)
            put("btnEnable", btnEnable)
            put("listTitle", listTitle)
        }
    }

    override fun parseFromJson(json: JSONObject?) {
        json?.apply {
            // optString gives an empty string, not null, for a missing key, so these fields are
            // empty rather than null after parsing.
            title = optString("title")
            subTitle = optString("subTitle")
            avatar = optString("avatar")
            content = optString("content")
            btnText = optString("btnText")
            // A payload without btnEnable defaults to 1, keeping the button enabled.
            btnEnable = optInt("btnEnable",1)
            listTitle = optString("listTitle")
        }
    }

}
