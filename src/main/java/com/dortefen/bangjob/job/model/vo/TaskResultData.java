package com.dortefen.bangjob.job.model.vo;

/**
 * 提交任务结果，isSuccess为"0"表示完成
 */
public class TaskResultData {
    private String isSuccess;
    private String tip;
    private int worth;
    private int leftWorth;
    private String taskId;

    public String getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getWorth() {
        return worth;
    }

    public void setWorth(int worth) {
        this.worth = worth;
    }

    public int getLeftWorth() {
        return leftWorth;
    }

    public void setLeftWorth(int leftWorth) {
        this.leftWorth = leftWorth;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
