/*
 * Drives one one-to-one audio/video call through the WRTC library and turns its callbacks into an
 * AiState reported to a single bound AiStateSubscriber. The expected order is initialize, then
 * bindStateSubscriber, then joinRoom, because initialize calls release, which clears the
 * subscriber. Library callbacks move the status from inviting to connecting to connected and start
 * a main-looper timer that counts talk seconds. Every ending path, whether a room code, a join
 * failure or a local hangup, cancel or refuse, goes through notifyWRTCFinalState, which reports
 * the state and resets the shared fields, so later calls and callbacks return early.
 */
package com.dortefen.jobb.information.interview.wrtc;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.jobb.information.interfaces.ZpBAiVideoProxy;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wsrtc.api.OnJoinRoomCallback;
import com.dortefen.wsrtc.api.WRTCConfiguration;
import com.dortefen.wsrtc.api.WRTCContext;
import com.dortefen.wsrtc.api.WRTCStatusCallback;
import com.dortefen.wsrtc.api.WRTCSurfaceView;
import com.dortefen.wsrtc.util.Constants;
import com.dortefen.wsrtc.util.UrlUtils;

import org.json.JSONObject;

/**
 * 音视频管理类
 */
public class AiWRTCManager extends WRTCStatusCallback {
    private static final String TAG = "AiWRTCManager";
    /**
     * Null before initialize and after each release; most methods and callbacks test it to tell
     * whether a call is live.
     */
    private AiState mCurrentState;
    private static final int CHAT_TIME_COUNT = 1;
    private static final int SHOW_REMOTE_RENDERER = 2;
    private static final int DISCONNECT = 3;
    /**
     * Talk seconds since the call connected, raised by the timer handler and reset to 0 by
     * release.
     */
    private int chatTimeInSeconds = 0;
    /**
     * Bound to the main looper, so timer ticks and the delayed disconnect reach the subscriber on
     * the main thread.
     */
    private TimeCountHandler mTimeCountHandler;
    private AiStateSubscriber mStateSubscriber;
    private Runnable frameRenderedCallback;
    /**
     * Filled by initialize and completed by joinRoom, which adds the room-specific fields before
     * create.
     */
    private WRTCConfiguration.Builder configBuilder;

    /**
     * Lazy-holder singleton: the instance is built on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final AiWRTCManager INSTANCE = new AiWRTCManager();
    }

    public static AiWRTCManager getInstance() {
        return AiWRTCManager.SingletonHolder.INSTANCE;
    }

    /**
     * Starts a fresh call: release drops any earlier subscriber, timer and library callback, then
     * a new AiState begins as STATUS_INVITING and the builder gets the user and device fields. The
     * library environment is picked from the proxy's test flag.
     */
    public void initialize(String imAppId, String clientType, String imToken, String user, String source, String androidId, String cateId) {
        release();
        mCurrentState = new AiState();
        mCurrentState.setStatus(AiState.STATUS_INVITING);
        configBuilder = new WRTCConfiguration.Builder();
        configBuilder.setBiz("1v1");
        configBuilder.setCateId(cateId);
        configBuilder.setImAppId(imAppId);
        configBuilder.setClientType(clientType);
        configBuilder.setImToken(imToken);
        configBuilder.setUserId(user);
        configBuilder.setSource(source);
        configBuilder.setDeviceId(androidId);
        configBuilder.setRtcAppId("1");
        //重置通话时间计时器
        if (mTimeCountHandler != null) {
            mTimeCountHandler.removeCallbacksAndMessages(null);
        }
        mTimeCountHandler = new TimeCountHandler(Looper.getMainLooper());
        //设置环境
        WRTCContext.getInstance().setContext(ServiceProvider.getApplication());
        ZpBAiVideoProxy proxy = ServiceProvider.getService(ZpBAiVideoProxy.class);
        boolean isTest = proxy.isTestEnvironment();
        if (isTest) {
            WRTCContext.getInstance().setEnv(UrlUtils.ENV.INTEG);
        } else {
            WRTCContext.getInstance().setEnv(UrlUtils.ENV.ONLINE);
        }
    }

    public void bindStateSubscriber(AiStateSubscriber subscriber) {
        mStateSubscriber = subscriber;
    }

