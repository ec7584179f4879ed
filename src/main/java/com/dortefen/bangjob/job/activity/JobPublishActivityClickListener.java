/*
 * Click listener that reports each clicked view to WmdaAgent and then hands it to the owning
 * JobPublishActivity's handleClick, which decides what the click does.
 */
package com.dortefen.bangjob.job.activity;

import android.view.View;

import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 点击事件转交给 JobPublishActivity 处理
 */
final class JobPublishActivityClickListener implements View.OnClickListener {
    private final JobPublishActivity activity;

    JobPublishActivityClickListener(JobPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        activity.handleClick(view);
    }
}
