/*
 * Runs the job-description step of the publish flow: a title field and a description field, each
 * filled by streamed AI text, by saved text or by same-style prefill, with live length counters.
 * All page state lives in one JdPageDataVo, registered in PageDataManager under "contentPage", so
 * it outlives the view. On creation, initView wires the views, then initData applies the page
 * config (cached or fetched), and setPageData starts AI generation for any empty field. The next
 * step runs a template prompt, then either one server check or a polling grey check through
 * numbered business loops. Each loop may show a dialog, highlight flagged words or move to the
 * next fragment.
 */
package com.dortefen.client.module.number.NRPublish.view.fragment

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.dortefen.client.module.number.NRPublish.bean.pageData.jd.JdPageDataVo
import com.dortefen.client.module.number.NRPublish.manager.NRSameStyleManager
import com.dortefen.client.module.number.NRPublish.manager.NRTrace
import com.dortefen.client.module.number.NRPublish.manager.PageDataManager
import com.dortefen.client.module.number.NRPublish.task.NRAiJdTask
import com.dortefen.client.module.number.NRPublish.task.NRAiRewriteJdTask
import com.dortefen.client.module.number.NRPublish.task.NRAiTitleTask
import com.dortefen.client.module.number.NRPublish.task.NRCheckJdTask
import com.dortefen.client.module.number.NRPublish.task.NRGreyCheckJdTask
import com.dortefen.client.module.number.NRPublish.task.NRJdTask
import com.dortefen.client.module.number.NRPublish.utils.isNotNullOrEmpty
import com.dortefen.client.module.number.NRPublish.view.NRPublishActivity
import com.dortefen.client.module.number.NRPublish.view.base.ZPBNRBaseFragment
import com.dortefen.client.module.number.NRPublish.view.widgets.NRBottomView
import com.dortefen.client.module.number.common.bean.jd.GreyCheckJdResult
import com.dortefen.client.module.number.common.bean.jd.JdPageVo
import com.dortefen.client.module.number.common.bean.jd.JdSSEVo
import com.dortefen.client.module.number.common.bean.risk.JobDescCheckRiskBean
import com.dortefen.client.module.number.common.utils.TextHighlightUtils
import com.dortefen.client.module.number.publish.Interface.IPublishCallBack
import com.dortefen.client.module.number.publish.Interface.IPublishRequestSource
import com.dortefen.client.module.number.publish.R
import com.dortefen.client.module.number.publish.bean.category.CategoryDialogVo
import com.dortefen.client.module.number.publish.bean.category.CategoryVo
import com.dortefen.client.module.number.publish.bean.category.EditCategoryDialogVo
import com.dortefen.client.module.number.publish.bean.contentError.ModuleErrorVo
import com.dortefen.client.module.number.publish.bean.contentError.PublishContentErrorVo
import com.dortefen.client.module.number.publish.bean.feedback.FeedbackDialogVo
import com.dortefen.client.module.number.publish.helper.PublishErrorContentHelper
import com.dortefen.client.module.number.publish.net.manager.PublishUrlManager
import com.dortefen.client.module.number.publish.net.model.ReqCmd
import com.dortefen.client.module.number.publish.net.task.ZpInfoModeTask
import com.dortefen.client.module.number.publish.net.task.ZpPublishFeedbackTask
import com.dortefen.client.module.number.publish.util.AndroidUtil
import com.dortefen.client.module.number.publish.util.ArrayUtils
import com.dortefen.client.module.number.publish.utils.DialogUtils
import com.dortefen.client.module.number.publish.utils.DrawableGetUtil
import com.dortefen.client.module.number.publish.utils.JobSoftKeyBoardListenerUtils
import com.dortefen.client.module.number.publish.utils.NetUtils
import com.dortefen.client.module.number.publish.utils.StringUtils
import com.dortefen.client.module.number.publish.utils.TextViewUtil
import com.dortefen.client.module.number.publish.view.dialog.ButtonType
import com.dortefen.client.module.number.publish.view.dialog.DataLRVo
import com.dortefen.client.module.number.publish.view.dialog.EditCategoryDialog
import com.dortefen.client.module.number.publish.view.dialog.JobDescribeTemplateDialog
import com.dortefen.client.module.number.publish.view.dialog.PublishCommonDialogNew
import com.dortefen.client.module.number.publish.view.dialog.PublishFeedbackDialog
import com.dortefen.client.module.number.publish.view.dialog.PublishSelectCateDialog
import com.dortefen.client.module.number.publish.view.widgets.JumpEditText
import com.dortefen.client.module.number.publish.view.widgets.NonInterceptEditText
import com.dortefen.hrg.utils.CollectionUtil
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.hrg.utils.ui.ScreenUtils
import com.dortefen.zpb.platform.api.toast.ZPToast

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

/**
 * The fragment holds only view references and stream handles. Text, AI flags, limits, retry
 * counters and highlight segments are all read and written through getPageDataVo, so they survive
 * view recreation.
 */
class NRJobDescFragment : ZPBNRBaseFragment() {

    val TAG = NRJobDescFragment::class.java.simpleName
    private var infoTipTv: TextView? = null
    private var jobTitleTv: NonInterceptEditText<JdSSEVo>? = null
    private var selectedCateTv: TextView? = null
    private var jdChangeTv: TextView? = null
    private var jobTitleChangeTv: TextView? = null
    private var jdContentTv: NonInterceptEditText<JdSSEVo>? = null
    private var jobTitleMinCntTv: TextView? = null
    private var jobTitleMaxCntTv: TextView? = null
    private var jdMinCountTv: TextView? = null
    private var jdMaxCountTv: TextView? = null
    private var nextStepView: NRBottomView? = null
    private var rootView: View? = null
    private var softKeyBoardUtil: JobSoftKeyBoardListenerUtils? = null
    private var aiGenTipTv: TextView? = null
    private var scrollView: ScrollView? = null
    /**
     * These are handles of the live server-sent event streams. Each request cancels its own
     * previous handle before storing a new one, and both onDetach and onDestroyView cancel all
     * three.
     */
    private var titleEventSource: EventSource? = null
    private var jdEventSource: EventSource? = null
    private var rewriteEventGreySource: EventSource? = null
    /**
     * This is true only between onPageUserVisible and onPageUserGone. initView registers the
     * keyboard listener only if the page is already visible; otherwise onPageUserVisible does it.
     */
    private var isPageVisible = false
    /**
     * This is raised for the whole of onCreateView, so text-watcher callbacks fired while the
     * views are being filled do not clear titleIsAi or jdIsAi. Text set later from a network
     * callback, for example after getPageInfo returns, is handled with this flag already false.
     */
    private var isInit = false // 是否正在初始化

    /**
     * Counts the delayed grey-check retries made by scheduleNextPoll. Only handleBizLogic sets it
     * back to zero.
     */
    private val pollCount = AtomicInteger(0)


