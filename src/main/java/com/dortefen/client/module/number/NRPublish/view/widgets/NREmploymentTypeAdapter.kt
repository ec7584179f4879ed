/*
 * Shows employment-type options as selectable cards and passes taps to a listener that is
 * registered on the adapter. The selection is not stored on each item: the adapter keeps one
 * option id in selectedOptionId, and every row compares its own optionId with it. That comparison
 * sets the card background, the check icon and whether the warning shows. A tap only passes the
 * option on, and nothing here changes the selection, so the highlight moves only when a caller
 * assigns selectedOptionId.
 */
package com.dortefen.client.module.number.NRPublish.view.widgets

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dortefen.client.module.number.common.bean.PublishJobRequireVo
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder

/**
 * Adapter for employment type card options.
 */
class NREmploymentTypeAdapter(context: Context) :
    BaseRecyclerAdapter<PublishJobRequireVo.EmploymentTypeOption?>(context) {

    /**
     * Assigning this calls notifyDataSetChanged, so every visible card binds again; null or an
     * empty string means no card is selected.
     */
    var selectedOptionId: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    interface OnEmploymentOptionClick {
        fun onClick(option: PublishJobRequireVo.EmploymentTypeOption?)
    }

    private var optionClick: OnEmploymentOptionClick? = null

    fun setOnEmploymentOptionClick(listener: OnEmploymentOptionClick?) {
        this.optionClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val view: View = mInflater.inflate(R.layout.zpb_publish_require_employment_type_item, parent, false)
        return EmploymentHolder(view)
    }

    private inner class EmploymentHolder(itemView: View) :
        BaseViewHolder<PublishJobRequireVo.EmploymentTypeOption?>(itemView) {

        private val cardContainer: View = findViewById(R.id.cm_number_emp_item_card)
        private val iconIv: ImageView = findViewById(R.id.iv_icon)
        private val titleTv: TextView = findViewById(R.id.cm_number_emp_item_title)
        private val descTv: TextView = findViewById(R.id.cm_number_emp_item_desc)
        private val warningTv: TextView = findViewById(R.id.cm_number_emp_item_warning)

        init {
            // The listener and data are both read when the card is tapped, so a listener set later
            // still gets taps and a reused holder reports the option it was bound to last.
            cardContainer.setOnClickListener { optionClick?.onClick(data) }
        }

        override fun onBind(data: PublishJobRequireVo.EmploymentTypeOption?, position: Int) {
            super.onBind(data, position)
            // A null option stops after the base binding, so none of the card's views are updated.
            if (data == null) {
                return
            }
            titleTv.text = data.title
            descTv.text = data.desc ?: ""
            // With selectedOptionId "a", only the option whose optionId is "a" is selected; a null
            // id on both sides is not treated as a match because of the empty check.
            val selected =
                !TextUtils.isEmpty(selectedOptionId) && TextUtils.equals(selectedOptionId, data.optionId)
            cardContainer.isSelected = selected
            cardContainer.setBackgroundResource(
                if (selected) R.drawable.zpb_publish_require_option_bg_selected
                else R.drawable.zpb_publish_require_option_bg_normal
            )
            iconIv.setImageResource(
                if (selected) R.drawable.zpb_publish_ic_map_item_select
                else R.drawable.zpb_publish_ic_map_item_unselect
            )

            // showFeeModule being null counts the same as false here; every other case hides the
            // warning, so a reused row never keeps an old one.
            if (selected && data.showFeeModule != true && !TextUtils.isEmpty(data.warningText)) {
                warningTv.text = data.warningText
                warningTv.visibility = View.VISIBLE
            } else {
                warningTv.visibility = View.GONE
            }
        }
    }
}
