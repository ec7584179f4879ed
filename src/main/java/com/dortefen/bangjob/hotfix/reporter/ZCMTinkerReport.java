package com.dortefen.bangjob.hotfix.reporter;

/**
 * Tinker 加载、安装、崩溃保护各环节的上报码，交给 HotfixMgr 设置的 BaseReporter
 */
public class ZCMTinkerReport {

    public static final int KEY_APPLY_START = 1;
    public static final int KEY_APPLY_SUCCESS = 2;
    public static final int KEY_APPLY_FAIL = 3;
    public static final int KEY_APPLY_EXCEPTION = 4;
    public static final int KEY_APPLY_PACKAGE_CHECK_FAIL = 5;
    public static final int KEY_APPLY_VERSION_CHECK_FAIL = 6;
    public static final int KEY_APPLY_EXTRACT_FAIL = 7;
    public static final int KEY_APPLY_DEXOPT_FAIL = 8;
    public static final int KEY_APPLY_INFO_CORRUPTED = 9;

    public static final int KEY_RECEIVE_FAIL = 20;

    public static final int KEY_LOADED = 30;
    public static final int KEY_LOAD_FAIL = 31;
    public static final int KEY_LOAD_EXCEPTION = 32;
    public static final int KEY_LOAD_FILE_NOT_FOUND = 33;
    public static final int KEY_LOAD_MD5_MISMATCH = 34;
    public static final int KEY_LOAD_PACKAGE_CHECK_FAIL = 35;
    public static final int KEY_LOAD_INFO_CORRUPTED = 36;
    public static final int KEY_LOAD_INTERPRET = 37;

    public static final int KEY_CRASH_FAST_PROTECT = 40;
    public static final int KEY_CRASH_XPOSED = 41;

    private static BaseReporter reporter;

    public static void setReporter(BaseReporter baseReporter) {
        reporter = baseReporter;
    }

    public static void report(int keyCode, String patchPath) {
        BaseReporter r = reporter;
        if (r != null) {
            r.onReportCode(keyCode, patchPath == null ? "" : patchPath);
        }
    }

    public static void onFastCrashProtect() {
        report(KEY_CRASH_FAST_PROTECT, null);
    }

    public static void onXposedCrash() {
        report(KEY_CRASH_XPOSED, null);
    }

    public abstract static class BaseReporter {
        protected abstract void onReportCode(int keyCode, String patchPath);
    }
}
