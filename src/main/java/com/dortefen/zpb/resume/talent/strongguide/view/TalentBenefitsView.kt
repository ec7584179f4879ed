/*
 * Shows a title and a three-column grid of benefit entries, each with an icon and a caption, that
 * open their router link when tapped. Callers push data through updateTitle and updateRv. The
 * adapter keeps its own copy of the list, and each row's tag carries the bound item to its click
 * handler.
 */
package com.dortefen.zpb.resume.talent.strongguide.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.hrg.api.router.ZPRouterProvider
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.common.view.widgets.JobDraweeView
import com.dortefen.zpb.resume.talent.strongguide.BenefitItem
import com.dortefen.zpb.resume.util.extension.getDp
import com.dortefen.zpb.resume.widget.GridSpaceItemDecoration

class TalentBenefitsView @JvmOverloads constructor(
    val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {
    /**
     * Must stay above the findViewById initializers below, because Kotlin runs init blocks and
     * property initializers in source order, so the layout has to be inflated first.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.zpb_resume_view_talent_benefits, this)
    }

    private val tvTitle: TextView = findViewById(R.id.tv_strong_guide_benefits_title)
    private val rv: RecyclerView = findViewById(R.id.rv_strong_guide_benefits)

    private val adapter = Adapter()
    fun updateTitle(title: String?) {
        tvTitle.text = title
    }

    fun updateRv(list: List<BenefitItem>?) {
        // A null list returns early and the grid keeps what it last showed; an empty list clears
        // it.
        if (list == null) return
        adapter.update(list)
    }

    init {
        rv.adapter = adapter
        rv.layoutManager = GridLayoutManager(context, 3)
        rv.addItemDecoration(GridSpaceItemDecoration(3, 10.getDp(), 0.getDp()))
    }

    private inner class Adapter : RecyclerView.Adapter<VH>() {
        val data = arrayListOf<BenefitItem>()

        /**
         * Copies the items and redraws every row, so later changes to the caller's list only show
         * after another update.
         */
        fun update(list: List<BenefitItem>) {
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.zpb_resume_view_talent_benefit_item, parent, false)
            )
        }

        override fun getItemCount(): Int = data.size
        private fun getData(position: Int): BenefitItem? {
            val index = position
            return if (index in 0 until data.size) {
                data[index]
            } else null
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val itemData = getData(position)
            // Set before the null check so a position without data gets a null tag and its tap
            // does nothing, instead of acting on a stale item.
            holder.itemView.tag = itemData
            itemData ?: return
            holder.benefitIcon?.setupViewAutoSize(itemData.icon)
            holder.benefitText?.text = itemData.title
        }
    }


    private inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var benefitIcon = itemView.findViewById<JobDraweeView>(R.id.iv_benefit_icon)
        var benefitText = itemView.findViewById<TextView>(R.id.tv_benefit_text)

        /**
         * Attached once per holder; it reads the tag at tap time, so it follows whatever was last
         * bound, and navigates only for a non-blank routerUrl.
         */
        init {
            itemView.setOnClickListener {
                (itemView.tag as? BenefitItem)?.let { model ->
                    model.routerUrl?.let { routeUrl ->
                        if (routeUrl.isNotBlank()) {
                            ZPRouterProvider.jump(context, routeUrl)
                        }
                    }
                }

            }
        }
    }
}
