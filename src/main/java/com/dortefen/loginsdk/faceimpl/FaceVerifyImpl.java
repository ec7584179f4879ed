package com.dortefen.loginsdk.faceimpl;

import android.app.Activity;
import android.content.Context;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.thirdapi.face.IFaceVerify;

/**
 * 人脸核验。本包不带人脸核验 SDK，每次核验都回调不可用
 */
public class FaceVerifyImpl implements IFaceVerify {
    private final String appId;
    private final String pid;

    public FaceVerifyImpl(Context context, String appId, String pid) {
        this.appId = appId;
        this.pid = pid;
    }

    @Override
    public void verify(Activity activity, String bizToken, Callback callback) {
        LOGGER.d("FaceVerify", "no face verify sdk, app " + appId + "/" + pid);
        callback.onResult(2, "人脸核验不可用");
    }
}
