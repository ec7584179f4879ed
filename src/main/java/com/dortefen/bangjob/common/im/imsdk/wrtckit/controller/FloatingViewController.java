/*
 * Shows a call overlay window for the call that WRTCHelper currently holds, and reacts to that
 * call's state callbacks until it ends. show() reads the current State. With no state it clears.
 * Otherwise it registers a screen on/off receiver and subscribes itself to the helper. It then
 * inflates a video or audio layout by call type and adds it to the WindowManager. Later callbacks
 * do three things: swap the video window for the audio one, update the timer text, and show
 * toasts. Ending, error and UI-switch callbacks all tear the overlay down through
 * removePoppedViewAndClear. Touches drag the window and snap it to the nearer side on release, and
 * a plain tap asks the helper to switch UI.
 */
package com.dortefen.bangjob.common.im.imsdk.wrtckit.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dortefen.android.wrtckit.controller.StateSubscriber;
import com.dortefen.android.wrtckit.model.State;
import com.dortefen.android.wrtckit.util.WRTCEnvi;
import com.dortefen.android.wrtckit.util.WRTCNetworkUtil;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.helper.WRTCHelper;
import com.dortefen.bangjob.common.im.imsdk.wrtckit.WRTCRoomActivity;
import com.dortefen.bangjob.common.im.imsdk.wrtckit.view.AudioConnectedFragment;
import com.dortefen.bangjob.common.im.imsdk.wrtckit.view.PercentFrameLayout;
import com.dortefen.bangjob.common.im.imsdk.wrtckit.view.VideoConnectedFragment;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.framework.utils.PermissionsManager;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.wsrtc.api.WRTCSurfaceView;

import rx.Subscription;

/**
 * Acts as the helper's state subscriber and as both the touch and click listener of the overlay
 * root view.
 */
public final class FloatingViewController implements StateSubscriber, View.OnTouchListener, View.OnClickListener {

