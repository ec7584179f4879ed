/*
 * Callbacks for a session ending with its final state, network quality, video connecting and
 * joining a room.
 */
package com.dortefen.jobb.audit.airoom.wrtc

import com.dortefen.jobb.audit.airoom.bean.WrtcRoomConfig

interface AiStateSubscriber {
    fun onFinishedWithState(state: AiState?)
    fun onNetworkStats(state: Int)
    fun onVideoConnected()
    fun onJoinedToRoom(roomId: String?, config: WrtcRoomConfig?)
}
