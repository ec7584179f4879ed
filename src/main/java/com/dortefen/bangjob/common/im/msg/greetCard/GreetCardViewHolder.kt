/*
 * Finds the greet-card item views once from the inflated root so that binding can reuse them. Of
 * the shared ViewHolder lookups only the time text is exposed; send-failure, portrait, status and
 * background all return null.
 */
package com.dortefen.bangjob.common.im.msg.greetCard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.dortefen.bangjob.R
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator

class GreetCardViewHolder(val root: View) : ItemViewGeneator.ViewHolder {

    /**
     * findViewById returns null when the layout lacks the id, which the nullable fields and the
     * safe calls in binding allow for.
     */
    var header: SimpleDraweeView? = root.findViewById(R.id.greet_card_header_sdv)
    var title: TextView? = root.findViewById(R.id.greet_card_title_tv)
    var subTitle: TextView? = root.findViewById(R.id.greet_card_subTitle_tv)
    var content: TextView? = root.findViewById(R.id.greet_card_content_tv)
    var btn: TextView? = root.findViewById(R.id.greet_card_btn_tv)
    var time: TextView? = root.findViewById(R.id.common_chat_message_list_time_text)

    override fun getTimeTextView(): TextView? = time

    override fun getIsSendFailView(): View? = null

    override fun getHeadPortrait(): SimpleDraweeView? = null

    override fun getOtherShowedStatus(): TextView? = null

    override fun getBackground(): ViewGroup? = null

}
