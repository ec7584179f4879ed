// Stand-in for the GL camera recorder library's lens choice
// (com.dortefen.xxzl.camera2.camerarecorder.LensFacing).
package com.dortefen.xxzl.camera2.camerarecorder;

public enum LensFacing {
    FRONT, BACK
}