    private Context                       mContext;
    private WindowManager                 mWindowManager;
    private FrameLayout                   mWholeView;
    private TextView                      chatTimeText;
    private WRTCSurfaceView               localRender;
    private WRTCSurfaceView               remoteRender;
    /**
     * Threshold in pixels compared against the squared length of one move step, not the distance.
     * For example, if dp2px(3) gives 6, a step of (2, 2) squares to 8 and counts as a drag.
     */
    private int                           mTouchGap       = ScreenUtils.dp2px(3);
    /**
     * Raw screen coordinates of the previous touch event; onTouch treats a value of zero as "no
     * DOWN seen yet".
     */
    private float                         lastX;
    private float                         lastY;
    /**
     * Set once any single move step passes mTouchGap, and cleared on UP or CANCEL after the window
     * snaps to a side.
     */
    private boolean                       hasDragged;
    /**
     * Pauses the helper while the screen is off and resumes it when the screen turns on. It is
     * registered in show() and unregistered only when teardown finds a view to remove.
     */
    private BroadcastReceiver             mScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                WRTCHelper.getInstance().pause();
            } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                WRTCHelper.getInstance().resume();
            }
        }
    };
    /**
     * RxBus subscription for wifi status events, created at the end of show() and unsubscribed in
     * removePoppedViewAndClear.
     */
    private                       Subscription            mWifiStatusListener = null;
    /**
     * Only caches the window manager; nothing is displayed until show() runs.
     */
    public FloatingViewController(Context context) {
        mContext = context;
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    public void show() {
        State state = WRTCHelper.getInstance().getCurrentState();
        // A null state means there is no call to float, so any leftover overlay and subscriptions
        // are cleared instead.
        if (state == null) {
            removePoppedViewAndClear();
        } else {
            IntentFilter screenOffFilter = new IntentFilter();
            screenOffFilter.addAction(Intent.ACTION_SCREEN_OFF);
            screenOffFilter.addAction(Intent.ACTION_SCREEN_ON);
            // The receiver gets broadcasts only from senders holding the permission supplied by
            // PermissionsManager.
            mContext.registerReceiver(mScreenReceiver, screenOffFilter, PermissionsManager.getSignaturePermission(), null);
            // From here on, the callbacks below are delivered to this controller.
            WRTCHelper.getInstance().setWRTCStateSubscriber(this);
            int type;
            // The overlay window type depends on the API level, because apps can no longer use the
            // older overlay types from Android O onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                type = WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            // Not focusable and not touch modal, so key input stays with the app underneath and
            // touches outside the small window pass through to it.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, type,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                            | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    PixelFormat.TRANSLUCENT);
            // With a top-left origin, layoutParams.x and y are offsets from the left and top
            // edges, which dragTo and positionRestore rely on.
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            int screenHeight = screenHeight();
            int screenWidth = screenWidth();
            // Call type 2 builds the video window and call type 1 the compact audio window.
            if (2 == state.currentCallType) {
                mWholeView = (FrameLayout) View.inflate(mContext, R.layout.im_wrtc_floating_render_layout, null);
                localRender = mWholeView.findViewById(R.id.local_video_view);
                remoteRender = mWholeView.findViewById(R.id.remote_video_view);
                PercentFrameLayout localRenderLayout = mWholeView.findViewById(R.id.local_video_layout);
                localRenderLayout.setPosition(72.0f, 3.0f, 25.0f, 25.0f);
                // The window is a quarter of the screen width and a quarter of the height
                // including the navigation bar, placed 72% across and 3% down. For example, on a
                // 1080-wide screen the width is 270 and x is (int) 777.6 = 777.
                layoutParams.width = (int) ((float) screenWidth * 0.25f);
                layoutParams.height = (int) ((float) (screenHeight + WRTCEnvi.navigationBarHeight) * 0.25f);
                layoutParams.x = (int) ((float) screenWidth * 0.72f);
                layoutParams.y = (int) ((float) (screenHeight + WRTCEnvi.navigationBarHeight) * 0.03f);
                // 悬浮框中的视频：本地视频小 远端视频大
                // 默认是  本地视频大 远端视频小
                if (VideoConnectedFragment.isLocalRendererLarger) {
                    WRTCHelper.getInstance().changeRender(remoteRender, localRender);
                } else {
                    WRTCHelper.getInstance().changeRender(localRender, remoteRender);
                }
                // 过3s隐藏小界面的本地视频
                localRender.postDelayed(() -> {
                    if (localRender != null) {
                        localRender.setVisibility(View.GONE);
                    }
                }, 3000);
                remoteRender.setMirror(false);
            } else if (1 == state.currentCallType) {
                mWholeView = (FrameLayout) View.inflate(mContext, R.layout.im_wrtc_floating_audio_layout, null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mWholeView.setElevation(10.0f);
                }
                chatTimeText = mWholeView.findViewById(R.id.chat_time_text);
                // x is set to the full screen width, the same value positionRestore uses for the
                // right side, and y sits just below the status bar.
                layoutParams.width = WRTCEnvi.dp2px(64);
                layoutParams.height = WRTCEnvi.dp2px(84.5f);
                layoutParams.x = WRTCEnvi.screenWidth;
                layoutParams.y = WRTCEnvi.statusBarHeight;
                // Mode 3 is not stored as the preferred mode; any other mode is stored before the
                // toggle below runs.
                if (state.audioMode != 3) {
                    AudioConnectedFragment.sPreferAudioMode = state.audioMode;
                    if (state.audioMode == 2) {   // 用户主动从扬声器切换到听筒
                        // 悬浮框没打开时，用户缩小视频聊天界面，在用户场景下无法切换到听筒模式，这里取与AudioConnectedFragment.mode相反的模式使其切换
                        WRTCHelper.getInstance().onToggleMicMode();
                    }
                }
            }
            // Listeners are attached only after the view is added to the window manager.
            mWindowManager.addView(mWholeView, layoutParams);
            mWholeView.setOnTouchListener(this);
            mWholeView.setOnClickListener(this);
        }

        // Runs in both branches, including after the null-state clear above.
        initWifiStatusListener();
    }

    /**
     * Both dimensions are measured through the application context, not mContext.
     */
    private int screenWidth() {
        return ScreenUtils.getScreenWidth(ServiceProvider.getApplication());
    }

    private int screenHeight() {
        return ScreenUtils.getScreenHeight(ServiceProvider.getApplication());
    }

    /**
     * The receiver is unregistered inside the view check because show() registers it only on the
     * branch that adds the view. A second call skips the block, since mWholeView is already null.
     */
    private void removePoppedViewAndClear() {
        if (mWindowManager != null && mWholeView != null) {
            if (localRender != null) {
                localRender.release();
                localRender = null;
            }
            if (remoteRender != null) {
                remoteRender.release();
                remoteRender = null;
            }
            mWholeView.setOnClickListener(null);
            mWholeView.setOnTouchListener(null);
            mWindowManager.removeView(mWholeView);
            mContext.unregisterReceiver(mScreenReceiver);
        }
        mWholeView = null;
        mWindowManager = null;
        // Detaches this controller from the helper, so no further state callbacks are delivered to
        // it.
        WRTCHelper.getInstance().release(this);
        if (mWifiStatusListener != null) {
            mWifiStatusListener.unsubscribe();
            mWifiStatusListener = null;
        }
    }

    private void initWifiStatusListener() {
        // Each wifi status event, observed on the main thread, shows a warning toast only when the
        // active connection is mobile data.
        mWifiStatusListener = RxBus.getInstance().toObservableOnMain("wifi_status_changed")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event eventInfo) {
                        if (WRTCNetworkUtil.NetworkConnectType.MOBILE == WRTCNetworkUtil.getNetworkConnectType()) {
                            IMCustomToast.makeText(App.getApp(), App.getApp().getString(R.string.im_wrtc_network_state_1), 3).show();
                        }
                    }
                });
    }

    @Override
    public void onAudioModeChanged(int audioMode) {
        // Callbacks that arrive after the call state is gone are ignored.
        if (WRTCHelper.getInstance().getCurrentState() == null) {
            return;
        }
        switch (audioMode) {
            case 1:  // 切换到听筒-> 扬声器
                IMCustomToast.makeText(App.getApp(), App.getApp().getString(R.string.im_wrtc_audio_mode_speaker), 3).show();
                break;
            case 2:  // 切换到扬声器 -> 听筒
                WRTCHelper.getInstance().onToggleMicMode();  // 模拟从扬声器切换回听筒
                break;
            default:
        }
    }

    @Override
    public void onAudioConnected() {

    }

    @Override
    public void onVideoConnected() {

    }

    @Override
    public void onVideoInvitingSwitchToAudioConnectedRemote() {

    }

    @Override
    public void onVideoInvitingSwitchToAudioInvitingLocal() {

    }

    @Override
    public void onVideoInvitingSwitchToAudioInvitingRemote() {
        IMCustomToast.makeText(App.getApp(), App.getApp().getString(R.string.im_wrtc_toast_chat_to_audio_inviting), 3).show();
    }

    @Override
    public void onVideoConnectedSwitchToAudioConnectedLocal() {

    }

    @Override
    public void onVideoConnectedSwitchToAudioConnectedRemote() {
        // The current params object is reused, so the new audio window keeps the video window's x
        // and y; only the size is reset.
        WindowManager.LayoutParams wmLayoutParams = (WindowManager.LayoutParams) mWholeView.getLayoutParams();
        // The old view is removed and its listeners cleared before the replacement is inflated
        // into the same field.
        mWindowManager.removeView(mWholeView);
        mWholeView.setOnClickListener(null);
        mWholeView.setOnTouchListener(null);

        mWholeView = (FrameLayout) View.inflate(mContext, R.layout.im_wrtc_floating_audio_layout, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWholeView.setElevation(10.0f);
        }
        chatTimeText = mWholeView.findViewById(R.id.chat_time_text);
        wmLayoutParams.width = WRTCEnvi.dp2px(64);
        wmLayoutParams.height = WRTCEnvi.dp2px(84.5f);
        mWindowManager.addView(mWholeView, wmLayoutParams);
        mWholeView.setOnClickListener(this);
        mWholeView.setOnTouchListener(this);
        IMCustomToast.makeText(App.getApp(), App.getApp().getString(R.string.im_wrtc_toast_chat_to_audio_connected), 3).show();
    }

    @Override
    public void onFinishedWithState(State state) {
        // Status 0 and 1 choose between the own-cancel and remote-cancel messages. Status 3 uses
        // the remote hang-up message when the remote side acted. Any other status shows no toast.
        switch (state.status) {
            case 0:
                if (state.isSelfAction) {
                    IMCustomToast.makeText(App.getApp(), App.getApp().getString(R.string.im_wrtc_toast_chat_cancel), 3).show();
                } else {
                    IMCustomToast.makeText(App.getApp(), App.getApp().getString(R.string.im_wrtc_toast_chat_cancel_remote), 3).show();
                }
                break;
            case 3:
                if (state.isSelfAction) {
                    IMCustomToast.makeText(App.getApp(), App.getApp().getString(R.string.im_wrtc_toast_chat_cancel), 3).show();
                } else {
                    IMCustomToast.makeText(App.getApp(), App.getApp().getString(R.string.im_wrtc_toast_chat_hang_up_remote), 3).show();
                }
                break;
            case 1:
                if (!state.isSelfAction) {
                    IMCustomToast.makeText(App.getApp(), App.getApp().getString(R.string.im_wrtc_toast_chat_cancel_remote), 3).show();
                } else {
                    IMCustomToast.makeText(App.getApp(), App.getApp().getString(R.string.im_wrtc_toast_chat_cancel), 3).show();
                }
                break;
            default:
        }
        // Resets the static preferences shared with the full-screen fragments, so the next call
        // starts from mode 2 with isLocalRendererLarger false.
        AudioConnectedFragment.sPreferAudioMode = 2;
        VideoConnectedFragment.isLocalRendererLarger = false;
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // Audio focus is given up before the overlay is torn down.
        audioManager.abandonAudioFocus(null);
        removePoppedViewAndClear();
    }

    @Override
    public void onSwitchUI() {
        // The overlay is removed first. FLAG_ACTIVITY_NEW_TASK is needed because the activity is
        // started from the application context rather than from an activity.
        removePoppedViewAndClear();
        Context context = ServiceProvider.getApplication();
        Intent intent = new Intent(context, WRTCRoomActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCameraSwitch(boolean isFrontCamera) {
    }

    @Override
    public void onChatTimeChanged(int time) {
        // chatTimeText is set only when an audio layout is inflated, so timer updates are dropped
        // while the video window is shown.
        if (chatTimeText != null) {
            chatTimeText.setText(WRTCEnvi.secondsToClockTime(time));
        }
    }

    @Override
    public void onJoinedToRoom() {
    }

    @Override
    public void onError(String errorMessage) {
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(null);
        IMCustomToast.makeText(App.getApp(), errorMessage, 3).show();
        removePoppedViewAndClear();
    }

    @Override
    public void onNetworkStats(int quality) {
        // Only quality value 1 shows the network toast; other values are ignored.
        if (quality == 1) {
            IMCustomToast.makeText(App.getApp(), App.getApp().getString(R.string.im_wrtc_network_state_0), 3).show();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Because zero means unset, a drag that starts at raw x or y exactly 0 never moves
                // the window.
                if (lastX != 0 && lastY != 0) {
                    float currentX = event.getRawX();
                    float currentY = event.getRawY();
                    float difX = currentX - lastX;
                    float difY = currentY - lastY;
                    lastX = currentX;
                    lastY = currentY;
                    // The window follows every move step, even small ones; the threshold only
                    // decides whether the gesture counts as a drag.
                    dragTo(difX, difY);
                    // The squared step length is compared without a square root. A (3, 1) step
                    // gives 10, which is over a gap of 6.
                    float dragDis = difX * difX + difY * difY;
                    if (dragDis > mTouchGap) {
                        hasDragged = true;
                    } else {
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Returning true after a drag consumes the release, so the view's own handling
                // does not turn it into a click. Returning false lets a plain tap reach onClick.
                if (hasDragged) {
                    positionRestore();
                    hasDragged = false;
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (hasDragged) {
                    positionRestore();
                    hasDragged = false;
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * The two arguments are deltas added to the current window offsets. The int cast truncates, so
     * a 2.7 px step moves the window 2 px.
     */
    private void dragTo(float tPositionX, float tPostionY) {
        if (mWholeView != null) {
            WindowManager.LayoutParams wmLayoutParams = (WindowManager.LayoutParams) mWholeView.getLayoutParams();
            wmLayoutParams.x = (int) (wmLayoutParams.x + tPositionX);
            wmLayoutParams.y = (int) (wmLayoutParams.y + tPostionY);
            mWindowManager.updateViewLayout(mWholeView, wmLayoutParams);
        }
    }

    private void positionRestore() {
        if (mWholeView != null) {

            WindowManager.LayoutParams wmLayoutParams = (WindowManager.LayoutParams) mWholeView.getLayoutParams();
            // This compares the window's centre with the screen's centre. With a 1080-wide screen
            // and a 270-wide window the cutoff is 405: x = 500 snaps to 1080 and x = 300 snaps to
            // 0.
            if (wmLayoutParams.x > WRTCEnvi.screenWidth * 0.5 - wmLayoutParams.width * 0.5) {
                wmLayoutParams.x = WRTCEnvi.screenWidth;
            } else {
                wmLayoutParams.x = 0;
            }
            mWindowManager.updateViewLayout(mWholeView, wmLayoutParams);

        }
    }

    @Override
    public void onClick(View v) {
        // The click is reported to the analytics agent first, then the helper is asked to switch
        // UI. onSwitchUI above handles the callback of that name.
        WmdaAgent.onViewClick(v);
        WRTCHelper.getInstance().switchUI();
    }
}
