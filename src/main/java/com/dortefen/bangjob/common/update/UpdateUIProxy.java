/*
 * Ties automatic updates to a screen: it registers for the broadcast that AutoUpdateListener sends
 * and shows the stored update dialog only while its own activity is top of the task. The pending
 * flag on App is cleared before showing, so the dialog appears at most once per stored update.
 * destroy removes the registration.
 */
package com.dortefen.bangjob.common.update;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.model.newnotify.INotify;
import com.dortefen.bangjob.common.model.newnotify.NewNotify;
import com.dortefen.bangjob.common.model.newnotify.NotifyEntity;
import com.dortefen.bangjob.common.view.activity.BaseActivity;

public class UpdateUIProxy extends UpdateProxy implements INotify {
    private AutoUpdateListener updateListener;

    public UpdateUIProxy(Context context) {
        mContext = context;
        initNotify();
        updateListener = new AutoUpdateListener();
        updateListener.setContext(context);
        updateListener.setHandler(mHandler);
        // This listener stays only until the next check call, which installs its own listener.
        setListener(updateListener);
    }

    private void initNotify() {
        NewNotify.getInstance().registerNotify(App.SHOW_UPTATE_UI_NOTIFY, this);
    }

    @Override
    public void notifyCallback(NotifyEntity notifyEntity) {
        Log.d("hjx", "收到升级notifyCallback");
        if (notifyEntity == null) {
            return;
        }
        String msg = notifyEntity.getCmd();
        if (App.SHOW_UPTATE_UI_NOTIFY.equals(msg)) {
            if (App.getApp().needShowUpdateUI) {
                // The dialog waits until this activity is in front; otherwise the flag stays set
                // so a later showUpateUI call can still show it.
                if (isTopActivity()) {
                    showUpateUI();
                }
            }
        }
    }

    public void showUpateUI() {
        if (App.getApp().needShowUpdateUI) {
            // Clearing the flag first means repeated notifications or calls cannot show the dialog
            // twice.
            App.getApp().needShowUpdateUI = false;
            updateListener.showUpdateUI(App.getApp().updateInfo);
        }
    }

    /**
     * Only BaseActivity contexts can qualify; the top task's activity class name must contain this
     * activity's local class name.
     */
    private boolean isTopActivity() {
        Log.d("hjx", "检测是否是最上层activity");
        if (mContext != null && mContext instanceof BaseActivity) {
            ActivityManager manager = (ActivityManager) mContext
                    .getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.RunningTaskInfo runningTaskInfo = manager.getRunningTasks(1)
                    .get(0);
            ComponentName cn = runningTaskInfo.topActivity;
            Activity tempActivity = (Activity) mContext;
            Log.d("hjx", tempActivity.getLocalClassName() + "=====" + cn.getClassName());
            return cn.getClassName().contains(tempActivity.getLocalClassName());
        }
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Unregistering stops broadcasts from reaching a destroyed screen.
        NewNotify.getInstance().removeNotify(App.SHOW_UPTATE_UI_NOTIFY, this);
    }
}
