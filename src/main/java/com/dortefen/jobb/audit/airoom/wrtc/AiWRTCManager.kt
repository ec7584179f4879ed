/*
 * Runs one WRTC audio/video call session at a time inside a process-wide singleton. initialize
 * builds the room configuration and a main-looper handler. joinRoom registers this object as the
 * WRTC status callback and joins the room, and WRTC callbacks then move an AiState through numeric
 * statuses: 6 after initialize, 7 after room status 102 or a successful join, and 8 once
 * communication starts. Every ending path (room codes, join failure, hangup, cancel, refuse) sets
 * a status and calls notifyWRTCFinalState, which hands the state to the bound subscriber and then
 * clears all session fields. Because initialize releases first, bind the subscriber only after
 * calling initialize.
 */
package com.dortefen.jobb.audit.airoom.wrtc

import android.os.Looper
import android.os.Message
import com.dortefen.hrg.utils.log.Logger
import com.dortefen.jobb.audit.airoom.bean.WrtcRoomConfig
import com.dortefen.jobb.audit.airoom.middleware.AiAuditRoom
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils
import com.dortefen.zpb.resume.common.base.WubaHandler
import com.dortefen.wand.spi.android.ServiceProvider
import com.dortefen.wsrtc.api.OnJoinRoomCallback
import com.dortefen.wsrtc.api.WRTCConfiguration
import com.dortefen.wsrtc.api.WRTCContext
import com.dortefen.wsrtc.api.WRTCStatusCallback
import com.dortefen.wsrtc.api.WRTCTextureView
import com.dortefen.wsrtc.util.Constants
import com.dortefen.wsrtc.util.UrlUtils
import com.dortefen.zpb.platform.api.toast.ZPToast

/**
 * WRTC 管理
 *
 */
internal object AiWRTCManager : WRTCStatusCallback() {

    const val TAG = "AiWRTCManager"
    /**
     * what values for the handler: SHOW_REMOTE_RENDERER relays the video-connected notice, and
     * DISCONNECT ends the call after a delay.
     */
    private const val SHOW_REMOTE_RENDERER = 2
    private const val DISCONNECT = 3
    private var mTimeCountHandler: TimeCountHandler? = null
    private var chatTimeInSeconds = 0

    /**
     * Only one subscriber is held at a time, and release sets it to null.
     */
    internal var mStateSubscriber: AiStateSubscriber? = null
    private var configBuilder: WRTCConfiguration.Builder? = null

    /**
     * Null means no session, so resume, pause, hangup, cancel and refuse do nothing.
     */
    @Volatile
    var mCurrentState: AiState? = null

    //======= 方法区 =======

    /**
     * 初始化
     *
     * @param biz        选填：当前使用的业务名称，页面上显示的咨询对象信息
     * @param cateId     选填：当前使用的业务的cateId，页面上传输的dataString的格式号；
     * @param appId      必填：IM的appId；
     * @param clientType 必填：IM的clientType；
     * @param imToken    必填：IM的im_token；
     * @param userId     必填：IM的uid；
     * @param source     选填：当前业务使用的source；
     * @param deviceId   选填：用以标识当前设备，推荐填选IMEI、IDFA等；
     * @param rtcAppId   RTC的appId
     * @param scene      场景
     * @param bsParam    选填：业务的私有参数，JSONString的形式。
     */
    fun initialize(appId: String, clientType: String, imToken: String, userId: String, source: String, deviceId: String, cateId: String, scene: String,
                   rtcAppId: String, biz: String, bsParam: String) {
        // Drops the previous session's subscriber, pending handler messages and WRTC callback
        // without notifying that subscriber.
        release()

        mCurrentState = AiState()
        // Status 6 is the starting value that room status 102 checks for before moving to 7.
        mCurrentState?.status = 6

        // 创建WRTC配置构造器
        configBuilder = WRTCConfiguration.Builder().apply {
            setBiz(biz)
            setCateId(cateId)
            setImAppId(appId)
            setClientType(clientType)
            setImToken(imToken)
            setUserId(userId)
            setSource(source)
            setDeviceId(deviceId)
            setRtcAppId(rtcAppId)
            setScene(scene)
            setBsParam(bsParam)
            setUseTextureView(true)
        }

        // 初始化回调Handler
        mTimeCountHandler?.removeCallbacksAndMessages(null)

        // Uses the main looper, so onVideoConnected and the delayed hangup or cancel run on the
        // main thread.
        mTimeCountHandler = TimeCountHandler(Looper.getMainLooper())

        // 初始化WRTC
        WRTCContext.getInstance().setContext(ServiceProvider.getApplication())

        if (AiAuditRoom.isIntegEnv) { // 集成wrtc环境
            WRTCContext.getInstance().setEnv(UrlUtils.ENV.INTEG)
            Logger.d(TAG, "wrtc为集成环境！！")
        } else { // 正式wrtc环境
            WRTCContext.getInstance().setEnv(UrlUtils.ENV.ONLINE)
            Logger.d(TAG, "wrtc为正式环境！！")
        }

    }

