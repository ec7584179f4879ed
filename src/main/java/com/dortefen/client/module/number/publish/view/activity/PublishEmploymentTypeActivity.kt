/*
 * Shows a charge-fee choice for an employment-type publish module. A caller starts the page
 * through request, passing a PublishModuleEmploymentTypeVo as the "info" extra and a callback kept
 * in the companion object. onCreate reads the vo, then wires views, listeners and the option grid
 * before binding, because binding fills the adapter and views that those steps create. Tapping an
 * option writes the choice into the vo, copies the vo's selected id back into the adapter and
 * refreshes the line under the grid, which shows either a link or a warning. Saving validates the
 * choice, passes the vo to the callback and finishes.
 */
package com.dortefen.client.module.number.publish.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.client.module.number.NRPublish.view.widgets.NRChargeFeeOptionAdapter
import com.dortefen.client.module.number.NRPublish.view.widgets.NRGridLeadingSpacingItemDecoration
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.ZpNumberPublish
import com.dortefen.client.module.number.publish.bean.employmenttype.PublishModuleEmploymentTypeVo
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback
import com.dortefen.zpb.common.business.devtrace.PageInfo
import com.dortefen.client.module.number.publish.util.StatusBarUtil
import com.dortefen.client.module.number.publish.view.activity.base.BaseActivity
import com.dortefen.client.module.number.publish.view.widgets.PublishHeadBar
import com.dortefen.hrg.utils.ui.ScreenUtils
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.zpb.platform.api.toast.ZPToast

class PublishEmploymentTypeActivity : BaseActivity(), ITracePage {

    /**
     * The vo is changed in place by updateSelection, and this same object is what the save button
     * hands to the callback, so it is both the page's input and its result.
     */
    private var moduleVo: PublishModuleEmploymentTypeVo? = null

    private var headBar: PublishHeadBar? = null
    private var topStatusView: View? = null
    private var topContainer: View? = null
    private var topTitleTv: TextView? = null
    private var scrollView: NestedScrollView? = null

    private var saveBtn: ShapeTextView? = null

    private var chargeFeeRoot: View? = null
    private var chargeFeeSectionTitle: TextView? = null
    private var chargeFeeSectionMust: TextView? = null
    private var chargeFeeRv: RecyclerView? = null
    private var chargeFeeExtraTv: TextView? = null
    private var chargeFeeOptionAdapter: NRChargeFeeOptionAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatus(true)
        setContentView(R.layout.zpb_publish_employment_type_activity)

        // The as? cast gives null when the extra is absent or of another type. The page then
        // finishes before any view lookup, and later methods still guard the field with ?. or an
        // early return.
        moduleVo = intent.getSerializableExtra("info") as? PublishModuleEmploymentTypeVo
        if (moduleVo == null) {
            finish()
            return
        }

