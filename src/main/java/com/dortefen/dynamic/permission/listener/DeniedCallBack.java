package com.dortefen.dynamic.permission.listener;

/**
 * Callbacks a CustomDeniedView dialog invokes after permissions are denied.
 */
public interface DeniedCallBack {
    /**
     * Notify to cancel top dialog.
     */
    void notifyCancelTopDialog();

    /**
     * Notify user to cancel.
     */
    void notifyUserToCancel();

    /**
     * Notify user to go to system settings activity.
     */
    void notifyToSettingsActivity();
}