    @Synchronized
    fun getCurrentStatus(): Int? {
        return mCurrentState?.status
    }

    /**
     * 绑定状态监听器
     */
    fun bindStateSubscriber(stateSubscriber: AiStateSubscriber) {
        mStateSubscriber = stateSubscriber
    }

    /**
     * 取消绑定状态监听器
     */
    fun unbindStateSubscriber(stateSubscriber: AiStateSubscriber) {
        // Clears the field only for the same instance, so an old caller cannot unbind a newer
        // subscriber.
        if (mStateSubscriber == stateSubscriber) {
            mStateSubscriber = null
        }
    }

    override fun onCallConnected(callState: Constants.CALL_STATE?) {
        Logger.d(TAG, "onCallConnected:  $callState")
        // 音视频通话开始和结束
        if (callState === Constants.CALL_STATE.WRTC_CALL_STATE_COMMUNICATION) {
            // The move happens only from 7 to 8, so a repeated communication callback does not
            // send SHOW_REMOTE_RENDERER again.
            if (mCurrentState?.status == 7) {
                mCurrentState?.status = 8
                mTimeCountHandler?.sendEmptyMessage(SHOW_REMOTE_RENDERER) // 通知视频已接通
            }
        }
    }

    /**
     * 房间状态改变回调
     *
     * @param status 房间状态
     */
    override fun onRoomStatus(status: Int, errorMessage: String?) {
        Logger.i(TAG, "onRoomStatus change, status: $status  errorMessage: $errorMessage")
        // Ending codes map to statuses as follows: 202 gives 1; 2001 and 204 give 3; 208 gives 4;
        // 205, 206 and 209 give 9; 207 gives 2; 210 gives 10. Each is followed by a notify and
        // release, and unlisted codes are only logged.
        when (status) {
            102 -> {
                if (mCurrentState?.status == 6) {
                    mCurrentState?.status = 7
                }
            }

            202 -> {
                mCurrentState?.status = 1
                mCurrentState?.isSelfAction = false
                notifyWRTCFinalState() // 记录状态并释放
            }

            // Each 1000 removes any pending DISCONNECT and restarts the countdown, so the call
            // ends 22000 ms after the last 1000: by hangup if the status is 8, otherwise by
            // cancel.
            1000 -> mTimeCountHandler?.run {
                removeMessages(DISCONNECT)

                sendEmptyMessageDelayed(DISCONNECT, 22000L) // 22s后断开
            }

            2001 -> {
                mCurrentState?.status = 3
                mCurrentState?.isSelfAction = false
                notifyWRTCFinalState() // 记录状态并释放
            }
            2004 -> {
                // When a session exists, cancel itself reports status 0 with statusCode 201 and
                // releases, so the two lines after it find mCurrentState and the subscriber null.
                cancel()
                mCurrentState?.status = 0
                notifyWRTCFinalState() // 记录状态并释放
            }
            204 -> {
                mCurrentState?.status = 3
                mCurrentState?.isSelfAction = false
                notifyWRTCFinalState() // 记录状态并释放
            }
            205 -> {
                mCurrentState?.status = 9
                notifyWRTCFinalState()
            }
            206 -> {
                mCurrentState?.status = 9
                notifyWRTCFinalState()
            }
            207 -> {
                mCurrentState?.status = 2
                notifyWRTCFinalState()
            }
            208 -> {
                mCurrentState?.status = 4
                mCurrentState?.isSelfAction = false
                notifyWRTCFinalState() // 记录状态并释放
            }
            209 -> {
                mCurrentState?.status = 9
                notifyWRTCFinalState()
            }
            210 -> {
                mCurrentState?.status = 10
                notifyWRTCFinalState()
            }

        }
    }

