/*
 * Coordinates at most one audio, video or IP call at a time through a lazily created singleton
 * whose volatile mCurrentState is null while idle. Outgoing calls run startWRTCCall, initState,
 * requestRoomInfo, joinToRoom, the listener's sendCallCommand and finally onStartCall. Incoming
 * call commands are queued by onReceiveWRTCCommand and taken one by one by a dispatcher thread,
 * which joins the room before creating the state and showing the room screen or a notification.
 * Engine events reach the inner status callback, which advances mCurrentState.status and drives a
 * main-looper handler for the chat timer, the delayed video-connected signal and the disconnect
 * timeout. Every ending goes through notifyWRTCFinalState, which reports to the subscriber and
 * listener and then clears the call's state.
 */
package com.dortefen.android.wrtckit.controller;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import androidx.core.app.NotificationCompat;

import com.dortefen.android.wrtckit.R;
import com.dortefen.android.wrtckit.WRTCRoomActivity;
import com.dortefen.android.wrtckit.api.ImageLoaderProvider;
import com.dortefen.android.wrtckit.api.PidRequestProvider;
import com.dortefen.android.wrtckit.api.UserInfoRequestProvider;
import com.dortefen.android.wrtckit.api.WRTCListener;
import com.dortefen.android.wrtckit.command.WRTCCallCommand;
import com.dortefen.android.wrtckit.command.WRTCCommand;
import com.dortefen.android.wrtckit.command.WRTCEventCommand;
import com.dortefen.android.wrtckit.command.WRTCIPCallCommand;
import com.dortefen.android.wrtckit.command.WRTCRunningModeCommand;
import com.dortefen.android.wrtckit.model.State;
import com.dortefen.android.wrtckit.model.WRTCCallInfo;
import com.dortefen.android.wrtckit.util.ToastUtil;
import com.dortefen.android.wrtckit.util.WRTCEnvi;
import com.dortefen.android.wrtckit.util.WRTCExecutorUtil;
import com.dortefen.android.wrtckit.util.WRTCNetworkUtil;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.wrtc.api.OnEnterRoomCallback;
import com.dortefen.wrtc.api.OnLoggingCallback;
import com.dortefen.wrtc.api.OnRequestRoomCallback;
import com.dortefen.wrtc.api.WRTCContext;
import com.dortefen.wrtc.util.WRTCUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import org.wrtc.SurfaceViewRenderer;

/**
 * Implements the two callbacks it hands to collaborators: joinToRoom passes this instance to the
 * listener's sendCallCommand, whose answer arrives in onStartCall, and requestPid passes it to the
 * pid provider, whose answer arrives in onGetPid.
 */
public class WRTCManager implements WRTCListener.OnStartCallBack, PidRequestProvider.GetPidListener {

    private static final String TAG = WRTCManager.class.getSimpleName();

    /**
     * Message codes for TimeCountHandler: 1 ticks the chat timer, 2 signals that remote video is
     * shown, 3 ends the call after network loss; notifyWRTCFinalState removes all three.
     */
    private static final int CHAT_TIME_COUNT = 1;
    private static final int SHOW_REMOTE_RENDERER = 2;
    private static final int DISCONNECT = 3;

    private String mAppId;
    private String mClientType;
    private String mServerURL;
    private PidRequestProvider mPidRequestProvider;
    private WRTCListener wrtcListener;
    private ImageLoaderProvider mImageLoaderProvider;
    private StateSubscriber mStateSubscriber;
    private UserInfoRequestProvider mUserInfoRequestProvider;
    private TimeCountHandler mTimeCountHandler;
    /**
     * The current call; null means no call, and most public methods do nothing in that case. It is
     * created by initState and cleared only in notifyWRTCFinalState.
     */
    private volatile State mCurrentState;
    /**
     * Counts room-request retries; initState and switchFromIPCall2AudioCall reset it to 0, and
     * requestRoomInfo gives up once it reaches 3.
     */
    private int mRequestRoomCount;
    /**
     * Seconds counted by the CHAT_TIME_COUNT ticks; notifyWRTCFinalState copies it into the
     * state's durationInSeconds and resets it to 0.
     */
    private int chatTimeInSeconds;
    /**
     * Single consumer thread for mBlockingQueue, started on the first received call command and
     * reused afterwards.
     */
    private Thread mCallCommandDispatcher;
    /**
     * Unbounded queue by default, so put in onReceivedCall does not block in practice.
     */
    private LinkedBlockingQueue<WRTCCallCommand> mBlockingQueue = new LinkedBlockingQueue<>();
    /**
     * Callee id paired with the pid fetched for it; switchToIPCall uses the pid only when the
     * first value matches the current callee, and notifyWRTCFinalState clears it.
     */
    private Pair<String, String> mPid;
    private volatile static WRTCManager instance;

    /**
     * Double-checked locking; the volatile field makes the instance built inside the lock visible
     * to threads that skip the lock.
     */
    public static WRTCManager getInstance() {
        if (instance == null) {
            synchronized (WRTCManager.class) {
                if (instance == null) {
                    instance = new WRTCManager();
                }
            }
        }
        return instance;
    }

    private WRTCManager() {
    }

    public void setUserInfoRequestProvider(UserInfoRequestProvider userInfoRequestProvider) {
        this.mUserInfoRequestProvider = userInfoRequestProvider;
    }

    public void setWRTCListener(WRTCListener wrtcListener) {
        this.wrtcListener = wrtcListener;
    }

    /**
     * Only stored here; wrtcInit copies it into WRTCContext, so a new URL takes effect on the next
     * init and getWRTCServeURL reports the copied value.
     */
    public void setWRTCServeURL(String url) {
        mServerURL = url;
    }

    public void setWRTCStateSubscriber(StateSubscriber stateSubscriber) {
        mStateSubscriber = stateSubscriber;
    }

    @Deprecated
    public void startCall(String imToken, String userId, int source, Context context,
                          WRTCCallCommand wrtcCallCommand) {
        // The source argument is ignored; both overloads lead to the same startWRTCCall.
        startWRTCCall(context, imToken, userId, wrtcCallCommand);
    }

    public void startCall(String imToken, String userId, Context context,
                          WRTCCallCommand wrtcCallCommand) {
        startWRTCCall(context, imToken, userId, wrtcCallCommand);
    }

    @Deprecated
    public void init(String appToken, String appId, int source, String userId, int dataChannelMsg, Context appContext) {
        // dataChannelMsg is ignored; this overload behaves exactly like the five-argument init.
        wrtcInit(appContext, appToken, appId, source, userId);
    }

    public void init(String appToken, String appId, int source, String userId, Context appContext) {
        wrtcInit(appContext, appToken, appId, source, userId);
    }

    /**
     * 释放资源
     *
     * @param stateSubscriber
     */
    public void release(StateSubscriber stateSubscriber) {
        // Clears the subscriber only when the caller is the one registered, so releasing an older
        // screen does not detach a newer subscriber.
        if (mStateSubscriber == stateSubscriber) {
            mStateSubscriber = null;
        }
    }

