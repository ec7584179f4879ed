/*
 * Forwards each input bar call to a swappable proxy, so callers can keep one object while the
 * implementation behind it changes. With no proxy set, calls do nothing, inputText reads null and
 * onActivityResult returns false. The express operation bar is not exposed directly; the exOpBar
 * methods reach it through the proxy instead.
 */
package com.dortefen.bangjob.common.im.view.inputbar

import android.app.Activity
import android.content.Intent
import android.widget.LinearLayout
import com.dortefen.bangjob.common.im.operation.IExpressOperationBar

class ChatInputBar : IInputBar {
    /**
     * Every call reads this at call time, so assigning a new proxy redirects all later calls.
     */
    var proxy: IInputBar? = null
    override var inputText: String?
        get() = proxy?.inputText
        set(value) {
            proxy?.inputText = value
        }

    override fun hideSoftKeyboard() {
        proxy?.hideSoftKeyboard()
    }

    /**
     * Returns false when there is no proxy, meaning the result was not handled here.
     */
    override fun onActivityResult(chatActivity: Activity?, requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return proxy?.onActivityResult(chatActivity, requestCode, resultCode, data) ?: false
    }

    override fun initDiscoveryOptions() {
        proxy?.initDiscoveryOptions()
    }

    override fun retractInputOptBar() {
        proxy?.retractInputOptBar()
    }

    override fun showMoreLayout() {
        proxy?.showMoreLayout()
    }

    override fun setPrompt(msg: String?) {
        proxy?.setPrompt(msg)
    }

    override fun hideInputSendMessage() {
        proxy?.hideInputSendMessage()
    }

    override fun appendInputText(reEidtContent: String?) {
        proxy?.appendInputText(reEidtContent)
    }

    override fun addUserCommonTips(content: String?) {
        proxy?.addUserCommonTips(content)
    }

    /**
     * Reading this always throws; use the exOpBar methods, which do nothing when the proxy or its
     * bar is null.
     */
    override val expressOperationBar: IExpressOperationBar?
        get() = throw UnsupportedOperationException("不支持直接调用，请使用封装方法,eg:exOpBarXXX")

    fun exOpBarShow(){
        proxy?.expressOperationBar?.show()
    }

    fun exOpBarHide(){
        proxy?.expressOperationBar?.hide()
    }

    fun exOpBarUpdateUnfitStatus(isUnfit:Boolean){
        proxy?.expressOperationBar?.updateUnfitStatus(isUnfit)
    }

    fun exOpBarNotifyShowStatus(){
        proxy?.expressOperationBar?.notifyShowStatus()
    }

    override fun addBottomLayout(parent: LinearLayout?) {
        proxy?.addBottomLayout(parent)
    }

    override fun setCommonPhraseState(expand: Boolean) {
        proxy?.setCommonPhraseState(expand)
    }


}
