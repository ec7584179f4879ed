/*
 * Stands in for the input bar with a placeholder view that asks the chat's current view model to
 * unlock the input bar when tapped. The layout is inflated lazily on first use, and
 * addBottomLayout places it into the given container. The text view and the express operation bar
 * holder are looked up from that same layout. The text input, keyboard and option methods do
 * nothing, and onActivityResult never handles a result.
 */
package com.dortefen.bangjob.common.im.view.inputbar

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dortefen.bangjob.R
import com.dortefen.bangjob.common.im.interfaces.ChatPage
import com.dortefen.bangjob.common.im.operation.ExpressOperationBarHolder
import com.dortefen.bangjob.common.im.operation.IExpressOperationBar

/**
 * 输入框占位视图及行为
 */
class FakeInputBar(private val chat: ChatPage) : IInputBar {

    /**
     * Inflated with no parent so addBottomLayout can attach it later; if there is no current view
     * model, a tap does nothing.
     */
    private val rootUI: View by lazy {
        LayoutInflater.from(chat.context())
            .inflate(R.layout.im_input_bar_fake, null, false).apply {
                isClickable = true

                setOnClickListener {
                    chat.currentViewModel?.unLockInputBar()
                }

            }
    }

    private val textView: TextView by lazy {
        rootUI.findViewById(R.id.input_txt)
    }

    private val expressOperationBarHolder : ExpressOperationBarHolder by lazy {
        ExpressOperationBarHolder(rootUI.findViewById<ViewGroup>(R.id.common_chat_input_top_float),chat, true)
    }

    override fun setPrompt(msg: String?) {
        textView.text = msg
    }

    /**
     * Always reads null and ignores writes, since the placeholder holds no typed text.
     */
    override var inputText: String?
        get() = null
        set(value) {}

    override fun hideSoftKeyboard() {

    }

    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }

    override fun initDiscoveryOptions() {

    }

    override fun retractInputOptBar() {

    }

    override fun showMoreLayout() {

    }

    override fun hideInputSendMessage() {

    }

    override fun appendInputText(reEidtContent: String?) {

    }

    override fun addUserCommonTips(content: String?) {

    }

    override val expressOperationBar: IExpressOperationBar?
        get() = expressOperationBarHolder

    override fun addBottomLayout(parent: LinearLayout?) {
        if (parent == null ) return

        // Clears the container first so the placeholder becomes its only child.
        parent.removeAllViewsInLayout()
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        parent.addView(rootUI, params)
    }

    override fun setCommonPhraseState(expand: Boolean) {

    }


}
