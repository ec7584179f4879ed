package com.dortefen.bangjob.job.mainmsg.talklistpage

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.dortefen.bangjob.R
import com.dortefen.bangjob.databinding.LayoutTalkListFilterWidgetBinding

/**
 * 会话列表筛选条：全部、已交换、待交换、未读；除“全部”外可多选，全部条件同时满足
 */
class TalkListFilterWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    enum class FilterConfigVO {
        EXCHANGE,
        TO_EXCHANGE,
        UNREAD
    }

    private val binding = LayoutTalkListFilterWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    private val selected = LinkedHashSet<FilterConfigVO>()

    var onFilterSelected: ((List<FilterConfigVO>) -> Unit)? = null

    init {
        binding.filterAllTv.setOnClickListener {
            selected.clear()
            onChanged()
        }
        binding.filterExchange.setOnClickListener { toggle(FilterConfigVO.EXCHANGE) }
        binding.filterToExchange.setOnClickListener { toggle(FilterConfigVO.TO_EXCHANGE) }
        binding.filterUnread.setOnClickListener { toggle(FilterConfigVO.UNREAD) }
        binding.filterAllTv.setText(R.string.im_talk_filter_all)
        binding.filterExchange.setText(R.string.im_talk_filter_exchange)
        binding.filterToExchange.setText(R.string.im_talk_filter_to_exchange)
        setUnReadNum(0)
        updateSelect()
    }

    private fun toggle(config: FilterConfigVO) {
        if (!selected.remove(config)) {
            selected.add(config)
        }
        onChanged()
    }

    private fun onChanged() {
        updateSelect()
        onFilterSelected?.invoke(selected.toList())
    }

    private fun updateSelect() {
        mark(binding.filterAllTv, selected.isEmpty())
        mark(binding.filterExchange, FilterConfigVO.EXCHANGE in selected)
        mark(binding.filterToExchange, FilterConfigVO.TO_EXCHANGE in selected)
        mark(binding.filterUnread, FilterConfigVO.UNREAD in selected)
    }

    private fun mark(view: TextView, isSelected: Boolean) {
        view.isSelected = isSelected
        view.setTextColor(if (isSelected) Color.parseColor("#09D57F") else Color.parseColor("#666666"))
    }

    fun setUnReadNum(num: Int) {
        binding.filterUnread.text = if (num > 0) {
            context.getString(R.string.im_talk_filter_unread_num, if (num > 99) "99+" else num.toString())
        } else {
            context.getString(R.string.im_talk_filter_unread)
        }
    }
}
