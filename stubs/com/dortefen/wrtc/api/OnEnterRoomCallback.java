// Stand-in for the RTC SDK's join-room callback (com.dortefen.wrtc.api), an outside call engine.
package com.dortefen.wrtc.api;

public interface OnEnterRoomCallback {
    void onConnectedRoom();

    void onJoinToRoomError(int errorCode, String message);
}
