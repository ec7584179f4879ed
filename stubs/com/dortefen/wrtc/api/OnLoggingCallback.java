// Stand-in for the RTC SDK's logging callback (com.dortefen.wrtc.api), an outside call engine.
package com.dortefen.wrtc.api;

import java.util.Map;

public interface OnLoggingCallback {
    void onLogCallBack(String log);

    void onLogEventCallBack(Map<String, String> params);
}