    /**
     * Clears only the same instance, so a screen that unbinds late cannot detach a newer
     * subscriber.
     */
    public void unbindStateSubscriber(AiStateSubscriber subscriber) {
        if (mStateSubscriber != null && mStateSubscriber == subscriber) {
            mStateSubscriber = null;
        }
    }

    @Override
    public void onCallConnected(Constants.CALL_STATE state) {
        Logger.d(TAG, "onCallConnected: " + state);
        // Only the communication state counts, and only from STATUS_CONNECTING, so a repeated
        // callback does not restart the timer.
        if (state == Constants.CALL_STATE.WRTC_CALL_STATE_COMMUNICATION) {
            if (mCurrentState == null) {
                return;
            }
            if (mCurrentState.getStatus() == AiState.STATUS_CONNECTING) {
                mCurrentState.setStatus(AiState.STATUS_CONNECTED);
                // Removing before sending keeps a single one-second tick chain;
                // SHOW_REMOTE_RENDERER is queued behind the first tick.
                mTimeCountHandler.removeMessages(CHAT_TIME_COUNT);
                mTimeCountHandler.sendEmptyMessage(CHAT_TIME_COUNT);
                mTimeCountHandler.sendEmptyMessage(SHOW_REMOTE_RENDERER);
            }
        }
    }

    @Override
    public void onRoomStatus(int code, String msgLog) {
        if (mCurrentState == null) {
            return;
        }
        // Codes not listed leave the state unchanged; each ending code sets a status and reports
        // once through notifyWRTCFinalState.
        switch (code) {
            case 2004:
                // cancel() 已设置取消状态并通知结果
                cancel();
                break;
            case 1000:
                // 22秒后仍未结束则主动结束通话
                mTimeCountHandler.removeMessages(DISCONNECT);
                // Replacing any earlier DISCONNECT means a repeated 1000 code pushes the deadline
                // back instead of stacking timers; when it fires the handler hangs up if connected
                // and cancels otherwise.
                mTimeCountHandler.sendEmptyMessageDelayed(DISCONNECT, 22 * 1000);
                break;
            // Advances only from inviting, so a late code cannot pull a connected call back to
            // connecting.
            case 102:
                if (mCurrentState.getStatus() == AiState.STATUS_INVITING) {
                    mCurrentState.setStatus(AiState.STATUS_CONNECTING);
                }
                break;
            case 202:
                mCurrentState.setStatus(AiState.STATUS_REFUSED);
                mCurrentState.setSelfAction(false);
                notifyWRTCFinalState();
                break;
            case 207:
                mCurrentState.setStatus(AiState.STATUS_INVITING_TIME_OUT);
                notifyWRTCFinalState();
                break;
            case 204:
                mCurrentState.setStatus(AiState.STATUS_HANG_UP);
                mCurrentState.setSelfAction(false);
                notifyWRTCFinalState();
                break;
            case 208:
                mCurrentState.setStatus(AiState.STATUS_BUSY);
                mCurrentState.setSelfAction(false);
                notifyWRTCFinalState();
                break;
            case 2001:
                mCurrentState.setStatus(AiState.STATUS_HANG_UP);
                mCurrentState.setSelfAction(false);
                notifyWRTCFinalState();
                break;
            // These three codes share one outcome and leave isSelfAction as it was.
            case 205:
            case 206:
            case 209:
                mCurrentState.setStatus(AiState.STATUS_UNKNOWN_INTERRUPT);
                notifyWRTCFinalState();
                break;
            case 210:
                mCurrentState.setStatus(AiState.STATUS_JANUS_INTERRUPT);
                notifyWRTCFinalState();
                break;
            default:
                break;
        }
    }

    /**
     * The subscriber gets the AiState object before release nulls the field and clears the
     * subscriber, so at most one final report is made per initialize and the reported object is
     * not changed afterwards.
     */
    private void notifyWRTCFinalState() {
        if (mStateSubscriber != null) {
            mStateSubscriber.onFinishedWithState(mCurrentState);
        }
        release();
    }

    /**
     * 释放操作
     */
    private void release() {
        // Resets every per-call field and detaches the library callback until joinRoom registers
        // it again.
        mStateSubscriber = null;
        mCurrentState = null;
        if (mTimeCountHandler != null) {
            mTimeCountHandler.removeCallbacksAndMessages(null);
        }
        mTimeCountHandler = null;
        chatTimeInSeconds = 0;
        frameRenderedCallback = null;
        WRTCContext.getInstance().setWRTCCallback(null);
    }

