// Stand-in for the RTC SDK's remote video verification screen: it opens nothing and never reports a
// result, so no verification passes here.
package com.wbrtc.call.common;

import android.app.Activity;

public class VideoAuthActivity extends Activity {

    public interface Callback {
        void onFinish();
    }

    private static Callback sCallback;

    public static void start(Activity activity, String uid, String channelId, String biz,
                             String rtcToken, String rtcAppid, int source, int requestCode) {
    }

    public static void setCallback(Callback callback) {
        sCallback = callback;
    }
}
