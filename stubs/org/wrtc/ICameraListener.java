// Stand-in for the RTC engine's camera event listener (org.wrtc.ICameraListener), an outside video
// library.
package org.wrtc;

public interface ICameraListener {
    void onCamera(boolean opened, boolean isMainCamera);

    void onFlashStatus(boolean opened);

    void onAutoFocus(boolean succeed, String message);
}
