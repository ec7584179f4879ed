/*
 * Loads the staff scale options from GetStaffScaleTask and, when the list is not empty, shows a
 * JobStaffScaleDialog with the caller's current choice preselected. The busy indicator is switched
 * on before the request and off in both the success and error paths. The request runs on the io
 * scheduler, delivers on the main thread and is bound to the activity through RxLife.asOnMain.
 * getSelectedIndex maps the current choice to its position by id.
 */
package com.dortefen.zpb.settle.in.userguide.staffscale.helper;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.zpb.settle.in.common.view.activity.base.BusyDialogHelper;
import com.dortefen.zpb.settle.in.userguide.staffscale.bean.JobStaffScaleItemVo;
import com.dortefen.zpb.settle.in.userguide.staffscale.task.GetStaffScaleTask;
import com.dortefen.zpb.settle.in.userguide.staffscale.view.JobStaffScaleDialog;
import com.dortefen.zpb.settle.in.util.ArrayUtils;
import com.dortefen.zpb.settle.in.util.JobLogger;
import com.dortefen.zpb.settle.in.util.NetUtils;
import com.dortefen.zpb.settle.in.util.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class StaffScaleHelper {

    public static void showStaffScaleDialog(FragmentActivity activity,JobStaffScaleItemVo selectCompanyItem,JobStaffScaleDialog.OnSelectCompanyScaleListener onSelectCompanyScaleListener) {
        // Without an activity nothing is loaded and no dialog appears.
        if (activity == null) {
            return;
        }
        BusyDialogHelper busyDialogHelper = new BusyDialogHelper(activity);
        busyDialogHelper.setOnBusy(true, true);
        new GetStaffScaleTask().exec1()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(activity))
                .subscribe(jobStaffScaleItemVos -> {
                            busyDialogHelper.setOnBusy(false, true);
                            // An empty or missing result only hides the busy indicator; no dialog
                            // is shown.
                            if (!ArrayUtils.isEmpty(jobStaffScaleItemVos)) {
                                JobStaffScaleDialog staffScaleDialog = new JobStaffScaleDialog(activity);
                                // The cast requires the task to emit an ArrayList.
                                ArrayList<JobStaffScaleItemVo> scaleList = (ArrayList<JobStaffScaleItemVo>) jobStaffScaleItemVos;
                                staffScaleDialog.updateCompanyScaleData(scaleList, getSelectedIndex(scaleList, selectCompanyItem));
                                staffScaleDialog.setOnSelectCompanyScaleListener(onSelectCompanyScaleListener);
                                staffScaleDialog.show();
                            }
                        },
                        throwable -> {
                            busyDialogHelper.setOnBusy(false, true);
                            // Failures show a network error tip and are logged; the caller's
                            // listener is not called.
                            NetUtils.INSTANCE.netErrorTip(throwable);
                            JobLogger.INSTANCE.e(throwable);
                        });

    }

    /**
     * Returns the position of the first item whose id equals the selected item's id, or -1 when
     * the selection is null, its id is empty or no item matches; e.g. ids ["1","2","3"] with
     * selected id "2" give 1. The list itself must not be null, since its size is read first.
     */
    public static int getSelectedIndex(ArrayList<JobStaffScaleItemVo> jobIntentionVos, JobStaffScaleItemVo selectCompanyItem) {
        int listSize = jobIntentionVos.size();
        if (selectCompanyItem == null) {
            return -1;
        }
        int position = -1;
        for (int i = 0; i < listSize; i++) {
            if (!TextUtils.isEmpty(selectCompanyItem.getId()) && selectCompanyItem.getId().equals(jobIntentionVos.get(i).getId())) {
                position = i;
                break;
            }
        }
        return position;
    }
}
