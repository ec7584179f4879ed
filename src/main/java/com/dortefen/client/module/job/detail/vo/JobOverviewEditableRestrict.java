package com.dortefen.client.module.job.detail.vo;

/**
 * 职位是否可编辑，不可编辑时提示 toastMsg
 */
public class JobOverviewEditableRestrict {
    private boolean editavailable;
    private String toastMsg;

    public boolean isEditavailable() {
        return editavailable;
    }

    public String getToastMsg() {
        return toastMsg;
    }
}
