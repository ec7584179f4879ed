/*
 * Shows survey options as a single-choice list in a RecyclerView and reports each new choice to a
 * listener. The constructor copies the given items and takes the first one marked checked as the
 * current selection. Each bound row shows the item text and is marked selected when the item is
 * checked. A click on a different row unchecks the old item, checks the new one, redraws both rows
 * and then calls the listener. The items' checked flags and selectedPosition together hold the
 * selection state.
 */
package com.dortefen.client.module.number.publish.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.bean.PublishSurvey

class SurveyAdapter(
    context: Context,
    items: MutableList<PublishSurvey.PublishSurveyList.PublishSurveyBean.PublishSurveyItem>?,
    private val listener: OnTagClickListener?
) :
    RecyclerView.Adapter<SurveyAdapter.TagViewHolder>() {
    /**
     * This is the adapter's own list, so adding to or removing from the caller's list does not
     * change the rows. The item objects are shared, though, so checked flags set here also show in
     * the caller's objects.
     */
    private val items: MutableList<PublishSurvey.PublishSurveyList.PublishSurveyBean.PublishSurveyItem> =
        ArrayList()
    private val inflater: LayoutInflater
    /**
     * Index of the checked item, or -1 when no item is checked.
     */
    private var selectedPosition: Int = -1


    init {
        if (items != null) {
            this.items.addAll(items)
            // The loop stops at the first checked item. For example, if items 1 and 3 are checked,
            // selectedPosition becomes 1.
            for (i in items.indices) {
                if (items[i].isChecked) {
                    selectedPosition = i
                    break
                }
            }
        }
        inflater = LayoutInflater.from(context)
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val view = inflater.inflate(R.layout.cm_number_publish_questionnaire_item, parent, false)
        return TagViewHolder(view)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    /**
     * Returns a snapshot list, so changing that list does not touch the adapter. The items in it
     * are the same objects, so their flags show the current choice.
     */
    fun getItems(): List<PublishSurvey.PublishSurveyList.PublishSurveyBean.PublishSurveyItem> {
        return items.toList()
    }

    inner class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(R.id.tv_item)

        fun bind(item: PublishSurvey.PublishSurveyList.PublishSurveyBean.PublishSurveyItem, position: Int) {
            textView.text = item.text
            // The row's selected state follows isChecked, so each notifyItemChanged redraws the
            // row with the item's current flag.
            textView.setSelected(item.isChecked)
            // Each bind replaces the row's click listener, so the item and position it uses come
            // from that row's latest binding.
            itemView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    handleItemClick(item,position)
                }
            })
        }

        private fun handleItemClick(item: PublishSurvey.PublishSurveyList.PublishSurveyBean.PublishSurveyItem, position: Int){
            // Clicking the row that is already chosen does nothing and does not call the listener
            // again.
            if (position == selectedPosition) {
                return  // 如果点击的是已选中的标签，不做处理
            }

            // 取消之前选中的标签
            if (selectedPosition != -1) {
                // getOrNull skips an index past the end of the list. The old row is redrawn so it
                // loses its selected look.
                items.getOrNull(selectedPosition)?.isChecked = false
                notifyItemChanged(selectedPosition)
            }

            // 标记当前点击的标签为选中
            item.isChecked = true
            selectedPosition = position
            notifyItemChanged(position)

            // 触发回调
            if (listener != null) {
                listener.onItemClick(itemView, item, position)
                // showOrHideEdit gets true only when the clicked item's id is "98", and false for
                // any other item.
                listener.showOrHideEdit(item.id == "98")
            }
        }


    }

    /**
     * Implemented by the host. Both methods run after the selection has been updated, and
     * onItemClick runs first.
     */
    interface OnTagClickListener {
        fun onItemClick(view: View?, item: PublishSurvey.PublishSurveyList.PublishSurveyBean.PublishSurveyItem, position: Int)

        fun showOrHideEdit(isShow: Boolean)
    }
}
