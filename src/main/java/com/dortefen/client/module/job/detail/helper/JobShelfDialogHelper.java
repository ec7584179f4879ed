package com.dortefen.client.module.job.detail.helper;

import android.app.Activity;

import com.dortefen.client.module.job.detail.task.JobShelfUpTask;
import com.dortefen.client.module.job.detail.view.dialog.OnButtonClickListener;
import com.dortefen.client.module.job.detail.view.dialog.SingleUpShelveGuideDialog;

/**
 * 上架结果的引导弹窗：弹窗内容取自由上架结果转成的 guideVo
 */
public class JobShelfDialogHelper {

    public static void show(Activity activity, SingleUpShelveGuideDialog.GuideVo guideVo,
                            JobShelfUpTask.JobShelfUpResult result, int action, OnButtonClickListener listener) {
        if (activity == null || activity.isFinishing() || guideVo == null || result == null) {
            return;
        }
        SingleUpShelveGuideDialog.show(activity, guideVo, action, listener);
    }
}
