/*
 * Answers yes/no questions about the running device and process: whether ADB is enabled in secure
 * settings, whether signs of root exist, whether a debugger is attached, whether the test monkey
 * drives the app, and whether a hooking framework is present. The root and hook answers each chain
 * three private probes with short-circuit OR, so a later probe runs only when the earlier ones
 * return false. The probes that run commands or read files catch their exceptions and report
 * false. A false result can therefore mean either that the sign is absent or that it could not be
 * checked. The Context given to the constructor supplies the content resolver and the package
 * manager.
 */
package com.dortefen.infosecurity.detector;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.provider.Settings;

import com.dortefen.bangjob.permission.ScanAllpermissionProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Debug相关信息探测类
 */

public class DebugInfoDetector {

    private Context mContext;

    public DebugInfoDetector(Context context) {
        mContext = context;
    }

    //查看是否开启ADB
    public boolean checkAdbStatus() {
        // Both branches read the same setting with a default of 0, so a missing setting counts as
        // disabled and any value above zero counts as enabled.
        if (Build.VERSION.SDK_INT >= 17) {// 4.2
            return Settings.Secure.getInt(mContext.getContentResolver(), Settings.Secure.ADB_ENABLED, 0) > 0;
        }
        return Settings.Secure.getInt(mContext.getContentResolver(), Settings.Secure.ADB_ENABLED, 0) > 0;
    }

    //检查Root Check method 1
    private boolean checkRootMethod1() {
        String buildTags = Build.TAGS;
        // A build tag string containing test-keys is treated as a root sign. A null tag string
        // yields false instead of throwing.
        return buildTags != null && buildTags.contains("test-keys");
    }

    //检查Root Check method 2
    private boolean checkRootMethod2() {
        // The loop returns at the first path that exists, so the order of the paths only changes
        // how many file checks run.
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    //检查Root Check method 3
    private boolean checkRootMethod3() {
        Process process = null;
        BufferedReader in = null;
        try {
            // Runs which for su and treats any output as a hit. If the which binary is missing,
            // exec throws and the catch returns false.
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // One line is enough: when which finds nothing it prints no output, and readLine
            // returns null.
            return in.readLine() != null;
        } catch (Throwable t) {
            return false;
        } finally {
            // The finally block kills the child process and closes the reader on every path,
            // including the early returns in try and catch.
            if (process != null) {
                process.destroy();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //是否Root
    public boolean isDeviceRooted() {
        return checkRootMethod1() || checkRootMethod2() || checkRootMethod3();
    }

    //是否调试器连接
    public boolean isDebuggerConnected() {
        return Debug.isDebuggerConnected();
    }

    //是否是Hooked方式
    public boolean isHooked() {
        return isHookByPackageName() || isHookByStack() || isHookByJar();
    }

    //是否是Monkey
    public boolean isUserAMonkey() {
        return ActivityManager.isUserAMonkey();
    }

    //检查Hook 方法1
    private boolean isHookByPackageName() {
        // Scans each installed application for either of two package names. A null list from
        // ScanAllpermissionProxy is treated as no hook rather than an error.
        List<ApplicationInfo> installedApplications = ScanAllpermissionProxy.getInstalledApplications(mContext.getPackageManager(), PackageManager.GET_META_DATA);
        if (installedApplications == null)
            return false;
        boolean isXposedInstalled = false;
        // The loop does not stop at a match, so the whole list is always walked.
        for (ApplicationInfo info : installedApplications) {
            if ("de.robv.android.xposed.installer".equals(info.packageName)) {
                isXposedInstalled = true;
            }
            if ("com.saurik.substrate".equals(info.packageName)) {
                isXposedInstalled = true;
            }
        }
        return isXposedInstalled;
    }

    //检查Hook 方法2
    private boolean isHookByStack() {
        boolean isXposedExists = false;
        try {
            // Throws and catches its own exception only to capture the current call stack, which
            // is then searched for frames that hooking layers add.
            throw new Exception("blah");
        } catch (Exception e) {
            int zygoteInitCount = 0;
            for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                if (stackTraceElement.getClassName().equals("com.android.internal.os.ZygoteInit")) {
                    zygoteInitCount++;
                    // One ZygoteInit frame is accepted. The flag is set only when the count
                    // reaches 2 on a second such frame; a third frame makes the count 3 and leaves
                    // the flag set.
                    if (zygoteInitCount == 2) {
                        isXposedExists = true;
                    }
                }
                // Each remaining check needs an exact class and method name pair, and any single
                // match sets the flag.
                if (stackTraceElement.getClassName().equals("com.saurik.substrate.MS$2")
                        && stackTraceElement.getMethodName().equals("invoked")) {
                    isXposedExists = true;
                }
                if (stackTraceElement.getClassName().equals("de.robv.android.xposed.XposedBridge")
                        && stackTraceElement.getMethodName().equals("main")) {
                    isXposedExists = true;
                }
                if (stackTraceElement.getClassName().equals("de.robv.android.xposed.XposedBridge")
                        && stackTraceElement.getMethodName().equals("handleHookedMethod")) {
                    isXposedExists = true;
                }
            }

        }
        return isXposedExists;
    }

    // 检查Hook 方法3
    private boolean isHookByJar() {
        // The /proc/<pid>/maps file lists the files mapped into this process, one mapping per
        // line, with the path as the last space-separated column.
        String path = "/proc/" + android.os.Process.myPid() + "/maps";
        BufferedReader bufferedReader = null;
        try {
            List<String> listData = new ArrayList<>();
            bufferedReader = new BufferedReader(new FileReader(path));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Only lines ending in .so or .jar are kept. Anonymous mappings and other files
                // are skipped.
                if (line.endsWith(".so") || line.endsWith(".jar")) {
                    // For a line ending in '00:00 1234   /system/framework/a.jar', lastIndexOf
                    // finds the final space, so n points at '/' and '/system/framework/a.jar' is
                    // kept. With no space, n is 0 and the whole line is kept.
                    int n = line.lastIndexOf(" ") + 1;
                    listData.add(line.substring(n));
                }
            }
            boolean isXposedExists = false;
            Iterator<String> it = listData.iterator();
            while (it.hasNext()) {
                String str = it.next();
                if (str.contains("com.saurik.substrate")) {
                    isXposedExists = true;
                }
                if (str.contains("XposedBridge.jar")) {
                    isXposedExists = true;
                }
            }
            return isXposedExists;
        } catch (Exception e) {
            // An unreadable maps file, for example, ends here and reports no hook.
            return false;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
