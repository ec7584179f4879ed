/*
 * Runs a queue of checks for an activity one at a time, each of which may show a dialog.
 * checkTabMeDialog rebuilds the shared static queue with an avatar check and starts its head. When
 * that check reports it is finished, it is removed, a guide-dialog step is appended while
 * myTabGuideMaskShow is empty, and the new head runs. Calls are dropped while a check's dialog is
 * open or within ten seconds of the previous call.
 */
package com.dortefen.bangjob.job.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.dortefen.bangjob.job.dialog.JobMyPageUserIconGuideDialog;
import com.dortefen.bangjob.job.dialog.JobUserRegistDialog;
import com.dortefen.bangjob.job.interfaces.CheckTaskStatusChangeListener;
import com.dortefen.bangjob.job.interfaces.ITabMeCheckTask;
import com.dortefen.bangjob.job.userprofile.UserAvatarCheckTask;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.user.UserComponent;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;

import java.util.ArrayList;
import java.util.List;

public class TabMeDialogCheckUtils {

    /**
     * Set through the avatar check's dialog callback; while true, checkTabMeDialog returns at
     * once, so no second run starts over an open dialog.
     */
    private static boolean isDialogOpen = false;

    private static final String TAG = "checkUserNobleStatus";

    //双击时间限制
    private static long MIN_CLICK_INTERVAL=10 * 1000;
    /**
     * Time of the previous isFastClick call in milliseconds; 0 means there was none yet, so the
     * first call is never treated as fast.
     */
    private static long mLastClickTime;

    /**
     * Shared queue of pending checks; only index 0 is ever run, and it is removed only when that
     * check reports it is finished.
     */
    private static List<ITabMeCheckTask> mWorkTask = new ArrayList<>();

    /**
     * While null or empty, the guide-dialog step is appended after the avatar check finishes.
     */
    public static String myTabGuideMaskShow = null;

    /**
     * True when called less than 10 s after the previous call. The timestamp is updated on every
     * call, even a rejected one, so repeated calls keep extending the window: calls at 0 s, 5 s
     * and 16 s give false, true, false (16 - 5 = 11 s).
     */
    private static boolean isFastClick(){
        long time=System.currentTimeMillis();
        long timeD=time-mLastClickTime;
        boolean result = false;
        if(mLastClickTime != 0){
            if(timeD< MIN_CLICK_INTERVAL){
                result = true;
            }
        }
        mLastClickTime=time;
        return result;
    }


    public static void checkTabMeDialog(final Activity act) {
        if (act == null) {
            Logger.te(TAG, "JS 传入Activitiy 有误");
            return;
        }
        if (isDialogOpen) {
            return;
        }
        if(isFastClick()){
            return;
        }
        if(mWorkTask == null){
            return;
        }
        // Starting over discards any step left from an earlier run, such as the guide step, which
        // has no listener to remove itself.
        mWorkTask.clear();
        UserAvatarCheckTask userAvatarCheckTask = new UserAvatarCheckTask(new CheckTaskStatusChangeListener() {
            @Override
            public void onTaskFinished() {
                // The nested checkTaskList here finds the queue empty, since only the avatar check
                // was queued, so the guide step added below is started by the call after it.
                removeFinishedTask(act);//移除完成的任务
                if(TextUtils.isEmpty(myTabGuideMaskShow)){ //置顶引导只展示一次
                    mWorkTask.add((ITabMeCheckTask) activity -> {
                        JobMyPageUserIconGuideDialog.show((Activity) activity);
                    });
                }
                checkTaskList(act);
            }

            @Override
            public void onDialogStatusChanged(boolean open) {
                isDialogOpen = open;
            }

            @Override
            public void onValueChange(String icon) {
                // Empty icons are ignored; otherwise the cached user info takes the new icon and
                // is pushed to the user component.
                if(TextUtils.isEmpty(icon)){
                    return;
                }
                JobUserInfo jobUserInfo = JobUserInfo.getInstance();
                if(jobUserInfo != null){
                    jobUserInfo.setIcon(icon);
                    UserComponent.INSTANCE.updateZPInfo(jobUserInfo);
                }
            }
        });
        mWorkTask.add(userAvatarCheckTask);
        checkTaskList(act);//启动TaskList,执行task检测
    }

    public static void showUserRegistDialog(Activity activity, String url) {
        Logger.te(TAG, String.format("showUserRegistDialog:%s", url));
        if (activity == null) {
            Logger.te(TAG, "JS 传入Activitiy 有误");
            return;
        }
        JobUserRegistDialog.show(activity, url);
    }

    //启动Check Task
    private static void checkTaskList(Activity activity) {
        if(mWorkTask == null || mWorkTask.isEmpty()){
            return;
        }
        ITabMeCheckTask checkTask = mWorkTask.get(0);
        if(checkTask != null){
            checkTask.check(activity);
        }
    }

    private static void removeFinishedTask(Activity act) {
        if(mWorkTask != null && !mWorkTask.isEmpty()){
            mWorkTask.remove(0);
            Logger.d("lza", "mWorkTask==" + mWorkTask.size());
            checkTaskList(act);
        }
    }
}
