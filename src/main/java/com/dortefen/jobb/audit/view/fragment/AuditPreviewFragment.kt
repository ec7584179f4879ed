/*
 * Shows a read-only preview of an enterprise audit application: the status header (state text,
 * reject reason, icon, optional re-apply button) plus one card per form group, all read from the
 * shared ZPBAuditViewModel. The view is built in onCreateView, then rendered once at once and
 * again each time the view model's live data emits an info marked as preview. Re-apply goes
 * through a confirm dialog, then resets a stored flag, reloads audit info and asks the host
 * activity to switch fragments. Back closes the host activity, and trace events record page show,
 * back, re-apply show and click, and the dialog choice.
 */
package com.dortefen.jobb.audit.view.fragment

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.jobb.audit.R
import com.dortefen.jobb.audit.base.ZPBAuditBaseFragment
import com.dortefen.jobb.audit.utils.JsonUtils
import com.dortefen.jobb.audit.utils.SPManager
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils
import com.dortefen.jobb.audit.utils.StringUtils
import com.dortefen.jobb.audit.utils.extension.setTextEmptyGone
import com.dortefen.jobb.audit.view.activity.ZPBAuditActivity
import com.dortefen.jobb.audit.view.viewmodel.ZPBAuditViewModel
import com.dortefen.jobb.audit.view.viewmodel.ZPBAuditViewModelHelper
import com.dortefen.jobb.audit.view.widgets.IMAlert
import com.dortefen.jobb.audit.view.widgets.IMHeadBar
import com.dortefen.jobb.audit.view.widgets.form.AuditFormsInfo
import com.dortefen.jobb.audit.view.widgets.form.AuditFormsPreviewItemView
import com.dortefen.jobb.audit.vo.AuditInfoVO

/**
 * 审核信息预览Fragment
 *
 */
class AuditPreviewFragment : ZPBAuditBaseFragment() {

