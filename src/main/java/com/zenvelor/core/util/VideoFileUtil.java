package com.zenvelor.core.util;

import com.zenvelor.core.other.ThreadPoolHelper;

import java.io.File;

public class VideoFileUtil {

    /**
     * 在后台线程删除文件，路径为空或文件不存在时什么也不做
     */
    public static void cleanupFileAsync(final String path) {
        if (path == null || path.length() == 0) {
            return;
        }
        ThreadPoolHelper.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(path);
                if (file.exists() && !file.delete()) {
                    LogUtils.w("VideoFileUtil", "delete failed: " + path);
                }
            }
        });
    }
}