    /**
     * Order matters here. The views must exist before initData runs, because setPageData may run
     * synchronously from a cached config and write hints, filters and text into them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isInit = true
        rootView = inflater.inflate(R.layout.cm_number_publish_step_job_desc_fragment, container, false)
        initView(rootView!!)
        initData()
        isInit = false
        NRTrace.build(this, "zp_b_publish_jobinfo_show", "zp_b_step_publish").trace()
        return rootView!!
    }

    /**
     * Binds views and wires listeners. Apart from the button title, nothing here reads page data;
     * the typewriter completion callbacks write into the shared JdPageDataVo only later, when a
     * stream finishes.
     */
    private fun initView(rootView: View) {
        infoTipTv = rootView.findViewById(R.id.job_desc_page_info_tip)
        selectedCateTv = rootView.findViewById(R.id.job_desc_cate)
        jobTitleChangeTv = rootView.findViewById(R.id.job_title_change_cate)
        jobTitleChangeTv?.setOnClickListener {
            changeAiTitle()
        }
        jobTitleTv = rootView.findViewById(R.id.job_title_text)
        jobTitleTv?.maxLines = 1
        jobTitleTv?.addTextChangedListener(jobTitleTvWatcher)
        jobTitleTv?.onFocusChangeListener = editTextFocusListener
        // Typewriter params with duration enabled are the default, so streamed AI text animates.
        // requestAiTitleContent switches them off only while it restores saved text.
        jobTitleTv?.init(getTypeWriterParam(true))
        // Only a completed stream (genComplete) marks the title as AI-made and stores the
        // listener's text as aigcTitle. Any later edit seen by jobTitleTvWatcher clears titleIsAi
        // again.
        jobTitleTv?.setOnTypewriterListener { vo, text ->
            if (vo?.genComplete() == true) {
                getPageDataVo().titleIsAi = true
                getPageDataVo().aigcTitle = text
            }
        }
        jobTitleMinCntTv = rootView.findViewById(R.id.job_desc_title_text_min_num)
        jobTitleMaxCntTv = rootView.findViewById(R.id.job_desc_title_text_max_num)
        jdChangeTv = rootView.findViewById(R.id.job_desc_content_change)
        jdChangeTv?.setOnClickListener {
            changeAiJd()
        }
        jdContentTv = rootView.findViewById(R.id.job_desc_info)
        jdContentTv?.addTextChangedListener(jdContentTvWatcher)
        jdContentTv?.onFocusChangeListener = editTextFocusListener
        jdContentTv?.background = DrawableGetUtil.getGradientDrawable(
            ScreenUtils.dp2px(6f).toFloat(),
            0,
            resources.getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_bg_color)
        )
        jdContentTv?.init(getTypeWriterParam(true))
        // requestAiJd set busy when the stream started, and this completion callback is what
        // clears it on success. The failure paths inside requestAiJd clear busy themselves.
        jdContentTv?.setOnTypewriterListener { vo, text ->
            if (vo?.genComplete() == true) {
                setOnBusy(false)
                getPageDataVo().jdIsAi = true
                getPageDataVo().aigcJd = text
            }
        }
        jdMinCountTv = rootView.findViewById(R.id.job_desc_info_text_min_num)
        jdMaxCountTv = rootView.findViewById(R.id.job_desc_info_text_max_num)
        nextStepView = rootView.findViewById(R.id.job_desc_bottom_bar)
        nextStepView?.setBtnTv((activity as? NRPublishActivity)?.getBtnTitle(pageDetailsVo))
        // Fast repeated clicks are dropped. The trace type "preview" tells this bottom button
        // apart from the "editing" top-right button below, which runs the same nextStepCheck.
        nextStepView?.setBtnListener {
            if (!AndroidUtil.isFastClick()) {
                nextStepCheck()
                NRTrace.build(
                    this, "zp_b_publish_jobinfo_next_click", "zp_b_step_publish",
                    mutableMapOf("type" to "preview")
                ).trace()
            }
        }
        // The button starts disabled. checkNextStepBt enables it once both fields are within their
        // length ranges.
        nextStepView?.setEnable(false)
        aiGenTipTv = rootView.findViewById(R.id.job_desc_ai_gen_tip)

        // 编辑模式右上角“下一步”按钮
        (activity as? NRPublishActivity)?.let { thisApply ->
            thisApply.setRightButtonText("下一步")
            thisApply.setOnRightBtnClickListener {
                if (!AndroidUtil.isFastClick()) {
                    nextStepCheck()
                    NRTrace.build(
                        thisApply, "zp_b_publish_jobinfo_next_click", "zp_b_step_publish",
                        mutableMapOf("type" to "editing")
                    ).trace()
                }
            }
        }