    @Override
    public void onNetworkAndFrameRateStats(int client) {
        if (mCurrentState == null) {
            return;
        }
        // 4002 marks low and 4001 normal; any other code still reports the last known network
        // status.
        switch (client) {
            case 4002:
                mCurrentState.setNetworkStatus(AiState.NETWORK_STATUS_LOW);
                break;
            case 4001:
                mCurrentState.setNetworkStatus(AiState.NETWORK_STATUS_NORMAL);
                break;
        }
        if (mCurrentState != null && mStateSubscriber != null) {
            mStateSubscriber.onNetworkStats(mCurrentState.getNetworkStatus());
        }
    }

    public void start(WRTCSurfaceView localView, WRTCSurfaceView remoteView) {
        WRTCContext.getInstance().initVideoRenderer(localView, remoteView);
    }

    /**
     * 加入音视频房间
     */
    public void joinRoom(final AiWRTCConfig config) {
        // Registered here rather than in initialize, so room and connection callbacks arrive only
        // once a join is under way.
        WRTCContext.getInstance().setWRTCCallback(this);

        configBuilder.setBsParam(config.getExtend());
        // Overwrites the cate id set in initialize with the one read from the invitation extend,
        // or "default".
        configBuilder.setCateId(getRootCateId(config.getExtend()));
        configBuilder.setRtcAppId("1");
        WRTCConfiguration configuration = null;
        // If create throws, the error is logged and the join goes ahead with a null configuration.
        try {
            configuration = configBuilder.create();
        } catch (Exception e) {
            Logger.e(TAG, "configuration create error: " + configBuilder.toString(), e);
        }
        WRTCContext.getInstance().joinRoom(true, new OnJoinRoomCallback() {
            @Override
            public void onJoinRoomSuccess(final String room) {
                if (mStateSubscriber != null) {
                    mStateSubscriber.onRequestedRoomInfo(room, config);
                    mStateSubscriber.onJoinedToRoom();
                }
                // The connected check covers onCallConnected arriving before this callback, which
                // must not be downgraded.
                if (mCurrentState != null && mCurrentState.getStatus() != AiState.STATUS_CONNECTED) {
                    mCurrentState.setStatus(AiState.STATUS_CONNECTING);
                }
                Logger.d(TAG, "joinSuccess: " + room);
            }

            @Override
            public void onJoinRoomFail(int code, String message) {
                // No state means the call already ended, so a late failure is ignored.
                if (mCurrentState == null) {
                    return;
                }
                mCurrentState.setStatus(AiState.STATUS_FAILED);
                mCurrentState.setStatusCode(code);
                mCurrentState.setErrorMessage(message);
                notifyWRTCFinalState();
                Logger.d(TAG, "joinFailed: " + message);
            }
        }, configuration);
    }

    /**
     * The library call is inside the try, so if it throws the error is logged and no final state
     * is reported.
     */
    public void hangup() {
        try {
            if (mCurrentState != null) {
                WRTCContext.getInstance().hangup(null);
                mCurrentState.setStatus(AiState.STATUS_HANG_UP);
                mCurrentState.setStatusCode(203);
                mCurrentState.setSelfAction(true);
                notifyWRTCFinalState();
            }
        } catch (Exception e) {
            Logger.e(TAG, "#hangup error", e);
        }
    }

    /**
     * Tells the library, records status, code and self action, then reports and releases; without
     * a live state it does nothing.
     */
    public void cancel() {
        if (mCurrentState != null) {
            WRTCContext.getInstance().cancel(null);
            mCurrentState.setStatus(AiState.STATUS_CANCELED);
            mCurrentState.setStatusCode(201);
            mCurrentState.setSelfAction(true);
            notifyWRTCFinalState();
        }
    }

    public void resume() {
        if (mCurrentState != null) {
            WRTCContext.getInstance().onResume();
        }
    }

    /**
     * 变更渲染View
     *
     * @param localView  本地视频显示画布
     * @param remoteView 远端视频显示画布
     */
    public void changeRender(WRTCSurfaceView localView, WRTCSurfaceView remoteView) {
        WRTCContext.getInstance().changeRender(localView, remoteView);
    }

    public void pause() {
        if (mCurrentState != null) {
            WRTCContext.getInstance().onPause();
        }
    }

