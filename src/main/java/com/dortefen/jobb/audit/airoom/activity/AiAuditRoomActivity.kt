/*
 * Runs a remote AI audit video call, from joining the room through guided, step-by-step photo
 * capture to leaving. Launch arguments go into the view model, and getInitialConfigs produces a
 * room config; the RTC manager is then initialised and the room is joined. After that, view-model
 * LiveData and RTC callbacks drive every screen change: layout switches, guide chrome, the ready
 * overlay, the camera panel, photo results and step changes. Each photo is captured from the local
 * texture, rotated and saved again on an IO thread, uploaded, and then audited either as a single
 * picture or as one item in a multi-picture list. Leaving goes through exitAiRoom or
 * onFinishedWithState, and onDestroy hangs up, unbinds every listener registered during setup and
 * deletes the photo cache directory.
 */
package com.dortefen.jobb.audit.airoom.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioManager
import android.os.Bundle
import android.os.PersistableBundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.dortefen.api.zp.trace.ITracePage
import com.dortefen.hrg.utils.json.JsonUtils
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.jobb.audit.R
import com.dortefen.jobb.audit.airoom.bean.AiRoomExitSource
import com.dortefen.jobb.audit.airoom.bean.AiRoomQuit
import com.dortefen.jobb.audit.airoom.bean.WrtcRoomConfig
import com.dortefen.jobb.audit.airoom.cmd.JobAiRoomCMDProcess
import com.dortefen.jobb.audit.airoom.dialog.AuditDetainDialog
import com.dortefen.jobb.audit.airoom.dialog.ZpbAiRemoteDialogManager
import com.dortefen.jobb.audit.airoom.eventbus.AiAuditResultEvent
import com.dortefen.jobb.audit.airoom.eventbus.AiEventBus
import com.dortefen.jobb.audit.airoom.middleware.AiAuditRoom
import com.dortefen.jobb.audit.airoom.middleware.AiConnectManager
import com.dortefen.jobb.audit.airoom.middleware.AiPerformanceTrack
import com.dortefen.jobb.audit.airoom.monitor.AiPhoneStateListener
import com.dortefen.jobb.audit.airoom.task.ZpbAuditGetAllMaterialResp
import com.dortefen.jobb.audit.airoom.task.ZpbAuditRemoteAuditSubmitResp
import com.dortefen.jobb.audit.airoom.task.ZpbAuditRemoteContentItemVo
import com.dortefen.jobb.audit.airoom.trace.AiAuditTrace
import com.dortefen.jobb.audit.airoom.utils.AiAuditImageUploader
import com.dortefen.jobb.audit.airoom.utils.AiNetWorkManagerState
import com.dortefen.jobb.audit.airoom.utils.AiVolumeUtils
import com.dortefen.jobb.audit.airoom.utils.ShootScreenUtil
import com.dortefen.jobb.audit.airoom.utils.YuvFileConfig
import com.dortefen.jobb.audit.airoom.utils.saveToCacheFile
import com.dortefen.jobb.audit.airoom.utils.setNoDoubleClickListener
import com.dortefen.jobb.audit.airoom.view.AiAuditLoadingView
import com.dortefen.jobb.audit.airoom.view.ZpbAiAuditResultView
import com.dortefen.jobb.audit.airoom.view.ZpbAiRemoteStepGuideView
import com.dortefen.jobb.audit.airoom.view.ZpbAiVoiceWaveView
import com.dortefen.jobb.audit.airoom.view.ZpbAuditSurveyFrameView
import com.dortefen.jobb.audit.airoom.view.multipic.ZpbAuditAiRemoteCamOverlayView
import com.dortefen.jobb.audit.airoom.view.multipic.ZpbAuditAiRemotePicData
import com.dortefen.jobb.audit.airoom.vm.AiAuditRoomViewModel
import com.dortefen.jobb.audit.airoom.wrtc.AiState
import com.dortefen.jobb.audit.airoom.wrtc.AiStateSubscriber
import com.dortefen.jobb.audit.airoom.wrtc.AiWRTCManager
import com.dortefen.jobb.audit.base.RxActivity
import com.dortefen.jobb.audit.base.page.PageInfo
import com.dortefen.jobb.audit.constant.Config
import com.dortefen.jobb.audit.utils.ImageUtils
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils
import com.dortefen.jobb.audit.utils.StatusBarUtil
import com.dortefen.zpb.resume.common.base.WubaHandler
import com.dortefen.jobb.audit.view.widgets.base.fresco.JobDraweeView
import com.dortefen.wand.spi.android.ServiceProvider
import com.dortefen.wsrtc.api.WRTCTextureView
import com.dortefen.zpb.common.business.devtrace.JobBDevLogTrace
import com.dortefen.zpb.platform.api.toast.ZPToast

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.TimeUnit

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Receives RTC state callbacks after bindStateSubscriber in initializeWrtcComponents and network
 * changes after registration there; cleanResources removes both registrations.
 */
class AiAuditRoomActivity : RxActivity(), AiStateSubscriber, ITracePage, AiNetWorkManagerState.INetworkStateChangeCB {

    /**
     * Lazy because it needs viewModel. It is first touched by updateViewInvisible inside
     * initViews, so it already exists during onCreate.
     */
    private val dialogManager by lazy { ZpbAiRemoteDialogManager(this, viewModel) }
    /**
     * Created on the first upload only.
     */
    private val imageUploader: AiAuditImageUploader by lazy { AiAuditImageUploader(this) }
    /**
     * Re-entry guard for uploadImage. It is set when an upload starts and cleared in both the
     * success and the error branch, so a call made while it is true is silently dropped.
     */
    var isUploadingImage = false

    /**
     * Shown at the end of onCreate and hidden only when the first remote frame arrives.
     */
    private var videoLoadingView: AiAuditLoadingView? = null

    /**
     * The single remote texture is moved between these two parents: the full-screen one after the
     * first remote frame, the small one whenever a step begins.
     */
    private var remoteTextureFullParent: FrameLayout? = null
    private var remoteTextureSmallParent: FrameLayout? = null
    /**
     * After each render switch exactly one of these two layouts is visible.
     */
    private var fullScreenLayout: FrameLayout? = null
    private var smallScreenLayout: FrameLayout? = null
    /**
     * Static placeholder images loaded from the room config URLs. They are shown whenever the
     * remote video is not, for example when locking the digital presenter failed.
     */
    private var fullScreenDefaultDrawee: JobDraweeView? = null
    private var smallScreenDefaultDrawee: JobDraweeView? = null

    /**
     * Hang-up controls are shown and hidden together with the camera panel by
     * setCameraPanelVisible.
     */
    private var hangUpIv: View? = null
    private var hangUpTv: View? = null

    /**
     * Camera panel controls stay hidden until the ready event arrives. flipCameraIv and shootIv
     * are also enabled or disabled separately by enableShootPanel.
     */
    private var cameraPanelIv: View? = null
    private var flipCameraIv: View? = null
    private var flipCameraTv: View? = null
    private var shootIv: View? = null
    private var shootTv: View? = null

    /**
     * Visible only while topGuideData holds a non-null value.
     */
    private var stepGuideView: ZpbAiRemoteStepGuideView? = null
    private var resultView: ZpbAiAuditResultView? = null
    /**
     * Multi-picture overlay. It is made visible only when the step allows more than one picture.
     */
    private var overlayView: ZpbAuditAiRemoteCamOverlayView? = null

    /**
     * Both textures are created in initViews, handed to the RTC manager in startJoinRoom,
     * re-parented as the layout changes and released in cleanResources.
     */
    private var localTexture: WRTCTextureView? = null
    private var remoteTexture: WRTCTextureView? = null
    /**
     * Receives the local texture once the ready event arrives.
     */
    private var localRenderLayout: FrameLayout? = null
    /**
     * Enabled in initOrientationListener and onResume, disabled in onPause and cleanResources.
     */
    private var orientationEventListener: OrientationEventListener? = null

    // 设备当前方向角度，由方向监听更新
    internal var mCurrentDegree = 0

