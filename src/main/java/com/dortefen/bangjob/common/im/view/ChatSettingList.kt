/*
 * A vertical list view that shows chat setting rows and reports taps on them. update replaces the
 * backing list and refreshes the adapter. Each constructor calls setup, which installs the adapter
 * and a vertical linear layout manager. The adapter binds each title and hides the divider on the
 * first row. It stores the row's item in the view tag, so the holder's click handler can pass that
 * item to onItemClickListener.
 */
package com.dortefen.bangjob.common.im.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.bangjob.R

/***
 * 在线聊天设置页，数据列表
 *
 */
class ChatSettingList : RecyclerView {

    private val mData = ArrayList<ChatSettingItemVo>()

    var onItemClickListener: ((View, itemVo: ChatSettingItemVo?) -> Unit)? = null

    constructor(context: Context) : super(context) {
        setup(context)
    }

    fun update(data: List<ChatSettingItemVo?>?) {

        // Null entries are dropped, so adapter positions line up with non-null items only; a null
        // or empty list clears every row.
        mData.clear()
        if (!data.isNullOrEmpty()) {
            mData.addAll(data.filterNotNull())
        }
        adapter?.notifyDataSetChanged()

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup(context)
    }


    private fun setup(context: Context) {

        adapter = DataAdapter()

        layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }

    }


    private inner class DataAdapter : RecyclerView.Adapter<Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {

            val item = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_im_chat_setting_item, parent, false)
            return Holder(item)

        }

        override fun getItemCount(): Int {
            return mData.size
        }

        /**
         * Returns null for out-of-range positions, so binding shows an empty title instead of
         * throwing.
         */
        private fun safeGet(index: Int): ChatSettingItemVo? {
            return if (index >= 0 && index < mData.size) mData[index] else null
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {

            val vo = safeGet(position)
            // The divider line shows only above rows after the first, so a three-row list shows
            // two lines.
            holder.line.visibility = if (position > 0) View.VISIBLE else View.GONE

            holder.title.text = vo?.title ?: ""

            // The click handler reads this tag when tapped, so a recycled holder reports the item
            // it is currently bound to.
            holder.item.tag = vo
        }

    }


    private inner class Holder(val item: View) : RecyclerView.ViewHolder(item) {

        val line: View = item.findViewById(R.id.chat_setting_item_line)
        val title: TextView = item.findViewById(R.id.chat_setting_item_title)

        init {
            item.setOnClickListener { v ->
                onItemClickListener?.invoke(v, v.tag as? ChatSettingItemVo)
            }

        }

    }


}
