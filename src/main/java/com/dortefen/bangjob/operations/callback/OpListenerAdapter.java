/*
 * No-op OperateListener that only logs each callback with its ad id under TAG, so a subclass can
 * override just the events it needs.
 */
package com.dortefen.bangjob.operations.callback;

import com.dortefen.bangjob.permission.LogProxy;

public class OpListenerAdapter implements OperateListener{

    public static final String TAG = "OperationCallback";

    @Override
    public void onShow(final String adId) {
        LogProxy.d(TAG, "onShow type=" + adId);
    }

    @Override
    public void onOpClick(final String adId) {
        LogProxy.d(TAG, "onOpClick type=" + adId);
    }

    @Override
    public void onClose(final String adId) {
        LogProxy.d(TAG, "onClose type=" + adId);
    }
}
