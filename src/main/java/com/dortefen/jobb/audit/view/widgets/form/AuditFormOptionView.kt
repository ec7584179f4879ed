/*
 * Renders one form question as a title, a tip, a failure reason and a list of
 * AuditFormOptionItemView rows. updateUi stores the item, seeds the selected set from its content
 * list and rebuilds everything. When a row is clicked, the set changes by the single- or
 * multi-choice rule. A copy of the item with the new content list then goes to the data-change
 * listener, and a click trace is logged. The rows are not redrawn here, so a new selection only
 * shows once the owner calls updateUi with the updated item.
 */
package com.dortefen.jobb.audit.view.widgets.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.jobb.audit.R
import com.dortefen.jobb.audit.utils.SafeOperateUtil
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils
import com.dortefen.jobb.audit.utils.extension.setTextEmptyGone
import com.dortefen.jobb.audit.view.auditform.AuditFormAdapter
import com.dortefen.jobb.audit.view.auditform.listener.FormDataChangeListener
import com.dortefen.jobb.audit.view.widgets.dialog.AuditDemoDialog
import com.dortefen.jobb.audit.vo.formbean.AuditFormContentItemVO
import com.dortefen.jobb.audit.vo.formbean.AuditFormItemVo

class AuditFormOptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val tvTitleView: TextView
    private val tvTipView: TextView
    private val tvFailReasonView: TextView
    private val optionListView: LinearLayout
    private val demo_icon: ImageView

    private var mData: AuditFormItemVo? = null
    private var mListener: AuditFormAdapter.Listener? = null
    private var mDataChangeListener: FormDataChangeListener? = null
    /**
     * Holds the option texts currently chosen. Being a set, a repeated text counts once, and the
     * list sent back follows insertion order.
     */
    private var mSelectOptionSet = mutableSetOf<String>()

    init {
        LayoutInflater.from(context).inflate(R.layout.zpb_audit_layout_audit_form_option_view, this)
        tvTitleView = findViewById(R.id.tv_audit_option_title)
        tvTipView = findViewById(R.id.tv_audit_option_tip)
        tvFailReasonView = findViewById(R.id.tv_audit_option_fail_reason)
        optionListView = findViewById(R.id.layout_audit_option_list)
        demo_icon = findViewById(R.id.demo_icon)
        demo_icon.setOnClickListener {
            // mData is read at click time, so the dialog shows the example of the latest item
            // passed to updateUi.
            AuditDemoDialog.showDialog(context,mData?.exampleInfo,null)
        }
    }

    fun updateUi(data: AuditFormItemVo?, listener: AuditFormAdapter.Listener?, dataChangeListener: FormDataChangeListener) {
        // A null item leaves the previous item, listeners and rows untouched.
        data ?: return
        mData = data
        // For example, a content list holding A and B gives the set {A, B}, and a null list gives
        // an empty set.
        mSelectOptionSet = data.contentList.orEmpty().map { it.content }.toMutableSet()
        mListener = listener
        mDataChangeListener = dataChangeListener
        updateTextContentUi()
        updateOptions()
    }

    private fun updateOptions() {
        optionListView.removeAllViews()
        demo_icon.visibility = if (mData?.isShowPicExample == true) View.VISIBLE else View.GONE
        mData?.enumList?.forEachIndexed { index, option ->
            val optionItemView = AuditFormOptionItemView(context)
            optionItemView.setListener(object : AuditFormOptionItemView.Listener{

                override fun onSelectChange(isSelect: Boolean) {
                    mData ?: return
                    handleOptionSelection(isSelect, option)
                    // Each selected text becomes one content item, in set order. For a
                    // single-choice item the list holds only the clicked option.
                    val newData = mData?.copy(contentList = mSelectOptionSet.toList().map {
                        AuditFormContentItemVO(
                            it
                        )
                    })
                    mDataChangeListener?.updateItemData(newData)
                    //埋点
                    mListener?.let {
                        // getBaseFragment must return an ITracePage, or this cast throws.
                        ZpTrace.build(it.getBaseFragment() as ITracePage, "zpb_self_audit_opt_click", "zp_b_enterprise_audit")
                            .trace()
                    }
                }
            })
            // 支持编辑相关的逻辑
            val isCanEdit = mData?.isCanEdit ?: true
            // Android does not deliver clicks to a disabled view's listener, so a row that cannot
            // be edited never changes the set. A missing flag counts as editable.
            optionItemView.isEnabled = isCanEdit
            optionItemView.updateUi(option, mSelectOptionSet.contains(option))
            // A divider goes before every row except the first, so three options give two lines.
            if (index != 0) {
                optionListView.addView(newLineView())
            }
            optionListView.addView(optionItemView)
        }
    }

    private fun newLineView(): View {
        val lineView = View(context)
        // The divider is 0.5dp high with 12dp above and below, converted to pixels.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(0.5f))
        params.topMargin = ScreenUtils.dp2px(12f)
        params.bottomMargin = ScreenUtils.dp2px(12f)
        lineView.layoutParams = params
        lineView.setBackgroundColor(SafeOperateUtil.parseColor("#ECECEC"))
        return lineView
    }

    private fun handleOptionSelection(isSelect: Boolean, option: String) {
        // Multi-choice adds or removes the clicked option. Otherwise the set becomes just that
        // option, even when the click asked to deselect it, so a single-choice item keeps exactly
        // one option after any click.
        if (mData?.isMultiOptions == true) {
            if (isSelect) {
                mSelectOptionSet.add(option)
            } else {
                mSelectOptionSet.remove(option)
            }
        } else {
            mSelectOptionSet.clear()
            mSelectOptionSet.add(option)
        }
    }

    private fun updateTextContentUi() {
        //内容
        tvTitleView.text = mData?.contentName
        //提示内容
        tvTipView.setTextEmptyGone(mData?.tip)
        //失败理由
        tvFailReasonView.setTextEmptyGone(mData?.reason)
    }

}
