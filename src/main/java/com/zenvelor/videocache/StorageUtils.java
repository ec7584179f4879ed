package com.zenvelor.videocache;

import android.content.Context;

import java.io.File;

final class StorageUtils {

    private static final String INDIVIDUAL_DIR_NAME = "video-cache";

    static File getIndividualCacheDirectory(Context context) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return new File(cacheDir, INDIVIDUAL_DIR_NAME);
    }
}