    public void refuse() {
        if (mCurrentState != null) {
            WRTCContext.getInstance().refuse(null);
            mCurrentState.setStatus(AiState.STATUS_REFUSED);
            mCurrentState.setStatusCode(202);
            mCurrentState.setSelfAction(true);
            notifyWRTCFinalState();
        }
    }

    /**
     * With no live state this falls through to hangup, which then does nothing.
     */
    public void finishCall() {
        // 如果在邀约中，取消邀约，否则结束通信
        if (mCurrentState != null
                && (mCurrentState.getStatus() == AiState.STATUS_INVITING || mCurrentState.getStatus() == AiState.STATUS_CONNECTING)) {
            cancel();
        } else {
            hangup();
        }
    }

    /**
     * Inner class, so it reads and updates the manager's fields directly; isFinished is always
     * false, so its messages are dropped only once the handler itself is collected.
     */
    private class TimeCountHandler extends AiHandler {

        TimeCountHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick schedules the next before notifying: the first tick sent on connect
            // reports 1 at once, the next reports 2 about a second later, and so on until release
            // removes the messages.
            if (msg.what == CHAT_TIME_COUNT) {
                chatTimeInSeconds++;
                sendMessageDelayed(obtainMessage(CHAT_TIME_COUNT), 1000);
                if (mStateSubscriber != null) {
                    mStateSubscriber.onChatTimeChanged(chatTimeInSeconds);
                }
            } else if (msg.what == SHOW_REMOTE_RENDERER) {
                if (mStateSubscriber != null) {
                    mStateSubscriber.onVideoConnected();
                }
            } else if (msg.what == DISCONNECT) {
                if (mCurrentState != null && mCurrentState.getStatus() == AiState.STATUS_CONNECTED) {
                    hangup();
                } else {
                    cancel();
                }
            }
        }

        @Override
        public boolean isFinished() {
            return false;
        }
    }

    /**
     * Reads invitation.rootcateid from the JSON extend; null or empty input, a parse error, a
     * missing invitation object or an empty id all give "default". For example
     * {"invitation":{"rootcateid":"9"}} gives "9".
     */
    private String getRootCateId(String remoteExtend) {
        if (remoteExtend == null || remoteExtend.isEmpty()) {
            return "default";
        }
        String rootCateId = null;
        try {
            JSONObject rootObject = new JSONObject(remoteExtend);
            JSONObject invitationObject = rootObject.optJSONObject("invitation");
            if (invitationObject != null) {
                rootCateId = invitationObject.optString("rootcateid");
            }
        } catch (Exception e) {
            Logger.e(TAG, e.toString());
        }
        if (TextUtils.isEmpty(rootCateId)) {
            return "default";
        }
        return rootCateId;
    }

    /**
     * Caps height at 1920 while keeping the screen's aspect ratio: a 1080x2340 screen has ratio
     * about 0.4615, so height becomes 1920 and width (int)(1920*0.4615) = 886. Screens up to 1920
     * high keep their size, apart from float truncation of the width.
     */
    public void fitVideoResolution() {
        int width = ScreenUtils.getScreenWidth(ServiceProvider.getApplication());
        int height = ScreenUtils.getScreenHeight(ServiceProvider.getApplication());
        float ratio = (float) width / height;
        if (height > 1920) {
            height = 1920;
        }
        width = (int) (height * ratio);
        WRTCContext.getInstance().setVideoResolution(width, height);

    }

    public void sendSEIData(String data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // getBytes encodes with the platform default charset.
        WRTCContext.getInstance().sendSEIData(data.getBytes(), 1);
    }

    @Override
    public void onVideoFirstFrameRendered() {
        super.onVideoFirstFrameRendered();
        if (frameRenderedCallback != null) {
            frameRenderedCallback.run();
        }
    }

    /**
     * 是否需要视频,
     * @param isNeed 是否需要视频
     */
    public void initVideoEnable(boolean isNeed) {
        // Like resume and pause, forwarded only while a call is live.
        if (mCurrentState != null) {
            WRTCContext.getInstance().initVideoEnable(isNeed);
        }
    }

    public void bindFirstFrameRenderListener(Runnable runnable) {
        this.frameRenderedCallback = runnable;
    }

    public void unbindFirstFrameRenderListener() {
        this.frameRenderedCallback = null;
    }
}
