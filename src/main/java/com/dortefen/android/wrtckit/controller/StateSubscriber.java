package com.dortefen.android.wrtckit.controller;

import com.dortefen.android.wrtckit.model.State;

/*
 * 通话状态订阅者
 * */
public interface StateSubscriber {

    void onAudioModeChanged(int audioMode);

    void onAudioConnected();

    void onVideoConnected();

    void onVideoInvitingSwitchToAudioConnectedRemote();

    void onVideoInvitingSwitchToAudioInvitingLocal();

    void onVideoInvitingSwitchToAudioInvitingRemote();

    void onVideoConnectedSwitchToAudioConnectedLocal();

    void onVideoConnectedSwitchToAudioConnectedRemote();

    void onFinishedWithState(State state);

    void onSwitchUI();

    void onCameraSwitch(boolean isFrontCamera);

    void onChatTimeChanged(int time);

    void onJoinedToRoom();

    void onError(String errorMessage);

    void onNetworkStats(int quality);
}
