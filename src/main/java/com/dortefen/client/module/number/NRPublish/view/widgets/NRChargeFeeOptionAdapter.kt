/*
 * Lists charge-fee options by name and marks each option whose optionId equals selectedOptionId
 * with a check icon and the selected text state. A row click only passes that row's option to
 * OnChargeFeeOptionClick and does not change the selection. The caller sets selectedOptionId,
 * which redraws every row.
 */
package com.dortefen.client.module.number.NRPublish.view.widgets

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dortefen.client.module.number.common.bean.PublishJobRequireVo.ChargeFeeOption
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder

/**
 * 收费标准选项列表适配器，使用 zpb_publish_require_charge_fee_item 布局。
 */
class NRChargeFeeOptionAdapter(context: Context) :
    BaseRecyclerAdapter<ChargeFeeOption>(context) {

    private var optionClick: OnChargeFeeOptionClick? = null

    var selectedOptionId: String? = null
        set(value) {
            field = value
            // Rebinds every row, because the old and new selected rows are not tracked separately.
            notifyDataSetChanged()
        }

    fun setOnChargeFeeOptionClick(listener: OnChargeFeeOptionClick?) {
        optionClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        ChargeFeeHolder(
            mInflater.inflate(
                R.layout.zpb_publish_require_charge_fee_item,
                parent,
                false
            )
        )

    private inner class ChargeFeeHolder(itemView: View) :
        BaseViewHolder<ChargeFeeOption>(itemView) {

        private val nameTv: TextView = itemView.findViewById(R.id.cm_number_charge_item_name)
        private val tagSelect: ImageView = itemView.findViewById(R.id.layout_tag_select_btn)

        init {
            itemView.setOnClickListener {
                // Reports the holder's data from the base holder, which can be null, so listeners
                // must handle a null option.
                optionClick?.onClick(data)
            }
        }

        override fun onBind(data: ChargeFeeOption?, position: Int) {
            super.onBind(data, position)
            if (data == null) return

            nameTv.text = data.optionName
            // A null or empty selectedOptionId selects nothing; with "a" selected, option "a"
            // shows the check icon and option "b" hides it with GONE.
            val selected = !TextUtils.isEmpty(selectedOptionId) &&
                    TextUtils.equals(selectedOptionId, data.optionId)
            nameTv.isSelected = selected
            tagSelect.visibility = if (selected) View.VISIBLE else View.GONE
        }
    }

    fun interface OnChargeFeeOptionClick {
        fun onClick(option: ChargeFeeOption?)
    }
}
