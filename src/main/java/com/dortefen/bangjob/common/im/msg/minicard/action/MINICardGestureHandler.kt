/*
 * Reports each mini-card gesture through MINICardReportHelper and passes its DynamicActionParams,
 * plus the chat's sessionInfo, to a lazily built DynamicActionDispatcher. The dispatcher calls
 * back into onInvokeCustomAction and onInvokeExtraType. A setPersistentValue request then marks
 * lastUseCard, the card of the latest dispatched gesture, and saves the message locally. Gestures
 * are throttled to one per 300 ms, and cleanup runs when the chat view model is cleared.
 */
package com.dortefen.bangjob.common.im.msg.minicard.action

import android.content.Context
import android.os.Handler

import com.common.gmacs.parse.message.Message
import com.dortefen.bangjob.common.im.core.IMMessageMgr
import com.dortefen.bangjob.common.im.interfaces.ChatPage
import com.dortefen.bangjob.common.im.msg.minicard.MINICardReportHelper
import com.dortefen.bangjob.common.im.view.ChatViewModel
import com.dortefen.hrg.minicard.beans.DynamicAction
import com.dortefen.hrg.minicard.beans.DynamicActionParams
import com.dortefen.hrg.minicard.card.MINICard
import com.dortefen.hrg.minicard.card.gesture.IGestureHandler
import com.dortefen.hrg.utils.log.Logger

class MINICardGestureHandler(
    private val chatContext: ChatPage,
    private val message: Message?,
    chatViewModel: ChatViewModel,
    private val isUseForHeadCard: Boolean
) : IGestureHandler {

    private var isProcessing = false

    /**
     * 上一次使用的卡片
     *
     */
    private var lastUseCard: MINICard<*, *>? = null

    private val dynamicActionDispatcher: DynamicActionDispatcher by lazy {
        DynamicActionDispatcher(chatContext, ::onInvokeCustomAction, ::onInvokeExtraType)
    }

    init {
        chatViewModel.addClearedCallbacks { onDestroy() }
    }

    private fun onDestroy() {
        dynamicActionDispatcher.release()
        lastUseCard = null
    }

    override fun onHandleGesture(
        context: Context,
        gestureType: String,
        card: MINICard<*, *>,
        dynamicActionParams: DynamicActionParams?
    ): Boolean {

        if (isProcessing) {
            return false
        }
        // The lock is taken before the params check, so a gesture without an action also blocks
        // others for 300 ms. A blocked gesture returns false without reporting.
        isProcessing = true
        // 300ms 内忽略重复的手势
        Handler().postDelayed({ isProcessing = false }, 300)
        // A card without a parent is reported as a card click and a child as a button click, even
        // when no action follows.
        if (card.parent == null) {
            MINICardReportHelper.getInstance().reportClick(context, card, isUseForHeadCard)
        } else {
            MINICardReportHelper.getInstance().reportButtonClick(context, card)
        }
        if (dynamicActionParams == null) {
            return false
        }
        // Replaced by each newer gesture, so a late persistence callback marks the latest card.
        lastUseCard = card
        dynamicActionDispatcher.requestDynamicAction(context, dynamicActionParams, sessionInfo)
        return true
    }


    /**
     * 自定义指令集动作
     *
     * @param dynamicAction
     */
    internal fun onInvokeCustomAction(dynamicAction: DynamicAction) {
        // Other custom actions are ignored here.
        if (dynamicAction.type == XMINICardActionType.ACTION_TYPE_NATIVE_METHOD &&
            (XMINICardNativeCallType.NATIVE_CALL_SET_PERSISTENT_VALUE == dynamicAction.action)
        ) {
            onDoPersistent()
        }
    }

    /**
     * 扩展类型指令集
     *
     * @param type
     * @param params
     */
    internal fun onInvokeExtraType(type: String, params: Map<String, Any>) {
        // Params are not read.
        if (XMINICardNativeCallType.NATIVE_CALL_SET_PERSISTENT_VALUE == type) {
            onDoPersistent()
        }
    }

    private fun onDoPersistent() {
        val currentUseCard = lastUseCard ?: return
        val persistentKey = currentUseCard.parsedTemplate?.persistentKey ?: ""
        // If the value is already true in the card data, this returns early, so repeated requests
        // don't rewrite the message.
        if (currentUseCard.data?.getValueAt(persistentKey) == true) return
        currentUseCard.setBindPersistentKeyValue(true)
        // Without a message, the card's value is set in memory but not saved.
        message ?: return
        IMMessageMgr.updateLocalMessage(message, ::onSyncMessageDone)
    }

    private fun onSyncMessageDone(code: Int, msg: String?) {
        Logger.d("动态卡片数据同步完成： code = $code, msg = $msg")
    }

    private val sessionInfo: HashMap<String, String>
        get() {
            val params: HashMap<String, String> = HashMap<String, String>()
            params["sessionInfo"] =
                chatContext.friendInfo.sessionInfo
            return params
        }
}