    private var headBar: IMHeadBar? = null
    private var statusTxt: TextView? = null
    private var statusImage: ImageView? = null
    private var contentLayout: LinearLayout? = null
    private var statusLayout: ConstraintLayout? = null
    private var auditViewModel: ZPBAuditViewModel? = null
    private var auditInfoVO: AuditInfoVO? = null
    private var cancelButton: TextView? = null
    private var statusDescTxt: TextView? = null
    /**
     * Host activity, set in onAttach and again in initView; stays null when the host is not a
     * ZPBAuditActivity, in which case close and the fragment switch in replay do nothing.
     */
    private var activity: ZPBAuditActivity? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.zpb_audit_fragment_audit_preview, container, false)
        initView(view)
        return view
    }

    private fun initView(view: View?) {
        if (view == null) {
            return
        }
        if (getActivity() != null && getActivity() is ZPBAuditActivity) {
            activity = getActivity() as ZPBAuditActivity
        }

        // The same {"type":"preview"} map is sent as ex1 for both the page-show and the back-click
        // traces.
        val json = hashMapOf<String, String>()
        json["type"] = "preview"
        ZpTrace.build(activity, "zpb_self_audit_apply_page_show", "zp_b_enterprise_audit")
            .withEx1(JsonUtils.toJson(json))
            .trace()

        headBar = view.findViewById(R.id.audit_header)
        headBar?.setOnBackClickListener {
            ZpTrace.build(this, "zpb_self_audit_back_click", "zp_b_enterprise_audit")
                .withEx1(JsonUtils.toJson(json)).trace()
            close()
        }
        headBar?.setBackgroundDrawable(R.drawable.zpb_audit_top_new_bg)
        // The colour is applied after the drawable, so when a context is attached it is the last
        // background set on the head bar.
        context?.let {
            headBar?.setBackgroundColor(
                ContextCompat.getColor(
                    it,
                    R.color.zpb_audit_color_white
                )
            )
        }
        statusDescTxt = view.findViewById(R.id.audit_status_desc_txt)
        statusTxt = view.findViewById(R.id.audit_status_txt)
        statusLayout = view.findViewById(R.id.audit_status_layout)
        statusImage = view.findViewById(R.id.audit_status_icon_image)
        contentLayout = view.findViewById(R.id.audit_content_layout)
        cancelButton = view.findViewById(R.id.audit_status_btn_txt)
        // Tied to viewLifecycleOwner so callbacks stop with the view; the !! throws if the helper
        // returned no view model.
        getAuditViewModle()!!.liveData.observe(
            viewLifecycleOwner
        ) { info: AuditInfoVO -> handlerAuditInfo(info) }
        // Renders the current state straight away rather than waiting for a live-data emission.
        initData()
    }

    /**
     * Null or non-preview emissions are ignored; the emitted object itself is not used, since
     * initData reads auditInfoVO from the view model again.
     */
    private fun handlerAuditInfo(infoVO: AuditInfoVO?) {
        if (infoVO?.isPreview == true) {
            initData()
        }
    }

    /**
     * Does nothing when the view model has no info, leaving any earlier render on screen.
     */
    private fun initData() {
        auditInfoVO = getAuditViewModle()!!.auditInfoVO
        if (auditInfoVO != null) {
            statusTxt!!.text = auditInfoVO!!.auditStateDesc
            // Only visibility depends on the reason; the text is set either way.
            if (StringUtils.isEmpty(auditInfoVO!!.rejectReason)) {
                statusDescTxt!!.visibility = View.GONE
            } else {
                statusDescTxt!!.visibility = View.VISIBLE
            }
            statusDescTxt!!.text = auditInfoVO!!.rejectReason
            // An empty state description hides the whole status block and skips setStatusStyle, so
            // the re-apply button gets no listener on that path.
            if (TextUtils.isEmpty(auditInfoVO!!.auditStateDesc)) {
                statusLayout!!.visibility = View.GONE
            } else {
                setStatusStyle(auditInfoVO!!.auditState, auditInfoVO!!.isShowModifyButton)
            }
            contentLayout?.let {
                // Cleared first so that repeated renders, one per preview emission, do not stack
                // duplicate cards.
                it.removeAllViews()
                it.visibility = View.VISIBLE
                // A null form list leaves the container visible but empty.
                auditInfoVO?.getAuditPreviewFormBeanList()?.forEach { form ->
                    val itemView = AuditFormsPreviewItemView(requireContext())
                    itemView.formsView?.let { formView ->
                        formView.fragment = this
                        formView.updateUi(
                            AuditFormsInfo(
                                form.contentList, auditInfoVO?.isPreview
                            )
                        )
                    }
                    itemView.tvTitle.setTextEmptyGone(form.contentGroupName)
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Each card gets a 16dp top margin, so three groups add 48dp of spacing in
                    // total.
                    params.topMargin = ScreenUtils.dp2px(16F)
                    it.addView(itemView, params)
                }
            }
        }
    }


    /**
     * The button is hidden first, so it shows only when isShowModifyButton is true. State 3 uses
     * the auditing icon, 4 the pass icon, and every other value, including 5, 7 and 19, the fail
     * icon.
     */
    private fun setStatusStyle(status: Int, isShowModifyButton: Boolean) {
        cancelButton!!.visibility = View.GONE
        statusLayout!!.visibility = View.VISIBLE
        when (status) {
            3 -> {
                updateAuditStatusUI(R.drawable.zpb_audit_review_auditing_status)
            }
            4 -> {
                updateAuditStatusUI(R.drawable.zpb_audit_pass_left_icon)
            }
            5, 7, 19 -> {
                updateAuditStatusUI(R.drawable.zpb_audit_review_fail_status)
            }
            else -> {
                updateAuditStatusUI(R.drawable.zpb_audit_review_fail_status)
            }
        }
        if (isShowModifyButton) {
            ZpTrace.build(
                this,
                "zpb_audit_again_apply_show",
                "zp_b_enterprise_audit"
            ).trace()
            cancelButton!!.text = "重新申请"
            cancelButton!!.visibility = View.VISIBLE
        }
        // The listener is attached whether or not the button is visible.
        cancelButton!!.setOnClickListener { view: View? -> doRreApply() }
    }

    private fun updateAuditStatusUI(iconRes: Int) {
        statusImage!!.setImageResource(iconRes)
    }

    /**
     * The dialog cannot be cancelled, so it closes only through one of its two buttons; confirming
     * calls replay and then traces the click.
     */
    private fun doRreApply() {
        ZpTrace.build(this, "zpb_audit_again_apply_click", "zp_b_enterprise_audit").trace()
        val builder = IMAlert.Builder(getActivity())
        builder.setMessage("确认重新申请吗?")
        builder.setEditable(false)
        builder.setPositiveButton("重新申请") { view: View?, i: Int ->
            Logger.d(tag, "重新申请弹窗点击确定，打开验真申请页面")
            replay()
            ZpTrace.build(
                this,
                "zpb_self_audit_reapply_okbtn_click",
                "zp_b_enterprise_audit"
            ).trace()
        }
        builder.setNegativeButton("取消") { view: View?, i: Int ->
            Logger.d(tag, "重新申请弹窗点击取消，不申请验真")
            ZpTrace.build(
                this,
                "zpb_self_audit_reapply_cancelbtn_click",
                "zp_b_enterprise_audit"
            ).trace()
        }
        val alert = builder.create()
        alert.setCancelable(false)
        alert.show()
    }

    private fun replay() {
        // Writes "0" under the address-tip key before the reload is started.
        SPManager.getSP(getActivity())
            .setString("zpb_audit_address_tip_key", "0")
        // Asks the shared view model to reload audit info with argument 2, then hands control back
        // to the activity through switchToFragment(false).
        getAuditViewModle()!!.excuteGetAuditInfoTask(2)
        activity?.switchToFragment(false)
    }

    private fun close() {
        // Any exception thrown by finish is swallowed; a null activity is skipped by the safe
        // call.
        try {
            activity?.finish()
        } catch (e: Exception) {
        }
    }

    /**
     * Captures the host when the fragment is attached, which happens before onCreateView.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is ZPBAuditActivity)
            this.activity = activity
    }

    /**
     * Lazily fetched from the helper for the host activity and cached; if the helper returns null,
     * the next call tries again, and callers using !! throw.
     */
    private fun getAuditViewModle(): ZPBAuditViewModel? {
        if (auditViewModel == null) {
            auditViewModel =
                ZPBAuditViewModelHelper.getVM(getActivity(), ZPBAuditViewModel::class.java)
        }
        return auditViewModel
    }
}
