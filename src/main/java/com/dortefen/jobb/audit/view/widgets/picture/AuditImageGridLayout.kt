/*
 * Shows a grid with one tile for each audit image and an optional add tile, and passes add, delete
 * and preview taps to a listener. Any change to the data or to the setting rebuilds every child
 * view through updateDisplayData, so the list kept here and the tiles on screen stay in step. A
 * delete removes the item here first and then notifies the listener.
 */
package com.dortefen.jobb.audit.view.widgets.picture

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dortefen.jobb.audit.R
import com.dortefen.jobb.audit.base.listener.NoDoubleClickListener
import com.dortefen.jobb.audit.constant.Config
import com.dortefen.jobb.audit.view.widgets.AdjustGridLayout
import com.dortefen.jobb.audit.view.widgets.base.fresco.JobDraweeView
import com.dortefen.jobb.audit.vo.formbean.AuditFormContentItemVO

class AuditImageGridLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AdjustGridLayout(context, attrs, defStyleAttr) {

    interface OnImageActionListener {
        fun onImageAdded()
        fun onImageDeleted(position: Int)
        fun onImagePreview(imageUrl: String)
    }

    private var listener: OnImageActionListener? = null
    /**
     * setImageData copies the caller's list into this one, so removeImage never changes the
     * caller's list.
     */
    private var imageData: MutableList<AuditFormContentItemVO> = mutableListOf()
    /**
     * By default the grid holds up to 3 images and shows both the add and the delete icons.
     */
    private var mSetting = AuditImageGridSetting(3, true, true)

    fun updateSetting(setting: AuditImageGridSetting) {
        mSetting = setting
        updateDisplayData()
    }

    fun setOnImageActionListener(listener: OnImageActionListener?) {
        this.listener = listener
    }

    fun removeImage(position: Int) {
        if (position in imageData.indices) {
            imageData.removeAt(position)
            updateDisplayData()
        }
    }

    fun setImageData(images: List<AuditFormContentItemVO>?) {
        imageData = images?.toMutableList() ?: mutableListOf()
        updateDisplayData()
    }

    /**
     * The grid is rebuilt from scratch, so the delete buttons get fresh position tags after every
     * removal. With maxImage 3, two images show the add tile and three images do not.
     */
    private fun updateDisplayData() {
        removeAllViews()
        imageData.forEachIndexed { index, imageUrl ->
            addView(createImageView(imageUrl, index))
        }

        // 允许添加且未达到图片上限时显示添加按钮
        if (mSetting.isShowAddIcon && imageData.size < mSetting.maxImage) {
            addView(createAddButtonView())
        }
    }

    private fun createAddButtonView(): View {
        val uploadView = inflate(context, R.layout.zpb_audit_layout_audit_image_item_view_upload, null)
        uploadView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                listener?.onImageAdded()
            }
        })
        return uploadView
    }

    private fun createImageView(imageItem: AuditFormContentItemVO, position: Int): View {
        val view = inflate(context, R.layout.zpb_audit_layout_audit_image_item_view, null)

        val simpleDraweeView = view.findViewById<JobDraweeView>(R.id.img_up_item_audit)
        val delButton = view.findViewById<ImageView>(R.id.img_up_item_aduit_del)

        delButton.visibility = if (mSetting.isShowDelIcon) VISIBLE else GONE
        // The click handler reads back this index. It always matches imageData because every
        // change rebuilds all tiles.
        delButton.tag = position

        val url = Config.getFullPicUrl(imageItem.content)
        val s: String = Uri.parse(url).toString()
        simpleDraweeView.setupViewAutoScale(s)

        delButton.setOnClickListener {
            val pos = it.tag as Int
            // The item is removed before the callback, so the listener sees the shorter list. pos
            // is the index the item had before it was removed.
            removeImage(pos)
            listener?.onImageDeleted(pos)
        }

        view.setOnClickListener {
            // Preview gets the full URL built by Config.getFullPicUrl, not the raw content value.
            listener?.onImagePreview(s)
        }

        return view
    }

}
