/*
 * Shows a bottom dialog that fetches unfit reasons through UnFitReasonTask and lists them in a
 * two-column grid, where the user highlights one and then commits or closes. Tapping a row only
 * stores it in selectItemData and rebinds the grid. The commit button passes that selection,
 * possibly null, to onItemSelectCb, and the close button calls onUserCancelCb; both then dismiss.
 * Back presses and outside taps are disabled, so the user leaves through these buttons. Exposure,
 * close and submit events are traced under this dialog's page name.
 */
package com.dortefen.zpb.resume.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.zpb.resume.R
import com.dortefen.zpb.resume.common.log.PageInfo
import com.dortefen.zpb.resume.common.view.dialog.BaseBottomDialog
import com.dortefen.zpb.resume.deliver.task.UnFitReasonData
import com.dortefen.zpb.resume.deliver.task.UnFitReasonTask
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Deprecated("已弃用,请使用 com.dortefen.zpb.resume.helper.mark.MarkHelper")
class UnFitReasonDialog(context: Context,
                        private val onItemSelectCb: ((data: UnFitReasonData?) -> Unit)? = null,
                        private val onUserCancelCb: (() -> Unit)? = null) : BaseBottomDialog(context), ITracePage {

    private inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv = itemView as ShapeTextView

        init {
            itemView.setOnClickListener {
                // The tag is set on each bind, so a tap acts on the item this row currently shows;
                // rows bound past the list carry null and are ignored.
                val data = it.tag
                if (data is UnFitReasonData) {
                    onItemSelect(data)
                }
            }
        }
    }

    private inner class Adapter : RecyclerView.Adapter<VH>() {
        val data = ArrayList<UnFitReasonData>()

        fun update(list: List<UnFitReasonData>) {
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * Positions outside the list give null instead of throwing.
         */
        private fun getData(position: Int): UnFitReasonData? {
            if (position in 0..data.lastIndex) return data[position]
            return null
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(LayoutInflater.from(parent.context)
                    .inflate(R.layout.zpb_resume_mark_unfit_reason_item_layout, parent, false))
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val data = getData(position)
            holder.itemView.tag = data
            data ?: return
            holder.tv.text = data.desc ?: ""
            // Compared using UnFitReasonData's equals; onItemSelect rebinds every row, so the old
            // highlight clears as the new one appears.
            holder.tv.isSelected = data == selectItemData
        }

    }

    /**
     * Stays null until a row is tapped, and commit passes it on unchanged.
     */
    private var selectItemData: UnFitReasonData? = null
    private val rv: RecyclerView
    private val adapter: Adapter

    init {
        setContentView(R.layout.zpb_resume_mark_unfit_reason_dialog)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The exposure event fires in the constructor, before show() is called.
        ZpTrace.build(this@UnFitReasonDialog, "b_intention_list_deliver_feedback_popup_reason_expo",
                "zp_b_intention_list_deliver").trace()
        findViewById<View>(R.id.mark_unfit_close_btn)?.setOnClickListener {
            onUserCancelCb?.invoke()
            ZpTrace.build(this@UnFitReasonDialog, "b_intention_list_deliver_feedback_popup_reason_close_click",
                    "zp_b_intention_list_deliver").trace()
            dismiss()
        }
        findViewById<View>(R.id.mark_unfit_commit_btn)?.setOnClickListener {
            onItemSelectCb?.invoke(selectItemData)
            ZpTrace.build(this@UnFitReasonDialog, "b_intention_list_deliver_feedback_popup_reason_submit_click",
                    "zp_b_intention_list_deliver").trace()
            dismiss()
        }

        // Construction throws if the layout lacks mark_unfit_rv.
        rv = findViewById(R.id.mark_unfit_rv)!!
        adapter = Adapter()
        rv.adapter = adapter
        rv.layoutManager = GridLayoutManager(context, 2)
        loadData()
    }

    private fun loadData() {
        // The request runs on the io scheduler, and the result comes back on the main thread,
        // where the adapter may update views.
        addDisposable(UnFitReasonTask().exec1()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A null or empty reason list leaves the grid empty; a failed request is only
                    // logged.
                    if (!it.improperReason.isNullOrEmpty()) {
                        adapter.update(it.improperReason)
                    }
                }, Logger::e))
    }

    private fun onItemSelect(itemData: UnFitReasonData) {
        selectItemData = itemData
        adapter.notifyDataSetChanged()
    }

    override fun getTracePageName(): String {
        return PageInfo(context, this).toPageInfoName()
    }
}
