/*
 * A card view that shows a work address and a business-area address, with an error tip and a link
 * to add an address. updateUi stores the data and enables or disables the view. It then picks the
 * filled or empty layout, depending only on whether workAddress is non-empty. Taps on the whole
 * view are forwarded to AuditFormAdapter.Listener.addressEditClick once setListener has been
 * called. The companion helpers build the display strings by joining the non-empty address parts.
 */
package com.dortefen.jobb.audit.view.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dortefen.jobb.audit.R
import com.dortefen.jobb.audit.publishmap.bean.JobAreaVo
import com.dortefen.jobb.audit.utils.DrawableGetUtil
import com.dortefen.jobb.audit.utils.SafeOperateUtil
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils
import com.dortefen.jobb.audit.utils.StringUtils
import com.dortefen.jobb.audit.view.auditform.AuditFormAdapter
import com.dortefen.jobb.audit.view.widgets.form.AuditFormErrorTipsView
import com.dortefen.jobb.audit.vo.formbean.EnterpriseAddress

class AuditAddressView : ConstraintLayout {
    private val tvWorkView: TextView
    private val tvBusinessView: TextView
    private val tvGoAddView: TextView
    private val tvErrorTips: AuditFormErrorTipsView
    private val rootView: ConstraintLayout
    /**
     * mData holds the last data passed to updateUi and stays null before the first call, so
     * checkHasAddress returns false.
     */
    private var mData: AuditAddressViewInfo? = null
    private var mListener: AuditFormAdapter.Listener? = null

    constructor(context: Context?) : this(context, null, 0)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // Inflating with this view as parent attaches the layout's children here, which must
        // happen before the findViewById lookups.
        LayoutInflater.from(context).inflate(R.layout.zpb_audit_layout_audit_address_view, this)
        tvWorkView = findViewById(R.id.tv_audit_address_work)
        tvBusinessView = findViewById(R.id.tv_audit_address_business)
        tvGoAddView = findViewById(R.id.tv_audit_address_add)
        tvErrorTips = findViewById<AuditFormErrorTipsView>(R.id.audit_error_prompt_tips)
        rootView = findViewById(R.id.layout_audit_address)
        rootView.setBackground(DrawableGetUtil.getGradientDrawable(ScreenUtils.dp2px(10f).toFloat(), 0,
                SafeOperateUtil.parseColor("#FFFFFF")))
        // mListener stays null until setListener runs, so taps before that do nothing.
        setOnClickListener(OnClickListener { view ->
            if (mListener != null) {
                mListener!!.addressEditClick()
            }
        })
    }

    fun updateUi(data: AuditAddressViewInfo) {
        mData = data
        // On a disabled view, Android does not deliver the click, so a non-editable address never
        // reaches addressEditClick.
        this.setEnabled(data.canEdit)
        // A business address without a work address still shows the empty layout.
        if (checkHasAddress()) {
            hadAddressUI(data.canEdit)
        } else {
            noAddressUI()
        }
        if (data.showNoPermissionTip) {
            tvErrorTips.setVisibility(VISIBLE)
            tvErrorTips.updateUi(false, "请确保手机系统定位已开启，并确保图片拍摄地点与验真定位一致")
        } else {
            tvErrorTips.setVisibility(GONE)
        }
    }

    private fun checkHasAddress(): Boolean {
        return mData != null && !StringUtils.isEmpty(mData!!.workAddress)
    }

    private fun noAddressUI() {
        tvWorkView.setVisibility(GONE)
        tvGoAddView.setVisibility(VISIBLE)
        // The empty state reuses the business text view for its prompt, and hadAddressUI
        // overwrites that text.
        tvBusinessView.setText("您还没有验真地址，快去添加吧～")
    }

    private fun hadAddressUI(canEdit: Boolean) {
        if (!StringUtils.isEmpty(mData?.workAddress)) {
            tvWorkView.setText(mData?.workAddress)
        }
        if (!StringUtils.isEmpty(mData?.businessAddress)) {
            tvBusinessView.setText(mData?.businessAddress)
        } else {
            // The text is cleared so that the prompt left by noAddressUI does not remain after an
            // address arrives.
            tvBusinessView.setText("")
        }
        tvWorkView.setVisibility(VISIBLE)
        // The add link depends on canEdit only when an address exists, and in the empty state it
        // is always shown.
        if (canEdit) {
            tvGoAddView.setVisibility(VISIBLE)
        } else {
            tvGoAddView.setVisibility(GONE)
        }
    }

    fun setListener(listener: AuditFormAdapter.Listener) {
        mListener = listener
    }

    companion object {
        /**
         * 生成 工作地址
         */
        fun genWorkAddress(workAddress: String?, floorNumber: String?): String {
            // listOfNotNull drops null parts and the filter drops empty ones, and the parts are
            // joined with no separator: ("Main St 1", "F3") gives "Main St 1F3", and two missing
            // parts give "".
            return listOfNotNull(workAddress, floorNumber)
                    .filter { !StringUtils.isEmpty(it) }
                    .joinToString("")
        }

        /**
         * 生成 商圈地址
         */
        fun genBusinssAddress(address: EnterpriseAddress?): String {
            if (null == address) {
                return ""
            }
            // The parts are joined with dashes and missing parts are skipped, so there is no
            // doubled dash: ("Beijing", null, "Center") gives "Beijing-Center".
            return listOfNotNull(address.cityName, address.localName, address.circleName)
                    .filter { !StringUtils.isEmpty(it) }
                    .joinToString("-")
        }

        /**
         * 生成 商圈地址
         */
        fun genBusinssAddressByJobArea(address: JobAreaVo?): String {
            if (null == address) {
                return ""
            }
            // This builds the same dash-joined form from the JobAreaVo fields, using dispLocalName
            // and bussName in place of localName and circleName.
            return listOfNotNull(address.cityName, address.dispLocalName, address.bussName)
                    .filter { !StringUtils.isEmpty(it) }
                    .joinToString("-")
        }
    }
}
