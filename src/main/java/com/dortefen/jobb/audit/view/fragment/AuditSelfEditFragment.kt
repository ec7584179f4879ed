/*
 * Drives a multi-step self-verification edit form: it renders the current step's form groups,
 * moves between steps and, on the last step, submits everything. Audit data arrives through a
 * LiveData in ZPBAuditViewModel, which seeds ZPBAuditEditViewModel with all form groups and the
 * starting step. Observing curStep then refreshes the buttons, progress bar and form and snapshots
 * the step's data. Pressing the right button runs a fixed chain: location permission, then a
 * location fix, then local validation, then a remote AI check with a timeout. The AI check either
 * flags fields or lets the flow advance to the next step or to a confirmed final submit. The
 * chosen work address is kept locally and can be replaced through an address-edit activity result.
 */
package com.dortefen.jobb.audit.view.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.baidu.mapapi.model.LatLng
import com.google.gson.Gson
import com.dortefen.api.zp.permission.IPermissionCallback
import com.dortefen.api.zp.permission.ZpPermission
import com.dortefen.api.zp.trace.ZpTrace
import com.dortefen.hrg.clickcheck.view.ClickEventCaptureView
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.hrg.zpwidgets.ShapeTextView
import com.dortefen.jobb.audit.R
import com.dortefen.jobb.audit.base.AILoadingDialogHelper
import com.dortefen.jobb.audit.base.ZPBAuditBaseFragment
import com.dortefen.jobb.audit.base.listener.NoDoubleClickListener
import com.dortefen.jobb.audit.helper.EnvReportUtils
import com.dortefen.jobb.audit.interfaces.ZpBAuditProxy
import com.dortefen.jobb.audit.publishmap.bean.JobAreaVo
import com.dortefen.jobb.audit.publishmap.view.PublishAreaEditActivity
import com.dortefen.jobb.audit.task.AuditSelfAiCheckTask
import com.dortefen.jobb.audit.task.AuditSelfSubmitTask
import com.dortefen.jobb.audit.utils.ErrorResultHelper
import com.dortefen.jobb.audit.utils.JsonUtils
import com.dortefen.jobb.audit.utils.SPManager
import com.dortefen.jobb.audit.utils.extension.setTextEmptyGone
import com.dortefen.jobb.audit.view.activity.ZPBAuditActivity
import com.dortefen.jobb.audit.view.viewmodel.ZPBAuditEditViewModel
import com.dortefen.jobb.audit.view.viewmodel.ZPBAuditViewModel
import com.dortefen.jobb.audit.view.viewmodel.ZPBAuditViewModelHelper
import com.dortefen.jobb.audit.view.widgets.IMAlert
import com.dortefen.jobb.audit.view.widgets.IMHeadBar
import com.dortefen.jobb.audit.view.widgets.SegmentProgressBar
import com.dortefen.jobb.audit.view.widgets.dialog.AuditAiCheckDialog
import com.dortefen.jobb.audit.view.widgets.form.AuditFormsInfo
import com.dortefen.jobb.audit.view.widgets.form.AuditFormsView
import com.dortefen.jobb.audit.vo.AuditAICheckReasonVo
import com.dortefen.jobb.audit.vo.AuditAICheckResponseVo
import com.dortefen.jobb.audit.vo.AuditActionScene
import com.dortefen.jobb.audit.vo.AuditInfoVO
import com.dortefen.jobb.audit.vo.formbean.AuditFormItemVo
import com.dortefen.jobb.audit.vo.formbean.AuditFormSupportBean
import com.dortefen.jobb.audit.vo.formbean.EnterpriseAddress
import com.dortefen.wand.spi.android.ServiceProvider
import com.dortefen.zpb.platform.api.location.IZPBLocationObserver
import com.dortefen.zpb.platform.api.location.ZPBSafetyLocation
import com.dortefen.zpb.platform.api.location.ZPLocation
import com.dortefen.zpb.platform.api.toast.ZPToast
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.TimeUnit

class AuditSelfEditFragment : ZPBAuditBaseFragment() {

    /**
     * Current location fix from getCurLocation; null after a failed fix, which makes checkLocation
     * reject and stop the chain.
     */
    private var point: LatLng? = null
    /**
     * Last value pushed to showAddressErrTip, so that repeated permission results with the same
     * outcome do not refresh the form; it starts false.
     */
    private var oldAddressErrTipShowState = false

    private var formsView: AuditFormsView? = null

    private var segmentProgressBar: SegmentProgressBar? = null
    private var auditTitleView: ShapeTextView? = null
    private var auditSubTitleView: ShapeTextView? = null