        initView()
        initListener()
        initChargeFeeViews()
        bindModuleInfo()
    }

    private fun initView() {
        headBar = findViewById(R.id.publish_employment_head_bar)
        topStatusView = findViewById(R.id.publish_status_bar_placeholder)
        topContainer = findViewById(R.id.publish_parent_top_container)
        topTitleTv = findViewById(R.id.publish_parent_top_module_title)
        scrollView = findViewById(R.id.publish_employment_scroll)
        saveBtn = findViewById(R.id.publish_employment_save_btn)
        // Sets the placeholder's height to the status bar height so the content below it starts
        // under the bar.
        topStatusView?.layoutParams?.height = StatusBarUtil.getStatusBarHeight(this)
        headBar?.setTitle("")
        headBar?.setRightButtonVisibility(View.GONE)
    }

    private fun initListener() {
        headBar?.setOnBackClickListener {
            finish()
        }
        saveBtn?.setOnClickListener {
            // When validation fails the page stays open, and the callback is not called. A toast
            // has already been shown, except in the case where moduleVo is null.
            if (!validateSelection()) return@setOnClickListener
            moduleCallback?.moduleCallback(moduleVo)
            finish()
        }
    }

    private fun initChargeFeeViews() {
        chargeFeeRoot = findViewById(R.id.cm_number_employment_charge_root)
        chargeFeeSectionTitle = findViewById(R.id.cm_number_charge_fee_section_title)
        chargeFeeSectionMust = findViewById(R.id.cm_number_charge_fee_section_must)
        chargeFeeRv = findViewById(R.id.cm_number_charge_fee_rv)
        chargeFeeExtraTv = findViewById(R.id.cm_number_charge_fee_extra_tv)

        chargeFeeOptionAdapter = NRChargeFeeOptionAdapter(this).apply {
            // The vo holds the selection. After updateSelection, the adapter's highlighted id is
            // read back from the vo rather than taken from option.optionId, so the grid shows
            // whatever the vo reports.
            setOnChargeFeeOptionClick { option ->
                if (option == null) return@setOnChargeFeeOptionClick
                moduleVo?.updateSelection(option.optionId)
                setSelectedOptionId(moduleVo?.getSelectedChargeOptionId())
                showChargeFeeExtra()
            }
        }
        chargeFeeRv?.apply {
            layoutManager = GridLayoutManager(this@PublishEmploymentTypeActivity, 2)
            // The check keeps the list at one spacing decoration. The span count of 2 matches the
            // GridLayoutManager's two columns, with 12dp between them.
            if (itemDecorationCount == 0) {
                addItemDecoration(NRGridLeadingSpacingItemDecoration(2, ScreenUtils.dp2px(12f)))
            }
            adapter = chargeFeeOptionAdapter
        }
        // The listener is always attached, but it opens the router only when the current selection
        // has a non-empty linkUrl.
        chargeFeeExtraTv?.setOnClickListener {
            val option = moduleVo?.selectedChargeOption ?: return@setOnClickListener
            val linkUrl = option.linkUrl
            if (!linkUrl.isNullOrEmpty()) {
                ZpNumberPublish.getmProxy().openRouter(this, linkUrl)
            }
        }
    }

    private fun bindModuleInfo() {
        val module = moduleVo?.resolvedChargeFeeModule
        topContainer?.visibility = View.VISIBLE
        // Falls back to the page title resource when the module is null or its title is null or
        // empty.
        topTitleTv?.text = module?.title?.takeIf { it.isNotEmpty() }
            ?: getString(R.string.zpb_publish_employment_page_title)
        bindChargeFeeSection()
    }

    private fun bindChargeFeeSection() {
        val vo = moduleVo ?: return
        val module = vo.resolvedChargeFeeModule
        val options = module?.resolvedOptions()

        // With no module, or a null or empty option list, the whole section is hidden and the
        // adapter is never filled.
        if (module == null || options.isNullOrEmpty()) {
            chargeFeeRoot?.visibility = View.GONE
            return
        }

        chargeFeeRoot?.visibility = View.VISIBLE
        chargeFeeSectionTitle?.text = module.title ?: ""
        val isRequired = vo.isChargeFeeModuleRequired
        chargeFeeSectionMust?.visibility = if (!isRequired) View.VISIBLE else View.GONE

        // The ArrayList constructor copies the options, so the adapter gets its own list rather
        // than the module's.
        chargeFeeOptionAdapter?.setData(ArrayList(options))
        chargeFeeOptionAdapter?.setSelectedOptionId(vo.getSelectedChargeOptionId())
        chargeFeeOptionAdapter?.notifyDataSetChanged()
        showChargeFeeExtra()
        scrollToBottom()
    }

    // Shows the selected option's link (underlined, clickable) or its warning text with an icon.
    private fun showChargeFeeExtra() {
        val tv = chargeFeeExtraTv ?: return
        val option = moduleVo?.selectedChargeOption
        if (option == null) {
            tv.visibility = View.GONE
            tv.text = ""
            tv.isClickable = false
            clearCompoundDrawables(tv)
            return
        }
        val linkUrl = option.linkUrl
        val linkText = option.linkText
        // The link branch needs both a URL and a text. For example, with linkUrl set, linkText
        // empty and warningText "x", control falls through to the warning branch, which is not
        // clickable.
        if (!linkUrl.isNullOrEmpty() && !linkText.isNullOrEmpty()) {
            clearCompoundDrawables(tv)
            val spannable = SpannableString(linkText)
            // The underline spans the whole text, from 0 to linkText.length.
            spannable.setSpan(UnderlineSpan(), 0, linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv.text = spannable
            tv.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color
                )
            )
            tv.visibility = View.VISIBLE
            tv.isClickable = true
            return
        }

        val warning = option.warningText
        if (!warning.isNullOrEmpty()) {
            tv.text = warning
            tv.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.dortefen.hrg.interfacelayer.R.color.jobb_hint_color
                )
            )
            val warningIcon = ContextCompat.getDrawable(this, R.drawable.zpb_publish_icon_charge_fee_extra_iv)
            // Converts 16dp to pixels, truncated by toInt. For example, a density of 3.0 gives
            // 48px.
            val iconSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                this.resources.displayMetrics
            ).toInt()
            // setCompoundDrawablesRelative uses the drawable's current bounds, so they must be set
            // here or the icon may draw at zero size.
            warningIcon?.setBounds(0, 0, iconSize, iconSize)
            tv.setCompoundDrawablesRelative(warningIcon, null, null, null)
            tv.compoundDrawablePadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                this.resources.displayMetrics
            ).toInt()
            tv.visibility = View.VISIBLE
            tv.isClickable = false
            return
        }

        // When the option has neither a usable link nor a warning, every state the other branches
        // set is reset, because the same TextView is reused across selections.
        tv.visibility = View.GONE
        tv.text = ""
        tv.isClickable = false
        clearCompoundDrawables(tv)
    }

    /**
     * Clearing the start icon and its padding stops the link branch from keeping a warning icon
     * left over from an earlier selection.
     */
    private fun clearCompoundDrawables(view: TextView) {
        view.setCompoundDrawablesRelative(null, null, null, null)
        view.compoundDrawablePadding = 0
    }

    /**
     * Returns false with a toast when there is no resolved module. When the module is required and
     * has options, it also fails if no id is selected. A required module with no options passes.
     */
    private fun validateSelection(): Boolean {
        val vo = moduleVo ?: return false
        val module = vo.resolvedChargeFeeModule ?: run {
            ZPToast.showToast(getString(R.string.zpb_publish_employment_data_error))
            return false
        }
        if (vo.isChargeFeeModuleRequired) {
            val options = module.resolvedOptions()
            if (!options.isNullOrEmpty() && vo.getSelectedChargeOptionId().isNullOrEmpty()) {
                ZPToast.showToast(getString(R.string.zpb_publish_employment_charge_required))
                return false
            }
        }
        // Passes the vo's own current id back to updateSelection before success. That id may be
        // null when the module is not required and nothing was chosen.
        vo.updateSelection(vo.getSelectedChargeOptionId())
        return true
    }

    private fun scrollToBottom() {
        val sv = scrollView ?: return
        // post waits until after layout, so the view's height is measured. Scrolling to y equal to
        // that height goes past the end, and NestedScrollView clamps it to the bottom.
        sv.post {
            sv.smoothScrollTo(0, sv.height)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is cleared only when the page is really finishing. Recreation after a
        // configuration change keeps it for the new instance.
        if (isFinishing) {
            moduleCallback = null
        }
    }

    override fun getTracePageName(): String {
        return PageInfo(this).toPageInfoName()
    }

    companion object {
        // Set by request(), invoked when the selection is saved, and cleared when the page finishes.
        private var moduleCallback: PublishModuleCallback? = null

        @JvmStatic
        fun request(context: Context, publishModuleVo: PublishModuleEmploymentTypeVo, callback: PublishModuleCallback?) {
            // The callback is one static slot, so a second request replaces the callback of any
            // earlier page that has not finished yet.
            moduleCallback = callback
            val intent = Intent(context, PublishEmploymentTypeActivity::class.java).apply {
                putExtra("info", publishModuleVo)
            }
            context.startActivity(intent)
        }
    }
}
