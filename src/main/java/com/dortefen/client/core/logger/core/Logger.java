/*
 * Static logging facade that spreads messages over several back ends. The plain d, e, i, v and w
 * calls go to ZLog. The variants ending in n go to LogProxy, but only while DEBUG is true. The
 * variants ending in 2File queue a task on UDExecutors that appends a formatted line to a file
 * named per day and per process. initialize must run first, because it stores the shared
 * LogPrinter that changeLogLev, closeLog, getBuild and the file size limit all read. Helper
 * methods supply a default tag and a placeholder message, and render stack traces with framework
 * frames removed.
 */
package com.dortefen.client.core.logger.core;

import android.text.TextUtils;
import android.util.Log;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.download.ITask;
import com.dortefen.client.core.download.UDExecutors;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.zlog.ZLog;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {

    /**
     * Gates only the LogProxy variants; the ZLog and file paths ignore it.
     */
    private static boolean DEBUG = true;

    /**
     * Stays null until initialize runs, and every method that reads it fails before then.
     */
    private static LogPrinter printer;
    public static final int STACK_OFFSET = 9;

    protected Logger() {
    }

    /**
     * Writes nothing on the calling thread: the arguments are captured in an ITask and handed to
     * UDExecutors, which calls logToFileInner. The task's cancel does nothing, and its status
     * methods always return false.
     */
    public static void WriteToFile(final String level, final String tag, final Throwable e, final String formater, final Object... args) {
        ITask task = new ITask() {
            @Override
            public void run() {
                logToFileInner(level, tag, e, formater, args);
            }

            @Override
            public void cancel() {

            }

            @Override
            public boolean isDead() {
                return false;
            }

            @Override
            public boolean isRunning() {
                return false;
            }
        };
        UDExecutors.getInstance().submit(task);
    }

    /**
     * Calls build() after setting the priority, whereas closeLog only sets the priority to
     * Log.ASSERT.
     */
    public static void changeLogLev(int leve) {
        printer.getLogBuilder().logPriority(leve).build();
    }

    public static void closeLog() {
        printer.getLogBuilder().logPriority(Log.ASSERT);

    }

    public static void d(String msg) {
        d(null, msg);
    }

    public static void d(String tag, String msg) {
        ZLog.logD(getTag(tag), getMsg(msg));
    }

    public static void d2File(String tag, String formater, Object... args) {
        d2File(tag, null, formater, args);
    }

    public static void d2File(String tag, Throwable e, String formater, Object... args) {
        WriteToFile("D", tag, e, formater, args);
    }

    public static void dn(String msg) {
        dn(null, msg);
    }

    public static void dn(String tag, String msg) {
        if (DEBUG) {
            LogProxy.d(getTag(tag), getMsg(msg));
        }
    }

    public static void e(String msg) {
        e(null, msg);
    }

    public static void e(String tag, String msg) {
        ZLog.logE(getTag(tag), getMsg(msg));
    }

    public static void e2File(String tag, String formater, Object... args) {
        e2File(tag, null, formater, args);
    }

    public static void e2File(String tag, Throwable e, String formater, Object... args) {
        WriteToFile("E", tag, e, formater, args);
    }

    /**
     * Logs only the frames of the exception, filtered by getStackTrace, not its message. A null
     * exception logs the placeholder text that getMsg uses for empty messages.
     */
    public static void eException(String tag, Exception msg) {
        e(tag, msg != null ? getStackTrace(msg.getStackTrace()) : null);
    }

    /**
     * Appends the filtered stack of the current thread, so the log shows who called eStack. The
     * frames of the logging helpers themselves are dropped.
     */
    public static void eStack(String tag, String msg) {
        e(tag, TextUtils.isEmpty(msg) ? getCallStack() : (msg + getCallStack()));
    }

    public static void en(String msg) {
        en(null, msg);
    }

    public static void en(String tag, String msg) {
        if (DEBUG) {
            LogProxy.e(getTag(tag), getMsg(msg));
        }
    }

    public static LogBuilder getBuild() {
        return printer.getLogBuilder();
    }

    private static String getCallStack() {
        return getStackTrace(Thread.currentThread().getStackTrace());
    }

    /**
     * The name combines today's date with the process id, so each process starts a new file each
     * day. The parent directories are created on demand.
     */
    private static File getLogFile() {
        SimpleDateFormat sd = new SimpleDateFormat("yyyyMMdd");

        File file = new File(ServiceProvider.getApplication().getExternalFilesDir(null), String.format("zhaocaimao/Log//Log_%s_%s.txt", sd.format(new Date()), android.os.Process.myPid()));
        File parentFile = file.getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        return file;
    }

    private static String getMsg(String msg) {
        return TextUtils.isEmpty(msg) ? "msg is empty!!!" : msg;
    }

    /**
     * Joins the arguments, each followed by a space, with Throwables expanded to full traces. For
     * example, {"a", null, 3} gives "a null 3 ". A null or empty array gives "".
     */
    private static String getMsg(Object[] objs) {
        if (objs != null && objs.length > 0) {
            StringBuffer sub = new StringBuffer();
            for (int i = 0; i < objs.length; i++) {
                Object obj = objs[i];
                if (obj == null) {
                    sub.append("null");
                } else if (obj instanceof Throwable) {
                    String stackTrace = getStackTraceString((Throwable) obj);
                    sub.append(stackTrace);
                } else {
                    sub.append(obj.toString());
                }
                sub.append(" ");
            }
            return sub.toString();
        }
        return "";
    }

    /**
     * Wraps the kept frames as "--Stack-->", then ":#>>frame" plus a newline for each frame, then
     * "<--". The frames are kept in their original order.
     */
    private static String getStackTrace(StackTraceElement[] ste) {
        if (ste != null || ste.length != 0) {
            StringBuilder strb = new StringBuilder();
            strb.append("--Stack-->");
            for (StackTraceElement item : ste) {
                String fnameStr = item.toString();
                // Drops the logger's own helper frames, the frames from getting the stack trace,
                // and frames from Android framework, java.lang and butterknife.internal packages,
                // so that application frames remain.
                if (TextUtils.isEmpty(fnameStr) || fnameStr.contains("getCallStack") || fnameStr.contains("eStack") || fnameStr.contains("Thread.getStackTrace") || fnameStr.contains("VMStack.getThreadStackTrace") || fnameStr.contains("com.android.") || fnameStr.contains("android.app.") || fnameStr.contains("android.os.") || fnameStr.contains("android.view.") || fnameStr.contains("java.lang.") || fnameStr.contains("butterknife.internal.")) {
                    continue;
                }
                strb.append(":#>>");
                strb.append(fnameStr);
                strb.append("\n");
            }
            strb.append("<--");
            return strb.toString();
        }
        return "";
    }

    /**
     * The output is the message, then the full trace, which already includes the causes. Any
     * exception yields "".
     */
    public static String getStackTraceString(Throwable t) {
        String stacktraceString = "";
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);

            pw.append(t.getMessage());
            t.printStackTrace(pw);

            Log.getStackTraceString(t);

            stacktraceString = sw.toString();
            pw.close();
        } catch (Exception e) {
        }

        return stacktraceString;
    }

    /**
     * Any null or empty tag becomes "ZCM".
     */
    private static String getTag(String tag) {
        return TextUtils.isEmpty(tag) ? "ZCM" : tag;
    }

    private static String handleNullMsg(String msg) {
        return msg == null ? "null" : msg;
    }

    public static void i(String msg) {
        i(null, msg);
    }

    public static void i(String tag, String msg) {
        ZLog.logI(getTag(tag), getMsg(msg));
    }

    public static void i2File(String tag, String formater, Object... args) {
        i2File(tag, null, formater, args);
    }

    public static void i2File(String tag, Throwable e, String formater, Object... args) {
        WriteToFile("I", tag, e, formater, args);
    }

    public static void in(String msg) {
        in(null, msg);
    }

    public static void in(String tag, String msg) {
        if (DEBUG) {
            LogProxy.i(getTag(tag), getMsg(msg));
        }
    }

    /**
     * A builder with no style gets a default LogPrintStyle. The style is given a back-reference to
     * the new printer before that printer is planted in Timber.
     */
    public static void initialize(LogBuilder builder) {
        PrintStyle printStyle = builder.style;
        if (printStyle == null) {
            printStyle = new LogPrintStyle();
            builder.logPrintStyle(printStyle);
        }

        printer = new LogPrinter(builder);
        printStyle.setPrinter(printer);
        Timber.plant(printer);
    }

    /**
     * The local PrintWriter shadows the static field, which is why the size limit is read through
     * Logger.printer.
     */
    private static void logToFileInner(String level, String tag, Throwable e, String formater, Object[] args) {
        PrintWriter printer = null;
        try {
            File logFile = getLogFile();
            // getLogFile tries to create this directory. If it still does not exist, the line is
            // dropped.
            File logDir = new File(ServiceProvider.getApplication().getExternalFilesDir(null), "zhaocaimao/Log/");
            if(!logDir.exists() || !logDir.isDirectory()){
                return;
            }

            // A maximum size of zero or less disables file logging entirely. Otherwise, a file
            // already larger than the limit is deleted, and the line is appended to a new file.
            if (Logger.printer.getLogFileMaxSize() > 0) {
                if (logFile.length() > Logger.printer.getLogFileMaxSize()) {
                    logFile.delete();
                }
                printer = new PrintWriter(new FileWriter(logFile, true));
                SimpleDateFormat sd1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                // The message is built with String.format, so the formater must match args. A
                // mismatch throws, and the catch below only prints the error.
                String msg = String.format(formater, args);
                // The line takes the shape "<timestamp> 1234-10056/? E/Net message": the pid and
                // uid, a literal "?", then the level letter and the tag.
                printer.println(String.format("%s %s-%s/%s %s/%s %s",
                        sd1.format(new Date()),
                        android.os.Process.myPid(),
                        android.os.Process.myUid(),
                        "?",
                        level,
                        tag,
                        msg));
                // When a throwable is given, its trace and a blank line follow the message line.
                if (e != null) {
                    e.printStackTrace(printer);
                    printer.println();
                }
            }

        } catch (Throwable eThrowable) {
            eThrowable.printStackTrace();
        } finally {
            if (printer != null) {
                try {
                    // Closing in finally releases the file handle even when formatting or writing
                    // has failed.
                    printer.close();
                } catch (Throwable eThrowable) {

                }
            }
        }
    }

    public static void openLog(int leve) {
        changeLogLev(leve);
    }

    public static void setDebug(boolean isDebug) {
        DEBUG = isDebug;
    }

    /**
     * The variants whose names start with t accept any objects and join them through
     * getMsg(Object[]) before logging at the matching level.
     */
    public static void td(String tag, Object... args) {
        d(tag, getMsg(args));
    }

    public static void te(String tag, Object... args) {
        e(tag, getMsg(args));
    }

    public static void ti(String tag, Object... args) {
        i(tag, getMsg(args));
    }

    public static void tv(String tag, Object... args) {
        v(tag, getMsg(args));
    }

    public static void tw(String tag, Object... args) {
        w(tag, getMsg(args));
    }

    /**
     * Removes every tree planted in Timber, including the printer that initialize planted.
     */
    public static void uprootAll() {
        Timber.uprootAll();
    }

    public static void v(String msg) {
        v(null, msg);
    }

    public static void v(String tag, String msg) {
        ZLog.logV(getTag(tag), getMsg(msg));
    }

    public static void v2File(String tag, String formater, Object... args) {
        v2File(tag, null, formater, args);
    }

    public static void v2File(String tag, Throwable e, String formater, Object... args) {
        WriteToFile("V", tag, e, formater, args);
    }

    public static void w(String msg) {
        w(null, msg);
    }

    public static void w(String tag, String msg) {
        ZLog.logW(getTag(tag), getMsg(msg));
    }

    public static void w2File(String tag, String formater, Object... args) {
        w2File(tag, null, formater, args);
    }

    public static void w2File(String tag, Throwable e, String formater, Object... args) {
        WriteToFile("W", tag, e, formater, args);
    }

    public static void wtf2File(String tag, String formater, Object... args) {
        wtf2File(tag, null, formater, args);
    }

    public static void wtf2File(String tag, Throwable e, String formater, Object... args) {
        // Level letter "A" marks assert-level entries in the file.
        WriteToFile("A", tag, e, formater, args);
    }
}