    /**
     * 请求 pid
     *
     * @param bangPhoneNumber
     */
    public void requestPid(String bangPhoneNumber) {
        // Without a provider nothing happens and onGetPid is never called, so a freecall or mixed
        // call gets no pid.
        if (mPidRequestProvider != null) {
            mPidRequestProvider.onRequestPid(bangPhoneNumber, this);
        }
    }

    /**
     * 设置获取 pid 的方式
     *
     * @param pidRequestProvider
     */
    public void setPidRequestProvider(PidRequestProvider pidRequestProvider) {
        mPidRequestProvider = pidRequestProvider;
    }

    /**
     * 设置图片加载方式
     *
     * @param imageLoaderProvider
     */
    public void setImageLoaderProvider(ImageLoaderProvider imageLoaderProvider) {
        mImageLoaderProvider = imageLoaderProvider;
    }

    /**
     * 设置 clientType
     *
     * @param clientType
     */
    public void setClientType(String clientType) {
        mClientType = clientType;
    }

    /**
     * 设置 appid
     *
     * @param appId
     */
    public void setAppId(String appId) {
        mAppId = appId;
    }

    public void initVideoEnable(boolean enable) {
        // Like the other engine wrappers below, this acts only during a call, so a setting made
        // before the state exists is dropped.
        if (mCurrentState != null) {
            WRTCContext.getInstance().initVideoEnable(enable);
        }
    }

    private void setVideoResolution(int height, int width) {
        WRTCContext.getInstance().setVideoResolution(height, width);
    }

    public void setLoggingListener(OnLoggingCallback loggingCallback) {
        if (loggingCallback != null) {
            WRTCContext.getInstance().setLoggingListener(loggingCallback);
        }
    }

    public void getUserInfoAsync(String bangUserId, int uidSource, String appToken, int clientSource,
                                 UserInfoRequestProvider.GetUserInfoCb listener) {
        if (mUserInfoRequestProvider != null) {
            mUserInfoRequestProvider.requestUserInfoAsync(bangUserId, uidSource, appToken, clientSource, listener);
        }
    }

    /**
     * 加载图片
     *
     * @param url           图片地址
     * @param imageListener 回调监听
     */
    public void loadImage(String url, ImageLoaderProvider.ImageListener imageListener) {
        if (mImageLoaderProvider != null) {
            mImageLoaderProvider.loadImage(url, imageListener);
        }
    }

    public void setCameraEnable(boolean enable) {
        if (mCurrentState != null) {
            WRTCContext.getInstance().setCameraEnable(enable);

            // After changing the local camera, a text is sent to the peer saying the other side
            // turned its camera on or off; received transmit texts are shown as toasts by
            // onReceivedTransmitMessage.
            String message = enable ? "对方已打开摄像头" : "对方已关闭摄像头";
            WRTCContext.getInstance().sendTransmitMessage(message);
        }
    }

    public void onReceiveWRTCCommand(WRTCCommand wrtcCommand) {
        // Call commands go to the queued dispatcher path, while event commands are handled
        // directly on the calling thread; any other command type or null is ignored.
        if (wrtcCommand != null) {
            if (wrtcCommand instanceof WRTCCallCommand) {
                getInstance().onReceivedCall((WRTCCallCommand) wrtcCommand);
            } else if (wrtcCommand instanceof WRTCEventCommand) {
                getInstance().updateCallState((WRTCEventCommand) wrtcCommand);
            }
        }
    }

    public String getWRTCServeURL() {
        // Reads the URL held by WRTCContext, which is the mServerURL copied at the last wrtcInit,
        // not the field itself.
        return WRTCContext.getWRTCServeURL();
    }

    public void onToggleMicMode() {
        // Posts to the main-looper handler, so it runs only while a call exists (the handler is
        // created in initState and dropped when the call ends).
        if (mTimeCountHandler != null) {
            mTimeCountHandler.post(new Runnable() {
                @Override
                public void run() {
                    WRTCContext.getInstance().onToggleMicMode();
                }
            });
        }
    }

    public boolean onToggleMicMute() {
        if (mCurrentState != null) {
            // Stores the inverse of what the engine's toggle returns; the method returns false
            // whenever no call exists.
            mCurrentState.isMicMute = !WRTCContext.getInstance().onToggleMicMute();
        }
        return mCurrentState != null && mCurrentState.isMicMute;
    }

    public void onVideoEnabled(boolean enabled) {
        if (mCurrentState != null) {
            WRTCContext.getInstance().onVideoEnabled(enabled);
            // Call type 2 is used for video and 1 for audio. Disabling video during status 7 or 8
            // (the values set by initState and accept) reports an inviting switch, and during
            // status 9 (set once connected) a connected switch.
            mCurrentState.currentCallType = enabled ? 2 : 1;

            if (!enabled) {
                // mStateSubscriber is dereferenced without a null check in these two branches, so
                // a subscriber must be registered before video is disabled in these states.
                if (mCurrentState.status == 7 || mCurrentState.status == 8) {
                    mStateSubscriber.onVideoInvitingSwitchToAudioInvitingLocal();
                } else if (mCurrentState.status == 9) {
                    mStateSubscriber.onVideoConnectedSwitchToAudioConnectedLocal();
                }
            }
        }
    }

    public void switchCamera() {
        if (mCurrentState != null) {
            // The local flag is flipped before the engine switches, and the subscriber gets the
            // new value.
            mCurrentState.isRearCamera = !mCurrentState.isRearCamera;
            WRTCContext.getInstance().switchCamera();
            if (mStateSubscriber != null) {
                mStateSubscriber.onCameraSwitch(mCurrentState.isRearCamera);
            }
        }
    }

    public void start(SurfaceViewRenderer local, SurfaceViewRenderer remote) {
        WRTCContext.getInstance().initVideoRenderer(local, remote);
    }

    public void changeRender(SurfaceViewRenderer local, SurfaceViewRenderer remote) {
        WRTCContext.getInstance().changeRender(local, remote);
    }

    public void inputKeypadNumber(String number) {
        // Maps keypad symbols to engine key codes: "*" becomes 10, "#" becomes 11, digits pass
        // through parseInt, so "7" sends 7 and an unparsable "x" sends 0.
        if ("*".equals(number)) {
            WRTCContext.getInstance().inputKeypadNumber(10);
        } else if ("#".equals(number)) {
            WRTCContext.getInstance().inputKeypadNumber(11);
        } else {
            WRTCContext.getInstance().inputKeypadNumber(parseInt(number));
        }
    }

