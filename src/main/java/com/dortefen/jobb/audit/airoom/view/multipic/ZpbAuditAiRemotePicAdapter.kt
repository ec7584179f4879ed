/*
 * Binds a list of picture items to RecyclerView rows. Each row shows an image from a local file or
 * a remote URL, a status badge and a delete button. The adapter owns the mutable list: setData
 * replaces its contents and addData appends one item, and both notify the RecyclerView so rows
 * rebind. Each bind shows either a placeholder or the picture with its status, and delete taps go
 * back to the caller as an index.
 */
package com.dortefen.jobb.audit.airoom.view.multipic

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dortefen.hrg.zpwidgets.ShapeConstraintLayout
import com.dortefen.jobb.audit.R
import com.dortefen.jobb.audit.view.widgets.base.fresco.JobDraweeView

/**
 * dataList is internal and mutable, so changes made to it directly are not notified; setData and
 * addData are the paths that keep the rows in sync.
 */
class ZpbAuditAiRemotePicAdapter(
    internal var dataList: MutableList<ZpbAuditAiRemotePicData> = ArrayList(),
    private val onDeleteClickListener: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<ZpbAuditAiRemotePicAdapter.PicViewHolder>() {

    /**
     * Clears and refills the same list instance rather than swapping references, then refreshes
     * every row because no per-item diff is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(newList: List<ZpbAuditAiRemotePicData>) {
        dataList.clear()
        dataList.addAll(newList)
        notifyDataSetChanged()
    }

    fun addData(item: ZpbAuditAiRemotePicData) {
        dataList.add(item)
        // The new item sits at the end, so its index is size - 1; adding to a list of 3 makes it 4
        // long and inserts at index 3.
        notifyItemInserted(dataList.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.zpb_audit_item_ai_remote_pic, parent, false)
        return PicViewHolder(view)
    }

    override fun onBindViewHolder(holder: PicViewHolder, position: Int) {
        // The position is passed through so the delete callback can report which index was tapped.
        holder.bind(dataList[position], position)
    }

    override fun getItemCount(): Int = dataList.size

    inner class PicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val imgPic: JobDraweeView = itemView.findViewById(R.id.zpb_audit_img_pic)

        private val imgStatus: View = itemView.findViewById(R.id.zpb_audit_iv_status)

        private val imgDelete: ImageView = itemView.findViewById(R.id.zpb_audit_img_delete)

        private val imgPlaceHolder: ShapeConstraintLayout = itemView.findViewById(R.id.zpb_audit_ai_pic_placeholder)

        /**
         * Placeholder rows return early, so they get no image load, no delete listener and no
         * status badge.
         */
        fun bind(item: ZpbAuditAiRemotePicData, position: Int) {
            if (item.isPlaceholder()) {
                showPlaceholder(true)
                return
            } else {
                showPlaceholder(false)
            }

            when {
                // A local file that still exists wins over the remote URL; with neither,
                // setupViewAutoScale is not called.
                item.localFile != null && item.localFile.exists() -> {
                    imgPic.setupViewAutoScale("file://${item.localFile.absolutePath}", false)
                }
                item.imageUrl != null -> {
                    imgPic.setupViewAutoScale(item.getFullImageUrl(), false)
                }
            }

            // The lambda captures the position from this bind call, so the index reported is the
            // one the row had when it was last bound.
            imgDelete.setOnClickListener {
                onDeleteClickListener?.invoke(position)
            }

            // Runs after showPlaceholder(false) made the badge visible and overrides it, so any
            // status code not listed here hides the badge entirely.
            when (item.status) {
                ZpbAuditAiRemotePicData.STATUS_WAIT -> {
                    imgStatus.visibility = View.VISIBLE
                    imgStatus.setBackgroundResource(R.drawable.zpb_audit_ai_pic_status_wait)
                }
                ZpbAuditAiRemotePicData.STATUS_SUCCESS -> {
                    imgStatus.visibility = View.VISIBLE
                    imgStatus.setBackgroundResource(R.drawable.zpb_audit_ai_pic_status_succ)
                }
                ZpbAuditAiRemotePicData.STATUS_FAIL -> {
                    imgStatus.visibility = View.VISIBLE
                    imgStatus.setBackgroundResource(R.drawable.zpb_audit_ai_pic_status_fail)
                }
                else -> imgStatus.visibility = View.GONE
            }
        }


        /**
         * Placeholder and picture views are shown one or the other; INVISIBLE rather than GONE
         * keeps each view's space in the layout.
         */
        private fun showPlaceholder(isShow: Boolean) {
            if (isShow) {
                imgPlaceHolder.visibility = View.VISIBLE
                imgDelete.visibility = View.INVISIBLE
                imgStatus.visibility = View.INVISIBLE
                imgPic.visibility = View.INVISIBLE
            } else {
                imgPlaceHolder.visibility = View.INVISIBLE
                imgDelete.visibility = View.VISIBLE
                imgStatus.visibility = View.VISIBLE
                imgPic.visibility = View.VISIBLE
            }
        }


    }
}
