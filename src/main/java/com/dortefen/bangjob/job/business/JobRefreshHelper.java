/*
 * Checks whether a job may be refreshed and, when the check succeeds, opens the refresh page for
 * that job; it also reads a job id out of a JSON string. startIsRefreshHelper marks the activity
 * busy, runs JobIsRefreshTask, clears the busy flag on either outcome, and on success passes the
 * id to startRefreshHelper. startRefreshHelper wraps the id in a JobPromotionVo and hands it to
 * BusinessProductHelper.openPage.
 */
package com.dortefen.bangjob.job.business;

import android.content.Context;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.business.BusinessProductHelper;
import com.dortefen.bangjob.job.proxy.JobIsRefreshTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPromotionVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;

import org.json.JSONException;
import org.json.JSONObject;

public class JobRefreshHelper {

    public static void startIsRefreshHelper(final String  jobID, final RxActivity activity) {

        // An empty id returns before the busy flag is set, so there is nothing to clear.
        if (StringUtils.isEmpty(jobID)) {
            return;
        }
        activity.setOnBusy(true);
        new JobIsRefreshTask(jobID).exeForObservable().subscribe(new SimpleSubscriber<Wrapper02>() {
            @Override
            public void onNext(Wrapper02 wrapper02) {
                activity.setOnBusy(false);
                startRefreshHelper(jobID, activity);
                super.onNext(wrapper02);
            }

            @Override
            public void onError(Throwable e) {
                activity.setOnBusy(false);
                if (e instanceof ErrorResult) {
                    ErrorResult er = (ErrorResult) e;
                    // An error with an empty message returns here: no toast is shown and
                    // super.onError is skipped.
                    if (StringUtils.isEmpty(er.getMsg())) {
                        return;
                    }
                    IMCustomToast.makeText(App.getApp(), er.getMsg(), IMCustomToast.TYPE_ALERT).show();
                }
                super.onError(e);
            }
        });
    }

    public static void startRefreshHelper(String jobID, Context context) {

        JobPromotionVo job = new JobPromotionVo(21, null, null, jobID, null);
        BusinessProductHelper.openPage(context, job);
    }

    public static String parseJson(String str) {

        String jobID = "";
        try {
            JSONObject j = new JSONObject(str);
            // A missing infoId gives "", and malformed JSON also leaves the initial "", so callers
            // should check for an empty result.
            jobID = j.optString("infoId", "");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jobID;
    }

}
