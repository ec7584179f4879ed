/*
 * Wraps a contact's remark string, which should hold a JSON object, and exposes the chat flags
 * read from it for display. The string is parsed on first need and cached. Each lazy property then
 * reads one key with a default, so a missing or malformed remark yields defaults instead of
 * failing. The display methods turn these values into labels, drawables and color resources. The
 * block state, which can also come from the attached contact, takes precedence over the mark
 * status. The nested ExchangeState maps numeric exchange codes onto four states.
 */
package com.dortefen.bangjob.common.im.vo

import android.text.TextUtils

import com.common.gmacs.parse.contact.Contact
import com.common.gmacs.parse.contact.Remark
import com.dortefen.bangjob.R
import com.dortefen.zpb.resume.helper.mark.IMChatMarkStatusHelper

import org.json.JSONObject

class ChatRemarkDisplay private constructor(
    /**
     * 用户原始备注字段的拷贝
     */
    private val originRemarkStr: String? = null
) {

    /**
     * 用户备注的解析 Json
     */
    private var _remarkJson: JSONObject? = null

    /**
     * Set this before isBlock is first read, because that lazy value is cached and later
     * assignments do not change it.
     */
    var contact: Contact? = null

    /**
     * A null Remark gives a null original string, which later parses to an empty JSON object.
     */
    constructor(remark: Remark?) : this(remark?.remark)

    /**
     * 延迟初始化，并非所有属性都需要使用
     */
    private fun getRemarkJson(): JSONObject {
        // After the first call this returns the cached object, and even a failed parse stores one,
        // so a bad string is not parsed again.
        if (_remarkJson != null) {
            return _remarkJson!!
        }
        // Null, empty or malformed text such as "abc" all end as an empty object, so every opt
        // call below falls back to its default.
        _remarkJson = try {
            if (originRemarkStr == null || TextUtils.isEmpty(originRemarkStr)) {
                JSONObject()
            } else {
                JSONObject(originRemarkStr)
            }
        } catch (e: Exception) {
            JSONObject()
        }
        return _remarkJson!!
    }

    /**
     * 是否被拉黑
     */
    val isBlock: Boolean by lazy {

        (contact?.isBlacked == true) || getRemarkJson().optInt(KEY_USER_BLACK, 0) == 1
    }
    /**
     * This stays raw text, and isCSendMsg treats only "1" as true.
     */
    val cSendMsg: String by lazy {
        //is C user send msg
        getRemarkJson().optString(IS_C_USER_SEND_MSG, "")
    }
    /**
     * optString also turns numbers into text, so both {"needDealFlag":1} and {"needDealFlag":"1"}
     * make this true.
     */
    val isQuick: Boolean by lazy {
        //是否是快速交换状态
        "1" == getRemarkJson().optString(NEED_DEAL_FLAG, "")
    }
    /**
     * isExchange and isToExchange read the same key: "1" means exchanged and "2" means waiting,
     * and any other value leaves both false.
     */
    val isExchange: Boolean by lazy {
        //是否交换成功
        "1" == getRemarkJson().optString(EXCHANGE_STATE_FLAG, "")
    }
    val isToExchange: Boolean by lazy {
        //是否待对方同意
        "2" == getRemarkJson().optString(EXCHANGE_STATE_FLAG, "")
    }
    val bSendMsg: String by lazy {
        //"im_bsend"
        //是否对方先发消息
        getRemarkJson().optString(IS_B_USER_SEND_MSG, "")
    }
    val sessionSendChatId: String by lazy {
        //sessionSendChatId
        getRemarkJson().optString(SESSION_SEND_CHAT_ID, "")
    }
    /**
     * This is -1 when the key is absent, and getChatListMarkStatusLabelBgColor sends -1 to its
     * default branch.
     */
    val markStatus: Int by lazy {
        //标记状态
        getRemarkJson().optInt(KEY_CHAT_MARK_FLAG_KEY, -1)
    }
    /**
     * A missing key reads as 0, and ExchangeState.of also maps unknown codes such as 7 to NONE.
     */
    val wxStateB: ExchangeState by lazy {
        //求职者侧微信交互状态
        ExchangeState.of(getRemarkJson().optInt(WX_STATE_B, 0))
    }
    val phoneStateB: ExchangeState by lazy {
        //求职者侧电话交互状态
        ExchangeState.of(getRemarkJson().optInt(PHONE_STATE_B, 0))
    }
    /**
     * This is derived from markStatus, so reading it also forces that lazy value.
     */
    val isUnfit: Boolean by lazy { //不合适
        3 == markStatus
    }
    val aIRemarkTime: String by lazy {
        //AI聊天
        getRemarkJson().optString(KEY_CHAT_MARK_DOUBLE_AI, "")
    }
    val jobIdentifierState: String by lazy {
        //求职者状态
        getRemarkJson().optString(KEY_SESSION_STATE, "")
    }

    fun getDisplayBlock(): String {
        return if (isBlock) "已拉黑" else ""
    }

    fun isCSendMsg(): Boolean {
        return "1" == cSendMsg
    }

    fun isBSendMsg(): Boolean {
        return "1" == bSendMsg
    }

    /**
     * NONE reaches the else branch and shows the exchange prompt.
     */
    fun getDisplayExWxStateName(): String {
        return when (wxStateB) {
            ExchangeState.B_APPLY -> "请求中"
            ExchangeState.C_APPLY -> "待我同意"
            ExchangeState.AGREE -> "已交换"
            else -> "换微信"
        }
    }

    /**
     * This when has no else and covers all four states, so a new ExchangeState constant needs a
     * branch here and in the phone icon method.
     */
    fun getDisplayExWxStateIconRes(): Int {
        return when (wxStateB) {
            ExchangeState.NONE -> R.drawable.ic_exchange_wx_none
            ExchangeState.B_APPLY, ExchangeState.C_APPLY -> R.drawable.ic_exchange_wx_doing
            ExchangeState.AGREE -> R.drawable.ic_exchange_wx_finished
        }
    }

    fun getDisplayExPhoneStateName(): String {
        return when (phoneStateB) {
            ExchangeState.B_APPLY -> "请求中"
            ExchangeState.C_APPLY -> "待我同意"
            // Unlike the WeChat label, an agreed phone exchange shows the call action instead of
            // an exchanged state.
            ExchangeState.AGREE -> "打电话"
            else -> "换电话"
        }
    }

    fun getDisplayExPhoneStateIconRes(): Int {
        return when (phoneStateB) {
            ExchangeState.NONE -> R.drawable.ic_call_none
            ExchangeState.B_APPLY, ExchangeState.C_APPLY -> R.drawable.ic_call_doing
            ExchangeState.AGREE -> R.drawable.ic_call_finished
        }
    }

    /**
     * This is recomputed through IMChatMarkStatusHelper on every read and is not cached like the
     * lazy values.
     */
    val markStatusDesc: String
        get() = getChatMarkStatusText(markStatus)

    val displayMarkStatusColor: Int
        get() {
            // A block replaces the mark color with the helper's default color.
            return if (isBlock) {
                IMChatMarkStatusHelper.defColor
            } else {
                IMChatMarkStatusHelper.mappingMarkColor(markStatus)
            }
        }

    fun getDisplayMarkStatusDesc(): String {
        return if (isBlock) {
            "已拉黑"
        } else {
            markStatusDesc
        }
    }

    /**
     * This checks only the mark text from the helper and ignores the block state.
     */
    fun isDisplayMarkStatus(): Boolean {
        return !TextUtils.isEmpty(markStatusDesc)
    }

    val displayMarkStatusLabelBgColor: Int
        get() = getChatListMarkStatusLabelBgColor(markStatus)

    fun isContentEqual(remark: Remark?): Boolean {
        val other = remark?.remark
        // null and "" count as equal, but otherwise the raw strings must match exactly, so the
        // same JSON with its keys in another order counts as different.
        return if (TextUtils.isEmpty(other) && TextUtils.isEmpty(originRemarkStr)) {
            // like null null
            true
        } else TextUtils.equals(originRemarkStr, other)
    }

    companion object {
        /**
         *  用户被拉黑标记key
         *  是否被拉黑(0：没有拉黑，1：拉黑)
         */
        private const val KEY_USER_BLACK = "userBlack"

        /**
         *  是否是c端用户发的消息 1 是
         */
        private const val IS_C_USER_SEND_MSG = "im_csend"

        /**
         *  用户B 发了新消息
         */
        private const val IS_B_USER_SEND_MSG = "im_bsend"

        /**
         * sessionSendChatId
         */
        private const val SESSION_SEND_CHAT_ID = "sessionSendChatId"

        /**
         * zpQyImTag  备注状态
         */
        private const val KEY_CHAT_MARK_FLAG_KEY = "zpQyImTag"
        private const val KEY_CHAT_MARK_DOUBLE_AI = "aiCallFlag"

        /**
         * 快速交换key
         */
        private const val NEED_DEAL_FLAG = "needDealFlag"

        /**
         * 交换状态key
         */
        private const val EXCHANGE_STATE_FLAG = "exchangeState"

        /**
         * 求职者侧微信交换状态
         */
        private const val WX_STATE_B = "wxStateB"

        /**
         * 求职者侧电话交换状态
         */
        private const val PHONE_STATE_B = "phoneStateB"

        /**
         * 求职者状态
         */
        private const val KEY_SESSION_STATE = "sessionState"

        /**
         * A shared instance with no remark, so every value is its default. Its mutable contact
         * field is shared by every caller.
         */
        @JvmStatic
        val empty: ChatRemarkDisplay = ChatRemarkDisplay()


        @JvmStatic
        fun getChatMarkStatusText(chatMarkStatus: Int): String {
            return IMChatMarkStatusHelper.getChatMarkStatusText(chatMarkStatus)
        }


        @JvmStatic
        fun getChatListMarkStatusLabelBgColor(chatMarkStatus: Int): Int {
            // Codes 3, 2, 1 and 5 each get a color, and anything else, including the -1 default,
            // uses the same color as 1.
            return when (chatMarkStatus) {
                3 -> R.color.color_cccccc
                2 -> R.color.color_ffbe3c
                1 -> R.color.color_00cc46
                5 -> R.color.color_ff7e3c
                else -> R.color.color_00cc46
            }
        }

        /**
         * code is the number stored in the remark JSON, and eventValue is a fixed string for each
         * state.
         */
        enum class ExchangeState(val code: Int, val eventValue: String) {
            /**
             * 无
             */
            NONE(0, "weijiaohuan"),

            /**
             * 发起请求
             */
            B_APPLY(1, "qingqiuzhong"),

            /**
             * 待我同意
             */
            C_APPLY(2, "daiwotongyi"),

            /**
             * 交换成功
             */
            AGREE(3, "yijiaohuan");

            companion object {
                /**
                 * This accepts null, and null or any code outside 0..3 returns NONE.
                 */
                fun of(code: Int?): ExchangeState {
                    return when {
                        code == NONE.code -> {
                            NONE
                        }
                        code == B_APPLY.code -> {
                            B_APPLY
                        }
                        code == C_APPLY.code -> {
                            C_APPLY
                        }
                        code == AGREE.code -> {
                            AGREE
                        }
                        else -> {
                            NONE
                        }
                    }
                }
            }
        }
    }
}
