package com.dortefen.bangjob.common.im.imsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.CommandManager;
import com.common.gmacs.core.Gmacs;
import com.common.gmacs.core.MessageManager;
import com.common.gmacs.msg.data.IMCallMsg;
import com.common.gmacs.parse.command.CallCommand;
import com.common.gmacs.parse.command.Command;
import com.common.gmacs.parse.contact.GmacsUser;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.utils.GLog;
import com.common.gmacs.utils.GmacsEnvi;
import com.common.gmacs.utils.GmacsUtils;
import com.common.gmacs.utils.NetworkUtil;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.conf.media.SoundPlayer;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.bangjob.common.im.imsdk.wrtckit.WRTCRoomActivity;
import com.dortefen.bangjob.common.im.imsdk.wrtckit.model.State;
import com.dortefen.bangjob.common.model.config.ResultCode;
import com.dortefen.loginsdk.utils.ToastUtils;
import com.dortefen.wrtc.api.OnEnterRoomCallback;
import com.dortefen.wrtc.api.OnLoggingCallback;
import com.dortefen.wrtc.api.OnRequestRoomCallback;
import com.dortefen.wrtc.api.WRTCContext;
import com.dortefen.wrtc.util.WRTCUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;

import org.wrtc.SurfaceViewRenderer;

/**
 * WRTC业务处理类
 */

public class WRTCHelper {

    public interface StateSubscriber {
        /* 连接成功 */
        void onVideoConnected();                                      // 视频连接成功
        void onAudioConnected();                                      // 音频连接成功

        /* 状态改变 */
        void onVideoConnectedSwitchToAudioConnectedLocal();           // 视频连接切换为音频连接(本地)
        void onVideoConnectedSwitchToAudioConnectedRemote();          // 视频连接切换为音频连接(对方)
        void onVideoInvitingSwitchToAudioConnectedRemote();           // 视频呼叫ing切换为音频连接(对方)
        void onVideoInvitingSwitchToAudioInvitingLocal();             // 视频呼叫ing切换为音频呼叫ing(本地)
        void onVideoInvitingSwitchToAudioInvitingRemote();            // 视频呼叫ing切换为音频呼叫ing(对方)
        void onJoinedToRoom();                                        // 加入房间成功

        /* SDK 信息更新 */
        void onChatTimeChanged(int seconds);                          // 通话时间
        void onCameraSwitch(boolean isRearCamera);                    // 摄像头切换
        void onAudioModeChanged(int mode);                            // 声音模式
        void onNetworkStats(int status);                              // 当前网络状态
        void onSwitchUI();                                            // UI切换
        void onError(String errorMsg);                                // 错误信息
        void onFinishedWithState(State state);                        // 完成

    }

    private static WRTCHelper instance = new WRTCHelper();
    private LinkedBlockingDeque<CallCommand> mBlockingDeque = new LinkedBlockingDeque<>();

    // Handler 消息
    private static final int CHAT_TIME_COUNT = 1;                   // 通话时间
    private static final int SHOW_REMOTE_RENDERER = 2;              // 显示远程视频界面
    private static final int NETWORK_STATUS = 3;                    // 网络状态


    private int mRequestRoomCount;
    private volatile State mCurrentState;
    private StateSubscriber mStateSubscriber;

    private WRTCHelper() {
    }

    public static WRTCHelper getInstance() {
        return instance;
    }

    public void registerOnReceivedCommandListener() {
        CommandManager.getInstance().registerOnReceivedCommandListener(mPrivateOnReceivedCommandListener);
    }

    public void unRegisterOnReceivedCommandListener() {
        CommandManager.getInstance().unRegisterOnReceivedCommandListener(mPrivateOnReceivedCommandListener);
    }

