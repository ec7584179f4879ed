package com.dortefen.client.module.job.detail.vo;

import com.dortefen.client.module.job.detail.task.JobShelfUpTask;

/**
 * 极速购买/极速使用弹窗的结果
 */
public class JobSpeedShelfUpDialogVo extends JobShelfUpTask.JobShelfUpResult {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