    /**
     * Survey frame overlay. Its orientation follows the device angle through
     * updateSurveyFrameByDeviceOrientation.
     */
    private var surveyFrameView: ZpbAuditSurveyFrameView? = null
    /**
     * Caches the last frame orientation that was applied, so the frame view is only redrawn on a
     * real change. It is set to -1, which matches no ORIENT_ constant, to force the next update
     * through.
     */
    private var lastSurveyFrameOrientation: Int = ORIENT_PORTRAIT
    private var guideBackBtn: ImageView? = null
    private var guideEntryRow: View? = null
    private var doorGuideBtn: View? = null
    private var doorGuideIcon: JobDraweeView? = null
    private var doorGuideTv: TextView? = null
    private var materialGuideBtn: View? = null
    private var materialGuideIcon: JobDraweeView? = null
    private var materialGuideTv: TextView? = null
    /**
     * These flags come from the material config. Each guide button is shown only when its flag and
     * guideChromeAllowed are both true.
     */
    private var hasDoorGuideEntry = false
    private var hasMaterialGuideEntry = false

    private var isFirstDigitalCallback = true
    /**
     * Created and started in setupEventListeners and released in cleanResources. It also owns the
     * detain and CMD timeouts triggered from the join and connect callbacks.
     */
    private var cmdProcessor: JobAiRoomCMDProcess? = null

    /**
     * 拍摄图片后等待cmd的runnable
     */
    private var cmdPhotoAuditFailedMaxRunnable: Runnable? = null
    /**
     * Kept so the same instance can be unregistered in cleanResources.
     */
    private var mConnectListener: AiConnectManager.AiConnectListener? = null
    /**
     * Kept so cleanResources can stop call-state listening with LISTEN_NONE.
     */
    private var aiPhoneStateListener: AiPhoneStateListener? = null
    /**
     * True from onPause or onStop until the next onResume.
     */
    private var mIsBackground = false
    /**
     * Makes a network loss act only once. The only reset is in initViews, so a later recovery does
     * not re-arm it.
     */
    private var mIsNetDisConnected = false

    /**
     * The last non-null network info, used to detect a change away from type 4.
     */
    private var preNetworkState: AiNetWorkManagerState.NetInfo? = null

    /**
     * Reacts only to loss. The first unavailable report logs exit:11, shows a toast and posts a
     * quit with source 1, which the quit observer maps to NETWORK_DISCONNECTED. Later losses, and
     * any report of restored availability, do nothing.
     */
    private fun onNetworkStatus(available: Boolean) {
        if (!available) {
            if (!mIsNetDisConnected) {
                AiPerformanceTrack.appendTraceLog("exit:11")
                mIsNetDisConnected = true
                ZPToast.showToast("当前网络不可用，检查网络设置后再试")
                viewModel.quitAiRoomLiveData.value = AiRoomQuit(false, source = 1)
            }
        }
    }

    /**
     * A null info is ignored and does not overwrite preNetworkState.
     */
    override fun onNetworkStateChange(netInfo: AiNetWorkManagerState.NetInfo?) {
        if (netInfo == null) return
        Logger.i(TAG, "onNetworkStateChange: networkType: ${netInfo.type} isAvailable: ${netInfo.isAvaiable}")
        // Example: the previous type was 4 and the new info is type 1 and available, so the toast
        // is shown. A move from 4 to 4, or to an unavailable network, shows nothing.
        if (preNetworkState?.type == 4 && netInfo.isAvaiable && netInfo.type != 4) {
            ZPToast.showToast("正在使用手机流量")
        }
        this.preNetworkState = netInfo
        onNetworkStatus(netInfo.isAvaiable)
    }

    /**
     * Obtained through ViewModelProvider, so the same instance survives a configuration change
     * while this activity is recreated.
     */
    private val viewModel: AiAuditRoomViewModel by lazy {
        ViewModelProvider(this).get(AiAuditRoomViewModel::class.java)
    }