    private CommandManager.OnReceivedCommandListener mPrivateOnReceivedCommandListener = new CommandManager.OnReceivedCommandListener() {

        @Override
        public void onReceivedCommand(Command command) {
            if (command instanceof CallCommand) {
                try {
                    mBlockingDeque.put((CallCommand) command);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private int getChattingType() {
        if (mCurrentState != null) {
            return mCurrentState.isVideoCall ? 2 : 1;
        } else {
            return -1;
        }

    }

    // 初始化
    public void init(String appid, String clientType, String token, String userId, int source, String deviceId, Context context) {

        // Globe
        WRTCContext.setContext(context);
        
        int wrtcServerEnvi = 0;
        switch (ClientManager.getInstance().getServerEnvi()) {
            case 0:
            case 3:
                wrtcServerEnvi = 0;
                break;
            case 1:
                wrtcServerEnvi = 3;
                break;
            case 2:
                wrtcServerEnvi = 2;
                break;
            case 4:
                wrtcServerEnvi = 1;
                break;
        }
        WRTCContext.setRelease(wrtcServerEnvi);

        // OnLoggingCallback
        WRTCContext.getInstance().setLoggingListener(new OnLoggingCallback() {

            @Override
            public void onLogCallBack(String log) {
                GLog.nativeLog(log);
            }

            @Override
            public void onLogEventCallBack(Map<String, String> params) {
                if (mCurrentState != null) {
                    mCurrentState.wmdaData = params;
                }
            }
        });

        // WRTCStatus
        WRTCContext.getInstance().setWRTCCallback(mPrivateWRTCStatusCallback);
        // initWithUserInfo for register
        HashMap<String, String> userInfo = new HashMap<>();
        userInfo.put("im_appid", appid);
        userInfo.put("client_type", clientType);
        userInfo.put("im_token", token);
        userInfo.put("userid", userId);
        userInfo.put("source", String.valueOf(source));
        userInfo.put("deviceid", deviceId);
        userInfo.put("rtc_appid", "1");
        WRTCContext.initWithUserInfo(userInfo);

        // 通话命令分发器
        if (mCallCommandDispatcher == null || !mCallCommandDispatcher.isAlive()) {
            mCallCommandDispatcher = obtainCallCommandDispatcher();
            mCallCommandDispatcher.start();
        }
    }

    // 启动
    public void start(SurfaceViewRenderer localRenderer, SurfaceViewRenderer remoteRenderer) {
        WRTCContext.getInstance().initVideoRenderer(localRenderer, remoteRenderer);
    }

    // 唤醒
    public void resume() {
        if (mCurrentState != null) {
            WRTCContext.getInstance().onResume();
        }
    }

    // 挂起
    public void pause() {
        if (mCurrentState != null) {
            WRTCContext.getInstance().onPause();
        }
    }

    // 开始通话
    public void startCall(final CallCommand callCommand) {
        if (callCommand != null) {
            GmacsUtils.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mCurrentState == null) {

                        if (NetworkUtil.isNetworkAvailable()) {
                            SoundPlayer.getInstance().stopPlayAndAnimation();
                            // init state
                            initState(callCommand);
                            Intent intent = new Intent(GmacsEnvi.appContext, WRTCRoomActivity.class);
                            intent
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            GmacsEnvi.appContext.startActivity(intent);
                        } else {
                            ToastUtils.showToast(App.getApp(), ResultCode.getError(800002));
                        }

                    } else if (TextUtils.equals(mCurrentState.callCommand.otherId, callCommand.otherId) && mCurrentState.callCommand.otherSource == callCommand.otherSource) {
                        if (mCurrentState.status == 9 && mStateSubscriber != null) {
                            mStateSubscriber.onSwitchUI();
                        } else if (mCurrentState.status == 9 || mCurrentState.status == 8) {
                            // Resume Current Status
                            Intent intent = new Intent(GmacsEnvi.appContext, WRTCRoomActivity.class);
                            intent
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            GmacsEnvi.appContext.startActivity(intent);
                        }
                    } else {
                        IMCustomToast.makeText(App.getApp(), App.getApp().getString(R.string.im_wrtc_calling), 3).show();
                    }
                }
            });
        }
    }

