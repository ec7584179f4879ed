// Stand-in for the RTC SDK's room request callback (com.dortefen.wrtc.api), an outside call engine.
package com.dortefen.wrtc.api;

public interface OnRequestRoomCallback {
    void onRequestRoom(boolean success, String roomId);
}
