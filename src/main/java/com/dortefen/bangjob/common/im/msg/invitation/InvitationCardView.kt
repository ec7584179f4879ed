/*
 * Shows a chat card inviting a job seeker to send a resume. Inflating the card layout into this
 * view gives it three text rows, and update later fills them, falling back to built-in default
 * title and content text.
 */
package com.dortefen.bangjob.common.im.msg.invitation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dortefen.bangjob.R

/**
 * 求职者沟通职位卡片
 */
class InvitationCardView : ConstraintLayout {

    private val cardTitleTv: TextView
    private val cardContentTv: TextView
    private val cardBottomTv: TextView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * The layout is attached to this view, so findViewById can find the three rows. The fields
     * must be assigned here before update reads them.
     */
    init {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_chat_card_send_invitation, this, true)
        cardTitleTv = findViewById(R.id.card_title_tv)
        cardContentTv = findViewById(R.id.card_content_tv)
        cardBottomTv = findViewById(R.id.card_bottom_tv)
    }

    /**
     * The texts are posted to the view's message queue and set later on the UI thread. A null
     * data, or a null title or content, falls back to the default text. A null job leaves the
     * bottom row as the prefix alone.
     */
    fun update(data: SimpleJobCardVo?, job: String?) {
        post {
            cardTitleTv.text = data?.title?:  "邀请投递简历";
            cardContentTv.text = data?.content?: "觉得您非常合适，想要查看您的简历，和您进一步沟通"
            cardBottomTv.text = "沟通职位-${job ?: ""}"
        }
    }
}
