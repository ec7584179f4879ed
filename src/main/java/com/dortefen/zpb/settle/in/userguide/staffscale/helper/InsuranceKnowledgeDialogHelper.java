/*
 * Fetches insurance knowledge content from the given URL on an IO thread while a busy indicator
 * shows. Back on the main thread, it either opens a dialog built from the result or shows a
 * network error tip and logs the error. The subscription is attached to the activity through
 * RxLife.asOnMain.
 */
package com.dortefen.zpb.settle.in.userguide.staffscale.helper;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.zpb.settle.in.business.task.InsuranceKnowledgePopupTask;
import com.dortefen.zpb.settle.in.business.view.InsuranceKnowledgeDialog;
import com.dortefen.zpb.settle.in.common.view.activity.base.BusyDialogHelper;
import com.dortefen.zpb.settle.in.util.JobLogger;
import com.dortefen.zpb.settle.in.util.NetUtils;
import com.dortefen.zpb.settle.in.util.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InsuranceKnowledgeDialogHelper {

    public static void showInsuranceKnowledgeDialog(FragmentActivity activity, String knowledgePopUrl) {
        // A null activity returns before the busy indicator or the request starts, so there is
        // nothing to undo.
        if (activity == null) {
            return;
        }
        BusyDialogHelper dialogHelper = new BusyDialogHelper(activity);
        dialogHelper.setOnBusy(true, true);
        new InsuranceKnowledgePopupTask(knowledgePopUrl)
              .exec1()
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .as(RxLife.asOnMain(activity))
              .subscribe(bean -> {
                  // The busy indicator is cleared in both the success and the error branch, so it
                  // is hidden however the request ends.
                  dialogHelper.setOnBusy(false, true);
                  InsuranceKnowledgeDialog dialog = new InsuranceKnowledgeDialog(activity, bean);
                  dialog.show();
              }, e -> {
                  dialogHelper.setOnBusy(false, true);
                  NetUtils.INSTANCE.netErrorTip(e);
                  JobLogger.INSTANCE.e(e);
              });
    }

}
