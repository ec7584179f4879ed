/*
 * Defines the operations a chat input bar offers, plus an activity result hook through
 * IOnActivityResultListener. ChatInputBar forwards these to another implementation, while
 * FakeInputBar ignores most of them.
 */
package com.dortefen.bangjob.common.im.view.inputbar

import android.widget.LinearLayout
import com.dortefen.bangjob.common.im.operation.IExpressOperationBar
import com.dortefen.client.framework.base.IOnActivityResultListener

interface IInputBar : IOnActivityResultListener {

    /**
     * May be null; ChatInputBar throws when this is read.
     */
    val expressOperationBar: IExpressOperationBar?
    /**
     * 设置提示文本
     */
    fun setPrompt(msg: String?)

    var inputText: String?

    fun hideInputSendMessage()

    fun hideSoftKeyboard()

    /**
     * 显示更多布局
     */
    fun showMoreLayout()

    fun retractInputOptBar()

    fun initDiscoveryOptions()

    fun appendInputText(reEidtContent: String?)

    fun addUserCommonTips(content: String?)

    fun addBottomLayout(parent: LinearLayout?)

    fun setCommonPhraseState(expand: Boolean)
}
