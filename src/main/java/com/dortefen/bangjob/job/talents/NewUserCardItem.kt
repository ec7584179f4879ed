/*
 * Shows one benefit row of the new-user card: the constructors inflate the row layout and bind its
 * views, and update paints them from a CardVo. isDisable() controls three things together: whether
 * the content area and status label are enabled, which text colors are used, and whether a click
 * listener is attached. A click first jumps to the card's action, if it has one, and then calls
 * the optional callback the parent passed in.
 */
package com.dortefen.bangjob.job.talents

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.dortefen.bangjob.R
import com.dortefen.client.framework.jump.router.core.ZPRouter
import com.dortefen.hrg.utils.ColorTools
import com.dortefen.hrg.zpwidgets.ShapeTextView

/**
 * Description： 新用户-权益卡片
 */
class NewUserCardItem : RelativeLayout {
    /**
     * The clickable area; its enabled state and listener both follow isDisable().
     */
    private val contentView: View
    private val statusTv: ShapeTextView
    private val titleTv: TextView
    private val subTitleTv: TextView
    private val subTitleIcon: SimpleDraweeView
    /**
     * Each constructor must inflate before the lookups and assign every val, since there is no
     * primary constructor.
     */
    constructor(context: Context): super(context) {
        LayoutInflater.from(context).inflate(R.layout.layout_new_user_card_item, this)
        contentView = findViewById<View>(R.id.card_item_content)
        statusTv = findViewById(R.id.card_item_status)
        titleTv = findViewById(R.id.card_item_title)
        subTitleTv = findViewById(R.id.card_item_subtitle)
        subTitleIcon = findViewById(R.id.card_item_subtitle_icon)
    }
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_new_user_card_item, this)
        contentView = findViewById<View>(R.id.card_item_content)
        statusTv = findViewById(R.id.card_item_status)
        titleTv = findViewById(R.id.card_item_title)
        subTitleTv = findViewById(R.id.card_item_subtitle)
        subTitleIcon = findViewById(R.id.card_item_subtitle_icon)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):
            super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_new_user_card_item, this)
        contentView = findViewById<View>(R.id.card_item_content)
        statusTv = findViewById(R.id.card_item_status)
        titleTv = findViewById(R.id.card_item_title)
        subTitleTv = findViewById(R.id.card_item_subtitle)
        subTitleIcon = findViewById(R.id.card_item_subtitle_icon)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int):
            super(context, attrs, defStyleAttr, defStyleRes) {
        LayoutInflater.from(context).inflate(R.layout.layout_new_user_card_item, this)
        contentView = findViewById<View>(R.id.card_item_content)
        statusTv = findViewById(R.id.card_item_status)
        titleTv = findViewById(R.id.card_item_title)
        subTitleTv = findViewById(R.id.card_item_subtitle)
        subTitleIcon = findViewById(R.id.card_item_subtitle_icon)
    }


    /**
     * Null data returns at once and keeps the previous contents; onCardClick defaults to null, so
     * callers that need no extra action can leave it out.
     */
    fun update(data: CardVo?, onCardClick: (() -> Unit)? = null) {
        if (data == null)
            return

        contentView.isEnabled = !data.isDisable()
        // Null fields become empty strings, which clears text left from an earlier update.
        statusTv.text = data.equityMsg ?: ""
        statusTv.isEnabled = !data.isDisable()
        titleTv.text = data.title ?: ""
        subTitleTv.text = data.subtitle ?: ""

        subTitleIcon.setImageURI(data.getIconUri())

        // On a disabled row the title takes the same color an enabled subtitle uses, and the
        // subtitle takes a different one.
        if (data.isDisable()) {
            titleTv.setTextColor(ColorTools.parseColor("#96A4B5"))
            subTitleTv.setTextColor(ColorTools.parseColor("#ADBBCC"))
        } else {
            titleTv.setTextColor(ColorTools.parseColor("#303740"))
            subTitleTv.setTextColor(ColorTools.parseColor("#96A4B5"))
        }


        // Only enabled rows get a listener. The jump call runs before the callback, so the
        // parent's trace fires after it returns. An empty action skips the jump but still invokes
        // the callback.
        if (!data.isDisable()) {
            contentView.setOnClickListener {
                if (!TextUtils.isEmpty(data.action))
                    ZPRouter.jump(context, data.action)
                onCardClick?.invoke()
            }
        }


    }

}
