package com.dortefen.bangjob.hotfix.util;

import android.app.ActivityManager;
import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * 热修复用到的小工具
 */
public class Utils {

    /**
     * 补丁文件存放目录（相对 filesDir），HotfixMgr 下载的补丁都放在这里
     */
    public static final String PATCH_DIR = "/hotfix/path";
    public static final String PATCH_SUFFIX = ".patch";

    private static final String XPOSED_BRIDGE = "de.robv.android.xposed.XposedBridge";

    /**
     * 异常栈里是否有 xposed 的调用
     */
    public static boolean isXposedExists(Throwable thr) {
        StackTraceElement[] stackTraces = thr.getStackTrace();
        if (stackTraces == null) {
            return false;
        }
        for (StackTraceElement stackTrace : stackTraces) {
            String clazzName = stackTrace.getClassName();
            if (clazzName != null && clazzName.contains(XPOSED_BRIDGE)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 本进程不在前台时为 true
     */
    public static boolean isBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /**
     * 补丁是否是应用自己下载到补丁目录里的文件
     */
    public static boolean isFetchedPatch(Context context, String patchPath) {
        if (context == null || patchPath == null || !patchPath.endsWith(PATCH_SUFFIX)) {
            return false;
        }
        try {
            File dir = new File(context.getFilesDir(), PATCH_DIR).getCanonicalFile();
            File patch = new File(patchPath).getCanonicalFile();
            return dir.equals(patch.getParentFile());
        } catch (IOException e) {
            return false;
        }
    }
}
