package com.dortefen.bangjob.job.interfaces;

import android.content.Context;

/**
 * “我的”页依次执行的检查任务
 */
public interface ITabMeCheckTask {
    void check(Context context);
}
