/*
 * Runs the job-requirement step of a publishing flow: it gets requirement data from a shared
 * page-data slot or from NRJobRequireTask, optionally pre-fills it from a same-style context, and
 * then reveals the required tag groups one at a time. Once every required group has a selection,
 * or there are no tag groups, showOptionalFields turns true and the recruit-number, charge-fee,
 * age and work-time sections are bound. All selections live in the PageDataRequireVo returned by
 * getPageDataVo, which the views, the checks and the submit parameters all read.
 * checkNextBtnEnable re-runs after each change. The next tap repeats those checks with toasts,
 * then asks the server before the activity moves on.
 */
package com.dortefen.client.module.number.NRPublish.view.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dortefen.client.module.number.NRPublish.bean.common.WheelPickDataVo
import com.dortefen.client.module.number.NRPublish.bean.jobTag.JobTagVo
import com.dortefen.client.module.number.NRPublish.bean.pageData.PageDataRequireVo
import com.dortefen.client.module.number.NRPublish.manager.NRSameStyleManager
import com.dortefen.client.module.number.NRPublish.manager.NRTrace
import com.dortefen.client.module.number.NRPublish.manager.PageDataManager
import com.dortefen.client.module.number.NRPublish.task.NRJobCheckRequireTask
import com.dortefen.client.module.number.NRPublish.task.NRJobRequireTask
import com.dortefen.client.module.number.NRPublish.view.NRPublishActivity
import com.dortefen.client.module.number.NRPublish.view.base.ZPBNRBaseFragment
import com.dortefen.client.module.number.NRPublish.view.dialog.NRDoubleWheelDialog
import com.dortefen.client.module.number.NRPublish.view.widgets.MultiTypeWorkTimeView
import com.dortefen.client.module.number.NRPublish.view.widgets.NRBottomView
import com.dortefen.client.module.number.NRPublish.view.widgets.NRChargeFeeOptionAdapter
import com.dortefen.client.module.number.NRPublish.view.widgets.NRGridLeadingSpacingItemDecoration
import com.dortefen.client.module.number.NRPublish.view.widgets.NRNetErrorView
import com.dortefen.client.module.number.NRPublish.view.widgets.NRPublishRequireListAdapter
import com.dortefen.client.module.number.common.bean.PublishJobRequireVo
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.ZpNumberPublish
import com.dortefen.client.module.number.publish.bean.wheelpick.SingleWheelPickVo
import com.dortefen.client.module.number.publish.bean.wheelpick.WheelPickVo
import com.dortefen.client.module.number.publish.util.AndroidUtil
import com.dortefen.client.module.number.publish.utils.NetUtils
import com.dortefen.client.module.number.publish.view.dialog.PublishSingleWheelDialog
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.hrg.utils.ui.ScreenUtils
import com.dortefen.zpb.platform.api.toast.ZPToast

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * onCreateView builds the views, loads the data and binds it. Every onResume then re-fetches only
 * the charge-fee link text and URL, so a change on the server shows up without losing what the
 * user has already selected.
 */
class PublishJobRequireFragment : ZPBNRBaseFragment() {

    private var scrollView: NestedScrollView? = null
    private var mErrorView: NRNetErrorView? = null
    private var recyclerView: RecyclerView? = null
    private var nextButton: NRBottomView? = null

    private var optionalLayout: LinearLayout? = null
    private var publishTagListAdapter: NRPublishRequireListAdapter? = null
    private var multiTypeWorkTime: MultiTypeWorkTimeView? = null
    /**
     * Starts false while required tag groups are still being revealed. getDisplayGroups sets it to
     * true, and so does setModuleInfo when there are no tag groups. No shown code sets it back to
     * false, so once the optional fields appear they stay.
     */
    private var showOptionalFields = false
    /**
     * Holds the titles of required groups that have been shown. A group keeps showing even if its
     * selection is cleared later. Groups are keyed by title, so groups with a null title are never
     * remembered and groups with the same title count as one.
     */
    private val displayedGroupTitles = mutableSetOf<String>()

    private var ageLayout: View? = null
    private var ageTitle: TextView? = null
    private var ageTitleMust: TextView? = null
    private var ageTitleContent: TextView? = null

    private var recruitenumLayout: View? = null
    private var recruitenumTitle: TextView? = null
    private var recruitenumTitleMust: TextView? = null
    private var recruitenumTitleContent: TextView? = null

    private var chargeFeeRoot: View? = null
    private var chargeFeeSectionTitle: TextView? = null
    private var chargeFeeSectionMust: TextView? = null
    private var chargeFeeRv: RecyclerView? = null
    private var chargeFeeExtraTv: TextView? = null
    private var chargeFeeOptionAdapter: NRChargeFeeOptionAdapter? = null
    /**
     * Stops a second charge-fee refresh from starting while one is in flight, for example when
     * onResume fires twice quickly. Both the success and the error callback clear it.
     */
    private var isRefreshingChargeFeeLinkInfo = false

