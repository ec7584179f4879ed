/*
 * Holds back the update prompt during automatic checks: it stores the found update on the App
 * singleton, sets a pending flag and broadcasts a notification, and the dialog appears only when
 * showUpdateUI is called later.
 */
package com.dortefen.bangjob.common.update;

import android.util.Log;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.model.newnotify.NewNotify;
import com.dortefen.bangjob.common.model.newnotify.NotifyEntity;

public class AutoUpdateListener extends ManualUpdateListener {

    public AutoUpdateListener() {
    }

    /**
     * The start, error and no-update callbacks are empty, so a background check shows nothing for
     * these outcomes.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onShowNoUpdateUI() {

    }

    @Override
    public void onShowUpdateUI(UpdateInfo updateInfo) {
        Log.d("hjx", "显示升级UI");
        App.getApp().updateInfo = updateInfo;
        App.getApp().needShowUpdateUI = true;
        NotifyEntity notifyEntity = new NotifyEntity();
        notifyEntity.setObject(updateInfo);
        NewNotify.getInstance().sendNotify(App.SHOW_UPTATE_UI_NOTIFY, notifyEntity);
    }

    /**
     * UpdateUIProxy.showUpateUI calls this once its activity is on top, running the inherited
     * display path that onShowUpdateUI skips.
     */
    public void showUpdateUI(UpdateInfo updateInfo) {
        super.onShowUpdateUI(updateInfo);
    }

}
