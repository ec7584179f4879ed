/*
 * Loads the task-center list, sending only the push flag. After deserialization it drops the task
 * with id "1000", hands the tasks and the limited-time task to TaskManager, and posts a success
 * event on RxBus.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.job.model.vo.IntegralTaskData;
import com.dortefen.bangjob.job.model.vo.JobTaskListData;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbsEncryptTask;

import java.util.ArrayList;

/**
 * 任务中心列表
 */
public class GetTaskListTask extends AbsEncryptTask<JobTaskListData> {
    private String mIsPush = "";
    public static final String PUSH_OPEN = "1";
    public static final String PUSH_CLOSE = "0";

    public GetTaskListTask(String isPush) {
        super("https://recruit.example", "/zcm/v6/mission/getmissionlist");
        this.mIsPush = isPush;
    }

    @Override
    protected void processParams() {
        // There is no super call, so push is the only parameter this request carries.
        addParams("push", mIsPush);
    }

    @Override
    protected void onDeserialized(Wrapper02 retorme, JobTaskListData jobTaskListData) {
        if (jobTaskListData != null) {
            ArrayList<IntegralTaskData> taskDataList = (ArrayList<IntegralTaskData>) jobTaskListData.getTasks();
            // Without a task list, TaskManager is not updated and no event is posted.
            if(taskDataList==null)return;
            for (IntegralTaskData data : taskDataList) {
                //移除 id 为 1000 的任务
                if ("1000".equals(data.getId())) {
                    // The list is the model's own object, so the model loses this task too. The
                    // break ends the for-each right after removal, because continuing it could
                    // throw ConcurrentModificationException.
                    taskDataList.remove(data);
                    break;
                }
            }
            IntegralTaskData tlt = jobTaskListData.getLimitTimeTask();
            TaskManager.setTaskList(taskDataList);
            TaskManager.setLimitTimeTask(tlt);
            // Posted after TaskManager is updated, so listeners reading it see the new list.
            RxBus.getInstance().postEmptyEvent("GET_TASK_LIST_SUCCESS");
        }
    }

    @Override
    public boolean isZpbb() {
        return true;
    }

}
