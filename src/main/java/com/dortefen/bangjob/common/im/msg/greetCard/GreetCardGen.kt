/*
 * Inflates and binds the greet-card chat item. create inflates the layout and stores a
 * GreetCardViewHolder as the view's tag. bindView fills that holder from the wrapped GreetCardMsg
 * and wires the button. A click sends GreetCardTask with the chat's session info and passes the
 * result to GreetCardSubscriber, which updates the stored message and the button.
 */
package com.dortefen.bangjob.common.im.msg.greetCard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dortefen.bangjob.R
import com.dortefen.bangjob.common.im.interfaces.ChatPage
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator
import com.dortefen.client.framework.base.RxActivity
import com.dortefen.client.framework.component.trace.ZCMTrace
import com.dortefen.client.framework.zlog.page.PageInfo

class GreetCardGen : ItemViewGeneator<GreetCardUIMsg?, GreetCardViewHolder> {

    override fun create(
        pageInfo: PageInfo?,
        context: Context?,
        inflater: LayoutInflater?,
        viewGroup: ViewGroup?, message: GreetCardUIMsg?
    ): View? {
        val view = inflater?.inflate(R.layout.common_chat_greet_card, viewGroup, false)
        // The holder is kept on the tag so that later binds can reuse the views already found.
        view?.tag = GreetCardViewHolder(view)
        return view
    }

    override fun bindView(
        chatPage: ChatPage?,
        vm: GreetCardViewHolder?,
        message: GreetCardUIMsg?
    ) {
        // The show event is logged on every bind, so binding the same card again logs it again.
        ZCMTrace.trace(chatPage?.pageInfo, "zp_invite_card_b_show")
        message?.imMsg?.avatar?.let {
            vm?.header?.setImageURI(message.imMsg?.avatar)
        }
        vm?.title?.text = message?.imMsg?.title
        vm?.subTitle?.text = message?.imMsg?.subTitle
        vm?.content?.text = message?.imMsg?.content
        vm?.btn?.apply {
            text = message?.imMsg?.btnText
            // A null message or flag leaves the button enabled; in the message itself only
            // btnEnable equal to 1 counts as enabled.
            isEnabled = message?.imMsg?.isBtnEnable ?: true
            setOnClickListener { view ->
                ZCMTrace.trace(chatPage?.pageInfo, "zp_invite_card_b_click")
                val subscription = GreetCardTask(chatPage?.friendInfo?.sessionInfo).exeForObservable()
                    .subscribe(GreetCardSubscriber(message, view, chatPage))
                val context = chatPage?.context()
                // The subscription is handed to the activity only when the context is an
                // RxActivity.
                if (context is RxActivity) {
                    (context as RxActivity?)?.addSubscription(subscription)
                }
            }
        }
    }

    override fun getViewType(message: GreetCardUIMsg?): Int = 52

}