        if (isPageVisible) {
            softKeyBoardUtil = JobSoftKeyBoardListenerUtils.setListener(
                this.rootView, softKeyboardListener
            )
        }
    }

    /**
     * A cached pageVo from an earlier view of this step is applied at once, with no new NRJdTask
     * request. Templates are fetched only while templateVo is still null, because a successful
     * fetch stores it.
     */
    private fun initData() {
        // 设置品类名称
        selectedCateTv?.text = PageDataManager.getCateName()

        val pageDataVo = getPageDataVo()

        // 获取页面基础配置
        if (pageDataVo.pageVo != null) {
            setPageData(pageDataVo.pageVo)
        } else {
            getPageInfo()
        }

        // 获取模板要素
        if (pageDataVo.templateVo == null) {
            getTemplateByJobTypeId()
        }
    }

    private val jobTitleTvWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Stores the trimmed title; for example " Cook " is stored as "Cook". Outside
        // initialisation, any edit seen here clears titleIsAi, and the counter and both next
        // buttons are then refreshed.
        override fun afterTextChanged(s: Editable?) {
            val pageDetailsVo = getPageDataVo()
            pageDetailsVo.titleTxt = s?.toString()?.trim()
            if (!isInit) {
                pageDetailsVo.titleIsAi = false
            }
            setJobTitleCountTv()
            checkNextStepBt()
            // Highlight segments from the last check are applied again after each edit, as long as
            // both the text and the segment list are non-empty. recoveryAiModify empties the list,
            // which stops this.
            jobTitleTv?.let { textView ->
                if (!TextUtils.isEmpty(pageDetailsVo.titleTxt) && !CollectionUtil.isEmpty(getPageDataVo().titleHighlightSegments)) {
                    TextHighlightUtils.highlightText(
                        textView,
                        getPageDataVo().titleHighlightSegments
                    )
                }
            }
        }
    }

    private val jdContentTvWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Same flow as the title watcher, except that the description is stored untrimmed. The
        // counter and the validity check still trim when they measure its length.
        override fun afterTextChanged(s: Editable?) {
            val pageDetailsVo = getPageDataVo()
            pageDetailsVo.jdTxt = s?.toString()
            if (!isInit) {
                pageDetailsVo.jdIsAi = false
            }
            setJdContentCountTv()
            checkNextStepBt()
            jdContentTv?.let { textView ->
                if (!TextUtils.isEmpty(pageDetailsVo.jdTxt) && !CollectionUtil.isEmpty(
                        getPageDataVo().contentHighlightSegments
                    )
                ) {
                    TextHighlightUtils.highlightText(
                        textView,
                        getPageDataVo().contentHighlightSegments
                    )
                }
            }
        }
    }

    /**
     * A focus change alters isEditing, so both counter colours are recomputed. When scrollView is
     * set, gaining focus also scrolls it to the bottom of the focused field.
     */
    private val editTextFocusListener = View.OnFocusChangeListener { v, hasFocus ->
        if (v?.id == R.id.job_title_text || v?.id == R.id.job_desc_info) {
            checkJobTitleCountColor()
            checkJdContentCountColor()
            if (v.id == R.id.job_desc_info && hasFocus) {
                if (scrollView != null) {
                    scrollView!!.scrollTo(0, jdContentTv?.bottom ?: 0)
                }
                NRTrace.build(
                    this, "zp_b_publish_jobinfo_edit_click", "zp_b_step_publish",
                    mutableMapOf("type" to "title")
                ).trace()
            } else if (v.id == R.id.job_title_text && hasFocus) {
                if (scrollView != null) {
                    scrollView!!.scrollTo(0, jobTitleTv?.bottom ?: 0)
                }

                NRTrace.build(
                    this, "zp_b_publish_jobinfo_edit_click", "zp_b_step_publish",
                    mutableMapOf("type" to "jd")
                ).trace()
            }
        }
    }

    /**
     * The counter shows the trimmed length over the maximum. For example, "  Cook" with
     * titleMaxCount 20 shows 4 and /20.
     */
    private fun setJobTitleCountTv() {
        //设置最大可输入字数
        jobTitleMaxCntTv?.text = "/" + getPageDataVo().titleMaxCount
        //设置当前输入字数
        var curLength = jobTitleTv?.text?.trim()?.length ?: 0
        jobTitleMinCntTv?.text = curLength.toString()
        checkJobTitleCountColor()
    }

    /**
     * There are three states. Out of range always takes the warning colour; in range with either
     * field focused takes d1; otherwise d3. Because isEditing checks both fields, focusing one
     * field also recolours the other counter.
     */
    private fun checkJobTitleCountColor() {
        if (!isTitleValid()) {
            jobTitleMinCntTv?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    com.dortefen.hrg.interfacelayer.R.color.jobb_gradientbtn_color_end
                )
            )
        } else if (isEditing()) {
            jobTitleMinCntTv?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color
                )
            )
        } else {
            jobTitleMinCntTv?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    com.dortefen.hrg.interfacelayer.R.color.jobb_font_d3_color
                )
            )
        }
    }

    /**
     * Mirrors setJobTitleCountTv for the description, using jdMaxCount and the trimmed description
     * length.
     */
    private fun setJdContentCountTv() {
        //设置最大可输入字数
        jdMaxCountTv?.text = "/" + getPageDataVo().jdMaxCount
        //设置当前输入字数
        var curLength = jdContentTv?.text?.trim()?.length ?: 0
        jdMinCountTv?.text = curLength.toString()
        checkJdContentCountColor()
    }

    /**
     * Uses the same three-state colouring as checkJobTitleCountColor, driven by isJdValid.
     */
    private fun checkJdContentCountColor() {
        if (!isJdValid()) {
            jdMinCountTv?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    com.dortefen.hrg.interfacelayer.R.color.jobb_gradientbtn_color_end
                )
            )
        } else if (isEditing()) {
            jdMinCountTv?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color
                )
            )
        } else {
            jdMinCountTv?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    com.dortefen.hrg.interfacelayer.R.color.jobb_font_d3_color
                )
            )
        }
    }

    /**
     * Returns true when either field has focus, not only the field whose counter is being
     * coloured.
     */
    private fun isEditing(): Boolean {
        return (jobTitleTv?.isFocused ?: false) || (jdContentTv?.isFocused ?: false)
    }

    // 获取页面配置
    private fun getPageInfo() {
        setOnBusy(true)
        val task = NRJdTask()
        val observable = task.exec()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = observable
            .subscribe({ response ->
                setOnBusy(false)
                if (response != null && response.data != null) {
                    val pageVo = response.data
                    setPageData(pageVo)
                } else {
                    NetUtils.netErrorTip(Throwable())
                }
            }, { error ->
                setOnBusy(false)
                NetUtils.netErrorTip(error)
            })
        // The subscription is handed to the base fragment's addDisposable, as every Rx
        // subscription in this class is.
        addDisposable(disposable)
    }

    /**
     * Registers the keyboard listener on the root of the view hierarchy (View.getRootView). This
     * covers the case where initView ran while the page was not yet visible.
     */
    override fun onPageUserVisible(pageName: String) {
        super.onPageUserVisible(pageName)
        Logger.d(TAG, "onPageUserVisible() called with: pageName = $pageName")
        isPageVisible = true
        rootView?.let {
            softKeyBoardUtil = JobSoftKeyBoardListenerUtils.setListener(
                it.rootView, softKeyboardListener
            )
        }
    }

    /**
     * Removes the keyboard listener and hides the keyboard, so edit-mode switching happens only
     * while this page is shown.
     */
    override fun onPageUserGone(pageName: String) {
        super.onPageUserGone(pageName)
        Logger.d(TAG, "onPageUserGone() called with: pageName = $pageName")
        isPageVisible = false
        softKeyBoardUtil?.clearListener()
        hideKeyboard()
    }

    // 获取职位模板
    private fun getTemplateByJobTypeId() {
        val publishUrl = PublishUrlManager.getPublishUrl(14)
        if (publishUrl == null) {
            return
        }
        val task = ZpInfoModeTask(publishUrl.reqUrl, publishUrl.reqParam)
        task.method(publishUrl.reqMethod)
        task.setCateId(PageDataManager.getCateId())

        val observable = task.exec()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = observable
            .subscribe({ response ->
                if (response != null && response.data != null) {
                    val data = response.data
                    if (ArrayUtils.notEmpty(data.jobmodel)) {
                        getPageDataVo().templateVo = data
                    }
                }
            }, { })
        addDisposable(disposable)
    }

    // 设置页面config配置
    private fun setPageData(pageVo: JdPageVo?) {
        if (pageVo == null || !pageVo.isValid()) {
            return
        }
        val pageDetailsVo = getPageDataVo()
        pageDetailsVo.pageVo = pageVo
        infoTipTv?.text = pageVo.infoTip
        TextViewUtil.setTextVisible(aiGenTipTv, pageVo.AIJDprompt)
        jobTitleTv?.hint = pageVo.titleHint
        jdContentTv?.hint = pageVo.jdHint

        pageVo.titleMinSize?.let { pageDetailsVo.titleMinCount = it.toInt() }
        pageVo.titleMaxSize?.let { pageDetailsVo.titleMaxCount = it.toInt() }
        pageVo.contentMinSize?.let { pageDetailsVo.jdMinCount = it.toInt() }
        pageVo.contentMaxSize?.let { pageDetailsVo.jdMaxCount = it.toInt() }
        // The input filters cap the raw length at the max counts. The validity checks compare the
        // trimmed length against both the minimum and the maximum.
        jobTitleTv?.filters = arrayOf<InputFilter?>(InputFilter.LengthFilter(pageDetailsVo.titleMaxCount))
        jdContentTv?.filters = arrayOf<InputFilter?>(InputFilter.LengthFilter(pageDetailsVo.jdMaxCount))
        pageVo.AIJDMinSize?.let { pageDetailsVo.AIJDMinSize = it.toInt() }
        // One server value sets both the regenerate cap and the rewrite cap.
        pageVo.aiJDMaxRetry?.let {
            pageDetailsVo.aiMaxRetryCnt = it.toInt()
            pageDetailsVo.aiReWriteMaxRetryCnt = it.toInt()
        }
        pageDetailsVo.isSinglePageCheckGray = pageVo.isSinglePageCheckGray
        // Prefill runs before requestAiTitleContent, so prefilled fields are shown as text instead
        // of starting AI generation.
        applySameStylePrefillIfNeeded(pageDetailsVo)

        if (pageDetailsVo.titleGrayRiskControl) {
            NRTrace.build(this, "zp_b_publish_job_desc_title_ai_rewrite_show", "zp_b_step_publish").trace()
        }
        if (pageDetailsVo.contentGrayRiskControl) {
            NRTrace.build(this, "zp_b_publish_job_desc_content_ai_rewrite_show", "zp_b_step_publish").trace()
        }
        // The button labels follow the stored risk flags, so a recreated view shows the rewrite
        // label if the last check asked for a rewrite.
        jobTitleChangeTv?.text = if (pageDetailsVo.titleGrayRiskControl) "AI帮我改" else "重新生成"
        jdChangeTv?.text =
            if (pageDetailsVo.contentGrayRiskControl) "AI帮我改" else "重新生成"

        setJobTitleCountTv()
        setJdContentCountTv()
        checkNextStepBt()
        requestAiTitleContent()

    }

    /**
     * 标题、内容为空时，使用同款数据预填充。
     */
    private fun applySameStylePrefillIfNeeded(pageDetailsVo: JdPageDataVo) {
        if (!NRSameStyleManager.isSameStyleMode() || pageDetailsVo.sameStylePrefillApplied) {
            return
        }

        val prefillData = NRSameStyleManager.getContext()?.prefillData
        if (prefillData == null) {
            return
        }

        if (TextUtils.isEmpty(pageDetailsVo.titleTxt)) {
            pageDetailsVo.titleTxt = prefillData.getJobContentTitleValue()?.trim()?.takeIf { it.isNotEmpty() }
        }
        if (TextUtils.isEmpty(pageDetailsVo.jdTxt)) {
            pageDetailsVo.jdTxt = normalizeSameStyleContent(prefillData.getJobContentValue())
        }
        pageDetailsVo.sameStylePrefillApplied = true
    }

    /**
     * Converts the content through StringUtils.fromHtml and trims it. Null, empty or
     * whitespace-only input yields null, which callers treat as no prefill.
     */
    private fun normalizeSameStyleContent(content: String?): String? {
        if (content.isNullOrEmpty()) {
            return null
        }
        return StringUtils.fromHtml(content).toString().trim().takeIf { it.isNotEmpty() }
    }

    /**
     * An empty field gets AI generation. A non-empty field is shown by setText, with the
     * no-duration params set around it; the duration params are restored afterwards for later
     * streams.
     */
    private fun requestAiTitleContent() {
        val pageData = getPageDataVo()

        if (TextUtils.isEmpty(pageData.titleTxt)) {
            requestAiTitle()
        } else {
            jobTitleTv?.init(getTypeWriterParam(false))
            jobTitleTv?.setText(pageData.titleTxt)
            jobTitleTv?.init(getTypeWriterParam(true))
        }

        if (TextUtils.isEmpty(pageData.jdTxt)) {
            requestAiJd()
        } else {
            jdContentTv?.init(getTypeWriterParam(false))
            jdContentTv?.setText(pageData.jdTxt)
            jdContentTv?.init(getTypeWriterParam(true))
        }
    }

    /**
     * When isAiRetryUpperLimit holds, this shows the daily-limit toast and returns false. Callers
     * increment currentAiRetryCnt only after it returns true.
     */
    private fun checkAiCount(): Boolean {
        if (getPageDataVo().isAiRetryUpperLimit) {
            ZPToast.showToast(MAX_AI_COUNT_TIP)
            return false
        }
        return true
    }

    /**
     * Same gate as checkAiCount, but for the rewrite limit and the rewrite counter.
     */
    private fun checkAiReWriteCount(): Boolean {
        if (getPageDataVo().isAiRewriteRetryUpperLimit) {
            ZPToast.showToast(MAX_AI_REWRITE_COUNT_TIP)
            return false
        }
        return true
    }

    /**
     * 标题重新生成
     */
    private fun changeAiTitle() {
        if (isGreyCheck() && getPageDataVo().titleGrayRiskControl) {
            if (checkAiReWriteCount()) {
                if (jobTitleTv?.text.isNullOrBlank()) {
                    ZPToast.showToast("当前没有可改写的内容\n请输入内容后再次点击")
                    return
                }
                getPageDataVo().currentAiReWriteRetryCnt++
                requestAiRewrite(1)
            }
        } else {
            NRTrace.build(
                this, "zp_b_publish_jobinfo_regenerate_click", "zp_b_step_publish",
                mutableMapOf("type" to "title")
            ).trace()
            if (checkAiCount()) {
                getPageDataVo().currentAiRetryCnt++
                requestAiTitle()
            }
        }
    }

    /**
     * JD重新生成
     */
    private fun changeAiJd() {
        if (isGreyCheck() && getPageDataVo().contentGrayRiskControl) {
            if (checkAiReWriteCount()) {
                if (jdContentTv?.text.isNullOrBlank()) {
                    ZPToast.showToast("当前没有可改写的内容\n请输入内容后再次点击")
                    return
                }
                getPageDataVo().currentAiReWriteRetryCnt++
                requestAiRewrite(2)
            }
        } else {
            NRTrace.build(
                this, "zp_b_publish_jobinfo_regenerate_click", "zp_b_step_publish",
                mutableMapOf("type" to "jd")
            ).trace()
            if (checkAiCount()) {
                getPageDataVo().currentAiRetryCnt++
                requestAiJd()
            }
        }
    }

    /**
     * Clears the field and the AI flag, cancels any earlier description stream, sets busy, then
     * streams new text. Events that are isSuccess or genComplete append their content. A genFail
     * or needLogin event shows an error tip. Any other state, a null parse result, a parse
     * exception or a transport failure cancels the stream and clears busy.
     */
    private fun requestAiJd() {
        val pageDetailsVo = getPageDataVo()
        // 0 marks the text as plain generation; requestAiRewrite sets this flag to 1.
        pageDetailsVo.isAiContentRewrite = 0
        pageDetailsVo.jdIsAi = false
        jdContentTv?.startTypewriter("", null)
        jdEventSource?.cancel()
        setOnBusy(true, false)
        jdEventSource = NRAiJdTask().sseRequest(object : EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: Response) {
                super.onOpen(eventSource, response)
                Logger.d(TAG, "onOpen() called with: eventSource = $eventSource, response = $response")
            }

            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
                Logger.d(TAG, "onClosed() called with: eventSource = $eventSource")
            }

            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                super.onEvent(eventSource, id, type, data)
                Logger.d(
                    TAG,
                    "onEvent() called with: eventSource = $eventSource, id = $id, type = $type, data = $data"
                )
                try {
                    val jdSSEVo: JdSSEVo? = JsonUtils.fromJson(data, JdSSEVo::class.java)
                    if (jdSSEVo != null) {
                        if (jdSSEVo.isSuccess || jdSSEVo.genComplete()) {
                            jdContentTv?.appendTypewriter(jdSSEVo.data?.content ?: "", jdSSEVo)
                        } else if (jdSSEVo.genFail() || jdSSEVo.needLogin()) {
                            NetUtils.netErrorDefaultTip(Throwable(jdSSEVo.msg), "")
                            eventSource.cancel()
                            setOnBusy(false)
                        } else {
                            eventSource.cancel()
                            setOnBusy(false)
                        }
                    } else {
                        setOnBusy(false)
                        eventSource.cancel()
                    }
                } catch (e: Throwable) {
                    eventSource.cancel()
                    Logger.e(TAG, e)
                    setOnBusy(false)
                }
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                super.onFailure(eventSource, t, response)
                Logger.d(TAG, "onFailure() called with: eventSource = $eventSource, t = $t, response = $response")
                eventSource.cancel()
                setOnBusy(false)
            }
        })
    }

    // 获取 AI 标题
    private fun requestAiTitle() {
        val pageDetailsVo = getPageDataVo()
        pageDetailsVo.isAiTitleRewrite = 0
        pageDetailsVo.titleIsAi = false
        jobTitleTv?.startTypewriter("", null)
        titleEventSource?.cancel()
        titleEventSource = NRAiTitleTask().sseRequest(object : EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: Response) {
                super.onOpen(eventSource, response)
                Logger.d(TAG, "onOpen() called with: eventSource = $eventSource, response = $response")
            }

            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
                Logger.d(TAG, "onClosed() called with: eventSource = $eventSource")
            }

            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                super.onEvent(eventSource, id, type, data)
                Logger.d(
                    TAG,
                    "onEvent() called with: eventSource = $eventSource, id = $id, type = $type, data = $data"
                )
                try {
                    val jdSSEVo: JdSSEVo? = JsonUtils.fromJson(data, JdSSEVo::class.java)
                    if (jdSSEVo != null) {
                        if (jdSSEVo.isSuccess || jdSSEVo.genComplete()) {
                            jobTitleTv?.appendTypewriter(jdSSEVo.data?.content ?: "", jdSSEVo)
                        } else if (jdSSEVo.genFail() || jdSSEVo.needLogin()) {
                            NetUtils.netErrorDefaultTip(Throwable(jdSSEVo.msg), "")
                            eventSource.cancel()
                        } else {
                            eventSource.cancel()
                        }
                    }
                } catch (e: Throwable) {
                    eventSource.cancel()
                    Logger.e(TAG, e)
                }
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                super.onFailure(eventSource, t, response)
                Logger.d(TAG, "onFailure() called with: eventSource = $eventSource, t = $t, response = $response")
                eventSource.cancel()
            }
        })
    }

    /**
     * location picks the field: 1 rewrites the title and 2 the description. Both current texts are
     * always sent, together with the strategy keywords and description that hunterDialog stored
     * for the chosen field. There is one shared handle, so starting a rewrite of one field cancels
     * a running rewrite of the other.
     */
    private fun requestAiRewrite(location: Int) {
        val pageDetailsVo = getPageDataVo()
        pageDetailsVo.titleIsAi = false
        rewriteEventGreySource?.cancel()
        val paramsJson = HashMap<String?, Any?>()
        // This is the token from the latest grey-check round that saved one, either while polling
        // or in the risk loop.
        paramsJson["themisToken"] = getPageDataVo().themisToken
        paramsJson["cateid"] = PageDataManager.getCateId()
        paramsJson["cateidtext"] = PageDataManager.getCateName()
        paramsJson["location"] = location
        paramsJson["title"] = jobTitleTv?.text.toString()
        paramsJson["content"] = jdContentTv?.text.toString()
        paramsJson["flowId"] = PageDataManager.getOnlyId()
        paramsJson["pbsdkversion"] = ReqCmd.PBSDK_VERSION
        when (location) {
            1 -> {
                jobTitleTv?.startTypewriter("", null)
                paramsJson["strategyKeywords"] = getPageDataVo().titleHighlightSegments
                paramsJson["strategyDesc"] = getPageDataVo().titleStrategyDesc
                pageDetailsVo.isAiTitleRewrite = 1
                NRTrace.build(
                    this,
                    "zp_b_publish_job_desc_title_ai_rewrite_click",
                    "zp_b_step_publish"
                ).trace()
            }

            2 -> {
                jdContentTv?.startTypewriter("", null)
                paramsJson["strategyKeywords"] = getPageDataVo().contentHighlightSegments
                paramsJson["strategyDesc"] = getPageDataVo().contentStrategyDesc
                pageDetailsVo.isAiContentRewrite = 1
                NRTrace.build(
                    this,
                    "zp_b_publish_job_desc_content_ai_rewrite_click",
                    "zp_b_step_publish"
                ).trace()
            }
        }

        rewriteEventGreySource = NRAiRewriteJdTask(paramsJson as HashMap<String, Any>).sseRequest(object : EventSourceListener() {
            override fun onOpen(eventSource: EventSource, response: Response) {
                super.onOpen(eventSource, response)
                Logger.d(TAG, "onOpen() called with: eventSource = $eventSource, response = $response")
            }

            override fun onClosed(eventSource: EventSource) {
                super.onClosed(eventSource)
                Logger.d(TAG, "onClosed() called with: eventSource = $eventSource")
            }

            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                super.onEvent(eventSource, id, type, data)
                Logger.d(
                    TAG,
                    "onEvent() called with: eventSource = $eventSource, id = $id, type = $type, data = $data"
                )
                try {
                    val jdSSEVo: JdSSEVo? = JsonUtils.fromJson(data, JdSSEVo::class.java)
                    if (jdSSEVo != null) {
                        if (jdSSEVo.isSuccess || jdSSEVo.genComplete()) {
                            // The captured location sends each chunk to the field that was cleared
                            // above.
                            if (location == 1) {
                                jobTitleTv?.appendTypewriter(jdSSEVo.data?.content ?: "", jdSSEVo)
                            } else if (location == 2) {
                                jdContentTv?.appendTypewriter(jdSSEVo.data?.content ?: "", jdSSEVo)
                            }
                        } else if (jdSSEVo.genFail() || jdSSEVo.needLogin()) {
                            NetUtils.netErrorDefaultTip(Throwable(jdSSEVo.msg), "")
                            eventSource.cancel()
                        } else {
                            eventSource.cancel()
                        }
                    }
                } catch (e: Throwable) {
                    eventSource.cancel()
                    Logger.e(TAG, e)
                }
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                super.onFailure(eventSource, t, response)
                Logger.d(TAG, "onFailure() called with: eventSource = $eventSource, t = $t, response = $response")
                eventSource.cancel()
            }
        })
    }

    /**
     * Builds the typewriter settings: a jump range of 1 and a 20 ms point duration. With
     * isNeedDuration false, these params are used only around setText in requestAiTitleContent.
     */
    private fun getTypeWriterParam(isNeedDuration: Boolean): JumpEditText.JumpTextViewParams {
        return JumpEditText.JumpTextViewParams.build()
            .setJumpRange(1f)
            .setNeedDuration(isNeedDuration)
            .setPointDuration(20L)
    }

    // 显示选择模板dialog
    private fun showTemplateDialog() {
        val templateVo = getPageDataVo().templateVo
        if (templateVo != null && templateVo.jobmodel != null && !ArrayUtils.isEmpty(templateVo.jobmodel)) {
            val dialog = JobDescribeTemplateDialog(
                activity,
                templateVo.jobmodel,
                object : JobDescribeTemplateDialog.CallBack {
                    override fun save(txt: CharSequence?) {
                        if (!TextUtils.isEmpty(txt)) {
                            jdContentTv?.setText(txt)
                        }

                        NRTrace.build(this@NRJobDescFragment, "zp_publish_job_info_page_module_pop_save_click", "zp_b_step_publish").trace()
                    }

                    override fun changeTemplate() {
                        NRTrace.build(this@NRJobDescFragment, "zp_publish_job_info_page_module_pop_change_click", "zp_b_step_publish").trace()
                    }

                    override fun xClose() {
                        NRTrace.build(this@NRJobDescFragment, "zp_publish_job_info_page_module_pop_close_click", "zp_b_step_publish").trace()
                    }

                    override fun changeCate() {
                        NRTrace.build(this@NRJobDescFragment, "zp_publish_job_info_page_module_pop_select_click", "zp_b_step_publish").trace()
                    }
                })

            DialogUtils.showDialog(dialog, activity as Activity?)
            NRTrace.build(this, "zp_publish_job_info_page_module_pop_show", "zp_b_step_publish").trace()
        }
    }

    //检查下一步按钮
    private fun checkNextStepBt() {
        val isValid = isTitleValid() && isJdValid()
        setNextStepBtEnable(isValid)
        // 更新编辑模式右上角“下一步”按钮状态
        (activity as? NRPublishActivity)?.setRightButtonEnable(isValid)
    }

    private fun setNextStepBtEnable(isEnable: Boolean) {
        nextStepView?.setEnable(isEnable)
    }

    /**
     * Checks the trimmed length against an inclusive range. With titleMinCount 2 and titleMaxCount
     * 20, "  a " (trimmed length 1) fails and "ab" passes.
     */
    private fun isTitleValid(): Boolean {
        var curLength = jobTitleTv?.text?.trim()?.length ?: 0
        val minNum = getPageDataVo().titleMinCount
        val maxNum = getPageDataVo().titleMaxCount
        return curLength <= maxNum && minNum <= curLength
    }

    /**
     * Same inclusive check on the trimmed description, using jdMinCount and jdMaxCount.
     */
    private fun isJdValid(): Boolean {
        var curLength = jdContentTv?.text?.trim()?.length ?: 0
        val minNum = getPageDataVo().jdMinCount
        val maxNum = getPageDataVo().jdMaxCount
        return curLength <= maxNum && minNum <= curLength
    }

    /**
     * Reads the flag that setPageData copies from the page config. Until a config arrives, it
     * holds JdPageDataVo's default.
     */
    private fun isGreyCheck(): Boolean {
        return getPageDataVo().isSinglePageCheckGray
    }

    /**
     * Looks up the shared page data on every call. On first use it creates an empty JdPageDataVo
     * and registers it under "contentPage", so callers never get null.
     */
    private fun getPageDataVo(): JdPageDataVo {
        var pageDataVo = PageDataManager.getPageData("contentPage") as? JdPageDataVo
        if(pageDataVo == null) {
            pageDataVo = JdPageDataVo()
            PageDataManager.setPageData("contentPage", pageDataVo)
        }
        return pageDataVo
    }

    /**
     *  校验JD：模板要素校验通过后进行服务器校验
     */
    private fun nextStepCheck(skipTemplateCheck: Boolean = false) {
        if (!skipTemplateCheck && !jdUseTemplateCheck()) {
            return
        }
        hideKeyboard()
        serverCheck()
    }

    /**
     *  校验模板要素
     *  1、AI内容是否过短
     *  2、库中是否有模板要素
     */
    private fun jdUseTemplateCheck(): Boolean {
        val pageDetailsVo = getPageDataVo()
        // 判断是否要提示用户使用模板
        val jdTxtLength = jdContentTv!!.text!!.length
        if (jdTxtLength <= pageDetailsVo.AIJDMinSize) {
            val templateVo = pageDetailsVo.templateVo
            if (ArrayUtils.notEmpty(templateVo?.jobmodel)) {
                // 提示弹窗
                hideKeyboard()
                val dataLRVo = DataLRVo(
                    "职位描述待完善",
                    "完善的职位描述信息可增强职位吸引力，试试「使用模板」帮助您填写丰富的职位信息",
                    "直接保存",
                    "使用模板",
                    false
                )
                // The left button saves directly by re-entering nextStepCheck with the prompt
                // skipped. The right button opens the template picker and stops there, so the user
                // must press next again.
                PublishCommonDialogNew.show(activity, dataLRVo) { buttonType: ButtonType?, view: View?, publishComDialog ->
                    publishComDialog.dismiss()
                    if (buttonType === ButtonType.LEFT) {
                        nextStepCheck(true)
                        NRTrace.build(this, "zp_b_publish_jobinfo_template_dialog_save_click", "zp_b_step_publish").trace()
                    } else if (buttonType === ButtonType.RIGHT) {
                        showTemplateDialog()
                        NRTrace.build(this, "zp_b_publish_jobinfo_template_dialog_use_click", "zp_b_step_publish").trace()
                    }
                }
                NRTrace.build(this, "zp_b_publish_jobinfo_template_dialog_show", "zp_b_step_publish").trace()
                return false
            }
        }
        return true
    }

    /**
     *  校验 AI 文案是否修改
     */
    private fun aiContentConfirmCheck(skipTemplateCheck: Boolean = false): Boolean {
        val pageInfo = getPageDataVo()
        // 判断 AI 内容是否修改
        if (pageInfo.titleIsAi && pageInfo.jdIsAi) {
            // 提示弹窗
            hideKeyboard()
            val dataLRVo = DataLRVo(
                "职位信息确认无误？",
                "提供的信息可能和实际的工作内容有偏差，请阅读调整后再使用。",
                "返回调整",
                "确认无误",
                false
            )
            PublishCommonDialogNew.show(activity, dataLRVo) { buttonType: ButtonType?, view: View?, publishComDialog ->
                publishComDialog.dismiss()
                if (buttonType === ButtonType.RIGHT) {
                    // 确认无误
                    NRTrace.build(this, "zp_b_publish_jobinfo_ai_dialog_confirm_click", "zp_b_step_publish").trace()
                } else if (buttonType === ButtonType.LEFT) {
                    // 返回调整
                    NRTrace.build(this, "zp_b_publish_jobinfo_ai_dialog_cancel_click", "zp_b_step_publish").trace()
                }
            }
            NRTrace.build(this, "zp_b_publish_jobinfo_template_dialog_show", "zp_b_step_publish").trace()
            return false
        }
        return true
    }

    /**
     *  服务器校验
     */
    private fun serverCheck() {
        setOnBusy(true)
        if (isGreyCheck()) {
            geryCheck()
        } else {
            val pageDetailsVo = getPageDataVo()
            val task = NRCheckJdTask(PageDataManager.getCateId(), pageDetailsVo.titleTxt, pageDetailsVo.jdTxt)
            val observable = task.exec()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            val disposable = observable
                .subscribe({ response ->
                    setOnBusy(false)
                    if (response != null && response.data != null) {
                        val data = response.data
                        if (data != null) {
                            if (data.isPass()) {
                               gotoNextPage()
                            } else {
                                if (!(data.extMap != null && !TextUtils.isEmpty(data.extMap?.callbackUrl))) {
                                    if (!TextUtils.isEmpty(data.tipDesc)) {
                                        ZPToast.showToast(data.tipDesc)
                                    }
                                } else {
                                    showFeedbackDialog(data.extMap, "")
                                }
                            }
                        }
                    }
                }, { error ->
                    setOnBusy(false)
                    NetUtils.netErrorTip(error)
                })

            addDisposable(disposable)
        }
    }

    /**
     * 灰度校验
     * @param skipBizLoopCode 跳过的业务环编码。初始调用为空字符串，后续轮询时传递当前跳过的环节编码。
     */
    fun geryCheck(skipBizLoopCode: String? = "", themisToken: String? = "") {
        setOnBusy(true)

        //构建请求参数
        @Suppress("UNCHECKED_CAST")
        val params = (PageDataManager.getPublishParams() ?: linkedMapOf<String, Any?>()) as MutableMap<String, Any?>
        params["newpublish"] = PageDataManager.getOnlyId()
        params["yijianduofa"] = IPublishRequestSource.RequestSource.NEW_NORMAL_PUBLISH.value
        params["checkcrosscategory"] = 1
        params["themisToken"] = themisToken
        params["skipBizLoopCode"] = skipBizLoopCode
        params["pbsdkversion"] = ReqCmd.PBSDK_VERSION
        val pageDataVo = getPageDataVo()
        val task = NRGreyCheckJdTask(
            params as Map<String, Any>,
            PageDataManager.getCateId(),
            pageDataVo.titleTxt,
            pageDataVo.jdTxt
        )
        val observable = task.exec()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val disposable = observable.subscribe({ response ->
            setOnBusy(false)
            val result = response?.data
            // 防御式编程：处理 result 为 null 的情况
            if (result == null) {
                Logger.w("GeryCheck", "Invalid response: $response")
                return@subscribe
            }
            Logger.d("GeryCheck", "响应结果: $result")
            // Every response first resets the top tip to its default, which clears any
            // cross-category warning shown in an earlier round.
            setTopWarningTips("")
            // bizLoopState 1 asks for another round; 0 and any other value are passed to
            // handleBizLogic.
            when (result.bizLoopState) {
                1 -> { // 需要继续轮询
                    Logger.d("GeryCheck", "需要继续轮询，1秒后重试")
                    // The token is kept in page data as well as passed to the next round, so
                    // requestAiRewrite can send it.
                    getPageDataVo().themisToken = result.themisToken
                    val skipCode = result.skipBizLoopCode ?: ""
                    scheduleNextPoll(skipCode, result.themisToken ?: "") // 安排下一次轮询
                }

                0 -> { // 结束轮询，处理业务逻辑
                    Logger.d("GeryCheck", "结束轮询，处理业务逻辑")
                    handleBizLogic(result) // 处理业务逻辑
                }

                else -> { // 异常状态处理
                    Logger.w("GeryCheck", "未知的bizLoopState状态: ${result.bizLoopState}")
                    handleBizLogic(result)
                }
            }
        }, { error ->
            setOnBusy(false)
            Logger.e("GeryCheck", "请求失败: ${error.message}")
            NetUtils.netErrorTip(error) // 处理网络错误
        })

        addDisposable(disposable) // 将订阅添加到管理列表
    }

    /**
     * 安排下一次轮询
     */
    private fun scheduleNextPoll(skipBizLoopCode: String, themisToken: String) {
        val current = pollCount.incrementAndGet()
        if (current > MAX_POLL_COUNT) {
            setOnBusy(false)
            Logger.w("GeryCheck", "达到最大轮询次数($MAX_POLL_COUNT)，停止轮询")
            gotoNextPage()
            return
        }
        // Busy is set again so it stays on during the one-second wait, because geryCheck's
        // response handler has just cleared it.
        setOnBusy(true)
        val disposable = Observable.timer(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                geryCheck(skipBizLoopCode, themisToken)
            }

        addDisposable(disposable)
    }

    /**
     * 处理业务逻辑（根据业务环状态）
     * @param result 灰度校验结果（包含bizLoopCode等信息）
     */
    private fun handleBizLogic(result: GreyCheckJdResult) {
        // 重置轮询次数
        pollCount.set(0)
        // 重置AI改写状态及高亮
        recoveryAiModify()
        // 根据业务环编码（bizLoopCode）分发处理
        when (result.bizLoopCode) {
            1 -> handleJbnCase(result)          // JBN
            2 -> handleCrossCategoryCase(result) // 跨类目校验
            3 -> {
                // The risk loop keeps its token in page data, where requestAiRewrite reads it for
                // a later rewrite.
                result.themisToken?.let { getPageDataVo().themisToken = it } // 保存 themisToken
                handleRiskRefinementCase(result)
            }
            4 -> handleHunterCase(result)    // 猎头

            else -> {
                // 未知业务编码：记录日志并直接进入下一步
                Logger.d("GeryCheck", "未知的bizLoopCode: ${result.bizLoopCode}")
                gotoNextPage()
            }
        }
    }



    /**
     * JBN 校验处理
     */
    private fun handleJbnCase(result: GreyCheckJdResult) {
        result.bizLoopCheckRes?.let { bizLoopCheckRes ->
            try {
                val extMap = JsonUtils.fromJson(bizLoopCheckRes.errorData, NRCheckJdTask.ExtMap::class.java)
                val checkResult = NRCheckJdTask.Result().apply {
                    this.extMap = extMap
                    tipDesc = bizLoopCheckRes.errorMsg
                    state = bizLoopCheckRes.errorCode?.toString() ?: ""
                }
                // 检查 extMap 是否存在且回调 URL 不为空
                extMap?.callbackUrl?.takeIf { it.isNotBlank() }?.let {
                    showFeedbackDialog(checkResult.extMap, result.skipBizLoopCode ?: "")
                } ?: checkResult.tipDesc?.takeIf { it.isNotBlank() }?.let {
                    ZPToast.showToast(it)
                }
            } catch (e: Exception) {
                // 统一异常处理：记录日志并提示用户
                Logger.e("CheckJd", "解析 JBN 结果失败: ${e.message}")
                ZPToast.showToast("数据处理异常，请稍后重试")
            }
        } ?: Logger.w("CheckJd", "JBN case bizLoopCheckRes is null")
    }


    /**
     *  跨类目校验
     */
    private fun handleCrossCategoryCase(result: GreyCheckJdResult) {
        result.bizLoopCheckRes?.let { bizLoopCheckRes ->
            val callBack = object : IPublishCallBack {
                override fun callback(key: String, data: Any?) {
                    when (key) {
                        " publish_category_dialog_no_change" -> {   // 弹窗：确认发布
                            // 跳过跨类目检测
                            val skipBizLoopCode = result.skipBizLoopCode?: "";
                            val themisToken = result.themisToken?: "";
                            (activity as? NRPublishActivity)?.setCheckCrossCategory(2)
                            // With skipBizLoopCode "1" this sends "1,2"; with an empty one it
                            // sends "2".
                            geryCheck(if (!TextUtils.isEmpty(skipBizLoopCode)) "$skipBizLoopCode,2" else "2", themisToken)
                        }
                        "edit_category_dialog_change" -> {
                            var dialog: EditCategoryDialogVo? = null
                            try {
                                dialog = JsonUtils.fromJson(
                                    bizLoopCheckRes.errorData,
                                    EditCategoryDialogVo::class.java
                                )
                            } catch (e: Exception) {
                                Logger.e("NRManager", "解析 EditCategoryDialogVo 异常: ${e.message}")
                            }
                            if (dialog != null) {
                                // The edit-change event shows the dialog content as a red warning
                                // in the top tip. The next grey-check response resets it.
                                setTopWarningTips(dialog.content)
                            }
                        }
                        " edit_category_dialog_no_change" -> {   // 弹窗：继续编辑
                            // 跳过跨类目检测
                            val skipBizLoopCode = result.skipBizLoopCode?: "";
                            val themisToken = result.themisToken?: "";
                            (activity as? NRPublishActivity)?.setCheckCrossCategory(2)
                            geryCheck(if (!TextUtils.isEmpty(skipBizLoopCode)) "$skipBizLoopCode,2" else "2", themisToken)
                        }

                        "publish_category_dialog_change" -> {   // 弹窗：修改职位类目
                            if (data is CategoryVo && !TextUtils.isEmpty(data.cateId) && !TextUtils.isEmpty(
                                    data.cateName
                                )
                            ) {
                                (activity as? NRPublishActivity)?.apply {
                                    refreshCate(data.cateId, data.cateName)
                                    switchToFirstAddedFragment()
                                }
                            }
                        }
                    }
                }

                override fun gokuCallback(phone: String, isAdd: Boolean, map: Map<String, Any>?) {
                }

            }

            when (bizLoopCheckRes.errorCode) {
                505 -> {  // 升维为发布跨类目
                    bizLoopCheckRes.errorData?.let {
                        handlerPublishCategory(it, callBack)
                    }
                }

                506 -> {  // 升维为修改跨类目
                    bizLoopCheckRes.errorData?.let {
                        handlerEditCategory(it, callBack)
                    }
                }
                else -> {
                    Logger.d(TAG, "跨类 code 无效: ${bizLoopCheckRes.errorCode}")
                    gotoNextPage()
                }
            }
        } ?: Logger.d(TAG, "handleCrossCategoryCase result.bizLoopCheckRes")
    }

    /**
     *  JD涉险校验
     */
    private fun handleRiskRefinementCase(result: GreyCheckJdResult) {
        result.bizLoopCheckRes?.let { bizLoopCheckRes ->
            try {
                when (bizLoopCheckRes.errorCode) {
                    801 -> {
                        bizLoopCheckRes.errorData?.let { errorData ->
                            val activity = activity ?: return
                            val checkRiskBean = JsonUtils.fromJson(
                                errorData,
                                JobDescCheckRiskBean::class.java
                            )
                            checkRiskBean?.let { riskBean ->
                                val dialogVo = FeedbackDialogVo().apply {
                                    title = riskBean.title
                                    content = riskBean.alertMsg
                                    leftBtn = riskBean.btn2Msg
                                    rightBtn = riskBean.btn1Msg
                                }
                                val feedbackDialog = PublishFeedbackDialog(
                                    activity,
                                    dialogVo,
                                    object : PublishFeedbackDialog.FeedbackDialogCallback {
                                        override fun leftBtnClick(v: View) {
                                            // 继续校验，跳过当前业务环
                                            val skipBizLoopCode = result.skipBizLoopCode ?: ""
                                            geryCheck(
                                                if (!TextUtils.isEmpty(skipBizLoopCode)) "$skipBizLoopCode,3" else "3",
                                                result.themisToken ?: ""
                                            )
                                        }

                                        // The right button does nothing here, so the user stays on
                                        // this page to edit.
                                        override fun rightBtnClick(v: View) {
                                        }
                                    }
                                )
                                DialogUtils.showDialog(feedbackDialog, activity as Activity)
                            }
                            Unit
                        }
                    }
                    else -> {
                        getPageDataVo().currentAiReWriteRetryCnt = 0
                        bizLoopCheckRes.errorData?.let {
                            hunterDialog(it)
                        } ?: Logger.e(
                            "handleRiskRefinementCase",
                            "bizLoopCheckRes.errorData is null"
                        )
                        Unit
                    }
                }
            } catch (e: Exception) {
                Logger.e("RiskRefinement", "JSON解析失败: ${e.message}")
                ZPToast.showToast("数据处理异常")
            }
        } ?: Logger.e("handleRiskRefinementCase", "result.bizLoopCheckRes is null")
    }

    /**
     *  猎头
     */
    private fun handleHunterCase(result: GreyCheckJdResult) {
        result.bizLoopCheckRes?.let { bizLoopCheckRes ->
            try {
                bizLoopCheckRes.errorData?.let { errorData ->
                    hunterDialog(errorData,false)
                } ?: run {
                    Logger.e("handleHunterCase", "bizLoopCheckRes.errorData is null")
                }
            } catch (e: Exception) {
                Logger.e("Hunter", "JSON解析失败: ${e.message}")
                ZPToast.showToast("数据处理异常")
            }
        } ?: run {
            Logger.e("handleHunterCase", "result.bizLoopCheckRes is null")
        }
    }

    /**
     * 职位信息校验反馈弹窗
     */
    private fun showFeedbackDialog(extMap: NRCheckJdTask.ExtMap?, skipBizLoopCode: String = "") {
        if (extMap != null
            && !TextUtils.isEmpty(extMap.callbackUrl)
        ) {
            val isTitle = TextUtils.isEmpty(extMap.callbackTitle)
            val isContent = TextUtils.isEmpty(extMap.callbackContent)
            val feedbackDialogVo = FeedbackDialogVo().apply {
                title = if (isTitle) "标题未识别到职位信息" else extMap.callbackTitle
                content = if (isContent) "含职位信息的名称有助于吸引到求职者，如“餐厅服务员”。" else extMap.callbackContent
                leftBtn = if (TextUtils.isEmpty(extMap.callbackButText)) "继续提交" else extMap.callbackButText
                rightBtn = "去修改"
            }
            NRTrace.build(
                this,
                "zp_publish_jobname_search_noinformation_popup_expo",
                "zp_b_step_publish"
            ).trace()
            PublishFeedbackDialog(requireActivity(), feedbackDialogVo, object : PublishFeedbackDialog.FeedbackDialogCallback {
                override fun leftBtnClick(view: View) {
                    NRTrace.build(
                        this@NRJobDescFragment,
                        "zp_publish_jobname_search_noinformation_feedback_popup_click",
                        "zp_b_step_publish"
                    ).trace()
                    requestFeedback(extMap, skipBizLoopCode)
                }

                override fun rightBtnClick(view: View) { //去修改
                    NRTrace.build(
                        this@NRJobDescFragment,
                        "zp_publish_jobname_search_noinformation_edit_popup_click",
                        "zp_b_step_publish"
                    ).trace()
                }
            }).show()
        }
    }


    /**
     * 跨类目校验 ：升维为发布跨类目
     */
    private fun handlerPublishCategory(data: String, mCallBack: IPublishCallBack) {
        if (activity == null || StringUtils.isNullOrEmpty(data)) {
            return
        }
        var dialogVo: CategoryDialogVo? = null
        try {
            dialogVo = Gson().fromJson(data, CategoryDialogVo::class.java)
        } catch (e: Exception) {
            dialogVo = null
        }
        if (dialogVo != null && ArrayUtils.notEmpty(dialogVo.list) && ArrayUtils.notEmpty(
                dialogVo.buttons
            )) {
            Logger.d("NRManager", "触发跨类校验弹窗")
            activity?.let { PublishSelectCateDialog(it, dialogVo, true, mCallBack) }?.show()
        } else {
            Logger.d("NRManager", "dialogvo为空，data=" + data)
        }
    }

    /**
     * 跨类目校验 ：升维为修改跨类目
     */
    private fun handlerEditCategory(data: String, back: IPublishCallBack) {
        val activity = activity ?: return
        if (StringUtils.isNullOrEmpty(data)) {
            return
        }
        var dialogVo: EditCategoryDialogVo? = null
        try {
            dialogVo = JsonUtils.fromJson<EditCategoryDialogVo>(
                data, EditCategoryDialogVo::class.java
            )
        } catch (e: Exception) {
            dialogVo = null
            Logger.e("NRManager", "解析 EditCategoryDialogVo 异常: ${e.message}")
        }
        if (dialogVo == null) {
            Logger.d("NRManager", "dialogVo 为空, data=" + data)
            return
        }
        if (dialogVo.buttons != null) {
            Logger.d("NRManager", "触发跨类校验弹窗")
            var dialog = EditCategoryDialog(
                activity,
                dialogVo,
                "",
                true,
                back
            )
            dialog.show()
        } else {
            Logger.d("NRManager", "dialogVo 为空或无按钮, data=" + data)
        }
    }

    /**
     * Shows the error message in a dialog whose buttons only dismiss it. When highlightInfo is
     * non-empty, it splits the errors by field through PublishErrorContentHelper.getErrorMap and
     * highlights title and content separately. isAiJdTask decides whether highlighted fields get
     * the rewrite button: it is true from the risk loop and false from the hunter loop.
     */
    private fun hunterDialog(data: String, isAiJdTask: Boolean = true) {
        val activity = activity ?: return
        val vo = JsonUtils.fromJson<PublishContentErrorVo>(data, PublishContentErrorVo::class.java)

        //显示弹窗
        val dialogVo = DataLRVo(vo.alertTitle, vo.alertMsg, vo.leftBtnTitle, vo.rightBtnTitle, false)
        PublishCommonDialogNew.show(activity, dialogVo) { _, _, dialog ->
            dialog.dismiss()
        }

        //高亮处理
        val errorList = vo.highlightInfo
        if(errorList.isNullOrEmpty()) {
            return
        }

        val errorMap = PublishErrorContentHelper.getErrorMap(vo)
        // Only the "title" and "content" keys are used. A field without an entry keeps the cleared
        // state that recoveryAiModify left it in.
        val title = errorMap["title"]

        // 标题高亮
        title?.let { moduleErrorVo ->
            applyHighlight(
                moduleErrorVo = moduleErrorVo,
                aiRewrite = isAiJdTask,

                setHighlightSegments = { vo ->
                    getPageDataVo().titleHighlightSegments = vo.highlightSegments
                },
                setStrategyDesc = { vo ->
                    getPageDataVo().titleStrategyDesc = vo.subPublishReason
                },
                applyHighlightText = { vo ->
                    jobTitleTv?.let { textView ->
                        TextHighlightUtils.highlightText(textView, vo.highlightSegments)
                    }
                },
                setChangeText = { text ->
                    jobTitleChangeTv?.text = text
                },
                setGrayRiskControl = { flag ->
                    if (flag) {
                        NRTrace.build(this, "zp_b_publish_job_desc_title_ai_rewrite_show", "zp_b_step_publish")
                            .trace()
                    }
                    getPageDataVo().titleGrayRiskControl = flag
                }
            )
        }

        // JD高亮
        val content = errorMap["content"]
        content?.let { moduleErrorVo ->
            applyHighlight(
                moduleErrorVo = moduleErrorVo,
                aiRewrite = isAiJdTask, // 是否进入 AI 改写按钮判断条件

                setHighlightSegments = { vo ->
                    getPageDataVo().contentHighlightSegments = vo.highlightSegments
                },
                setStrategyDesc = { vo ->
                    getPageDataVo().contentStrategyDesc = vo.subPublishReason
                },
                applyHighlightText = { vo ->
                    jdContentTv?.let { textView ->
                        TextHighlightUtils.highlightText(textView, vo.highlightSegments)
                    }
                },
                setChangeText = { text ->
                    jdChangeTv?.text = text
                },
                setGrayRiskControl = { flag ->
                    if (flag) {
                        NRTrace.build(this, "zp_b_publish_job_desc_content_ai_rewrite_show", "zp_b_step_publish")
                            .trace()
                    }
                    getPageDataVo().contentGrayRiskControl = flag
                }
            )
        }
    }

    /**
     * This step is shared by title and description. With segments, it stores them and their
     * strategy description, highlights the text, and sets the label and risk flag from aiRewrite.
     * Without segments, it only resets the label and the flag. The stored segments are later used
     * by requestAiRewrite and by the watchers' re-highlighting.
     */
    private fun applyHighlight(
        moduleErrorVo: ModuleErrorVo,
        aiRewrite: Boolean,
        setHighlightSegments: (ModuleErrorVo) -> Unit,
        setStrategyDesc: (ModuleErrorVo) -> Unit,
        applyHighlightText: (ModuleErrorVo) -> Unit,
        setChangeText: (String) -> Unit,
        setGrayRiskControl: (Boolean) -> Unit
    ) {
        val highlightSegments = moduleErrorVo.highlightSegments
        val isNotNullOrEmpty = highlightSegments.isNotNullOrEmpty()

        if (isNotNullOrEmpty) {
            setHighlightSegments(moduleErrorVo)
            setStrategyDesc(moduleErrorVo)
            applyHighlightText(moduleErrorVo)

            if (aiRewrite) {
                setChangeText("AI帮我改")
                setGrayRiskControl(true)
            } else {
                setChangeText("重新生成")
                setGrayRiskControl(false)
            }
        } else {
            setChangeText("重新生成")
            setGrayRiskControl(false)
        }
    }

    /**
     * Returns both fields to the plain state: flags off, regenerate labels, empty segment lists
     * (which stops the watchers re-highlighting), and the whole text recoloured with d1.
     */
    private fun recoveryAiModify() {
        getPageDataVo().titleGrayRiskControl = false
        getPageDataVo().contentGrayRiskControl = false
        jobTitleChangeTv?.text = "重新生成"
        jdChangeTv?.text = "重新生成"
        getPageDataVo().titleHighlightSegments = arrayListOf()
        getPageDataVo().contentHighlightSegments = arrayListOf()
        jobTitleTv?.let { textView ->
            TextHighlightUtils.applyFullColor(textView, ContextCompat.getColor(textView.context, com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color))
        }
        jdContentTv?.let { textView ->
            TextHighlightUtils.applyFullColor(textView, ContextCompat.getColor(textView.context, com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color))
        }
    }

    /**
     * 用户申诉：反馈数据给服务器端
     */
    fun requestFeedback(extMap: NRCheckJdTask.ExtMap?, skipBizLoopCode: String?) {
        if (extMap != null
            && !TextUtils.isEmpty(extMap.callbackUrl)
            && !TextUtils.isEmpty(extMap.callbackKey)
            && !TextUtils.isEmpty(extMap.callbackValue)
        ) {
            setOnBusy(true)
            val publishUrl = ReqCmd()
            publishUrl.reqUrl = extMap.callbackUrl
            val params = HashMap<String, Any?>()
            params[extMap.callbackKey!!] = extMap.callbackValue!!
            publishUrl.reqParam = params

            val task = ZpPublishFeedbackTask(publishUrl.reqUrl, publishUrl.reqParam).method(publishUrl.reqMethod)
            val observable = task.exec().observeOn(AndroidSchedulers.mainThread())
            val disposable = observable.subscribe ({ response ->
                setOnBusy(false)
                if (response != null && response.data != null) { // 将服务器返回的 resMsg 显示给用户
                    val resMsg = response.data.resMsg
                    if (!TextUtils.isEmpty(resMsg)) {
                        ZPToast.showToast(resMsg)
                    }
                    // 灰度校验环节轮询
                    if (isGreyCheck()){
                        geryCheck(if (TextUtils.isEmpty(skipBizLoopCode)) "1" else "$skipBizLoopCode,1")
                    }else{ // 直接去到下一页
                        gotoNextPage()
                    }
                }
            }, { t ->
                setOnBusy(false)
                ZPToast.showToast(t.message)
            })

            addDisposable(disposable)
        }
    }

    // 跳转到下一页面
    private fun gotoNextPage() {
        hideKeyboard()
        (activity as? NRPublishActivity)?.switchNextFragment(pageDetailsVo)
    }

    // 设置页面顶部提示文字内容
    private fun setTopWarningTips(content: String?) {
        infoTipTv?.let { tips ->
            var text: CharSequence? = content
            if (!TextUtils.isEmpty(content)) {
                tips.setTextColor(
                    ContextCompat.getColor(
                        tips.context,
                        android.R.color.holo_red_dark
                    )
                )
            } else {
                tips.setTextColor(
                    ContextCompat.getColor(
                        tips.context,
                        com.dortefen.hrg.interfacelayer.R.color.jobb_font_d3_color
                    )
                )
                text = "请勿填写私人联络方式，违规内容将导致账号"
            }
            tips.text = text
        }
    }

    /**
     * Keyboard visibility drives edit mode; the reported height is not used.
     */
    private val softKeyboardListener = object : JobSoftKeyBoardListenerUtils.OnSoftKeyBoardChangeListener {
        override fun keyBoardShow(height: Int) {
            switchEditMode(true)
        }

        override fun keyBoardHide(height: Int) {
            switchEditMode(false)
        }
    }

    /**
     * While the keyboard is up, the activity's right button replaces the bottom bar, and the
     * reverse happens when it hides. With no NRPublishActivity host, nothing changes.
     */
    private fun switchEditMode(inEdit: Boolean) {
        (activity as? NRPublishActivity)?.let { act ->
            act.setRightButtonVisibility(if (inEdit) View.VISIBLE else View.GONE)
            nextStepView?.visibility = if (inEdit) View.GONE else View.VISIBLE
        }
    }

    /**
     * Cancels all streams and the keyboard listener. onDestroyView repeats the same calls, so they
     * run whichever of the two callbacks comes first.
     */
    override fun onDetach() {
        super.onDetach()
        Logger.d(TAG, "onDetach")
        titleEventSource?.cancel()
        jdEventSource?.cancel()
        rewriteEventGreySource?.cancel()
        softKeyBoardUtil?.clearListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.d(TAG, "onDestroyView")
        titleEventSource?.cancel()
        jdEventSource?.cancel()
        rewriteEventGreySource?.cancel()
        softKeyBoardUtil?.clearListener()
    }

    /**
     * MAX_POLL_COUNT caps the delayed grey-check retries between two handleBizLogic resets. The
     * two tips are the toasts shown by checkAiCount and checkAiReWriteCount.
     */
    companion object {
        private const val MAX_POLL_COUNT = 3
        private val MAX_AI_COUNT_TIP = "今日AI信息生成已到达上限，可自行修改内容"
        private val MAX_AI_REWRITE_COUNT_TIP = "今日AI信息修改已到达上限，可自行修改内容"
    }
}
