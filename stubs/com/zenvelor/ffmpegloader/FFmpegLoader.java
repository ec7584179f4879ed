// Stand-in for the video kit's FFmpeg native library loader: there is no native FFmpeg on this
// machine, so loading is reported as not done and native frame calls stay unavailable.
package com.zenvelor.ffmpegloader;

public class FFmpegLoader {

    public static boolean isLoaded;

    public static void loadLibrariesOnce() {
        isLoaded = false;
    }
}
