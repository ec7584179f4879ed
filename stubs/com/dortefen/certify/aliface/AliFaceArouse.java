/*
 * Stand-in for the entry of the Alibaba Cloud face-verification plugin that the certify SDK calls
 * by reflection (an outside SDK with a native liveness engine; no registry serves it). No engine
 * runs here: there is no meta info and every verification answers that the service is not
 * available.
 */
package com.dortefen.certify.aliface;

import android.content.Context;

public class AliFaceArouse {
    public static final int CODE_NOT_AVAILABLE = -1;

    public void aliFaceInit(Context context) {
    }

    public String aliFaceMetaInfos(Context context) {
        return "";
    }

    public void aliFaceVerify(Context context, String certifyId, AliFaceCallBack callBack) {
        callBack.onResult(CODE_NOT_AVAILABLE, "face service not available");
    }
}
