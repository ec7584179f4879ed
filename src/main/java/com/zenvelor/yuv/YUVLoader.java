/*
 * Loads the native yuv library at most once per process, with a lock on the class guarding the
 * check.
 */
package com.zenvelor.yuv;

import com.zenvelor.core.util.LogUtils;

public class YUVLoader {

    public static boolean isLoaded;

    public static void loadLibrariesOnce() {
        try {
            synchronized (YUVLoader.class) {
                if (!isLoaded) {
                    System.loadLibrary("yuv");
                    isLoaded = true;
                }
            }
        } catch (UnsatisfiedLinkError ex) {
            // isLoaded stays false on failure, so a later call tries again.
            LogUtils.e("YUVLoader", "load yuv library failed: " + ex.getMessage());
        }
    }

}