    /**
     * When the state is saved for any reason other than a configuration change, the activity
     * finishes instead of waiting to be restored later. A rotation or other configuration change
     * keeps the page.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        if (!isChangingConfigurations) {
            Logger.w(TAG, "onSaveInstanceState: 检测到系统回收，直接关闭页面")
            finish()
        } else {
            Logger.i(TAG, "onSaveInstanceState: 配置变更，正常处理")
        }
    }

    /**
     * The order matters. Views must exist before the observers that touch them are registered, and
     * getInitialConfigs runs last, so its result finds the observers and views ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindowFlags()
        setContentView(R.layout.zpb_audit_activity_ai_audit)
        initViews()
        parseArguments()
        setupViewModelObservers()
        setupEventListeners()
        initOrientationListener()
        // The loading view covers the screen until setupRemoteFrameListener sees the first remote
        // frame.
        videoLoadingView?.show()
        viewModel.getInitialConfigs()
    }

    /**
     * All observers use the activity as lifecycle owner, so they stop with it and no manual
     * removal is needed.
     */
    private fun setupViewModelObservers() {
        viewModel.isLoading.observe(this) { isLoading ->
            setOnBusy(isLoading, false)
        }

        // A null config ends the page. Otherwise the static images are loaded, the RTC manager is
        // initialised and only then is the room joined, because joinRoom relies on the initialised
        // manager and on renderers set in startJoinRoom.
        viewModel.roomConfigLiveData.observe(this) { roomConfig ->
            if (roomConfig == null) {
                exitAiRoom(AiRoomExitSource.ROOM_CONFIG_NULL)
                return@observe
            }
            fullScreenDefaultDrawee?.setupViewAutoScale(roomConfig.digitalManStaticBigImgUrl)
            smallScreenDefaultDrawee?.setupViewAutoScale(roomConfig.digitalManStaticImgUrl)
            // initializeWrtcComponents returns true on every path shown, so this exit is reached
            // only if that changes.
            if (!initializeWrtcComponents()) {
                exitAiRoom(AiRoomExitSource.INIT_COMPONENTS_FAILED)
                return@observe
            }
            startJoinRoom()
        }

        // A null task or one whose isValid is false ends the page. A valid task needs no action
        // here.
        viewModel.auditTaskLiveData.observe(this) { task ->
            if (task == null || !task.isValid()) {
                exitAiRoom(AiRoomExitSource.TASK_INVALID)
            }
        }

        // Only a value of exactly true counts as launched. False or null falls back to the static
        // images through handleDigitalLockFail, and the result is traced either way.
        viewModel.lockDigitalLiveData.observe(this) { isLocked ->
            val isLaunched = if (isLocked == true) true else {
                handleDigitalLockFail()
                false
            }
            AiAuditTrace.trace(viewModel, this, "zpb_remote_digital_launch_result", mapOf("result" to isLaunched))
            if (isFirstDigitalCallback) {
                isFirstDigitalCallback = false
            }
        }

        // When the prologue finishes playing, the voice overlay asks the user to say they are
        // ready. showReadyWaveOverlay skips this if ready has already arrived.
        viewModel.prologuePlayCompleteLiveData.observe(this) { isPlayed ->
            if (isPlayed == true) {
                showReadyWaveOverlay()
            }
        }

        // hasReceivedReady is set first, so a later prologue callback cannot reopen the overlay.
        // Ready then swaps the guide chrome for the camera panel and puts the local preview on
        // screen.
        viewModel.readyLiveData.observe(this) {
            hasReceivedReady = true
            hideReadyWaveOverlay()
            setGuideChromeVisible(false)
            setCameraPanelVisible(true)
            tryToAddLocalRender()
        }

        // Shooting is disabled at once, even though the exit may be delayed. Sources 1, 2 and 3
        // are the values posted by the network-loss, kick-off and token-invalid paths in this
        // class; anything else becomes QUIT_ROOM_EVENT.
        viewModel.quitAiRoomLiveData.observe(this) { event ->
            enableShootPanel(false)
            val exitSource = when (event.source) {
                1 -> AiRoomExitSource.NETWORK_DISCONNECTED
                2 -> AiRoomExitSource.ACCOUNT_KICK_OFF
                3 -> AiRoomExitSource.ACCOUNT_TOKEN_INVALID
                else -> AiRoomExitSource.QUIT_ROOM_EVENT
            }
            // Posted on mHandler, so if the activity is destroyed first,
            // removeCallbacksAndMessages in cleanResources drops the pending exit. A completed
            // task also sends the normal_exit JS event.
            mHandler.postDelayed({
                exitAiRoom(exitSource, jsEventResult = if (event.taskCompleted) "normal_exit" else null)
            }, event.delayMillis)
        }

        // This is the answer to a hang-up click. If everything was submitted, the page exits as
        // passed. If not, a detain dialog is shown and any action in it exits. Null data exits
        // with AUDIT_CHECK_EXCEPTION.
        viewModel.auditCheckComplete.observe(this) { data ->
            if (data != null) {
                if (data.isAllSubmitted == true) {
                    hasQuitRoom = true
                    exitAiRoom(AiRoomExitSource.AUDIT_PASSED, jsEventResult = "normal_exit")
                } else {
                    // The button labels are written onto the server-provided object before the
                    // dialog reads it. With null detainData this is skipped and the dialog
                    // receives null.
                    data.detainData?.apply {
                        negativeBt = "坚决退出"
                        positiveBt = "帮我约人工验真"
                    }
                    AuditDetainDialog.showDialog(this, data.detainData, { action ->
                        AiAuditTrace.trace(viewModel, this, "zpb_remote_audit_return_popup_action_click", mapOf("action" to action))
                        exitAiRoom(AiRoomExitSource.QUIT_ROOM_EVENT)
                    })
                }
            } else {
                exitAiRoom(AiRoomExitSource.AUDIT_CHECK_EXCEPTION)
            }
        }

        // A detain event shows the timeout tip from the room config with its positive button
        // relabelled. Every dialog action leaves the room.
        viewModel.aiDetainLiveData.observe(this) {
            viewModel.roomConfig?.timeoutTip?.positiveBt = "确定"
            AuditDetainDialog.showDialog(this, viewModel.roomConfig?.timeoutTip, { action ->
                AiAuditTrace.trace(viewModel, this, "zpb_remote_alert_popup_action_click", mapOf("action" to action))
                exitAiRoom(AiRoomExitSource.QUIT_ROOM_EVENT)
            })
        }

        viewModel.curStepContentId.observe(this) { step ->
            handleStepChange(step)
        }

        // The overlay is used only for multi-picture steps. Example: a size of 3 shows it with 3
        // placeholders, while 1 or null hides it but keeps its layout space.
        viewModel.picUploadMaxSize.observe(this) { size ->
            if (size != null && size > 1) {
                overlayView?.visibility = View.VISIBLE
                overlayView?.initPlaceholders(size)
            } else {
                overlayView?.visibility = View.INVISIBLE
            }
        }

        viewModel.topGuideData.observe(this) { data ->
            if (data != null) {
                stepGuideView?.visibility = View.VISIBLE
                stepGuideView?.updateUi(data)
            } else {
                stepGuideView?.visibility = View.INVISIBLE
            }
        }

        // The submit result is routed by the current step's maxSize, and a missing step or size
        // counts as 1. Example: maxSize 3 goes to multiPicSubmit, maxSize 1 to singlePicSubmit. A
        // null result is ignored.
        viewModel.submitIsSuccess.observe(this) { isSuccess ->
            if (isSuccess != null) {
                val curStep = viewModel.getCurStepMaterial()
                if ((curStep?.maxSize ?: 1) <= 1) {
                    singlePicSubmit(isSuccess)
                } else {
                    multiPicSubmit(isSuccess)
                }
            }
        }

        viewModel.picAuditSingleResult.observe(this) { result ->
            singlePicAudit(result)
        }

        // The overlay receives a mutable copy, so its edits do not change the list held by the
        // LiveData.
        viewModel.picAuditMultiList.observe(this) { picDataList ->
            overlayView?.setPicList(picDataList.toMutableList())
        }

        // New frame parameters reinitialise the frame view. lastSurveyFrameOrientation is then
        // reset so the current angle is applied even if it matches the old orientation.
        viewModel.surveyCamParamsVo.observe(this) { params ->
            surveyFrameView?.initParams(false, false, params.frameTip, params.verticalFrame, params.horizontalFrame)
            surveyFrameView?.initFrameOnSizeChanged()
            lastSurveyFrameOrientation = -1
            // This call runs before the visibility change below. If the view is not yet visible it
            // returns early, and the next orientation callback applies the frame instead.
            updateSurveyFrameByDeviceOrientation(mCurrentDegree)

            if (params.verticalFrame == null) {
                surveyFrameView?.visibility = View.INVISIBLE
            } else {
                surveyFrameView?.visibility = View.VISIBLE
            }
        }

        viewModel.traceLogEvent.observe(this) { eventName ->
            aiAuditCommonTrace(eventName)
        }

        viewModel.photoAuditFailedMaxDuration.observe(this) { duration ->
            handlePhotoAuditFailedMaxDuration(duration)
        }

        // A non-null material config refreshes the result view's image data and the two guide
        // entry buttons.
        viewModel.allMaterialConfig.observe(this) { config ->
            if (config != null) {
                resultView?.updateImgResData()
                bindGuideEntryButtons(config)
            }
        }
    }

    /**
     * Master switch for the back button and guide entries. It is true only between the first
     * remote frame (or a failed lock) and the ready event.
     */
    private var guideChromeAllowed = false

    /**
     * The door entry depends on hasDoorGuideEntry, the material entry on a non-blank button title.
     * An icon is hidden when its URL is blank, and a missing entry has its click listener cleared.
     * Visibility is then recomputed, because the chrome may already be allowed.
     */
    private fun bindGuideEntryButtons(resp: ZpbAuditGetAllMaterialResp) {
        hasDoorGuideEntry = resp.doorGuide?.hasDoorGuideEntry() == true
        if (hasDoorGuideEntry) {
            doorGuideTv?.text = resp.doorGuide?.buttonTitle.orEmpty()
            val icon = resp.doorGuide?.buttonIcon
            if (!icon.isNullOrBlank()) {
                doorGuideIcon?.visibility = View.VISIBLE
                doorGuideIcon?.setupViewAutoScale(icon)
            } else {
                doorGuideIcon?.visibility = View.GONE
            }
            doorGuideBtn?.setOnClickListener {
                AiAuditTrace.trace(viewModel, this, "zpb_remote_prologue_door_guide_click")
                dialogManager.showDoorGuideDialog()
            }
        } else {
            doorGuideIcon?.visibility = View.GONE
            doorGuideBtn?.setOnClickListener(null)
        }

        hasMaterialGuideEntry = resp.materialGuide?.buttonTitle?.isNotBlank() == true
        if (hasMaterialGuideEntry) {
            materialGuideTv?.text = resp.materialGuide?.buttonTitle.orEmpty()
            val icon = resp.materialGuide?.buttonIcon
            if (!icon.isNullOrBlank()) {
                materialGuideIcon?.visibility = View.VISIBLE
                materialGuideIcon?.setupViewAutoScale(icon)
            } else {
                materialGuideIcon?.visibility = View.GONE
            }
            materialGuideBtn?.setOnClickListener {
                AiAuditTrace.trace(viewModel, this, "zpb_remote_prologue_material_guide_click")
                dialogManager.showMaterialGuideDialog()
            }
        } else {
            materialGuideIcon?.visibility = View.GONE
            materialGuideBtn?.setOnClickListener(null)
        }

        refreshGuideChromeVisibility()
    }

    private fun setGuideChromeVisible(visible: Boolean) {
        guideChromeAllowed = visible
        refreshGuideChromeVisibility()
    }

