/*
 * Runs one remote AI audit session: reads launch parameters, loads room and material
 * configuration, registers the room with the device location, then moves step by step through
 * materials whose photos are audited one at a time and submitted together. parseArguments must run
 * first, because the parsed info map and survey type feed most requests. getInitialConfigs must
 * succeed before any step logic, since every material lookup reads allMaterialConfig. reportRoomId
 * supplies the auditTaskId that step, submit and check requests carry. The current content id, the
 * wait-submit photo list and the support-material selection are shared by all step methods and
 * reset together by materialChangeClear.
 */
package com.dortefen.jobb.audit.airoom.vm

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.jobb.audit.airoom.bean.AiRoomQuit
import com.dortefen.jobb.audit.airoom.bean.AuditCompleteCheck
import com.dortefen.jobb.audit.airoom.bean.AuditTask
import com.dortefen.jobb.audit.airoom.bean.WrtcRoomConfig
import com.dortefen.jobb.audit.airoom.task.AiRoomConfigTask
import com.dortefen.jobb.audit.airoom.task.AuditSubmitCheckTask
import com.dortefen.jobb.audit.airoom.task.ReportRoomInfoTask
import com.dortefen.jobb.audit.airoom.task.ZpbAiRemoteItemVo
import com.dortefen.jobb.audit.airoom.task.ZpbAuditGetAllMaterialReq
import com.dortefen.jobb.audit.airoom.task.ZpbAuditGetAllMaterialResp
import com.dortefen.jobb.audit.airoom.task.ZpbAuditGetAllMaterialTask
import com.dortefen.jobb.audit.airoom.task.ZpbAuditGetPicConfigTask
import com.dortefen.jobb.audit.airoom.task.ZpbAuditGetTaskNextStep
import com.dortefen.jobb.audit.airoom.task.ZpbAuditGetTaskNextStepReq
import com.dortefen.jobb.audit.airoom.task.ZpbAuditPicExampleShowReportTask
import com.dortefen.jobb.audit.airoom.task.ZpbAuditRemoteAuditSubmitReq
import com.dortefen.jobb.audit.airoom.task.ZpbAuditRemoteAuditSubmitResp
import com.dortefen.jobb.audit.airoom.task.ZpbAuditRemoteContentItemVo
import com.dortefen.jobb.audit.airoom.task.ZpbAuditRemotePicAuditSubmitTask
import com.dortefen.jobb.audit.airoom.task.ZpbAuditRemoteSubmitReq
import com.dortefen.jobb.audit.airoom.task.ZpbAuditRemoteSubmitTask
import com.dortefen.jobb.audit.airoom.task.ZpbAuditRemoteSubmitVo
import com.dortefen.jobb.audit.airoom.task.ZpbAuditStepChangeType
import com.dortefen.jobb.audit.airoom.task.ZpbAuditSurveyCamParamsVo
import com.dortefen.jobb.audit.airoom.view.ZpbAiAuditResultView
import com.dortefen.jobb.audit.airoom.view.ZpbAiRemoteStepGuideVo
import com.dortefen.jobb.audit.airoom.view.auxiliary.AuxiliaryMaterialOption
import com.dortefen.jobb.audit.airoom.view.multipic.ZpbAuditAiRemotePicData
import com.dortefen.jobb.audit.airoom.wrtc.AiWRTCManager
import com.dortefen.jobb.audit.utils.ErrorResultHelper
import com.dortefen.jobb.audit.utils.JsonUtils
import com.dortefen.jobb.audit.utils.NetUtils
import com.dortefen.jobb.audit.utils.toMap
import com.dortefen.jobb.audit.view.viewmodel.ZPBAuditBaseViewModel
import com.dortefen.zpb.platform.api.location.IZPBLocationObserver
import com.dortefen.zpb.platform.api.location.ZPBSafetyLocation
import com.dortefen.zpb.platform.api.location.ZPLocation
import com.dortefen.zpb.platform.api.toast.ZPToast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class AiAuditRoomViewModel : ZPBAuditBaseViewModel() {

    val DelayStartGuide = 3000L
    /**
     * Default wait for a failed photo audit: written into photoAuditFailedMaxDuration on every
     * material change and audit request, and used as the fallback when that LiveData is empty.
     */
    val DelayPhotoAuditFailed = 3000L
    val DelaySuccNextStep = 3000L

    companion object {
        const val TAG = "RemoteAiAudit"
        /**
         * Key read from the parsed info map in parseArguments.
         */
        const val SURVEY_TYPE_ID = "surveyTypeId"
    }

    /**
     * Raw JSON from the launch intent; auditInfoMap is its parsed form and is passed into most
     * requests, or is null when parsing failed.
     */
    private var auditInfo: String? = null
    private var auditInfoMap: Map<String, Any>? = null
    /**
     * Filled with toString() on an Any? value, so a missing key gives the text "null" rather than
     * a null reference.
     */
    var surveyTypeId: String? = null
        private set
    var roomConfig: WrtcRoomConfig? = null
    /**
     * reportRoomId sends an empty string when this is still null.
     */
    var roomId: String? = null
    /**
     * Set only from a valid reportRoomId response; step changes, submits, photo audits,
     * example-show reports and the completion check all send it.
     */
    var auditTaskId: String? = null

    val lockDigitalLiveData = MutableLiveData<Boolean>()

    /**
     * 开场提示音是否播放完毕
     */
    val prologuePlayCompleteLiveData = MutableLiveData<Boolean>()

    /**
     * 需要显示loading的接口统一使用这个
     */
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Counts requests in flight, including ones started with showUI = false. The spinner hides
     * only when every counted request has finished. Example: a step request (count 1, spinner
     * shown) overlaps a submit (count 2, no spinner). When the step request ends the count is 1
     * and the spinner stays; when the submit ends it reaches 0 and false is posted.
     */
    val loadingCount = AtomicInteger(0)

    val picUploadMaxSize = MutableLiveData<Int>()

    /**
     * Each call must be matched by exactly one hideLoading, on both the success and the error
     * path.
     */
    private fun showLoading(showUI: Boolean = true) {
        loadingCount.incrementAndGet()
        if (showUI) {
            isLoading.postValue(true)
        }
    }

    private fun hideLoading() {
        // Clamped to zero so an extra hide cannot leave a negative count that would swallow the
        // next show/hide pair. Example: count 0, hide gives -1, which is reset to 0 and false is
        // posted.
        val current = loadingCount.decrementAndGet()
        if (current <= 0) {
            loadingCount.set(0)
            isLoading.postValue(false)
        }
    }

    val allMaterialConfig = MutableLiveData<ZpbAuditGetAllMaterialResp?>()

    // 存储已确认的辅助素材ID
    val confirmedSupportMaterialSet = mutableSetOf<Int>()

    // 当前步骤的素材ID
    var curStepContentId = MutableLiveData<Int?>()
    /**
     * Posts the task on a valid report, and null on an invalid response, a location failure or a
     * network failure.
     */
    val auditTaskLiveData = MutableLiveData<AuditTask?>()

    // 当前步骤
    var curStep = 0
    /**
     * Overwritten by every step-change response; stepProgress and the top guide read it.
     */
    var totalStep = 3 // 默认3步，实际由接口返回

    /**
     * Updated only when getMaterialPicConfig gets a non-null response.
     */
    val surveyCamParamsVo = MutableLiveData<ZpbAuditSurveyCamParamsVo>()

    //提审接口回调
    val submitIsSuccess = MutableLiveData<Boolean?>()

    // 单图审核结果
    val picAuditSingleResult = MutableLiveData<ZpbAuditRemoteAuditSubmitResp?>()

    // 多图审核结果列表
    val picAuditMultiList = MutableLiveData<List<ZpbAuditAiRemotePicData>>()

    /**
     * Refreshed from each step-change response, even when that response carries null.
     */
    var lastSupportReason: String? = null//当前辅助原因

    /**
     * Null once the audit has ended (no current content id); otherwise rebuilt by refreshTopGuide.
     */
    val topGuideData = MutableLiveData<ZpbAiRemoteStepGuideVo?>()

    // 当前拍照的图片
    var curStepWaitSumbitVo: MutableList<ZpbAuditRemoteContentItemVo> = mutableListOf()

    // 当前选中的辅助素材
    var curStepSupportMaterial : ZpbAiRemoteItemVo? = null

    /**
     * 根据当前素材ID从全部素材配置中查找对应素材，ID小于0时优先使用已选中的辅助素材
     */
    fun getCurStepMaterial(): ZpbAiRemoteItemVo? {
        // No current content id means no step, so no material.
        val mId = curStepContentId.value ?: return null
        val allData = currentMaterialConfig()
        // The main list is searched before the support list, so an id present in both resolves to
        // the main entry.
        var matched = allData?.contentList?.firstOrNull { it.contentTypeId == mId }
        if (matched == null) {
            matched = allData?.supportContentList?.firstOrNull { it.contentTypeId == mId }
        }
        if (matched == null) {
            Logger.w(TAG, "curStepMaterial not found for contentId=$mId")
        }
        // A negative id is replaced by the support material the user picked. Example: id -1
        // matches a support entry and material 12 was selected, so entry 12 is returned. With
        // nothing selected, the -1 entry itself is returned. If no entry matched at all, null is
        // returned even when a selection exists.
        if (matched?.contentTypeId?.let { it < 0 } == true) {
            matched = curStepSupportMaterial ?: matched
        }
        return matched
    }

    val traceLogEvent = MutableLiveData<String>()
    /**
     * Read through photoAuditFailedMaxDurationValue, which falls back to DelayPhotoAuditFailed
     * while this is unset.
     */
    val photoAuditFailedMaxDuration = MutableLiveData<Long>()

    var quitAiRoomLiveData: MutableLiveData<AiRoomQuit> = MutableLiveData()

    //当前步骤，最后一步提交完成，步骤ID为空
    val auditIsEnd: Boolean
        get() = curStepContentId.value == null

    /**
     * Example: curStep 2 and totalStep 5 give "2/5".
     */
    val stepProgress: String
        get() = "$curStep/$totalStep"

    val readyLiveData = MutableLiveData<Void>()

    /**
     * Null until getInitialConfigs has received both responses.
     */
    fun currentMaterialConfig(): ZpbAuditGetAllMaterialResp? {
        return allMaterialConfig.value
    }
    /**
     * Pending support-material choice; it moves into confirmedSupportMaterialSet only after a
     * successful submit and is dropped on any material change.
     */
    private var tempSelectedSupportMaterial: Int? = null

    /**
     * 解析启动参数
     */
    fun parseArguments(intent: Intent?): Boolean {
        // Returns false, leaving the map unset, for a null intent, a missing or empty "info"
        // extra, or JSON that cannot be parsed.
        if (intent == null) {
            return false
        }
        auditInfo = intent.getStringExtra("info")
        if (auditInfo.isNullOrEmpty()) {
            return false
        }
        Logger.d(TAG, "parseArguments auditInfo: $auditInfo")
        // A parse error is swallowed and turns into a false return on the next line.
        auditInfoMap = try {
            auditInfo?.let { JSONObject(it).toMap() }
        } catch (e: Exception) {
            null
        }
        val infoMap = auditInfoMap ?: return false
        surveyTypeId = infoMap[SURVEY_TYPE_ID].toString()
        return true
    }

    /**
     * 删除图片
     */
    fun deletePic(position: Int) {
        // Works on a copy, so the list object already held by the LiveData is not modified before
        // being replaced; positions outside the list are ignored.
        val list = picAuditMultiList.value?.toMutableList() ?: return
        if (position < 0 || position >= list.size) {
            return
        }
        val removed = list.removeAt(position)
        // setValue, so this must be called on the main thread.
        picAuditMultiList.value = list
        // 删除本地等待提交的列表
        val index = curStepWaitSumbitVo.indexOfFirst { it.content == removed.imageUrl }
        // The wait-submit entry is matched by the uploaded path itself; full URLs take a random
        // download host each time and would not match. Only the first match is removed.
        if (index != -1) {
            curStepWaitSumbitVo.removeAt(index)
        }
    }

    fun updateMaterial(contentId: Int?) {
        // Clearing comes first, so observers of curStepContentId already see empty photo lists and
        // no support selection.
        materialChangeClear()//统一清理
        curStepContentId.value = contentId
    }

    /**
     * 更新素材时清理素材的本地缓存等
     */
    private fun materialChangeClear() {
        // Resets all per-material state: the displayed pictures, the support choice (both current
        // and pending), the photos waiting for submit and the failure delay.
        picAuditMultiList.value = emptyList()
        curStepSupportMaterial = null
        tempSelectedSupportMaterial = null
        curStepWaitSumbitVo.clear()
        photoAuditFailedMaxDuration.value = DelayPhotoAuditFailed
    }

    // --- 接口调用方法 ---

    fun getInitialConfigs() {
        // Both tasks are built up front and run in parallel through zip.
        val roomConfigTask = AiRoomConfigTask(surveyTypeId).exec1()
        val allMaterialTask = ZpbAuditGetAllMaterialTask(ZpbAuditGetAllMaterialReq(auditInfoMap)).exec1()

        // zip emits only once both sources have emitted; an error in either one goes to the error
        // callback.
        val combinedObservable = Observable.zip(roomConfigTask, allMaterialTask, BiFunction { config: WrtcRoomConfig?, material: ZpbAuditGetAllMaterialResp? ->
            Pair(config, material)
        })
            .observeOn(AndroidSchedulers.mainThread())

        addDisposable(
            combinedObservable.subscribe(
                { response: Pair<WrtcRoomConfig?, ZpbAuditGetAllMaterialResp?> ->
                    if (response.first != null && response.second != null) {
                        // Set synchronously before the room config is posted, so anything reacting
                        // to roomConfigLiveData already finds the materials.
                        allMaterialConfig.value = response.second
                        ZpbAiAuditResultView.updateImgRes(response.second?.imgData)
                        roomConfig = response.first
                        roomConfigLiveData.postValue(roomConfig)
                    } else {
                        // A null in either response is reported as a null room config, and neither
                        // value is stored.
                        roomConfigLiveData.postValue(null)
                    }
                },
                { throwable: Throwable ->
                    roomConfigLiveData.postValue(null)
                    ErrorResultHelper.showErrorMsg(throwable)
                }
            )
        )
    }

    fun getMaterialPicConfig() {
        // Can be null when there is no current step; the request is still sent.
        val contentId = getCurStepMaterial()?.contentTypeId
        val task = ZpbAuditGetPicConfigTask(auditInfoMap, contentId)
        val observable = task.exec1().observeOn(AndroidSchedulers.mainThread())

        addDisposable(
            observable.subscribe(
                { response ->
                    if (response != null) {
                        surveyCamParamsVo.value = response
                    }else{
                        ZPToast.showToast("Request failed: vo is null")
                    }
                },
                { throwable -> ErrorResultHelper.showErrorMsg(throwable) }
            )
        )
    }

    /**
     * Null on a failed or incomplete initial load; otherwise the config stored in roomConfig.
     */
    val roomConfigLiveData = MutableLiveData<WrtcRoomConfig?>()

    private fun getLocation(activity: FragmentActivity): Observable<ZPBSafetyLocation> {
        // Turns the callback API into a one-shot Observable. A location emits once and completes.
        // A null location or onFail raises SecurityException, which reportRoomId uses to tell
        // location problems apart from network errors.
        return Observable.create<ZPBSafetyLocation> { emitter ->
            ZPLocation.getZPLocationApi().getIZPLocationObserver(
                activity, object : IZPBLocationObserver {
                    override fun onSuccess(location: ZPBSafetyLocation?) {
                        if (location != null) {
                            emitter.onNext(location)
                            emitter.onComplete()
                        } else {
                            //直接结束
                            emitter.onError(SecurityException("经纬度为空"))
                        }
                    }

                    override fun onFail(location: ZPBSafetyLocation?) {
                        emitter.onError(SecurityException("获取经纬度失败，请检查权限"))
                    }
                })
        }
    }

    /**
     * Only one subscription chain runs: location first, then the report, with the result delivered
     * on the main thread.
     */
    fun reportRoomId(activity: FragmentActivity) {
        // 链式调用：先获取位置 -> 再上报位置信息 -> 切回主线程
        val finalObservable = getLocation(activity)
            .flatMap { location ->
                ReportRoomInfoTask(roomId ?: "", location.lat, location.lon, auditInfoMap).exec1()
            }
            .observeOn(AndroidSchedulers.mainThread())

        addDisposable(
            finalObservable.subscribe(
                { response ->
                    if (response?.isValid() == true) {
                        // The task id is stored only when isValid() passes; otherwise the old
                        // value is kept.
                        auditTaskId = response.id
                        auditTaskLiveData.postValue(response)
                    } else {
                        auditTaskLiveData.postValue(null)
                    }
                },
                { throwable ->
                    auditTaskLiveData.postValue(null)
                    // 处理错误
                    if (throwable is SecurityException) {
                        // 处理无权限或经纬度为空的情况
                        ZPToast.showToast(throwable.message)
                    } else {
                        // Any error other than SecurityException comes from the report request and
                        // gets the default network message.
                        NetUtils.netErrorDefaultTip(throwable, "验真任务获取失败")
                    }
                }
            )
        )
    }

    /**
     * NEXT sends no content id and lets the server choose the following step.
     */
    fun requestNextStepStatus() {
        val req = ZpbAuditGetTaskNextStepReq(auditInfoMap, auditTaskId)
        requestTaskStatus(ZpbAuditStepChangeType.NEXT, req)
    }

    fun requestLastStepStatus() {
        // BACK sends the current content id as the reference point.
        val req = ZpbAuditGetTaskNextStepReq(
            auditInfoMap, auditTaskId, curStepContentId.value
        )
        requestTaskStatus(ZpbAuditStepChangeType.BACK, req)
    }

    fun requestJumpStepStatus(changeStep: Int?) {
        // JUMP sends only the target step number.
        val req = ZpbAuditGetTaskNextStepReq(auditInfoMap, auditTaskId, null, changeStep, null)
        requestTaskStatus(ZpbAuditStepChangeType.JUMP, req)
    }

    fun requestSkipStepStatus() {
        traceLogEvent.value = "zpb_remote_support_skip_click"
        // SKIP passes the current content id in the last parameter slot, not the third used by
        // BACK, and logs a trace event before the request.
        val req = ZpbAuditGetTaskNextStepReq(auditInfoMap, auditTaskId, null, null, curStepContentId.value)
        requestTaskStatus(ZpbAuditStepChangeType.SKIP, req)
    }

    /**
     * Allows one step change in flight; calls made while one is pending are dropped, not queued.
     */
    private val isRequestingTaskStatus = AtomicBoolean(false)

    private fun requestTaskStatus(type: ZpbAuditStepChangeType, reqParams: ZpbAuditGetTaskNextStepReq) {
        // Atomic check-and-set, so two quick taps cannot both pass.
        if (!isRequestingTaskStatus.compareAndSet(false, true)) {
            return
        }
        showLoading()
        Logger.d(TAG, "requestTaskStatus start: ${JsonUtils.toJson(reqParams)}")
        val observable = ZpbAuditGetTaskNextStep(reqParams).exec1()
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                isRequestingTaskStatus.set(false)
                hideLoading()
            }

        addDisposable(
            observable.subscribe(
                { response ->
                    if (type == ZpbAuditStepChangeType.BACK ){
                        // Going back invalidates support materials confirmed on later steps.
                        confirmedSupportMaterialSet.clear()
                    }

                    Logger.d(TAG, "curStep:$curStep, type:$type, requestTaskStatus success: ${JsonUtils.toJson(response)}")

                    response?.let {
                        // 更新步骤信息
                        totalStep = it.totalStep
                        // A null step number keeps the current step.
                        curStep = it.nextStepNum ?: curStep
                        lastSupportReason = it.supportReason
                        // Must run before refreshTopGuide, because the guide reads the new content
                        // id. A null id ends the audit and clears the guide.
                        updateMaterial(it.nextStepContentId)
                        refreshTopGuide()
                        AiWRTCManager.sendSEIData(it.seiInfo)
                    }
                },
                { throwable ->
                    Logger.e(TAG, "curStep:$curStep, requestTaskStatus error", throwable)
                    ErrorResultHelper.showErrorMsg(throwable)
                }
            )
        )
    }

    // 刷新引导步骤数据信息， digitalManTip（引导话术）digitalManTipHighLight（高亮关键词）
    fun refreshTopGuide() {
        // With no current step, the guide is hidden.
        if (curStepContentId.value == null) {
            topGuideData.value = null
            return
        }
        // The tip text and highlights come from the resolved material, so after a support
        // selection they describe that material.
        val guideDto = ZpbAiRemoteStepGuideVo(
            curStep,
            totalStep,
            getCurStepMaterial()?.digitalManTip ?: "",
            getCurStepMaterial()?.digitalManTipHighLight ?: listOf()
        )
        topGuideData.value = guideDto
    }

    fun requestSubmit() {
        // Without a resolvable material, no request is made and no loading is counted.
        val curStepMaterial = getCurStepMaterial() ?: return
        // Counted in loadingCount but no spinner is shown.
        showLoading(false)
        // Sends every photo that passed through a successful audit call for this step.
        val req = ZpbAuditRemoteSubmitReq(
            auditInfoMap,
            auditTaskId,
            ZpbAuditRemoteSubmitVo(
                curStepMaterial.contentName,
                curStepMaterial.contentTypeId,
                curStepMaterial.type,
                curStepWaitSumbitVo
            )
        )

        Logger.d(TAG, "curStep:$curStep, requestSubmit start: ${JsonUtils.toJson(req)}")
        val observable = ZpbAuditRemoteSubmitTask(req).exec1().observeOn(AndroidSchedulers.mainThread())
        addDisposable(
            observable.subscribe(
                { response ->
                    hideLoading()
                    Logger.d(TAG, "curStep:$curStep, requestSubmit success: ${JsonUtils.toJson(response)}")
                    response?.let {
                        // A null response leaves submitIsSuccess untouched.
                        submitIsSuccess.value = it
                        if (it == true) {
                            // The pending support choice is confirmed only on true. It is not
                            // cleared here; the next material change clears it.
                            tempSelectedSupportMaterial?.let {contentId->
                                confirmedSupportMaterialSet.add(contentId)
                            }
                        }
                    }
                },
                { throwable ->
                    hideLoading()
                    Logger.e(TAG, "curStep:$curStep, requestSubmit failed", throwable)
                    ErrorResultHelper.showErrorMsg(throwable)
                    // On error only single-picture materials report false; multi-picture materials
                    // leave submitIsSuccess unchanged.
                    getCurStepMaterial()?.let {
                        if(it.isSinglePicMaterial){
                            submitIsSuccess.value = false
                        }
                    }
                }
            )
        )
    }

    fun requestPicAudit(vo: ZpbAuditRemoteContentItemVo) {
        if (getCurStepMaterial() == null) {
            return
        }
        // Resets the delay at the start of every audit.
        photoAuditFailedMaxDuration.value = DelayPhotoAuditFailed // # 设置延迟时间
        showLoading()
        val req = ZpbAuditRemoteAuditSubmitReq(
            auditInfoMap,
            auditTaskId,
            ZpbAuditRemoteSubmitVo(
                getCurStepMaterial()!!.contentName,
                getCurStepMaterial()!!.contentTypeId,
                getCurStepMaterial()!!.type,
                listOf(vo)
            )
        )

        Logger.d(TAG, "curStep:$curStep, requestPicAudit start: ${JsonUtils.toJson(req)}")
        // Sends the "auditing" SEI before the request; the response's own SEI is sent when it
        // arrives.
        AiWRTCManager.sendSEIData(currentMaterialConfig()?.aiAuditingSei)

        val observable = ZpbAuditRemotePicAuditSubmitTask(req).exec1().observeOn(AndroidSchedulers.mainThread())
        addDisposable(
            observable.subscribe(
                { response ->
                    hideLoading()
                    Logger.d(TAG, "curStep:$curStep, requestPicAudit success: ${JsonUtils.toJson(response)}")
                    response?.let {
                        AiWRTCManager.sendSEIData(it.seiInfo)
                        // The photo joins the wait-submit list on any non-null response, whatever
                        // auditResult says.
                        curStepWaitSumbitVo.add(vo)
                        traceLogEvent.value = "zpb_remote_facade_ai_result"
                        // Attaches the audited photo to the result so single-picture observers get
                        // both together.
                        it.picInfo = vo

                        if(this.getCurStepMaterial()?.isSinglePicMaterial == true){
                            picAuditSingleResult.value = it
                        }else{
                            // 更新多图列表
                            val currentList = picAuditMultiList.value ?: emptyList()
                            // Only entries still identifying with this image path change. Example:
                            // [A identifying url1, B status 1 url2] with auditResult 0 for url1
                            // gives A status 2 and B unchanged. auditResult 1 gives status 1.
                            val updatedList = currentList.map { item ->
                                if (item.isIdentifying() && item.imageUrl == vo.content) {
                                    item.copy(status = if (it.auditResult == 1) 1 else 2)
                                } else {
                                    item
                                }
                            }
                            picAuditMultiList.value = updatedList
                        }
                    }
                },
                { throwable ->
                    hideLoading()
                    handlePicAuditError(vo, throwable)
                }
            )
        )
    }

    /**
     * On failure the photo is not added to the wait-submit list, so it is left out of the next
     * submit.
     */
    private fun handlePicAuditError(vo: ZpbAuditRemoteContentItemVo, throwable: Throwable) {
        Logger.e(TAG, "curStep:$curStep, requestPicAudit failed", throwable)
        ErrorResultHelper.showErrorMsg(throwable)
        if(this.getCurStepMaterial()?.isSinglePicMaterial  == true){
            picAuditSingleResult.value = null
        }else{
            // 更新多图列表
            val currentList = picAuditMultiList.value ?: emptyList()
            picAuditMultiList.value = currentList.map { item ->
                if (item.isIdentifying() && item.imageUrl == vo.content) {
                    // Marked failed with the same status 2 used for a rejected audit.
                    item.copy(status = 2)
                }else{
                    item
                }
            }
        }
    }

    /**
     * Reports that an example was shown; the result and any error are discarded.
     */
    fun requestPicExampleShow(contentId: Int) {
        val observable = ZpbAuditPicExampleShowReportTask(contentId, auditTaskId).exec1().observeOn(AndroidSchedulers.mainThread())
        addDisposable(observable.subscribe({ }, { }))
    }

    val auditCheckComplete = MutableLiveData<AuditCompleteCheck?>()
    /**
     * A response slower than 3 seconds errors through timeout and is reported as null, just like a
     * failure.
     */
    fun checkAuditComplete() {
        showLoading()
        val observable = AuditSubmitCheckTask(auditTaskId)
            .exec1()
            .timeout(3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())

        addDisposable(
            observable.subscribe(
                { response ->
                    hideLoading()
                    auditCheckComplete.postValue(response)
                },
                { throwable ->
                    hideLoading()
                    auditCheckComplete.postValue(null)
                }
            )
        )
    }

    val aiDetainLiveData = MutableLiveData<Boolean?>()

    /**
     * 选中辅助素材：展示切换讲解
     */
    fun selectAuxiliaryMaterial(option: AuxiliaryMaterialOption?) {
        // Only ids found in supportContentList take effect; any other option leaves state
        // unchanged.
        if (option == null) {
            return
        }
        val config = currentMaterialConfig()
        val matched = config?.supportContentList?.firstOrNull { it.contentTypeId == option.id }
        if (matched != null) {
            curStepSupportMaterial = matched
            tempSelectedSupportMaterial = matched.contentTypeId
            // Runs after curStepSupportMaterial is set, so a step with a negative content id shows
            // the new material's tip.
            refreshTopGuide()
            traceLogEvent.value = "zpb_remote_material_select"
            // The upload limit follows the selected support material.
            picUploadMaxSize.value = matched.maxSize
        }

    }

    /**
     * Falls back to the default while the LiveData has not been set.
     */
    fun photoAuditFailedMaxDurationValue(): Long {
        return photoAuditFailedMaxDuration.value ?: DelayPhotoAuditFailed
    }
}
