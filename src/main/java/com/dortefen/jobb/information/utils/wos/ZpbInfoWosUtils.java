/*
 * Entry point for uploads: init configures the shared upload manager with logging off, and each
 * upload call builds a fresh task so its listener and maps are not shared with other uploads.
 */
package com.dortefen.jobb.information.utils.wos;

import android.content.Context;

import com.dortefen.wos.WUploadManager;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ZpbInfoWosUtils {

    public static void init(final Context context) {
        WUploadManager.setOpenLog(false);
        WUploadManager.get().init(context, true);
    }

    /**
     * 开始上传列表
     */
    public static Disposable startUploadList(Context context, final String mediaType, final String bizType, List<String> filePath, final ZpbInfoOnUploadListener listener) {
        return new ZpbInfoWosTask().start(mediaType, bizType, filePath, listener);
    }

    /**
     * 开始上传
     */
    public static void startUpload(Context context, final String mediaType, final String bizType, String filePath, final Map<String, String> paramMap, final ZpbInfoOnUploadListener listener) {
        // Wraps the single path in a one-element list and uploads it through the list path.
        startUploadList(context, mediaType, bizType, Collections.singletonList(filePath), listener);
    }
}