    /**
     * Example: allowed with only the door entry present shows the back button, the door button and
     * the row, and hides the material button. When not allowed, everything is hidden whatever the
     * entry flags say.
     */
    private fun refreshGuideChromeVisibility() {
        val allowed = guideChromeAllowed
        guideBackBtn?.visibility = if (allowed) View.VISIBLE else View.GONE
        val showDoor = allowed && hasDoorGuideEntry
        val showMaterial = allowed && hasMaterialGuideEntry
        doorGuideBtn?.visibility = if (showDoor) View.VISIBLE else View.GONE
        materialGuideBtn?.visibility = if (showMaterial) View.VISIBLE else View.GONE
        guideEntryRow?.visibility = if (allowed && (showDoor || showMaterial)) View.VISIBLE else View.GONE
    }

    /**
     * hasReceivedReady gates the ready overlay, hasStepBegun is set by resetStepState, and
     * hasQuitRoom is set on every exit path.
     */
    private var hasReceivedReady = false
    private var hasStepBegun = false
    private var hasQuitRoom = false

    /**
     * Does nothing once ready has been received, so a late prologue callback cannot cover the
     * camera panel.
     */
    private fun showReadyWaveOverlay() {
        if (hasReceivedReady) return
        readyWaveOverlay?.visibility = View.VISIBLE
        readyWaveHint?.visibility = View.VISIBLE
        readyWaveHint?.text = "如果您已经准备好，请说 “准备好了”"
        readyWaveView?.setWaveColor(Color.WHITE)
        readyWaveView?.startAnimation()
        aiAuditCommonTrace("zpb_remote_ready_alert_show")
        AiAuditTrace.trace(viewModel, this, "zpb_remote_prologue_voice_bar_show")
    }

    /**
     * The animation is stopped before the overlay is hidden, so the wave view does not keep
     * animating out of sight.
     */
    private fun hideReadyWaveOverlay() {
        readyWaveView?.stopAnimation()
        readyWaveOverlay?.visibility = View.GONE
    }

    /**
     * Shown at most once per activity, and only for non-support steps whose name is empty or
     * contains the literal checked below. Example: an empty name shows the tip; any other name
     * without that literal returns. The tip hides itself after 2000 ms.
     */
    private fun showLandscapeTipIfNeeded() {
        if (landscapeTipShownInRoom) return
        val materialItem = viewModel.getCurStepMaterial() ?: return
        if (materialItem.isSupportMaterial) return
        val stepName = materialItem.contentName.orEmpty()
        if (stepName.isNotEmpty() && !stepName.contains("门头")) return
        landscapeTipShownInRoom = true
        landscapeTipIv?.visibility = View.VISIBLE
        mHandler.postDelayed({
            landscapeTipIv?.visibility = View.GONE
        }, 2000)
    }

    /**
     * Fallback when the digital presenter is not locked. Both remote texture parents are hidden
     * and both static images shown, and the guide chrome is allowed here as well, since no first
     * remote frame may ever arrive to allow it.
     */
    private fun handleDigitalLockFail() {
        fullScreenLayout?.visibility = View.VISIBLE
        smallScreenLayout?.visibility = View.GONE
        fullScreenDefaultDrawee?.visibility = View.VISIBLE
        remoteTextureFullParent?.visibility = View.GONE
        remoteTextureSmallParent?.visibility = View.GONE
        smallScreenDefaultDrawee?.visibility = View.VISIBLE
        setGuideChromeVisible(true)
    }

