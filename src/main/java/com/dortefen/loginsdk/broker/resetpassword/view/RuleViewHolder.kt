/*
 * Looks up and keeps the two views of a password rule row.
 */
package com.dortefen.loginsdk.broker.resetpassword.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.loginsdk.R

class RuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var mTvRule: TextView? = null

    var mIvRuleState: ImageView? = null

    /**
     * The lookup runs once per holder; either field is null if the layout lacks that id.
     */
    init {
        mTvRule = itemView.findViewById(R.id.tv_rule)
        mIvRuleState = itemView.findViewById(R.id.iv_rule_state)
    }
}
