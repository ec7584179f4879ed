/*
 * Runs one-to-one voice and video calls through the WRTC kit for the logged-in IM user, keeping at
 * most one call State in mCurrentState. Outgoing calls go startCall, initState, the room activity,
 * then requestRoomInfo and joinToRoom, which sends the invitation through
 * CommandManager.startCall. Incoming call commands arrive as JSON through the command listener,
 * pass through a background HandlerThread to the main thread, and join the room in processCmd. SDK
 * status callbacks and user actions (accept, refuse, cancel, hangup) change mCurrentState and are
 * forwarded to a single StateSubscriber. Most ending paths go through notifyWRTCFinalState, which
 * records a local call message, reports the call state to the server, and clears the state,
 * subscriber, timers and notification. A login listener registered in the constructor ties command
 * listening and SDK setup to IM login and logout.
 */
package com.dortefen.bangjob.common.im.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.common.gmacs.core.CommandManager;
import com.common.gmacs.core.Gmacs;
import com.common.gmacs.msg.data.IMCallMsg;
import com.common.gmacs.parse.command.Command;
import com.dortefen.android.wrtckit.command.WRTCCallCommand;
import com.dortefen.android.wrtckit.command.WRTCCommand;
import com.dortefen.android.wrtckit.command.WRTCEventCommand;
import com.dortefen.android.wrtckit.controller.StateSubscriber;
import com.dortefen.android.wrtckit.model.State;
import com.dortefen.android.wrtckit.util.WRTCEnvi;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.AppLike;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.conf.media.SoundPlayer;
import com.dortefen.bangjob.common.im.core.IMMessageMgr;
import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.im.imsdk.wrtckit.WRTCRoomActivity;
import com.dortefen.bangjob.common.im.interfaces.IMLoginStatusListener;
import com.dortefen.bangjob.common.im.refer.IMReferHelper;
import com.dortefen.bangjob.common.im.refer.ReferBean;
import com.dortefen.bangjob.common.im.utils.IMLog;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.NetworkDetection;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.client.framework.util.AppExecutors;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wblog.WLog;
import com.dortefen.wblog.WLogConfig;
import com.dortefen.wsrtc.api.OnJoinRoomCallback;
import com.dortefen.wsrtc.api.WRTCConfiguration;
import com.dortefen.wsrtc.api.WRTCContext;
import com.dortefen.wsrtc.api.WRTCStatusCallback;
import com.dortefen.wsrtc.api.WRTCSurfaceView;
import com.dortefen.wsrtc.util.Constants;
import com.dortefen.wsrtc.util.UrlUtils;
import com.dortefen.wsrtc.util.WLogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class WRTCHelper {

    public static final String TAG = "WRTCHelper";
    /**
     * One id is shared by showNotification and cancelNotification, so ending a call removes
     * exactly the incoming-call notification posted earlier.
     */
    private static final int NOTIFICATION_ID = 1001;
    /**
     * Message codes understood by TimeCountHandler: the per-second call timer, the delayed reveal
     * of remote video, and the no-network teardown.
     */
    private static final int CHAT_TIME_COUNT = 1;
    private static final int SHOW_REMOTE_RENDERER = 2;
    private static final int DISCONNECT = 3;
    /**
     * Bound to the main looper, so timer ticks and the subscriber callbacks they trigger run on
     * the UI thread; all three message codes are removed whenever a call ends.
     */
    private Handler mTimeCountHandler = new TimeCountHandler(Looper.getMainLooper());
    /**
     * Passed into every room configuration by generateConfig.
     */
    private String rtcAppId = "1";


    /**
     * 全局的状态收听者
     */
    private  StateSubscriber mStateSubscriber;
    /**
     * Null means no call is in progress; nearly every public method does nothing while it is null.
     * initState sets it, and notifyWRTCFinalState or noPermissionCancel clear it.
     */
    private volatile State mCurrentState;
    /**
     * Incremented once per CHAT_TIME_COUNT tick, copied into durationInSeconds when the call ends,
     * then reset to 0.
     */
    private int chatTimeInSeconds;

    /**
     * Credentials stored by init and read only by generateConfig when a room configuration is
     * built.
     */
    private String mAppId;
    private String mClientType;
    private String imToken;
    private String userId;

    private int userSource;
    private String deviceId;
    /**
     * Set by setChatActivity; a normally ended call with a positive duration posts a bus event
     * while this is true, then clears it.
     */
    private boolean isChatActivity;

    /**
     * Registered with WRTCContext by initWRTC; turns numeric SDK room codes and media events into
     * changes on mCurrentState and subscriber callbacks.
     */
    private WRTCStatusCallback mWRTCStatusCallback = new WRTCStatusCallback() {

        @Override
        public void onRoomStatus(int i, String message) {
            IMLog.log(String.format("WRTCHelper.onRoomStatus:%s,message:%s",i,message));
            // Status codes can arrive when no call exists; they are dropped because every branch
            // below writes into the current state.
            if(mCurrentState == null){
                return;
            }
            // The raw code is stored before branching, so the final-state report and the trace
            // carry it even for codes the switch ignores.
            mCurrentState.statusCode = i;

            // Codes 101, 102, 104, 1001 and 1002 only update connectMsg or the call type and
            // trace; the others set a status and end the call through notifyWRTCFinalState.
            switch (i) {
                case 1001:
                    //对方将视频切换为语音
                    mCurrentState.isSelfAction = false;
                    mCurrentState.currentCallType = 1;
                    if (mStateSubscriber != null) {
                        // Status 9 is set only in onCallConnected once media reaches
                        // communication, so this chooses between the connected and the
                        // still-inviting switch callbacks.
                        if(mCurrentState.status == 9){
                            mStateSubscriber.onVideoConnectedSwitchToAudioConnectedRemote();
                        }else{
                            mStateSubscriber.onVideoInvitingSwitchToAudioInvitingRemote();
                        }
                    }
                    logState(mCurrentState,i);
                    break;
                case 1002:
                    logState(mCurrentState,i);
                    break;
                case 2001:
                case 2003:
                    // Both codes end the call as a remote action with status 3, the same status a
                    // local hangup uses.
                    mCurrentState.status = 3;
                    mCurrentState.isSelfAction = false;

                    notifyWRTCFinalState(i);
                    break;
                // The role decides how the SDK is told: the initiator cancels the pending call
                // (status 0) and the callee hangs up (status 3). The no-permission message makes
                // the subscriber receive onError instead of onFinishedWithState.
                case 2004:
                    if(mCurrentState.isInitiator){
                        WRTCContext.getInstance().cancel(null);
                        mCurrentState.status = 0;
                    }else{
                        WRTCContext.getInstance().hangup(null);
                        mCurrentState.status = 3;
                    }
                    mCurrentState.isSelfAction = true;
                    mCurrentState.errorMessage = ServiceProvider.getApplication().getString(R.string.im_wrtc_toast_chat_no_permission);
                    notifyWRTCFinalState(i);
                    break;
                // connectMsg records which signalling code arrived (101 gives 1, 102 gives 2, 104
                // gives 3); onCallConnected reads it to choose the audio or video callback.
                case 101:
                    mCurrentState.connectMsg = 1;
                    logState(mCurrentState,i);
                    break;
                case 102:
                    mCurrentState.connectMsg = 2;
                    logState(mCurrentState,i);
                    break;
                case 103:
                    mCurrentState.status = 10;
                    mCurrentState.errorMessage = ("通话取消");
                    notifyWRTCFinalState(i);
                    break;
                case 104:
                    mCurrentState.connectMsg = 3;
                    // Code 104 during a video call downgrades the state to audio and reports it as
                    // a remote switch from inviting to connected.
                    if(mCurrentState.currentCallType == 2){
                        mCurrentState.isSelfAction = false;
                        mCurrentState.currentCallType = 1;
                        if (mStateSubscriber != null) {
                            mStateSubscriber.onVideoInvitingSwitchToAudioConnectedRemote();
                        }
                    }
                    logState(mCurrentState,i);
                    break;
                case 201:
                    // Codes 201 to 204 are acted on only by the role opposite to the one whose
                    // local method stamps the same code (cancel 201 by the initiator, refuse 202
                    // by the callee, hangup 203 or 204), so each ends the call on the peer side.
                    if(!mCurrentState.isInitiator){
                        mCurrentState.status = 0;
                        mCurrentState.isSelfAction = false;
                        notifyWRTCFinalState(i);
                    }
                    break;
                case 202:
                    if(mCurrentState.isInitiator){
                        mCurrentState.status = 1;
                        mCurrentState.isSelfAction = false;

                        notifyWRTCFinalState(i);
                        // Posted after the state has already been torn down by
                        // notifyWRTCFinalState.
                        RxBus.getInstance().postEvent(new SimpleEvent<String >("chat_page_send_user_ai_video_dialog", String.valueOf(1)));
                    }
                    break;
                case 203:
                    if(!mCurrentState.isInitiator){
                        mCurrentState.status = 3;
                        mCurrentState.isSelfAction = false;

                        notifyWRTCFinalState(i);
                    }

                    break;
                case 204:
                    if(mCurrentState.isInitiator){
                        mCurrentState.status = 3;
                        mCurrentState.isSelfAction = false;

                        notifyWRTCFinalState(i);
                    }

                    break;
                case 205:
                    // Codes 205 and 206 mirror each other: the message blames the local or the
                    // remote side depending on isInitiator. Status 10 is above 6, so
                    // onWRTCFinalState derives the stored final state from the duration.
                    mCurrentState.status = 10;
                    if(mCurrentState.isInitiator){
                        mCurrentState.errorMessage = ("通话异常，通话取消");
                    }else{
                        mCurrentState.errorMessage = ("对方通话异常，通话取消");
                    }
                    notifyWRTCFinalState(i);
                    break;
                case 206:
                    mCurrentState.status = 10;
                    if(mCurrentState.isInitiator){
                        mCurrentState.errorMessage = ("对方通话异常，通话取消");
                    }else{
                        mCurrentState.errorMessage = ("通话异常，通话取消");
                    }
                    notifyWRTCFinalState(i);
                    break;
                case 207:
                    // Unlike its neighbours, this branch leaves isSelfAction unchanged; the
                    // initiator gets status 2 and the callee status 0.
                    if(mCurrentState.isInitiator){
                        mCurrentState.status = 2;
                    }else{
                        mCurrentState.status = 0;
                    }
                    notifyWRTCFinalState(i);
                    break;
                case 208:
                    // processCmd also uses code 208 when it answers a second room with busy.
                    mCurrentState.status = 5;
                    mCurrentState.isSelfAction = false;
                    notifyWRTCFinalState(i);
                    break;
                case 209:
                    mCurrentState.status = 10;

                    mCurrentState.errorMessage = ("通话异常，通话取消");
                    notifyWRTCFinalState(i);
                    break;
                case 210:
                    mCurrentState.status = 10;

                    mCurrentState.errorMessage = ("对方APP版本过低，通话失败");
                    notifyWRTCFinalState(i);
                    break;
                default:
                    break;
            }
        }


        @Override
        public void onCallConnected(Constants.CALL_STATE state) {

            // Only the step from status 8 to 9 is handled; later communication callbacks find
            // status 9 and do nothing, so the timer is never started twice.
            boolean connected = state == Constants.CALL_STATE.WRTC_CALL_STATE_COMMUNICATION;
            IMLog.log(String.format("WRTCHelper.state:%s,cs:%s",state,mCurrentState));
            if(connected && mCurrentState!= null && mCurrentState.status == 8){
                mCurrentState.status = 9;
                // Removing pending ticks before sending one keeps a single self-rescheduling
                // chain; two chains would count two seconds per second.
                mTimeCountHandler.removeMessages(CHAT_TIME_COUNT);
                mTimeCountHandler.sendEmptyMessage(CHAT_TIME_COUNT);
                // currentCallType: 1 语音, 2 视频
                switch (mCurrentState.connectMsg){
                    case 1:
                        if(mStateSubscriber!=null){
                            if(mCurrentState.currentCallType == 2){
                                // The video reveal waits up to 1 s. If the first remote frame
                                // arrives sooner, onVideoFirstFrameRendered removes this message
                                // and calls onVideoConnected; otherwise the message fires. Either
                                // way the callback runs once.
                                mTimeCountHandler.sendEmptyMessageDelayed(SHOW_REMOTE_RENDERER,1000);
                            }else if(mCurrentState.currentCallType == 1){
                                mStateSubscriber.onAudioConnected();
                            }

                        }
                        break;
                    case 2:
                        //需要显示对面的界面
                        if(mStateSubscriber!=null){
                            mTimeCountHandler.sendEmptyMessageDelayed(SHOW_REMOTE_RENDERER,1000);
                        }
                        break;
                    case 3:
                        if(mCurrentState.currentCallType == 1 && mStateSubscriber!=null){
                            mStateSubscriber.onAudioConnected();
                        }
                        break;
                    default:
                        // connectMsg is still 0 here, meaning media connected without any of the
                        // signalling codes 101, 102 or 104.
                        IMLog.log("WRTCHelper.P2P连接成功，但是没有收到信令回调！");
                        break;
                }
            }

        }

        @Override
        public void onVideoFirstFrameRendered() {
            /**
             * 接收有图像，在远程渲染视频流接收到第一帧的时候
             */
            if (mTimeCountHandler.hasMessages(SHOW_REMOTE_RENDERER)) {
                mTimeCountHandler.removeMessages(SHOW_REMOTE_RENDERER);
                if (mCurrentState != null) {
                    if (mStateSubscriber != null) {
                        mStateSubscriber.onVideoConnected();
                    }
                }
            }
        }

        @Override
        public void didChangeVideoSize(WRTCSurfaceView localWRTCSurfaceView, int i, int i1) {

        }

        @Override
        public void onAudioLevelChanged(int i, int i1) {

        }

        @Override
        public void onAudioBitrateChanged(long l, long l1) {

        }

        @Override
        public void onVideoBitrateChanged(long l, long l1) {

        }



        @Override
        public void onAudioModeStatus(int i) {
            /**
             * 音频模式改变
             */
            int t = 0;
            switch (i) {
                case 3001:
                    t = 1;
                    break;
                case 3002:
                    t = 2;
                    break;
            }
            if (mStateSubscriber != null) {
                mStateSubscriber.onAudioModeChanged(t);
            }
            if(mCurrentState!=null){
                mCurrentState.audioMode = t;
            }
        }

        @Override
        public void onNetworkAndFrameRateStats(int i) {
            if (mCurrentState != null) {
                // 4001 maps to 0 and 4002 to 1; any other code keeps the previous networkStatus
                // but the subscriber is still told again.
                switch (i) {
                    case 4001:
                        mCurrentState.networkStatus = 0;
                        break;
                    case 4002:
                        mCurrentState.networkStatus = 1;
                        break;
                }
                if (mStateSubscriber != null) {
                    mStateSubscriber.onNetworkStats(mCurrentState.networkStatus);
                }
            }
        }

        @Override
        public void onReceivedTransmitMessage(String s) {
            /**
             * 接收从服务器传输过来的数据
             */

            IMLog.log(String.format("WRTCHelper.onReceivedTransmitMessage:%s",s));
        }

        @Override
        public void onReceivedServerInfoMessage(String s) {
            /**
             * 接收从服务器传来的信息
             */
            IMLog.log(String.format("WRTCHelper.onReceivedServerInfoMessage:%s",s));
        }
    };


    /**
     * Receives every raw command JSON from the IM SDK. Payloads that parseWRTCCommand cannot turn
     * into a WRTC command come back null and are ignored. It is attached before login and detached
     * on logout.
     */
    private  CommandManager.OnReceivedCommandListener mCommandListener = new CommandManager.OnReceivedCommandListener() {
        @Override
        public void onReceivedCommand(Command command) {

        }

        @Override
        public void onReceivedJSONString(String s) {
            WRTCCommand rtcCommand = WRTCCommand.parseWRTCCommand(s);
            if (rtcCommand != null) {
                IMLog.log(String.format("initWrtc.json:%s", s));
                WRTCHelper.this.onReceiveWRTCCommand(rtcCommand);
            }
        }
    };

    /**
     * Result of the invitation sent in joinToRoom. The body runs on the main thread, and results
     * whose roomId differs from the current call's room are dropped, so a late reply cannot end a
     * newer call. An errorCode of 0 does nothing.
     */
    private CommandManager.OnStartCallCb mOnStartCallCb = new CommandManager.OnStartCallCb() {

        @Override
        public void onStartCall(final int errorCode, final String errorMessage, String roomId) {

//            errorCode:41102错误弹的toast("您已被拉黑"),41103("您已将对方拉黑")
            IMLog.log(String.format("WRTCHelper.onStartCall.errorCode:%s, roomId:%s, errorMessage:%s,mCurrentState:%s", errorCode, roomId, errorMessage, mCurrentState));
            AppExecutors.getInstance().mainThread().execute(() -> {

                if(mCurrentState == null || mCurrentState.callCommand == null || !TextUtils.equals(mCurrentState.callCommand.roomId, roomId)){
                    return ;
                }
                if (errorCode != 0) {
                    // The SDK-side call is cancelled first; the state then records the server
                    // error code as statusCode, which notifyWRTCFinalState reports.
                    WRTCContext.getInstance().cancel(null);
                    mCurrentState.statusCode = errorCode;
                    mCurrentState.isSelfAction = true;
                    String errMsg = "";
                    switch (errorCode) {
                        case 41102:
                            mCurrentState.status = 6;
                            errMsg = ("您已被拉黑");
                            break;
                        case 41103:
                            mCurrentState.status = 6;
                            errMsg = ("您已将对方拉黑");
                            break;
                        case 42024:
                            Docker.getApplication().getString(R.string.im_wrtc_toast_callee_unsupported);
                            // This code ends with status 0 and an empty message, so the subscriber
                            // receives onFinishedWithState rather than onError.
                            mCurrentState.status = 0;
                            errMsg = "";
                            break;
                        default:
                            errMsg = ("呼叫失败，请重试");
                            mCurrentState.status = 6;
                            break;
                    }

                    mCurrentState.errorMessage = errMsg;
                    notifyWRTCFinalState(mCurrentState.statusCode);
                }
            });
        }
    };
    /**
     * Background thread that receives incoming call commands. initHandler starts it, or replaces
     * it with a new one when it is not alive.
     */
    private HandlerThread handlerThread = new HandlerThread("handlerThread");
    /**
     * Null until initHandler creates it on handlerThread's looper; it is created only once.
     */
    private Handler handler = null;

    /**
     * processCmd is posted here, so the state changes for incoming calls happen on the main
     * thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Each message code drives a separate task: a self-repeating one-second counter, a one-off
     * remote-video reveal, and the no-network teardown.
     */
    private class TimeCountHandler extends Handler {
        public TimeCountHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == CHAT_TIME_COUNT) {
                chatTimeInSeconds += 1;
                // Each tick schedules the next one 1 s later until the messages are removed at
                // call end. Because the first tick is sent at connection, the count is 1 right
                // after connecting and n+1 after n more seconds.
                this.sendMessageDelayed(this.obtainMessage(CHAT_TIME_COUNT), 1000);
                if (mStateSubscriber != null) {
                    mStateSubscriber.onChatTimeChanged(chatTimeInSeconds);
                }
            }else if(msg.what == SHOW_REMOTE_RENDERER){
                if(mCurrentState != null){
                    if(mStateSubscriber != null){
                        mStateSubscriber.onVideoConnected();
                    }
                }
            }else if(msg.what == DISCONNECT){
                if (mCurrentState != null) {
                    // The no-network message makes the subscriber get onError. A connected call
                    // (status 9) is hung up and any other status is cancelled.
                    mCurrentState.errorMessage = getAppContext().getString(R.string.im_wrtc_toast_chat_no_netwrok);
                    if(mCurrentState.status == 9){
                        WRTCHelper.getInstance().hangup();
                    }else{
                        WRTCHelper.getInstance().cancel();
                    }
                }
            }
        }
    }

    /**
     * Lazy holder singleton: the first call builds the instance, which registers the login
     * listener.
     */
    public static WRTCHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }



    private static class SingletonHolder {
        private static final WRTCHelper INSTANCE = new WRTCHelper();
    }

    private WRTCHelper() {
        IMLoginStatusListener loginStatusListener = new IMLoginStatusListener() {
            @Override
            public void onLoginBefore() {
                // Attaches the command listener before login starts. onLogout ends any active call
                // first and then detaches it.
                WRTCHelper.getInstance().registerOnReceivedCommandListener();
            }

            @Override
            public void onLoginSucceed() {
                initWRTCManager();
            }

            @Override
            public void onLogout(int logoutReason) {
                WRTCHelper.getInstance().finishCall();
                WRTCHelper.getInstance().unRegisterOnReceivedCommandListener();
            }
        };
        IMSDKMgr.getInstance().registerIMLoginStatusListener(loginStatusListener);
    }

    /**
     * Copies the app id, client type, token, user id, source and device id from IMSDKMgr into init
     * once login has succeeded.
     */
    private static void initWRTCManager() {
        getInstance().init(IMSDKMgr.getInstance().getAppId(), IMSDKMgr.getInstance().getClientType(),IMSDKMgr.getIMToken(),IMSDKMgr.getInstance().getUserId(), IMSDKMgr.getInstance().getSource(), IMSDKMgr.getInstance().getDeviceId(),App.getApp());
    }

    private Context getAppContext() {
        return App.getApp();
    }

    /**
     * initWRTC runs first (SDK context, callback, handler thread); the stored credentials are read
     * later by generateConfig for every room join.
     */
    public void init(String mAppId, String clientType,String imToken, String userId, int appUserSource, String deviceId, Context app) {
        initWRTC(app);
        this.mAppId = mAppId;
        this.mClientType = clientType;
        this.imToken  = imToken;
        this.userId = userId;
        this.userSource = appUserSource;
        this.deviceId = deviceId;
        IMLog.log(String.format("WRTCHelper.init.mAppId:%s, mClientType:%s, userId:%s, userSource:%s, deviceId:%s",mAppId,clientType,userId,appUserSource,deviceId));
    }


    /**
     * Turns on debug logging in WLog and in the WRTC SDK and stores the given user info string
     * with the log.
     */
    private static void initLog(String userInfo,Context context) {
        WLogConfig config = new WLogConfig.Builder()
                .setDebugLogEnable(true)
                .build();
        WLog.init(context,config);
        WLog.saveUserInfo(userInfo);
        WLogUtils.setsDebugLogEnable(true);
        WRTCContext.getInstance().enableLog(true);
    }

    /**
     * Runs on the main thread through uiHandler. With no active call it joins the room as callee
     * and builds the state only after the join succeeds. If another room is active it replies busy
     * and records a missed call. A repeat command for the current room is ignored.
     */
    private void processCmd(WRTCCallCommand cmd) {
        try {
            IMLog.log(String.format("WRTCHelper.processCmd:%s,thread:%s",cmd,Thread.currentThread()));
            if (mCurrentState == null) {
                initWRTC(getAppContext());
                // The incoming command supplies the room id and its extend string as the business
                // parameter, unlike joinToRoom, which passes an empty room id.
                WRTCConfiguration config = generateConfig(cmd.getRoomId(), cmd.extend);
                WRTCContext.getInstance().joinRoom(false, new OnJoinRoomCallback() {
                    @Override
                    public void onJoinRoomSuccess(String s) {
                        IMLog.log(String.format("WRTCHelper.thread.onJoinRoomSuccess:%s", s));
                        initState(cmd);
                        SoundPlayer.getInstance().stopPlayAndAnimation();
                        // Android 10 (API 29) and later restrict starting activities from the
                        // background, so a full-screen notification opens the call screen when the
                        // app is not in the foreground.
                        boolean showBySystem = (Build.VERSION.SDK_INT > 28 && !AppLike.isAppInForeground());
                        if(showBySystem){
                            showNotification(getAppContext());
                        }else{
                            Intent intent = new Intent(getAppContext(), WRTCRoomActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getAppContext().startActivity(intent);
                        }
                    }

                    @Override
                    public void onJoinRoomFail(int i, String message) {
                        IMLog.log(String.format("WRTCHelper.thread.onJoinRoomFail:%s,i:%s", message, i));
                        // A separate State is built so that a local call message and the server
                        // report are still produced without setting mCurrentState, leaving the
                        // helper free for the next call.
                        State state = new State(cmd.callType);
                        state.callCommand = cmd;
                        state.isInitiator = false;
                        state.isSelfAction = false;
                        state.status = 0;
                        state.statusCode = i;
                        onWRTCFinalState(state);
                    }
                }, config);

            } else {
                if(!TextUtils.equals(mCurrentState.callCommand.roomId,cmd.roomId)){
                    //正在其他房间通话中，回复忙线
                    IMLog.log(String.format("WRTCHelper.thread.mCurrentState:%s,cmd:%s",mCurrentState,cmd));
                    // The busy reply goes to the new room id, and the active call's state is not
                    // touched.
                    WRTCContext.getInstance().busy(cmd.roomId);
                    State state = new State(cmd.callType);
                    state.callCommand = cmd;
                    state.isInitiator = false;
                    state.isSelfAction = false;
                    state.status = 0;
                    state.statusCode = 208;
                    onWRTCFinalState(state);
                }

            }
        } catch (Exception e) {
            // Any exception while handling the command is printed and swallowed, so a bad command
            // never reaches the handler threads.
            e.printStackTrace();
        }
    }

    public void registerOnReceivedCommandListener(){
        CommandManager.getInstance().registerOnReceivedCommandListener(mCommandListener);
    }

    public void unRegisterOnReceivedCommandListener(){
        CommandManager.getInstance().unRegisterOnReceivedCommandListener(mCommandListener);
    }
    /**
     * Returns -1 when no call exists, otherwise the call type (1 voice, 2 video); finishCall uses
     * the -1 to do nothing.
     */
    private int getChattingType() {
        if(mCurrentState!= null){
            return mCurrentState.currentCallType;
        }
        return -1;
    }


    public void switchRender() {
        WRTCContext.getInstance().switchRender();
    }

    /**
     * Called from init, processCmd and joinToRoom; each call sets the SDK context and callback
     * again, fixes the environment to online, and makes sure the command thread exists.
     */
    private void  initWRTC(Context context) {
        /** 环境初始化 */
        WRTCEnvi.initialize(context);
        /** 视频模块的context实例 */
        WRTCContext.getInstance().setContext(context);
        WRTCContext.getInstance().setEnv(UrlUtils.ENV.ONLINE);

        WRTCContext.getInstance().setWRTCCallback(mWRTCStatusCallback);
        initHandler();
    }

    private void initHandler() {
        // A HandlerThread cannot be restarted, so a dead or unstarted thread is replaced by a new
        // started one before its looper is used.
        if(handlerThread == null || (!handlerThread.isAlive())){
            handlerThread = new HandlerThread("handlerThread");
            handlerThread.start();
        }
        if(handler==null){
            handler = new Handler(handlerThread.getLooper()){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Only onReceivedCall sends messages here, so obj is always a WRTCCallCommand;
                    // the command is handed on to the main thread.
                    WRTCCallCommand cmd = (WRTCCallCommand) msg.obj;
                    uiHandler.post(() -> processCmd(cmd));
                }
            };
        }
    }

    /**
     * Flushes buffered logs and uploads the files for the current day, named by an eight-digit
     * year, month and day string in that order.
     */
    private void uploadWlog() {
        /** 上传当天的日志 */
        WLog.flush();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        String day = dateFormat.format(new Date());
        WLog.uploadFile(11, day);
        WLog.uploadFile(6, day);
    }


    public void start(WRTCSurfaceView localView, WRTCSurfaceView remoteView) {
        IMLog.log(String.format("WRTCHelper.start:%s,remote:%s",localView, remoteView));
        // Binds the local and remote surfaces to the SDK renderer; called by the call screen once
        // its views exist.
        WRTCContext.getInstance().initVideoRenderer(localView, remoteView);
    }

    /**
     * Forwards lifecycle to the SDK only while a call exists.
     */
    public void resume() {
        if (mCurrentState != null) {
            WRTCContext.getInstance().onResume();
        }
    }

    public void pause() {
        if (mCurrentState != null) {
            WRTCContext.getInstance().onPause();
        }
    }

    /**
     * Runs on the main thread. With no call and network available, it builds the initiator state
     * and opens the room screen. A repeat to the same peer (same toId and toSource) switches the
     * UI when connected with a subscriber, or reopens the screen at status 8 or 9. A different
     * peer gets the already-calling toast.
     */
    public void startCall(final WRTCCallCommand cmd) {
        if(cmd!=null){
            AppExecutors.getInstance().mainThread().execute(() -> {
                if(mCurrentState == null){
                    boolean netAvailable = NetworkDetection.isNetworkAvailable(getAppContext());
                    if(netAvailable){
                        SoundPlayer.getInstance().stopPlayAndAnimation();
                        initState(cmd);
                        Intent intent = new Intent(getAppContext(), WRTCRoomActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getAppContext().startActivity(intent);
                    }else{
                        // With no network, no state is created and only the failure toast from
                        // ResultCode is shown.
                        IMCustomToast.showFail(App.getApp(), ResultCode.getError(800002));
                    }
                }else{
                    if(TextUtils.equals(mCurrentState.callCommand.getToId(),cmd.getToId()) && mCurrentState.callCommand.getToSource() == cmd.getToSource()){
                        if(mCurrentState.status == 9){
                            if(mStateSubscriber!=null){
                                mStateSubscriber.onSwitchUI();
                                return ;
                            }
                        }
                        if(mCurrentState.status == 9||mCurrentState.status == 8 ){
                            Intent intent = new Intent(getAppContext(), WRTCRoomActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getAppContext().startActivity(intent);
                        }
                    }else{
                        IMCustomToast.makeText(App.getApp(), App.getApp().getString(R.string.im_wrtc_calling), IMCustomToast.TYPE_ALERT).show();
                    }
                }

            });

        }

    }

    /**
     * Statuses 7 and 8 mean not yet connected: the initiator cancels (code 201) and the callee
     * refuses (code 202). Any other status hangs up. For example, a callee still ringing at status
     * 7 ends with refuse.
     */
    public void finishCall() {
        if (getChattingType()<0) {
            return;
        }
        if (mCurrentState != null) {
            if (mCurrentState.status == 7 || mCurrentState.status == 8) {
                if (mCurrentState.isInitiator) {
                    cancel();
                } else {
                    refuse();
                }
            } else {
                hangup();
            }
        }
    }

    /**
     * Delegates to joinToRoom. Without a current call the refer lookup throws inside its try,
     * refer stays empty, and the join success callback does nothing.
     */
    public void requestRoomInfo() {
        joinToRoom();
    }

    public void accept() {
        if(mCurrentState!= null){
            mCurrentState.isSelfAction = true;
            // Status 8 must be set before the SDK accept so that the 8-to-9 check in
            // onCallConnected passes when media connects.
            mCurrentState.status = 8;
            WRTCContext.getInstance().accept(null);
        }
    }
    public void audioAccept() {
        if(mCurrentState!= null){
            // Also forces the call type to voice, so onCallConnected reports audio even for a
            // video invitation.
            mCurrentState.currentCallType = 1;
            mCurrentState.isSelfAction = true;
            mCurrentState.status = 8;
            WRTCContext.getInstance().audioAccept(null);
        }
    }
    public void refuse() {
        if(mCurrentState!=null){
            // Tells the SDK first, then ends the call as a self action with status 1 and code 202.
            WRTCContext.getInstance().refuse(null);
            mCurrentState.status = 1;
            mCurrentState.statusCode = 202;
            mCurrentState.isSelfAction = true;
            notifyWRTCFinalState(mCurrentState.statusCode);
        }
    }

    public void cancel() {
        if(mCurrentState!=null){
            // Ends a pending outgoing call as a self action with status 0 and code 201.
            WRTCContext.getInstance().cancel(null);
            mCurrentState.status = 0;
            mCurrentState.statusCode = 201;
            mCurrentState.isSelfAction = true;
            notifyWRTCFinalState(mCurrentState.statusCode);
        }
    }
    /**
     * Ends the call locally with status 11 without telling the SDK and without writing a call
     * message or a server report, then clears the same state and timers as notifyWRTCFinalState.
     */
    public void noPermissionCancel() {
        IMLog.log("WRTCHelper.noPermissionCancel");
        if(mCurrentState!=null){
            mCurrentState.status = 11;
            mCurrentState.statusCode = 201;
            mCurrentState.isSelfAction = true;
        }
        if (mStateSubscriber != null && mCurrentState != null) {
            if (TextUtils.isEmpty(mCurrentState.errorMessage)) {
                mStateSubscriber.onFinishedWithState(mCurrentState);
            } else {
                mStateSubscriber.onError(mCurrentState.errorMessage);
            }
        }
        if (mCurrentState != null) {
            mCurrentState.durationInSeconds = chatTimeInSeconds;
        }

        chatTimeInSeconds = 0;

        mStateSubscriber = null;
        mCurrentState = null;
        mTimeCountHandler.removeMessages(CHAT_TIME_COUNT);
        mTimeCountHandler.removeMessages(SHOW_REMOTE_RENDERER);
        mTimeCountHandler.removeMessages(DISCONNECT);
        cancelNotification(getAppContext());
    }

    public void hangup() {
        if(mCurrentState != null){
            WRTCContext.getInstance().hangup(null);
            // Code 203 when the initiator hangs up and 204 when the callee does; the peer side
            // ends the call on that same code in onRoomStatus.
            mCurrentState.status = 3;
            if(mCurrentState.isInitiator){
                mCurrentState.statusCode = 203;
            }else{
                mCurrentState.statusCode = 204;
            }
            mCurrentState.isSelfAction = true;
            notifyWRTCFinalState(mCurrentState.statusCode);
        }
    }

    public void switchCamera() {
        if(mCurrentState!=null){
            // The flag is toggled before the SDK switch, and the new value is reported to the
            // subscriber.
            mCurrentState.isRearCamera = !mCurrentState.isRearCamera;
            WRTCContext.getInstance().switchCamera();
            if(mStateSubscriber!=null){
                mStateSubscriber.onCameraSwitch(mCurrentState.isRearCamera);
            }
        }

    }

    public void switchUI() {
        if(mCurrentState!= null){
            if(mStateSubscriber!=null){
                mStateSubscriber.onSwitchUI();
            }
        }
    }

    public boolean onToggleMicMute() {
        if(mCurrentState!= null){
            // The SDK's return value is stored inverted as isMicMute. With no call the method
            // returns false and touches nothing.
            mCurrentState.isMicMute = !WRTCContext.getInstance().onToggleMicMute();
        }
        return mCurrentState!=null && mCurrentState.isMicMute;
    }
    public void onToggleMicMode() {
        // Posted to the main-looper handler, so the mode toggle runs on the main thread after the
        // caller returns.
        mTimeCountHandler.post(()->{
            WRTCContext.getInstance().onToggleMicMode();
        });
    }

    public void initVideoEnable(boolean b) {
        if(mCurrentState!=null){
            WRTCContext.getInstance().initVideoEnable(b);
        }

    }
    public void onVideoEnabled(boolean b) {
        if(mCurrentState!=null){
            WRTCContext.getInstance().onVideoEnabled(b);
            // Video on sets type 2 and off sets type 1. Turning video off tells the subscriber of
            // a local switch: statuses 7 and 8 give the inviting variant and 9 the connected
            // variant.
            mCurrentState.currentCallType = b ? 2:1;
            if(!b){
                if(mCurrentState.status == 7
                        || mCurrentState.status == 8){
                    mStateSubscriber.onVideoInvitingSwitchToAudioInvitingLocal();
                }else if(mCurrentState.status == 9){
                    mStateSubscriber.onVideoConnectedSwitchToAudioConnectedLocal();
                }
            }
        }
    }

    public void changeRender(WRTCSurfaceView localWRTCVideoView, WRTCSurfaceView remoteWRTCVideoView) {
        WRTCContext.getInstance().changeRender(localWRTCVideoView,remoteWRTCVideoView);
    }

    public void setWRTCStateSubscriber(StateSubscriber stateSubscriber) {
        mStateSubscriber = stateSubscriber;
    }

    /**
     * Clears the subscriber only if it is the one passed in, so an older screen being released
     * cannot drop a newer screen's subscriber.
     */
    public void release(StateSubscriber stateSubscriber) {
        if(mStateSubscriber == stateSubscriber){
            mStateSubscriber = null;
        }
    }

    public State getCurrentState() {
        return mCurrentState;
    }

    /**
     * New calls start at status 7; isSelfAction starts equal to isInitiator.
     */
    private void initState(WRTCCallCommand cmd) {
        mCurrentState = new State(cmd.callType);
        mCurrentState.callCommand = cmd;
        mCurrentState.isInitiator = cmd.isInitiator;
        mCurrentState.isSelfAction = cmd.isInitiator;
        mCurrentState.status = 7;
    }

    public void setChatActivity(boolean chatActivity) {
        isChatActivity = chatActivity;
    }


    /**
     * Joins as the calling side (true, while processCmd passes false) with no room id, and passes
     * an invitation object taken from the command's refer as the business JSON. If that parse
     * fails, the business JSON is empty.
     */
    private void joinToRoom() {
        initWRTC(getAppContext());
        String refer = "";
        try {
            JSONObject referJson = new JSONObject();
            ReferBean.InvitationBean invitation = IMReferHelper.ReferJsonParser.parser(mCurrentState.callCommand.getRefer()).second.getInvitation();
            referJson.put("invitation", new JSONObject(JsonUtils.toJson(invitation)));
            refer = referJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        WRTCConfiguration config = generateConfig("", refer);
        WRTCContext.getInstance().joinRoom(true, new OnJoinRoomCallback() {
            @Override
            public void onJoinRoomSuccess(String s) {
                IMLog.log(String.format("WRTCHelper.onJoinRoomSuccess:%s,mCurrentState:%s", s, mCurrentState));
                if (mCurrentState != null) {
                    // The room id from the SDK is stored before startCall, because onStartCall
                    // drops any result whose roomId differs from this value.
                    mCurrentState.callCommand.roomId = s;
                    mCurrentState.status = 8;

                    WRTCCallCommand cmd = mCurrentState.callCommand;
                    if (cmd!= null) {
                        // Sends the invitation to the peer; mOnStartCallCb later ends the call if
                        // the server returns a non-zero error.
                        CommandManager.getInstance().startCall(cmd.getToId(), cmd.getToSource(), cmd.roomId, State.getCallType(mCurrentState.currentCallType), cmd.extend, mOnStartCallCb);
                    }
                    if(mStateSubscriber!=null){
                        mStateSubscriber.onJoinedToRoom();
                    }

                }

            }

            @Override
            public void onJoinRoomFail(int i, String message) {

                IMLog.log(String.format("WRTCHelper.onJoinRoomFail:%s", message));
                if (mCurrentState != null) {
                    // A join failure ends the call with status 6, the SDK's failure code and a
                    // retry message, so the subscriber gets onError.
                    mCurrentState.status = 6;
                    mCurrentState.statusCode = i;
                    mCurrentState.errorMessage = "发起聊天失败，请重新尝试";
                    notifyWRTCFinalState(mCurrentState.statusCode);
                }

            }
        }, config);
    }

    /**
     * Builds the room configuration from the credentials stored by init; returns null if the
     * builder throws, and that null is passed on to joinRoom.
     */
    private WRTCConfiguration generateConfig(String roomId, String jsonExtra) {
        WRTCConfiguration.Builder builder = new WRTCConfiguration.Builder();
        builder.setBiz("1v1");
        // The category id is one of two fixed values chosen by Config.RTC_ONLINE_MODE.
        builder.setCateId(Config.RTC_ONLINE_MODE ? "Zhaocaimao" : "Zhaocaimao_test");
        builder.setImAppId(mAppId);
        builder.setClientType(mClientType);
        builder.setImToken(imToken);
        builder.setUserId(userId);
        builder.setSource(String.valueOf(userSource));
        builder.setDeviceId(deviceId);
        builder.setRtcAppId(rtcAppId);
        builder.setRoomId(roomId);
        builder.setBsParam(jsonExtra);
        WRTCConfiguration configuration = null;
        try {
            configuration = builder.create();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return configuration;
    }


    /**
     * Writes the finished call as a local IM message and reports it through
     * CommandManager.updateCallState. Statuses up to 6 are stored as the final state; higher ones
     * become 0 when the duration is 0 and 3 otherwise. For example, status 2 stays 2, and status
     * 10 after 15 s becomes 3.
     */
    private void onWRTCFinalState(State state) {
        logState(state,state.statusCode);
        IMCallMsg msg = new IMCallMsg();
        msg.durationInSeconds = state.durationInSeconds;
        msg.callType = state.currentCallType;
        if (state.status <= 6) {
            msg.finalState = state.status;
        } else {
            if (msg.durationInSeconds == 0) {
                msg.finalState = 0;
            } else {
                msg.finalState = 3;
            }
        }

        WRTCCallCommand cmd = state.callCommand;

        // The sender starts as the peer from toId. For the initiator, the peer becomes the
        // recipient and the logged-in user the sender. For the callee, the command's sender id is
        // used and the logged-in user is the recipient.
        com.common.gmacs.parse.message.Message.MessageUserInfo sender = new com.common.gmacs.parse.message.Message.MessageUserInfo();
        sender.mUserId = cmd.getToId();
        sender.mUserSource = cmd.getToSource();
        com.common.gmacs.parse.message.Message.MessageUserInfo recipient;

        boolean isSend;
        boolean isRead;

        if (state.isInitiator) {
            recipient = sender;

            sender = com.common.gmacs.parse.message.Message.MessageUserInfo.createLoginUserInfo(IMSDKMgr.getInstance().getClient());
            isSend = true;
            isRead = true;
        } else {
            sender.mUserId = cmd.getSenderId();
            sender.mUserSource = cmd.getSenderSource();

            recipient = com.common.gmacs.parse.message.Message.MessageUserInfo.createLoginUserInfo(IMSDKMgr.getInstance().getClient());
            // For the callee both flags are true only when the final state is not 0.
            isSend = msg.finalState != 0;
            isRead = isSend;
        }

        IMMessageMgr.realInsertLocalMessage(Gmacs.TalkType.TALKTYPE_NORMAL.getValue(), sender,
                recipient, "", msg,
                false, isSend, isRead, IMMessageMgr.getInsertLocalMessageListener());

        String senderId;
        int senderSource;
        String robPartener;
        int robPartSource;
        // The server report names the logged-in user as sender when calling out, with the peer as
        // the other party; for an incoming call the two roles are swapped.
        if (state.isInitiator) {
            senderId = IMSDKMgr.getInstance().getUserId();
            senderSource = IMSDKMgr.getInstance().getSource();

            robPartener = cmd.getToId();
            robPartSource = cmd.getToSource();

        } else {
            robPartener = IMSDKMgr.getInstance().getUserId();
            robPartSource = IMSDKMgr.getInstance().getSource();

            senderId = cmd.getToId();
            senderSource = cmd.getToSource();
        }
        CommandManager.getInstance().updateCallState(senderId, senderSource, robPartener, robPartSource, cmd.roomId
                , state.durationInSeconds, "", state.statusCode, State.getCallType(state.currentCallType), cmd.extend);
    }

    /**
     * Every caller checks mCurrentState first, and it is used here without a check. The order
     * matters: the subscriber is told while the state is still set, the timer stops, the duration
     * is copied, the message and report are written, and only then are state, subscriber, timers
     * and notification cleared.
     */
    private synchronized void notifyWRTCFinalState(int code) {
        logState(getCurrentState(),code);
        if (mStateSubscriber != null) {
            if (TextUtils.isEmpty(mCurrentState.errorMessage)) {
                mStateSubscriber.onFinishedWithState(mCurrentState);
            } else {
                mStateSubscriber.onError(mCurrentState.errorMessage);
            }
        }
        mTimeCountHandler.removeMessages(CHAT_TIME_COUNT);
        mCurrentState.durationInSeconds = chatTimeInSeconds;

        // A hangup with a positive duration from the chat page posts the duration once; for
        // example, status 3 after 42 s posts 42 and clears isChatActivity.
        if(mCurrentState.status == 3 && mCurrentState.durationInSeconds>0 && isChatActivity){
            //表明是正常结束的。

            RxBus.getInstance().postEvent(new SimpleEvent<>("chat_page_voice_call_user_state_dialog", mCurrentState.durationInSeconds));
            isChatActivity = false;
        }
        chatTimeInSeconds = 0;

        onWRTCFinalState(mCurrentState);


        mStateSubscriber = null;
        mCurrentState = null;
        mTimeCountHandler.removeMessages(CHAT_TIME_COUNT);
        mTimeCountHandler.removeMessages(SHOW_REMOTE_RENDERER);
        mTimeCountHandler.removeMessages(DISCONNECT);
        cancelNotification(getAppContext());
    }

    /**
     * Traces the role as 1 or 0, the call type as video or audio, and the status code.
     */
    private void logState(State state,int statusCode) {
        ZCMTrace.trace(null, "bjob_wrtc_state"
                ,state.isInitiator?"1":"0"
                ,state.currentCallType == 2?"video":"audio"
                ,String.valueOf(statusCode)
        );

    }

    /**
     * On API 26 and later it first creates a high-importance channel with the incoming-call sound
     * and a vibration pattern of alternating pause and vibrate times in milliseconds. The
     * full-screen intent opens WRTCRoomActivity.
     */
    private synchronized void showNotification(Context context){


        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, WRTCRoomActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "com.dortefen.bangjob.wrtc";
            String name = "Channel WRTC";
            int importance  = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            Uri parse = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.rtc_call_incoming);
            channel.setSound(parse, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{1000,1000,3000,1000,3000,1000,3000,1000,3000,1000,3000,1000,3000,1000,3000,1000,3000,1000,3000,1000});
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mNotificationManager.createNotificationChannel(channel);
        }
        // Uses the same channel id as the channel created above; NOTIFICATION_ID lets
        // cancelNotification remove it.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "com.dortefen.bangjob.wrtc")
                .setSmallIcon(R.drawable.client_framework_app_icon)// 小图标
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.client_framework_app_icon))// 大图标
                .setContentTitle("视频面试")
                .setContentText("邀请您视频面试...")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setAutoCancel(true)
                .setFullScreenIntent(pendingIntent,true);

        if(mNotificationManager!=null){
            mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        }

    }
    /**
     * Called at every call end so that a pending incoming-call notification does not outlive the
     * call.
     */
    private synchronized void cancelNotification(Context context) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if(mNotificationManager!=null){
            mNotificationManager.cancel(NOTIFICATION_ID);
        }
    }

    public void onReceiveWRTCCommand(WRTCCommand rtcCommand) {
        if (rtcCommand != null) {
            // Only call commands are acted on; event commands are accepted and ignored.
            if (rtcCommand instanceof WRTCCallCommand) {
                onReceivedCall((WRTCCallCommand) rtcCommand);
            } else if (rtcCommand instanceof WRTCEventCommand) {
            }
        }
    }

    /**
     * Hands the command to the background handler, creating the thread and handler first if
     * needed; that handler then posts processCmd to the main thread.
     */
    private void onReceivedCall(WRTCCallCommand callCommand) {
        IMLog.log(String.format("WRTCHelper.onReceivedCall.handlerThread:%s, handler:%s, callCommand:%s",handlerThread,handler,callCommand));
        Message message = Message.obtain();
        message.obj = callCommand;
        if(handler != null){
            handler.sendMessage(message);
        }else{
            initHandler();
            handler.sendMessage(message);
        }
    }
}