    /**
     * Only switches visibility. The caller must already have attached the remote texture to the
     * full-screen parent, as setupRemoteFrameListener does.
     */
    private fun fullScreenRemoteRender() {
        smallScreenLayout?.visibility = View.GONE
        fullScreenLayout?.visibility = View.VISIBLE
        if (viewModel.lockDigitalLiveData.value == true) {
            remoteTextureFullParent?.visibility = View.VISIBLE
            remoteTextureSmallParent?.visibility = View.GONE
            fullScreenDefaultDrawee?.visibility = View.GONE
        } else {
            remoteTextureFullParent?.visibility = View.GONE
            remoteTextureSmallParent?.visibility = View.GONE
            fullScreenDefaultDrawee?.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing if the local texture is already in place. Otherwise it detaches the texture
     * first, because Android throws when adding a view that still has a parent.
     */
    private fun tryToAddLocalRender() {
        if (localTexture?.parent == localRenderLayout) return
        (localTexture?.parent as? ViewGroup)?.removeView(localTexture)
        localRenderLayout?.addView(localTexture, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * Always re-parents the texture. With a null parent the texture ends up detached and nowhere
     * on screen.
     */
    private fun tryToAttachRemoteRender(parent: ViewGroup?) {
        (remoteTexture?.parent as? ViewGroup)?.removeView(remoteTexture)
        parent?.addView(remoteTexture, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * The remote video is attached to the small parent with 12 dp rounded corners only when the
     * presenter is locked; otherwise the small static image is shown.
     */
    private fun smallScreenRemoteRender() {
        fullScreenLayout?.visibility = View.GONE
        smallScreenLayout?.visibility = View.VISIBLE

        if (viewModel.lockDigitalLiveData.value == true) {
            smallScreenDefaultDrawee?.visibility = View.GONE
            remoteTextureSmallParent?.visibility = View.VISIBLE
            tryToAttachRemoteRender(remoteTextureSmallParent)
            remoteTexture?.setViewRadius(ScreenUtils.dp2px(12f).toFloat())
        } else {
            smallScreenDefaultDrawee?.visibility = View.VISIBLE
            remoteTextureSmallParent?.visibility = View.GONE
        }
    }

    /**
     * A one-shot listener: it unbinds itself first, so later frames do not repeat this work. The
     * first frame records timing, moves the video to full screen, removes the loading view and
     * allows the guide chrome.
     */
    private fun setupRemoteFrameListener() {
        AiWRTCManager.bindRemoteFrameRenderListener {
            AiWRTCManager.unbindRemoteFrameRenderListener()
            AiPerformanceTrack.appendTraceLog("receiveFirstFrame")
            Logger.d("airoom", "bindFirstFrameRenderListener")
            AiPerformanceTrack.markReceiveRemoteFrame()
            AiPerformanceTrack.track(this)
            tryToAttachRemoteRender(remoteTextureFullParent)
            fullScreenRemoteRender()
            videoLoadingView?.hide()
            setGuideChromeVisible(true)
        }
    }

    /**
     * With a null config nothing happens. Renderers are set before joining so the first frames
     * have a target.
     */
    private fun startJoinRoom() {
        viewModel.roomConfig?.apply {
            AiWRTCManager.initVideoRenderer(localTexture, remoteTexture)
            AiWRTCManager.joinRoom(this)
        }
    }

    /**
     * These flags let the call appear over the lock screen, turn the screen on and keep it on for
     * as long as the activity is shown.
     */
    private fun setupWindowFlags() {
        StatusBarUtil.initFullWindowLightMode(this)
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        )
    }

    /**
     * Passes the AiAuditRoom values and room config fields to the manager, with null fields turned
     * into empty strings. It then binds the callbacks this class depends on, and cleanResources
     * undoes each binding.
     */
    private fun initializeWrtcComponents(): Boolean {
        AiPerformanceTrack.markEnterJoinRoom()

        AiWRTCManager.apply {
            initialize(
                AiAuditRoom.APP_ID,
                AiAuditRoom.CLIENT_TYPE,
                AiAuditRoom.IM_TOKEN,
                AiAuditRoom.USER_ID,
                AiAuditRoom.SOURCE,
                AiAuditRoom.DEVICE_ID,
                viewModel.roomConfig?.cateId.orEmpty(),
                viewModel.roomConfig?.scene.orEmpty(),
                viewModel.roomConfig?.rtcAppId.orEmpty(),
                viewModel.roomConfig?.biz.orEmpty(),
                viewModel.roomConfig?.roomExt.orEmpty()
            )
        }

        AiWRTCManager.bindStateSubscriber(this)
        setupRemoteFrameListener()
        // Every SEI send resets the detain timeout in the CMD processor.
        AiWRTCManager.bindSendSEIDataListener {
            cmdProcessor?.resetAiDetainTimeout()
        }
        AiNetWorkManagerState.getInstance(this).registerNetworkStateChangeCB(this)
        initTelState()
        AiPerformanceTrack.appendTraceLog("enterRoom")
        return true
    }

    /**
     * finish only schedules closing, so the rest of onCreate still runs after a parse failure.
     */
    private fun parseArguments() {
        if (!viewModel.parseArguments(intent)) {
            finish()
        }
    }

    /**
     * Resumes the RTC session only when its status equals 8, the same check onPause uses before
     * pausing.
     */
    override fun onResume() {
        super.onResume()
        orientationEventListener?.enable()
        Logger.i(TAG, "onResume")
        mIsBackground = false
        if (AiWRTCManager.getCurrentStatus() == 8) {
            AiWRTCManager.resume()
        }
    }

    private fun initViews() {
        // The network-loss latch starts cleared for this activity instance.
        mIsNetDisConnected = false
        videoLoadingView = findViewById(R.id.videoLoadingView)
        fullScreenLayout = findViewById(R.id.remoteFullScreenFl)
        smallScreenLayout = findViewById(R.id.remoteSmallScreenFl)
        // Initially neither the small layout nor the full-screen static image shows; the loading
        // view covers the screen.
        smallScreenLayout?.visibility = View.GONE
        remoteTextureFullParent = findViewById(R.id.remoteFullScreenParent)
        remoteTextureSmallParent = findViewById(R.id.remoteSmallScreenParent)
        fullScreenDefaultDrawee = findViewById(R.id.remoteViewFullDefault)
        fullScreenDefaultDrawee?.visibility = View.GONE
        smallScreenDefaultDrawee = findViewById(R.id.remoteSmallDefault)

        localRenderLayout = findViewById(R.id.localTextureFl)
        // Both textures are created here but attached later: remote on the first frame, local on
        // ready.
        createRemoteTextureView()
        createLocalTextureView()

        hangUpIv = findViewById(R.id.hangUpIv)
        hangUpIv?.setOnClickListener {
            handleHangUpClick()
            AiAuditTrace.trace(viewModel, this, "zpb_remote_call_end_click")
        }
        hangUpTv = findViewById(R.id.hangUpTv)

        cameraPanelIv = findViewById(R.id.cameraPanelIv)
        flipCameraIv = findViewById(R.id.flipCameraIv)
        flipCameraTv = findViewById(R.id.flipCameraTv)
        flipCameraIv?.setOnClickListener {
            AiWRTCManager.switchCamera()
        }
        shootIv = findViewById(R.id.shootIv)
        shootTv = findViewById(R.id.shootTv)
        // The checks run in this order: pending requests, audit ended, reset for single-picture
        // steps, picture limit. Only then is a frame captured from the local texture and sent to
        // uploadImage.
        shootIv?.setNoDoubleClickListener {
            if (viewModel.loadingCount.get() > 0) {
                ZPToast.showToast("请求处理中，请稍候")
                return@setNoDoubleClickListener
            }

            if (viewModel.auditIsEnd) {
                ZPToast.showToast("当前状态不能拍摄图片")
                return@setNoDoubleClickListener
            }

            val curStepMaterialItem = viewModel.getCurStepMaterial()
            if (curStepMaterialItem != null) {
                if (curStepMaterialItem.isSinglePicMaterial) {
                    // On a single-picture step each shot replaces earlier pending submit items.
                    viewModel.curStepWaitSumbitVo.clear()
                }
            }

            // With no current material the limit is 3. Example: maxSize 2 with 2 pictures already
            // in the list shows the limit toast and returns.
            val maxSize = curStepMaterialItem?.maxSize ?: 3
            val currentPicList = viewModel.picAuditMultiList.value
            if (maxSize <= (currentPicList?.size ?: 0)) {
                ZPToast.showToast("上传图片数量达到上限")
                return@setNoDoubleClickListener
            }

            // 创建照片缓存目录
            val cacheDir = File(getExternalCacheDir(), CACHE_DIR_NAME)
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }

            val textureView = localTexture
            if (textureView != null) {
                setOnBusy(true, false)
                // The angle is taken when the button is pressed, so turning the device during
                // capture does not change the rotation applied later.
                val startDegree = mCurrentDegree
                addSubscription(
                    ShootScreenUtil.captureViewToFileWithSoundObservable(
                        textureView,
                        Config.IMAGE_WIDTH,
                        Config.IMAGE_HEIGHT,
                        CACHE_DIR_NAME
                    ).subscribe(
                        { file ->
                            AiAuditTrace.trace(viewModel, this, "zpb_remote_audit_shoot_cache", mapOf("url" to file?.absolutePath))
                            uploadImage(file!!, startDegree)
                        },
                        { e ->
                            setOnBusy(false)
                            ZPToast.showToast("上传失败，请重新拍摄")
                        }
                    )
                )
            } else {
                ZPToast.showToast("拍摄失败，请重试")
            }
        }
        // Shooting stays disabled until handleStepChange enables it for an active step.
        enableShootPanel(false)

        // 默认先隐藏摄像头控制 面板
        setCameraPanelVisible(false)

        surveyFrameView = findViewById(R.id.zpb_audit_ai_remote_test_survey_frame_view)
        stepGuideView = findViewById(R.id.zpb_audit_ai_remote_test_step_guide_view)
        readyWaveOverlay = findViewById(R.id.zpb_audit_ready_wave_overlay)
        readyWaveView = findViewById(R.id.zpb_audit_ready_wave_view)
        readyWaveHint = findViewById(R.id.zpb_audit_ready_wave_hint)

        guideBackBtn = findViewById(R.id.zpb_audit_guide_back_btn)
        guideEntryRow = findViewById(R.id.zpb_audit_guide_entry_row)
        doorGuideBtn = findViewById(R.id.zpb_audit_door_guide_btn)
        doorGuideIcon = findViewById(R.id.zpb_audit_door_guide_icon)
        doorGuideTv = findViewById(R.id.zpb_audit_door_guide_tv)
        materialGuideBtn = findViewById(R.id.zpb_audit_material_guide_btn)
        materialGuideIcon = findViewById(R.id.zpb_audit_material_guide_icon)
        materialGuideTv = findViewById(R.id.zpb_audit_material_guide_tv)
        landscapeTipIv = findViewById(R.id.zpb_audit_landscape_tip_iv)
        // The guide back button triggers the same audit check as the hang-up button.
        guideBackBtn?.setOnClickListener {
            handleHangUpClick()
            AiAuditTrace.trace(viewModel, this, "zpb_remote_call_end_click")
        }
        setGuideChromeVisible(false)

        stepGuideView?.apply {
            visibility = View.GONE
            setOnBackStepClickListener {
                aiAuditCommonTrace("zpb_remote_backward_click")
                viewModel.requestLastStepStatus()
            }
            setOnExampleClickListener {
                aiAuditCommonTrace("zpb_remote_example_click")
                dialogManager.showExamplePicDialog()
            }
        }
        resultView = findViewById(R.id.zpb_audit_ai_remote_test_result_view)
        overlayView = findViewById(R.id.zpb_audit_ai_remote_test_overlay_view)
        // Next step submits the multi-picture list, and delete removes the picture at the given
        // position through the view model.
        overlayView?.apply {
            setOnNextStepClickListener {
                aiAuditCommonTrace("zpb_remote_muti_pic_upload_click")
                viewModel.requestSubmit()
            }
            setOnDeletePicListener { position ->
                viewModel.deletePic(position)
            }
        }
        updateViewInvisible()
    }

    /**
     * Changes enabled state only; visibility is handled by setCameraPanelVisible.
     */
    private fun enableShootPanel(enable: Boolean) {
        flipCameraIv?.isEnabled = enable
        shootIv?.isEnabled = enable
    }

    private fun setCameraPanelVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        cameraPanelIv?.visibility = visibility
        hangUpIv?.visibility = visibility
        hangUpTv?.visibility = visibility
        flipCameraIv?.visibility = visibility
        flipCameraTv?.visibility = visibility
        shootIv?.visibility = visibility
        shootTv?.visibility = visibility
    }

    /**
     * Both textures fill their parent without mirroring, and onJoinedToRoom sets mirroring off
     * again after joining.
     */
    private fun createRemoteTextureView() {
        remoteTexture = WRTCTextureView(this).apply {
            setRenderMode(WRTCTextureView.RENDERMODE.FILL)
            setMirror(false)
        }
    }

    private fun createLocalTextureView() {
        localTexture = WRTCTextureView(this).apply {
            setRenderMode(WRTCTextureView.RENDERMODE.FILL)
            setMirror(false)
        }
    }

    /**
     * The processor is started before dialogManager is assigned to it.
     */
    private fun setupEventListeners() {
        cmdProcessor = JobAiRoomCMDProcess(this, this)
        cmdProcessor?.start()
        cmdProcessor?.dialogManager = dialogManager

        mConnectListener = object : AiConnectManager.AiConnectListener {
            override fun accountKickOff() {
                Logger.d(TAG, "ai> 账号在别处登录, 您已被踢下线!")
                // postValue hands the event to the main thread whatever thread this callback runs
                // on. Source 2 maps to ACCOUNT_KICK_OFF.
                viewModel.quitAiRoomLiveData.postValue(AiRoomQuit(false, source = 2))
                AiPerformanceTrack.appendTraceLog("exit:9")
            }

            override fun accountTokenInvalid() {
                // Source 3 maps to ACCOUNT_TOKEN_INVALID in the quit observer.
                viewModel.quitAiRoomLiveData.postValue(AiRoomQuit(false, source = 3))
                Logger.d(TAG, "ai> 58登录状态失效, 请重新登录!")
                AiPerformanceTrack.appendTraceLog("exit:10")
            }
        }
        AiConnectManager.registerListener(mConnectListener!!)
    }

    /**
     * Listens for call state through the application's TelephonyManager. The same listener
     * instance is later passed to LISTEN_NONE.
     */
    private fun initTelState() {
        val app = ServiceProvider.getApplication()
        val tm = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        aiPhoneStateListener = AiPhoneStateListener()
        tm.listen(aiPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    /**
     * The exit is logged with the RTC status, room id and source before hanging up. Then the room
     * is marked as quit, the activity finishes, and only a non-null jsEventResult posts the JS
     * exit event. Calling it twice hangs up twice.
     */
    private fun exitAiRoom(
        exitSource: AiRoomExitSource,
        hangUpSelf: Boolean = false,
        jsEventResult: String? = null
    ) {
        val curState = AiWRTCManager.getCurrentStatus()
        val roomId = viewModel.roomId
        JobBDevLogTrace.trace(
            this, "zpb_ai_room_exit", mapOf(
                "status" to curState,
                "roomid" to roomId,
                "exit_source" to exitSource.name
            )
        )
        hangupRoom(hangUpSelf)
        hasQuitRoom = true
        finish()
        // A missing audit task id is sent as an empty string.
        jsEventResult?.let {
            AiEventBus.postJStEvent(
                AiEventBus.JS_EVENT_EXIT_AI_REMOTE,
                AiAuditResultEvent(viewModel.auditTaskId ?: "", it)
            )
        }
    }

    /**
     * Also releases audio focus through the null-listener overload. Errors are logged, not thrown.
     * exitAiRoom and onDestroy both call it, so a normal exit hangs up twice.
     */
    private fun hangupRoom(hangUpSelf: Boolean = false) {
        AiWRTCManager.hangup(hangUpSelf)
        try {
            val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            audioManager.abandonAudioFocus(null)
        } catch (e: Exception) {
            Logger.e(TAG, "closePage error", e)
        }
    }

    /**
     * A null or empty room id stops everything here, including the detain timeout and the SEI
     * send. A valid id is stored and reported before the room is set up for the call.
     */
    override fun onJoinedToRoom(roomId: String?, config: WrtcRoomConfig?) {
        if (roomId.isNullOrEmpty()) {
            Logger.e(TAG, "onJoinedToRoom roomId is null")
            return
        }

        AiPerformanceTrack.appendTraceLog("joinedRoom")
        AiPerformanceTrack.markJoinRoomSuccess()

        viewModel.roomId = roomId
        viewModel.reportRoomId(this)
        cmdProcessor?.sendAiDetainTimeOut()
        Logger.d("RemoteAiAudit", "ai> roomid:$roomId,cmd:${JsonUtils.toJson(config)}")
        AiWRTCManager.switchCamera()
        AiWRTCManager.fitVideoResolution()
        remoteTexture?.setMirror(false)
        localTexture?.setMirror(false)
        sendDigitalJoinSeiIfNeeded()
    }

    /**
     * Set when video connects.
     */
    private var isConnected = false

    /**
     * After volume is checked, the join SEI is sent now and again at 1 s and 4 s. With the send in
     * onJoinedToRoom that makes up to four sends. The delayed sends are posted on mHandler, so
     * destroying the page cancels them.
     */
    override fun onVideoConnected() {
        Logger.d("RemoteAiAudit", "ai> onVideoConnected ")

        AiPerformanceTrack.markVideoConnected()
        AiPerformanceTrack.appendTraceLog("callConnected")
        checkVolumeLevel()
        sendDigitalJoinSeiIfNeeded()
        mHandler.postDelayed({ sendDigitalJoinSeiIfNeeded() }, 1000L)
        mHandler.postDelayed({ sendDigitalJoinSeiIfNeeded() }, 4000L)
        cmdProcessor?.sendCMDTimeOut()
        isConnected = true
    }

    /**
     * Example: a rate of 0.1 shows the volume toast, while 0.15 does not.
     */
    private fun checkVolumeLevel() {
        val rate = AiVolumeUtils.getVoiceCallStreamVolumeRate(this)
        if (rate <= 0.1f) {
            ZPToast.showToast("建议调大音量")
        }
    }

    /**
     * Does nothing when the config or its SEI string is null or empty. Otherwise the string is
     * sent with type 6.
     */
    private fun sendDigitalJoinSeiIfNeeded() {
        val digitalSei = viewModel.roomConfig?.digitalSei
        if (!digitalSei.isNullOrEmpty()) {
            Logger.d(TAG, "ai> send digital join sei")
            AiPerformanceTrack.appendTraceLog("sendSEI:${viewModel.roomConfig?.digitalSei}")
            AiWRTCManager.sendSEIData(viewModel.roomConfig?.digitalSei, 6)
        }
    }

    /**
     * Does not leave directly. The auditCheckComplete observer decides between exiting and showing
     * the detain dialog.
     */
    private fun handleHangUpClick() {
        viewModel.checkAuditComplete()
    }

    /**
     * The RTC side has ended, so the page just finishes; the hang-up and cleanup happen in
     * onDestroy.
     */
    override fun onFinishedWithState(state: AiState?) {
        hasQuitRoom = true
        finish()
        Logger.d(TAG, "onFinishedWithState, status:  ${state?.status} statusCode: ${state?.statusCode}")
    }

    /**
     * Only level 1 shows a toast; other levels are ignored.
     */
    override fun onNetworkStats(level: Int) {
        if (level == 1) {
            ZPToast.showToast("网络信号差")
        }
    }

    /**
     * Pauses the RTC session only when its status equals 8, the same check onResume uses before
     * resuming.
     */
    override fun onPause() {
        super.onPause()
        mIsBackground = true
        orientationEventListener?.disable()
        Logger.i(TAG, "onPause")
        if (AiWRTCManager.getCurrentStatus() == 8) {
            AiWRTCManager.pause()
        }
    }

    override fun onStop() {
        super.onStop()
        Logger.i(TAG, "onStop")
        mIsBackground = true
    }

    /**
     * Traces state before teardown, then hangs up, releases resources, closes dialogs and flushes
     * the performance log.
     */
    override fun onDestroy() {
        super.onDestroy()
        JobBDevLogTrace.trace(
            this, "zpb_ai_room_on_destroy", mapOf(
                "status" to AiWRTCManager.getCurrentStatus(),
                "roomid" to viewModel.roomId
            )
        )
        Logger.i(TAG, "onDestroy")
        hangupRoom()
        cleanResources()
        dialogManager.dismissAll()
        AiPerformanceTrack.fireTraceLog(this)
    }

    /**
     * Handler callbacks are removed first, so delayed exits, SEI sends and step advances cannot
     * run after destroy. Each following line undoes a registration made in setup.
     */
    private fun cleanResources() {
        mHandler.removeCallbacksAndMessages(null)
        mConnectListener?.let { AiConnectManager.unregisterListener(it) }
        AiWRTCManager.unbindStateSubscriber(this)
        AiWRTCManager.unbindSendSEIDataListener()
        AiWRTCManager.unbindRemoteFrameRenderListener()
        AiNetWorkManagerState.getInstance(this).unRegisterNetworkStateChangeCB(this)
        cmdProcessor?.release()
        orientationEventListener?.disable()
        remoteTexture?.release()
        localTexture?.release()
        aiPhoneStateListener?.let {
            val app = ServiceProvider.getApplication()
            val tm = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            tm.listen(it, PhoneStateListener.LISTEN_NONE)
        }
        cleanupTempPhotoCache()
    }

    /**
     * 清理临时照片缓存文件夹
     */
    private fun cleanupTempPhotoCache() {
        // Deletes the cache_ai_audit_pic directory under external cache, with everything in it.
        // Failures are only logged.
        try {
            val cacheDir = File(getExternalCacheDir(), CACHE_DIR_NAME)
            if (cacheDir.exists() && cacheDir.isDirectory) {
                val isSuccess = cacheDir.deleteRecursively()
                Logger.i(TAG, "Cleanup temp photo cache: ${if (isSuccess) "success" else "failed"}, path: ${cacheDir.absolutePath}")
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to cleanup temp photo cache", e)
        }
    }

    /**
     * Enabled right away, and again in each onResume after onPause disabled it.
     */
    private fun initOrientationListener() {
        orientationEventListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                mCurrentDegree = orientation
                updateSurveyFrameByDeviceOrientation(orientation)
            }
        }
        orientationEventListener?.enable()
    }

    /**
     * Example angles: 90 is left landscape, 270 is right landscape, and 0, 180, 350 or -1 (the
     * listener's unknown value) are portrait. Nothing happens while the frame view is missing or
     * not visible.
     */
    internal fun updateSurveyFrameByDeviceOrientation(orientation: Int) {
        val frameView = surveyFrameView ?: return
        if (frameView.visibility != View.VISIBLE) return

        val frameOrientation = when {
            orientation in 45 until 135 -> ORIENT_LANDSCAPE_LEFT
            orientation in 225 until 315 -> ORIENT_LANDSCAPE_RIGHT
            else -> ORIENT_PORTRAIT
        }
        // Unchanged orientation skips redrawing, so small angle changes within a band do nothing.
        if (frameOrientation == lastSurveyFrameOrientation) return
        lastSurveyFrameOrientation = frameOrientation

        when (frameOrientation) {
            ORIENT_LANDSCAPE_LEFT -> frameView.changeToLandScapeFrame(true)
            ORIENT_LANDSCAPE_RIGHT -> frameView.changeToLandScapeFrame(false)
            else -> frameView.changeToPortraitFrame()
        }
    }

    /**
     * 上传图片
     *
     * @param file 图片文件
     * @param degree 拍照时的设备方向角度，用于纠正图片方向
     */
    fun uploadImage(file: File, degree: Int = 0) {
        // A second call while an upload is running returns without any callback or toast.
        if (isUploadingImage) return
        isUploadingImage = true
        // Rotation, JPEG encoding at quality 100 and the cache write run on an IO thread. A null
        // save throws, which goes to the error branch. The upload starts from the main thread and
        // fails after 30 s.
        val sub = Observable.just(file)
            .observeOn(Schedulers.io())
            .map { fit ->
                val corrected = ImageUtils.correctImgDegree(fit.absolutePath, degree)
                Logger.i(
                    "RemoteAiAudit",
                    "[图片方向] DeviceOrientation=${degree}°, Degree=${degree}°, ExifRotation=${corrected.second}"
                )
                val bos = ByteArrayOutputStream()
                // When the corrected bitmap is null, nothing is compressed and an empty byte array
                // is passed on.
                corrected.first?.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                saveToCacheFile(
                    YuvFileConfig.ImageFormat.JPG,
                    bos.toByteArray(),
                    CACHE_DIR_NAME
                ) ?: run {
                    throw IllegalStateException("图片保存失败")
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { correctedFile ->
                imageUploader.uploadImage(correctedFile).timeout(30, TimeUnit.SECONDS)
            }
            .subscribe(
                { vo ->
                    setOnBusy(false)
                    // Single-picture steps show the original file as being identified and request
                    // the audit; other steps animate the photo into the overlay first.
                    if (viewModel.getCurStepMaterial()?.isSinglePicMaterial == true) {
                        resultView?.showIdentifying(file)
                        viewModel.requestPicAudit(vo)
                    } else {
                        showShrinkAnimation(file, vo)
                    }
                    isUploadingImage = false
                },
                { e ->
                    setOnBusy(false)
                    isUploadingImage = false
                    Logger.e("RemoteAiAudit", "uploadImage error", e)
                    ZPToast.showToast("图片上传失败")
                }
            )
        // Registered with addSubscription, like the capture subscription in the shoot handler.
        addSubscription(sub)
    }

    /**
     * 显示原位缩小动画
     *
     * @param file 原图文件
     * @param vo 上传结果
     */
    private fun showShrinkAnimation(file: File, vo: ZpbAuditRemoteContentItemVo) {
        // Without an empty placeholder the item is appended directly, with no animation. Otherwise
        // the overlay scrolls to the placeholder, plays the in-place animation, and only then
        // appends the item and requests the audit.
        val placeholderIndex = overlayView?.getFirstPlaceholderPosition() ?: -1
        if (placeholderIndex < 0) {
            // 没有空白占位，直接添加到列表
            Logger.e("RemoteAiAudit", "[多图] No placeholder found, cannot show animation")
            val currentList = viewModel.picAuditMultiList.value ?: emptyList()
            addIdentifyingItemAndRequestAudit(currentList, vo)
            return
        }

        // 确保占位item在可见区域后再执行动画
        overlayView?.scrollToPositionIfNeeded(placeholderIndex) {
            overlayView?.showInPlaceAnimation(placeholderIndex, file) {
                // 替换占位item为识别中item
                val currentList = viewModel.picAuditMultiList.value ?: emptyList()
                val identifyingItem = ZpbAuditAiRemotePicData(vo.content)
                // A new list is built so the LiveData receives a new reference rather than an
                // edited one.
                val newList = currentList + identifyingItem
                viewModel.picAuditMultiList.value = newList

                // 请求图片审核
                viewModel.requestPicAudit(vo)
            }
        }
    }

    /**
     * 添加识别中item到列表并请求审核
     * 用于没有占位item的兜底场景
     */
    private fun addIdentifyingItemAndRequestAudit(
        currentList: List<ZpbAuditAiRemotePicData>,
        vo: ZpbAuditRemoteContentItemVo
    ) {
        val identifyingItem = ZpbAuditAiRemotePicData(vo.content)
        val newList = currentList + identifyingItem
        viewModel.picAuditMultiList.value = newList
        viewModel.requestPicAudit(vo)
    }

    /**
     * A null result hides the result view. A failure is shown only while failedTimes is below
     * allowMaxFailedTimes; a pass, missing counters or a reached limit all submit. Example:
     * allowed 3, failed 2 shows the failure; failed 3 submits.
     */
    private fun singlePicAudit(result: ZpbAuditRemoteAuditSubmitResp?) {
        if (result == null) {
            resultView?.hide()
            return
        }

        if (!result.isAuditPass && result.allowMaxFailedTimes != null &&
            result.failedTimes != null && result.allowMaxFailedTimes!! > result.failedTimes!!
        ) {
            Logger.d("RemoteAiAudit", "singlePicAudit图片审核不通过: ${result.auditResultText}")
            resultView?.setResult(result.auditResultText, false, result.picInfo?.picContent)
            mHandler.postDelayed({ resultView?.hide() }, viewModel.DelayPhotoAuditFailed)
        } else {
            Logger.d("RemoteAiAudit", "singlePicAudit图片审核通过")
            viewModel.requestSubmit()
        }
    }

    /**
     * Success shows the progress message. If failures had reached the limit, the next step waits
     * for a CMD duration with a fallback delay; otherwise it follows after DelaySuccNextStep. A
     * failed submit hides the result view.
     */
    private fun singlePicSubmit(isSuccess: Boolean) {
        if (isSuccess) {
            val picAuditRes = viewModel.picAuditSingleResult.value
            resultView?.apply {
                val msg = " 太棒啦\n已经完成${viewModel.stepProgress} 我们继续！"
                setResult(msg, true, picAuditRes?.picInfo?.picContent)
            }
            val isMaxFailed = picAuditRes != null &&
                    picAuditRes.allowMaxFailedTimes != null &&
                    picAuditRes.failedTimes != null &&
                    picAuditRes.allowMaxFailedTimes!! <= picAuditRes.failedTimes!!
            Logger.d("RemoteAiAudit", "singlePicSubmit: allowMaxFailedTimes=${picAuditRes?.allowMaxFailedTimes}, failedTimes=${picAuditRes?.failedTimes}, isMaxFailed=$isMaxFailed")

            // 失败次数已达上限时，等CMD或超时后再请求nextStepStatus
            if (isMaxFailed) {
                // The runnable clears its own field before it runs, so a CMD that arrives later no
                // longer finds a wait in progress.
                cmdPhotoAuditFailedMaxRunnable = Runnable {
                    cmdPhotoAuditFailedMaxRunnable = null
                    viewModel.requestNextStepStatus()
                }
                mHandler.postDelayed(cmdPhotoAuditFailedMaxRunnable!!, viewModel.photoAuditFailedMaxDurationValue())
            } else {
                mHandler.postDelayed({ viewModel.requestNextStepStatus() }, viewModel.DelaySuccNextStep)
            }
        } else {
            resultView?.hide()
        }
    }

    /**
     * Each picture uses its local file as a file URI, or else a non-blank full URL. An empty list
     * or a failed submit leaves everything in place without advancing the step.
     */
    private fun multiPicSubmit(isSuccess: Boolean) {
        if (isSuccess) {
            val picDataList = viewModel.picAuditMultiList.value
            val images = picDataList?.mapNotNull { picData ->
                picData.localFile?.let { "file://${it.absolutePath}" }
                    ?: picData.getFullImageUrl().takeIf { it.isNotBlank() }
            } ?: emptyList()

            if (images.isEmpty()) {
                return
            }

            resultView?.setMultiImageResult(
                "太棒啦\n已经完成${viewModel.stepProgress} 我们继续!",
                images
            )

            mHandler.postDelayed({
                resultView?.hide()
                viewModel.requestNextStepStatus()
            }, viewModel.DelaySuccNextStep)
        }
    }


    private fun updateViewInvisible() {
        overlayView?.visibility = View.INVISIBLE
        resultView?.hide()
        dialogManager.dismissAll()
    }

    /**
     * The map key is spelled materailid as it stands; it carries the current step's content type
     * id.
     */
    fun aiAuditCommonTrace(actionType: String) {
        AiAuditTrace.trace(
            viewModel,
            this,
            actionType,
            mapOf("materailid" to viewModel.getCurStepMaterial()?.contentTypeId)
        )
    }

    /**
     * The step state is reset even for a null step. An ended audit stops after the reset.
     * Otherwise shooting is enabled, the step's dialogs are checked, and maxSize is set, which the
     * overlay observer turns into placeholders.
     */
    private fun handleStepChange(step: Int?) {
        resetStepState()
        step?.let {
            if (viewModel.auditIsEnd) return
            enableShootPanel(true)
            if (viewModel.getCurStepMaterial()?.isSupportMaterial != true) {
                aiAuditCommonTrace("zpb_remote_digital_shoot_guide")
                showLandscapeTipIfNeeded()
            }
            dialogManager.stepChangeCheckShowDialog()
            viewModel.picUploadMaxSize.value = viewModel.getCurStepMaterial()?.maxSize
        }
    }

    /**
     * Switches to the small remote view, hides the overlay, result and dialogs, and cancels a
     * pending CMD wait, so the previous step's fallback timer cannot advance the new step.
     */
    private fun resetStepState() {
        hasStepBegun = true
        setOnBusy(false)
        smallScreenRemoteRender()
        updateViewInvisible()
        clearWaitForCmdRunnable()
    }

    /**
     * 处理拍摄图片后CMD信息
     *
     * @param duration 时长
     */
    private fun handlePhotoAuditFailedMaxDuration(duration: Long) {
        Logger.d("RemoteAiAudit", "收到photoAuditFailedMax CMD, duration=$duration, isWaiting=${cmdPhotoAuditFailedMaxRunnable != null}")

        if (cmdPhotoAuditFailedMaxRunnable != null) {
            // 清理等待的runnable
            clearWaitForCmdRunnable()
            // 根据CMD中的duration等待后执行requestNextStepStatus
            mHandler.postDelayed({
                Logger.d("RemoteAiAudit", "CMD时长(${duration}ms)到期，执行requestNextStepStatus")
                viewModel.requestNextStepStatus()
            }, duration)
        }
    }

    /**
     * 清理等待CMD的runnable
     */
    private fun clearWaitForCmdRunnable() {
        // The runnable is removed from the handler before the field is cleared.
        cmdPhotoAuditFailedMaxRunnable?.let {
            mHandler.removeCallbacks(it)
            Logger.d("RemoteAiAudit", "clearWaitForCmdRunnable: 已清理等待CMD的任务")
        }
        cmdPhotoAuditFailedMaxRunnable = null
    }

    override fun getTracePageName(): String {
        return PageInfo.get(this).pageName
    }

    /**
     * 防止返回键关闭视频
     */
    override fun onBackPressed() {
    }


    /**
     * The handler's isFinished reports the activity's finishing state.
     */
    private val mHandler: WubaHandler = object : WubaHandler() {
        override fun isFinished(): Boolean = isFinishing
    }

    /**
     * Keeps the landscape tip to one showing per activity instance.
     */
    private var landscapeTipShownInRoom = false
    private var landscapeTipIv: ImageView? = null
    /**
     * Views of the ready-voice overlay, looked up in initViews.
     */
    private var readyWaveOverlay: View? = null
    private var readyWaveView: ZpbAiVoiceWaveView? = null
    private var readyWaveHint: TextView? = null


    companion object {
        /**
         * Log tag. Several log calls also write the same text directly.
         */
        const val TAG = "RemoteAiAudit"
        /**
         * Intent extra key for the launch data string.
         */
        const val INFO = "info"

        /**
         * 临时照片缓存文件夹名称
         */
        private const val CACHE_DIR_NAME = "cache_ai_audit_pic"

        /**
         * Device-orientation bands for the survey frame. The reset value -1 matches none of them.
         */
        private const val ORIENT_PORTRAIT = 0
        private const val ORIENT_LANDSCAPE_LEFT = 1
        private const val ORIENT_LANDSCAPE_RIGHT = 2

        /**
         * 启动远程AI审核房间 Activity
         * @param activity 当前Activity
         * @param info 跳转数据
         * @param requestCode 请求码，>0时使用startActivityForResult
         */
        fun launchAiAuditRoomActivity(activity: Activity, info: String, requestCode: Int = -1) {
            // Only a requestCode above 0 starts the activity for a result; the default -1, and 0,
            // use startActivity.
            val intent = Intent(activity, AiAuditRoomActivity::class.java)
            intent.putExtra(INFO, info)
            if (requestCode > 0) {
                activity.startActivityForResult(intent, requestCode)
            } else {
                activity.startActivity(intent)
            }
        }
    }
}
