/*
 * A bottom sheet where the user picks one charge-fee option from a two-column grid and confirms
 * it. The companion show builds and displays it. Init inflates the layout, makes the sheet
 * transparent and non-hideable, wires the views and fills the grid from moduleVo. Each option
 * click writes the choice into moduleVo at once and redraws the extra text line. Confirm validates
 * the choice and passes moduleVo to the callback. Because moduleVo is shared, closing the sheet
 * without confirming restores the selection it had when the sheet opened.
 */
package com.dortefen.client.module.number.publish.view.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dortefen.client.module.number.NRPublish.view.widgets.NRChargeFeeOptionAdapter
import com.dortefen.client.module.number.NRPublish.view.widgets.NRGridLeadingSpacingItemDecoration
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.ZpNumberPublish
import com.dortefen.client.module.number.publish.bean.employmenttype.PublishModuleEmploymentTypeVo
import com.dortefen.client.module.number.publish.bean.inter.PublishModuleCallback
import com.dortefen.client.module.number.publish.view.widgets.DialogTitleView
import com.dortefen.hrg.utils.ui.ScreenUtils
import com.dortefen.zpb.platform.api.toast.ZPToast

/**
 * 收费方式弹窗。
 */
class PublishChargeFeeDialog private constructor(
    context: Context,
    private val moduleVo: PublishModuleEmploymentTypeVo,
    private val moduleCallback: PublishModuleCallback?
) : RxBottomSheetDialog(context, R.style.cm_number_publish_dialog) {

    /**
     * Snapshot of the selection taken at construction, before any click. A missing id becomes an
     * empty string.
     */
    private val initialChargeId: String = moduleVo.selectedChargeOptionId.orEmpty()
    /**
     * Set only by a confirm that passes validation. The dismiss listener reads it to decide
     * whether to restore the opening selection.
     */
    private var confirmed = false

    private var titleView: DialogTitleView? = null
    private var chargeFeeRv: RecyclerView? = null
    private var chargeFeeExtraTv: TextView? = null
    private var chargeFeeOptionAdapter: NRChargeFeeOptionAdapter? = null

    companion object {
        fun show(
            context: Context,
            moduleVo: PublishModuleEmploymentTypeVo,
            callback: PublishModuleCallback?
        ) {
            // The constructor is private, so this is the only way in. The dialog is shown right
            // after init has built it.
            PublishChargeFeeDialog(context, moduleVo, callback).show()
        }
    }

    /**
     * The order of steps matters. The layout must be set before initViews looks up views, and
     * initViews must create the adapter before bindModuleInfo fills it.
     */
    init {
        setContentView(R.layout.cm_number_publish_charge_fee_dialog)
        setRadiusBg()
        initViews()
        bindModuleInfo()
        // Any dismiss that is not a confirm puts back the opening selection, which undoes every
        // click made in the sheet.
        setOnDismissListener {
            if (!confirmed) {
                moduleVo.updateSelection(initialChargeId)
            }
        }
    }

    private fun initViews() {
        titleView = findViewById(R.id.cm_number_title_container)
        chargeFeeRv = findViewById(R.id.cm_number_charge_fee_rv)
        chargeFeeExtraTv = findViewById(R.id.cm_number_charge_fee_extra_tv)

        titleView?.setConfirmListener { view ->
            if (!validateSelection()) return@setConfirmListener
            confirmed = true
            // confirmed is set before dismiss, so the dismiss listener keeps the new choice
            // instead of restoring the old one.
            moduleCallback?.moduleCallback(moduleVo)
            dismiss()
        }

        chargeFeeOptionAdapter = NRChargeFeeOptionAdapter(context).apply {
            // A null option is ignored. The adapter's selectedOptionId is read back from moduleVo
            // after updateSelection, so the grid shows whatever moduleVo stores, not simply the
            // clicked id.
            setOnChargeFeeOptionClick { chargeFeeOption ->
                chargeFeeOption ?: return@setOnChargeFeeOptionClick
                moduleVo.updateSelection(chargeFeeOption.optionId)
                this.apply {
                    selectedOptionId = moduleVo.selectedChargeOptionId
                }
                showChargeFeeExtra()
            }
        }

        chargeFeeRv?.layoutManager = GridLayoutManager(context, 2)
        chargeFeeRv?.let {
            // The 12 dp spacing decoration for two columns is added only when none exists, so the
            // gaps are never doubled.
            if (it.itemDecorationCount == 0) {
                val spacing = ScreenUtils.dp2px(12f)
                it.addItemDecoration(NRGridLeadingSpacingItemDecoration(2, spacing))
            }
        }
        chargeFeeRv?.adapter = chargeFeeOptionAdapter

        // Opens the selected option's link through the router. Only linkUrl is checked here, while
        // showChargeFeeExtra makes the view clickable only when both linkUrl and linkText are
        // non-empty.
        chargeFeeExtraTv?.setOnClickListener {
            val selected = moduleVo.getSelectedChargeOption() ?: return@setOnClickListener
            val linkUrl = selected.linkUrl
            if (!linkUrl.isNullOrEmpty()) {
                ZpNumberPublish.getmProxy().openRouter(context, linkUrl)
            }
        }
    }

    private fun bindModuleInfo() {
        val module = moduleVo.getResolvedChargeFeeModule()
        val options = module?.resolvedOptions()
        // With no module, or a module with null or empty options, the sheet dismisses itself and
        // binds nothing.
        if (module == null || options.isNullOrEmpty()) {
            dismiss()
            return
        }
        // Uses the module title when it is non-empty, and the default title string otherwise.
        titleView?.setTitleTv(module.title?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.zpb_publish_charge_module_title))
        chargeFeeOptionAdapter?.apply {
            // The adapter gets its own copy of the options. selectedOptionId is set before
            // notifyDataSetChanged, so the first draw already marks the current choice.
            setData(ArrayList(options))
            selectedOptionId = moduleVo.selectedChargeOptionId
            notifyDataSetChanged()
        }
        showChargeFeeExtra()
    }

    /**
     * Picks one of three states, checked in order. First, when linkUrl and linkText are both
     * non-empty, it shows underlined link text in the primary colour and is clickable. Second,
     * when there is warning text, it shows that text in the hint colour with an icon and is not
     * clickable. Otherwise, or when nothing is selected, the view is hidden and empty. For
     * example, an option with a URL, empty linkText and a warning falls into the warning state.
     */
    private fun showChargeFeeExtra() {
        val extraTv = chargeFeeExtraTv ?: return
        fun clearDrawable(tv: TextView) {
            // The same TextView is reused on every click, so this removes an icon left over from
            // an earlier warning state.
            tv.setCompoundDrawablesRelative(null, null, null, null)
            tv.compoundDrawablePadding = 0
        }

        val option = moduleVo.getSelectedChargeOption()
        if (option == null) {
            extraTv.visibility = View.GONE
            extraTv.text = ""
            extraTv.isClickable = false
            clearDrawable(extraTv)
            return
        }
        val res = context.resources
        val linkUrl = option.linkUrl
        val linkText = option.linkText
        if (!linkUrl.isNullOrEmpty() && !linkText.isNullOrEmpty()) {
            clearDrawable(extraTv)
            val spannableStr = SpannableString(linkText)
            spannableStr.setSpan(UnderlineSpan(), 0, linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            extraTv.text = spannableStr
            extraTv.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color
                )
            )
            extraTv.visibility = View.VISIBLE
            extraTv.isClickable = true
            return
        }
        if (!option.warningText.isNullOrEmpty()) {
            extraTv.text = option.warningText
            extraTv.setTextColor(ContextCompat.getColor(context, com.dortefen.hrg.interfacelayer.R.color.jobb_hint_color))

            val drawable = ContextCompat.getDrawable(context, R.drawable.zpb_publish_icon_charge_fee_extra_iv)
            val iconSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                res.displayMetrics
            ).toInt()
            // The relative compound drawable setter uses the drawable's own bounds. This 16 dp
            // square gives the icon its size, with a 4 dp gap before the text.
            drawable?.setBounds(0, 0, iconSize, iconSize)
            extraTv.setCompoundDrawablesRelative(drawable, null, null, null)
            extraTv.compoundDrawablePadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                res.displayMetrics
            ).toInt()
            extraTv.visibility = View.VISIBLE
            extraTv.isClickable = false
            return
        }
        extraTv.visibility = View.GONE
        extraTv.text = ""
        extraTv.isClickable = false
        clearDrawable(extraTv)
    }

    /**
     * Fails with a data-error toast when the module is missing. Fails with a required toast when
     * the module is required, has options and no id is selected. A required module with no options
     * passes.
     */
    private fun validateSelection(): Boolean {
        val module = moduleVo.getResolvedChargeFeeModule()
        if (module == null) {
            ZPToast.showToast(context.getString(R.string.zpb_publish_employment_data_error))
            return false
        }
        if (moduleVo.isChargeFeeModuleRequired()) {
            val options = module.resolvedOptions()
            if (!options.isNullOrEmpty() && moduleVo.selectedChargeOptionId.isNullOrEmpty()) {
                ZPToast.showToast(context.getString(R.string.zpb_publish_employment_charge_required))
                return false
            }
        }
        // Applies the current id once more through updateSelection before the callback receives
        // moduleVo.
        moduleVo.updateSelection(moduleVo.selectedChargeOptionId)
        return true
    }

    private fun setRadiusBg() {
        // Finds the Material sheet container. The transparent background lets the layout's own
        // background show. Setting isHideable to false stops a drag from hiding the sheet.
        delegate.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let {
                it.setBackgroundColor(Color.TRANSPARENT)
                BottomSheetBehavior.from(it).isHideable = false
            }
    }
}
