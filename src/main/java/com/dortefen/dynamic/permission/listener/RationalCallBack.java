package com.dortefen.dynamic.permission.listener;

/**
 * Callbacks a CustomRationaleView dialog invokes to retry or abandon the request.
 */
public interface RationalCallBack {
    /**
     * Notify to apply new permission again.
     */
    void notifyApplyPermission();

    /**
     * Permission is denied and notify user to cancel.
     */
    void notifyUserCancel();
}
