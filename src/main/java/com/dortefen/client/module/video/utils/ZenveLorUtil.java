package com.dortefen.client.module.video.utils;

import android.content.Context;

import java.io.File;

/**
 * 视频录制的保存目录
 */
public class ZenveLorUtil {

    private static final String RECORDER_DIR = "wbvideoapp" + File.separator + "recorder";

    /**
     * 录制分段的保存目录，不存在时创建；取不到时为空串
     */
    public static String getSavePath(Context context) {
        if (context == null) {
            return "";
        }
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, RECORDER_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