    /**
     * initView has to run before initData, because initData can call setModuleInfo straight away
     * when cached data exists, and that writes into the views that initView looked up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.cm_number_publish_job_require_fragment, container, false)
        initView(rootView)
        initData()
        NRTrace.build(this, "zp_b_publish_jobrequirement_show", "zp_b_step_publish").trace()
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one and the return from the charge-fee link
        // page opened below. It does nothing unless cached data has a charge-fee module.
        refreshChargeFeeLinkInfoIfNeeded()
    }

    private fun initView(rootView: View) {
        scrollView = rootView.findViewById(R.id.cm_number_require_scroll)
        mErrorView = rootView.findViewById(R.id.net_error_view)
        recyclerView = rootView.findViewById(R.id.cm_number_require_recyclerview)
        optionalLayout = rootView.findViewById(R.id.cm_number_optional_fileds_ly)

        ageLayout = rootView.findViewById(R.id.cm_number_age_ll)
        ageTitle = rootView.findViewById(R.id.cm_number_age_title_tv)
        ageTitleMust = rootView.findViewById(R.id.cm_number_age_title_must)
        ageTitleContent = rootView.findViewById(R.id.cm_number_age_content_tv)
        // The dialog opens only when both age wheels have options. The click trace is sent either
        // way.
        ageTitleContent?.setOnClickListener {
            val ageLeftData = getPageDataVo().requireData?.agePreference?.leftData
            val ageRightData = getPageDataVo().requireData?.agePreference?.rightData
            if (!ageLeftData?.list.isNullOrEmpty() && !ageRightData?.list.isNullOrEmpty()) {
                activity?.let {
                    val vo = getPageDataVo().requireData?.agePreference?.getDoubleWheelVo()
                    // When the user confirms, the shown age text is refreshed from the vo the
                    // dialog returns, and the next button is re-evaluated.
                    NRDoubleWheelDialog(it, vo, NRDoubleWheelDialog.NRDoubleWheelDialogConfirmListener { vo ->
                        ageTitleContent?.text = vo.getContentValue()
                        NRTrace.build(this, "zp_b_publish_jobrequirement_age_confirm_click", "zp_b_step_publish").trace()
                        checkNextBtnEnable()
                    }).show()
                }
            }
            NRTrace.build(this, "zp_b_publish_jobrequirement_age_click", "zp_b_step_publish").trace()
        }

        recruitenumLayout = rootView.findViewById(R.id.cm_number_recruitenum_ll)
        recruitenumTitle = rootView.findViewById(R.id.cm_number_recruitenum_title_tv)
        recruitenumTitleMust = rootView.findViewById(R.id.cm_number_recruitenum_title_must)
        recruitenumTitleContent = rootView.findViewById(R.id.cm_number_recruitenum_content_tv)
        recruitenumTitleContent?.setOnClickListener {
            showRecruitEnumPicker()
        }

        multiTypeWorkTime = rootView.findViewById(R.id.multi_type_work_time)
        // Each callback that can change whether the work time is valid calls checkNextBtnEnable.
        // addTimeClick only traces, because nothing has been chosen at that point.
        multiTypeWorkTime?.listener = object : MultiTypeWorkTimeView.IMultiTypeWorkTimeListener {
            override fun workTypeClick(optionItem: PublishJobRequireVo.OptionItem?) {
                scrollToBottom()
                // Builds the trace payload. A selected option gives something like
                // {"type":"<dataName>","selected":1}. A null option gives type "" and selected 0.
                val map = HashMap<String, Any>()
                map["type"] = optionItem?.dataName ?: ""
                map["selected"] = if (optionItem?.uiSelected == true) 1 else 0
                NRTrace.build(this@PublishJobRequireFragment, "zp_b_publish_jobrequirement_time_click", "zp_b_step_publish").withEx1(JsonUtils.toJson(map)).trace()
                checkNextBtnEnable()
            }

            override fun addTimeClick() {
                NRTrace.build(this@PublishJobRequireFragment, "zp_b_publish_jobrequirement_time_addtime_click", "zp_b_step_publish").trace()
            }

            override fun confirmAddTimeClick() {
                scrollToBottom()
                NRTrace.build(this@PublishJobRequireFragment, "zp_b_publish_jobrequirement_time_confirm_click", "zp_b_step_publish").trace()
                checkNextBtnEnable()
            }

            override fun delTimeClick() {
                checkNextBtnEnable()
            }


            override fun banciChooseClick(optionItem: PublishJobRequireVo.OptionItem?) {
                val map = HashMap<String, Any>()
                map["type"] = optionItem?.dataName ?: ""
                map["selected"] = if (optionItem?.uiSelected == true) 1 else 0
                NRTrace.build(this@PublishJobRequireFragment, "zp_b_publish_jobrequirement_time_shift_click", "zp_b_step_publish").withEx1(JsonUtils.toJson(map)).trace()
                checkNextBtnEnable()
            }
        }

        nextButton = rootView.findViewById(R.id.cm_number_require_next_btn)
        // The button label comes from the hosting activity for this page's details. Outside
        // NRPublishActivity the label is null.
        nextButton?.setBtnTv((activity as? NRPublishActivity)?.getBtnTitle(pageDetailsVo))
        nextButton?.setAllowClickWhenDisabled(true) // 设置为true，禁用状态下也能点击，走自己的逻辑
        // The button starts disabled. Only checkNextBtnEnable turns it on, once the checks pass.
        nextButton?.setEnable(false)
        // The button also receives taps while disabled, so this handler repeats the gating checks
        // itself. Each failed check shows a toast and stops, except two cases that stop silently:
        // optional fields not yet revealed, and a work-time check that fails.
        nextButton?.setBtnListener {
            if (AndroidUtil.isFastClick()) {
                return@setBtnListener
            }
            NRTrace.build(this@PublishJobRequireFragment, "zp_b_publish_jobrequirement_next_click", "zp_b_step_publish").trace()
            // While required groups are still being revealed, the tap is traced but does nothing
            // else.
            if (!showOptionalFields) {
                return@setBtnListener
            }
            val personNumber = getPageDataVo().requireData?.personnumber
            if (personNumber != null && personNumber.must && personNumber.currValue.isNullOrEmpty()) {
                // Uses the placeholder from the server as the prompt and falls back to a fixed
                // text when it is empty.
                val placeholder = if (personNumber.placeholder.isNullOrEmpty()) "请选择招聘人数" else personNumber.placeholder
                ZPToast.showToast(placeholder)
                return@setBtnListener
            }
            val pageDataVo = getPageDataVo()
            if (pageDataVo.requireData?.isChargeFeeModuleRequired() == true &&
                    pageDataVo.selectedChargeOptionId.isNullOrEmpty()) {
                ZPToast.showToast("请选择是否对求职者收费")
                return@setBtnListener
            }
            // This passes true to checkDataValid, while checkNextBtnEnable passes false. The
            // comparison with false means a missing work-time section does not block.
            if (getPageDataVo().requireData?.worktimenew?.checkDataValid(true) == false) {
                return@setBtnListener
            }
            // onNext checks the recruit number again and then sends the request to the server.
            onNext()
        }

        recyclerView?.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        publishTagListAdapter = NRPublishRequireListAdapter(activity)
        // While required groups are being revealed, each tag tap rebinds through setModuleInfo so
        // the next unselected group appears. After the reveal, taps are only traced here.
        publishTagListAdapter?.setTagClick {
            if (!showOptionalFields) {
                setModuleInfo()
            }
            NRTrace.build(this@PublishJobRequireFragment, "zp_b_publish_jobrequirement_click", "zp_b_step_publish").trace()
        }
        recyclerView?.adapter = publishTagListAdapter


        // Retry reloads through initData. If cached data now has content, the network is skipped.
        mErrorView?.setErrorListener {
            initData()
        }

        initChargeFeeViews(rootView)

    }

    /**
     * Uses requireContext, so it must only run while the fragment is attached. Here it runs from
     * onCreateView.
     */
    private fun initChargeFeeViews(rootView: View) {
        chargeFeeRoot = rootView.findViewById(R.id.cm_number_employment_charge_root)
        chargeFeeSectionTitle = rootView.findViewById(R.id.cm_number_charge_fee_section_title)
        chargeFeeSectionMust = rootView.findViewById(R.id.cm_number_charge_fee_section_must)
        chargeFeeRv = rootView.findViewById(R.id.cm_number_charge_fee_rv)
        chargeFeeExtraTv = rootView.findViewById(R.id.cm_number_charge_fee_extra_tv)

        val context = requireContext()
        chargeFeeOptionAdapter = NRChargeFeeOptionAdapter(context).apply {
            // The chosen option id goes into page data, which the checks and the submit parameters
            // read, and into the adapter so it can highlight the option. A null option is ignored.
            setOnChargeFeeOptionClick { option ->
                if (option == null) return@setOnChargeFeeOptionClick
                getPageDataVo().selectedChargeOptionId = option.optionId
                selectedOptionId = option.optionId
                showChargeFeeExtra(option)
                checkNextBtnEnable()
            }
        }
        // Options are laid out in a two-column grid with 12dp spacing.
        chargeFeeRv?.layoutManager = GridLayoutManager(context, 2)
        chargeFeeRv?.apply {
            // Adds the decoration only once, so spacing does not stack if this RecyclerView is set
            // up again.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    NRGridLeadingSpacingItemDecoration(
                        2,
                        ScreenUtils.dp2px(12f)
                    )
                )
            }
        }
        chargeFeeRv?.adapter = chargeFeeOptionAdapter
        // Looks up the selected option again from page data on each tap, so link info merged by a
        // resume refresh is used. When the option has no URL, the tap does nothing and sends no
        // trace.
        chargeFeeExtraTv?.setOnClickListener {
            val module = getPageDataVo().requireData?.resolvedChargeFeeModule
            val selectedOption = module?.resolvedOptions()
                ?.firstOrNull { it.optionId == getPageDataVo().selectedChargeOptionId }
            val linkUrl = selectedOption?.linkUrl
            if (!linkUrl.isNullOrEmpty()) {
                activity?.let {
                    ZpNumberPublish.getmProxy().openRouter(it, linkUrl)
                }
                NRTrace.build(this, "zp_b_publish_jobrequirement_fee_link_click", "zp_b_step_publish").trace()
            }
        }
    }

    /**
     * Puts the text under the options into one of three states. With both linkUrl and linkText it
     * shows an underlined, clickable link in the primary color. Otherwise, with a warningText, it
     * shows a non-clickable hint with a 16dp leading icon and 4dp padding. Otherwise it is hidden.
     * A URL with no link text falls through to the warning or hidden state.
     */
    private fun showChargeFeeExtra(option: PublishJobRequireVo.ChargeFeeOption?) {
        val extraTv = chargeFeeExtraTv ?: return
        if (option == null) {
            extraTv.visibility = View.GONE
            extraTv.text = ""
            extraTv.isClickable = false
            clearCompoundDrawables(extraTv)
            return
        }

        // If the fragment is detached there is no context, and the view keeps its previous state.
        val context = context ?: return
        val resources = context.resources
        val linkUrl = option.linkUrl
        val linkText = option.linkText
        when {
            !linkUrl.isNullOrEmpty() && !linkText.isNullOrEmpty() -> {
                // Removes any warning icon left from an earlier state before the link text is
                // shown.
                clearCompoundDrawables(extraTv)
                extraTv.text = SpannableString(linkText).apply {
                    // The underline covers the whole link text, from 0 to its length.
                    setSpan(UnderlineSpan(), 0, linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                extraTv.setTextColor(ContextCompat.getColor(context, com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color))
                extraTv.visibility = View.VISIBLE
                extraTv.isClickable = true
                traceChargeFeeExtraShow()
            }

            !option.warningText.isNullOrEmpty() -> {
                extraTv.text = option.warningText
                extraTv.setTextColor(ContextCompat.getColor(context, com.dortefen.hrg.interfacelayer.R.color.jobb_hint_color))
                val icon = ContextCompat.getDrawable(context, R.drawable.zpb_publish_icon_charge_fee_extra_iv)
                val iconSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    resources.displayMetrics
                ).toInt()
                // setCompoundDrawablesRelative draws a drawable at the bounds already set on it,
                // so the 16dp size has to be set first.
                icon?.setBounds(0, 0, iconSize, iconSize)
                extraTv.setCompoundDrawablesRelative(icon, null, null, null)
                extraTv.compoundDrawablePadding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4f,
                    resources.displayMetrics
                ).toInt()
                extraTv.visibility = View.VISIBLE
                extraTv.isClickable = false
                traceChargeFeeExtraShow()
            }

            else -> {
                extraTv.visibility = View.GONE
                extraTv.text = ""
                extraTv.isClickable = false
                clearCompoundDrawables(extraTv)
            }
        }
    }

    private fun clearCompoundDrawables(view: TextView) {
        view.setCompoundDrawablesRelative(null, null, null, null)
        view.compoundDrawablePadding = 0
    }

    private fun traceChargeFeeExtraShow() {
        NRTrace.build(this, "zp_b_publish_jobrequirement_fee_link_show", "zp_b_step_publish").trace()
    }

    /**
     * Returns true if any of the five sections is present. A response with only an empty tag list
     * counts as no content, and the error view is shown.
     */
    private fun hasRequirePageContent(data: PublishJobRequireVo?): Boolean {
        return data != null && (!data.tagDataList.isNullOrEmpty()
            || data.agePreference != null
            || data.worktimenew != null
            || data.personnumber != null
            || data.hasChargeFeeModule())
    }

    /**
     * Hides the section until the optional fields are revealed and the module has at least one
     * option. The saved selection is read back from page data, so a choice survives rebinding and
     * coming back to this fragment.
     */
    private fun bindChargeFeeSection() {
        val requireData = getPageDataVo().requireData
        val module = requireData?.resolvedChargeFeeModule
        val options = module?.resolvedOptions()
        if (!showOptionalFields || module == null || options.isNullOrEmpty()) {
            chargeFeeRoot?.visibility = View.GONE
            return
        }

        chargeFeeRoot?.visibility = View.VISIBLE
        chargeFeeSectionTitle?.text = module.title ?: ""
        val isRequired = requireData?.isChargeFeeModuleRequired() == true
        // The label beside the title is shown only when the module is not required.
        chargeFeeSectionMust?.visibility = if (isRequired) View.GONE else View.VISIBLE
        setTitleColor(isRequired, chargeFeeSectionTitle)
        // Gives the adapter a copy of the option list.
        chargeFeeOptionAdapter?.setData(ArrayList(options))
        chargeFeeOptionAdapter?.selectedOptionId = getPageDataVo().selectedChargeOptionId
        chargeFeeOptionAdapter?.notifyDataSetChanged()
        // When nothing is selected, or the saved id matches no option, the argument is null and
        // the extra text is hidden.
        showChargeFeeExtra(options.firstOrNull { it.optionId == getPageDataVo().selectedChargeOptionId })
    }

    private fun scrollToBottom() {
        // Posting waits until after the pending layout, so the height of the scroll content is
        // current when it is used as the scroll target.
        scrollView?.post { scrollView?.let { it.smoothScrollTo(0, it.getChildAt(0)?.height ?: 0) } }
    }

    /**
     * Cached data, for example when coming back to this step, is reused without a request. The
     * same-style prefill always runs before setModuleInfo, so the views bind the pre-filled
     * values.
     */
    private fun initData() {
        val cachedData = getPageDataVo().requireData
        if (hasRequirePageContent(cachedData)) {
            applySameStylePrefillIfNeeded()
            setModuleInfo()
            return
        }

        setOnBusy(true)
        addDisposable(NRJobRequireTask().exec().observeOn(AndroidSchedulers.mainThread()).subscribe({
            setOnBusy(false)
            val data = it.data
            // A response with no usable content shows the error view. The fields in page data are
            // left unchanged.
            if (!hasRequirePageContent(data)) {
                mErrorView?.visibility = View.VISIBLE
            } else {
                getPageDataVo().requireData = data
                // A fresh load clears any charge option chosen against earlier data, because its
                // id may not exist in the new options.
                getPageDataVo().selectedChargeOptionId = null
                applySameStylePrefillIfNeeded()
                setModuleInfo()
            }
        }, {
            setOnBusy(false)
            NetUtils.netErrorTip(it)
            mErrorView?.visibility = View.VISIBLE
        }))
    }

    /**
     * Sends the same request as the full load but uses only the charge-fee link fields, merging
     * them into the cached object it captured. Failures are only logged, so the page keeps its
     * current state.
     */
    private fun refreshChargeFeeLinkInfoIfNeeded() {
        val cachedData = getPageDataVo().requireData ?: return
        if (!cachedData.hasChargeFeeModule() || isRefreshingChargeFeeLinkInfo) {
            return
        }
        isRefreshingChargeFeeLinkInfo = true
        addDisposable(NRJobRequireTask().exec()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                isRefreshingChargeFeeLinkInfo = false
                val latestData = it.data
                if (mergeChargeFeeLinkInfo(cachedData, latestData)) {
                    bindChargeFeeSection()
                }
            }, {
                isRefreshingChargeFeeLinkInfo = false
                Logger.d(TAG, "refreshChargeFeeLinkInfoIfNeeded error:" + it?.message)
            }))
    }

    /**
     * Matches options by optionId and copies only linkText and linkUrl from the latest data into
     * the cached options. Options without an id, or missing on either side, are skipped. For
     * example, if cached option "A" has a null linkUrl and latest option "A" has a non-empty one,
     * the URL is copied and the method returns true. It returns true only when something changed,
     * so the section is rebound only then.
     */
    private fun mergeChargeFeeLinkInfo(
        cachedData: PublishJobRequireVo,
        latestData: PublishJobRequireVo?
    ): Boolean {
        val cachedOptions = cachedData.resolvedChargeFeeModule?.resolvedOptions().orEmpty()
        // When two options share an id, associateBy keeps the last one.
        val latestOptionMap = latestData?.resolvedChargeFeeModule?.resolvedOptions()
            ?.filter { !it.optionId.isNullOrEmpty() }
            ?.associateBy { it.optionId }
            .orEmpty()
        if (cachedOptions.isEmpty() || latestOptionMap.isEmpty()) {
            return false
        }

        var hasChanged = false
        cachedOptions.forEach { cachedOption ->
            val optionId = cachedOption.optionId ?: return@forEach
            val latestOption = latestOptionMap[optionId] ?: return@forEach
            if (!TextUtils.equals(cachedOption.linkText, latestOption.linkText)) {
                cachedOption.linkText = latestOption.linkText
                hasChanged = true
            }
            if (!TextUtils.equals(cachedOption.linkUrl, latestOption.linkUrl)) {
                cachedOption.linkUrl = latestOption.linkUrl
                hasChanged = true
            }
        }
        return hasChanged
    }

    /**
     * Works only in same-style mode with prefill data. It pre-fills the experience and education
     * tag groups, the work time and the age range. Each helper leaves an existing selection alone,
     * so calling this again on cached data changes nothing the user has picked.
     */
    private fun applySameStylePrefillIfNeeded() {
        if (!NRSameStyleManager.isSameStyleMode()) {
            return
        }

        val requireData = getPageDataVo().requireData ?: return
        val prefillData = NRSameStyleManager.getContext()?.prefillData ?: return
        applySameStyleRequireTagPrefill(
            requireData = requireData,
            submitParam = "experienceid",
            prefillValue = prefillData.getJobRequireValue("experienceid")
        )
        applySameStyleRequireTagPrefill(
            requireData = requireData,
            submitParam = "eduid",
            prefillValue = prefillData.getJobRequireValue("eduid")
        )
        applySameStyleWorkTimePrefill(
            requireData = requireData,
            prefillValue = prefillData.getJobRequireValue("worktimenew")
        )
        applySameStyleAgePrefill(
            requireData = requireData,
            prefillMinValue = prefillData.getJobRequireAgeMinValue(),
            prefillMaxValue = prefillData.getJobRequireAgeMaxValue()
        )
    }

    /**
     * Finds the tag group whose submitParam matches and enables exactly the tags whose entityId
     * equals the prefill value. It does nothing when the value is empty or the group is missing.
     */
    private fun applySameStyleRequireTagPrefill(
        requireData: PublishJobRequireVo,
        submitParam: String,
        prefillValue: String?
    ) {
        if (prefillValue.isNullOrEmpty()) {
            return
        }

        val jobTagGroup = requireData.tagDataList.orEmpty()
            .firstOrNull { TextUtils.equals(submitParam, it.submitParam) }
            ?: return

        // Any tag that is already enabled counts as a user or earlier selection, and that
        // selection wins over the prefill.
        if (jobTagGroup.tags.orEmpty().any { it.enable }) {
            return
        }

        var matched = false
        jobTagGroup.tags.orEmpty().forEach { item ->
            item.enable = TextUtils.equals(prefillValue, item.entityId)
            if (item.enable) {
                matched = true
            }
        }

        // If no tag matched the prefill value, every tag in the group ends up disabled.
        if (!matched) {
            jobTagGroup.tags.orEmpty().forEach { item ->
                item.enable = false
            }
        }
    }

    /**
     * Parses the prefill into the work-time section only when its current submit value is empty.
     */
    private fun applySameStyleWorkTimePrefill(
        requireData: PublishJobRequireVo,
        prefillValue: String?
    ) {
        if (prefillValue.isNullOrEmpty()) {
            return
        }

        val workTime = requireData.worktimenew ?: return
        if (workTime.getWorkTimeSubmitValue().first.isNullOrEmpty()) {
            workTime.parseCurrValue(prefillValue)
        }
    }

    /**
     * Rejects the pair when both bounds are numbers and min is greater than max. For example, min
     * "35" with max "25" applies nothing. A non-numeric bound skips this ordering check but is
     * still used as-is when matching a wheel.
     */
    private fun applySameStyleAgePrefill(
        requireData: PublishJobRequireVo,
        prefillMinValue: String?,
        prefillMaxValue: String?
    ) {
        val prefillMinAge = prefillMinValue?.toIntOrNull()
        val prefillMaxAge = prefillMaxValue?.toIntOrNull()
        if (prefillMinAge != null && prefillMaxAge != null && prefillMinAge > prefillMaxAge) {
            return
        }

        val agePreference = requireData.agePreference ?: return
        applySameStyleAgeUnitPrefill(
            wheelData = agePreference.leftData,
            prefillValue = prefillMinValue
        )
        applySameStyleAgeUnitPrefill(
            wheelData = agePreference.rightData,
            prefillValue = prefillMaxValue
        )
    }

    /**
     * Sets the wheel's value only when the wheel has no value yet and an item's dataValue exactly
     * equals the prefill. For example, prefill "30" picks the item whose dataValue is "30". When
     * nothing matches, the wheel stays empty.
     */
    private fun applySameStyleAgeUnitPrefill(
        wheelData: WheelPickDataVo?,
        prefillValue: String?
    ) {
        if (wheelData == null || prefillValue.isNullOrEmpty() || !wheelData.currValue.isNullOrEmpty()) {
            return
        }

        val matchedItem = wheelData.list.orEmpty().firstOrNull { item ->
            TextUtils.equals(prefillValue, item?.dataValue)
        } ?: return
        wheelData.currValue = matchedItem.dataValue
    }

    /**
     * Main rebind, called after a load, after tag taps and after a recruit number is picked.
     * getDisplayGroups can set showOptionalFields, so it must run before the recruit-number and
     * charge-fee bindings and before canShowOptionalFields. An empty display list leaves the
     * adapter's earlier contents in place.
     */
    private fun setModuleInfo() {
        mErrorView?.visibility = View.GONE
        getPageDataVo().requireData?.tagDataList?.let {
            val displayList = getDisplayGroups(it)
            if (displayList.isNotEmpty()) {
                mErrorView?.visibility = View.GONE
                publishTagListAdapter?.setData(displayList)
                publishTagListAdapter?.notifyDataSetChanged()
            }
        }

        val tagDataList = getPageDataVo().requireData?.tagDataList

        // With no tag groups there is nothing to reveal, so the optional fields are allowed at
        // once.
        if (tagDataList.isNullOrEmpty()) {
            showOptionalFields = true
        }

        bindPersonNumberSection()
        bindChargeFeeSection()

        if (canShowOptionalFields()) {
            // 仅在可选区域首次由隐藏变为显示时绑定年龄与工作时间
            if (optionalLayout != null && optionalLayout?.visibility == View.GONE) {
                optionalLayout?.visibility = View.VISIBLE

                val agePreference = getPageDataVo().requireData?.agePreference
                if (agePreference == null) {
                    ageLayout?.visibility = View.GONE
                } else {
                    ageLayout?.visibility = View.VISIBLE
                    ageTitle?.text = agePreference.title
                    // The label beside the age title is shown only when age is not required.
                    ageTitleMust?.visibility = if (agePreference.isMust) View.GONE else View.VISIBLE
                    ageTitleContent?.text = agePreference.getDoubleWheelVo()?.getContentValue()
                    ageTitleContent?.hint = agePreference.placeholder
                }

                val workTimeVoNew = getPageDataVo().requireData?.worktimenew
                if (workTimeVoNew == null) {
                    multiTypeWorkTime?.visibility = View.GONE
                } else {
                    multiTypeWorkTime?.visibility = View.VISIBLE
                    multiTypeWorkTime?.setData(workTimeVoNew)
                }
            }
        } else {
            // Hiding the area here lets the first-show branch above bind age and work time again
            // when it next becomes visible.
            optionalLayout?.visibility = View.GONE
        }
        checkNextBtnEnable()
    }

    /**
     * The section is hidden when the data has no recruit number or the optional fields are not
     * revealed yet. The title falls back to a fixed text when unitTitle is empty.
     */
    private fun bindPersonNumberSection() {
        val personNumber = getPageDataVo().requireData?.personnumber
        if (personNumber == null) {
            recruitenumLayout?.visibility = View.GONE
            return
        }
        if (!showOptionalFields) {
            recruitenumLayout?.visibility = View.GONE
            return
        }
        recruitenumLayout?.visibility = View.VISIBLE
        recruitenumTitle?.text = if (personNumber.unitTitle.isNullOrEmpty()) {
            "招聘人数"
        } else {
            personNumber.unitTitle
        }
        recruitenumTitleMust?.visibility = if (personNumber.must) View.GONE else View.VISIBLE
        setTitleColor(personNumber.must, recruitenumTitle)
        recruitenumTitleContent?.text = getPersonNumberDisplayText(personNumber)
        recruitenumTitleContent?.hint = personNumber.placeholder
    }

    /**
     * Opens only when there are options to pick and the fragment has an activity. The callback
     * checks isAdded because the fragment may have been detached while the dialog was open. Only
     * currValue is copied back into page data.
     */
    private fun showRecruitEnumPicker() {
        val personNumber = getPageDataVo().requireData?.personnumber ?: return
        if (personNumber.unitDataList.isNullOrEmpty()) {
            return
        }
        val activity = activity ?: return
        val singleWheelPickVo = SingleWheelPickVo()
        singleWheelPickVo.selectUnit = personNumber
        singleWheelPickVo.actionTitle = if (personNumber.unitTitle.isNullOrEmpty()) {
            "招聘人数"
        } else {
            personNumber.unitTitle
        }
        singleWheelPickVo.modelTitle = personNumber.unitTitle
        singleWheelPickVo.modulePlaceholder = personNumber.placeholder
        singleWheelPickVo.isMust = personNumber.must
        val dialog = PublishSingleWheelDialog(activity, singleWheelPickVo) {
            if (isAdded && it is SingleWheelPickVo) {
                val selectedPersonNumber = it.selectUnit
                if (selectedPersonNumber != null) {
                    personNumber.currValue = selectedPersonNumber.currValue
                    recruitenumTitleContent?.text = getPersonNumberDisplayText(personNumber)
                    // A required recruit number blocks canShowOptionalFields, so this rebind is
                    // what reveals age and work time once a number is picked.
                    setModuleInfo()
                }
            }
        }
        dialog.show()
    }

    /**
     * Maps currValue to the dataName of the option with the same dataValue. It returns "" when
     * nothing is selected or no option matches.
     */
    private fun getPersonNumberDisplayText(personNumber: WheelPickVo): String {
        val currValue = personNumber.currValue
        if (currValue.isNullOrEmpty()) {
            return ""
        }
        return personNumber.unitDataList
            ?.firstOrNull { it != null && TextUtils.equals(it.dataValue, currValue) }
            ?.dataName
            .orEmpty()
    }

    /**
     * A missing recruit-number section counts as not empty, so it never blocks.
     */
    private fun isPersonNumberRequiredEmpty(): Boolean {
        val personNumber = getPageDataVo().requireData?.personnumber ?: return false
        return personNumber.must && personNumber.currValue.isNullOrEmpty()
    }

    private fun isPersonNumberRequiredSatisfied(): Boolean {
        return !isPersonNumberRequiredEmpty()
    }

    /**
     * Enables the button only when every check passes, in this order: optional fields revealed,
     * required recruit number set, required charge option chosen, and work time valid under
     * checkDataValid(false).
     */
    private fun checkNextBtnEnable() {
        if (showOptionalFields) {
            if (isPersonNumberRequiredEmpty()) {
                nextButton?.setEnable(false)
                return
            }
            val pageDataVo = getPageDataVo()
            if (pageDataVo.requireData?.isChargeFeeModuleRequired() == true &&
                    pageDataVo.selectedChargeOptionId.isNullOrEmpty()) {
                nextButton?.setEnable(false)
                return
            }
            if (pageDataVo.requireData?.worktimenew?.checkDataValid(false) == false) {
                nextButton?.setEnable(false)
            } else {
                nextButton?.setEnable(true)
            }
        } else {
            nextButton?.setEnable(false)
        }
    }

    /**
     * Required titles get the d1 color and all others get d2. A null isMust counts as not
     * required.
     */
    private fun setTitleColor(isMust: Boolean?, doubleTitle: TextView?) {
        if (doubleTitle == null) {
            return
        }
        val context = context ?: return
        if (isMust == true) {
            doubleTitle.setTextColor(ContextCompat.getColor(context, com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color))
        } else {
            doubleTitle.setTextColor(ContextCompat.getColor(context, com.dortefen.hrg.interfacelayer.R.color.jobb_font_d2_color))
        }
    }

    /**
     * Every read and write on this page goes through the single object stored under the
     * "jobRequirePage" key. If the slot is empty or holds another type, a new PageDataRequireVo is
     * stored there.
     */
    private fun getPageDataVo(): PageDataRequireVo {
        var pageDataVo = PageDataManager.getPageData("jobRequirePage")
        if (pageDataVo == null || pageDataVo !is PageDataRequireVo) {
            pageDataVo = PageDataRequireVo()
            PageDataManager.setPageData("jobRequirePage", pageDataVo)
        }
        return pageDataVo as PageDataRequireVo
    }

    /**
     * Only required groups are considered while revealing. Given unselected required groups A, B
     * and C, only A is shown. After A is selected, A and B are shown. If A is then cleared, A and
     * B stay and C stays hidden. Once all required groups are selected, or showOptionalFields is
     * already true, the flag is set and the full list, including non-required groups, is returned.
     * With no required groups, 0 < 0 is false and the full list is returned.
     */
    private fun getDisplayGroups(dataSource: List<JobTagVo>): List<JobTagVo> {
        val mustGroups = dataSource.filter { it.isMust }
        val selectedCount = mustGroups.count { it.tags?.any { tag -> tag.enable } == true }

        // 必填项未全部选满，只显示没选的那个
        if (!showOptionalFields && selectedCount < mustGroups.size) {
            val result = mutableListOf<JobTagVo>()
            var hasUnselectedAdded = false
            for (group in mustGroups) {
                val isSelected = group.tags?.any { it.enable } == true
                val hasDisplayed = displayedGroupTitles.contains(group.groupTitle)
                if (isSelected || hasDisplayed) {
                    result.add(group)
                    group.groupTitle?.let { displayedGroupTitles.add(it) }
                    if (hasDisplayed && !isSelected) hasUnselectedAdded = true
                } else if (!hasUnselectedAdded) {
                    result.add(group)
                    group.groupTitle?.let { displayedGroupTitles.add(it) }
                    hasUnselectedAdded = true
                }
            }
            return result
        }
        showOptionalFields = true
        return dataSource
    }

    /**
     * Age and work time appear only after the reveal, after a required recruit number is set, and
     * only when at least one of the two sections exists.
     */
    private fun canShowOptionalFields(): Boolean {
        return showOptionalFields
                && isPersonNumberRequiredSatisfied()
                && (getPageDataVo().requireData?.worktimenew != null
                || getPageDataVo().requireData?.agePreference != null)
    }

    /**
     * Public entry that repeats the recruit-number check, because it can be called without going
     * through the button handler. It then builds the submit parameters from page data.
     */
    fun onNext() {
        if (isPersonNumberRequiredEmpty()) {
            val placeholder = getPageDataVo().requireData?.personnumber?.placeholder
            ZPToast.showToast(if (placeholder.isNullOrEmpty()) "请选择招聘人数" else placeholder)
            return
        }
        val pageDataVo = getPageDataVo()
        val params = HashMap<String, Any>()
        pageDataVo.getPublishParams(params as HashMap<String, Any?>)
        serverCheck(params)
    }

    /**
     * A valid result tells the activity to move to the next fragment. An invalid result shows the
     * server message, or nothing at all when there is no message. The busy state is cleared on
     * every path.
     */
    private fun serverCheck(params: Map<String, Any>) {
        setOnBusy(true)
        addDisposable(NRJobCheckRequireTask(params).exec().observeOn(AndroidSchedulers.mainThread()).subscribe({
            setOnBusy(false)
            val isValid = it.data
            if (isValid != null && isValid.valid) {
                (activity as? NRPublishActivity)?.switchNextFragment(pageDetailsVo)
            } else if (!TextUtils.isEmpty(isValid?.msg)) {
                ZPToast.showToast(isValid?.msg)
            }
        }, {
            setOnBusy(false)
            NetUtils.netErrorTip(it)
        }))
    }

    /**
     * Tag used when logging a failed charge-fee refresh.
     */
    companion object {
        private const val TAG = "PublishJobRequireFragment"
    }

}
