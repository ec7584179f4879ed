/*
 * Stand-in for the Baidu face verification SDK's service manager (an outside SDK with native
 * liveness engines, not served by any registry). No engine runs here: init answers that the
 * service is not available and verification answers that it was not initialised.
 */
package com.baidu.idl.face.api.manager;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FaceServiceManager {
    public static final int CODE_NOT_AVAILABLE = -1;

    public interface InitCallback {
        void onResult(int resultCode, String resultMsg);
    }

    public interface VerifyCallback {
        void onResult(int resultCode, Map<String, Object> result);
    }

    private static final FaceServiceManager INSTANCE = new FaceServiceManager();

    public static FaceServiceManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String licenseId, String licenseFileName, String keyName, InitCallback callback) {
        callback.onResult(CODE_NOT_AVAILABLE, "face service not available");
    }

    public void startFaceVerify(Context context, Map<String, ?> params, VerifyCallback callback) {
        Map<String, Object> result = new HashMap<>();
        result.put("resultMsg", "face service not initialised");
        callback.onResult(CODE_NOT_AVAILABLE, result);
    }
}