    /**
     * Returns 0 for any string Integer.parseInt rejects, including null and the empty string,
     * after printing the stack trace.
     */
    private int parseInt(String s) {
        int number = 0;
        try {
            number = Integer.parseInt(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return number;
    }

    public State getCurrentState() {
        return mCurrentState;
    }

    public void pause() {
        if (mCurrentState != null) {
            WRTCContext.getInstance().onPause();
        }
    }

    public void resume() {
        if (mCurrentState != null) {
            WRTCContext.getInstance().onResume();
        }
    }

    public void accept() {
        if (mCurrentState != null) {
            // Marks the callee's own answer and moves to status 8, the value onCallConnected
            // requires before switching to 9 when the media connects.
            mCurrentState.isSelfAction = true;
            mCurrentState.status = 8;
            WRTCContext.getInstance().accept(null);
            WRTCContext.getInstance().enableOnConnectedToRoomInternal();
        }
    }

    public void audioAccept() {
        if (mCurrentState != null) {
            // Same as accept but forces the call type to audio (1) before answering.
            mCurrentState.currentCallType = 1;
            mCurrentState.isSelfAction = true;
            mCurrentState.status = 8;
            WRTCContext.getInstance().audioAccept(null);
            WRTCContext.getInstance().enableOnConnectedToRoomInternal();
        }
    }

    public void switchUI() {
        if (mCurrentState != null) {
            if (mStateSubscriber != null) {
                mStateSubscriber.onSwitchUI();
            }
        }
    }

    public void switchFromIPCall2AudioCall() {
        if (mCurrentState != null) {
            // Cancels the current attempt, turns video off and restarts the outgoing flow as an
            // audio call from status 7, with a fresh retry counter and no pid, so joinToRoom sends
            // no pid or voipType.
            WRTCContext.getInstance().cancel(null);
            getInstance().initVideoEnable(false);
            mCurrentState.status = 7;
            mCurrentState.currentCallType = 1;
            mCurrentState.isSelfAction = true;
            mRequestRoomCount = 0;
            mCurrentState.callCommand.callType = "audio";
            requestRoomInfo();
        }
    }

    public boolean switchToIPCall() {
        boolean switchSuccess = false;
        if (mCurrentState != null) {
            String bangPhoneNumber = mCurrentState.callCommand != null ? mCurrentState.callCommand.toId : "";
            // Succeeds only when a pid was fetched for exactly the current callee (mPid is filled
            // by onGetPid for mixed calls); otherwise nothing changes and false is returned.
            if (!TextUtils.isEmpty(bangPhoneNumber) && mPid != null && mPid.first.equals(bangPhoneNumber)) {
                WRTCContext.getInstance().cancel(mCurrentState.callCommand.extend);
                getInstance().initVideoEnable(false);
                mCurrentState.status = 7;
                mCurrentState.currentCallType = 3;
                mCurrentState.isSelfAction = true;
                // Requests a room with the pid, so joinToRoom adds pid and voipType "0" to the
                // join parameters; the retry counter is not reset here and carries over from
                // earlier requests.
                requestRoomInfo(mPid.second);
                switchSuccess = true;
            }
        }
        return switchSuccess;
    }

    private void startWRTCCall(final Context context, String deviceType, String clientType,
                               final WRTCCallCommand callCommand) {
        // The parameter names differ from those of the public callers: callers pass the token
        // first and the user id second.
        if (callCommand == null) {
            return;
        }

        // Initialisation runs on the calling thread before anything else, so WRTCEnvi.appContext
        // is set before the UI-thread block below uses it.
        init(deviceType, callCommand.getSenderId(), callCommand.getSenderSource(), clientType, context);
        WRTCExecutorUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mCurrentState == null) {
                    if (WRTCNetworkUtil.isNetworkAvailable()) {
                        //请求音频焦点
                        requestAudioFocus();
                        initState(callCommand);
                        // For mixed calls the pid is requested up front, so it is ready if the
                        // user later calls switchToIPCall.
                        if (callCommand.isMixed) {
                            requestPid(callCommand.toId);
                        }
                        Intent intent = new Intent(WRTCEnvi.appContext, WRTCRoomActivity.class);
                        // NEW_TASK is required because the activity is started from the
                        // application context rather than an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        WRTCEnvi.appContext.startActivity(intent);
                    } else {
                        ToastUtil.showToast(R.string.no_network);
                    }
                } else {
                    // A second start for the same callee (same toId and toSource) returns to the
                    // running call; any other callee only gets a toast saying a call is already in
                    // progress.
                    if (TextUtils.equals(mCurrentState.callCommand.toId, callCommand.toId) && mCurrentState.callCommand.toSource == callCommand.toSource) {
                        // With no subscriber, a connected call (status 9) falls through to the
                        // next branch and reopens the room activity instead.
                        if (mCurrentState.status == 9 && mStateSubscriber != null) {
                            mStateSubscriber.onSwitchUI();
                        } else if (mCurrentState.status == 9 ||
                                mCurrentState.status == 8 ||
                                mCurrentState.status == 7) {
                            Intent intent = new Intent(WRTCEnvi.appContext, WRTCRoomActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            WRTCEnvi.appContext.startActivity(intent);
                        }
                    } else {
                        // The inserted word is "video" for call type 2 and "audio" for any other
                        // type.
                        ToastUtil.showToast(WRTCEnvi.appContext.getString(R.string.calling, mCurrentState.currentCallType == 2 ? "视频" : "音频"));
                    }
                }
            }
        });
    }

    /**
     * 获取 PID 回调
     *
     * @param errorCode
     * @param errorMessage
     * @param bangPhoneNumber
     * @param pid
     */
    @Override
    public void onGetPid(int errorCode, String errorMessage, String bangPhoneNumber, String pid) {
        // Answers are ignored when no call exists or when the number differs from the current
        // callee, so a late answer for an earlier call is dropped.
        if (mCurrentState != null) {
            WRTCCallCommand callCommand = mCurrentState.callCommand;
            if (callCommand.toId.equals(bangPhoneNumber)) {
                // Mixed calls only cache a successful pid for switchToIPCall; for other calls only
                // the "freecall" type acts on the answer.
                if (callCommand.isMixed) {
                    if (errorCode == 0) {
                        mPid = new Pair<>(bangPhoneNumber, pid);
                    }
                } else {
                    // Success starts the room request with the pid; code 50013 leaves the call
                    // open and tells the subscriber; any other error ends the call through
                    // finishCall and shows the server's message.
                    if ("freecall".equals(callCommand.callType)) {
                        if (errorCode == 0) {
                            //请求房间信息
                            requestRoomInfo(pid);
                        } else if (errorCode == 50013) {
                            if (mCurrentState != null) {
                                if (mStateSubscriber != null) {
                                    mStateSubscriber.onCalleeNoPhoneNumber();
                                }
                            }
                        } else {
                            finishCall();
                            ToastUtil.showToast(errorMessage);
                        }
                    }
                }
            }
        }
    }

    private void initState(WRTCCallCommand callCommand) {
        // Resets everything for a new call: isSelfAction starts equal to isInitiator, and the
        // status begins at 7, the value finishCall treats as not yet connected.
        mCurrentState = new State(callCommand.callType);
        mRequestRoomCount = 0;
        mCurrentState.callCommand = callCommand;
        mCurrentState.isInitiator = callCommand.isInitiator;
        mCurrentState.isSelfAction = callCommand.isInitiator;
        mCurrentState.status = 7;

        // A new handler per call, bound to the main looper, so all timer callbacks run on the UI
        // thread; notifyWRTCFinalState drops it.
        mTimeCountHandler = new TimeCountHandler(Looper.getMainLooper());
    }

    //发起音视频请求
    public void requestRoomInfo() {
        // Requests a room without a pid, so the join that follows sends no pid or voipType.
        requestRoomInfo(null);
    }

    private void requestRoomInfo(final String pid) {
        WRTCContext.getInstance().requestRoomInfo(new OnRequestRoomCallback() {
            @Override
            public void onRequestRoom(boolean success, String roomId) {
                if (success) {
                    //请求房间信息成功
                    if (mCurrentState != null) {
                        mCurrentState.callCommand.roomId = roomId;
                        //加入房间
                        joinToRoom(mCurrentState, pid);
                    }

                } else {
                    // Retries up to three times: failures seen with the counter at 0, 1 and 2
                    // retry and raise it to 3, so the fourth failure ends the call with status 6
                    // and an error message.
                    if (mRequestRoomCount < 3) {
                        mRequestRoomCount++;
                        requestRoomInfo(pid);
                    } else {
                        if (mCurrentState != null) {
                            mCurrentState.status = 6;
                            mCurrentState.errorMessage = "发起聊天失败，请重新尝试";
                            notifyWRTCFinalState();
                        }
                    }
                }
            }
        });
    }

    private void updateCallState(WRTCEventCommand eventCommand) {
        if (eventCommand instanceof WRTCRunningModeCommand) {
            if (mCurrentState != null) {
                WRTCCallCommand callCommand = mCurrentState.callCommand;
                if (callCommand.isMixed) {
                    String roomId = callCommand.roomId;
                    WRTCRunningModeCommand runningModeCommand = (WRTCRunningModeCommand) eventCommand;
                    // Only for mixed calls: a running-mode command with mode 1 for the current
                    // room (the kind the dispatcher sends after an incoming join) marks that the
                    // callee has shown its inviting screen.
                    if (TextUtils.equals(roomId, runningModeCommand.roomId)
                            && runningModeCommand.runningMode == 1) {
                        mCurrentState.calleeShownInvitingActivity = true;
                    }
                }
            }
        }
    }

    //加入音视频房间
    private void joinToRoom(final State wrtcState, String pid) {
        // The join parameters carry both parties, the caller's extend as "bs_para" and the mixed
        // flag; pid and voipType are added only for a non-empty pid, as in switchToIPCall.
        Map<String, String> extendMap = new HashMap<String, String>();
        extendMap.put("fromId", wrtcState.callCommand.getSenderId());
        extendMap.put("fromSource", String.valueOf(wrtcState.callCommand.getSenderSource()));
        extendMap.put("toId", mCurrentState.callCommand.getToId());
        extendMap.put("toSource", String.valueOf(mCurrentState.callCommand.getToSource()));
        if (!TextUtils.isEmpty(pid)) {
            extendMap.put("pid", pid);
            extendMap.put("voipType", "0");
        }
        extendMap.put("bs_para", mCurrentState.callCommand.extend);
        extendMap.put("isMixCall", mCurrentState.callCommand.isMixed ? "true" : "false");

        WRTCContext.getInstance().joinToRoom(true, new OnEnterRoomCallback() {
            @Override
            public void onConnectedRoom() {
                if (mCurrentState != null) {
                    WRTCCallCommand callCommand = mCurrentState.callCommand;
                    // Once in the room, the call details go to the host through the listener; its
                    // answer comes back in onStartCall, matched by roomId.
                    if (callCommand != null && wrtcListener != null) {
                        WRTCCallInfo info = new WRTCCallInfo();
                        info.setCallType(mCurrentState.currentCallType);
                        info.setInitiator(mCurrentState.isInitiator);
                        info.setSenderId(callCommand.getSenderId());
                        info.setSenderSource(callCommand.getSenderSource());
                        info.setReceiverId(callCommand.getToId());
                        info.setReceiverSource(callCommand.getToSource());
                        info.setRoomId(callCommand.roomId);
                        info.setExtend(callCommand.extend);
                        wrtcListener.sendCallCommand(info, WRTCManager.this);
                    }

                    if (mStateSubscriber != null) {
                        mStateSubscriber.onJoinedToRoom();
                    }
                }
            }

            @Override
            public void onJoinToRoomError(int errorCode, String message) {
                // A join failure ends the outgoing call with status 6 and keeps the engine's error
                // code as statusCode.
                if (mCurrentState != null) {
                    mCurrentState.status = 6;
                    mCurrentState.statusCode = errorCode;
                    mCurrentState.errorMessage = "发起聊天失败，请重新尝试";

                    notifyWRTCFinalState();
                }
            }
        }, extendMap);
    }

    @Override
    public void onStartCall(final int errorCode, final String errorMessage, final String roomId) {
        WRTCExecutorUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Drops answers when the call has ended or when the roomId differs from the
                // current room, such as a late answer for an earlier attempt.
                if (mCurrentState == null || mCurrentState.callCommand == null ||
                        !TextUtils.equals(mCurrentState.callCommand.roomId, roomId)) {
                    return;
                }
                // A non-zero error code cancels the attempt and ends the call with status 6,
                // keeping the host's code and message.
                if (errorCode != 0) {
                    WRTCContext.getInstance().cancel(null);
                    mCurrentState.statusCode = errorCode;
                    mCurrentState.errorMessage = errorMessage;
                    mCurrentState.isSelfAction = true;
                    mCurrentState.status = 6;
                    notifyWRTCFinalState();
                } else {
                    // On success the caller also moves to status 8, the same status accept sets,
                    // so onCallConnected can switch it to 9.
                    mCurrentState.status = 8;
                    WRTCContext.getInstance().enableOnConnectedToRoomInternal();
                }
            }
        });
    }

    /**
     * 挂断
     */
    public synchronized void finishCall() {
        if (mCurrentState != null) {
            // Statuses 7 and 8 mean the call is not yet connected: the initiator cancels and the
            // callee refuses; any other status hangs up. Synchronized on the manager, like
            // notifyWRTCFinalState and the room-status handler.
            if (mCurrentState.status != 7 && mCurrentState.status != 8) {
                hangup();
            } else {
                // 正在呼，但是未进入通话中
                if (mCurrentState.isInitiator) {
                    cancel();
                } else {
                    refuse();
                }
            }
        }
    }

    private synchronized void hangup() {
        if (mCurrentState != null) {
            // The status code records the local role: 203 when the initiator hangs up and 204 when
            // the callee does; onRoomStatus ends the call on 203 only for the callee and on 204
            // only for the initiator.
            WRTCContext.getInstance().hangup(null);

            mCurrentState.status = 3;
            mCurrentState.statusCode = mCurrentState.isInitiator ? 203 : 204;
            mCurrentState.isSelfAction = true;

            notifyWRTCFinalState();
        }
    }

    private void refuse() {
        if (mCurrentState != null) {
            // A callee refusal is recorded as status 1 with code 202; onRoomStatus acts on a 202
            // only when this side is the initiator.
            WRTCContext.getInstance().refuse(null);

            mCurrentState.status = 1;
            mCurrentState.statusCode = 202;
            mCurrentState.isSelfAction = true;

            notifyWRTCFinalState();
        }
    }

    private void cancel() {
        if (mCurrentState != null) {
            // An initiator cancel is recorded as status 0 with code 201; onRoomStatus acts on a
            // 201 only when this side is the callee.
            WRTCContext.getInstance().cancel(null);

            mCurrentState.status = 0;
            mCurrentState.statusCode = 201;
            mCurrentState.isSelfAction = true;

            notifyWRTCFinalState();
        }
    }

    private void busy(final String roomId, Map<String, String> extendMap) {
        // Reports busy for another room while a call is running; the null argument passed to the
        // engine is the same one the other engine actions receive.
        WRTCContext.getInstance().busy(roomId, extendMap, null);
    }

    private void notifyWRTCFinalState() {
        notifyWRTCFinalState(true);
    }

    private synchronized void notifyWRTCFinalState(boolean insert2MessageDB) {
        // Callers must ensure mCurrentState is non-null, because it is dereferenced below. The
        // subscriber is called before durationInSeconds is filled in, so reading the duration
        // inside onFinishedWithState gives the value the state held before.
        if (mStateSubscriber != null) {
            mStateSubscriber.onFinishedWithState(mCurrentState);
        }

        // Moves the timer count into the finished state and resets the counter for the next call.
        mCurrentState.durationInSeconds = chatTimeInSeconds;
        chatTimeInSeconds = 0;

        if (insert2MessageDB) {
            insertLocalMessage(mCurrentState);
        }

        updateCallState(mCurrentState);

        // Clearing the subscriber, state and pid returns the manager to idle, which the dispatcher
        // checks with mCurrentState == null before accepting a new incoming call.
        mStateSubscriber = null;
        mCurrentState = null;
        mPid = null;

        // Removing all three message codes stops the self-rescheduling timer and any pending video
        // or disconnect message from touching the next call.
        if (mTimeCountHandler != null) {
            mTimeCountHandler.removeMessages(CHAT_TIME_COUNT);
            mTimeCountHandler.removeMessages(SHOW_REMOTE_RENDERER);
            mTimeCountHandler.removeMessages(DISCONNECT);
            mTimeCountHandler = null;
        }
    }

    private void updateCallState(State wrtcState) {
        WRTCCallCommand callCommand = wrtcState.callCommand;
        // For IP calls (type 3) the extend string is rebuilt by WRTCIPCallCommand.getExtends from
        // duration, status and the original extend; other calls pass the original extend
        // unchanged.
        if (wrtcState.currentCallType == 3) {
            String senderId = callCommand.getSenderId();
            int senderSource = callCommand.getSenderSource();
            String receiverId = callCommand.getToId();
            int receiverSource = callCommand.getToSource();
            String extend = WRTCIPCallCommand.getExtends(wrtcState.durationInSeconds, wrtcState.status, callCommand.extend);
            if (wrtcListener != null) {
                WRTCCallInfo info = new WRTCCallInfo();
                info.setCallType(wrtcState.currentCallType);
                info.setSenderId(senderId);
                info.setSenderSource(senderSource);
                info.setReceiverId(receiverId);
                info.setReceiverSource(receiverSource);
                info.setInitiator(wrtcState.isInitiator);
                info.setRoomId(callCommand.roomId);
                info.setDuration(wrtcState.durationInSeconds);
                info.setStatusOrErrorCode(wrtcState.statusCode);
                info.setExtend(extend);
                wrtcListener.updateCallState(info);
            }
        } else {
            String senderId = callCommand.getSenderId();
            int senderSource = callCommand.getSenderSource();
            String receiverId = callCommand.getToId();
            int receiverSource = callCommand.getToSource();
            if (wrtcListener != null) {
                WRTCCallInfo info = new WRTCCallInfo();
                info.setCallType(wrtcState.currentCallType);
                info.setSenderId(senderId);
                info.setSenderSource(senderSource);
                info.setReceiverId(receiverId);
                info.setReceiverSource(receiverSource);
                info.setInitiator(wrtcState.isInitiator);
                info.setRoomId(callCommand.roomId);
                info.setDuration(wrtcState.durationInSeconds);
                info.setStatusOrErrorCode(wrtcState.statusCode);
                info.setExtend(callCommand.extend);
                wrtcListener.updateCallState(info);
            }
        }
    }

    private void onReceivedCall(WRTCCallCommand wrtcCallCommand) {
        try {
            // Only queues the command; the dispatcher thread is created on the first call and then
            // keeps taking commands.
            mBlockingQueue.put(wrtcCallCommand);
            if (mCallCommandDispatcher == null) {
                mCallCommandDispatcher = new CallCommandDispatcher();
                mCallCommandDispatcher.start();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void onReceivedIPCall(WRTCIPCallCommand ipCallCommand) {
        if (wrtcListener != null) {
            LogProxy.d(TAG, ipCallCommand + "");
            String senderId = ipCallCommand.getSenderId();
            int senderSource = ipCallCommand.getSenderSource();
            String receiverId = ipCallCommand.getToId();
            int receiverSource = ipCallCommand.getToSource();
            int duration = ipCallCommand.duration;
            // Status mapping as in insertLocalMessage: msg_status 6 or less is kept, a higher one
            // becomes 0 when the duration is 0 and 3 otherwise, so msg_status 9 with duration 42
            // is stored as 3.
            int statusCode = ipCallCommand.msg_status <= 6
                    ? ipCallCommand.msg_status : duration == 0 ? 0 : 3;

            WRTCCallInfo info = new WRTCCallInfo();
            info.setCallType(3);
            info.setMix(ipCallCommand.isMixed);
            info.setInitiator(ipCallCommand.isInitiator);
            info.setSenderId(senderId);
            info.setSenderSource(senderSource);
            info.setReceiverId(receiverId);
            info.setReceiverSource(receiverSource);
            info.setDuration(duration);
            info.setStatusCode(statusCode);
            wrtcListener.insertLocalMessage(info);
        }
    }

    /**
     * 插入本地音视频通话消息
     *
     * @param wrtcState
     */
    private void insertLocalMessage(State wrtcState) {
        if (wrtcListener != null) {
            WRTCCallCommand wrtcCallCommand = wrtcState.callCommand;

            int duration = wrtcState.durationInSeconds;
            // Status 6 or less is stored as is; a higher status becomes 0 without talk time and 3
            // with it, so status 9 with 0 seconds stores 0 and status 9 with 42 seconds stores 3.
            int statusCode = wrtcState.status <= 6
                    ? wrtcState.status : duration == 0 ? 0 : 3;
            boolean isInitiator = wrtcState.isInitiator;
            String senderId = wrtcCallCommand.getSenderId();
            int senderSource = wrtcCallCommand.getSenderSource();
            String receiverId = wrtcCallCommand.getToId();
            int receiverSource = wrtcCallCommand.getToSource();

            WRTCCallInfo info = new WRTCCallInfo();
            info.setCallType(wrtcState.currentCallType);
            info.setInitiator(wrtcState.isInitiator);
            info.setMix(wrtcCallCommand.isMixed);
            info.setSenderId(senderId);
            info.setSenderSource(senderSource);
            info.setReceiverId(receiverId);
            info.setReceiverSource(receiverSource);
            info.setDuration(duration);
            info.setStatusCode(statusCode);
            wrtcListener.insertLocalMessage(info);
        }
    }

    /**
     * Runs on the looper given in initState, so the counter, subscriber callbacks and the
     * disconnect handling all happen on the main thread.
     */
    private class TimeCountHandler extends Handler {
        TimeCountHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick counts one second and schedules the next after 1000 ms, so the timer runs
            // until notifyWRTCFinalState removes the message.
            if (msg.what == CHAT_TIME_COUNT) {
                chatTimeInSeconds++;
                sendMessageDelayed(obtainMessage(CHAT_TIME_COUNT), 1000);
                if (mStateSubscriber != null) {
                    mStateSubscriber.onChatTimeChanged(chatTimeInSeconds);
                }
            } else if (msg.what == SHOW_REMOTE_RENDERER) {
                // Reached when the first frame has not arrived within the 1000 ms delay set by
                // onCallConnected; onVideoFirstFrameRendered removes this message if the frame
                // comes first.
                if (mCurrentState != null) {
                    if (mStateSubscriber != null) {
                        mStateSubscriber.onVideoConnected();
                    }
                }
            } else if (msg.what == DISCONNECT) {
                // Fires 22000 ms after the last status 1000 from onRoomStatus; the call ends
                // through finishCall with a no-network message.
                if (mCurrentState != null) {
                    mCurrentState.errorMessage = WRTCEnvi.appContext.getString(R.string.toast_chat_no_netwrok);
                    finishCall();
                }
            }
        }
    }

    /**
     * Takes queued call commands one at a time, so a second incoming call is judged against the
     * state left by the first.
     */
    private class CallCommandDispatcher extends Thread {
        private volatile boolean isQuit = false;
        private volatile boolean joinFinished = false;

        CallCommandDispatcher() {
            super("CallCommandDispatcher");
        }

        @Override
        public void run() {
            super.run();
            while (true) {
                try {
                    // take blocks until a command arrives; an interrupt lands in the catch below
                    // and, with isQuit false, the loop continues.
                    final WRTCCallCommand callCommand = mBlockingQueue.take();
                    LogProxy.d(TAG, callCommand.toString());
                    // IP call commands are only recorded as local messages and never start a call.
                    if (callCommand instanceof WRTCIPCallCommand) {
                        onReceivedIPCall((WRTCIPCallCommand) callCommand);
                        continue;
                    }

                    // When idle, the command is treated as an incoming call: the room is reset and
                    // joined as non-initiator (false), and the call state is created only after
                    // the join succeeds.
                    if (mCurrentState == null) {
                        // Reset before the join so the wait below can tell whether either callback
                        // has already run.
                        joinFinished = false;
                        WRTCManager.this.resetRoomWith(callCommand.roomId);
                        Map<String, String> extendMap = new HashMap<>();
                        extendMap.put("fromId", callCommand.getSenderId());
                        extendMap.put("fromSource", String.valueOf(callCommand.getSenderSource()));
                        extendMap.put("toId", callCommand.getToId());
                        extendMap.put("toSource", String.valueOf(callCommand.getToSource()));
                        extendMap.put("bs_para", callCommand.extend);
                        // Unlike joinToRoom, these parameters carry no pid, voipType or mixed
                        // flag.
                        WRTCContext.getInstance().joinToRoom(false, new OnEnterRoomCallback() {
                            @Override
                            public void onConnectedRoom() {
                                // The state is created only once the room is joined, so until then
                                // mCurrentState stays null and a second incoming command would
                                // also be treated as new.
                                getInstance().initState(callCommand);
                                requestAudioFocus();
                                Intent intent = new Intent(WRTCEnvi.appContext, WRTCRoomActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // In the foreground the room screen opens directly; otherwise a
                                // high-priority call notification with a full-screen intent is
                                // shown.
                                if (WRTCEnvi.appIsForeground()) {
                                    WRTCEnvi.appContext.startActivity(intent);
                                } else {
                                    showCalledNotification(callCommand);
                                }

                                //通知引跳被叫端正在准备进入通话页面
                                if (callCommand.isMixed && wrtcListener != null) {
                                    // For mixed calls, tells the other side that this callee is
                                    // entering the call screen (running mode 1); the receiving
                                    // manager's updateCallState sets calleeShownInvitingActivity
                                    // for a matching room.
                                    WRTCRunningModeCommand eventCommand = new WRTCRunningModeCommand();
                                    eventCommand.runningMode = 1;
                                    eventCommand.extend = callCommand.extend;
                                    eventCommand.roomId = callCommand.roomId;
                                    eventCommand.otherId = callCommand.toId;
                                    eventCommand.otherSource = callCommand.toSource;
                                    eventCommand.senderId = callCommand.senderId;
                                    eventCommand.senderSource = callCommand.senderSource;
                                    eventCommand.isInitiator = callCommand.isInitiator;
                                    wrtcListener.sendEventCommand(eventCommand);
                                }
                                // Both callbacks set the flag and notify while holding the
                                // manager's monitor, which the dispatcher holds while checking the
                                // flag before waiting, so a signal cannot be missed.
                                synchronized (WRTCManager.this) {
                                    joinFinished = true;
                                    WRTCManager.this.notifyAll();
                                }
                            }

                            @Override
                            public void onJoinToRoomError(int errorCode, String message) {
                                // A failed join leaves mCurrentState untouched; a separate state
                                // with status 0 and the engine's error code is only recorded as a
                                // local message and a call-state update.
                                com.dortefen.android.wrtckit.model.State wrtcState = new com.dortefen.android.wrtckit.model.State(callCommand.callType);
                                wrtcState.callCommand = callCommand;
                                wrtcState.isInitiator = false;
                                wrtcState.isSelfAction = false;
                                wrtcState.status = 0;
                                wrtcState.statusCode = errorCode;
                                insertLocalMessage(wrtcState);
                                updateCallState(wrtcState);
                                synchronized (WRTCManager.this) {
                                    joinFinished = true;
                                    WRTCManager.this.notifyAll();
                                }
                            }
                        }, extendMap);
                        synchronized (WRTCManager.this) {
                            // Unless a join callback above has already finished, blocks this
                            // thread until one of them calls notifyAll, or for at most 30000 ms.
                            // No later command is taken from the queue before then, so incoming
                            // calls are handled strictly one after another.
                            if (!joinFinished) {
                                WRTCManager.this.wait(30 * 1000);
                            }
                        }
                    } else {
                        // A command for the room already in progress is ignored; a different room
                        // is answered with busy and recorded as a missed call.
                        if (!TextUtils.equals(mCurrentState.callCommand.roomId, callCommand.roomId)) {
                            Map<String, String> extendMap = new HashMap<>();
                            extendMap.put("fromId", callCommand.getSenderId());
                            extendMap.put("fromSource", String.valueOf(callCommand.getSenderSource()));
                            extendMap.put("toId", callCommand.getToId());
                            extendMap.put("toSource", String.valueOf(callCommand.getToSource()));
                            busy(callCommand.roomId, extendMap);

                            com.dortefen.android.wrtckit.model.State wrtcState = new com.dortefen.android.wrtckit.model.State(callCommand.callType);
                            wrtcState.callCommand = callCommand;
                            wrtcState.isInitiator = false;
                            wrtcState.isSelfAction = false;
                            // Recorded as status 5 with code 208, the same code onRoomStatus
                            // treats as busy from the other side.
                            wrtcState.status = 5;
                            wrtcState.statusCode = 208;
                            insertLocalMessage(wrtcState);
                            updateCallState(wrtcState);
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Only a set isQuit ends the thread; otherwise the loop continues with the
                    // next command.
                    if (isQuit) {
                        return;
                    }
                }
            }
        }

        private void showCalledNotification(WRTCCallCommand command) {
            Intent intent = new Intent(WRTCEnvi.appContext, WRTCRoomActivity.class);
            // The intent carries no call data, so the room activity relies on the manager's
            // mCurrentState when opened.
            PendingIntent p = PendingIntent.getActivity(WRTCEnvi.appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager notificationManager = (NotificationManager) WRTCEnvi.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = "wchat_message";
            // Notification channels exist only from Android O; creating an existing channel again
            // does not change it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId, "微聊消息", NotificationManager.IMPORTANCE_HIGH);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }

            // The id comes from sender and callee ids and sources, such as "a"+1+"b"+2 hashing
            // "a1b2", so a repeated call between the same parties replaces its earlier
            // notification.
            int key = (command.senderId + command.senderSource + command.toId + command.toSource).hashCode();
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(WRTCEnvi.appContext, channelId)
                    .setSmallIcon(R.drawable.wrtc_ic_to_phone_normal)
                    .setContentTitle("微聊来电")
                    .setContentText(command.getSenderName() + "正在呼叫您")
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_CALL)
                    .setContentIntent(p)
                    .setFullScreenIntent(p, true);
            if (notificationManager != null) {
                notificationManager.notify(key, mBuilder.build());
            }
        }
    }

    /**
     * Order matters: the environment and context are set first, then the server URL and status
     * callback, and only then the user info, so mServerURL, mAppId and mClientType must be set
     * beforehand.
     */
    private void wrtcInit(Context appContext, String appToken, String appId, int source, String userId) {
        WRTCEnvi.initialize(appContext);
        WRTCContext.setContext(appContext);
        // 设置服务器地址
        WRTCContext.setWRTCServeURL(mServerURL);
        // 获取状态回调
        WRTCContext.getInstance().setWRTCCallback(new WRTCContextStatusCallback());
        // Keys are filled from the arguments as shown; "rtc_appid" is the fixed "1".
        Map<String, String> initMap = new HashMap<>();
        initMap.put("im_appid", mAppId);
        initMap.put("client_type", mClientType);
        initMap.put("im_token", appToken);
        initMap.put("userid", appId);
        initMap.put("source", String.valueOf(source));
        initMap.put("deviceid", userId);
        initMap.put("rtc_appid", "1");
        // 初始化用户信息
        WRTCContext.initWithUserInfo(initMap);
    }

    /**
     * Receives engine events, moves mCurrentState between statuses and forwards changes to the
     * subscriber and the timer handler.
     */
    private class WRTCContextStatusCallback implements WRTCContext.WRTCStatusCallback {

        @Override
        public void onCallConnected(WRTCUtils.CALL_STATE callState) {
            LogProxy.i(TAG, "call_state=" + callState);
            // Only the communication state and the ringtone state are acted on; other call states
            // are just logged.
            if (callState == WRTCUtils.CALL_STATE.WRTC_CALL_STATE_COMMUNICATION) {
                if (mCurrentState != null) {
                    // The switch to connected (9) happens only from status 8, so a repeated
                    // communication event does not restart the timer.
                    if (mCurrentState.status == 8) {
                        mCurrentState.status = 9;

                        // Removing before sending ensures a single running timer chain starts from
                        // 0 s.
                        mTimeCountHandler.removeMessages(CHAT_TIME_COUNT);
                        mTimeCountHandler.sendEmptyMessage(CHAT_TIME_COUNT);
                        // connectMsg comes from onRoomStatus: 101 sets 1, 102 sets 2, 104 sets 3;
                        // without any of these the connection is only logged.
                        switch (mCurrentState.connectMsg) {
                            case 1:
                                if (mStateSubscriber != null) {
                                    if (mCurrentState.currentCallType == 2) {
                                        // For video the subscriber is told after 1000 ms or on the
                                        // first rendered frame, whichever comes first.
                                        mTimeCountHandler.sendEmptyMessageDelayed(SHOW_REMOTE_RENDERER, 1000);
                                    } else if (mCurrentState.currentCallType == 1) {
                                        mStateSubscriber.onAudioConnected();
                                    }
                                }
                                break;
                            case 2:
                                if (mStateSubscriber != null) {
                                    mTimeCountHandler.sendEmptyMessageDelayed(SHOW_REMOTE_RENDERER, 1000);
                                }
                                break;
                            // Here the remote side has turned video off, and case 104 in
                            // onRoomStatus has already changed the call type to audio when it was
                            // video.
                            case 3:// 远端视频关闭
                                if (mCurrentState.currentCallType == 1) {
                                    if (mStateSubscriber != null) {
                                        mStateSubscriber.onAudioConnected();
                                    }
                                }

                                break;
                            default:
                                LogProxy.e(TAG, "P2P连接成功，但是没有收到信令回调！");
                                break;
                        }
                    }
                }
            } else if (callState == WRTCUtils.CALL_STATE.WRTC_CALL_STATE_RINGTONE) {
                // Ringing is recorded in the state and forwarded so the IP call screen can show
                // it.
                if (mCurrentState != null) {
                    mCurrentState.isIPCallRinging = true;
                    if (mStateSubscriber != null) {
                        mStateSubscriber.onIPCallRingtone();
                    }
                }
            }
        }

        @Override
        public void onReceivedServerInfoMessage(String message) {
            ToastUtil.showToast(message);
        }

        @Override
        public void didChangeVideoSize(SurfaceViewRenderer viewRenderer, int width, int height) {

        }

        @Override
        public void onRoomStatus(int status, String message) {
            LogProxy.e(TAG, "status=" + status + ",message=" + message);
            // Holds the manager's monitor, the same one finishCall, hangup and
            // notifyWRTCFinalState use, so a status ending the call does not interleave with a
            // local hang-up.
            synchronized (WRTCManager.this) {
            if (mCurrentState != null) {
                // Every status, including the informational ones, overwrites statusCode, so the
                // last status received is the code reported when the call ends.
                mCurrentState.statusCode = status;
                switch (status) {
                    case 101:
                        mCurrentState.connectMsg = 1;
                        break;
                    case 102:
                        mCurrentState.connectMsg = 2;
                        break;
                    case 103:
                        mCurrentState.status = 10;
                        mCurrentState.errorMessage = "通话取消";
                        // Status 103 ends the call with status 10 but stores no local message.
                        notifyWRTCFinalState(false);
                        break;
                    case 104:
                        // Records that remote video is off and, if the call was video, turns it
                        // into audio and notifies the subscriber as a remote switch.
                        mCurrentState.connectMsg = 3;
                        //根据通话类型设置通话状态
                        if (mCurrentState.currentCallType == 2) {
                            mCurrentState.isSelfAction = false;
                            mCurrentState.currentCallType = 1;
                            if (mStateSubscriber != null) {
                                mStateSubscriber.onVideoInvitingSwitchToAudioConnectedRemote();
                            }
                        }
                        break;
                    // Switches a video call to audio; status 9 reports a connected switch, any
                    // earlier status an inviting switch.
                    case 1001:
                        if (mCurrentState.currentCallType == 2) {
                            mCurrentState.isSelfAction = false;
                            mCurrentState.currentCallType = 1;
                            if (mStateSubscriber != null) {
                                if (mCurrentState.status == 9) {
                                    mStateSubscriber.onVideoConnectedSwitchToAudioConnectedRemote();
                                } else {
                                    mStateSubscriber.onVideoInvitingSwitchToAudioInvitingRemote();
                                }
                            }
                        }
                        break;
                    case 1000:
                        // Each 1000 restarts a 22000 ms countdown; if no call ending clears it,
                        // DISCONNECT ends the call.
                        mTimeCountHandler.removeMessages(DISCONNECT);
                        mTimeCountHandler.sendEmptyMessageDelayed(DISCONNECT, 22000);
                        break;
                    case 208:
                        mCurrentState.status = 5;
                        mCurrentState.isSelfAction = false;
                        notifyWRTCFinalState();
                        break;
                    case 2001:
                    case 2002:
                        mCurrentState.isSelfAction = false;
                        mCurrentState.status = 3;
                        notifyWRTCFinalState();
                        break;
                    // These four cases act only for the role opposite to the one that sends the
                    // code locally (see hangup, refuse and cancel), so an echo of this side's own
                    // action does nothing.
                    case 203:
                        if (!mCurrentState.isInitiator) {
                            mCurrentState.isSelfAction = false;
                            mCurrentState.status = 3;
                            notifyWRTCFinalState();
                        }
                        break;
                    case 204:
                        if (mCurrentState.isInitiator) {
                            mCurrentState.isSelfAction = false;
                            mCurrentState.status = 3;
                            notifyWRTCFinalState();
                        }
                        break;
                    case 202:
                        if (mCurrentState.isInitiator) {
                            mCurrentState.isSelfAction = false;
                            mCurrentState.status = 1;
                            notifyWRTCFinalState();
                        }
                        break;
                    case 201:
                        if (!mCurrentState.isInitiator) {
                            mCurrentState.isSelfAction = false;
                            mCurrentState.status = 0;
                            // The local message is skipped when WRTCCallCommand.isMixed reports
                            // the message as mixed.
                            notifyWRTCFinalState(!WRTCCallCommand.isMixed(message));
                        }
                        break;
                    case 207:
                        mCurrentState.status = 2;
                        notifyWRTCFinalState();
                        break;
                    case 209:
                    case 210:
                        mCurrentState.errorMessage = "通话异常，通话取消";
                        mCurrentState.status = 10;
                        notifyWRTCFinalState();
                        break;
                    // Ends the call from this side as the local role requires: the initiator
                    // cancels with status 0, the callee hangs up with status 3, both with a
                    // no-permission message.
                    case 2004:
                        if (mCurrentState.isInitiator) {
                            WRTCContext.getInstance().cancel(null);

                            mCurrentState.status = 0;
                        } else {
                            WRTCContext.getInstance().hangup(null);
                            mCurrentState.status = 3;
                        }
                        mCurrentState.isSelfAction = true;
                        mCurrentState.errorMessage = WRTCEnvi.appContext.getString(R.string.toast_chat_no_permission);
                        notifyWRTCFinalState();
                        break;
                    // 205 and 206 both end with status 10; they differ only in whether the message
                    // blames this side or the other side, depending on the role.
                    case 205:
                        if (mCurrentState.isInitiator) {
                            mCurrentState.errorMessage = "通话异常，通话取消";
                            mCurrentState.status = 10;
                        } else {
                            mCurrentState.errorMessage = "对方通话异常，通话取消";
                            mCurrentState.status = 10;
                        }

                        notifyWRTCFinalState();
                        break;
                    case 206:
                        if (mCurrentState.isInitiator) {
                            mCurrentState.errorMessage = "对方通话异常，通话取消";
                            mCurrentState.status = 10;
                        } else {
                            mCurrentState.errorMessage = "通话异常，通话取消";
                            mCurrentState.status = 10;
                        }

                        notifyWRTCFinalState();
                        break;
                }
            }
            }
        }

        @Override
        public void onAudioModeStatus(int audioStatus) {
            // Engine codes 3001 to 3003 map to modes 1 to 3 and any other code to 0; the
            // subscriber is told even without a call, and the state keeps the mode.
            int audioMode = 0;
            switch (audioStatus) {
                case 3001:
                    audioMode = 1;
                    break;
                case 3002:
                    audioMode = 2;
                    break;
                case 3003:
                    audioMode = 3;
                    break;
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
                // 4001 maps to 0 and 4002 to 1; any other code keeps the previous value but is
                // still reported to the subscriber.
                switch (networkStatus) {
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
        public void onVideoFirstFrameRendered() {
            if (mTimeCountHandler != null) {
                // Acts only while the delayed video message is pending, so the subscriber hears
                // onVideoConnected once, from here or from the handler.
                if (mTimeCountHandler.hasMessages(SHOW_REMOTE_RENDERER)) {
                    mTimeCountHandler.removeMessages(SHOW_REMOTE_RENDERER);
                    if (mCurrentState != null) {
                        if (mStateSubscriber != null) {
                            mStateSubscriber.onVideoConnected();
                        }
                    }
                }
            }
        }

        @Override
        public void onReceivedTransmitMessage(String message) {
            ToastUtil.showToast(message);
        }
    }

    private void resetRoomWith(String roomId) {
        WRTCContext.getInstance().resetRoomWith(roomId);
    }

    private void requestAudioFocus() {
        AudioManager audioManager = (AudioManager) WRTCEnvi.appContext.
                getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Requests permanent focus on the music stream without a listener; the result is not
            // checked.
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    public int getChattingType() {
        // Returns -1 when no call is running, otherwise the current call type (1 audio, 2 video, 3
        // IP call as set in this class).
        return mCurrentState != null ? mCurrentState.currentCallType : -1;
    }

    /**
     * Callbacks for the screen showing the call; after onFinishedWithState the manager drops the
     * subscriber, so a new call needs a new registration.
     */
    public interface StateSubscriber {
        void onJoinedToRoom();

        void onChatTimeChanged(int chatTimeInSeconds);

        void onFinishedWithState(State wrtcState);

        void onAudioModeChanged(int audioMode);

        void onAudioConnected();

        void onCameraSwitch(boolean rearCamera);

        void onVideoConnected();

        void onCalleeNoPhoneNumber();

        void onNetworkStats(int statusCode);

        void onSwitchUI();

        void onIPCallRingtone();

        void onVideoConnectedSwitchToAudioConnectedLocal();

        void onVideoConnectedSwitchToAudioConnectedRemote();

        void onVideoInvitingSwitchToAudioInvitingLocal();

        void onVideoInvitingSwitchToAudioConnectedRemote();

        void onVideoInvitingSwitchToAudioInvitingRemote();
    }
}
