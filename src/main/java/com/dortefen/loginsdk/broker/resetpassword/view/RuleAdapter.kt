/*
 * Shows each composite password rule as a row with its description and a state icon. The rule list
 * is copied into the adapter by setRuleDataSource, and onBindViewHolder chooses the icon from the
 * rule's state. Rows are inflated into RuleViewHolder.
 */
package com.dortefen.loginsdk.broker.resetpassword.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.loginsdk.R
import com.dortefen.loginsdk.broker.resetpassword.CompositeRuleExtend

class RuleAdapter : RecyclerView.Adapter<RuleViewHolder>() {

    /**
     * Holds its own copy of the element references, so later changes to the caller's list do not
     * show until setRuleDataSource is called again.
     */
    private val mDataSource = ArrayList<CompositeRuleExtend>()

    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    fun getItem(position: Int): CompositeRuleExtend? {
        if (position in 0 until itemCount) {
            return mDataSource[position]
        }
        return null
    }

    override fun getItemCount(): Int {
        return mDataSource.size
    }

    fun setRuleDataSource(dataSource: ArrayList<CompositeRuleExtend>?) {
        // A null or empty list is ignored, so the previous rows stay.
        if (dataSource.isNullOrEmpty()) return
        mDataSource.clear()
        mDataSource.addAll(dataSource)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RuleViewHolder, position: Int) {
        getItem(position)?.let { ex ->
            val compositeRule = ex.compositeRule
            holder.mTvRule?.text = compositeRule.description
            // For example, state 2 shows the pass icon. Any value other than 0, 1 or 2 leaves the
            // image as it was.
            if (compositeRule.validateByFrontend) {
                // rule state: 0 normal, 1 warning, 2 pass
                when (ex.mRuleSate) {
                    0 -> {
                        holder.mIvRuleState?.setImageResource(R.drawable.loginsdk_password_rule_normal)
                    }
                    1 -> {
                        holder.mIvRuleState?.setImageResource(R.drawable.loginsdk_password_rule_waring)
                    }
                    2 -> {
                        holder.mIvRuleState?.setImageResource(R.drawable.loginsdk_password_rule_pass)
                    }
                }
            } else {
                // Rules not checked on the client show no icon at all.
                holder.mIvRuleState?.setImageDrawable(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {

        // attachToRoot is false because RecyclerView adds the row itself.
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.loginsdk_password_rule_item_layout, parent, false)
        return RuleViewHolder(inflate)
    }
}
