/*
 * Shows a vertical, single-choice list of jobs that always starts with a built-in "全部职位" (all
 * jobs) entry. update() rebuilds the backing list, and DataAdapter renders each row. A row is
 * highlighted when its infoId matches the current selection. A click reads the row's JobInfoVO
 * from the view tag, stores it through setSelect and then calls onItemClickListener. When no job
 * is selected, getSelect falls back to the all-jobs entry, so that row shows as chosen.
 */
package com.dortefen.zpb.imchatquick.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.zpb.imchatquick.R
import com.dortefen.zpb.imchatquick.vo.JobInfoVO

class SelectJobInfoRV : RecyclerView {

    /**
     * Null means no explicit choice; getSelect then reports mAllSelectJob, so the all-jobs row is
     * treated as selected.
     */
    private var _selectJob: JobInfoVO? = null

    private val mData = arrayListOf<JobInfoVO>()

    /**
     * Sentinel row with infoId "-100"; selection checks compare infoId, never object identity.
     */
    private val mAllSelectJob = JobInfoVO((-100).toString(), "全部职位", "")

    var onItemClickListener: ((View, JobInfoVO) -> Unit)? = null

    constructor(context: Context) : super(context) {
        setup(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup(context)
    }

    fun setSelect(item: JobInfoVO?) {
        _selectJob = item
    }

    private fun getSelect(): JobInfoVO {
        return _selectJob ?: mAllSelectJob
    }

    /**
     * The sentinel is always inserted at index 0 after the real entries, so the list is never
     * empty; for example, null or empty input yields exactly one row, and two jobs yield three
     * rows.
     */
    fun update(data: List<JobInfoVO>?) {
        mData.clear()
        if (!data.isNullOrEmpty()) {
            mData.addAll(data.filterNotNull())
        }
        mData.add(0, mAllSelectJob)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Any job whose infoId is "-100" also counts as the all-jobs choice, because only ids are
     * compared.
     */
    fun isSelectAll(): Boolean {
        return getSelect().infoId == mAllSelectJob.infoId
    }

    private fun setup(context: Context) {
        adapter = DataAdapter()
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    private inner class Holder(root: View) : ViewHolder(root) {

        val mTv: TextView = root.findViewById(R.id.select_job_item_tv)
        val mRight: View = root.findViewById(R.id.select_job_item_right)
    }

    private inner class DataAdapter : Adapter<Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_item_select_job,
                    parent,
                    false
                )
            ).apply {
                // The listener is attached once per holder and reads the tag set in
                // onBindViewHolder, so a recycled holder reports the item it currently shows.
                itemView.setOnClickListener {
                    val infoVO = it.tag
                    if (infoVO is JobInfoVO) {
                        setSelect(infoVO)

                        onItemClickListener?.invoke(it, infoVO)
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val vo = mData[position]

            holder.mTv.text = vo.displayName()

            // 选中时, 右侧icon显示对勾
            if (TextUtils.equals(vo.infoId, getSelect().infoId)) {
                holder.mTv.setTextColor(context.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color))
                holder.mRight.visibility = View.VISIBLE
            } else {
                holder.mTv.setTextColor(context.resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d2_color))
                holder.mRight.visibility = View.GONE
            }
            // The click handler in onCreateViewHolder depends on this tag; without it, clicks are
            // ignored.
            holder.itemView.tag = vo
        }

    }
}