    // 结束通话
    public void finishCall() {
        if (getChattingType() < 0 || mCurrentState == null) {
            return;
        }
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

    // 请求房间信息
    public void requestRoomInfo() {
        WRTCContext.getInstance().requestRoomInfo(new OnRequestRoomCallback() {
            @Override
            public void onRequestRoom(boolean isSuccessful, String roomId) {
                if (isSuccessful) {
                    if (mCurrentState != null) {
                        mCurrentState.callCommand.roomId = roomId;
                        joinToRoom();
                    }
                } else {
                    if (mRequestRoomCount < 3) {
                        mRequestRoomCount++;
                        requestRoomInfo();
                    } else if (mCurrentState != null) {
                        mCurrentState.status = 6;
                        mCurrentState.errorMessage = "发起聊天失败，请重新尝试";
                        notifyWRTCFinalState();
                    }
                }
            }
        });
    }

    // 接听
    public void accept() {
        if (mCurrentState != null) {
            mCurrentState.isSelfAction = true;
            mCurrentState.status = 8;
            WRTCContext.getInstance().accept(null);
            WRTCContext.getInstance().enableOnConnectedToRoomInternal();
        }
    }

    // 以音频通话方式接听
    public void audioAccept() {
        if (mCurrentState != null) {
            mCurrentState.isVideoCall = false;
            mCurrentState.isSelfAction = true;
            mCurrentState.status = 8;
            WRTCContext.getInstance().audioAccept(null);
            WRTCContext.getInstance().enableOnConnectedToRoomInternal();
        }
    }

    // 拒绝
    public void refuse() {
        if (mCurrentState != null) {
            WRTCContext.getInstance().refuse(null);
            mCurrentState.status = 1;
            mCurrentState.statusCode = 202;
            mCurrentState.isSelfAction = true;
            notifyWRTCFinalState();
        }
    }

    // 取消
    public void cancel() {
        if (mCurrentState != null) {
            WRTCContext.getInstance().cancel(null);
            mCurrentState.status = 0;
            mCurrentState.statusCode = 201;
            mCurrentState.isSelfAction = true;
            notifyWRTCFinalState();
        }
    }

    // 挂断
    public void hangup() {
        if (mCurrentState != null) {
            WRTCContext.getInstance().hangup(null);
            mCurrentState.status = 3;
            if (mCurrentState.isInitiator) {
                mCurrentState.statusCode = 203;
            } else {
                mCurrentState.statusCode = 204;
            }
            mCurrentState.isSelfAction = true;
            notifyWRTCFinalState();
        }
    }

    // 切换摄像头
    public void switchCamera() {
        if (mCurrentState != null) {
            mCurrentState.isRearCamera = !mCurrentState.isRearCamera;
            WRTCContext.getInstance().switchCamera();

            if (mStateSubscriber != null) {
                mStateSubscriber.onCameraSwitch(mCurrentState.isRearCamera);
            }
        }
    }

    // 切换UI
    public void switchUI() {
        if (mCurrentState != null) {
            if (mStateSubscriber != null) {
                mStateSubscriber.onSwitchUI();
            }
        }

    }

    // 调整Mic开关
    public boolean onToggleMicMute() {
        if (mCurrentState != null) {
            mCurrentState.isMicMute = !WRTCContext.getInstance().onToggleMicMute();
        }
        return mCurrentState == null ? false : mCurrentState.isMicMute;
    }

    // 调整声音模式
    public void onToggleMicMode() {
        mTimeCountHandler.post(new Runnable() {
            @Override
            public void run() {
                WRTCContext.getInstance().onToggleMicMode();
            }
        });
    }

    /*
    *  初始化视频启用状态
    * */
    public void initVideoEnable(boolean enable) {
        if (mCurrentState != null) {
            WRTCContext.getInstance().initVideoEnable(enable);
        }
    }

    /*
 *  启用或关闭视频
 * */
    public void onVideoEnabled(boolean enable) {
        if (mCurrentState != null) {
            WRTCContext.getInstance().onVideoEnabled(enable);

            mCurrentState.isVideoCall = enable;

            if (!enable) {
                // 停止视频
                switch (mCurrentState.status) {
                    case 7:
                    case 8: {
                        mStateSubscriber.onVideoInvitingSwitchToAudioInvitingLocal();
                    }
                    break;
                    case 9: {
                        mStateSubscriber.onVideoConnectedSwitchToAudioConnectedLocal();
                    }
                    break;
                }
            }
        }
    }

    // 切换渲染视图
    public void changeRender(SurfaceViewRenderer localRenderer, SurfaceViewRenderer remoteRenderer) {
        WRTCContext.getInstance().changeRender(localRenderer, remoteRenderer);
    }

    // 视频渲染swap
    public void switchRender() {
        WRTCContext.getInstance().switchRender();
    }

    public void setWRTCStateSubscriber(StateSubscriber subscriber) {
        mStateSubscriber = subscriber;
    }

    public void release(StateSubscriber subscriber) {
        if (mStateSubscriber == subscriber) {
            mStateSubscriber = null;
        }
    }

    public State getCurrentState() {
        return mCurrentState;
    }

    // --------------------------------------------methods of inner usage--------------------------------------------

    private WRTCContext.WRTCStatusCallback mPrivateWRTCStatusCallback = new WRTCContext.WRTCStatusCallback() {

        @Override
        public void onCallConnected(final WRTCUtils.CALL_STATE callState) {
            final boolean isConnected = callState == WRTCUtils.CALL_STATE.WRTC_CALL_STATE_COMMUNICATION;
            IMUtils.log("[WRTCHelper.onCallConnected]" + isConnected);
            if (isConnected) {
                if (mCurrentState != null && mCurrentState.status == 8) {
                    mCurrentState.status = 9;

                    mTimeCountHandler.removeMessages(CHAT_TIME_COUNT);
                    mTimeCountHandler.sendEmptyMessage(CHAT_TIME_COUNT);

                    switch (mCurrentState.connectMsg) {
                        case 1: {
                            if (mStateSubscriber != null) {
                                if (mCurrentState.isVideoCall) {
                                    // 延迟显示视频
                                    mTimeCountHandler.sendEmptyMessageDelayed(SHOW_REMOTE_RENDERER, 1000);
                                } else {
                                    mStateSubscriber.onAudioConnected();
                                }
                            }
                        }
                        break;
                        case 2: {
                            if (mStateSubscriber != null) {
                                mTimeCountHandler.sendEmptyMessageDelayed(SHOW_REMOTE_RENDERER, 1000);
                            }
                        }
                        break;
                        case 3: {
                            if (!mCurrentState.isVideoCall) {
                                if (mStateSubscriber != null) {
                                    mStateSubscriber.onAudioConnected();
                                }
                            }
                        }
                        break;
                        default: {
                            IMUtils.log("P2P连接成功，但是没有收到信令回调！");
                        }
                    }
                }
            }
        }

        @Override
        public void onVideoFirstFrameRendered() {
            if (mTimeCountHandler != null && mTimeCountHandler.hasMessages(SHOW_REMOTE_RENDERER)) {
                mTimeCountHandler.removeMessages(SHOW_REMOTE_RENDERER);
                if (mCurrentState != null && mStateSubscriber != null) {
                    mStateSubscriber.onVideoConnected();
                }
            }
        }

        @Override
        public void onRoomStatus(int status, String msg) {
            IMUtils.log("[WRTCHelper.onRoomStatus] status ： " + status);

            if (mCurrentState != null) {
                mCurrentState.statusCode = status;
                switch (status) {
                    case 101: {
                        mCurrentState.connectMsg = 1;
                    }
                    break;
                    case 102: {
                        mCurrentState.connectMsg = 2;
                    }
                    break;
                    case 103: {
                        IMUtils.log("[WRTCHelper.onRoomStatus] onRoomStatus ： " + status + ":STATUS_INVITE_FULLED");

                        // 房间已满
                    }
                    break;
                    // 对方关闭视频
                    case 104: {
                        mCurrentState.connectMsg = 3;

                        if (mCurrentState.isVideoCall) {
                            mCurrentState.isSelfAction = false;
                            mCurrentState.isVideoCall = false;

                            if (mStateSubscriber != null) {
                                mStateSubscriber.onVideoInvitingSwitchToAudioConnectedRemote();
                            }
                        }
                    }
                    break;
                    // 呼叫取消
                    case 201: {
                        if (!mCurrentState.isInitiator) {
                            mCurrentState.status = 0;
                            mCurrentState.isSelfAction = false;
                            notifyWRTCFinalState();
                        }
                    }
                    break;
                    // 呼叫拒绝
                    case 202: {
                        if (mCurrentState.isInitiator) {
                            mCurrentState.status = 1;
                            mCurrentState.isSelfAction = false;
                            notifyWRTCFinalState();
                        }
                    }
                    break;
                    // 呼叫挂断
                    case 203: {
                        IMUtils.log("[WRTCHelper.onRoomStatus] onRoomStatus ： " + status + ":STATUS_CALLER_HANGUP");

                        if (!mCurrentState.isInitiator) {
                            mCurrentState.status = 3;
                            mCurrentState.isSelfAction = false;
                            notifyWRTCFinalState();
                        }
                    }
                    break;
                    case 204: {
                        IMUtils.log("[WRTCHelper.onRoomStatus] onRoomStatus ： " + status + ":STATUS_CALLER_HANGUP");

                        if (mCurrentState.isInitiator) {
                            mCurrentState.status = 3;
                            mCurrentState.isSelfAction = false;
                            notifyWRTCFinalState();
                        }
                    }
                    break;
                    // 被叫通话异常
                    case 206: {
                        mCurrentState.status = 10;

                        if (mCurrentState.isInitiator) {
                            mCurrentState.errorMessage = "对方通话异常，通话取消";
                        } else {
                            mCurrentState.errorMessage = "通话异常，通话取消";
                        }
                        notifyWRTCFinalState();
                    }
                    break;
                    // 主叫通话异常
                    case 205: {
                        mCurrentState.status = 10;
                        if (mCurrentState.isInitiator) {
                            mCurrentState.errorMessage = "通话异常，通话取消";
                        } else {
                            mCurrentState.errorMessage = "对方通话异常，通话取消";
                        }
                        notifyWRTCFinalState();
                    }
                    break;
                    // 本端挂断（通话结束）
                    case 207: {
                        if (mCurrentState.isInitiator) {
                            mCurrentState.status = 2;
                        } else {
                            mCurrentState.status = 0;
                        }
                        notifyWRTCFinalState();
                    }
                    break;
                    // 忙线
                    case 208: {
                        mCurrentState.status = 5;
                        mCurrentState.isSelfAction = false;
                        notifyWRTCFinalState();
                    }
                    break;
                    // 通话异常
                    case 209: {
                        mCurrentState.status = 10;
                        mCurrentState.errorMessage = "通话异常，通话取消";
                        notifyWRTCFinalState();
                    }
                    break;
                    case 1000: {
                        mTimeCountHandler.removeMessages(NETWORK_STATUS);
                        mTimeCountHandler.sendEmptyMessageDelayed(NETWORK_STATUS, 20000);
                    }
                    break;
                    case 1001: {
                        /* 视频通话切换至语音 */
                        IMUtils.log("[WRTCHelper.onRoomStatus] onRoomStatus ： " + status + ":STATUS_CALL_AUDIO");

                        if (mCurrentState.isVideoCall) {
                            mCurrentState.isSelfAction = false;
                            mCurrentState.isVideoCall = false;

                            if (mStateSubscriber != null) {
                                if (mCurrentState.status == 9) {
                                    mStateSubscriber.onVideoConnectedSwitchToAudioConnectedRemote();
                                } else {
                                    mStateSubscriber.onVideoInvitingSwitchToAudioInvitingRemote();
                                }
                            }
                        }
                    }
                    break;
                    case 2001:
                    case 2002: {
                        mCurrentState.status = 3;
                        mCurrentState.isSelfAction = false;
                        notifyWRTCFinalState();
                    }
                    break;
                    case 2004: {
                        if (mCurrentState.isInitiator) {
                            // 取消通话
                            WRTCContext.getInstance().cancel(null);
                            mCurrentState.status = 0;
                        } else {
                            WRTCContext.getInstance().hangup(null);
                            mCurrentState.status = 3;
                        }
                        mCurrentState.isSelfAction = true;
                        mCurrentState.errorMessage = GmacsEnvi.appContext.getString(R.string.im_wrtc_toast_chat_no_permission);
                        notifyWRTCFinalState();
                    }
                    break;
                }
            }
        }

        @Override
        public void onAudioModeStatus(int mode) {
            int audioMode = 0;
            switch (mode) {
                case 3001: {
                    audioMode = 1;
                }
                break;
                case 3002: {
                    audioMode = 2;
                }
                break;
                case 3003: {
                    audioMode = 3;
                }
            }

            if (mStateSubscriber != null) {
                mStateSubscriber.onAudioModeChanged(audioMode);
            }

            if (mCurrentState != null) {
                mCurrentState.audioMode = audioMode;
            }
        }

        @Override
        public void onNetworkAndFrameRateStats(int networkStatus) {

            if (mCurrentState != null) {
                switch (networkStatus) {
                    case 4001: {
                        mCurrentState.networkStatus = 0;
                    }
                    break;
                    case 4002: {
                        mCurrentState.networkStatus = 1;
                    }
                    break;
                    default:
                        break;
                }

                if (mStateSubscriber != null) {
                    mStateSubscriber.onNetworkStats(mCurrentState.networkStatus);
                }
            }
        }

    };

    private CommandManager.OnStartCallCb mPrivateOnStartCallCb = new CommandManager.OnStartCallCb() {
        @Override
        public void onStartCall(final int errorCode, final String errorMessage, final String roomId) {
            GmacsUtils.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mCurrentState != null && mCurrentState.callCommand != null
                            && TextUtils.equals(mCurrentState.callCommand.roomId, roomId)) {
                        if (errorCode != 0) {
                            WRTCContext.getInstance().cancel(null);
                            mCurrentState.statusCode = errorCode;
                            mCurrentState.isSelfAction = true;

                            // 取消通话
                            String message = "";
                            switch (errorCode) {
                                case 41102: {

                                    mCurrentState.status = 6;
                                    message = "您已被拉黑";
                                }
                                break;
                                case 41103: {

                                    mCurrentState.status = 6;
                                    message = "您已将对方拉黑";
                                }
                                break;
                                case 42024: {
                                    mCurrentState.status = 0;
                                    //当前对方版本不支持该功能
                                    message = GmacsEnvi.appContext.getString(R.string.im_wrtc_toast_callee_unsupported);
                                }
                                break;
                                default: {
                                    message = "呼叫失败，请重试";
                                    mCurrentState.status = 6;
                                }
                            }
                            mCurrentState.errorMessage = message;
                            notifyWRTCFinalState();
                        }
                    }
                }
            });
        }
    };

    private void onWRTCFinalState(State currentState) {
        // 插入一条Local消息
        IMCallMsg msg = new IMCallMsg();
        msg.durationInSeconds = currentState.durationInSeconds;
        msg.callType = currentState.isVideoCall ? 2 : 1;

        if (currentState.status <= 6) {
            msg.finalState = currentState.status;
        } else {
            if (msg.durationInSeconds == 0) {
                msg.finalState = 0;
            } else {
                msg.finalState = 3;
            }
        }

        CallCommand callCommand = currentState.callCommand;

        Message.MessageUserInfo userInfo = new Message.MessageUserInfo();
        userInfo.mUserId = callCommand.getOtherId();
        userInfo.mUserSource = callCommand.getOtherSource();

        Message.MessageUserInfo senderInfo;
        Message.MessageUserInfo receiverInfo;
        boolean isPlayed = true;
        boolean isRead = true;
        if (currentState.isInitiator) {
            senderInfo = Message.MessageUserInfo.createLoginUserInfo();
            receiverInfo = userInfo;
        } else {
            senderInfo = userInfo;
            receiverInfo = Message.MessageUserInfo.createLoginUserInfo();
            isPlayed = false;
            isRead = false;
            if (msg.finalState != 0) {
                isPlayed = true;
                isRead = true;
            }
        }

        MessageManager.getInstance().insertLocalMessage(Gmacs.TalkType.TALKTYPE_NORMAL.getValue(), senderInfo, receiverInfo, "", msg,
                false, isPlayed, isRead, IMSDKHelper.getInsertLocalMessageListener());

        String fromId;
        int fromSource;
        String toId;
        int toSource;
        if (currentState.isInitiator) {
            fromId = GmacsUser.getInstance().getUserId();
            fromSource = GmacsUser.getInstance().getSource();
            toId = callCommand.otherId;
            toSource = callCommand.otherSource;
        } else {
            fromId = callCommand.otherId;
            fromSource = callCommand.otherSource;
            toId = GmacsUser.getInstance().getUserId();
            toSource = GmacsUser.getInstance().getSource();
        }

        // 向服务器发送一条结束的命令
        CommandManager.getInstance().updateCallState(fromId, fromSource, toId, toSource, callCommand.roomId, currentState.durationInSeconds, "", currentState.statusCode, currentState.getCurrentCallType(), callCommand.extend);
    }

    private void initState(CallCommand command) {
        mCurrentState = new State();
        mRequestRoomCount = 0;
        mCurrentState.callCommand = command;
        mCurrentState.isVideoCall = "video".equals(command.callType);
        mCurrentState.isInitiator = command.isInitiator;
        mCurrentState.isSelfAction = command.isInitiator;
        mCurrentState.status = 7;
        mTimeCountHandler = newTimeCountHandler();
    }

    private synchronized void notifyWRTCFinalState() {

        if (mStateSubscriber != null) {
            if (TextUtils.isEmpty(mCurrentState.errorMessage)) {
                mStateSubscriber.onFinishedWithState(mCurrentState);
            } else {
                mStateSubscriber.onError(mCurrentState.errorMessage);
            }
        }

        mTimeCountHandler.removeMessages(CHAT_TIME_COUNT);
        mCurrentState.durationInSeconds = chatTimeInSeconds;
        chatTimeInSeconds = 0;
        onWRTCFinalState(mCurrentState);
        mStateSubscriber = null;
        mCurrentState = null;

        if (mTimeCountHandler != null) {
            mTimeCountHandler.removeMessages(CHAT_TIME_COUNT);
            mTimeCountHandler.removeMessages(SHOW_REMOTE_RENDERER);
            mTimeCountHandler.removeMessages(NETWORK_STATUS);
            mTimeCountHandler = null;
        }
    }

    private int chatTimeInSeconds;

    private Handler mTimeCountHandler = null;

    private Handler newTimeCountHandler() {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                if (msg.what == CHAT_TIME_COUNT) {
                    // 聊天时间更新
                    chatTimeInSeconds++;
                    sendMessageDelayed(obtainMessage(CHAT_TIME_COUNT), 1000);
                    if (mStateSubscriber != null) {
                        mStateSubscriber.onChatTimeChanged(chatTimeInSeconds);
                    }
                } else if (msg.what == SHOW_REMOTE_RENDERER) {
                    // 显示远程视频界面
                    if (mCurrentState != null && mStateSubscriber != null) {
                        mStateSubscriber.onVideoConnected();
                    }
                } else if (msg.what == NETWORK_STATUS) {
                    if (mCurrentState != null) {
                        // 20s未发生任何回调，则结束通话
                        mCurrentState.errorMessage = GmacsEnvi.appContext.getString(R.string.im_wrtc_toast_chat_no_netwrok);
                        if (mCurrentState.status == 9) {
                            WRTCHelper.getInstance().hangup();
                        } else {
                            WRTCHelper.getInstance().cancel();
                        }
                    }
                }
            }
        };
    }

    private Thread mCallCommandDispatcher = null;

    private Thread obtainCallCommandDispatcher() {
        return new Thread(new Runnable() {
            @Override
            public void run() {
                do {
                    try {
                        final CallCommand callCommand = mBlockingDeque.take();
                        IMUtils.log("[WRTCHelper.mPrivateCallCommandDispatcher]" + callCommand.toString());

                        if (mCurrentState == null) {

                            resetRoomWith(callCommand.roomId);
                            Map<String, String> info = new HashMap<>();
                            info.put("fromId", callCommand.otherId);
                            info.put("fromSource", String.valueOf(callCommand.otherSource));
                            info.put("toId", GmacsUser.getInstance().getUserId());
                            info.put("toSource", String.valueOf(GmacsUser.getInstance().getSource()));

                            WRTCContext.getInstance().joinToRoom(false, new OnEnterRoomCallback() {
                                @Override
                                public void onConnectedRoom() {
                                    initState(callCommand);
                                    SoundPlayer.getInstance().stopPlayAndAnimation();

                                    // 被叫端 进入等待连接
                                    Intent intent = new Intent(GmacsEnvi.appContext, WRTCRoomActivity.class);
                                    intent
                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    GmacsEnvi.appContext.startActivity(intent);

                                    synchronized (WRTCHelper.this) {
                                        WRTCHelper.this.notifyAll();
                                    }
                                }

                                // 加入房间失败
                                @Override
                                public void onJoinToRoomError(int errorCode, String reason) {
                                    State state = new State();
                                    state.callCommand = callCommand;
                                    state.isInitiator = false;
                                    state.isVideoCall = "video".equals(callCommand.callType);
                                    state.isSelfAction = false;
                                    state.status = 0;
                                    state.statusCode = errorCode;
                                    onWRTCFinalState(state);

                                    synchronized (WRTCHelper.this) {
                                        WRTCHelper.this.notifyAll();
                                    }
                                }
                            }, info);

                            synchronized (WRTCHelper.this) {
                                WRTCHelper.this.wait();
                            }

                        } else {

                            /* 当前已有通话，回复忙线 */
                            Map<String, String> info = new HashMap<>();
                            info.put("fromId", callCommand.otherId);
                            info.put("fromSource", String.valueOf(callCommand.otherSource));
                            info.put("toId", GmacsUser.getInstance().getUserId());
                            info.put("toSource", String.valueOf(GmacsUser.getInstance().getSource()));
                            busy(callCommand.roomId, info);

                            State state = new State();
                            state.callCommand = callCommand;
                            state.isInitiator = false;
                            state.isVideoCall = "video".equals(callCommand.callType);
                            state.isSelfAction = false;
                            state.status = 0;
                            state.statusCode = 208;
                            onWRTCFinalState(state);
                        }

                    } catch (Exception e) {
                    }
                } while (true);
            }
        });
    }

    private void setVideoResolution(int width, int height) {
        WRTCContext.getInstance().setVideoResolution(width, height);
    }

    private void resetRoomWith(String roomId) {
        WRTCContext.getInstance().resetRoomWith(roomId);
    }

    private void joinToRoom() {
        Map<String, String> info = new HashMap<>();
        info.put("fromId", GmacsUser.getInstance().getUserId());
        info.put("fromSource", String.valueOf(GmacsUser.getInstance().getSource()));
        info.put("toId", mCurrentState.callCommand.getOtherId());
        info.put("toSource", String.valueOf(mCurrentState.callCommand.getOtherSource()));

        WRTCContext.getInstance().joinToRoom(true, new OnEnterRoomCallback() {
            @Override
            public void onConnectedRoom() {
                if (mCurrentState != null) {
                    mCurrentState.status = 8;
                    WRTCContext.getInstance().enableOnConnectedToRoomInternal();
                    CallCommand callCommand = mCurrentState.callCommand;
                    if (callCommand != null) {
                        CommandManager.getInstance().startCall(callCommand.getOtherId(), callCommand.getOtherSource(), callCommand.roomId, mCurrentState.getCurrentCallType(), callCommand.extend, mPrivateOnStartCallCb);
                    }

                    if (mStateSubscriber != null) {
                        mStateSubscriber.onJoinedToRoom();
                    }
                }
            }

            @Override
            public void onJoinToRoomError(int errorCode, String reason) {
                if (mCurrentState != null) {
                    mCurrentState.status = 6;
                    mCurrentState.statusCode = errorCode;
                    mCurrentState.errorMessage = "发起聊天失败，请重新尝试";
                    notifyWRTCFinalState();
                }
            }
        }, info);
    }

    private void busy(String roomId, Map<String, String> info) {
        WRTCContext.getInstance().busy(roomId, info, null);
    }

}
