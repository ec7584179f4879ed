/*
 * Handles uncaught exceptions for a thread: the constructor captures whatever default handler is
 * current at that moment, and each crash is first logged and traced with device details, then run
 * through two Tinker patch checks, then passed to that captured handler. The fast-crash check
 * counts crashes that happen within ten seconds of application start in shared preferences, keyed
 * by patch version, and cleans the patch on the third. The pre-verified check walks the cause
 * chain and, when Xposed is detected together with a matching IllegalAccessError, cleans the patch
 * and disables Tinker. writeLogcat is a standalone helper that dumps logcat to a file.
 */
package com.dortefen.bangjob.hotfix.crash;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;

import com.google.gson.JsonArray;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;
import com.dortefen.bangjob.hotfix.core.HotfixMgr;
import com.dortefen.bangjob.hotfix.reporter.ZCMTinkerReport;
import com.dortefen.bangjob.hotfix.util.Utils;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.utils.AndroidUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;

public class SampleUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "Tinker.SampleUncaughtExHandler";
    /**
     * Default handler captured at construction; every crash ends by delegating to it, so one must
     * already be set when this object is created, or the final step throws NullPointerException.
     */
    private final Thread.UncaughtExceptionHandler ueh;
    private static final String DALVIK_XPOSED_CRASH = "Class ref in pre-verified class resolved to unexpected implementation";
    /**
     * Window in milliseconds, measured from the application start elapsed time that Tinker
     * records.
     */
    private static final long QUICK_CRASH_ELAPSE = 10 * 1000;
    /**
     * The count is incremented before the comparison, so a stored value of 2 becomes 3 and
     * triggers cleanup: the third quick crash of one patch version.
     */
    public final static int MAX_CRASH_COUNT = 3;

    public SampleUncaughtExceptionHandler() {
        ueh = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * Ends with the thread name and id with no trailing newline; transformStr later splits this
     * text into one JSON entry per line.
     */
    public static StringBuilder getSysytemInfor(Thread thread) {
        return new StringBuilder()
                .append("主板：" + Build.BOARD + "\n")
                .append("系统启动程序版本号：" + Build.BOOTLOADER + "\n")
                .append("系统定制商：" + Build.BRAND + "\n")
                .append("cpu指令集1：" + Build.CPU_ABI + "\n")
                .append("cpu指令集2：" + Build.CPU_ABI2 + "\n")
                .append("设置参数：" + Build.DEVICE + "\n")
                .append("显示屏参数：" + Build.DISPLAY + "\n")
                .append("硬件识别码：" + Build.FINGERPRINT + "\n")
                .append("硬件名称：" + Build.HARDWARE + "\n")
                .append("HOST:" + Build.HOST + "\n")
                .append("修订版本列表：" + Build.ID + "\n")
                .append("硬件制造商：" + Build.MANUFACTURER + "\n")
                .append("版本：" + Build.MODEL + "\n")
                .append("手机制造商：" + Build.PRODUCT + "\n")
                .append("描述Build的标签：" + Build.TAGS + "\n")
                .append("TIME:" + Build.TIME + "\n")
                .append("threadName:" + thread.getName())
                .append("  threadID:" + thread.getId());
    }

    /**
     * Example: 4500 chars gives chunkCount 2, logging [0,2000) and [2000,4000), then the 500-char
     * remainder [4000,4500); exactly 4000 chars logs two chunks and no remainder; 2000 or fewer
     * logs once.
     */
    public static void longLog(String tag, String content) {
        if (content.length() > 2000) {
            int chunkCount = content.length() / 2000;
            for (int i = 0; i < chunkCount; i++) {
                int max = 2000 * (i + 1);
                LogProxy.d(tag, content.substring(2000 * i, max));
            }
            if (content.length() % 2000 > 0) {
                int max = 2000 * chunkCount;
                LogProxy.d(tag, content.substring(max, content.length()));
            }
        } else {
            LogProxy.d(tag, content);
        }
    }

    /**
     * The text holds the message, the full printed stack trace, then the stack elements again one
     * per line. It is turned into a JSON array of lines, logged, and sent as a "dev_crash" trace
     * with the app version and system info. Any exception is swallowed so that the patch checks
     * and delegation still run.
     */
    private void reportCrashTrace(Thread thread, Throwable ex) {
        try {
            StringBuilder crashBuilder = new StringBuilder();
            crashBuilder.append("ErrorInformation:\n");
            // A null message is appended as the text "null".
            crashBuilder.append(ex.getMessage());
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            ex.printStackTrace(printWriter);
            crashBuilder.append(stringWriter.toString());
            StackTraceElement[] stackTraceElements = ex.getStackTrace();
            try {
                for (int i = 0; i < stackTraceElements.length; i++) {
                    crashBuilder.append(stackTraceElements[i].toString());
                    crashBuilder.append("\n");
                }
            }catch (Exception error){
                error.printStackTrace();
            }
            String str = transformStr(crashBuilder);
            longLog(TAG, "except:" + str);
            String sysInfo = transformStr(getSysytemInfor(thread));
            longLog(TAG, "sysInfo:" + sysInfo);
            ZCMTrace.traceDev("dev_crash", str, AndroidUtil.showVersion(), sysInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean tinkerFastCrashProtect() {
        ApplicationLike tinkerApplicationLike = HotfixMgr.instance().getTinkerApplicationLike();
        if (tinkerApplicationLike == null || tinkerApplicationLike.getApplication() == null) {
            return false;
        }
        if (!TinkerApplicationHelper.isTinkerLoadSuccess(tinkerApplicationLike)) {
            return false;
        }
        // The elapsed time is taken from the Tinker start time rather than the crash thread, so a
        // crash on any thread within the window counts.
        long elapsedTime = SystemClock.elapsedRealtime() - tinkerApplicationLike.getApplicationStartElapsedTime();
        // crashes shortly after start are counted per patch version
        if (elapsedTime < QUICK_CRASH_ELAPSE) {
            String currentVersion = TinkerApplicationHelper.getCurrentVersion(tinkerApplicationLike);
            if (ShareTinkerInternals.isNullOrNil(currentVersion)) {
                return false;
            }
            SharedPreferences sharedPreferences = tinkerApplicationLike.getApplication().getSharedPreferences(
                    "tinker_share_config", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
            // Keyed by the patch version string, so each new patch version starts counting from
            // zero.
            int fastcrashCount = sharedPreferences.getInt(currentVersion, 0) + 1;
            // At the threshold nothing new is written to the store; the patch is cleaned instead.
            if (fastcrashCount >= MAX_CRASH_COUNT) {
                ZCMTinkerReport.onFastCrashProtect();
                TinkerApplicationHelper.cleanPatch(tinkerApplicationLike);
                TinkerLog.e(TAG, "tinker has fast crash more than %d, we just clean patch!", fastcrashCount);
                return true;
            } else {
                // commit() writes synchronously, so the count is saved before the delegated
                // handler takes over the crashing process.
                sharedPreferences.edit().putInt(currentVersion, fastcrashCount).commit();
                TinkerLog.e(TAG, "tinker has fast crash %d times", fastcrashCount);
            }
        }
        return false;
    }

    private void tinkerPreVerifiedCrashHandler(Throwable ex) {
        ApplicationLike tinkerApplicationLike = HotfixMgr.instance().getTinkerApplicationLike();
        if (tinkerApplicationLike == null || tinkerApplicationLike.getApplication() == null) {
            TinkerLog.w(TAG, "applicationlike is null");
            return;
        }
        if (!TinkerApplicationHelper.isTinkerLoadSuccess(tinkerApplicationLike)) {
            TinkerLog.w(TAG, "tinker is not loaded");
            return;
        }
        //have xposed modules
        boolean haveXposed = false;
        // Walks the exception and then each cause in turn, until a null cause ends the chain.
        while (ex != null) {
            if (!haveXposed) {
                // Once Xposed is seen at any level, the flag stays set for all deeper causes.
                haveXposed = Utils.isXposedExists(ex);
            }

            if (haveXposed) {
                // resolve xposed crash
                boolean isXposedCrash = ex instanceof IllegalAccessError
                        && ex.getMessage().contains(DALVIK_XPOSED_CRASH);
                if (isXposedCrash) {
                    ZCMTinkerReport.onXposedCrash();
                    TinkerLog.e(TAG, "have xposed: just clean tinker");
                    // Kills the other processes, cleans the patch and disables Tinker through
                    // shared preferences; the return stops the walk after the first match.
                    ShareTinkerInternals.killAllOtherProcess(tinkerApplicationLike.getApplication());
                    TinkerApplicationHelper.cleanPatch(tinkerApplicationLike);
                    ShareTinkerInternals.setTinkerDisableWithSharedPreferences(tinkerApplicationLike.getApplication());
                    return;
                }
            }
            ex = ex.getCause();
        }
    }

    /**
     * Splits the text on newlines into a Gson JsonArray of strings. When serialized, tabs become
     * the two-character sequence \t, which the replace removes; for example the line "<tab>at
     * a.b()" ends up as "at a.b()".
     */
    private String transformStr(StringBuilder stringBuilder){
        String str =stringBuilder.toString();
        String[] strings = str.split("\n");
        JsonArray jsonArray1 = new JsonArray();
        for (String string:strings){
            jsonArray1.add(string);
        }
        return jsonArray1.toString().replace("\\t","");
    }

    /**
     * Runs logcat with -d, which dumps the current buffer and exits, and copies it line by line to
     * the path out. If the file cannot be opened, it closes the reader, destroys the process and
     * returns without error. A read error stops the copy and keeps the lines already written.
     */
    public static void writeLogcat(String out) throws IOException {
        String fullLogFile = out;
        String[] command = new String[]{"logcat", "-v", "time", "-d"};

        // 启动logcat进程获取日志
        final Process p = Runtime.getRuntime().exec(command);
        InputStreamReader inputStreamReader = new InputStreamReader(p.getInputStream());

        // 新建或打开日志文件
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fullLogFile);
        } catch (FileNotFoundException e) {
            inputStreamReader.close();
            p.destroy();
            return;
        }

        OutputStreamWriter fw = new OutputStreamWriter(fos);

        BufferedReader input = new BufferedReader(inputStreamReader);
        BufferedWriter output = new BufferedWriter(fw);

        try {
            String line;
            while ((line = input.readLine()) != null) {
                output.write(line);
                output.newLine();
            }
        } catch (Exception e) {
        } finally {
            output.close();
            fw.close();
            input.close();
            inputStreamReader.close();
        }
    }

    /**
     * Order matters: reporting comes first so the trace is sent even if the patch checks fail, and
     * delegation comes last so the captured handler still sees the crash after the bookkeeping.
     * Both checks can clean the patch on the same crash.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        TinkerLog.e(TAG, "uncaughtException:" + ex.getMessage());
        reportCrashTrace(thread, ex);
        tinkerFastCrashProtect();
        tinkerPreVerifiedCrashHandler(ex);
        ueh.uncaughtException(thread, ex);
    }
}
