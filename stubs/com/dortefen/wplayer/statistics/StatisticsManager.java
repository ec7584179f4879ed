// Stand-in for the video player SDK (wplayer): playback statistics. Records nothing.
package com.dortefen.wplayer.statistics;

import android.content.Context;

public class StatisticsManager {
    public static void init(Context context, String biz) {
    }

    public static void saveUserInfo(String userInfo) {
    }
}
