/*
 * Stand-in for the Baidu face liveness SDK's manager (outside SDK, not served): holds the
 * config the caller sets, nothing more.
 */
package com.baidu.idl.facelive.api;

public class FaceLiveManager {
    private static final FaceLiveManager INSTANCE = new FaceLiveManager();
    private FaceConfig faceConfig = new FaceConfig();

    public static FaceLiveManager getInstance() {
        return INSTANCE;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }
}
