/*
 * Click listener that reports each clicked view to WmdaAgent and then passes it to a
 * JobPublishActivity.NoPermissionCallback through onNoPermissionClick.
 */
package com.dortefen.bangjob.job.activity;

import android.view.View;

import com.dortefen.wmda.autobury.WmdaAgent;

final class JobPublishNoPermissionClickListener implements View.OnClickListener {
    private final JobPublishActivity.NoPermissionCallback callback;

    JobPublishNoPermissionClickListener(JobPublishActivity.NoPermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        callback.onNoPermissionClick(view);
    }

}