    private var btnLeft: ShapeTextView? = null
    private var btnSpace: Space? = null
    private var btnRight: ShapeTextView? = null
    private var auditViewModel: ZPBAuditViewModel? = null
    private var auditEditVM: ZPBAuditEditViewModel? = null
    private var auditInfoVO: AuditInfoVO? = null
    /**
     * Seconds used both as the AI check request timeout and as the AI loading dialog duration;
     * replaced by the audit info's loadingDur only when that value is positive.
     */
    private var loadingDur = 5

    /**
     * Lazily built from the audit survey address by getJobAreaVO, or replaced by the address-edit
     * result; every address check and request parameter reads it.
     */
    private var areaVo: JobAreaVo? = null
    /**
     * Copied from the survey address coordinates in initData when the audit is not a preview.
     */
    var lat = 0.0
    var lng = 0.0

    private var headBar: IMHeadBar? = null
    private var mNestedScrollView: NestedScrollView? = null
    /**
     * Must be registered in initView, during view creation, because registerForActivityResult has
     * to run before the fragment is started.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null
    private var aiLoadingDialogHelper: AILoadingDialogHelper? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireActivity()
        var view: View = inflater.inflate(
            R.layout.zpb_audit_fragment_audit_self_edit,
            container,
            false
        )
        // Wraps the inflated layout so clicks are captured under the audit-edit scene name and
        // description; the wrapper, not the raw layout, is returned as the fragment view.
        view = ClickEventCaptureView.generateWrapperView(
            context, view,
            AuditActionScene.SCENE_AUDIT_EDIT.sceneName,
            AuditActionScene.SCENE_AUDIT_EDIT.sceneDesc
        )
        initView(view)
        // Created here, but setAiLoading recreates it if it is null, for example after onDestroy
        // has cleared it.
        aiLoadingDialogHelper = AILoadingDialogHelper(context)
        return view
    }

    private fun initView(view: View) {
        val params = mapOf("type" to "edit")
        //进入页面
        ZpTrace.build(
            this,
            "zpb_self_audit_apply_page_show",
            "zp_b_enterprise_audit"
        ).withEx1(JsonUtils.toJson(params)).trace()
        headBar = view.findViewById(R.id.audit_edit_header)
        // Back either closes the page or steps back one step: it closes only when no edit view
        // model exists or the view model reports it can close.
        headBar?.let {
            it.setOnBackClickListener { v ->
                val saveableStateVM = getAuditEditVM()
                if (saveableStateVM == null || saveableStateVM.isCanClose()) {
                    ZpTrace.build(
                        this,
                        "zpb_self_audit_back_click",
                        "zp_b_enterprise_audit"
                    ).withEx1(JsonUtils.toJson(params)).trace()
                    close()
                } else {
                    // 退到上一步
                    toLastStep()
                }
            }
            it.setBackgroundDrawable(R.drawable.zpb_audit_top_new_bg)
            it.setBackgroundColor(
                ContextCompat.getColor(
                    it.context,
                    R.color.zpb_audit_color_white
                )
            )
        }
        segmentProgressBar = view.findViewById(R.id.segment_progress_bar)
        auditTitleView = view.findViewById(R.id.zpb_audit_step_title)
        auditSubTitleView = view.findViewById(R.id.zpb_audit_step_sub_title)

        mNestedScrollView = view.findViewById(R.id.form_scroll_view)

        // Result data may be null when the edit screen is cancelled; workspaceResult ignores
        // anything that is not a JobAreaVo.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            if (result != null) {
                workspaceResult(result.data)
            }
        }

        formsView = view.findViewById(R.id.audit_forms_list_view)
        // The form view reports address taps, which open the address editor, and its own trace
        // events, which are forwarded with the current step's group key.
        formsView?.mListener = object : AuditFormsView.Listener {
            override fun onAddressClick() {
                addressEditClick()
            }

            override fun doEventTrace(actionType: String, contentId: Int?, contentName: String?) {
                commonTrace(actionType, contentId, contentName)
            }

        }


        btnLeft = view.findViewById(R.id.submit_button_left)
        btnLeft?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                toLastStep()
            }

        })

        btnSpace = view.findViewById(R.id.submit_btn_space)
        btnRight = view.findViewById(R.id.submit_button_right)
        // NoDoubleClickListener filters rapid repeat taps, so one press starts the permission,
        // location, validation and AI check chain only once.
        btnRight?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                commonTrace("zpb_self_audit_next_click", null, null)
                //提交前本地数据检查
                localCheckBeforeSubmit()
            }
        })


        // Each audit info emission re-runs initData for non-preview audits, which reloads all form
        // data and resets the step to the audit's currentGroupIndex.
        getAuditViewModel()?.getLiveData()?.observe(viewLifecycleOwner
        ) { t: AuditInfoVO? -> handlerAuditInfo() }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserve()
    }

    private fun initObserve() {
        // Reacts to every step change, including the initial one set by initData, and keeps the
        // bottom buttons, snapshot, form and progress bar consistent with that step.
        getAuditEditVM()?.curStep?.observe(viewLifecycleOwner
        ) { integer: Int? ->
            when (integer) {
                // Step 0 hides the left button and its spacer; later steps show it, and the right
                // button's text depends on whether the step equals maxStepIndex.
                0 -> {
                    // 切换到第一步，就到了页面的第一页，所以上一步的按钮不能用
                    showLeftBtn(false)
                }

                else -> {
                    if (integer == getAuditEditVM()?.maxStepIndex) {
                        // 当前是最后一步
                        showLeftBtn(true)
                        btnRight?.text = "提交"
                    } else {
                        // 中间步骤
                        showLeftBtn(true)
                        btnRight?.text = "下一步"
                    }
                }
            }
            // 记录当前步骤的快照，比较是否修改过
            getAuditEditVM()?.run {
                val data = this.curStepFormData
                data?.let {
                    this.curStepFormOldDataString =
                        JsonUtils.toJson(AuditFormItemVo.mapToReqData(it))
                }
            }
            // The address snapshot is stored even when it serializes a null JobAreaVo, so a later
            // comparison against a freshly chosen address still detects a change.
            getAuditEditVM()?.curStepOldAddressString = JsonUtils.toJson(getJobAreaVO())
            updateFormData()
            // Progress is set after the form has been refreshed; updateProgressBar also scrolls
            // both the page and the form list back to the top.
            updateProgressBar(integer!!)
        }
    }

    private fun toLastStep() {
        // 退到上一步
        commonTrace("zpb_self_audit_back_click", null, null)
        // The step is lowered only in the view model; the curStep observer redraws the buttons,
        // form and progress bar.
        getAuditEditVM()?.stepMinus()
    }

    /**
     * Pulls the current step's group from the edit view model and shows its name and description,
     * hiding empty text, plus its item list in non-preview mode.
     */
    private fun updateFormData() {
        getAuditEditVM()?.run {
            val formData = this.curStepFormData
            formData?.let {
                Logger.d(TAG, "curStepFormData数据: ${it.hashCode()}, listHasCode:${it.contentList.hashCode()} ||| ${JsonUtils.toJson(it)}")
                auditTitleView.setTextEmptyGone(it.contentGroupName)
                auditSubTitleView.setTextEmptyGone(it.contentGroupDesc)
                formsView?.updateUi(AuditFormsInfo(it.contentList, false))
            }
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // Reads the latest audit info again instead of using the LiveData value, so the view
        // model's auditInfoVO field is the source of truth.
        auditInfoVO = getAuditViewModel()?.auditInfoVO

        auditInfoVO?.run {
            // Keeps the default of 5 seconds unless the server value is above zero; for example, a
            // server value of 0 leaves 5 and a value of 8 gives 8.
            this@AuditSelfEditFragment.loadingDur =
                if (loadingDur > 0) loadingDur else this@AuditSelfEditFragment.loadingDur
            if (!isPreview) {
                auditInfoVO?.surveyAddress?.run {
                    lat = this.latitude
                    lng = this.longitude
                }
                // The form view gets this fragment before any form data is pushed, so items
                // rendered from the update below can already reach it.
                formsView!!.fragment = this@AuditSelfEditFragment
                getAuditEditVM()?.updateAllFormData(getAuditFormBeanList())
                // Falls back to step 0 when the audit gives no currentGroupIndex; this triggers
                // the curStep observer that renders the step.
                getAuditEditVM()?.updateStep(auditInfoVO?.currentGroupIndex ?: 0)

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checks location permission on every resume, so the address error tip follows
        // permission changes made outside the app.
        updateLocationPermissionStatus()
    }

    private fun scrollToTop() {
        mNestedScrollView?.scrollTo(0, 0)
        formsView?.rvScrollToTop()
    }

    private fun handlerAuditInfo() {
        auditInfoVO = getAuditViewModel()?.auditInfoVO
        auditInfoVO?.run {
            if (!isPreview) {
                initData()
            }
        }
    }

    /*
     * 本地提交数据前检查
     */
    private fun localCheckBeforeSubmit() {
        // Busy state is cleared in every permission callback; the later AI check uses its own
        // loading dialog instead.
        setOnBusy(true, true)
        // Reports the device environment with scene code 10041 before the submit flow begins.
        EnvReportUtils.checkAndReport(context, 10041)
        Logger.d(TAG, "提交数据: ${formsView!!.getDataList()}")
        ZpTrace.build(
            this,
            "zpb_self_audit_submit_click",
            "zp_b_enterprise_audit"
        ).withEx1(
            getAuditViewModel()?.source
        ).trace()
        // The remaining flow is asynchronous: permission, then getCurLocation, then doAiCheck,
        // then goNextOrComment.
        checkoutLocationPermission()
    }

    // 最后一步则提交，否则进入下一步
    fun goNextOrComment() {
        // Only the last step submits; other steps just advance the view model, and the curStep
        // observer re-renders.
        if (null != getAuditEditVM() && getAuditEditVM()!!.curIsLastStep()) {
            doSubmit()
        } else {
            getAuditEditVM()?.stepPlus()
        }
    }

    /*
     * 提交前二次确认
     */
    private fun doSubmit() {
        // Validation is repeated here because goNextOrComment can also be reached from the AI
        // dialog or from an AI check error.
        if (activity == null || !checkParams()) {
            return
        }
        //提交前的确认弹窗
        val dialog = IMAlert.Builder(activity)
        dialog.setTitle("确认提交自助验真信息?")
        dialog.setEditable(false)
        dialog.setPositiveButton("确认申请", object : IMAlert.IOnClickListener {
            override fun onClick(v: View, which: Int) {
                ZpTrace.build(
                    this@AuditSelfEditFragment,
                    "zpb_self_audit_submit_okbtn_click",
                    "zp_b_enterprise_audit"
                ).trace()
                doCommit()
            }
        })
        dialog.setNegativeButton("取消") { dialog, which ->
            Logger.d(tag, "弹窗点击取消，不申请验真")
            ZpTrace.build(
                this,
                "zpb_self_audit_submit_cancelbtn_click",
                "zp_b_enterprise_audit"
            ).trace()
        }
        val imAlert = dialog.create()
        // The dialog cannot be dismissed by tapping outside it, so the user must press either
        // confirm, which commits, or cancel, which only traces.
        imAlert.setCancelable(false)
        imAlert.show()
        ZpTrace.build(
            this,
            "zpb_self_audit_submit_dialog_show",
            "zp_b_enterprise_audit"
        ).trace()
    }

    /**
     * Validates locally, then asks the server to review the current step; success shows a dialog
     * for flagged types or advances, and any error or timeout also advances.
     */
    private fun doAiCheck() {
        if (!checkParams()) {
            return
        }
        setAiLoading(true)
        // The request is dropped after loadingDur seconds, and the result is delivered on the main
        // thread because it touches views and dialogs.
        var observable = AuditSelfAiCheckTask(aiCheckParams).method("POST").exec()
            .timeout(loadingDur.toLong(), TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
        addDisposable(
            observable.subscribe(
                { responseVo ->
                    setAiLoading(false)
                    val formData = getAuditEditVM()?.curStepFormData
                    // Marks the step as checked even when the response carries no data, so a later
                    // unchanged retry sends isContentModify false.
                    formData?.hadAiCheck = true
                    responseVo?.data?.let {
                        clearErrorMsg()
                        // Only response types in showDialogTypeSet stop the flow; any other type
                        // advances directly to the next step or to submit.
                        if (AuditAICheckResponseVo.showDialogTypeSet.contains(it.type)) {
                            // 错误类型需要提示
                            val key = getAuditEditVM()?.curStepFormData?.contentGroupKey ?: ""
                            context?.run {
                                // 给用户展示弹窗
                                AuditAiCheckDialog(this, it, key,
                                    object : AuditAiCheckDialog.OnAiCheckClickListener {
                                        override fun onSubmit() {
                                            // 弹窗点击提交
                                            Logger.d(TAG, "ai检测弹窗，用户确认提交")
                                            goNextOrComment()
                                        }

                                        override fun onModify(responseVo: AuditAICheckResponseVo) {
                                            // 弹窗点击修改按钮
                                            Logger.d(TAG, "ai检测弹窗，用户确认修改:${JsonUtils.toJson(responseVo)}")
                                            // Type 4 on the modify action closes the whole
                                            // activity instead of returning to the form.
                                            if (responseVo.type == 4){
                                                activity?.finish()
                                            }
                                        }
                                    }).show()
                            }
                            // 生成错误信息
                            updateErrorMsg(it)
                        } else {
                            // 没有错误类型需要提示，闪过了
                            goNextOrComment()
                        }
                        // 刷新表单以显示错误信息
                        formsView?.formAdapter?.notifyDataSetChanged()
                    }
                }, { throwable ->
                    setAiLoading(false)
                    // ai检测接口发生错误，直接让用户闪过
                    goNextOrComment()
                })
        )
    }

    /**
     * Blanks any non-blank reason on plain items and on the selected option of support items in
     * the current step, so old AI errors do not survive a new check.
     */
    private fun clearErrorMsg(){
        val formData = getAuditEditVM()?.curStepFormData
        formData?.let {
            it.contentList?.run {
                this.forEach {
                    if (it is AuditFormItemVo){
                        if (it.reason?.isNotBlank() == true){
                            it.reason = ""
                        }
                    }
                    else if (it is AuditFormSupportBean){
                        val selectSupport = it.curSelectSupport
                        selectSupport?.run {
                            if (this.reason?.isNotBlank() == true){
                                this.reason = ""
                            }
                        }
                    }
                }
            }
        }
    }

    // 将错误信息更新到表单数据上
    private fun updateErrorMsg(aiResponseVo: AuditAICheckResponseVo?) {
        // Indexes the check details by contentId, with a later duplicate id overwriting an earlier
        // one, then copies each reason onto the current step's item whose contentTypeId matches.
        // For a support item the selected option is matched. Items without a matching id keep
        // their reason, which clearError has already blanked.
        aiResponseVo?.run {
            val checkDetailList = this.checkDetailList
            if (checkDetailList.isNullOrEmpty()) {
                return
            }
            val errMap = LinkedHashMap<Any?, AuditAICheckReasonVo>()

            checkDetailList.forEach {
                errMap[it.contentId] = it
            }

            getAuditEditVM()?.run {
                // 开始遍历ui层数据
                val formData = this.curStepFormData
                formData?.let {
                    it.contentList?.run {
                        this.forEach {
                            if (it is AuditFormItemVo) {
                                if (errMap.containsKey(it.contentTypeId)) {
                                    it.reason = errMap[it.contentTypeId]?.reason ?: ""
                                }
                            } else if (it is AuditFormSupportBean) {
                                val selectSupport = it.curSelectSupport
                                selectSupport?.run {
                                    if (errMap.containsKey(it.curSelectSupport?.contentTypeId)) {
                                        this.reason = errMap[it.curSelectSupport?.contentTypeId]?.reason ?: ""
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Showing creates the helper from the current activity if needed, while hiding never creates
     * one; both pass loadingDur to the helper.
     */
    fun setAiLoading(isBusy: Boolean) {
        if (isBusy) {
            val act = activity
            if (null == aiLoadingDialogHelper && act != null) {
                aiLoadingDialogHelper = AILoadingDialogHelper(act)
            }
            aiLoadingDialogHelper?.setOnBusy(true, loadingDur)
        } else {
            aiLoadingDialogHelper?.setOnBusy(false, loadingDur)
        }
    }

    /*
     * 真正提交自助验真数据
     */
    private fun doCommit() {
        // Starts the commit with a virtual location check through the audit proxy, then sends
        // commitParams; the proxy step is skipped when no proxy is registered.
        setOnBusy(true, true)
        val proxy = ServiceProvider.getService(ZpBAuditProxy::class.java)
        if (proxy != null) {
            val params = mutableMapOf<String, Any?>()
            params["userId"] = proxy.userId
            params["time"] = System.currentTimeMillis()
            // The JSON payload holds the user id and the current time in milliseconds, sent with a
            // random request id under a fixed scene key.
            val rawStr = Gson().toJson(params)
            proxy.checkVirtualLocation(
                "audit_virtual_location",
                UUID.randomUUID().toString(),
                1,
                rawStr
            )
        }
        val observable =
            AuditSelfSubmitTask(commitParams).method("POST").exec()
                .observeOn(AndroidSchedulers.mainThread())
        addDisposable(observable.subscribe({ responseVo ->
            setOnBusy(false)
            // Cache clearing, the success toast and finishing happen only when the host is
            // ZPBAuditActivity; otherwise success just clears the busy state.
            if (activity != null && activity is ZPBAuditActivity) {
                // 清除自助数据上传缓存
                submitedClear()
                responseVo?.run {
                    if (!this.message.isNullOrBlank())
                        ServiceProvider.getService(ZpBAuditProxy::class.java)
                            .showSucceedToast(context, responseVo.message)
                }
                activity?.finish()
            }
        }) { throwable ->
            setOnBusy(false)
            ErrorResultHelper.showErrorMsg(throwable)
        })
    }

    /*提交成功后清除缓存数据*/
    private fun submitedClear() {
        // Empties the stored image cache string once submission succeeds, so a later session does
        // not restore uploaded images.
        SPManager.getSP(activity)
            .setString("audit_self_image_cache", "")
    }

    /*
     * 检查参数
     */
    private fun checkParams(): Boolean {
        // Checks run in order, and each one that fails shows its own toast, so the user sees only
        // the first problem: city, then location, then address, then form data.
        if (!checkCity()) {
            return false
        }
        if (!checkLocation()) {
            return false
        }
        if (!checkAddress()) {
            return false
        }
        return checkDataOk()
    }

    /**
     * Passes only when an address area exists and its address text is non-empty; otherwise it
     * shows the shared address error toast.
     */
    private fun checkAddress(): Boolean {
        //校验地址
        val vo = getJobAreaVO()
        if (null != vo && !TextUtils.isEmpty(vo.address)) {
            return true
        }
        showAddressErrorMsgToast()
        return false
    }

    private fun checkLocation(): Boolean {
        // A coordinate of exactly 0.0 on either axis counts as a failed fix, in the same way as a
        // null point.
        if (null == point || point!!.latitude == 0.0 || point!!.longitude == 0.0) {
            ServiceProvider.getService(ZpBAuditProxy::class.java)
                .showCommonToast(activity, "定位失败，请重试~")
            return false
        }
        return true
    }

    private fun checkCity(): Boolean {
        val vo = getJobAreaVO()
        // Requires a cityId of at least 1 plus either bussId or dispLocalId of at least 0. For
        // example, cityId 3 with bussId -1 and dispLocalId 0 passes, while cityId 0 fails whatever
        // the other values are.
        if (null != vo && vo.cityId >= 1) {
            if (vo.bussId >= 0) {
                return true
            }
            if (vo.dispLocalId >= 0) {
                return true
            }
        }
        showAddressErrorMsgToast()
        return false
    }

    private fun showAddressErrorMsgToast() {
        val ctx = activity
        // The toast is skipped when the activity is gone, finishing or destroyed, because there is
        // no valid window to show it in.
        if (ctx != null && !ctx.isFinishing && !ctx.isDestroyed) {
            ServiceProvider.getService(ZpBAuditProxy::class.java)
                .showCommonToast(ctx, ctx.getString(R.string.zpb_audit_address_error_msg))
        }
    }

    override fun onDestroy() {
        ZpTrace.build(
            this,
            "zpb_audit_edit_close",
            "zp_b_enterprise_audit"
        ).trace()
        // Releases the loading dialog helper and clears it, so setAiLoading would build a new one
        // if it were called later.
        aiLoadingDialogHelper?.onDestroy()
        aiLoadingDialogHelper = null
        super.onDestroy()
    }

    /**
     * Rejects the item when it is type 12, which the existing comment marks as an image, and any
     * picture upload is still running. It also rejects it when the item is required (isNecessary
     * true, with null treated as optional) and has no content. Each rejection shows a toast naming
     * the missing field with a type-specific input hint.
     */
    private fun dataIsValid(
        frag: AuditSelfEditFragment,
        form: AuditFormItemVo
    ): Boolean {
        // 12 为图片类型
        if (form.type == 12 && !frag.formsView!!.getStatusInfo().picUploadingSet.isEmpty()) {
            ZPToast.showToast("图片在上传中，请稍后提交")
            return false
        }
        if (form.isNecessary == true) {
            if (form.contentList.isNullOrEmpty()) {
                ZPToast.showToast(
                    "缺少" + form.contentName + ", 需补充"
                            + AuditFormItemVo.getNoInputTipPrefix(form.type)
                )
                return false
            }
        }
        return true
    }

    /**
     * Checks every item of the current step list in order, and checks a support bean through its
     * selected option. The return inside the inlined forEach and run exits this method at the
     * first invalid item.
     */
    private fun checkDataOk(): Boolean {
        formsView!!.run {
            this.getDataList().forEach {
                if (it is AuditFormItemVo) {
                    if (!dataIsValid(this@AuditSelfEditFragment, it)) {
                        return false
                    }
                } else if (it is AuditFormSupportBean) {
                    it.curSelectSupport?.run {
                        if (!dataIsValid(this@AuditSelfEditFragment, this)) {
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    /*
     * 校验定位权限
     */
    private fun checkoutLocationPermission() {
        val permissions =
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Busy state is cleared on every outcome, but only a granted result with isOpen true
        // continues to the location request; cancel or deny ends the flow silently.
        ZpPermission.requestPermission(activity, permissions, object : IPermissionCallback {
            override fun onGranted(isOpen: Boolean) {
                setOnBusy(false)
                if (isOpen) {
                    getCurLocation()
                }
            }

            override fun onCancel() {
                setOnBusy(false)
            }

            override fun onDenied(permissionList: List<String>) {
                setOnBusy(false)
            }
        })
    }


    private fun updateLocationPermissionStatus() {
        val permissions =
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // A missing permission or an error in the check shows the address error tip, and a granted
        // permission hides it. Nothing runs when the permission support object is null.
        ZpPermission.getSupport()?.hasPermission(
            activity,
            permissions,
            true
        )?.subscribe({ aBoolean: Boolean ->
            if (aBoolean) {
                updateShowAddressErrTip(false)
            } else {
                updateShowAddressErrTip(true)
            }
        }) { throwable: Throwable? ->
            updateShowAddressErrTip(true)
        }
    }

    private fun updateShowAddressErrTip(show: Boolean) {
        // Skips duplicate updates; otherwise it stores the flag in the edit view model and
        // re-pushes the address so the form redraws with or without the tip.
        if (show == oldAddressErrTipShowState) {
            return
        }
        oldAddressErrTipShowState = show
        getAuditEditVM()?.showAddressErrTip = show
        setAddressTxt()
    }

    fun getCurLocation() {
        ZPLocation.getZPLocationApi()
            .getIZPLocationObserver(activity as Context?, object : IZPBLocationObserver {
                override fun onSuccess(safetyLocation: ZPBSafetyLocation?) {
                    point = safetyLocation?.let { LatLng(it.lat, it.lon) }
                    doAiCheck()
                }

                override fun onFail(safetyLocation: ZPBSafetyLocation?) {
                    point = null
                    doAiCheck()
                }
        })
    }

    /**
     * 点击编辑地址
     */
    private fun addressEditClick() {
        ZpTrace.build(
            this,
            "zpb_audit_address_click",
            "zp_b_enterprise_audit"
        ).trace()
        val vo = getJobAreaVO()
        // The intent carries the current area and the scene code "zzyz"; the result comes back
        // through launcher into workspaceResult.
        val intent = PublishAreaEditActivity.launchIntent(
            activity as Activity, vo, "zzyz"
        )
        if (null != intent) {
            launcher!!.launch(intent)
        }
    }

    private fun getJobAreaVO(): JobAreaVo? {
        // Builds the area from the survey address once and caches it; while audit info or the
        // survey address is missing it returns null and tries again on the next call.
        if (null == areaVo) {
            auditInfoVO?.run {
                this.surveyAddress?.run {
                    areaVo = EnterpriseAddress.getJobAreaVO(this)
                }
            }

        }
        return areaVo
    }

    private fun workspaceResult(intent: Intent?) {
        // Reads the edited area from the "resultVo" extra; a non-matching or missing value leaves
        // the current area unchanged.
        val obj = intent?.getSerializableExtra("resultVo")
        if (obj is JobAreaVo) {
            areaVo = obj
            setAddressTxt()
        }
    }

    private fun setAddressTxt() {
        // Pushes the area into the edit view model and redraws the current step; nothing happens
        // while no area can be built.
        getJobAreaVO()?.run {
            getAuditEditVM()?.updateAddressInfo(this)
            updateFormData()
        }

    }

    // 提交接口参数
    private val commitParams: Map<String, Any?>?
        private get() {
            try {
                val paramsMap: MutableMap<String, Any?> = HashMap()
                paramsMap["surveyAddress"] =
                    EnterpriseAddress.jobAreaVoToEnterpriseAddress(getJobAreaVO())
                paramsMap["contentGroupList"] =
                    AuditFormItemVo.mapToReqData(getAuditEditVM()?.allFormData ?: emptyList())
                paramsMap["curLat"] = point!!.latitude
                paramsMap["curLon"] = point!!.longitude

                getAuditViewModel()?.run {
                    this.infos?.run {
                        paramsMap.putAll(this)
                    }
                }
                Logger.d(TAG, "commitParams提交数据:${JsonUtils.toJson(paramsMap)}")
                return paramsMap
            } catch (e: Exception) {
                return null
            }
        }

    private val aiCheckParams: Map<String, Any?>?
        private get() {
            try {
                val paramsMap: MutableMap<String, Any?> = HashMap()
                paramsMap["surveyAddress"] =
                    EnterpriseAddress.jobAreaVoToEnterpriseAddress(getJobAreaVO())
                // Defaults to true when there is no edit view model or no current step data, so
                // the server then treats the content as changed.
                var contentModify = true
                // 与当前步骤的快照比对，判断内容是否修改过
                getAuditEditVM()?.run {
                    val data = this.curStepFormData
                    data?.let {
                        val contentGroup = AuditFormItemVo.mapToReqData(it)
                        // 比较历史数据
                        val oldFormData = this.curStepFormOldDataString
                        val formJsonStr = JsonUtils.toJson(contentGroup)
                        Logger.d(TAG, "aiCheckParams 数据对比, oldForm:${oldFormData}, newForm:${formJsonStr}")
                        val oldAddressDataString = this.curStepOldAddressString
                        val addressJsonStr = JsonUtils.toJson(getJobAreaVO())
                        Logger.d(TAG, "aiCheckParams 数据对比, oldAddress:${oldAddressDataString}, newForm:${addressJsonStr}")
                        // The request counts as modified if either the step form JSON or the
                        // address JSON differs from the snapshot taken on entering the step.
                        val isReqModify = !(formJsonStr == oldFormData && addressJsonStr == oldAddressDataString)
                        // This is false only when the step was already AI-checked and nothing
                        // changed since; for example, a second unchanged press sends false, but
                        // any edit, or a first check, sends true.
                        val isContentModify = !(it.hadAiCheck && !isReqModify)
                        Logger.d(
                            TAG,
                            "aiCheckParams isContentModify:${isContentModify}, hadAiCheck:${it.hadAiCheck}, isReqModify:${isReqModify}, formModify:${formJsonStr != oldFormData}, addressModify:${addressJsonStr != oldAddressDataString}"
                        )
                        paramsMap["contentGroup"] = contentGroup
                        contentModify = isContentModify
                    }

                }
                // The point is read without a null check and relies on checkLocation having passed
                // earlier; an exception here is caught and the getter returns null.
                paramsMap["curLat"] = point!!.latitude
                paramsMap["curLon"] = point!!.longitude
                paramsMap["isContentModify"] = contentModify
                getAuditViewModel()?.run {
                    this.infos?.run {
                        paramsMap.putAll(this)
                    }
                }
                Logger.d(TAG, "aiCheckParams提交数据:${JsonUtils.toJson(paramsMap)}")
                return paramsMap
            } catch (e: Exception) {
                Logger.e(TAG, "aiCheckParams提交数据error:$e")
                return null
            }
        }

    /*关闭页面*/
    private fun close() {
        try {
            // Any exception while finishing is swallowed, so a back press never crashes the page.
            if (activity != null) {
                activity!!.finish()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The right button is made visible in both branches; only the left button and its spacer
     * toggle.
     */
    private fun showLeftBtn(show: Boolean) {
        if (show) {
            btnSpace?.visibility = View.VISIBLE
            btnLeft?.visibility = View.VISIBLE
        } else {
            btnSpace?.visibility = View.GONE
            btnLeft?.visibility = View.GONE
        }
        btnRight?.visibility = View.VISIBLE
    }

    /**
     * Every trace built here adds the current step's contentGroupKey to the content id and name in
     * ex1, so events can be told apart by step.
     */
    private fun commonTrace(actionType: String, contentId: Int?, contentName: String?) {
        ZpTrace.build(
            this,
            actionType,
            "zp_b_enterprise_audit"
        ).withEx1(
            JsonUtils.toJson(
                mapOf(
                    "contentTypeId" to contentId,
                    "contentName" to contentName,
                    "contentGroupKey" to getAuditEditVM()?.curStepFormData?.contentGroupKey
                )
            )
        ).trace()
    }

    /**
     * Fetches the view model through the helper using the hosting activity and caches it once
     * found; a null result is retried on the next call.
     */
    private fun getAuditViewModel(): ZPBAuditViewModel? {
        if (auditViewModel == null) {
            auditViewModel = ZPBAuditViewModelHelper.getVM(activity, ZPBAuditViewModel::class.java)
        }
        return auditViewModel;
    }

    /**
     * Same lookup and caching as getAuditViewModel, but for the edit view model that holds the
     * steps, the form data and the snapshots.
     */
    private fun getAuditEditVM(): ZPBAuditEditViewModel? {
        if (auditEditVM == null) {
            auditEditVM = ZPBAuditViewModelHelper.getVM(activity, ZPBAuditEditViewModel::class.java)

        }
        return auditEditVM
    }

    /**
     * Uses 0 total steps when no edit view model exists, then resets the scroll so each step
     * starts at the top.
     */
    private fun updateProgressBar(currentStep: Int) {
        val totalSteps = getAuditEditVM()?.totalSteps ?: 0
        segmentProgressBar?.setProgress(totalSteps, currentStep)
        scrollToTop()
    }


    companion object {
        @JvmField
        val TAG: String = AuditSelfEditFragment::class.java.simpleName
    }
}