    /**
     * The subscriber keeps its own reference to the AiState object, while release nulls the field
     * afterwards.
     */
    @Synchronized
    internal fun notifyWRTCFinalState() {
        mStateSubscriber?.onFinishedWithState(mCurrentState)
        release()
    }

    @Synchronized
    private fun release() {
        mStateSubscriber = null
        mCurrentState = null
        mTimeCountHandler?.removeCallbacksAndMessages(null)
        mTimeCountHandler = null
        chatTimeInSeconds = 0

        // sendSEIDataCallback is not cleared here and stays bound until unbindSendSEIDataListener.
        remoteFrameRenderedCallback = null

        // Stops late WRTC callbacks from reaching this object; joinRoom registers it again.
        WRTCContext.getInstance().setWRTCCallback(null)
    }


    override fun onNetworkAndFrameRateStats(status: Int) {
        Logger.i(TAG, "onNetworkAndFrameRateStats: $status")
        // 4001 sets networkStatus to 0 and 4002 sets it to 1. Other codes re-report the last
        // value, and with no session the subscriber receives 0.
        if (status == 4001) {
            mCurrentState?.networkStatus = 0
        } else if (status == 4002) {
            mCurrentState?.networkStatus = 1
        }
        mStateSubscriber?.onNetworkStats(mCurrentState?.networkStatus ?: 0)
    }

    /**
     * 初始化视频渲染view
     *
     * @param local  本地View渲染view
     * @param remote 远端View渲染view
     */
    fun initVideoRenderer(local: WRTCTextureView?, remote: WRTCTextureView?) {
        WRTCContext.getInstance().initVideoRenderer(local, remote)
    }

    /**
     * 加入房间
     *
     * @param config 房间配置
     */
    fun joinRoom(config: WrtcRoomConfig) {
        // Registers before joining so room status callbacks during the join are received.
        WRTCContext.getInstance().setWRTCCallback(this)
        var configuration: WRTCConfiguration? = null
        try {
            // A create failure is only logged, and joinRoom then runs with a null configuration;
            // the configuration is also null if initialize never ran.
            configuration = configBuilder?.create()
        } catch (e: Exception) {
            Logger.e(TAG, "configuration create error: $configBuilder", e)
        }

        WRTCContext.getInstance().joinRoom(true, object : OnJoinRoomCallback {
            override fun onJoinRoomSuccess(roomId: String?) {
                val instance: WRTCContext = WRTCContext.getInstance()
                instance.setCameraAutoFocusFaceEnabled(true)
                mStateSubscriber?.onJoinedToRoom(roomId, config)
                // 加入房间成功
                if (mCurrentState?.status != 8) {
                    mCurrentState?.status = 7
                }
                Logger.d(TAG, "joinSuccess: $roomId")
            }

            override fun onJoinRoomFail(code: Int, message: String?) {
                // 加入房间失败
                mCurrentState?.status = 5
                mCurrentState?.statusCode = code
                mCurrentState?.errorMessage = message
                ZPToast.showToast("加入房间失败，请稍后再试")
                notifyWRTCFinalState()
                Logger.d(TAG, "joinFailed: $message")
            }
        }, configuration)
    }

    /**
     * 挂断
     */
    fun hangup(isSelfAction: Boolean = false) {
        // Exceptions from WRTC are caught and logged. The state is reported as status 3 with code
        // 203 only if hangup returns normally.
        try {
            if (mCurrentState != null) {
                WRTCContext.getInstance().hangup(null)
                mCurrentState?.status = 3
                mCurrentState?.statusCode = 203
                mCurrentState?.isSelfAction = isSelfAction
                notifyWRTCFinalState()
            }
        } catch (e: Exception) {
            Logger.e(TAG, "#hangup error", e)
        }
    }

