// Stand-in for ByteDance's channel reader (com.bytedance.hume.readapk.HumeSDK): the apk carries no
// channel block here, so there is none to read.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        return null;
    }
}
