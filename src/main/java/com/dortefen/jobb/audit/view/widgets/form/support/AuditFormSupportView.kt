/*
 * Shows one support-material field bound to an AuditFormSupportBean: a title, the chosen
 * material's name or a tip, a sample link and an image upload view. The name text, the space
 * beside it and the select text each open an option dialog. The picked id is written into the
 * bean, the whole bean is sent to the adapter listener, and the UI is redrawn from the bean. Image
 * edits from the upload view replace the matching entry in supportContentList, and the whole bean
 * is then sent to the listener. updateUi must be called first: until then mData is null, so dialog
 * taps do nothing.
 */
package com.dortefen.jobb.audit.view.widgets.form.support

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dortefen.hrg.utils.log.Logger
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.jobb.audit.R
import com.dortefen.jobb.audit.base.listener.NoDoubleClickListener
import com.dortefen.jobb.audit.utils.extension.setTextEmptyGone
import com.dortefen.jobb.audit.view.auditform.AuditFormAdapter
import com.dortefen.jobb.audit.view.auditform.listener.FormDataChangeListener
import com.dortefen.jobb.audit.view.widgets.dialog.AuditDemoDialog
import com.dortefen.jobb.audit.view.widgets.form.AuditFormsView
import com.dortefen.jobb.audit.view.widgets.picture.AuditImageUploadView
import com.dortefen.jobb.audit.view.widgets.picture.AuditSupportOptionData
import com.dortefen.jobb.audit.view.widgets.picture.AuditSupportOptionDialog
import com.dortefen.jobb.audit.vo.formbean.AuditFormItemVo
import com.dortefen.jobb.audit.vo.formbean.AuditFormSupportBean

/**
 * 辅助材料
 */
class AuditFormSupportView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Shown in the name slot when no material is selected and supportContentTips is null or blank.
     */
    private val DEFAULT_TIP = "选择辅助材料，并上传照片"

    private val tvTitleView: ShapeTextView
    private var mData: AuditFormSupportBean? = null

    private val tvNameView: ShapeTextView
    private val spaceNameView: View
    private val tvExampleView: ShapeTextView
    private val tvSelectView: TextView
    private val pictureUploadView : AuditImageUploadView

    private var mListener: AuditFormAdapter.Listener? = null
    /**
     * Refreshed from mData.curSelectSupport on every redraw. The sample click reads it, so that
     * click does nothing while no material is chosen.
     */
    private var mCurSelectSupport: AuditFormItemVo? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.zpb_audit_layout_audit_form_support_view, this)

        tvTitleView = findViewById(R.id.tv_support_title)

        tvNameView = findViewById(R.id.tv_support_name)
        tvNameView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showOptionDialog()
            }
        })
        spaceNameView = findViewById(R.id.space_support_name)
        spaceNameView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showOptionDialog()
            }
        })
        tvExampleView = findViewById(R.id.tv_support_pic_sample)
        tvExampleView.setOnClickListener {
            mCurSelectSupport?.run {
                AuditDemoDialog.showDialog(
                    context,
                    exampleInfo,
                    null
                )
            }

        }

        tvSelectView = findViewById(R.id.tv_support_select)
        tvSelectView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                showOptionDialog()
            }
        })

        pictureUploadView = findViewById(R.id.support_image_view)
    }

    /**
     * 弹出选择辅助材料Dialog
     */
    private fun showOptionDialog() {
        if (context == null) {
            return
        }
        // Only entries from getNotSelectSupportList() are offered as options, and the current
        // selectedContentId is passed in for marking.
        mData?.run {
            AuditSupportOptionDialog.show(
                context,
                AuditSupportOptionData(
                    title = supportContentName,
                    options = getNotSelectSupportList(),
                    selectedContentId = selectedContentId,
                    buttonText = "我知道了"
                ) { selectContentTypeId ->
                    Logger.d(AuditFormsView.TAG, "AuditFormSupportView, selectData:$selectContentTypeId")
                    // A null pick sets selectedContentId to null. The listener is told before the
                    // redraw, and the redraw reads curSelectSupport again from this same bean.
                    selectedContentId = selectContentTypeId?.contentTypeId
                    mListener?.updateItemData(mData)

                    updateContentUi()
                }
            )
        }
    }

    /**
     * A null bean is ignored, so the previous bean and listener stay bound.
     */
    fun updateUi(data: AuditFormSupportBean?, listener: AuditFormAdapter.Listener?) {
        if (data == null) {
            return
        }
        mData = data
        mListener = listener
        updateContentUi()
    }

    private fun updateContentUi() {
        mData?.run {
            tvTitleView.setTextEmptyGone(supportContentName)

            // Cached in a field so that the sample click listener set in init can reach it later.
            mCurSelectSupport = mData?.curSelectSupport
            Logger.d(AuditFormsView.TAG, "AuditFormSupportView, supportContent:$mCurSelectSupport")

            mCurSelectSupport?.run {
                tvNameView.text = contentName

                tvNameView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color
                    )
                )

                // The upload view gets the selected item, the adapter listener and a local change
                // listener. Its own title and sample labels are hidden, because this view shows
                // its own.
                pictureUploadView.run {
                    visibility = View.VISIBLE
                    setData(
                        this@AuditFormSupportView.mCurSelectSupport,
                        this@AuditFormSupportView.mListener,
                        object : FormDataChangeListener {
                            // A null item is dropped, so the bean's list is left unchanged.
                            override fun updateItemData(item: AuditFormItemVo?) {
                                if (item == null) {
                                    return
                                }
                                updateRvItemData(item)
                            }
                        }
                    )

                    mTvTitle.visibility = View.GONE
                    mTvSample.visibility = View.GONE
                }

                // The sample link follows isShowPicExample of the selected item. The else branch
                // below hides it whenever nothing is selected.
                tvExampleView.visibility = if(isShowPicExample())VISIBLE else GONE
            } ?: run {
                // Placeholder branch: when the tip is null or blank, the built-in DEFAULT_TIP is
                // used. It is shown in a different color from a chosen name.
                tvNameView.text = if (mData?.supportContentTips.isNullOrBlank()) {
                    DEFAULT_TIP
                } else {
                    mData?.supportContentTips
                }

                tvNameView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.dortefen.hrg.interfacelayer.R.color.jobb_font_d3_color
                    )
                )

                // The upload view is hidden while no material is selected.
                pictureUploadView.visibility = View.GONE
                tvExampleView.visibility = View.GONE
            }
        }
    }

    /**
     * Replaces every list entry whose contentTypeId matches, not only the first one. If
     * supportContentList is null, nothing is replaced, but the listener below is still called with
     * the bean.
     */
    private fun updateRvItemData(item: AuditFormItemVo) {
        mData?.run {
            supportContentList?.let { list ->
                for (i in 0 until list.size) {
                    if (list[i].contentTypeId == item.contentTypeId) {
                        list[i] = item
                    }
                }
            }
        }

        //更新全部数据
        mListener?.updateItemData(mData)
    }
}