    /**
     * 关闭房间
     */
    fun cancel(isSelfAction: Boolean = false) {
        // Unlike hangup, this path has no try/catch around the WRTC call.
        if (mCurrentState != null) {
            WRTCContext.getInstance().cancel(null)
            mCurrentState?.status = 0
            mCurrentState?.statusCode = 201
            mCurrentState?.isSelfAction = isSelfAction
            notifyWRTCFinalState()
        }
    }

    /**
     * 当activity onResume的时候，调用
     */
    fun resume() {
        if (mCurrentState != null) {
            WRTCContext.getInstance().onResume()
        }
    }

    /**
     * 当activity onPause的时候，调用
     */
    fun pause() {
        if (mCurrentState != null) {
            WRTCContext.getInstance().onPause()
        }
    }

    /**
     * 拒绝
     */
    fun refuse() {
        if (mCurrentState != null) {
            WRTCContext.getInstance().refuse(null)
            mCurrentState?.status = 1
            mCurrentState?.statusCode = 202
            // Refusal is always recorded as the user's own action, with status 1 and code 202.
            mCurrentState?.isSelfAction = true
            notifyWRTCFinalState()
        }
    }

    /**
     * 适配设置摄像头分辨率
     */
    fun fitVideoResolution() {
        // The screen aspect ratio is kept while the height is capped at 1920. For example, a
        // 1440x2880 screen gives a ratio of 0.5, a height of 1920 and a width of 960.
        val width: Int = ScreenUtils.getScreenWidth(ServiceProvider.getApplication())
        var height: Int = ScreenUtils.getScreenHeight(ServiceProvider.getApplication())
        val ratio: Float = width * 1.0f / height
        if (height > 1920) {
            height = 1920
        }
        val adjustWidth: Int = (height * ratio).toInt()
        WRTCContext.getInstance().setVideoResolution(adjustWidth, height)
    }

    private var sendSEIDataCallback: ((String) -> Unit)? = null

    /**
     * Null or empty data is skipped. Otherwise the UTF-8 bytes are sent repeatCount times, and the
     * listener then receives the original string.
     */
    fun sendSEIData(data: String?, repeatCount: Int = 1) {
        if (!data.isNullOrEmpty()) {
                WRTCContext.getInstance().sendSEIData(data.toByteArray(), repeatCount)
            sendSEIDataCallback?.invoke(data)
        }
    }

    /**
     * 切换渲染
     */
    fun switchRender() {
        WRTCContext.getInstance().switchRender()
    }

    /**
     * 切换摄像头
     */
    fun switchCamera() {
        WRTCContext.getInstance().switchCamera()
    }

    private var remoteFrameRenderedCallback: (() -> Unit)? = null

    /**
     * Runs the listener bound by bindRemoteFrameRenderListener; release unbinds it.
     */
    override fun onVideoFirstFrameRendered() {
        super.onVideoFirstFrameRendered()
        Logger.d("airoom", "onVideoFirstFrameRendered")
        remoteFrameRenderedCallback?.invoke()
    }

    fun bindRemoteFrameRenderListener(listener: () -> Unit) {
        this.remoteFrameRenderedCallback = listener
    }

    fun unbindRemoteFrameRenderListener() {
        this.remoteFrameRenderedCallback = null
    }


    fun bindSendSEIDataListener(listener: (String) -> Unit) {
        this.sendSEIDataCallback = listener
    }

    fun unbindSendSEIDataListener() {
        this.sendSEIDataCallback = null
    }

    /**
     * 处理handle消息
     */
    internal class TimeCountHandler(looper: Looper) : WubaHandler(looper) {
        /**
         * Because release removes all of this handler's messages, a pending DISCONNECT never fires
         * after a session ends.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

                if (msg.what == SHOW_REMOTE_RENDERER) {
                    mStateSubscriber?.onVideoConnected()
                } else if (msg.what == DISCONNECT) {
                    // 取消
                    if (mCurrentState?.status == 8) {
                        hangup()
                    } else {
                        cancel()
                    }

                }

        }

        override fun isFinished(): Boolean {
            return false
        }
    }


}
