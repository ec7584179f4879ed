package com.dortefen.bangjob.job.model.vo;

import java.util.List;

/**
 * 任务列表与限时任务
 */
public class JobTaskListData {
    private List<IntegralTaskData> tasks;
    private IntegralTaskData limitTimeTask;

    public List<IntegralTaskData> getTasks() {
        return tasks;
    }

    public void setTasks(List<IntegralTaskData> tasks) {
        this.tasks = tasks;
    }

    public IntegralTaskData getLimitTimeTask() {
        return limitTimeTask;
    }

    public void setLimitTimeTask(IntegralTaskData limitTimeTask) {
        this.limitTimeTask = limitTimeTask;
    }
}
