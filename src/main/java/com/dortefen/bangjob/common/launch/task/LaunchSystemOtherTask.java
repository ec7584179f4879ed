/*
 * Hands three startup classes to ZInitializer and starts them. The callback passed to the
 * constructor goes to LaunchTask, and LaunchManager invokes it with Result after run returns.
 */
package com.dortefen.bangjob.common.launch.task;

import android.content.Context;

import com.dortefen.bangjob.common.launch.ITaskCallback;
import com.dortefen.bangjob.common.launch.LaunchTask;
import com.dortefen.bangjob.common.start.IMTask;
import com.dortefen.bangjob.common.start.JobNobleDialogTask;
import com.dortefen.bangjob.common.start.NumberPublishTask;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.hrg.zstartup.ZInitializer;

public class LaunchSystemOtherTask extends LaunchTask {

    public static final String TAG = "LaunchSystemTask";
    private Context context;

    PageInfo pageInfo;

    public LaunchSystemOtherTask(PageInfo pageInfo, Context cxt, ITaskCallback iTaskCallback) {
        super(iTaskCallback);
        this.pageInfo = pageInfo;
        this.context = cxt;
    }

    @Override
    public void run() {
        ZInitializer.getInstance(context).addTask(IMTask.class)
                .addTask(JobNobleDialogTask.class)
                .addTask(NumberPublishTask.class)
                .startInitialize();
    }

    /**
     * Returning false makes LaunchManager post this task through IMWorker, the only path that
     * notifies the callback.
     */
    @Override
    public boolean isRunMainThread() {
        return false;
    }


}
