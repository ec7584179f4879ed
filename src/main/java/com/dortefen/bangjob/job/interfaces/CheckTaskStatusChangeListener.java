package com.dortefen.bangjob.job.interfaces;

public interface CheckTaskStatusChangeListener {
    void onTaskFinished();

    void onDialogStatusChanged(boolean open);

    void onValueChange(String value);
}
