package com.dortefen.bangjob.common.task.vo;

import com.dortefen.client.core.rx.module.bus.event.Event;

import java.util.Map;

/**
 * 积分任务提交事件：任务 id 与随任务提交的数据
 */
public class IntegralTaskEvent implements Event {

    private final String action;
    private String taskId;
    private Map data;

    public IntegralTaskEvent(String action) {
        this.action = action;
    }

    @Override
    public String action() {
        return action;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public Map getData() {
        return data;
    }

    public void setData(Map data) {
        this.data = data;
    }
}
