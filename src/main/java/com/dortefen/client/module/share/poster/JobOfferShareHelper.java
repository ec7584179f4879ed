package com.dortefen.client.module.share.poster;

import android.app.Activity;

import com.dortefen.client.framework.protoconfig.api.APIFactory;
import com.dortefen.client.framework.protoconfig.module.jobposter.JobPosterRouter;

/**
 * 职位海报：为刚发布的职位打开海报模板页
 */
public class JobOfferShareHelper {

    public static void createJobPoster(Activity activity, String jobId, CreateOfferResultListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            APIFactory.api(JobPosterRouter.class).startPostTemplate(jobId);
            if (listener != null) {
                listener.onOpen();
            }
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError(e);
            }
        }
    }
}
