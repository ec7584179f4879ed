/*
 * Sends log calls either straight to the Android log or, once initialised, into ZLogMessage
 * objects handed to ZLogEventsMgr and tagged with a worker class. A single lazily created instance
 * holds the app environment, the debug printer, the default worker class and a map from worker
 * class to worker. init must run before anything that calls checkInit, otherwise ZLogInitError is
 * thrown. The public log overloads funnel into the seven-argument version, which decides per
 * message whether to echo it to the Android log, whether to queue it, and whether to queue a copy
 * for the default worker.
 */
package com.dortefen.zlog;

import android.text.TextUtils;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.zlog.abs.IZLogAppEnv;
import com.dortefen.zlog.abs.IZLogDebug;
import com.dortefen.zlog.workers.IZLogWorker;
import com.dortefen.zlog.entity.IMessage;
import com.dortefen.zlog.entity.StringMessage;
import com.dortefen.zlog.entity.ZLogMessage;
import com.dortefen.zlog.errors.ZLogInitError;
import com.dortefen.zlog.utils.ThreadUtils;
import com.dortefen.zlog.workers.ZLogBaseWorker;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ZLog {

    /**
     * Set to true only by init; isUnInit and checkInit both read it.
     */
    private AtomicBoolean isInit = new AtomicBoolean(false);
    /**
     * volatile so the double-checked creation in getInstance hands a fully built object to other
     * threads.
     */
    private static volatile ZLog mInstance;
    private IZLogAppEnv mAppEnv;
    /**
     * Keyed by each worker's concrete class, so getWorker finds a worker by the class passed as
     * its token.
     */
    private Map<Class<? extends IZLogWorker>, IZLogWorker> mWorkerTokenMap = new HashMap<>();
    private IZLogDebug mDebugPrinter = null;
    /**
     * Token used when callers pass none, and the target of the extra copy queued by the
     * seven-argument log.
     */
    private Class<? extends ZLogBaseWorker> mDefWorkerToken = null;//默认的工作线程

    private ZLog() {
    }

    public static IZLogAppEnv getAppEnv() {
        checkInit();
        return getInstance().mAppEnv;
    }

    /**
     * Skips checkInit, so before init it returns null rather than throwing.
     */
    static IZLogDebug getDebugPrint() {
        return getInstance().mDebugPrinter;
    }

    public static ZLog getInstance() {
        if (mInstance == null) {
            synchronized (ZLog.class) {
                if (mInstance == null) {
                    mInstance = new ZLog();
                }
            }
        }

        return mInstance;
    }

    /**
     * A null token returns null before the init check, so a null token never throws here.
     */
    static IZLogWorker getWorker(Class<? extends ZLogBaseWorker> workerToken) {
        if (workerToken == null) {
            return null;
        }

        checkInit();

        return getInstance().mWorkerTokenMap.get(workerToken);
    }

    static Collection<IZLogWorker> getWorkers() {
        checkInit();
        return getInstance().mWorkerTokenMap.values();
    }

    public static boolean isDebug() {
        checkInit();
        return getInstance().mAppEnv.isDebug();
    }

    /**
     * Unlike isDebug this does not throw, which lets log fall back to the Android log before init.
     */
    public static boolean isUnInit() {
        return !getInstance().isInit.get();
    }

    /**
     * 简单的模块分发
     *
     * @param priority
     * @param type
     * @param moudle
     * @param msg
     */
    public static void log(int priority, int type, String moudle, String msg) {
        ZLog.log(priority, type, null, null, moudle, msg);
    }

    /**
     * Example: after init, in debug mode, with a token other than the default and logShowType 2,
     * nothing is echoed, the message is queued for that token, then a copy is queued for the
     * default token.
     */
    public static void log(int priority, int type, String clsName, String methodName, String moudle, IMessage msg, Class<? extends ZLogBaseWorker> workerToken) {
        // Before init nothing is queued; the text goes to the Android log whatever the debug
        // setting.
        if (ZLog.isUnInit()) {
            logAndroid(priority, moudle, msg.toStringMsg());
            return;
        }

        if (workerToken == null) {
            ZLogDebug.e("ZLog", "the workerToken is null!!!");
            return;
        }

        // In debug mode, messages for the default worker and messages whose logShowType is 1 or 3
        // are echoed to the Android log.
        if (ZLog.isDebug()) {
            if (workerToken == getInstance().mDefWorkerToken ||
                    msg.logShowType() == 1 ||
                    msg.logShowType() == 3) {
                logAndroid(priority, moudle, msg.toStringMsg());
            }
        }

        // 低于 debug 的优先级只打印，不记录
        if (priority < 1) {
            // Priorities 0 and -1, as used by logV and logN, stop here after the possible echo.
            return;
        }

        // Built per call and handed to ZLogEventsMgr through the private log, which checks init
        // again.
        ZLogMessage zLogMsg = ZLogMessage.obtain().
                setWorkerToken(workerToken).
                setPriority(priority).
                setLevel(type).
                setClassName(clsName).
                setMethodName(methodName).
                setTag(moudle).
                setMessage(msg).
                build();
        getInstance().log(zLogMsg);

        // The copy is made only when the target is not already the default, so one message is not
        // queued twice for the same worker.
        if (workerToken != getInstance().mDefWorkerToken && (msg.logShowType() == 2 || msg.logShowType() == 3)) {
            ZLogMessage newMsg = ZLogMessage.copyFrom(zLogMsg);
            newMsg.setWorkerToken(getInstance().mDefWorkerToken);//使用默认的工作线程处理
            getInstance().log(newMsg);
        }
    }

    /**
     * Wraps the text in a StringMessage and targets the default worker; logW("net","x") arrives
     * here as log(3,1,null,null,"net","x") and, in debug mode, prints through LogProxy.w.
     */
    public static void log(int priority, int type, String clsName, String methodName, String moudle, String msg) {
        ZLog.log(priority,
                type,
                clsName,
                methodName,
                moudle,
                new StringMessage(msg),
                getInstance().mDefWorkerToken);
    }

    /**
     * 简单的模块分发
     *
     * @param priority
     * @param moudle
     * @param msg
     */
    public static void log(int priority, String moudle, String msg) {
        // Type 1 is passed for every short-form call.
        ZLog.log(priority, 1, moudle, msg);
    }

    private void log(ZLogMessage msg) {
        checkInit();
        ZLogEventsMgr.getInstance().addMessage(msg);
    }

    /**
     * An empty or null tag becomes "ZLog" and empty text becomes "empty msg" before reaching
     * LogProxy.
     */
    private static void logAndroid(int priority, String moudle, String msg) {
        if (TextUtils.isEmpty(moudle)) {
            moudle = "ZLog";
        }

        if (TextUtils.isEmpty(msg)) {
            msg = "empty msg";
        }

        // Priority 2, 0 and any unlisted value fall through to info; 3 and 5 both print as
        // warnings.
        switch (priority) {
            case 1:
                LogProxy.d(moudle, msg);
                break;

            case 3:
                LogProxy.w(moudle, msg);
                break;

            case 4:
                LogProxy.e(moudle, msg);
                break;

            // -1 prints nothing, and being below 1 it is not queued either, so logN produces no
            // output.
            case -1:
                break;

            case 5:
                LogProxy.w(moudle, msg);
                break;

            default:
                LogProxy.i(moudle, msg);
                break;
        }
    }

    public static void logD(String moudle, String msg) {
        ZLog.log(1, moudle, msg);
    }

    public static void logE(String moudle, String msg) {
        ZLog.log(4, moudle, msg);
    }

    public static void logF(String moudle, String msg) {
        ZLog.log(5, moudle, msg);
    }

    public static void logI(String moudle, String msg) {
        ZLog.log(2, moudle, msg);
    }

    public static void logN(String moudle, String msg) {
        ZLog.log(-1, moudle, msg);
    }

    public static void logV(String moudle, String msg) {
        ZLog.log(0, moudle, msg);
    }

    public static void logW(String moudle, String msg) {
        ZLog.log(3, moudle, msg);
    }

    /**
     * Using getAppEnv, isDebug, getWorker, getWorkers or upload before init throws this error.
     */
    private static void checkInit() {
        if (!getInstance().isInit.get()) {
            throw new ZLogInitError("the zlog not init!!! please call init method before used");
        }
    }

    /**
     * A second worker of the same class replaces the earlier one in the map, though init still
     * starts both.
     */
    private void registerWorkerToken(ZLogBaseWorker worker) {
        if (worker == null) {
            return;
        }

        mWorkerTokenMap.remove(worker.getClass());
        mWorkerTokenMap.put(worker.getClass(), worker);
    }

    /**
     * Arguments are checked before the already-initialised test, so a repeat call with bad
     * arguments still throws while a valid repeat is ignored.
     */
    public synchronized void init(IZLogAppEnv appEnv, List<ZLogBaseWorker> workerJobs, Class<? extends ZLogBaseWorker> defWorkerTokens, IZLogDebug printer) {
        if (appEnv == null || workerJobs == null ||
                workerJobs.isEmpty()) {
            throw new ZLogInitError("the init args is null!!!");
        }

        if (defWorkerTokens == null) {
            throw new ZLogInitError("the defWorkerTokens is null!!!");
        }

        if (isInit.get()) {// 重复init，不作提醒
            return;
        }

        mAppEnv = appEnv;
        mDefWorkerToken = defWorkerTokens;
        mDebugPrinter = printer;
        // The flag is set before workers start and callbacks are registered, so code run from
        // those steps passes checkInit.
        isInit.set(true);

        for (ZLogBaseWorker worker : workerJobs) {
            registerWorkerToken(worker);
            ThreadUtils.runTask(worker);
        }

        // The proxy gets the uncaught-exception handler current at init time and is registered for
        // both activity lifecycle and component callbacks.
        ZLogAppCallbacksProxy cbProxy = new ZLogAppCallbacksProxy(Thread.getDefaultUncaughtExceptionHandler());
        appEnv.getApplication().registerActivityLifecycleCallbacks(cbProxy);
        appEnv.getApplication().registerComponentCallbacks(cbProxy);

        // ZLogEventsMgr is set up last, after the workers and callbacks.
        ZLogEventsMgr.getInstance().initZLog();
    }

    /**
     * Passes the token and priority unchanged to ZLogEventsMgr; throws before init.
     */
    public void upload(Class<? extends ZLogBaseWorker> workerToken, int priority) {
        checkInit();

        ZLogEventsMgr.getInstance().uploadZLog(workerToken, priority);
    }

}
