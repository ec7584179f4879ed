/*
 * Runs a list of startup tasks in the order they were added, each either inline on the UI thread
 * or handed to IMWorker with a 10 ms delay, depending on its isRunMainThread flag. Callers must
 * call init with a non-null context, add at least one task, and then call start from the main
 * looper; start throws otherwise. Each task's duration is logged, and tasks run through IMWorker
 * pass their Result to their callback once they finish.
 */
package com.dortefen.bangjob.common.launch;

import android.content.Context;
import android.os.Looper;

import com.dortefen.bangjob.common.im.utils.IMWorker;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.ArrayList;
import java.util.List;

public class LaunchManager {

    public static final String TAG = "LaunchManager";

    /**
     * Tasks run in insertion order; addTask drops null entries, so the list never holds null.
     */
    private List<LaunchTask> mAllTasks = new ArrayList<>();

    private Context mContext;

    /**
     * 初始化 标识符
     */
    private volatile boolean mHasInit;
    /**
     * 主进程标识符
     */
    private volatile boolean mIsMainProcess;

    private int progressTag = 0;

    public LaunchManager() {
    }

    /**
     * 必须初始化
     * @param context
     * @return
     */
    public LaunchManager init(Context context) {
        // A null context leaves mHasInit false, so a later start() throws.
        if (context != null) {
            mHasInit = true;
            mContext = context;
            // This is the main process only when the process name equals the flavor's package
            // name. Outside it, start() runs only the tasks whose isOnlyMainProcess is false.
            mIsMainProcess = ServiceProvider.getService(IProductFlavorConfig.class).getPackageName().equals(AndroidUtil.getProcessName(mContext));
        }
        return this;
    }

    /**
     * 添加任务
     * @param launchTask
     * @return
     */
    public LaunchManager addTask(LaunchTask launchTask) {
        if (launchTask != null) {
            mAllTasks.add(launchTask);
        }
        return this;
    }

    /**
     * 设置标签
     * @param tag
     * @return
     */
    public LaunchManager setProgressTag(int tag) {
        this.progressTag = tag;
        return this;
    }

    /**
     * 开始执行task
     */
    public void start() {
        if (!mHasInit) {
            throw new RuntimeException("请初始化LaunchManager");
        }
        // Tasks flagged isRunMainThread run inline inside this call, so it must be on the UI
        // thread.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new RuntimeException("必须运行在ui主线程");
        }

        if (mAllTasks == null || mAllTasks.isEmpty()) {
            throw new RuntimeException("需要进行task添加操作addTask()");
        }

        for (final LaunchTask task : mAllTasks) {
            // The start time is taken before dispatch, so the time logged for a posted task
            // includes the 10 ms delay and any queue wait.
            final long startTime = System.currentTimeMillis();
            // A task runs if this is the main process or it is not main-process-only; for example,
            // in a non-main process a task whose isOnlyMainProcess is true matches neither branch
            // and is skipped.
            if ((mIsMainProcess || !task.isOnlyMainProcess()) && task.isRunMainThread()) {
                task.run();
                printTaskLog(startTime, task);
            } else if (mIsMainProcess || !task.isOnlyMainProcess()) {
                IMWorker.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        task.run();
                        printTaskLog(startTime, task);
                        int nowTag = progressTag;
                        // Only tasks on this posted path notify iTaskCallback; inline tasks never
                        // reach a callback here.
                        if (null != task.iTaskCallback) {
                            Logger.e(TAG, "通知回调");
                            task.iTaskCallback.taskDoneResult(task.Result);
                        }
                    }
                }, 10);
            }
        }
    }

    /**
     * Logs the elapsed milliseconds plus whether the current thread is the main looper's, with
     * thread id and name, which shows where IMWorker ran the task.
     */
    private void printTaskLog(long startTime, LaunchTask task) {
        long endTime = System.currentTimeMillis();
        Logger.en(TAG, task.getClass().getSimpleName() + ":  当前task耗时" + (endTime - startTime) + "   isMain " + (Looper.getMainLooper() == Looper.myLooper()) + "  ThreadId " + Thread.currentThread().getId() + "  ThreadName " + Thread.currentThread().getName());
    }
}
