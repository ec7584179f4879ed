/*
 * Wraps WBMp4v2 to write tags into an MP4 file; init must run first, because without it optimize
 * does nothing and returns 0.
 */
package com.zenvelor.core;

import android.text.TextUtils;

import com.zenvelor.core.mp4opt.WBMp4v2;
import com.zenvelor.core.util.LogUtils;
import com.dortefen.bangjob.permission.LogProxy;

public class Mp4Optimize {

    public static final String TAG = "Mp4Optimize";

    private WBMp4v2 mp4v2 = null;

    public void init() {
        mp4v2 = new WBMp4v2();
    }

    /**
     * Returns 0 on success and also when the tagger or the path is null; only a negative tagger
     * code yields a non-zero result.
     */
    public int optimize(String filePath, String singer) {
        long l = System.currentTimeMillis();
        int errCode = 0;
        if (mp4v2 != null) {
            if (filePath != null) {
                LogProxy.d(TAG, "path=" + filePath);
                // An empty or null signer is replaced by a built-in default before tagging.
                if (TextUtils.isEmpty(singer)) {
                    singer = "wbsdk-android";
                }
                errCode = mp4v2.tagsWithFilePath(filePath, singer);
                if (errCode < 0) {
                    LogUtils.e(TAG, "err: tagsWithFilePath" + errCode);
                    // The magnitude is ORed into a fixed base; for example, -5 becomes 0x7300005.
                    // The timing log below is skipped on this path.
                    return (Math.abs(errCode) | 0x7300000);
                }
            }
        }
        LogUtils.e(TAG, "videoOptimize: " + (System.currentTimeMillis() - l));
        return 0;
    }

    /**
     * Only drops the reference, so optimize returns 0 without tagging until init is called again.
     */
    public void release() {
        if (mp4v2 != null) {
            mp4v2 = null;
        }
    }
}
