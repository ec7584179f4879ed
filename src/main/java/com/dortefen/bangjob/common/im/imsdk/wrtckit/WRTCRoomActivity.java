package com.dortefen.bangjob.common.im.imsdk.wrtckit;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.android.wrtckit.controller.StateSubscriber;
import com.dortefen.android.wrtckit.model.State;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.common.im.helper.WRTCHelper;
import com.dortefen.client.framework.base.RxActivity;

import java.util.Locale;

/**
 * 音视频通话页：显示对方与通话状态，被叫时可接听（视频/语音），随时可挂断，接通后可静音。
 * 页面作为 WRTCHelper 的状态订阅者，主叫时开页即请求房间，通话结束或出错时关闭。
 */
public class WRTCRoomActivity extends RxActivity implements StateSubscriber {

    private TextView mName;
    private TextView mStatus;
    private Button mAccept;
    private Button mAudioAccept;
    private Button mMute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        State state = WRTCHelper.getInstance().getCurrentState();
        if (state == null || state.callCommand == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        mName = new TextView(this);
        mName.setTextSize(20);
        mName.setText(state.isInitiator ? state.callCommand.getToName() : state.callCommand.getSenderName());
        root.addView(mName);
        mStatus = new TextView(this);
        root.addView(mStatus);
        mAccept = button(root, "接听", v -> WRTCHelper.getInstance().accept());
        mAudioAccept = button(root, "语音接听", v -> WRTCHelper.getInstance().audioAccept());
        mMute = button(root, "静音", v -> updateMute(WRTCHelper.getInstance().onToggleMicMute()));
        button(root, "挂断", v -> WRTCHelper.getInstance().finishCall());
        setContentView(root);
        WRTCHelper.getInstance().setWRTCStateSubscriber(this);
        showState(state);
        if (state.isInitiator && state.status == 7) {
            WRTCHelper.getInstance().requestRoomInfo();
        }
    }

    private Button button(LinearLayout root, String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        root.addView(button);
        return button;
    }

    /**
     * 状态 7 为邀请中，被叫方此时可接听；8 为已接听等待接通；其余为通话中
     */
    private void showState(State state) {
        boolean inviting = state.status == 7;
        boolean canAccept = inviting && !state.isInitiator;
        mAccept.setVisibility(canAccept ? View.VISIBLE : View.GONE);
        mAudioAccept.setVisibility(canAccept ? View.VISIBLE : View.GONE);
        mMute.setVisibility(state.status == 9 ? View.VISIBLE : View.GONE);
        if (inviting) {
            mStatus.setText(state.isInitiator ? "等待对方接听…" : "邀请你通话");
        } else if (state.status == 8) {
            mStatus.setText("连接中…");
        } else {
            onChatTimeChanged(state.durationInSeconds);
        }
        updateMute(state.isMicMute);
    }

    private void updateMute(boolean mute) {
        mMute.setText(mute ? "取消静音" : "静音");
    }

    private void refresh() {
        State state = WRTCHelper.getInstance().getCurrentState();
        if (state != null) {
            showState(state);
        }
    }

    @Override
    public void onAudioModeChanged(int audioMode) {
    }

    @Override
    public void onAudioConnected() {
        refresh();
    }

    @Override
    public void onVideoConnected() {
        refresh();
    }

    @Override
    public void onVideoInvitingSwitchToAudioConnectedRemote() {
        refresh();
    }

    @Override
    public void onVideoInvitingSwitchToAudioInvitingLocal() {
        refresh();
    }

    @Override
    public void onVideoInvitingSwitchToAudioInvitingRemote() {
        refresh();
    }

    @Override
    public void onVideoConnectedSwitchToAudioConnectedLocal() {
        refresh();
    }

    @Override
    public void onVideoConnectedSwitchToAudioConnectedRemote() {
        refresh();
    }

    @Override
    public void onFinishedWithState(State state) {
        finish();
    }

    @Override
    public void onSwitchUI() {
        refresh();
    }

    @Override
    public void onCameraSwitch(boolean isFrontCamera) {
    }

    @Override
    public void onChatTimeChanged(int time) {
        mStatus.setText(String.format(Locale.CHINA, "%02d:%02d", time / 60, time % 60));
    }

    @Override
    public void onJoinedToRoom() {
        refresh();
    }

    @Override
    public void onError(String errorMessage) {
        IMCustomToast.showFail(this, errorMessage);
        finish();
    }

    @Override
    public void onNetworkStats(int quality) {
    }

    @Override
    protected void onDestroy() {
        WRTCHelper.getInstance().release(this);
        super.onDestroy();
    }
}
