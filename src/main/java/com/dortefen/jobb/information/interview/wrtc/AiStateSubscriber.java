/*
 * Callbacks through which the manager reports joining, talk time, network quality, first video and
 * the final AiState.
 */
package com.dortefen.jobb.information.interview.wrtc;

public interface AiStateSubscriber {
    void onRequestedRoomInfo(String roomId, AiWRTCConfig config);//已经获取到有效信息，可以去连接房间了

    void onJoinedToRoom();

    void onFinishedWithState(AiState state);

    void onNetworkStats(int networkStatus);

    void onChatTimeChanged(int timeCount);

    void onVideoConnected();
}
