// Stand-in for the video engine's native log bridge: there is no native engine here, so the log
// level is only kept.
package com.zenvelor.codec.ffmpeg;

public class Logging {

    private static int sLevel;

    public static void setLogCallBack(int level) {
        sLevel = level;
    }
}
