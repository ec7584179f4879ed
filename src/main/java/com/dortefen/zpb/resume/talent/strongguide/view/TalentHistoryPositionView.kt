/*
 * Shows a titled vertical list of postings, each with a title, a detail line and an action button.
 * Tapping the button opens the item's router link and, when a trace page is set, records a click
 * event. updateUI stores the whole info object, sets the title and feeds the list to the adapter.
 * The stored info supplies the log parameters for that event, and row tags carry the bound item to
 * the button listener.
 */
package com.dortefen.zpb.resume.talent.strongguide.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.api.router.ZPRouterProvider
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.talent.strongguide.PublishRecommendItem
import com.dortefen.zpb.resume.util.extension.getDp
import com.dortefen.zpb.resume.widget.SpaceItemDecoration

class TalentHistoryPositionView @JvmOverloads constructor(
    val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {
    /**
     * Must run before the findViewById initializers below, since initializers and init blocks
     * execute in source order.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.zpb_resume_view_strong_guide_history, this)
    }

    /**
     * While null, button taps still navigate but send no trace event.
     */
    var iTracePage: ITracePage? = null
    private val tvTitle: TextView = findViewById(R.id.tv_strong_guide_history_title)
    private val rv: RecyclerView = findViewById(R.id.rv_strong_guide_history)

    private val adapter = Adapter()


    /**
     * Read at click time, so an event carries the logParams of the latest updateUI call, not of
     * the call that bound the row.
     */
    private var mInfo:TalentStrongGuideHistoryPositionInfo?=null
    /**
     * A null info clears the title but leaves the list as it was, and so does an info whose list
     * is null.
     */
    fun updateUI(info: TalentStrongGuideHistoryPositionInfo?) {
        mInfo = info
        tvTitle.text = info?.title
        info?.list?.let {
            adapter.update(it)
        }
    }

    init {
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(context)
        // Passes 10dp as the third of the four spacing values and zero for the rest.
        rv.addItemDecoration(SpaceItemDecoration(0.getDp(), 0.getDp(), 10.getDp(), 0.getDp()))
    }


    private inner class Adapter : RecyclerView.Adapter<VH>() {
        val data = arrayListOf<PublishRecommendItem>()

        fun update(list: List<PublishRecommendItem>) {
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.zpb_resume_view_talent_history_item, parent, false)
            )
        }

        override fun getItemCount(): Int = data.size
        private fun getData(position: Int): PublishRecommendItem? {
            val index = position
            return if (index in 0 until data.size) {
                data[index]
            } else null
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val itemData = getData(position)
            // Assigned before the null check so a position without data leaves a null tag and the
            // button does nothing.
            holder.itemView.tag = itemData
            itemData ?: return
            holder.jobTitle.text = itemData.title
            holder.jobDetail.text = itemData.getJobDetail()
            holder.jobBtnAction.text = itemData.buttonText
        }
    }


    private inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val jobTitle: TextView = itemView.findViewById(R.id.tv_job_title)
        val jobDetail: TextView = itemView.findViewById(R.id.tv_job_detail)
        val jobBtnAction: ShapeTextView = itemView.findViewById(R.id.tv_btn_action)

        init {
            // Only the button reacts, not the whole row. The trace sits inside the routerUrl
            // check, so a null routerUrl skips both the jump and the event, while a blank one
            // still logs without navigating.
            jobBtnAction.setOnClickListener {
                (itemView.tag as? PublishRecommendItem)?.let { model ->
                    model.routerUrl?.let { routeUrl ->
                        if (routeUrl.isNotBlank()) {
                            ZPRouterProvider.jump(context, routeUrl)
                        }
                        iTracePage?.let {
                            val map1 = mInfo?.logParams
                            // The stored logParams are serialized to JSON and sent as ex1.
                            ZpTrace.build(it, "zp_b_find_talents_kszp_click", "zp_b_find_talents")
                                .withEx1(JsonUtils.toJson(map1)).trace()
                        }
                    }
                }
            }
        }
    }
}
